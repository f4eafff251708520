/*
 * Gives typed access to the fragment_secretroomfriend layout: a ConstraintLayout root wrapping a
 * single ContactLayout. inflate builds the tree and passes the root to bind, which requires the
 * contact_layout child and throws if it is absent.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactLayout;

public final class FragmentSecretroomfriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContactLayout contactLayout;

  private FragmentSecretroomfriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactLayout contactLayout) {
    // The fields are final and set only here, so a binding always refers to the same two views.
    this.rootView = rootView;
    this.contactLayout = contactLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecretroomfriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecretroomfriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately so bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.fragment_secretroomfriend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecretroomfriendBinding bind(@NonNull View rootView) {
    // id is assigned before the lookup, so the error path below can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.contact_layout;
      ContactLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new FragmentSecretroomfriendBinding((ConstraintLayout) rootView, contactLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
