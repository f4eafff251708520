/*
 * Declares the Retrofit HTTP contract for the chat backend: friend requests and deletion, friend
 * and private-contact public keys, secret-contact passwords, group administration, transfers, red
 * packets, wallet and pay password, blacklist, favorites, content checks, sharing and signatures.
 * A caller fills a MutableMap<String, Any> with request fields and passes it to one method.
 * Retrofit turns that map into the request body through the configured converter, or into query
 * parameters for the single GET. The returned Single emits the decoded response model or an error.
 * The interface holds no state and its methods are independent, so this layer requires no call
 * order.
 */
package com.im.sdk.base.network.timhttp.http.repository

import com.im.sdk.base.common.basemodel.AddFriendToGroupModel
import com.im.sdk.base.common.basemodel.GroupAcceptModel
import com.im.sdk.base.common.basemodel.NewFriendModel
import com.im.sdk.base.common.basemodel.RoomInfoModel
import com.im.sdk.base.common.basemodel.SearchSecretRoomModel
import com.im.sdk.base.common.basemodel.ShareModel
import com.im.sdk.base.network.http.CommonResponseBodyDTO
import com.im.sdk.base.network.timhttp.http.model.CreateGroupModel
import com.im.sdk.base.network.timhttp.http.model.FriendKeyModel
import com.im.sdk.base.network.timhttp.http.model.InviteModel
import com.im.sdk.base.network.timhttp.http.model.MyGroupInfoModel
import com.im.sdk.base.network.timhttp.http.model.RedPacketInfoModel
import com.im.sdk.base.network.timhttp.http.model.RedPacketRecordModel
import com.im.sdk.base.network.timhttp.http.model.SearchFriendModel
import com.im.sdk.base.network.timhttp.http.model.TransferInfoModel
import com.im.sdk.base.network.timhttp.http.model.TransferOrRedModel
import com.im.sdk.base.network.timhttp.http.model.WalletInfoModel

import io.reactivex.rxjava3.core.Single

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Paths resolve against the Retrofit base URL in three ways. Absolute URLs ignore the base URL
 * entirely. A relative path without a leading slash, such as "group/kick", is appended to the base
 * path, so a base path of /v1/ gives /v1/group/kick. A path with a leading slash, such as
 * "/group/agree" or "/user/checkContentIsLegal", replaces the base path and becomes /group/agree
 * on the same host. With an RxJava 3 call adapter such as Retrofit's, each Single is cold: the
 * HTTP call starts on subscription, and every new subscription sends the request again.
 */
interface RemoteIMRepository {
    //发送短信验证码
    @POST("user/send_code_yp")
    fun sendSmsCode(@Body param: MutableMap<String, Any>): Single<Any>

    //获取新朋友数据
    @POST("https://api.imservice.example/api/FriendsApi/getNewFriendsList")
    fun doGetNewFriendData(@Body map: MutableMap<String, Any>): Single<ArrayList<NewFriendModel>>

    //群验证
    @POST("https://api.imservice.example/api/Group/addGroupRequesterList")
    fun doGroupAccept(@Body map: MutableMap<String, Any>): Single<ArrayList<GroupAcceptModel>>

    //搜索好友
    @POST("https://api.imservice.example/api/UserApi/searchFriend")
    fun doSearchFriend(@Body param: MutableMap<String, Any>): Single<SearchFriendModel>

    //同意拒绝加群
    @POST("/group/agree")
    fun doGroupAcceptAgreeOrRefuse(@Body ntity: MutableMap<String, Any>): Single<Any>

    //设置聊天保存天数
    @POST("https://api.imservice.example/api/FriendsApi/setFriendShipDay")
    fun doSetSaveTime(@Body map: MutableMap<String, Any>): Single<Any>

    //获取好友公钥
    @POST("https://api.imservice.example/api/FriendsApi/getFriendKey")
    fun doGetSingFriendKey(@Body map: MutableMap<String, Any>): Single<FriendKeyModel>

    //获取密友公钥
    @POST("https://api.imservice.example/api/group/searchFriendkey")
    fun doGetFriendKey(@Body map: MutableMap<String, Any>): Single<FriendKeyModel>

