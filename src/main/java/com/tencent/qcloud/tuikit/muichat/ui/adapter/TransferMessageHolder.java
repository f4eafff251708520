/*
 * Shows a money-transfer custom message inside the chat bubble. On each bind, layoutVariableViews
 * decrypts the custom element's payload with AesUtils, stores the result back into the message,
 * parses it as JSON into a TransferMessage and validates it. A payload that is empty, unparsable,
 * lacks a transfer or target id, or carries a non-numeric or non-positive amount hides the
 * transfer card, shows the error view and turns clicks off. A valid payload fills the amount and
 * description, then styles the card and the status label by its transferState string.
 */
package com.tencent.qcloud.tuikit.muichat.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.im.sdk.base.utils.AesUtils;
import com.im.sdk.base.utils.DataUtils;
import com.im.sdk.base.utils.ViewUtils;
import com.tencent.qcloud.tuikit.muichat.model.TransferMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

public class TransferMessageHolder extends MessageContentHolder {
    public static final String TAG = "TransferMessageHolder";

    private TextView tvTransferMoney, tvTransferDes, tvTransferState;
    private View rlParent;
    private TextView tvError;

    private RelativeLayout rlTransfer;

    /**
     * Looks up each view once by ID in itemView, so every bind reuses the same references.
     */
    public TransferMessageHolder(View itemView) {
        super(itemView);
        tvTransferMoney = itemView.findViewById(R.id.tv_transfer_money);
        tvTransferDes = itemView.findViewById(R.id.tv_transfer_des);
        tvTransferState = itemView.findViewById(R.id.tv_transfer_status);
        rlParent = itemView.findViewById(R.id.rl_transfer_custom_message);
        tvError = itemView.findViewById(R.id.tv_error_layout);
        rlTransfer = itemView.findViewById(R.id.rl_transfer);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_transfer_custom_message;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Swaps the bubble background and zeroes its padding so the transfer card, not the usual
        // bubble, forms the visible shape.
        msgArea.setBackgroundResource(R.drawable.bg_trans);
        msgArea.setPadding(0, 0, 0, 0);
        if (msg.getV2TIMMessage().getCustomElem().getData() != null) {
            // Replace the encrypted payload with its decrypted form
            msg.getV2TIMMessage().getCustomElem().setData(AesUtils.INSTANCE.customGetNewData(new String(msg.getV2TIMMessage().getCustomElem().getData())).getBytes());
        } else {
            // A null payload is stored as an empty array, which the emptiness check below sends to
            // the error view.
            msg.getV2TIMMessage().getCustomElem().setData("".getBytes());
        }
        msg.getSender();
        if (msg.getV2TIMMessage().getCustomElem().getData() == null || TextUtils.isEmpty(new String(msg.getV2TIMMessage().getCustomElem().getData()))) {
            msgContentFrame.setClickable(false);
            // Opacity goes back to 1.0 in case an earlier bind of this holder dimmed the card to
            // 0.8.
            ViewUtils.setAlphaAllView(rlParent, 1.0f);
            rlTransfer.setVisibility(View.GONE);
            tvError.setVisibility(View.VISIBLE);

            return;
        }
        TransferMessage transferMessage;
        try {
            // Gson throws JsonParseException or a subclass on malformed JSON; that case is mapped
            // to null so it takes the invalid path below.
            transferMessage = new Gson().fromJson(new String(msg.getV2TIMMessage().getCustomElem().getData()), TransferMessage.class);
        } catch (JsonParseException e) {
            transferMessage = null;
        }
        // The checks short-circuit in order, so parseDouble only sees strings that isDoubleOrFloat
        // accepted. An accepted amount such as "0" parses to 0.0 and still fails. The test is
        // written as !(x > 0), so NaN fails too.
        if (transferMessage == null
                || TextUtils.isEmpty(transferMessage.transferId)
                || TextUtils.isEmpty(transferMessage.targetId)
                || !DataUtils.isDoubleOrFloat(transferMessage.transferMoney)
                || !(Double.parseDouble(transferMessage.transferMoney) > 0)) {
            msgContentFrame.setClickable(false);
            ViewUtils.setAlphaAllView(rlParent, 1.0f);
            rlTransfer.setVisibility(View.GONE);
            tvError.setVisibility(View.VISIBLE);
        } else {
            // 转账布局可见
            rlTransfer.setVisibility(View.VISIBLE);
            tvError.setVisibility(View.GONE);

            // The amount string is shown as received after the yuan sign, so "12.50" becomes
            // ￥12.50; it is not reformatted.
            tvTransferMoney.setText(String.format("￥%s", transferMessage.transferMoney));
            tvTransferDes.setText(transferMessage.remark);
            // 0 待处理 （正常显示），其他状态半透明显示
            if ("0".equals(transferMessage.transferState)) {
                ViewUtils.setAlphaAllView(rlParent, 1.0f);
            } else {
                ViewUtils.setAlphaAllView(rlParent, 0.8f);
            }
            // Runs after the remark was set above. States 1 and 3 overwrite the description with a
            // fixed text and hide the label. State 2 keeps the remark and shows an expired label.
            // Unknown states keep the remark and hide the label.
            switch (transferMessage.transferState) {
                case "1":
                    tvTransferState.setVisibility(View.GONE);
                    // 转账状态:0未领取，1已收款,2已过期，3被接收
                    tvTransferState.setText("已收款");
                    tvTransferDes.setText("已收款");
                    break;
                case "2":
                    tvTransferState.setVisibility(View.VISIBLE);
                    tvTransferState.setText("转账已过期");
                    tvTransferDes.setText(transferMessage.remark);
                    break;
                case "3":
                    tvTransferState.setVisibility(View.GONE);
                    tvTransferState.setText("已被接收");
                    tvTransferDes.setText("已被接收");
                    break;
                case "0":
                    tvTransferState.setVisibility(View.VISIBLE);
                    // Pending keeps the label visible but with empty text.
                    tvTransferState.setText("");

                    // With no remark, the text depends on direction: the sender sees "you started
                    // a transfer" and the receiver sees "please collect".
                    if (!TextUtils.isEmpty(transferMessage.remark)) {
                        tvTransferDes.setText(transferMessage.remark);
                    } else {
                        if (msg.isSelf()) {
                            tvTransferDes.setText("你发起了一笔转账");
                        } else {
                            tvTransferDes.setText("请收款");
                        }
                    }
                    break;
                default:
                    tvTransferState.setVisibility(View.GONE);
                    tvTransferDes.setText(transferMessage.remark);
                    break;
            }
            // Returning false leaves long presses unconsumed by this listener.
            msgContentFrame.setOnLongClickListener(v -> false);
            // Only a valid transfer leaves the content frame clickable; both error paths set it
            // false.
            msgContentFrame.setClickable(true);
        }
    }

}
