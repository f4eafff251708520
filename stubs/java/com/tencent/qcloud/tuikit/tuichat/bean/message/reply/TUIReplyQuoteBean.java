// Stand-in for TUIKit's TUIReplyQuoteBean (tuichat): the quoted part of a reply.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import java.io.Serializable;

public class TUIReplyQuoteBean implements Serializable {
}
