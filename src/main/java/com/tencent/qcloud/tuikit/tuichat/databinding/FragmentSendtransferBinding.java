/*
 * Exposes the views of the fragment_sendtransfer layout as typed fields. Both inflate overloads
 * create the tree from that layout and end in bind. bind finds nine required children under the
 * root in a fixed order and builds an instance only if every one of them exists; the first absent
 * child ends the search with an exception that names its resource. The root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.base.widget.ThemeButton;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class FragmentSendtransferBinding implements ViewBinding {
  /**
   * Root view, private and handed out only through getRoot; it is typed as ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeButton btnTransferSure;

  @NonNull
  public final EditText etTransferMoney;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTransferHeard;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAddExplain;

  @NonNull
  public final TextView tvChangeExplain;

  @NonNull
  public final TextView tvTransferName;

  @NonNull
  public final View view7;

  /**
   * Only bind calls this, once all nine children are resolved, so none of the final fields can
   * hold null.
   */
  private FragmentSendtransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeButton btnTransferSure, @NonNull EditText etTransferMoney,
      @NonNull ImageView ivBg, @NonNull ImageView ivTransferHeard, @NonNull TextView textView2,
      @NonNull TextView tvAddExplain, @NonNull TextView tvChangeExplain,
      @NonNull TextView tvTransferName, @NonNull View view7) {
    this.rootView = rootView;
    this.btnTransferSure = btnTransferSure;
    this.etTransferMoney = etTransferMoney;
    this.ivBg = ivBg;
    this.ivTransferHeard = ivTransferHeard;
    this.textView2 = textView2;
    this.tvAddExplain = tvAddExplain;
    this.tvChangeExplain = tvChangeExplain;
    this.tvTransferName = tvTransferName;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendtransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must give the root layout params or add it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendtransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView, not through the inflater, so the result is always
    // the layout's own root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sendtransfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendtransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives a single exit for every failed lookup: each check breaks out with id
    // holding the id just tried. If btn_transfer_sure and et_transfer_money resolve but iv_bg does
    // not, id ends as R.id.iv_bg and the six remaining lookups are skipped.
    missingId: {
      id = R.id.btn_transfer_sure;
      ThemeButton btnTransferSure = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferSure == null) {
        break missingId;
      }

      id = R.id.et_transfer_money;
      EditText etTransferMoney = ViewBindings.findChildViewById(rootView, id);
      if (etTransferMoney == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_transfer_heard;
      ImageView ivTransferHeard = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferHeard == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_add_explain;
      TextView tvAddExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvAddExplain == null) {
        break missingId;
      }

      id = R.id.tv_change_explain;
      TextView tvChangeExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeExplain == null) {
        break missingId;
      }

      id = R.id.tv_transfer_name;
      TextView tvTransferName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferName == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Runs only after all nine views were found; a rootView of any class other than
      // ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentSendtransferBinding((ConstraintLayout) rootView, btnTransferSure,
          etTransferMoney, ivBg, ivTransferHeard, textView2, tvAddExplain, tvChangeExplain,
          tvTransferName, view7);
    }
    // Resolves the recorded id to its resource name for the exception message, which tells which
    // layout child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
