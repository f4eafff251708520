/*
 * Binds four views of the bottom menu button layout. That layout is inflated straight into a
 * required parent rather than getting a root of its own. inflate adds the layout's content to
 * parent and then binds parent itself, so getRoot returns that caller-supplied container, not a
 * view created from the layout. bind can also wrap any view that already contains the four IDs.
 */
package com.im.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.R;

public final class SdkViewBottomMenuButtonLayout1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView sdkImgMenuIcon;

  @NonNull
  public final RelativeLayout sdkLlBottomButton;

  @NonNull
  public final TextView sdkTvMenuTitle;

  @NonNull
  public final TextView sdkTvTipNum;

  private SdkViewBottomMenuButtonLayout1Binding(@NonNull View rootView,
      @NonNull ImageView sdkImgMenuIcon, @NonNull RelativeLayout sdkLlBottomButton,
      @NonNull TextView sdkTvMenuTitle, @NonNull TextView sdkTvTipNum) {
    this.rootView = rootView;
    this.sdkImgMenuIcon = sdkImgMenuIcon;
    this.sdkLlBottomButton = sdkLlBottomButton;
    this.sdkTvMenuTitle = sdkTvMenuTitle;
    this.sdkTvTipNum = sdkTvTipNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkViewBottomMenuButtonLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it becomes the binding's root. A null parent fails here with
    // a message naming the argument, not later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind can then
    // find the children by searching parent.
    inflater.inflate(R.layout.sdk_view_bottom_menu_button_layout1, parent);
    return bind(parent);
  }

  @NonNull
  public static SdkViewBottomMenuButtonLayout1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it set to the missing view's ID. For
    // example, a missing sdk_tv_tip_num exits after three successful lookups with id equal to
    // R.id.sdk_tv_tip_num.
    missingId: {
      id = R.id.sdk_img_menu_icon;
      ImageView sdkImgMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdkImgMenuIcon == null) {
        break missingId;
      }

      id = R.id.sdk_ll_bottom_button;
      RelativeLayout sdkLlBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (sdkLlBottomButton == null) {
        break missingId;
      }

      id = R.id.sdk_tv_menu_title;
      TextView sdkTvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdkTvMenuTitle == null) {
        break missingId;
      }

      id = R.id.sdk_tv_tip_num;
      TextView sdkTvTipNum = ViewBindings.findChildViewById(rootView, id);
      if (sdkTvTipNum == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, since the root can be whatever container
      // the caller passed in.
      return new SdkViewBottomMenuButtonLayout1Binding(rootView, sdkImgMenuIcon,
          sdkLlBottomButton, sdkTvMenuTitle, sdkTvTipNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
