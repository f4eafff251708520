/*
 * Gives typed access to the views that the activity_complain layout needs, with a LinearLayout as
 * the root. Both inflate overloads send the new tree into bind, and bind can also take a root that
 * the caller inflated elsewhere. bind resolves eleven child ids one after another and builds the
 * binding only when all of them are present. The first absent id ends the search and is named in a
 * NullPointerException. Custom widget types such as CommonMenuView and SettingItemView are stored
 * exactly as found, with no further setup.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.CommonMenuView;
import com.im.sdk.base.widget.SettingItemView;

public final class ActivityComplainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonMenuView cvComplainAccount;

  @NonNull
  public final EditText etComplainContent;

  @NonNull
  public final EditText etUserContact;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final RecyclerView rvDynamicImage;

  @NonNull
  public final SettingItemView sivFriendBlack;

  @NonNull
  public final TextView tvComplainContentCount;

  @NonNull
  public final TextView tvComplainContentFlag;

  @NonNull
  public final TextView tvComplainImgFlag;

  @NonNull
  public final TextView tvComplainImgFlagMust;

  @NonNull
  public final TextView tvPictureFlag;

  /**
   * Private constructor whose only caller is bind, which has already checked each argument for
   * null.
   */
  private ActivityComplainBinding(@NonNull LinearLayout rootView,
      @NonNull CommonMenuView cvComplainAccount, @NonNull EditText etComplainContent,
      @NonNull EditText etUserContact, @NonNull LinearLayout llFeedback,
      @NonNull RecyclerView rvDynamicImage, @NonNull SettingItemView sivFriendBlack,
      @NonNull TextView tvComplainContentCount, @NonNull TextView tvComplainContentFlag,
      @NonNull TextView tvComplainImgFlag, @NonNull TextView tvComplainImgFlagMust,
      @NonNull TextView tvPictureFlag) {
    this.rootView = rootView;
    this.cvComplainAccount = cvComplainAccount;
    this.etComplainContent = etComplainContent;
    this.etUserContact = etUserContact;
    this.llFeedback = llFeedback;
    this.rvDynamicImage = rvDynamicImage;
    this.sivFriendBlack = sivFriendBlack;
    this.tvComplainContentCount = tvComplainContentCount;
    this.tvComplainContentFlag = tvComplainContentFlag;
    this.tvComplainImgFlag = tvComplainImgFlag;
    this.tvComplainImgFlagMust = tvComplainImgFlagMust;
    this.tvPictureFlag = tvPictureFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root gets no layout parameters from a container
   * and is left detached.
   */
  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call always gets false for attachment. When attachToParent is true, the root is
   * added with addView afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ActivityComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplainBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out of it to the throw below, while success returns
    // from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.cv_complain_account;
      CommonMenuView cvComplainAccount = ViewBindings.findChildViewById(rootView, id);
      if (cvComplainAccount == null) {
        break missingId;
      }

      id = R.id.et_complain_content;
      EditText etComplainContent = ViewBindings.findChildViewById(rootView, id);
      if (etComplainContent == null) {
        break missingId;
      }

      id = R.id.et_user_contact;
      EditText etUserContact = ViewBindings.findChildViewById(rootView, id);
      if (etUserContact == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.rv_dynamic_image;
      RecyclerView rvDynamicImage = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamicImage == null) {
        break missingId;
      }

      id = R.id.siv_friend_black;
      SettingItemView sivFriendBlack = ViewBindings.findChildViewById(rootView, id);
      if (sivFriendBlack == null) {
        break missingId;
      }

      id = R.id.tv_complain_content_count;
      TextView tvComplainContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainContentCount == null) {
        break missingId;
      }

      id = R.id.tv_complain_content_flag;
      TextView tvComplainContentFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainContentFlag == null) {
        break missingId;
      }

      id = R.id.tv_complain_img_flag;
      TextView tvComplainImgFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainImgFlag == null) {
        break missingId;
      }

      id = R.id.tv_complain_img_flag_must;
      TextView tvComplainImgFlagMust = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainImgFlagMust == null) {
        break missingId;
      }

      id = R.id.tv_picture_flag;
      TextView tvPictureFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureFlag == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout to match getRoot's return type. Passing a root of another
      // type to bind raises a ClassCastException here.
      return new ActivityComplainBinding((LinearLayout) rootView, cvComplainAccount,
          etComplainContent, etUserContact, llFeedback, rvDynamicImage, sivFriendBlack,
          tvComplainContentCount, tvComplainContentFlag, tvComplainImgFlag, tvComplainImgFlagMust,
          tvPictureFlag);
    }
    // id still holds the id of the view that was not found, for example R.id.et_user_contact if
    // the first two lookups succeeded. That id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
