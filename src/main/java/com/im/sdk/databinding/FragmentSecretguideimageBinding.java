/*
 * Binds the fragment_secretguideimage layout, a LinearLayout root with a single ImageView, to a
 * typed holder. inflate creates the tree and hands it to bind, which looks up the image by id and
 * either wraps it or throws an exception naming that id.
 */
package com.im.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.R;

public final class FragmentSecretguideimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSecretRoomGuide;

  /**
   * Reachable only from bind, after the image lookup has returned a non-null view.
   */
  private FragmentSecretguideimageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSecretRoomGuide) {
    this.rootView = rootView;
    this.ivSecretRoomGuide = ivSecretRoomGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecretguideimageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller is responsible for adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecretguideimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and attaching happens by hand afterwards. That step requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_secretguideimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecretguideimageBinding bind(@NonNull View rootView) {
    // A single required child is checked directly, without the labelled block used for several
    // children.
    int id = R.id.iv_secret_room_guide;
    ImageView ivSecretRoomGuide = ViewBindings.findChildViewById(rootView, id);
    if (ivSecretRoomGuide == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with a ClassCastException if the root is not a LinearLayout.
    return new FragmentSecretguideimageBinding((LinearLayout) rootView, ivSecretRoomGuide);
  }
}
