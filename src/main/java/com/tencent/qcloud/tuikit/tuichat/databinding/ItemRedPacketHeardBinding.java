/*
 * Gives typed, ready-made access to the views of the item_red_packet_heard layout so callers can
 * reach each child without repeated lookups. Both inflate overloads build the layout and pass its
 * root to bind, which looks up eight required children by ID in a fixed order. It constructs the
 * object only when every lookup succeeds. A missing child ends the lookups at that point and
 * surfaces as a NullPointerException naming the resource. Instances keep no state beyond final
 * view references set once, so each binding stays tied to the one view tree it was built from.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.sdk.base.widget.CircleImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

@SuppressWarnings("all")
public final class ItemRedPacketHeardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView ivRedPacketHead;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final RelativeLayout llHead;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRedPacketMoney;

    @NonNull
    public final TextView tvRedPacketNumber;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to obtain an instance, and every field is non-null once
     * construction finishes.
     */
    private ItemRedPacketHeardBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleImageView ivRedPacketHead, @NonNull LinearLayout ll1,
            @NonNull RelativeLayout llHead, @NonNull TextView tvName,
            @NonNull TextView tvRedPacketMoney, @NonNull TextView tvRedPacketNumber,
            @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivRedPacketHead = ivRedPacketHead;
        this.ll1 = ll1;
        this.llHead = llHead;
        this.tvName = tvName;
        this.tvRedPacketMoney = tvRedPacketMoney;
        this.tvRedPacketNumber = tvRedPacketNumber;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRedPacketHeardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRedPacketHeardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the call returning the layout's own root rather than the parent,
        // while the parent still supplies layout params; attaching is then done by hand, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_red_packet_heard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRedPacketHeardBinding bind(@NonNull View rootView) {
        // Always holds the ID of the most recent lookup, so after a break it names exactly the
        // view that was absent.
        int id;
        missingId: {
            // Lookups run in this order; if several children are missing, only the first in this
            // sequence is reported.
            id = R.id.iv_red_packet_head;
            CircleImageView ivRedPacketHead = ViewBindings.findChildViewById(rootView, id);
            if (ivRedPacketHead == null) {
                break missingId;
            }

            id = R.id.ll_1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll_head;
            RelativeLayout llHead = ViewBindings.findChildViewById(rootView, id);
            if (llHead == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_red_packet_money;
            TextView tvRedPacketMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPacketMoney == null) {
                break missingId;
            }

            id = R.id.tv_red_packet_number;
            TextView tvRedPacketNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPacketNumber == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view.
            return new ItemRedPacketHeardBinding((RelativeLayout) rootView, ivRedPacketHead, ll1,
                    llHead, tvName, tvRedPacketMoney, tvRedPacketNumber, tvTip, tvTitle);
        }
        // getResourceName turns the int ID into its full resource name for the message; for
        // example, a missing tv_tip yields a message ending in that ID's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
