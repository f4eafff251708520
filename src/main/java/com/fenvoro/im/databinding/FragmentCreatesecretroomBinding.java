/*
 * Gives typed access to the fragment_createsecretroom views: a ConstraintLayout root with a
 * ThemeButton, two EditText password fields, an ImageView and a TextView. inflate builds the tree
 * from the layout and passes it to bind. bind resolves the five ids one after another and creates
 * the binding only when every lookup returned a view. The fields are final and public, so the
 * binding stays fixed to the views found at bind time.
 */
package com.fenvoro.im.databinding;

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

import com.fenvoro.im.R;
import com.im.sdk.base.widget.ThemeButton;

public final class FragmentCreatesecretroomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeButton btnCreateSecretRoom;

  /**
   * etPasswordAgain and etSecreroomPassword share the EditText type, so bind cannot tell if their
   * ids are swapped in the layout; only a missing id is reported.
   */
  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final EditText etSecreroomPassword;

  @NonNull
  public final ImageView ivDynamicHeadHeader;

  @NonNull
  public final TextView textView11;

  private FragmentCreatesecretroomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeButton btnCreateSecretRoom, @NonNull EditText etPasswordAgain,
      @NonNull EditText etSecreroomPassword, @NonNull ImageView ivDynamicHeadHeader,
      @NonNull TextView textView11) {
    this.rootView = rootView;
    this.btnCreateSecretRoom = btnCreateSecretRoom;
    this.etPasswordAgain = etPasswordAgain;
    this.etSecreroomPassword = etSecreroomPassword;
    this.ivDynamicHeadHeader = ivDynamicHeadHeader;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatesecretroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatesecretroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added as the last child of parent, which must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_createsecretroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatesecretroomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked first: a layout lacking both this button and et_password_again reports
      // btn_create_secret_room, and the password ids are searched only once the button is found.
      id = R.id.btn_create_secret_room;
      ThemeButton btnCreateSecretRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateSecretRoom == null) {
        break missingId;
      }

      id = R.id.et_password_again;
      EditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.et_secreroom_password;
      EditText etSecreroomPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSecreroomPassword == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_head_header;
      ImageView ivDynamicHeadHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicHeadHeader == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      return new FragmentCreatesecretroomBinding((ConstraintLayout) rootView, btnCreateSecretRoom,
          etPasswordAgain, etSecreroomPassword, ivDynamicHeadHeader, textView11);
    }
    // The id left by the break becomes a name such as one ending in id/textView11. It is thrown as
    // a NullPointerException, in line with the non-null promise of the fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
