/*
 * Binds the pop_chooseitem layout, a LinearLayout root holding a LinearLayout, a RecyclerView and
 * a cancel TextView, to typed fields. bind looks up those three children by id, stopping at the
 * first missing one and throwing a NullPointerException with its resource name. llPopubg is not
 * looked up: it is the root itself, so llPopubg and getRoot return the same object.
 */
package com.im.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.R;

public final class PopChooseitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llPopubg;

  @NonNull
  public final RecyclerView rvCommentChoose;

  @NonNull
  public final TextView tvCommentCancel;

  private PopChooseitemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llPopubg, @NonNull RecyclerView rvCommentChoose,
      @NonNull TextView tvCommentCancel) {
    this.rootView = rootView;
    this.llComment = llComment;
    this.llPopubg = llPopubg;
    this.rvCommentChoose = rvCommentChoose;
    this.tvCommentCancel = tvCommentCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChooseitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChooseitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches the root when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_chooseitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChooseitemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById searches only the
      // root's descendants and would not match the root's own id.
      LinearLayout llPopubg = (LinearLayout) rootView;

      // A failure from here on still reports the correct id, because id is reassigned before each
      // lookup and the root cast above touches no id.
      id = R.id.rv_comment_choose;
      RecyclerView rvCommentChoose = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentChoose == null) {
        break missingId;
      }

      id = R.id.tv_comment_cancel;
      TextView tvCommentCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCancel == null) {
        break missingId;
      }

      return new PopChooseitemBinding((LinearLayout) rootView, llComment, llPopubg,
          rvCommentChoose, tvCommentCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
