// Stand-in for TUIKit's SearchMoreMsgPresenter (tuisearch): searches one conversation's local
// messages. The app's fork adds the conversation's message key (privateKey, vipAra): the keywords
// come in encrypted the way messages are stored, and each hit's text is decrypted for display.
package com.tencent.qcloud.tuikit.tuisearch.presenter;

import android.text.TextUtils;

import com.im.sdk.base.utils.AesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageSearchParam;
import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMMessageSearchResultItem;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuisearch.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBean;
import com.tencent.qcloud.tuikit.tuisearch.ui.view.SearchMoreMsgAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchMoreMsgPresenter {
    private static final String TAG = "SearchMoreMsgPresenter";
    public static final int PAGE_SIZE = 10;
    private SearchMoreMsgAdapter adapter;

    public void setAdapter(SearchMoreMsgAdapter adapter) {
        this.adapter = adapter;
    }

    public ChatInfo generateChatInfo(SearchDataBean bean) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(bean.isGroup() ? ChatInfo.TYPE_GROUP : ChatInfo.TYPE_C2C);
        chatInfo.setId(bean.isGroup() ? bean.getGroupID() : bean.getUserID());
        chatInfo.setGroupType(bean.getGroupType());
        chatInfo.setChatName(bean.getTitle());
        chatInfo.setLocateMessage(bean.getLocateTimMessage());
        return chatInfo;
    }

    public void searchMessage(List<String> keywords, String conversationId, String privateKey, String vipAra,
                              int pageIndex, IUIKitCallback<List<SearchDataBean>> callback) {
        V2TIMMessageSearchParam param = new V2TIMMessageSearchParam();
        param.setConversationID(conversationId);
        param.setKeywordList(keywords);
        param.setPageSize(PAGE_SIZE);
        param.setPageIndex(pageIndex);
        V2TIMManager.getMessageManager().searchLocalMessages(param, new V2TIMValueCallback<V2TIMMessageSearchResult>() {
            @Override
            public void onSuccess(V2TIMMessageSearchResult result) {
                List<SearchDataBean> list = new ArrayList<>();
                for (V2TIMMessage m : messages(result)) {
                    SearchDataBean bean = new SearchDataBean();
                    bean.setGroup(!TextUtils.isEmpty(m.getGroupID()));
                    bean.setGroupID(m.getGroupID());
                    bean.setUserID(m.getUserID());
                    bean.setTitle(TextUtils.isEmpty(m.getNickName()) ? m.getSender() : m.getNickName());
                    bean.setIconPath(m.getFaceUrl());
                    bean.setSubTitle(text(m, privateKey, vipAra));
                    bean.setLocateTimMessage(m);
                    list.add(bean);
                }
                if (adapter != null) {
                    adapter.setDataSource(list, pageIndex, result.getTotalCount());
                }
                if (callback != null) callback.onSuccess(list);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(TAG, code, desc);
            }
        });
    }

    private static String text(V2TIMMessage m, String privateKey, String vipAra) {
        if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_FILE) return m.getFileElem().getFileName();
        if (m.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) return "";
        String text = m.getTextElem().getText();
        if (TextUtils.isEmpty(privateKey) || TextUtils.isEmpty(vipAra) || TextUtils.isEmpty(text)) return text;
        String plain = AesUtils.INSTANCE.aesMsgDecrypt(text, privateKey, vipAra);
        return TextUtils.isEmpty(plain) ? text : plain;
    }

    public void searchMediaMessage(String conversationId, int pageIndex, IUIKitCallback<List<V2TIMMessage>> callback) {
        searchByType(conversationId, pageIndex, Arrays.asList(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO), callback);
    }

    public void searchFileMessage(String conversationId, int pageIndex, IUIKitCallback<List<V2TIMMessage>> callback) {
        searchByType(conversationId, pageIndex, Arrays.asList(V2TIMMessage.V2TIM_ELEM_TYPE_FILE), callback);
    }

    private void searchByType(String conversationId, int pageIndex, List<Integer> types, IUIKitCallback<List<V2TIMMessage>> callback) {
        V2TIMMessageSearchParam param = new V2TIMMessageSearchParam();
        param.setConversationID(conversationId);
        param.setMessageTypeList(types);
        param.setPageIndex(pageIndex);
        V2TIMManager.getMessageManager().searchLocalMessages(param, new V2TIMValueCallback<V2TIMMessageSearchResult>() {
            @Override
            public void onSuccess(V2TIMMessageSearchResult result) {
                if (callback != null) callback.onSuccess(messages(result));
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(TAG, code, desc);
            }
        });
    }

    private static List<V2TIMMessage> messages(V2TIMMessageSearchResult result) {
        List<V2TIMMessage> list = new ArrayList<>();
        if (result.getMessageSearchResultItems() != null) {
            for (V2TIMMessageSearchResultItem item : result.getMessageSearchResultItems()) {
                list.addAll(item.getMessageList());
            }
        }
        return list;
    }
}
