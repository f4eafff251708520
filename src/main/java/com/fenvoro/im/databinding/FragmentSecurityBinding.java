/*
 * Binds fragment_security, holding its four SettingItemView rows and the blacklist TextView as
 * public final fields set once at bind time. Either inflate overload builds the tree from
 * R.layout.fragment_security and passes it to bind. bind resolves the five ids in a fixed order
 * and returns a binding only when all are found. Otherwise it throws with the resource name of the
 * first missing id.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.SettingItemView;

/**
 * Binds fragment_security: a LinearLayout root holding SettingItemView siv_friend_verify, SettingItemView siv_group_verify, SettingItemView siv_search_account, SettingItemView siv_search_phone, TextView tv_blacklist.
 */
public final class FragmentSecurityBinding implements ViewBinding {
  /**
   * The root given to bind is cast to LinearLayout, so binding a view of another type fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds these rows by id and sets nothing on them.
   */
  @NonNull
  public final SettingItemView sivFriendVerify;

  @NonNull
  public final SettingItemView sivGroupVerify;

  @NonNull
  public final SettingItemView sivSearchAccount;

  @NonNull
  public final SettingItemView sivSearchPhone;

  @NonNull
  public final TextView tvBlacklist;

  private FragmentSecurityBinding(@NonNull LinearLayout rootView, @NonNull SettingItemView sivFriendVerify, @NonNull SettingItemView sivGroupVerify, @NonNull SettingItemView sivSearchAccount, @NonNull SettingItemView sivSearchPhone, @NonNull TextView tvBlacklist) {
    this.rootView = rootView;
    this.sivFriendVerify = sivFriendVerify;
    this.sivGroupVerify = sivGroupVerify;
    this.sivSearchAccount = sivSearchAccount;
    this.sivSearchPhone = sivSearchPhone;
    this.tvBlacklist = tvBlacklist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached; callers add the root to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The five lookups run in sequence: a miss at siv_search_phone, for example, skips
    // tv_blacklist entirely and reports siv_search_phone.
    missingId: {
      id = R.id.siv_friend_verify;
      SettingItemView sivFriendVerify = ViewBindings.findChildViewById(rootView, id);
      if (sivFriendVerify == null) {
        break missingId;
      }

      id = R.id.siv_group_verify;
      SettingItemView sivGroupVerify = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupVerify == null) {
        break missingId;
      }

      id = R.id.siv_search_account;
      SettingItemView sivSearchAccount = ViewBindings.findChildViewById(rootView, id);
      if (sivSearchAccount == null) {
        break missingId;
      }

      id = R.id.siv_search_phone;
      SettingItemView sivSearchPhone = ViewBindings.findChildViewById(rootView, id);
      if (sivSearchPhone == null) {
        break missingId;
      }

      id = R.id.tv_blacklist;
      TextView tvBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvBlacklist == null) {
        break missingId;
      }

      return new FragmentSecurityBinding((LinearLayout) rootView, sivFriendVerify, sivGroupVerify, sivSearchAccount, sivSearchPhone, tvBlacklist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the id, for example one ending in
    // id/tv_blacklist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
