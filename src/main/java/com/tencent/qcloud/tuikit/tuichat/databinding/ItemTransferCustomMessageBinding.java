/*
 * Binds the item_transfer_custom_message layout to eight typed view fields and its RelativeLayout
 * root. inflate builds the tree and calls bind, which finds the children by ID in a fixed order.
 * The exception is rlTransferCustomMessage, which is taken from the root itself rather than
 * searched for. The first missing child aborts bind with a NullPointerException naming its ID;
 * otherwise bind returns a binding of final references.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

@SuppressWarnings("all")
public final class ItemTransferCustomMessageBinding implements ViewBinding {
    /**
     * bind casts the incoming root to RelativeLayout twice, once for this field and once for
     * rlTransferCustomMessage, so the root must be of that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTransferFlag;

    @NonNull
    public final RelativeLayout rlTransfer;

    /**
     * Refers to the same object as rootView, since bind fills both from the root.
     */
    @NonNull
    public final RelativeLayout rlTransferCustomMessage;

    @NonNull
    public final TextView tvErrorLayout;

    @NonNull
    public final TextView tvTransferDes;

    @NonNull
    public final TextView tvTransferMoney;

    @NonNull
    public final TextView tvTransferStatus;

    @NonNull
    public final TextView tvTransferTip;

    private ItemTransferCustomMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivTransferFlag, @NonNull RelativeLayout rlTransfer,
            @NonNull RelativeLayout rlTransferCustomMessage, @NonNull TextView tvErrorLayout,
            @NonNull TextView tvTransferDes, @NonNull TextView tvTransferMoney,
            @NonNull TextView tvTransferStatus, @NonNull TextView tvTransferTip) {
        this.rootView = rootView;
        this.ivTransferFlag = ivTransferFlag;
        this.rlTransfer = rlTransfer;
        this.rlTransferCustomMessage = rlTransferCustomMessage;
        this.tvErrorLayout = tvErrorLayout;
        this.tvTransferDes = tvTransferDes;
        this.tvTransferMoney = tvTransferMoney;
        this.tvTransferStatus = tvTransferStatus;
        this.tvTransferTip = tvTransferTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransferCustomMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransferCustomMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is called with false so it returns the layout root; the manual addView that
        // follows requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_transfer_custom_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransferCustomMessageBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last ID looked up; a break leaves it pointing at the child that was
        // missing.
        missingId: {
            id = R.id.iv_transfer_flag;
            ImageView ivTransferFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivTransferFlag == null) {
                break missingId;
            }

            id = R.id.rl_transfer;
            RelativeLayout rlTransfer = ViewBindings.findChildViewById(rootView, id);
            if (rlTransfer == null) {
                break missingId;
            }

            // This view is the root itself, so it is obtained by casting rootView and has no
            // lookup or null check; id is not changed at this step.
            RelativeLayout rlTransferCustomMessage = (RelativeLayout) rootView;

            id = R.id.tv_error_layout;
            TextView tvErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorLayout == null) {
                break missingId;
            }

            id = R.id.tv_transfer_des;
            TextView tvTransferDes = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferDes == null) {
                break missingId;
            }

            id = R.id.tv_transfer_money;
            TextView tvTransferMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferMoney == null) {
                break missingId;
            }

            id = R.id.tv_transfer_status;
            TextView tvTransferStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferStatus == null) {
                break missingId;
            }

            id = R.id.tv_transfer_tip;
            TextView tvTransferTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferTip == null) {
                break missingId;
            }

            // All seven lookups succeeded, and rlTransferCustomMessage was never null because it
            // is the root.
            return new ItemTransferCustomMessageBinding((RelativeLayout) rootView, ivTransferFlag,
                    rlTransfer, rlTransferCustomMessage, tvErrorLayout, tvTransferDes,
                    tvTransferMoney, tvTransferStatus, tvTransferTip);
        }
        // Reports the failed lookup by resource name instead of its int value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