    //新建密友
    @POST("https://api.imservice.example/api/UserApi/addSecret")
    fun doCreateRoom(@Body map: MutableMap<String, Any>): Single<Any>

    //移除密友
    @POST("https://api.imservice.example/api/UserApi/moveBackroom")
    fun doDeleteSecretRoom(@Body map: MutableMap<String, Any>): Single<Any>

    //搜索密友
    @POST("https://api.imservice.example/api/UserApi/openSecret")
    fun doSearchRoom(@Body map: MutableMap<String, Any>): Single<SearchSecretRoomModel>

    //编辑密友
    @POST("https://api.imservice.example/api/UserApi/editSecret")
    fun doChangeRoomPwd(@Body map: MutableMap<String, Any>): Single<Any>

    //删除密友
    @POST("https://api.imservice.example/api/UserApi/delSecret")
    fun doDeleteRoomPwd(@Body map: MutableMap<String, Any>): Single<Any>

    //判断用户是否是密友
    @POST("https://api.imservice.example/api/UserApi/isSecret")
    fun doRoomUserInfo(@Body map: MutableMap<String, Any>): Single<RoomInfoModel>

    //转账
    @POST("https://api.imservice.example/api/UserApi/transferAccounts")
    fun sendTransfer(@Body map: MutableMap<String, Any>): Single<TransferOrRedModel>

    //发红包
    @POST("https://api.imservice.example/api/GiftApi/give_gift")
    fun sendRedPacket(@Body map: MutableMap<String, Any>): Single<TransferOrRedModel>

    //查看转账详情
    @POST("https://api.imservice.example/api/UserApi/transferDetail")
    fun getTransferInfo(@Body map: MutableMap<String, Any>): Single<TransferInfoModel>

    //接收转账
    @POST("https://api.imservice.example/api/UserApi/receiveTransfer")
    fun doTransferReceive(@Body map: MutableMap<String, Any>): Single<Any>

    //设置支付密码
    @POST("https://api.imservice.example/api/UserApi/editPayPwd")
    fun setPayPassWord(@Body map: MutableMap<String, Any>): Single<CommonResponseBodyDTO>

    //获取支付密码状态
    @GET("https://api.imservice.example/api/UserApi/PayPwdStatus")
    fun getPayPassWordStatus(@QueryMap params: MutableMap<String, Any>): Single<Any>

    //获取红包领取信息
    @POST("https://api.imservice.example/api/GiftApi/gift_childlist")
    fun getRedPackInfo(@Body map: MutableMap<String, Any>): Single<RedPacketInfoModel>

    //打开红包
    @POST("https://api.imservice.example/api/GiftApi/click_gift")
    fun openRedPacket(@Body map: MutableMap<String, Any>): Single<RedPacketInfoModel>

    //查看红包状态
    @POST("https://api.imservice.example/api/GiftApi/seeState")
    fun checkRedPacket(@Body map: MutableMap<String, Any>): Single<Any>

    //添加黑名单
    @POST("user/add_to_blacklist")
    fun doAddBlack(@Body map: MutableMap<String, Any>): Single<Any>

    //查看我的收藏
    @POST("https://api.imservice.example/api/UserApi/checkUserCollection")
    fun doCheckCollectMsg(@Body map: MutableMap<String, Any>): Single<Any>

    //删除群成员
    @POST("group/kick")
    fun doDeleteGroupMembers(@Body map: MutableMap<String, Any>): Single<Any>

    //邀请好友
    @POST("friendship/invite")
    fun doAddFriends(@Body param: MutableMap<String, Any>): Single<InviteModel>

    //添加好友同意
    @POST("friendship/agree")
    fun doAddFriendAgree(@Body param: MutableMap<String, Any>): Single<Any>

    //添加好友忽略
    @POST("friendship/ignore")
    fun doAddFriendIgnore(@Body param: MutableMap<String, Any>): Single<Any>

    //删除好友
    @POST("friendship/delete")
    fun doDeleteFriends(@Body map: MutableMap<String, Any>): Single<Any>

    //设置群聊天保存天数
    @POST("https://api.imservice.example/api/Group/setGroupMemberDay")
    fun doSetSaveGroupTime(@Body param: MutableMap<String, Any>): Single<Any>

