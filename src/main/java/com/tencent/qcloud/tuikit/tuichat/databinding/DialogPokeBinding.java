/*
 * Binds the poke dialog layout: a ConstraintLayout root with cancel and confirm buttons, a rounded
 * image, a linear container, and three labels for group name, message and nickname. inflate loads
 * the layout, optionally adds it to a parent, and hands the root to bind. bind resolves the seven
 * children by id in a fixed order and only then constructs the binding, so an instance never holds
 * a null view.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.base.widget.RoundImageView;
import com.im.sdk.base.widget.ThemeButton;
import com.im.sdk.base.widget.ThemeStrokeButton;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class DialogPokeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btnCancel is typed as ThemeStrokeButton while btnPositive is a ThemeButton. The view types
     * in the layout must match these declarations, or the assignment from findChildViewById fails
     * with a ClassCastException.
     */
    @NonNull
    public final ThemeStrokeButton btnCancel;

    @NonNull
    public final ThemeButton btnPositive;

    @NonNull
    public final RoundImageView imageView2;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView tvPokeGroupName;

    @NonNull
    public final TextView tvPokeMsg;

    @NonNull
    public final TextView tvPokeNickName;

    private DialogPokeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ThemeStrokeButton btnCancel, @NonNull ThemeButton btnPositive,
            @NonNull RoundImageView imageView2, @NonNull LinearLayout linearLayout,
            @NonNull TextView tvPokeGroupName, @NonNull TextView tvPokeMsg,
            @NonNull TextView tvPokeNickName) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnPositive = btnPositive;
        this.imageView2 = imageView2;
        this.linearLayout = linearLayout;
        this.tvPokeGroupName = tvPokeGroupName;
        this.tvPokeMsg = tvPokeMsg;
        this.tvPokeNickName = tvPokeNickName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the inflater ignores the root element's layout_ attributes. Callers that
     * need them should use the three-argument overload with a parent.
     */
    @NonNull
    public static DialogPokeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPokeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_poke, parent, false);
        // Calling with attachToParent true and a null parent reaches addView on null, so callers
        // must pass a parent whenever they ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPokeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Every lookup follows the same pattern: store the id, search, and break on null.
        // Assigning the id before each search is what lets the exception below name the right
        // view.
        missingId: {
            id = R.id.btn_cancel;
            ThemeStrokeButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_positive;
            ThemeButton btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.imageView2;
            RoundImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.tv_poke_group_name;
            TextView tvPokeGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvPokeGroupName == null) {
                break missingId;
            }

            id = R.id.tv_poke_msg;
            TextView tvPokeMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvPokeMsg == null) {
                break missingId;
            }

            id = R.id.tv_poke_nick_name;
            TextView tvPokeNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvPokeNickName == null) {
                break missingId;
            }

            return new DialogPokeBinding((ConstraintLayout) rootView, btnCancel, btnPositive,
                    imageView2, linearLayout, tvPokeGroupName, tvPokeMsg, tvPokeNickName);
        }
        // For a missing tv_poke_msg, id holds R.id.tv_poke_msg, and the message reads Missing
        // required view with ID: followed by its package:id/tv_poke_msg name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
