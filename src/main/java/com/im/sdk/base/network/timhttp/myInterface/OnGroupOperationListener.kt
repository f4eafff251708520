/*
 * Callbacks for group actions keyed by group id or room password: record search and save, join
 * acceptance, deleting or quitting, and room changes.
 */
package com.im.sdk.base.network.timhttp.myInterface

interface OnGroupOperationListener {
    fun clickSearchChatRecord(groupId: String)
    fun loadGroupAcceptInfo(isCanManagerGroup:Boolean)
    fun clickDeleteGroup()
    fun clickQuitGroup()
    fun clickSaveChatRecord(groupId: String)
    fun clickCreateRoom(pwd: String)
    fun clickToGroupAccept(groupId: String)//同意加入
    fun clickDeleteRoom()
    fun clickChangeRoomPwd(pwd:String)

}
