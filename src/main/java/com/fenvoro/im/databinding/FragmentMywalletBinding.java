/*
 * Binds the fragment_mywallet layout, a ConstraintLayout root with a nested ConstraintLayout and
 * seven TextViews, two of which carry btn ids. inflate produces the view tree and calls bind,
 * which finds the eight required children in order and constructs the binding only if none is
 * missing; otherwise it throws with the missing view's resource name. Instances carry no state
 * beyond these final view references.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;

public final class FragmentMywalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDrawalMoney;

  @NonNull
  public final TextView btnRecharge;

  /**
   * A nested ConstraintLayout distinct from rootView; both have the same type, but only clTop is
   * found by id.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvMoneyFlag;

  @NonNull
  public final TextView tvMyMoney;

  @NonNull
  public final TextView tvPsw;

  private FragmentMywalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDrawalMoney, @NonNull TextView btnRecharge,
      @NonNull ConstraintLayout clTop, @NonNull TextView tvBankCard, @NonNull TextView tvBill,
      @NonNull TextView tvMoneyFlag, @NonNull TextView tvMyMoney, @NonNull TextView tvPsw) {
    this.rootView = rootView;
    this.btnDrawalMoney = btnDrawalMoney;
    this.btnRecharge = btnRecharge;
    this.clTop = clTop;
    this.tvBankCard = tvBankCard;
    this.tvBill = tvBill;
    this.tvMoneyFlag = tvMoneyFlag;
    this.tvMyMoney = tvMyMoney;
    this.tvPsw = tvPsw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMywalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result stands alone until the caller adds
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMywalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than here so the inflater returns the layout root,
    // not parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_mywallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMywalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_drawal_money;
      TextView btnDrawalMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawalMoney == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      TextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.cl_top;
      // findChildViewById searches only below rootView, so clTop must be a descendant; the root
      // itself never matches this id.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_bill;
      TextView tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tv_money_flag;
      TextView tvMoneyFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyFlag == null) {
        break missingId;
      }

      id = R.id.tv_my_money;
      TextView tvMyMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMoney == null) {
        break missingId;
      }

      id = R.id.tv_psw;
      TextView tvPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvPsw == null) {
        break missingId;
      }

      // Runs once all eight lookups have passed; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new FragmentMywalletBinding((ConstraintLayout) rootView, btnDrawalMoney, btnRecharge,
          clTop, tvBankCard, tvBill, tvMoneyFlag, tvMyMoney, tvPsw);
    }
    // For example, if only tv_psw is absent, id is its id after seven successful lookups, and the
    // message names tv_psw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
