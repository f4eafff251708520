/*
 * Defines a typed service layer over the HTTP calls declared in RemoteIMRepository. Each method
 * takes named arguments, such as ids, amounts, passwords and flags, instead of a raw parameter
 * map. Its Single carries the same response type as its repository counterpart; for example,
 * sendRed yields TransferOrRedModel, as sendRedPacket does. Each subscription delivers one success
 * value or one error. Flags and modes travel as Int codes (type, isSecret, exposure, muteStatus,
 * memberProtection) whose meanings the interface does not define, while money amounts and payment
 * passwords pass as String.
 */
package com.im.sdk.base.network.timhttp.http.service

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

/**
 * Method names do not always match the repository. doAgreeFriend and doIgnoreFriend correspond to
 * doAddFriendAgree and doAddFriendIgnore, and getFriendKye corresponds to doGetFriendKey.
 * openGetRedPacket corresponds to openRedPacket, doChangeGroupExposureState to doChangeExposure,
 * and doCheckContentIsLegal to doCheckContent. Member lists are MutableList<String> everywhere
 * except doCreateGroup, which takes a read-only List, so callers can pass listOf(...) only there.
 */
interface IIMService {
    //添加好友
    fun doAddFriends(
        addId: String,
        message: String,
        remark: String,
        friendKey: String,
        type: Int
    ): Single<InviteModel>

    //添加好友同意
    fun doAgreeFriend(addId: String): Single<Any>

    //添加好友忽略
    fun doIgnoreFriend(addId: String): Single<Any>

    //删除好友/好友减为普通好友
    fun doDeleteFriend(friendId: String, isSecret: Int, isDel: String): Single<Any>

    /**
     * Corresponds to the repository's user/send_code_yp request, and phone and region are its only
     * inputs. setPayPassWord takes a phone and an smsCode alongside the new pay password. Unlike
     * most methods here, setPayPassWord returns a typed CommonResponseBodyDTO instead of Any.
     */
    fun sendSmsCode(phone: String, region: String): Single<Any>
    fun getPayPassWordStatus(): Single<Any>

    //设置支付密码
    fun setPayPassWord(
        phone: String,
        smsCode: String,
        payPassWord: String
    ): Single<CommonResponseBodyDTO>

    //获取支付钱包信息
    fun getWalletInfo(): Single<WalletInfoModel>

    //设置聊天保存时间
    fun doSetSaveTime(friendId: String, saveDay: Int): Single<Any>

    //获取新朋友数据
    fun doNewFriendsData(memberId: String): Single<ArrayList<NewFriendModel>>

    //群验证
    fun doGroupAccept(groupId: String): Single<ArrayList<GroupAcceptModel>>

    //同意忽略加群
    fun doGroupAcceptAgreeOrRefuse(groupId: String, receiverId: String, status: Int): Single<Any>

    //搜索好友
    fun doSearchFriend(phone: String): Single<SearchFriendModel>

    //获取群信息
    fun getMyGroupInfo(groupId: String, memberId: String): Single<MyGroupInfoModel>

    //修改群名称
    fun doChangeGroupName(groupId: String, groupName: String): Single<Any>

    //设置群聊天保存时间
    fun doSetSaveGroupTime(groupId: String, saveDay: Int): Single<Any>

    //修改群头像
    fun doChangeGroupAvatar(groupId: String, avatarUrl: String): Single<Any>

    //设置群公告
    fun doChangeGroupNotice(groupId: String, content: String): Single<Any>

    //禁言或解除禁言
    fun doChangeGroupMuteMemberState(
        groupId: String,
        memberIds: MutableList<String>,
        muteTime: Long
    ): Single<Any>

    //全员禁言或解除禁言
    fun doChangeGroupMuteState(groupId: String, muteStatus: Int): Single<Any>

    //设置群管理员
    fun doSetGroupManagers(groupId: String, managerList: MutableList<String>): Single<Any>

    //撤销群管理员
    fun doCleanGroupManagers(groupId: String, managerList: MutableList<String>): Single<Any>

