/*
 * Gives typed access to the views of the gesture-check layout: a circular image, a pattern locker
 * view and a text view. inflate builds the layout and hands its root to bind. bind resolves the
 * three children in order and either builds an instance with every field non-null or throws naming
 * the first missing id.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.im.sdk.base.widget.CircleImageView;

public final class FragmentGesturelockcheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivDynamicHeadHeader;

  @NonNull
  public final PatternLockerView patternLockerView;

  @NonNull
  public final TextView textView11;

  private FragmentGesturelockcheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivDynamicHeadHeader, @NonNull PatternLockerView patternLockerView,
      @NonNull TextView textView11) {
    this.rootView = rootView;
    this.ivDynamicHeadHeader = ivDynamicHeadHeader;
    this.patternLockerView = patternLockerView;
    this.textView11 = textView11;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGesturelockcheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGesturelockcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, so bind receives the layout root. It is added to
    // parent afterwards only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gesturelockcheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGesturelockcheckBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break here carries the id of the view that failed to
    // resolve to the message built below.
    missingId: {
      id = R.id.iv_dynamic_head_header;
      CircleImageView ivDynamicHeadHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicHeadHeader == null) {
        break missingId;
      }

      id = R.id.patternLockerView;
      PatternLockerView patternLockerView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockerView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentGesturelockcheckBinding((ConstraintLayout) rootView, ivDynamicHeadHeader,
          patternLockerView, textView11);
    }
    // If only textView11 is missing, for instance, the first two lookups pass and the message
    // names the resource ending in ":id/textView11".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
