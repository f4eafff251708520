/*
 * Binds the fragment_chatrecordmedia layout, whose root is a ConstraintLayout, to an object
 * holding that root plus a RelativeLayout and a RecyclerView found by id. inflate creates the tree
 * and passes it to bind. bind succeeds only when both children are present; otherwise it throws,
 * naming the id that is absent.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;

public final class FragmentChatrecordmediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final RecyclerView messageRcSearch;

  private FragmentChatrecordmediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout messageLayout, @NonNull RecyclerView messageRcSearch) {
    this.rootView = rootView;
    this.messageLayout = messageLayout;
    this.messageRcSearch = messageRcSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatrecordmediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatrecordmediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; attaching happens
    // below, and with attachToParent true a null parent cannot be used.
    View root = inflater.inflate(R.layout.fragment_chatrecordmedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatrecordmediaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.message_layout;
      RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_rc_search;
      RecyclerView messageRcSearch = ViewBindings.findChildViewById(rootView, id);
      if (messageRcSearch == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Binding a view of another type fails here
      // with a ClassCastException after both lookups have succeeded.
      return new FragmentChatrecordmediaBinding((ConstraintLayout) rootView, messageLayout,
          messageRcSearch);
    }
    // getResourceName turns the numeric id into package:type/entry text, for example one ending in
    // id/message_rc_search when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
