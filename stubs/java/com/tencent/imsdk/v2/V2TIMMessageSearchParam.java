// Stand-in for the Tencent IM SDK's V2TIMMessageSearchParam (local message search filter and paging).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageSearchParam {
    String conversationID;
    List<String> keywordList;
    List<Integer> messageTypeList;
    long searchTimePosition;
    long searchTimePeriod;
    int pageSize = 100;
    int pageIndex;

    public void setConversationID(String conversationID) {
        this.conversationID = conversationID;
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    public void setMessageTypeList(List<Integer> messageTypeList) {
        this.messageTypeList = messageTypeList;
    }

    /** Messages at or before this time (seconds); 0 means now. */
    public void setSearchTimePosition(long searchTimePosition) {
        this.searchTimePosition = searchTimePosition;
    }

    /** Seconds back from the position; 0 means no limit. */
    public void setSearchTimePeriod(long searchTimePeriod) {
        this.searchTimePeriod = searchTimePeriod;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
