/*
 * Gives typed access to the twelve named views of the member-center layout: a progress bar, a
 * RecyclerView, two containers and eight text views. inflate builds the layout and hands its root
 * to bind. bind resolves each child by id in declaration order and throws on the first one absent.
 * An instance therefore exists only when all twelve views are present, and its fields are never
 * reassigned.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;

public final class FragmentMembercenterBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMySpeed;

  @NonNull
  public final ProgressBar pbMemberUpgrade;

  @NonNull
  public final RelativeLayout relativeLayout6;

  /**
   * Only the RecyclerView is exposed here. Its adapter and layout manager are not set in this code
   * and must be supplied by the caller.
   */
  @NonNull
  public final RecyclerView rvMemberUpgrade;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvCheckRule;

  @NonNull
  public final TextView tvDifference;

  @NonNull
  public final TextView tvMyLv;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTodayGrow;

  @NonNull
  public final TextView tvUserId;

  private FragmentMembercenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMySpeed, @NonNull ProgressBar pbMemberUpgrade,
      @NonNull RelativeLayout relativeLayout6, @NonNull RecyclerView rvMemberUpgrade,
      @NonNull TextView tvCheckAll, @NonNull TextView tvCheckRule, @NonNull TextView tvDifference,
      @NonNull TextView tvMyLv, @NonNull TextView tvNickName, @NonNull TextView tvPoint,
      @NonNull TextView tvTodayGrow, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.llMySpeed = llMySpeed;
    this.pbMemberUpgrade = pbMemberUpgrade;
    this.relativeLayout6 = relativeLayout6;
    this.rvMemberUpgrade = rvMemberUpgrade;
    this.tvCheckAll = tvCheckAll;
    this.tvCheckRule = tvCheckRule;
    this.tvDifference = tvDifference;
    this.tvMyLv = tvMyLv;
    this.tvNickName = tvNickName;
    this.tvPoint = tvPoint;
    this.tvTodayGrow = tvTodayGrow;
    this.tvUserId = tvUserId;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembercenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so bind always receives the layout root. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_membercenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembercenterBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the id being resolved. A break therefore leaves id on the
    // first view that was not found, and the message after the block reports it.
    missingId: {
      id = R.id.ll_my_speed;
      LinearLayout llMySpeed = ViewBindings.findChildViewById(rootView, id);
      if (llMySpeed == null) {
        break missingId;
      }

      id = R.id.pb_member_upgrade;
      ProgressBar pbMemberUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (pbMemberUpgrade == null) {
        break missingId;
      }

      id = R.id.relativeLayout6;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = R.id.rv_member_upgrade;
      // The variable's type fixes what the generic lookup returns, so the view with id
      // rv_member_upgrade must be a RecyclerView or this assignment throws ClassCastException.
      RecyclerView rvMemberUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_check_rule;
      TextView tvCheckRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRule == null) {
        break missingId;
      }

      id = R.id.tv_difference;
      TextView tvDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDifference == null) {
        break missingId;
      }

      id = R.id.tv_my_lv;
      TextView tvMyLv = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLv == null) {
        break missingId;
      }

      // The eight TextView lookups from here on accept any TextView subclass carrying the matching
      // id.
      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_today_grow;
      TextView tvTodayGrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayGrow == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Throws ClassCastException if the top element is not a ConstraintLayout. The argument order
      // must match the constructor, since consecutive TextView parameters would still compile if
      // swapped.
      return new FragmentMembercenterBinding((ConstraintLayout) rootView, llMySpeed, pbMemberUpgrade,
          relativeLayout6, rvMemberUpgrade, tvCheckAll, tvCheckRule, tvDifference, tvMyLv,
          tvNickName, tvPoint, tvTodayGrow, tvUserId);
    }
    // For example, if tv_point is missing while the nine earlier lookups succeed, id equals
    // R.id.tv_point and the message ends with ":id/tv_point". tv_today_grow and tv_user_id are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
