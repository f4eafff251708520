// Stand-in for the Tencent IM SDK's V2TIMGroupMemberInfoResult (one page of a group's members).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupMemberInfoResult {
    List<V2TIMGroupMemberFullInfo> memberInfoList;

    public List<V2TIMGroupMemberFullInfo> getMemberInfoList() {
        return memberInfoList;
    }

    /** 0: no further page. */
    public long getNextSeq() {
        return 0;
    }
}
