/*
 * Exposes the single TextView of the item_message_poke layout, with a LinearLayout root. inflate
 * creates the tree and passes its root to bind, which requires tv_poke_msg to exist and throws
 * otherwise.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ItemMessagePokeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPokeMsg;

  private ItemMessagePokeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPokeMsg) {
    this.rootView = rootView;
    this.tvPokeMsg = tvPokeMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessagePokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessagePokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_poke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessagePokeBinding bind(@NonNull View rootView) {
    // With just one required child there is no labeled block: a missing view throws straight away
    // with its resource name in the message.
    int id = R.id.tv_poke_msg;
    TextView tvPokeMsg = ViewBindings.findChildViewById(rootView, id);
    if (tvPokeMsg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Reached only after tv_poke_msg was found; a root that is not a LinearLayout makes this cast
    // throw ClassCastException.
    return new ItemMessagePokeBinding((LinearLayout) rootView, tvPokeMsg);
  }
}
