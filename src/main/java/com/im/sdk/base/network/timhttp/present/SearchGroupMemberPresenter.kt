/*
 * Searches one group's members by keyword through the Tencent IM SDK and answers the view only
 * through onResponseSearchGroupMemberSuccess. Empty input, a search with no hits and an SDK error
 * all produce an empty list, while hits come from the result map entry for the searched group.
 */
package com.im.sdk.base.network.timhttp.present

import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.network.timhttp.contract.SearchGroupMemberContract
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberSearchParam
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * 搜索群成员
 */
class SearchGroupMemberPresenter : BasePresenter<SearchGroupMemberContract.MvpView>(),
    SearchGroupMemberContract.Presenter {
    override fun doRequestSearchGroupMember(groupId: String, content: String) {
        // An empty keyword skips the SDK and clears the results at once; a string of spaces is not
        // empty and still goes to the SDK.
        if (content.isEmpty()) {
            mRootView.onResponseSearchGroupMemberSuccess(ArrayList())
            return
        }
        val param = V2TIMGroupMemberSearchParam()
        param.setKeywordList(listOf(content))
        param.setGroupIDList(listOf(groupId))
        // The search matches nickname, name card and remark but not the user id, so typing an
        // exact id finds nobody unless the id also appears in one of those fields.
        param.isSearchMemberUserID = false
        param.isSearchMemberNickName = true
        param.isSearchMemberNameCard = true
        param.isSearchMemberRemark = true
        V2TIMManager.getGroupManager().searchGroupMembers(param,
            object : V2TIMValueCallback<HashMap<String, List<V2TIMGroupMemberFullInfo>>> {
                override fun onSuccess(v2TIMGroupMemberInfoMap: HashMap<String, List<V2TIMGroupMemberFullInfo>>?) {
                    // The SDK keys results by group id; only the entry for groupId is read, since
                    // only that one group was searched.
                    if (v2TIMGroupMemberInfoMap != null && !v2TIMGroupMemberInfoMap.isEmpty()) {
                        mRootView.onResponseSearchGroupMemberSuccess(
                            v2TIMGroupMemberInfoMap[groupId] as ArrayList<V2TIMGroupMemberFullInfo>
                        )
                    } else {
                        mRootView.onResponseSearchGroupMemberSuccess(ArrayList<V2TIMGroupMemberFullInfo>())
                    }
                }

                // Errors are reported as an empty result, so the view sees a failure the same way
                // as a search with no matches.
                override fun onError(code: Int, desc: String) {
                    mRootView.onResponseSearchGroupMemberSuccess(ArrayList<V2TIMGroupMemberFullInfo>())
                }
            })
    }
}
