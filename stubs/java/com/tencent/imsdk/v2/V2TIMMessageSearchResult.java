// Stand-in for the Tencent IM SDK's V2TIMMessageSearchResult (result of a local message search).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageSearchResult {
    int totalCount;
    List<V2TIMMessageSearchResultItem> messageSearchResultItems;

    public int getTotalCount() {
        return totalCount;
    }

    public List<V2TIMMessageSearchResultItem> getMessageSearchResultItems() {
        return messageSearchResultItems;
    }
}
