/*
 * Binds the activity_mygroupchat layout to typed fields: inflate builds the view tree and passes
 * its root to bind, and bind looks up three CommonMenuView children by id under that root. bind
 * then hands the children and the root to the private constructor. A caller gets either a holder
 * whose final fields are all non-null or an exception naming a missing view. The constructor runs
 * only after all three lookups succeed.
 */
package com.im.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.R;
import com.im.sdk.base.widget.CommonMenuView;

/**
 * 我的群聊
 */
public final class ActivityMygroupchatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonMenuView cvMyCreateGroup;

  @NonNull
  public final CommonMenuView cvMyJoinGroup;

  @NonNull
  public final CommonMenuView cvMyManageGroup;

  /**
   * Private, so bind is the only way in. Each argument has already been checked for null there,
   * and each comes from the same root view.
   */
  private ActivityMygroupchatBinding(@NonNull LinearLayout rootView,
      @NonNull CommonMenuView cvMyCreateGroup, @NonNull CommonMenuView cvMyJoinGroup,
      @NonNull CommonMenuView cvMyManageGroup) {
    this.rootView = rootView;
    this.cvMyCreateGroup = cvMyCreateGroup;
    this.cvMyJoinGroup = cvMyJoinGroup;
    this.cvMyManageGroup = cvMyManageGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMygroupchatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMygroupchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to supply layout parameters, and the inflater's attach flag is
    // always false. Attaching happens by hand below, so bind always runs on the freshly inflated
    // root. If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_mygroupchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMygroupchatBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.cv_my_create_group;
      CommonMenuView cvMyCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (cvMyCreateGroup == null) {
        break missingId;
      }

      id = R.id.cv_my_join_group;
      CommonMenuView cvMyJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (cvMyJoinGroup == null) {
        break missingId;
      }

      id = R.id.cv_my_manage_group;
      CommonMenuView cvMyManageGroup = ViewBindings.findChildViewById(rootView, id);
      if (cvMyManageGroup == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout. That
      // check happens only after all three children have been found.
      return new ActivityMygroupchatBinding((LinearLayout) rootView, cvMyCreateGroup, cvMyJoinGroup,
          cvMyManageGroup);
    }
    // Reached only through a break, so id still holds the first id whose lookup returned null. For
    // example, if cv_my_join_group is absent, the message ends with a name of the form
    // package:id/cv_my_join_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
