// Stand-in for the Tencent IM SDK's V2TIMGroupMemberSearchParam (keywords and fields of a member search).
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * All four search fields start true, so a search matches user ID, nickname, remark and name card
 * until a caller turns one off.
 */
public class V2TIMGroupMemberSearchParam {
    List<String> keywordList;
    List<String> groupIDList;
    private boolean searchMemberUserID = true;
    private boolean searchMemberNickName = true;
    private boolean searchMemberRemark = true;
    private boolean searchMemberNameCard = true;

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    public void setGroupIDList(List<String> groupIDList) {
        this.groupIDList = groupIDList;
    }

    public boolean isSearchMemberUserID() {
        return searchMemberUserID;
    }

    public void setSearchMemberUserID(boolean v) {
        searchMemberUserID = v;
    }

    public boolean isSearchMemberNickName() {
        return searchMemberNickName;
    }

    public void setSearchMemberNickName(boolean v) {
        searchMemberNickName = v;
    }

    public boolean isSearchMemberRemark() {
        return searchMemberRemark;
    }

    public void setSearchMemberRemark(boolean v) {
        searchMemberRemark = v;
    }

    public boolean isSearchMemberNameCard() {
        return searchMemberNameCard;
    }

    public void setSearchMemberNameCard(boolean v) {
        searchMemberNameCard = v;
    }
}
