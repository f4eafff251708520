// Stand-in for TUIKit's CustomLinkReplyQuoteBean (tuichat): the quote of a custom message.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

public class CustomLinkReplyQuoteBean extends TUIReplyQuoteBean {
}