    //隐藏群
    fun doChangeGroupExposureState(groupId: String, exposure: Int): Single<Any>

    //群保护可见
    fun doChangeGroupProtectState(groupId: String, memberProtection: Int): Single<Any>

    //加群保护可见
    fun doChangeAddGroupProtectState(groupId: String, memberProtection: Int): Single<Any>

    //创建群聊
    fun doCreateGroup(
        userTencentId: String,
        name: String,
        memberIds: List<String>
    ): Single<CreateGroupModel>

    //加群
    fun doAddGroup(groupId: String): Single<Any>

    //邀请用户入群
    fun doAddGroupMembers(
        groupId: String,
        memberList: MutableList<String>
    ): Single<AddFriendToGroupModel>

    //删除群成员
    fun doDeleteGroupMembers(groupId: String, memberList: MutableList<String>): Single<Any>

    //退出群
    fun doQuitGroup(groupId: String, tencentId: String, isSecret: Int): Single<Any>

    //解散群
    fun doDeleteGroup(groupId: String): Single<Any>

    //转让群主
    fun doTransferGroup(groupId: String, transferUserId: String, encodedUserId: String): Single<Any>

    //判断用户是否在密友
    fun doUserInfoRoom(userId: String): Single<RoomInfoModel>

    //社交密友新建
    fun doCreateRoom(
        pwd: String,
        tencent: String,
        type: Int
    ): Single<Any>

    //社交移除密友
    fun doDeleteSecretRoom(chooseItem: MutableList<String>, type: Int): Single<Any>

    //搜索密友
    fun doSearchRoom(pwd: String): Single<SearchSecretRoomModel>

    //编辑密友
    fun doChangeRoomPwd(pwd: String, tencent: String, type: Int): Single<Any>

    //删除密友
    fun doDeleteRoomPwd(tencent: String): Single<Any>

    //获取好友公钥
    fun doGetSingFriendKey(tencentId: String): Single<FriendKeyModel>

    //获取密友公钥
    fun getFriendKye(tencentId: String, groupId: String): Single<FriendKeyModel>

    //转账
    fun sendTransfer(
        targetId: String,
        money: String,
        des: String,
        payPassword: String
    ): Single<TransferOrRedModel>

    //发送红包
    fun sendRed(
        type: String,
        quantity: String,
        title: String,
        money: String,
        payPwd: String,
        targetId: String
    ): Single<TransferOrRedModel>

    //查看转账详情
    fun getTransferInfo(accountId: String): Single<TransferInfoModel>

    //接收转账
    fun doTransferReceive(accountId: String): Single<Any>

    //获取红包详情
    fun getRedPackInfo(pageIndex: Int, giftId: String): Single<RedPacketInfoModel>

    //查看红包
    fun checkRedPacket(giftId: String): Single<Any>

    //打开红包
    fun openGetRedPacket(giftId: String): Single<RedPacketInfoModel>

    //添加黑名单
    fun doAddBlack(userId: String): Single<Any>

    //添加收藏
    fun doCollectMsg(
        uuid: String,
        type: Int,
        content: String,
        file_size: String,
        source: String,
        file_name: String
    ): Single<Any>

    //查看收藏
    fun doCheckCollectMsg(uuid: String, type: Int): Single<Any>

    //黑名单移除
    fun doDeleteBlack(userId: String): Single<Any>

    //检查内容是否合法
    fun doCheckContentIsLegal(type: Int, content: String): Single<Any>

    //获取分享内容
    fun getShareData(): Single<ShareModel>

    //设置个性签名
    fun doSetSignature(signature: String): Single<Any>

    //获取自己领取的红包记录
    fun getRedPackRecordInfo(pageIndex: Int, type: String, time: String): Single<RedPacketRecordModel>

    //获取用户是否在当前私密圈
    fun getUserJoinSecret(accountId: String): Single<SearchFriendModel>

    //撤销群消息
    fun doRevokeGroupMsg(groupId: String, msgId: Long): Single<Any>
}
