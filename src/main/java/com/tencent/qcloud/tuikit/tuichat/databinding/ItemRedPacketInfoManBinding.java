/*
 * Binds the item_red_packet_info_man layout to six typed child-view fields plus its root. An
 * inflate call creates the layout and hands its root to bind, which resolves each child by ID one
 * after another. It returns a new binding only when all six are found. Otherwise it throws a
 * NullPointerException carrying the name of the first missing ID.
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

import com.im.sdk.base.widget.CircleImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

@SuppressWarnings("all")
public final class ItemRedPacketInfoManBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView ivUserHeard;

    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final TextView tvBestLuck;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTime;

    /**
     * Only bind calls this, after checking each argument for null.
     */
    private ItemRedPacketInfoManBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView ivUserHeard, @NonNull LinearLayout llParent,
            @NonNull TextView tvBestLuck, @NonNull TextView tvName, @NonNull TextView tvPrice,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivUserHeard = ivUserHeard;
        this.llParent = llParent;
        this.tvBestLuck = tvBestLuck;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRedPacketInfoManBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, so nothing is attached and no parent layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRedPacketInfoManBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the new root itself; attachment, when requested,
        // happens on the next line and requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_red_packet_info_man, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRedPacketInfoManBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block with id still set to the ID that was not
        // found.
        missingId: {
            // Children are checked in this order, which decides which ID the exception reports
            // when more than one is absent.
            id = R.id.iv_user_heard;
            CircleImageView ivUserHeard = ViewBindings.findChildViewById(rootView, id);
            if (ivUserHeard == null) {
                break missingId;
            }

            id = R.id.ll_parent;
            LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
            if (llParent == null) {
                break missingId;
            }

            id = R.id.tv_best_luck;
            TextView tvBestLuck = ViewBindings.findChildViewById(rootView, id);
            if (tvBestLuck == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // All six children were found, so the binding can be built with no null fields.
            return new ItemRedPacketInfoManBinding((LinearLayout) rootView, ivUserHeard,
                    llParent, tvBestLuck, tvName, tvPrice, tvTime);
        }
        // The resource name, not the raw integer, goes into the message, making the missing view
        // identifiable from the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
