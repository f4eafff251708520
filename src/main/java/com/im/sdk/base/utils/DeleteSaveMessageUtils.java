/*
 * Removes one conversation's locally stored messages that a local search finds at the given time
 * position, then reports back through one callback. deleteMessage searches through the IM SDK's
 * message manager and deletes the messages of the first result item. onDeleteMessage is called
 * once on every path: retention off, nothing found, or the search or delete succeeding or failing.
 * Callers can therefore chain follow-up work on it, but they cannot tell the outcomes apart.
 */
package com.im.sdk.base.utils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageSearchParam;
import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMMessageSearchResultItem;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息删除
 */

public class DeleteSaveMessageUtils {


    /**
     * 删除过期的数据
     */
    public static void deleteMessage(int maxSaveDay, long saveMsgStartTime,String conversationID, onDeleteMessageListener listener) {//天

        // A maxSaveDay of 0 skips the search but still notifies the listener, so the caller's
        // follow-up work still runs.
        if (maxSaveDay==0){
            if (listener != null) {
                listener.onDeleteMessage();
            }
            return;
        }


        V2TIMMessageSearchParam param = new V2TIMMessageSearchParam();
        // The search is limited to these eight element types, so messages of any other type are
        // not matched and not deleted by this method.
        List<Integer> list = new ArrayList<>();
        list.add(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        list.add(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        list.add(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        list.add(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND);
        list.add(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        list.add(V2TIMMessage.V2TIM_ELEM_TYPE_FILE);
        list.add(V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION);
        list.add(V2TIMMessage.V2TIM_ELEM_TYPE_MERGER);

        param.setPageSize(0);
        param.setPageIndex(1);
        param.setSearchTimePosition(saveMsgStartTime);//开始向前查询的时间，0：从当前时间开始搜索
        param.setSearchTimePeriod(0);//从startTime开始向前查询的时间段，单位秒
        param.setConversationID(conversationID);
        param.setMessageTypeList(list);

        V2TIMManager.getMessageManager().searchLocalMessages(param, new V2TIMValueCallback<V2TIMMessageSearchResult>() {
            @Override
            public void onSuccess(V2TIMMessageSearchResult v2TIMMessageSearchResult) {
                if (v2TIMMessageSearchResult == null || v2TIMMessageSearchResult.getMessageSearchResultItems() == null || v2TIMMessageSearchResult.getMessageSearchResultItems().size() <= 0) {
                    if (listener != null) {
                        listener.onDeleteMessage();
                    }
                    return;
                }

                // Only the first result item's message list is deleted.
                V2TIMMessageSearchResultItem item = v2TIMMessageSearchResult.getMessageSearchResultItems().get(0);

                //删除查到的消息
                V2TIMManager.getMessageManager().deleteMessages(item.getMessageList(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onDeleteMessage();
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        if (listener != null) {
                            listener.onDeleteMessage();
                        }
                    }
                });

            }

            @Override
            public void onError(int i, String s) {
                if (listener != null) {
                    listener.onDeleteMessage();
                }
            }
        });
    }


    /**
     * A single no-argument callback that signals the attempt has finished, with no success flag.
     */
    public interface onDeleteMessageListener {
        void onDeleteMessage();
    }


}
