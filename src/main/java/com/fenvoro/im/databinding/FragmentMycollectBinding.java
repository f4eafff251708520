/*
 * Binds the fragment_mycollect layout: a LinearLayout root with six RadioButtons, a RadioGroup, an
 * empty-state LinearLayout, a RecyclerView and a SmartRefreshLayout, each found by id. Either
 * inflate overload builds the view tree and hands it to bind, which resolves every id-bound view
 * once and keeps the references in final fields, so callers read views from the fields instead of
 * searching again. Binding is all or nothing: one absent id aborts it with an exception.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMycollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbCollectAll;

  @NonNull
  public final RadioButton rbCollectFile;

  @NonNull
  public final RadioButton rbCollectImage;

  @NonNull
  public final RadioButton rbCollectText;

  @NonNull
  public final RadioButton rbCollectVideo;

  @NonNull
  public final RadioButton rbCollectVoice;

  @NonNull
  public final RadioGroup rgCollectChoose;

  @NonNull
  public final LinearLayout sdkLlEmptyLayout;

  @NonNull
  public final RecyclerView sdkRecyclerView;

  @NonNull
  public final SmartRefreshLayout sdkRefreshLayout;

  /**
   * Private so that instances come only from bind, after each view has been found non-null.
   */
  private FragmentMycollectBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbCollectAll, @NonNull RadioButton rbCollectFile,
      @NonNull RadioButton rbCollectImage, @NonNull RadioButton rbCollectText,
      @NonNull RadioButton rbCollectVideo, @NonNull RadioButton rbCollectVoice,
      @NonNull RadioGroup rgCollectChoose, @NonNull LinearLayout sdkLlEmptyLayout,
      @NonNull RecyclerView sdkRecyclerView, @NonNull SmartRefreshLayout sdkRefreshLayout) {
    this.rootView = rootView;
    this.rbCollectAll = rbCollectAll;
    this.rbCollectFile = rbCollectFile;
    this.rbCollectImage = rbCollectImage;
    this.rbCollectText = rbCollectText;
    this.rbCollectVideo = rbCollectVideo;
    this.rbCollectVoice = rbCollectVoice;
    this.rgCollectChoose = rgCollectChoose;
    this.sdkLlEmptyLayout = sdkLlEmptyLayout;
    this.sdkRecyclerView = sdkRecyclerView;
    this.sdkRefreshLayout = sdkRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMycollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMycollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attaching turned off; the
    // addView below does the attaching, so attachToParent true with a null parent fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mycollect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMycollectBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; for example, if rb_collect_all and
      // rb_collect_file are found but rb_collect_image is not, id is left at R.id.rb_collect_image
      // and that name goes into the message, with the later views never searched.
      id = R.id.rb_collect_all;
      // findChildViewById returns null when no view under the root carries the id, rather than
      // throwing.
      RadioButton rbCollectAll = ViewBindings.findChildViewById(rootView, id);
      if (rbCollectAll == null) {
        break missingId;
      }

      id = R.id.rb_collect_file;
      RadioButton rbCollectFile = ViewBindings.findChildViewById(rootView, id);
      if (rbCollectFile == null) {
        break missingId;
      }

      id = R.id.rb_collect_image;
      RadioButton rbCollectImage = ViewBindings.findChildViewById(rootView, id);
      if (rbCollectImage == null) {
        break missingId;
      }

      id = R.id.rb_collect_text;
      RadioButton rbCollectText = ViewBindings.findChildViewById(rootView, id);
      if (rbCollectText == null) {
        break missingId;
      }

      id = R.id.rb_collect_video;
      RadioButton rbCollectVideo = ViewBindings.findChildViewById(rootView, id);
      if (rbCollectVideo == null) {
        break missingId;
      }

      id = R.id.rb_collect_voice;
      RadioButton rbCollectVoice = ViewBindings.findChildViewById(rootView, id);
      if (rbCollectVoice == null) {
        break missingId;
      }

      id = R.id.rg_collect_choose;
      RadioGroup rgCollectChoose = ViewBindings.findChildViewById(rootView, id);
      if (rgCollectChoose == null) {
        break missingId;
      }

      id = R.id.sdk_llEmptyLayout;
      LinearLayout sdkLlEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (sdkLlEmptyLayout == null) {
        break missingId;
      }

      id = R.id.sdk_recyclerView;
      RecyclerView sdkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sdkRecyclerView == null) {
        break missingId;
      }

      id = R.id.sdk_refreshLayout;
      SmartRefreshLayout sdkRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (sdkRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast needs the root to be a LinearLayout.
      return new FragmentMycollectBinding((LinearLayout) rootView, rbCollectAll, rbCollectFile,
          rbCollectImage, rbCollectText, rbCollectVideo, rbCollectVoice, rgCollectChoose,
          sdkLlEmptyLayout, sdkRecyclerView, sdkRefreshLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
