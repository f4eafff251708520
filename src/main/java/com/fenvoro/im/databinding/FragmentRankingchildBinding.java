/*
 * Gives typed access to the views of the fragment_rankingchild layout, whose root is a
 * RelativeLayout. It holds an avatar image, a bottom row, an empty-state layout, a RecyclerView
 * inside a SmartRefreshLayout, and four text views. inflate builds the tree and hands the root to
 * bind. bind resolves all nine children by id in a fixed order and fails on the first absent one.
 * After construction the binding only holds final references and adds no behaviour.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRankingchildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * A view with a resource id inside the layout, separate from the root RelativeLayout that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRankBottom;

  @NonNull
  public final LinearLayout sdkLlEmptyLayout;

  @NonNull
  public final RecyclerView sdkRecyclerView;

  @NonNull
  public final SmartRefreshLayout sdkRefreshLayout;

  @NonNull
  public final TextView tvMyExperience;

  @NonNull
  public final TextView tvMyLv;

  @NonNull
  public final TextView tvMyNickName;

  @NonNull
  public final TextView tvRankStatus;

  private FragmentRankingchildBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull RelativeLayout rlRankBottom,
      @NonNull LinearLayout sdkLlEmptyLayout, @NonNull RecyclerView sdkRecyclerView,
      @NonNull SmartRefreshLayout sdkRefreshLayout, @NonNull TextView tvMyExperience,
      @NonNull TextView tvMyLv, @NonNull TextView tvMyNickName, @NonNull TextView tvRankStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlRankBottom = rlRankBottom;
    this.sdkLlEmptyLayout = sdkLlEmptyLayout;
    this.sdkRecyclerView = sdkRecyclerView;
    this.sdkRefreshLayout = sdkRefreshLayout;
    this.tvMyExperience = tvMyExperience;
    this.tvMyLv = tvMyLv;
    this.tvMyNickName = tvMyNickName;
    this.tvRankStatus = tvRankStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingchildBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the root's layout params fall back to whatever the
    // inflater assigns when it has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingchildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent here; the parent is only used for layout params.
    // Attaching is a separate addView call, so bind receives the layout's own root and not the
    // parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rankingchild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingchildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The labeled block ends either with a return or with a break to the error path. The order of
    // the checks below decides which missing id gets reported.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_rank_bottom;
      RelativeLayout rlRankBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlRankBottom == null) {
        break missingId;
      }

      id = R.id.sdk_llEmptyLayout;
      LinearLayout sdkLlEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (sdkLlEmptyLayout == null) {
        break missingId;
      }

      id = R.id.sdk_recyclerView;
      // The RecyclerView and the SmartRefreshLayout are separate required lookups, so the layout
      // must give each one its own id. Nesting one inside the other does not satisfy the check.
      RecyclerView sdkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sdkRecyclerView == null) {
        break missingId;
      }

      id = R.id.sdk_refreshLayout;
      SmartRefreshLayout sdkRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (sdkRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_experience;
      TextView tvMyExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvMyExperience == null) {
        break missingId;
      }

      id = R.id.tv_my_lv;
      TextView tvMyLv = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLv == null) {
        break missingId;
      }

      id = R.id.tv_my_nick_name;
      TextView tvMyNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNickName == null) {
        break missingId;
      }

      id = R.id.tv_rank_status;
      TextView tvRankStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRankStatus == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Passing bind some other root type raises
      // ClassCastException only after every lookup has passed.
      return new FragmentRankingchildBinding((RelativeLayout) rootView, ivAvatar, rlRankBottom,
          sdkLlEmptyLayout, sdkRecyclerView, sdkRefreshLayout, tvMyExperience, tvMyLv, tvMyNickName,
          tvRankStatus);
    }
    // id still holds the value assigned just before the failed lookup. For example, if tv_my_lv is
    // missing while the first six views exist, the message names R.id.tv_my_lv. getResourceName
    // throws Resources.NotFoundException if id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
