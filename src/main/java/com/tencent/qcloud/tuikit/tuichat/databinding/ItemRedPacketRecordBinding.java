/*
 * Maps the item_red_packet_record layout to three TextView fields and a ConstraintLayout root.
 * inflate builds the views and defers to bind, which finds each TextView by ID in sequence. It
 * throws a NullPointerException naming the first ID it cannot find, and otherwise returns the
 * filled binding.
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

import com.tencent.qcloud.tuikit.tuichat.R;

@SuppressWarnings("all")
public final class ItemRedPacketRecordBinding implements ViewBinding {
    /**
     * The root passed to bind is cast to ConstraintLayout, so a different root type throws
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvRedPackReceiver;

    @NonNull
    public final TextView tvRedPackReceiverMoney;

    @NonNull
    public final TextView tvRedPackReceiverTime;

    private ItemRedPacketRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvRedPackReceiver, @NonNull TextView tvRedPackReceiverMoney,
            @NonNull TextView tvRedPackReceiverTime) {
        this.rootView = rootView;
        this.tvRedPackReceiver = tvRedPackReceiver;
        this.tvRedPackReceiverMoney = tvRedPackReceiverMoney;
        this.tvRedPackReceiverTime = tvRedPackReceiverTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root, which bind needs; a caller asking
        // for attachToParent must also pass a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.item_red_packet_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRedPacketRecordBinding bind(@NonNull View rootView) {
        int id;
        // On break, id is left at the lookup that returned null, and control drops to the error
        // path below.
        missingId: {
            id = R.id.tv_red_pack_receiver;
            TextView tvRedPackReceiver = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPackReceiver == null) {
                break missingId;
            }

            id = R.id.tv_red_pack_receiver_money;
            TextView tvRedPackReceiverMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPackReceiverMoney == null) {
                break missingId;
            }

            id = R.id.tv_red_pack_receiver_time;
            TextView tvRedPackReceiverTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPackReceiverTime == null) {
                break missingId;
            }

            // Only reached after all three lookups succeed.
            return new ItemRedPacketRecordBinding((ConstraintLayout) rootView, tvRedPackReceiver,
                    tvRedPackReceiverMoney, tvRedPackReceiverTime);
        }
        // Converts the missing ID to its resource name so the exception text identifies the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