    //获取群信息
    @POST("https://api.imservice.example/api/Group/getMemberInfo")
    fun getMyGroupInfo(@Body param: MutableMap<String, Any>): Single<MyGroupInfoModel>

    //修改群名称
    @POST("group/rename")
    fun doChangeGroupName(@Body param: MutableMap<String, Any>): Single<Any>

    //修改群头像
    @POST("group/set_portrait_uri")
    fun doChangeGroupAvatar(@Body param: MutableMap<String, Any>): Single<Any>

    //设置群公告
    @POST("group/set_bulletin")
    fun doChangeGroupNotice(@Body param: MutableMap<String, Any>): Single<Any>

    //禁言或解除禁言
    @POST("group/mute")
    fun doChangeGroupMemberMuteState(@Body param: MutableMap<String, Any>): Single<Any>

    //全员禁言或解除禁言
    @POST("group/mute_all")
    fun doChangeGroupMuteState(@Body param: MutableMap<String, Any>): Single<Any>

    //设置群管理员
    @POST("group/set_manager")
    fun doSetGroupManagers(@Body param: MutableMap<String, Any>): Single<Any>

    //撤销群管理员
    @POST("group/remove_manager")
    fun doCleanGroupManagers(@Body param: MutableMap<String, Any>): Single<Any>

    //隐藏群
    @POST("group/set_exposure")
    fun doChangeExposure(@Body param: MutableMap<String, Any>): Single<Any>

    //群保护可见
    @POST("group/set_member_protection")
    fun doChangeGroupProtectState(@Body param: MutableMap<String, Any>): Single<Any>

    //加群保护可见
    @POST("group/set_certification")
    fun doChangeAddGroupProtectState(@Body param: MutableMap<String, Any>): Single<Any>

    //创建群
    @POST("group/create")
    fun doCreateGroup(@Body param: MutableMap<String, Any>): Single<CreateGroupModel>

    //加群
    @POST("group/join")
    fun doAddGroup(@Body param: MutableMap<String, Any>): Single<Any>

    //邀请用户入群
    @POST("group/add")
    fun doAddGroupMembers(@Body param: MutableMap<String, Any>): Single<AddFriendToGroupModel>

    //退出群
    @POST("group/quit")
    fun doQuitGroup(@Body param: MutableMap<String, Any>): Single<Any>

    //解散群
    @POST("group/dismiss")
    fun doDeleteGroup(@Body param: MutableMap<String, Any>): Single<Any>

    //转让群主
    @POST("group/transfer")
    fun doTransferGroup(@Body param: MutableMap<String, Any>): Single<Any>

    //撤销群消息
    @POST("group/group_msg_recall")
    fun doRevokeGroupMsg(@Body param: MutableMap<String, Any>): Single<Any>

    //添加到收藏
    @POST("https://api.imservice.example/api/UserApi/addUserCollection")
    fun doCollectMsg(@Body map: MutableMap<String, Any>): Single<Any>

    //获取支付钱包信息
    @POST("https://api.imservice.example/api/UserApi/myWallet")
    fun getWalletInfo(@Body map: MutableMap<String, Any>): Single<WalletInfoModel>

    //黑名单移除
    @POST("user/remove_from_blacklist")
    fun doDeleteBlack(@Body map: MutableMap<String, Any>): Single<Any>

    //检查内容是否合法
    @POST("/user/checkContentIsLegal")
    fun doCheckContent(@Body map: MutableMap<String, Any>): Single<Any>

    //获取分享内容
    @POST("https://api.imservice.example/api/About/share")
    fun getShareContent(@Body map: MutableMap<String, Any>): Single<ShareModel>

    //设置个性签名
    @POST("user/set_signature")
    fun doSetSignature(@Body map: MutableMap<String, Any>): Single<Any>

    //获取自己领取的红包记录
    @POST("https://api.imservice.example/api/GiftApi/myGift")
    fun getRedPackRecord(@Body map: MutableMap<String, Any>): Single<RedPacketRecordModel>

    //获取用户是否在当前私密圈
    @POST("https://api.imservice.example/api/FriendsApi/isInUserSecret")
    fun doGetUserJoinSecret(@Body map: MutableMap<String, Any>): Single<SearchFriendModel>
}
