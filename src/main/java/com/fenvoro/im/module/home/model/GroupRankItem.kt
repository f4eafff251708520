package com.fenvoro.im.module.home.model

import com.google.gson.annotations.SerializedName
import com.im.sdk.base.common.MyLocalUserRepository

data class GroupRankItem(
    val id: String,
    val name: String,
    @SerializedName("group_emchat_id") val groupEmChatId: String,
    @SerializedName("group_account") val groupAccount: String,
    @SerializedName("membercount") val memberCount: Int,
    val portraituri: String,
    var joinStatus: Int
) {

    var joinStatusValue : Int = 0
        get() {
            // Secret-room groups report 4 and secret groups 3; otherwise the plain join status
            var status = joinStatus
            if(MyLocalUserRepository.instance.isSecretGroup(groupEmChatId)){
                status = 3
            }
            // This check runs after the secret-group test, so a group that matches both reports 4.
            if(MyLocalUserRepository.instance.isSecretRoomGroup(groupEmChatId)){
                status = 4
            }
            return status
        }
        // A join or re-add updates the status the getter reads.
        set(value) { field = value; joinStatus = value }
}
