/*
 * Gives typed access to the RecyclerView of the fragment_dynamicnewmsg layout and keeps the
 * LinearLayout root alongside it. Inflating and binding an existing view both go through bind.
 * bind finds the list by id and fails with a NullPointerException that names the id when the list
 * is absent.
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

/**
 * Binds fragment_dynamicnewmsg: a LinearLayout root holding RecyclerView rv_new_msg.
 */
public final class FragmentDynamicnewmsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list found under the root at bind time; the binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvNewMsg;

  private FragmentDynamicnewmsgBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvNewMsg) {
    this.rootView = rootView;
    this.rvNewMsg = rvNewMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicnewmsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicnewmsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamicnewmsg, parent, false);
    // When attachToParent is true, the root is added as the parent's last child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicnewmsgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_new_msg;
      RecyclerView rvNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvNewMsg == null) {
        break missingId;
      }

      return new FragmentDynamicnewmsgBinding((LinearLayout) rootView, rvNewMsg);
    }
    // Reached only by the break above, so id holds the one lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
