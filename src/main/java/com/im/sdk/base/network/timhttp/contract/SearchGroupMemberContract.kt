/*
 * Declares a search of a group's members by groupId and text content, with matches delivered as an
 * ArrayList of Tencent IM V2TIMGroupMemberFullInfo records.
 */
package com.im.sdk.base.network.timhttp.contract

import com.im.sdk.base.mvp.IMvpView
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo

interface SearchGroupMemberContract {
    interface Presenter {
        fun doRequestSearchGroupMember(groupId: String, content: String)

    }

    interface MvpView : IMvpView {
        fun onResponseSearchGroupMemberSuccess(listData: ArrayList<V2TIMGroupMemberFullInfo>)
    }
}
