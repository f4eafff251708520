/*
 * Binds the fragment_myself layout to typed fields: inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and hands the root to bind, which looks up each
 * required child by id and passes them all to the private constructor. Lookups run in a fixed
 * order inside a labeled block, and the first one that finds nothing jumps past the return so the
 * method throws with that view's resource name. The finished object holds only final view
 * references, so a binding always reflects the view tree it was made from.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.CommonMenuView;

public final class FragmentMyselfBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ScrollView, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is set once in the constructor from a lookup in bind that was already
   * checked for null, which is why each can be marked NonNull.
   */
  @NonNull
  public final CommonMenuView cvAboutUs;

  @NonNull
  public final CommonMenuView cvCollect;

  @NonNull
  public final CommonMenuView cvHelp;

  @NonNull
  public final CommonMenuView cvMemberconter;

  @NonNull
  public final CommonMenuView cvMyWallet;

  @NonNull
  public final CommonMenuView cvMypicture;

  @NonNull
  public final CommonMenuView cvScan;

  @NonNull
  public final CommonMenuView cvSetting;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivHeard;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final RelativeLayout rlTopBack;

  @NonNull
  public final TextView tvAppAccount;

  @NonNull
  public final TextView tvFiling;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMyExperience;

  @NonNull
  public final TextView tvMyRankLv;

  @NonNull
  public final TextView tvMySignture;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so an instance can only come from bind, directly or through inflate; arguments arrive
   * in the same order bind looks the views up, which is alphabetical by id.
   */
  private FragmentMyselfBinding(@NonNull ScrollView rootView, @NonNull CommonMenuView cvAboutUs,
      @NonNull CommonMenuView cvCollect, @NonNull CommonMenuView cvHelp,
      @NonNull CommonMenuView cvMemberconter, @NonNull CommonMenuView cvMyWallet,
      @NonNull CommonMenuView cvMypicture, @NonNull CommonMenuView cvScan,
      @NonNull CommonMenuView cvSetting, @NonNull ImageView imageView2,
      @NonNull ImageView ivGender, @NonNull ImageView ivHeard, @NonNull ImageView ivQrcode,
      @NonNull LinearLayout linearLayout11, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llCustomer, @NonNull RelativeLayout rlTopBack,
      @NonNull TextView tvAppAccount, @NonNull TextView tvFiling, @NonNull TextView tvLocation,
      @NonNull TextView tvMyExperience, @NonNull TextView tvMyRankLv,
      @NonNull TextView tvMySignture, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cvAboutUs = cvAboutUs;
    this.cvCollect = cvCollect;
    this.cvHelp = cvHelp;
    this.cvMemberconter = cvMemberconter;
    this.cvMyWallet = cvMyWallet;
    this.cvMypicture = cvMypicture;
    this.cvScan = cvScan;
    this.cvSetting = cvSetting;
    this.imageView2 = imageView2;
    this.ivGender = ivGender;
    this.ivHeard = ivHeard;
    this.ivQrcode = ivQrcode;
    this.linearLayout11 = linearLayout11;
    this.llAccount = llAccount;
    this.llCustomer = llCustomer;
    this.rlTopBack = rlTopBack;
    this.tvAppAccount = tvAppAccount;
    this.tvFiling = tvFiling;
    this.tvLocation = tvLocation;
    this.tvMyExperience = tvMyExperience;
    this.tvMyRankLv = tvMyRankLv;
    this.tvMySignture = tvMySignture;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the root gets no
    // layout params from a container and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself, which would make it return
    // parent instead of the root; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_myself, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyselfBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // When control leaves by break, id holds the id of the lookup that failed, because every break
    // directly follows its own assignment; this also gives id the definite assignment Java needs
    // after the block.
    missingId: {
      id = R.id.cv_about_us;
      // findChildViewById returns null when no descendant of rootView has this id; its generic
      // result is cast to the declared type on assignment, so a view of the wrong class throws
      // ClassCastException instead of breaking out.
      CommonMenuView cvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (cvAboutUs == null) {
        break missingId;
      }

      id = R.id.cv_collect;
      CommonMenuView cvCollect = ViewBindings.findChildViewById(rootView, id);
      if (cvCollect == null) {
        break missingId;
      }

      id = R.id.cv_help;
      CommonMenuView cvHelp = ViewBindings.findChildViewById(rootView, id);
      if (cvHelp == null) {
        break missingId;
      }

      id = R.id.cv_memberconter;
      CommonMenuView cvMemberconter = ViewBindings.findChildViewById(rootView, id);
      if (cvMemberconter == null) {
        break missingId;
      }

      id = R.id.cv_my_wallet;
      CommonMenuView cvMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (cvMyWallet == null) {
        break missingId;
      }

      id = R.id.cv_mypicture;
      CommonMenuView cvMypicture = ViewBindings.findChildViewById(rootView, id);
      if (cvMypicture == null) {
        break missingId;
      }

      id = R.id.cv_scan;
      CommonMenuView cvScan = ViewBindings.findChildViewById(rootView, id);
      if (cvScan == null) {
        break missingId;
      }

      id = R.id.cv_setting;
      CommonMenuView cvSetting = ViewBindings.findChildViewById(rootView, id);
      if (cvSetting == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Order only decides which missing id is reported: if both iv_gender and tv_user_name are
      // absent, the message names iv_gender because its lookup runs first.
      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_heard;
      ImageView ivHeard = ViewBindings.findChildViewById(rootView, id);
      if (ivHeard == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.rl_top_back;
      RelativeLayout rlTopBack = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBack == null) {
        break missingId;
      }

      id = R.id.tv_app_account;
      TextView tvAppAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppAccount == null) {
        break missingId;
      }

      id = R.id.tv_filing;
      TextView tvFiling = ViewBindings.findChildViewById(rootView, id);
      if (tvFiling == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_my_experience;
      TextView tvMyExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvMyExperience == null) {
        break missingId;
      }

      id = R.id.tv_my_rank_lv;
      TextView tvMyRankLv = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRankLv == null) {
        break missingId;
      }

      id = R.id.tv_my_signture;
      TextView tvMySignture = ViewBindings.findChildViewById(rootView, id);
      if (tvMySignture == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null; the root itself is cast rather than
      // looked up, so it needs no id check.
      return new FragmentMyselfBinding((ScrollView) rootView, cvAboutUs, cvCollect, cvHelp,
          cvMemberconter, cvMyWallet, cvMypicture, cvScan, cvSetting, imageView2, ivGender, ivHeard,
          ivQrcode, linearLayout11, llAccount, llCustomer, rlTopBack, tvAppAccount, tvFiling,
          tvLocation, tvMyExperience, tvMyRankLv, tvMySignture, tvUserName);
    }
    // Runs only after a break. getResourceName turns the int id into its package:type/entry name,
    // e.g. com.fenvoro.im:id/cv_about_us when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here with the same exception type, so only the message tells which
    // lookup failed, e.g. Missing required view with ID: com.fenvoro.im:id/tv_user_name when just
    // the last one is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
