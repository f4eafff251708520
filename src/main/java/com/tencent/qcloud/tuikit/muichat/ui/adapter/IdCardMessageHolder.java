/*
 * Renders a contact-card chat message. On each bind it passes the custom element's payload through
 * AesUtils.customGetNewData and stores the result back in place. It then parses that text as
 * IdCardMessage JSON and either shows the avatar and name or swaps in an error view. Tapping a
 * valid card opens FriendInfoActivity through TUICore with the card's tencentId and friendKey.
 * Views are looked up once in the constructor and reused across binds, so each path that handles
 * an IdCardMessageBean sets the visibility of both llIdCard and tvError.
 */
package com.tencent.qcloud.tuikit.muichat.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.im.sdk.base.utils.AesUtils;
import com.im.sdk.base.utils.GlideUtils;
import com.im.sdk.base.widget.OnIntervalClickListener;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.muichat.model.IdCardMessage;
import com.tencent.qcloud.tuikit.muichat.model.IdCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

/**
 * 名片消息
 */
public class IdCardMessageHolder extends MessageContentHolder {
    private ImageView ivAvatar;
    private TextView tvName;
    private LinearLayout llIdCard;
    private TextView tvError;

    public IdCardMessageHolder(View itemView) {
        super(itemView);
        ivAvatar = itemView.findViewById(R.id.iv_avatar);
        tvName = itemView.findViewById(R.id.tv_name);
        llIdCard = itemView.findViewById(R.id.ll_id_card);
        tvError = itemView.findViewById(R.id.tv_error_layout);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_message_idcard;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, final int position) {
        // The bubble background and padding are cleared before any content check, so the error
        // view also shows without the standard bubble styling.
        msgArea.setBackgroundResource(R.drawable.bg_trans);
        msgArea.setPadding(0, 0, 0, 0);

        // Messages of any other bean type leave the views exactly as the previous bind left them.
        if (msg instanceof IdCardMessageBean) {
            // The converted text overwrites the stored bytes, so the message object now holds the
            // converted payload. A null payload is replaced with an empty byte array, which the
            // check below sends to the error view.
            if (msg.getV2TIMMessage().getCustomElem().getData() != null) {
               msg.getV2TIMMessage().getCustomElem().setData(AesUtils.INSTANCE.customGetNewData(new String(msg.getV2TIMMessage().getCustomElem().getData())).getBytes());
            } else {
               msg.getV2TIMMessage().getCustomElem().setData("".getBytes());
            }
            if (msg.getV2TIMMessage().getCustomElem().getData() == null || TextUtils.isEmpty(new String(msg.getV2TIMMessage().getCustomElem().getData()))) {
                llIdCard.setVisibility(View.GONE);
                tvError.setVisibility(View.VISIBLE);
                return;
            }
            IdCardMessage parsed;
            try {
                // Malformed JSON throws JsonParseException or a subclass such as
                // JsonSyntaxException, and is then treated the same as a missing card.
                parsed = new Gson().fromJson(new String(msg.getV2TIMMessage().getCustomElem().getData()), IdCardMessage.class);
            } catch (JsonParseException e) {
                parsed = null;
            }
            IdCardMessage idCardMessage = parsed;
            // A card needs a non-empty faceUrl, userName and tencentId. If any is null or empty,
            // the error view replaces the card. friendKey is not checked, so it may reach the
            // click handler as null.
            if (idCardMessage == null
                    || TextUtils.isEmpty(idCardMessage.faceUrl)
                    || TextUtils.isEmpty(idCardMessage.userName)
                    || TextUtils.isEmpty(idCardMessage.userName)
                    || TextUtils.isEmpty(idCardMessage.tencentId)) {
                llIdCard.setVisibility(View.GONE);
                tvError.setVisibility(View.VISIBLE);
                return;
            }

            llIdCard.setVisibility(View.VISIBLE);
            tvError.setVisibility(View.GONE);
            GlideUtils.loadAvatarImg(ivAvatar, idCardMessage.faceUrl, 10);
            tvName.setText(idCardMessage.userName);
            // The listener captures the idCardMessage from this bind, and a new listener is
            // installed on each successful bind.
            msgContentFrame.setOnClickListener(new OnIntervalClickListener() {
                @Override
                public void doClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("chatId", idCardMessage.tencentId);
                    bundle.putString("userFriendKey", idCardMessage.friendKey);
                    TUICore.startActivity("FriendInfoActivity", bundle);
                }
            });
        }
    }
}
