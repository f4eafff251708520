/*
 * Holds the fragment_banklist views: the LinearLayout root, the ThemeButton btn_add_bank_card and
 * the RecyclerView cv_bank_card. inflate detaches the new root and passes it to bind, which
 * requires both children to be found under the root before the binding exists, so a caller never
 * sees a null field.
 */
package com.fenvoro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.ThemeButton;

/**
 * Binds fragment_banklist: a LinearLayout root holding ThemeButton btn_add_bank_card, RecyclerView cv_bank_card.
 */
public final class FragmentBanklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeButton btnAddBankCard;

  @NonNull
  public final RecyclerView cvBankCard;

  private FragmentBanklistBinding(@NonNull LinearLayout rootView, @NonNull ThemeButton btnAddBankCard, @NonNull RecyclerView cvBankCard) {
    this.rootView = rootView;
    this.btnAddBankCard = btnAddBankCard;
    this.cvBankCard = cvBankCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBanklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBanklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_banklist, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException, so callers
      // that attach must supply the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBanklistBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_add_bank_card;
      ThemeButton btnAddBankCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBankCard == null) {
        break missingId;
      }

      // Example: a layout with btn_add_bank_card but no cv_bank_card leaves id at
      // R.id.cv_bank_card when it breaks, and that resource name ends the thrown message.
      id = R.id.cv_bank_card;
      RecyclerView cvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (cvBankCard == null) {
        break missingId;
      }

      // Both children were found; the root itself must be a LinearLayout for this cast to hold.
      return new FragmentBanklistBinding((LinearLayout) rootView, btnAddBankCard, cvBankCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
