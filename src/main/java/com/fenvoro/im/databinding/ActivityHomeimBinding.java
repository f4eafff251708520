/*
 * Binds the activity_homeim layout, looking up the same seven ids with the same types that
 * ActivityHomeBinding uses for activity_home. Code written against one binding therefore reads the
 * same fields from the other. The tree comes either from an inflate overload or from a root the
 * caller passes straight to bind. A lookup that returns null stops the sequence and raises a
 * NullPointerException naming that id. Otherwise the binding is built from a LinearLayout root and
 * its fields stay fixed.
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

public final class ActivityHomeimBinding implements ViewBinding {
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
   * Private: only bind creates instances, and only after every view has been found.
   */
  private ActivityHomeimBinding(@NonNull LinearLayout rootView, @NonNull BottomTabButton btbMail,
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

  /**
   * Returns the LinearLayout root, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. With attachToParent true the root is added through
    // addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_homeim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeimBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips the return and lands on the throw, carrying the id that
    // was assigned just before it.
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

      return new ActivityHomeimBinding((LinearLayout) rootView, btbMail, btbMessage, btlHome,
          tblMainTitleBar, viewHomeLine, viewTopBg, vpHome);
    }
    // Converts the numeric id into its resource name, such as one ending in id/vp_home when the
    // pager is the only view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
