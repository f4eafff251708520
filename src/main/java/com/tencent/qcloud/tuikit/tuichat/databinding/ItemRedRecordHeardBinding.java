/*
 * Binds the item_red_record_heard layout: a RoundImageView and five TextViews under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which resolves the six children
 * by ID in a fixed sequence. A missing child stops the sequence and raises a NullPointerException
 * naming that ID. When all are present, it returns a binding whose final fields point straight at
 * the views.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.base.widget.RoundImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

@SuppressWarnings("all")
public final class ItemRedRecordHeardBinding implements ViewBinding {
    /**
     * bind casts the root view to ConstraintLayout, so the layout must keep that root type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as RoundImageView, so the view found under iv_red_packet_record_header must be that
     * class.
     */
    @NonNull
    public final RoundImageView ivRedPacketRecordHeader;

    @NonNull
    public final TextView tvRedCount;

    @NonNull
    public final TextView tvRedPacketRecordMoney;

    @NonNull
    public final TextView tvRedPacketRecordName;

    @NonNull
    public final TextView tvRedPacketTime;

    @NonNull
    public final TextView tvType;

    private ItemRedRecordHeardBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView ivRedPacketRecordHeader, @NonNull TextView tvRedCount,
            @NonNull TextView tvRedPacketRecordMoney, @NonNull TextView tvRedPacketRecordName,
            @NonNull TextView tvRedPacketTime, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivRedPacketRecordHeader = ivRedPacketRecordHeader;
        this.tvRedCount = tvRedCount;
        this.tvRedPacketRecordMoney = tvRedPacketRecordMoney;
        this.tvRedPacketRecordName = tvRedPacketRecordName;
        this.tvRedPacketTime = tvRedPacketTime;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRedRecordHeardBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is neither attached nor given parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRedRecordHeardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is called with false so it returns this layout's root; the optional attach step
        // is done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_red_record_heard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRedRecordHeardBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup that comes back null breaks here with id still naming it, skipping the
        // construction at the end of the block.
        missingId: {
            id = R.id.iv_red_packet_record_header;
            RoundImageView ivRedPacketRecordHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivRedPacketRecordHeader == null) {
                break missingId;
            }

            id = R.id.tv_red_count;
            TextView tvRedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRedCount == null) {
                break missingId;
            }

            id = R.id.tv_red_packet_record_money;
            TextView tvRedPacketRecordMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPacketRecordMoney == null) {
                break missingId;
            }

            id = R.id.tv_red_packet_record_name;
            TextView tvRedPacketRecordName = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPacketRecordName == null) {
                break missingId;
            }

            id = R.id.tv_red_packet_time;
            TextView tvRedPacketTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPacketTime == null) {
                break missingId;
            }

            // Last lookup; if an earlier one failed, this ID is never checked.
            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // All six lookups succeeded, so every constructor argument is non-null.
            return new ItemRedRecordHeardBinding((ConstraintLayout) rootView,
                    ivRedPacketRecordHeader, tvRedCount, tvRedPacketRecordMoney,
                    tvRedPacketRecordName, tvRedPacketTime, tvType);
        }
        // The ID from the failed step is resolved to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
