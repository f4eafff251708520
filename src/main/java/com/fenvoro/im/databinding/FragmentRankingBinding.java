/*
 * Gives typed access to the views of the fragment_ranking layout, so callers need no findViewById
 * lookups or casts. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up the four required children by id and throws on the first one it cannot find, and it can
 * also wrap a root that was inflated elsewhere. The only state is the set of final view fields,
 * and the private constructor assigns them once.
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
import androidx.viewpager.widget.ViewPager;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.tab1.BottomTabButton1;
import com.im.sdk.base.widget.tab1.BottomTabLayout1;

public final class FragmentRankingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomTabButton1 btbMail;

  @NonNull
  public final BottomTabButton1 btbMessage;

  @NonNull
  public final BottomTabLayout1 btlRanking;

  @NonNull
  public final ViewPager vpRanking;

  private FragmentRankingBinding(@NonNull LinearLayout rootView, @NonNull BottomTabButton1 btbMail,
      @NonNull BottomTabButton1 btbMessage, @NonNull BottomTabLayout1 btlRanking,
      @NonNull ViewPager vpRanking) {
    this.rootView = rootView;
    this.btbMail = btbMail;
    this.btbMessage = btbMessage;
    this.btlRanking = btlRanking;
    this.vpRanking = vpRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from the
    // parent without adding the view, so bind always gets the layout root itself. If
    // attachToParent is true while parent is null, addView fails.
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.btb_mail;
      BottomTabButton1 btbMail = ViewBindings.findChildViewById(rootView, id);
      if (btbMail == null) {
        break missingId;
      }

      id = R.id.btb_message;
      BottomTabButton1 btbMessage = ViewBindings.findChildViewById(rootView, id);
      if (btbMessage == null) {
        break missingId;
      }

      id = R.id.btl_ranking;
      BottomTabLayout1 btlRanking = ViewBindings.findChildViewById(rootView, id);
      if (btlRanking == null) {
        break missingId;
      }

      id = R.id.vp_ranking;
      ViewPager vpRanking = ViewBindings.findChildViewById(rootView, id);
      if (vpRanking == null) {
        break missingId;
      }

      // If bind is given a root that is not a LinearLayout, this cast throws ClassCastException,
      // and only after all four lookups have succeeded.
      return new FragmentRankingBinding((LinearLayout) rootView, btbMail, btbMessage, btlRanking,
          vpRanking);
    }
    // This line runs only after a break, so id is the first lookup that came back null. For
    // example, if btb_mail is found and btb_message is not, the message names R.id.btb_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
