/*
 * Binds the fragment_myset layout, a LinearLayout root holding an image, two inner LinearLayouts,
 * seven LineControllerView rows and a TextView. inflate creates the tree, and bind resolves all
 * eleven children by id in a fixed order, building the binding only when each is present. The
 * first absent id stops the search and becomes the subject of the exception; views already found
 * are dropped in that case.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.tencent.qcloud.tuicore.component.LineControllerView;

public final class FragmentMysetBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserHeard;

  @NonNull
  public final LinearLayout llFaceUrlArea;

  @NonNull
  public final LinearLayout llMyCode;

  @NonNull
  public final LineControllerView lvBirthday;

  @NonNull
  public final LineControllerView lvGender;

  @NonNull
  public final LineControllerView lvLocation;

  @NonNull
  public final LineControllerView lvNickname;

  @NonNull
  public final LineControllerView lvPhone;

  @NonNull
  public final LineControllerView lvSaAccount;

  @NonNull
  public final LineControllerView lvSignature;

  @NonNull
  public final TextView modifyUserIconTv;

  /**
   * Parameters follow the order of bind's lookups, so adding a view means adding a field, a
   * constructor parameter and a lookup together.
   */
  private FragmentMysetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserHeard,
      @NonNull LinearLayout llFaceUrlArea, @NonNull LinearLayout llMyCode,
      @NonNull LineControllerView lvBirthday, @NonNull LineControllerView lvGender,
      @NonNull LineControllerView lvLocation, @NonNull LineControllerView lvNickname,
      @NonNull LineControllerView lvPhone, @NonNull LineControllerView lvSaAccount,
      @NonNull LineControllerView lvSignature, @NonNull TextView modifyUserIconTv) {
    this.rootView = rootView;
    this.ivUserHeard = ivUserHeard;
    this.llFaceUrlArea = llFaceUrlArea;
    this.llMyCode = llMyCode;
    this.lvBirthday = lvBirthday;
    this.lvGender = lvGender;
    this.lvLocation = lvLocation;
    this.lvNickname = lvNickname;
    this.lvPhone = lvPhone;
    this.lvSaAccount = lvSaAccount;
    this.lvSignature = lvSignature;
    this.modifyUserIconTv = modifyUserIconTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMysetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container, and the caller
    // must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMysetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_myset, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMysetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.iv_user_heard;
      ImageView ivUserHeard = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeard == null) {
        break missingId;
      }

      id = R.id.ll_face_url_area;
      LinearLayout llFaceUrlArea = ViewBindings.findChildViewById(rootView, id);
      if (llFaceUrlArea == null) {
        break missingId;
      }

      id = R.id.ll_my_code;
      LinearLayout llMyCode = ViewBindings.findChildViewById(rootView, id);
      if (llMyCode == null) {
        break missingId;
      }

      id = R.id.lv_birthday;
      // Each LineControllerView lookup is cast on assignment, so an element with one of these ids
      // that is a different view class throws ClassCastException instead of being reported as
      // missing.
      LineControllerView lvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (lvBirthday == null) {
        break missingId;
      }

      id = R.id.lv_gender;
      LineControllerView lvGender = ViewBindings.findChildViewById(rootView, id);
      if (lvGender == null) {
        break missingId;
      }

      id = R.id.lv_location;
      LineControllerView lvLocation = ViewBindings.findChildViewById(rootView, id);
      if (lvLocation == null) {
        break missingId;
      }

      id = R.id.lv_nickname;
      LineControllerView lvNickname = ViewBindings.findChildViewById(rootView, id);
      if (lvNickname == null) {
        break missingId;
      }

      id = R.id.lv_phone;
      LineControllerView lvPhone = ViewBindings.findChildViewById(rootView, id);
      if (lvPhone == null) {
        break missingId;
      }

      id = R.id.lv_sa_account;
      LineControllerView lvSaAccount = ViewBindings.findChildViewById(rootView, id);
      if (lvSaAccount == null) {
        break missingId;
      }

      id = R.id.lv_signature;
      LineControllerView lvSignature = ViewBindings.findChildViewById(rootView, id);
      if (lvSignature == null) {
        break missingId;
      }

      id = R.id.modify_user_icon_tv;
      TextView modifyUserIconTv = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserIconTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new FragmentMysetBinding((LinearLayout) rootView, ivUserHeard, llFaceUrlArea, llMyCode,
          lvBirthday, lvGender, lvLocation, lvNickname, lvPhone, lvSaAccount, lvSignature,
          modifyUserIconTv);
    }
    // For example, when everything except modify_user_icon_tv is found, id is that view's id, so
    // the message names it even though ten views were located.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
