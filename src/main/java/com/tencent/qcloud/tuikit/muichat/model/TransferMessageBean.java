/*
 * Parses a custom IM message's JSON into a TransferMessage and keeps its text, or a localized
 * unsupported-message string, as the extra. onGetDisplayString builds a fixed bracketed label plus
 * the remark. getText returns the parsed text or the extra, and getDes returns the remark.
 */
package com.tencent.qcloud.tuikit.muichat.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class TransferMessageBean extends TUIMessageBean {
    private TransferMessage transferMessage;

    @Override
    public String onGetDisplayString() {
        // remark has no default, so a payload without it, or an unparsed message, gives the bare
        // label. For example, {"remark":"rent"} gives the label followed by rent.
        if (transferMessage != null && transferMessage.remark != null) {
            return "[转账]" + transferMessage.remark;
        }
        return "[转账]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String payload = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(payload)) {
            try {
                transferMessage = new Gson().fromJson(payload, TransferMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }

        if (transferMessage != null) {
            setExtra(transferMessage.text);
        } else {
            String text = TUIChatService.getAppContext().getString(R.string.no_support_msg);
            setExtra(text);
        }
    }

    public String getText() {
        if (transferMessage != null) {
            return transferMessage.text;
        }
        return getExtra();
    }

    public String getDes() {
        if (transferMessage != null) {
            // This can be null when the JSON omitted remark, whereas the unparsed case returns an
            // empty string.
            return transferMessage.remark;
        }
        return "";
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }
}
