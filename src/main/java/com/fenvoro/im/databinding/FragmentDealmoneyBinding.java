/*
 * Holds the button, the amount field and the two text views of the fragment_dealmoney screen after
 * finding each by id under the root. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which checks
 * the views in a fixed order and stops at the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.ThemeButton;

/**
 * Binds fragment_dealmoney: a LinearLayout root holding ThemeButton btn_next_deal_money, EditText et_deal_amount, TextView tv_withdraw_agreement, TextView tv_withdraw_supported_banks.
 */
public final class FragmentDealmoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeButton btnNextDealMoney;

  @NonNull
  public final EditText etDealAmount;

  @NonNull
  public final TextView tvWithdrawAgreement;

  @NonNull
  public final TextView tvWithdrawSupportedBanks;

  private FragmentDealmoneyBinding(@NonNull LinearLayout rootView, @NonNull ThemeButton btnNextDealMoney, @NonNull EditText etDealAmount, @NonNull TextView tvWithdrawAgreement, @NonNull TextView tvWithdrawSupportedBanks) {
    this.rootView = rootView;
    this.btnNextDealMoney = btnNextDealMoney;
    this.etDealAmount = etDealAmount;
    this.tvWithdrawAgreement = tvWithdrawAgreement;
    this.tvWithdrawSupportedBanks = tvWithdrawSupportedBanks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealmoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealmoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root rather than the parent, and
    // bind needs that root to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_dealmoney, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealmoneyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Views are checked in this order, and the first absent one is reported: with both
      // et_deal_amount and tv_withdraw_agreement gone, the message names et_deal_amount.
      id = R.id.btn_next_deal_money;
      ThemeButton btnNextDealMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnNextDealMoney == null) {
        break missingId;
      }

      id = R.id.et_deal_amount;
      EditText etDealAmount = ViewBindings.findChildViewById(rootView, id);
      if (etDealAmount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_agreement;
      TextView tvWithdrawAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAgreement == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_supported_banks;
      TextView tvWithdrawSupportedBanks = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawSupportedBanks == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentDealmoneyBinding((LinearLayout) rootView, btnNextDealMoney, etDealAmount, tvWithdrawAgreement, tvWithdrawSupportedBanks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
