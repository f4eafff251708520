/*
 * Exposes the views of the fragment_transferinfo layout as typed fields. Unlike the other screen
 * bindings, its root is a RelativeLayout. inflate creates the tree and passes its root to bind,
 * which looks up twelve required children in a fixed order, from btn_collection to view. bind
 * returns an instance only if every one of them is present and the root has the right class;
 * otherwise it throws an exception that names the first view that was absent. After construction,
 * all fields are final and non-null, so callers need no null checks.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.base.widget.ThemeButton;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class FragmentTransferinfoBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is a RelativeLayout, so getRoot's return type is
   * RelativeLayout and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ThemeButton btnCollection;

  @NonNull
  public final ImageView ivUserHeard;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCollectMoneyTime;

  @NonNull
  public final TextView tvCollectTime;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvExplainContent;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTransferAccountsTime;

  @NonNull
  public final View view;

  /**
   * Takes the root and the twelve resolved children in the order bind found them; it is reachable
   * only through bind, so a partial binding cannot be built.
   */
  private FragmentTransferinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ThemeButton btnCollection, @NonNull ImageView ivUserHeard,
      @NonNull TextView textView7, @NonNull TextView textView9, @NonNull TextView tvAmount,
      @NonNull TextView tvCollectMoneyTime, @NonNull TextView tvCollectTime,
      @NonNull TextView tvExplain, @NonNull TextView tvExplainContent, @NonNull TextView tvTips,
      @NonNull TextView tvTransferAccountsTime, @NonNull View view) {
    this.rootView = rootView;
    this.btnCollection = btnCollection;
    this.ivUserHeard = ivUserHeard;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.tvAmount = tvAmount;
    this.tvCollectMoneyTime = tvCollectMoneyTime;
    this.tvCollectTime = tvCollectTime;
    this.tvExplain = tvExplain;
    this.tvExplainContent = tvExplainContent;
    this.tvTips = tvTips;
    this.tvTransferAccountsTime = tvTransferAccountsTime;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller is responsible for placing the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach off lets the root pick up the parent's layout
    // params while still returning the inflated root. The optional addView then attaches it, and
    // that step requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_transferinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block at once, and because id was written just before the
    // lookup, it names the missing view. For example, if the first four children resolve but
    // tv_amount does not, id holds R.id.tv_amount when control leaves the block, and the seven
    // lookups after it are skipped.
    missingId: {
      id = R.id.btn_collection;
      ThemeButton btnCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnCollection == null) {
        break missingId;
      }

      id = R.id.iv_user_heard;
      ImageView ivUserHeard = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeard == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_collect_money_time;
      TextView tvCollectMoneyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectMoneyTime == null) {
        break missingId;
      }

      id = R.id.tv_collect_time;
      TextView tvCollectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTime == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_explain_content;
      TextView tvExplainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainContent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_transfer_accounts_time;
      TextView tvTransferAccountsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAccountsTime == null) {
        break missingId;
      }

      // Last of the twelve lookups; passing it means every required child of the layout is
      // present.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind was given a root of another
      // class, even though all the children were found.
      return new FragmentTransferinfoBinding((RelativeLayout) rootView, btnCollection, ivUserHeard,
          textView7, textView9, tvAmount, tvCollectMoneyTime, tvCollectTime, tvExplain,
          tvExplainContent, tvTips, tvTransferAccountsTime, view);
    }
    // Looks up the resource name of the id left by the break and puts it in the message of the
    // thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
