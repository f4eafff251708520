/*
 * Holds the fragment_cancellationtype views: the LinearLayout root, the ThemeButton btn_next, the
 * RadioGroup radio_group and the RadioButton rb_immediately. inflate always ends in bind, which
 * looks the three ids up under the root and builds the binding only when each is found, so the
 * fields a screen reads are never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoro.im.R;
import com.im.sdk.base.widget.ThemeButton;

/**
 * Binds fragment_cancellationtype: a LinearLayout root holding ThemeButton btn_next, RadioGroup radio_group, RadioButton rb_immediately.
 */
public final class FragmentCancellationtypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeButton btnNext;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rb_immediately is bound on its own beside radio_group, so code can reach that one button
   * directly without searching the group.
   */
  @NonNull
  public final RadioButton rbImmediately;

  private FragmentCancellationtypeBinding(@NonNull LinearLayout rootView, @NonNull ThemeButton btnNext, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbImmediately) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.radioGroup = radioGroup;
    this.rbImmediately = rbImmediately;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; when attachToParent is true the
    // parent is required and gets the root added right after.
    View root = inflater.inflate(R.layout.fragment_cancellationtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationtypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_next;
      ThemeButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The group is checked before its button: with radio_group present but rb_immediately
      // absent, the break leaves id at R.id.rb_immediately and that is the name reported.
      id = R.id.rb_immediately;
      RadioButton rbImmediately = ViewBindings.findChildViewById(rootView, id);
      if (rbImmediately == null) {
        break missingId;
      }

      return new FragmentCancellationtypeBinding((LinearLayout) rootView, btnNext, radioGroup, rbImmediately);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
