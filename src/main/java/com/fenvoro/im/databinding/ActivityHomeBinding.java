/*
 * Binds the activity_home layout: a LinearLayout root holding two bottom tab buttons, their tab
 * layout, a title bar, two plain views and a MyViewPage pager. The inflate overloads create the
 * tree and pass it to bind, and bind can also be used on a root inflated elsewhere. bind checks
 * seven ids in order, stops at the first absent one and names it in a NullPointerException.
 * Otherwise every field is set once and stays fixed for the life of the binding.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.fenvoro.im.module.home.ui.MyViewPage;
import com.im.sdk.base.widget.tab.BottomTabButton;
import com.im.sdk.base.widget.tab.BottomTabLayout;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomTabButton btbMail;

  @NonNull
  public final BottomTabButton btbMessage;

  @NonNull
  public final BottomTabLayout btlHome;

  @NonNull
  public final TitleBarLayout tblMainTitleBar;

  @NonNull
  public final View viewHomeLine;

  @NonNull
  public final View viewTopBg;

  @NonNull
  public final MyViewPage vpHome;

  /**
   * Reached only from bind, after each lookup has returned a non-null view.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull BottomTabButton btbMail,
      @NonNull BottomTabButton btbMessage, @NonNull BottomTabLayout btlHome,
      @NonNull TitleBarLayout tblMainTitleBar, @NonNull View viewHomeLine,
      @NonNull View viewTopBg, @NonNull MyViewPage vpHome) {
    this.rootView = rootView;
    this.btbMail = btbMail;
    this.btbMessage = btbMessage;
    this.btlHome = btlHome;
    this.tblMainTitleBar = tblMainTitleBar;
    this.viewHomeLine = viewHomeLine;
    this.viewTopBg = viewTopBg;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so inflation never attaches on its own. The
    // addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the exception after the block reports the missing one.
    // btb_mail is checked first, so it is the one reported whenever it is absent, whatever the
    // state of the others.
    int id;
    missingId: {
      id = R.id.btb_mail;
      BottomTabButton btbMail = ViewBindings.findChildViewById(rootView, id);
      if (btbMail == null) {
        break missingId;
      }

      id = R.id.btb_message;
      BottomTabButton btbMessage = ViewBindings.findChildViewById(rootView, id);
      if (btbMessage == null) {
        break missingId;
      }

      id = R.id.btl_home;
      BottomTabLayout btlHome = ViewBindings.findChildViewById(rootView, id);
      if (btlHome == null) {
        break missingId;
      }

      id = R.id.tbl_main_title_bar;
      TitleBarLayout tblMainTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tblMainTitleBar == null) {
        break missingId;
      }

      id = R.id.view_home_line;
      View viewHomeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeLine == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      id = R.id.vp_home;
      MyViewPage vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; a root of another type fails the cast.
      return new ActivityHomeBinding((LinearLayout) rootView, btbMail, btbMessage, btlHome,
          tblMainTitleBar, viewHomeLine, viewTopBg, vpHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
