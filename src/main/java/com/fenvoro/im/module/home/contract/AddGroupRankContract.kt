/*
 * Pairs the group-ranking presenter requests (a page of ranks, search by account, join, delete
 * secret room) with matching view callbacks; join and delete pass the row position through so the
 * view can update that row.
 */
package com.fenvoro.im.module.home.contract

import com.fenvoro.im.module.home.model.GroupRankItem
import com.im.sdk.base.mvp.IMvpView

interface AddGroupRankContract {
    interface Presenter {
        fun doRequestGroupRank(page: Int)
        fun doRequestSearchGroup(account: String)
        fun doRequestJoinGroup(groupId: String, position: Int)
        fun doRequestDeleteSecretRoom(type: Int, groupId: String, position: Int)
    }

    interface MvpView : IMvpView {
        fun onResponseGroupRank(list: List<GroupRankItem>?)
        fun onResponseSearchGroup(list: List<GroupRankItem>?)
        fun onResponseAccept(position: Int, joinStatus: Int)
        fun onResponseDeleteSecretRoom(type: Int, groupId: String, position: Int)
    }
}
