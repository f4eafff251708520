/*
 * Wraps the open-red-packet dialog layout: a ConstraintLayout with head and open-envelope images,
 * a body image, and nickname, text and view-detail labels. Views come from either inflate
 * overload, and both route through bind. bind checks the six children in declaration order and
 * either builds the binding or throws with the first missing id's name. Callers read the public
 * final fields directly, and none can be reassigned after construction.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class DialogOpenredpacketBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivRedEnvelopeOpen;

    /**
     * This field is resolved through the ll_body id and typed as ImageView. Changing that view's
     * type in the layout means changing this field and its lookup together.
     */
    @NonNull
    public final ImageView llBody;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvViewDetail;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every argument is non-null.
     */
    private DialogOpenredpacketBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivHead, @NonNull ImageView ivRedEnvelopeOpen,
            @NonNull ImageView llBody, @NonNull TextView tvNickname, @NonNull TextView tvText,
            @NonNull TextView tvViewDetail) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivRedEnvelopeOpen = ivRedEnvelopeOpen;
        this.llBody = llBody;
        this.tvNickname = tvNickname;
        this.tvText = tvText;
        this.tvViewDetail = tvViewDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOpenredpacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOpenredpacketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This returns the inflated root because attachToRoot is false. If it were true, inflate
        // would return parent and bind would search the wrong view.
        View root = inflater.inflate(R.layout.dialog_openredpacket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOpenredpacketBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Lookups run in field order. If tv_text and tv_viewDetail are both absent, only tv_text
        // is reported, because the first null breaks out immediately.
        missingId: {
            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_red_envelope_open;
            ImageView ivRedEnvelopeOpen = ViewBindings.findChildViewById(rootView, id);
            if (ivRedEnvelopeOpen == null) {
                break missingId;
            }

            id = R.id.ll_body;
            ImageView llBody = ViewBindings.findChildViewById(rootView, id);
            if (llBody == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_viewDetail;
            TextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvViewDetail == null) {
                break missingId;
            }

            // The root cast happens last, after every lookup succeeds, so a wrong root type
            // surfaces as a ClassCastException only when all children are present.
            return new DialogOpenredpacketBinding((ConstraintLayout) rootView, ivHead,
                    ivRedEnvelopeOpen, llBody, tvNickname, tvText, tvViewDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
