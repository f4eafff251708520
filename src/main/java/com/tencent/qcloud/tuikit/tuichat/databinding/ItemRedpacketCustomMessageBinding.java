/*
 * Holds typed references to the item_redpacket_custom_message layout: a flag image, a nested
 * RelativeLayout and three TextViews under a RelativeLayout root. inflate creates the views and
 * passes the root to bind, which looks up the five children by ID in order. If any is absent, bind
 * throws a NullPointerException with that ID's name. Otherwise it returns a binding whose
 * references never change afterwards.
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
public final class ItemRedpacketCustomMessageBinding implements ViewBinding {
    /**
     * bind casts the root it receives to RelativeLayout, so another root type fails with
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRedPacketFlag;

    /**
     * Found by an ID lookup under the root, so it is a separate reference from rootView.
     */
    @NonNull
    public final RelativeLayout rlRedPacketCustomMessage;

    @NonNull
    public final TextView tvErrorLayout;

    @NonNull
    public final TextView tvRedPacketState;

    @NonNull
    public final TextView tvRedPacketTitle;

    private ItemRedpacketCustomMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivRedPacketFlag, @NonNull RelativeLayout rlRedPacketCustomMessage,
            @NonNull TextView tvErrorLayout, @NonNull TextView tvRedPacketState,
            @NonNull TextView tvRedPacketTitle) {
        this.rootView = rootView;
        this.ivRedPacketFlag = ivRedPacketFlag;
        this.rlRedPacketCustomMessage = rlRedPacketCustomMessage;
        this.tvErrorLayout = tvErrorLayout;
        this.tvRedPacketState = tvRedPacketState;
        this.tvRedPacketTitle = tvRedPacketTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRedpacketCustomMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRedpacketCustomMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as this layout's root; when attachToParent is true the
        // parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_redpacket_custom_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRedpacketCustomMessageBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id set to the failing ID, so the throw below reports the
        // right view.
        missingId: {
            id = R.id.iv_red_packet_flag;
            ImageView ivRedPacketFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivRedPacketFlag == null) {
                break missingId;
            }

            id = R.id.rl_red_packet_custom_message;
            RelativeLayout rlRedPacketCustomMessage = ViewBindings.findChildViewById(rootView, id);
            if (rlRedPacketCustomMessage == null) {
                break missingId;
            }

            id = R.id.tv_error_layout;
            TextView tvErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorLayout == null) {
                break missingId;
            }

            id = R.id.tv_red_packet_state;
            TextView tvRedPacketState = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPacketState == null) {
                break missingId;
            }

            // Final check; the title view is only looked for when the four lookups before it
            // succeeded.
            id = R.id.tv_red_packet_title;
            TextView tvRedPacketTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRedPacketTitle == null) {
                break missingId;
            }

            // Only reached when all five children were found.
            return new ItemRedpacketCustomMessageBinding((RelativeLayout) rootView, ivRedPacketFlag,
                    rlRedPacketCustomMessage, tvErrorLayout, tvRedPacketState, tvRedPacketTitle);
        }
        // getResourceName converts the numeric ID to its resource name so the error identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
