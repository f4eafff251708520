/*
 * Holds the views of the send-poke dialog under a ConstraintLayout root: cancel and confirm
 * buttons, a message input, an image, two linear containers, a send-to label and name pair, and a
 * title label. Both inflate overloads feed bind, which checks the nine children in a fixed order.
 * The first missing id ends the search with an exception naming it, and only a complete set
 * reaches the private constructor. getRoot returns the same root view that was bound.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.base.widget.ThemeButton;
import com.im.sdk.base.widget.ThemeStrokeButton;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class DialogSendPokeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ThemeStrokeButton btnCancel;

    @NonNull
    public final ThemeButton btnPositive;

    /**
     * This is the only editable view in the binding; bind attaches no listeners or input limits to
     * it.
     */
    @NonNull
    public final EditText etSendPokeMsg;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout llGroupSendPokeChoose;

    @NonNull
    public final TextView pokeTvSelectSendToLabel;

    @NonNull
    public final TextView pokeTvSelectSendToName;

    @NonNull
    public final TextView tvSendPokeTitle;

    /**
     * The constructor takes ten arguments in the same order as the fields: bind passes the cast
     * root first, then the nine looked-up children.
     */
    private DialogSendPokeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ThemeStrokeButton btnCancel, @NonNull ThemeButton btnPositive,
            @NonNull EditText etSendPokeMsg, @NonNull ImageView imageView2,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout llGroupSendPokeChoose,
            @NonNull TextView pokeTvSelectSendToLabel, @NonNull TextView pokeTvSelectSendToName,
            @NonNull TextView tvSendPokeTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnPositive = btnPositive;
        this.etSendPokeMsg = etSendPokeMsg;
        this.imageView2 = imageView2;
        this.linearLayout = linearLayout;
        this.llGroupSendPokeChoose = llGroupSendPokeChoose;
        this.pokeTvSelectSendToLabel = pokeTvSelectSendToLabel;
        this.pokeTvSelectSendToName = pokeTvSelectSendToName;
        this.tvSendPokeTitle = tvSendPokeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSendPokeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the returned root has no
        // container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSendPokeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView attaches the view just as attaching during
        // inflation would. The difference is that the return value is always the layout root,
        // which bind needs.
        View root = inflater.inflate(R.layout.dialog_send_poke, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSendPokeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // This label is on a block, not a loop: break jumps to the first statement after its
        // closing brace. The return inside is skipped, and control falls to the exception.
        missingId: {
            id = R.id.btn_cancel;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself. Views nested inside linearLayout or llGroupSendPokeChoose are
            // therefore still found.
            ThemeStrokeButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_positive;
            ThemeButton btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.et_send_poke_msg;
            EditText etSendPokeMsg = ViewBindings.findChildViewById(rootView, id);
            if (etSendPokeMsg == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.ll_group_send_poke_choose;
            LinearLayout llGroupSendPokeChoose = ViewBindings.findChildViewById(rootView, id);
            if (llGroupSendPokeChoose == null) {
                break missingId;
            }

            id = R.id.poke_tv_select_send_to_label;
            TextView pokeTvSelectSendToLabel = ViewBindings.findChildViewById(rootView, id);
            if (pokeTvSelectSendToLabel == null) {
                break missingId;
            }

            id = R.id.poke_tv_select_send_to_name;
            TextView pokeTvSelectSendToName = ViewBindings.findChildViewById(rootView, id);
            if (pokeTvSelectSendToName == null) {
                break missingId;
            }

            id = R.id.tv_send_poke_title;
            TextView tvSendPokeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSendPokeTitle == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes after all nine lookups, so a wrong root type is
            // reported only once every child has been found.
            return new DialogSendPokeBinding((ConstraintLayout) rootView, btnCancel, btnPositive,
                    etSendPokeMsg, imageView2, linearLayout, llGroupSendPokeChoose,
                    pokeTvSelectSendToLabel, pokeTvSelectSendToName, tvSendPokeTitle);
        }
        // For example, with the first eight views present and tv_send_poke_title absent, id is
        // R.id.tv_send_poke_title. getResourceName turns it into its package:id/tv_send_poke_title
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
