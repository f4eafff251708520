/*
 * Turns the app's friend, group, wallet, red-packet, transfer, secret-room and message-collection
 * actions into request maps, sends them through the repository returned by
 * RepositoryFactory.remoteIMRepository(), and hands each result back as an RxJava Single. Each
 * method reads what it needs about the signed-in user (token, tencentId, id) from
 * MyLocalUserRepository and fills a fresh HashMap. Wallet, red-packet, transfer and some room
 * calls hide their real fields inside an AES-encrypted value stored under the single key
 * "encryptsign". Add and join requests also carry an MD5 "encrypt_key" built from a user id, a
 * fixed string and the target id. Most methods subscribe on the IO scheduler and observe on the
 * Android main thread, while several room and exposure calls skip the main-thread step.
 */
package com.im.sdk.base.network.timhttp.http.repository

import com.google.gson.Gson
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.common.basemodel.AddFriendToGroupModel
import com.im.sdk.base.common.basemodel.GroupAcceptModel
import com.im.sdk.base.common.basemodel.NewFriendModel
import com.im.sdk.base.common.basemodel.RoomInfoModel
import com.im.sdk.base.common.basemodel.SearchSecretRoomModel
import com.im.sdk.base.common.basemodel.ShareModel
import com.im.sdk.base.network.http.CommonResponseBodyDTO
import com.im.sdk.base.network.timhttp.http.RepositoryFactory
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
import com.im.sdk.base.network.timhttp.http.service.IIMService
import com.im.sdk.base.utils.AesUtils
import com.im.sdk.base.utils.MD5Util

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Has no fields and keeps no state between calls. Every method asks RepositoryFactory for the
 * remote repository at call time, and each request map is built when the method is called, not
 * when the returned Single is subscribed.
 */
class IMServiceImpl : IIMService {

    /**
     * Puts the account id in an inner map, encrypts that map with AesUtils and sends only the
     * encrypted value, so account_id never appears as a plain request field. Because of observeOn,
     * the model arrives on the main thread.
     */
    override fun getTransferInfo(accountId: String): Single<TransferInfoModel> {
        //加密请求参数
        val bodyMap = hashMapOf<String, Any>().apply {
            this["account_id"] = accountId
        }
        // The outer map holds only encryptsign; any key added here would travel beside the
        // encrypted payload as a plain field.
        val encryptedMap = hashMapOf<String, Any>().apply {
            this["encryptsign"] = AesUtils.encrypt(bodyMap)
        }
        return RepositoryFactory.remoteIMRepository().getTransferInfo(encryptedMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uses the same encrypt-then-wrap steps as getTransferInfo but posts to the receive endpoint,
     * and leaves the response untyped as Any.
     */
    override fun doTransferReceive(accountId: String): Single<Any> {
        //加密请求参数
        val bodyMap = hashMapOf<String, Any>().apply {
            this["account_id"] = accountId
        }
        val encryptedMap = hashMapOf<String, Any>().apply {
            this["encryptsign"] = AesUtils.encrypt(bodyMap)
        }
        return RepositoryFactory.remoteIMRepository().doTransferReceive(encryptedMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Builds a friend request for addId and sends only map to doAddFriends. getLoginInfo() and its
     * info are dereferenced with !!, so calling this while no login info is stored throws
     * NullPointerException before any request is made.
     */
    override fun doAddFriends(
        addId: String,
        message: String,
        remark: String,
        friendKey: String,
        type: Int
    ): Single<InviteModel> {

        val map = hashMapOf<String, Any>()

        val bodyMap = hashMapOf<String, Any>()

        // An empty message is replaced by a default greeting made of "我是" plus the user's
        // nickname, e.g. nickname "Lee" gives "我是Lee". A non-empty message is sent unchanged.
        val msgCopy = message.ifEmpty {
            "我是${MyLocalUserRepository.instance.getLoginInfo()!!.info!!.nickName}"
        }
        map["message"] = msgCopy
        map["friendId"] = addId
        // The phone field is filled from the login info's tencentId, not from a phone number;
        // doAgreeFriend, doIgnoreFriend and doDeleteFriend fill it the same way.
        map["phone"] = MyLocalUserRepository.instance.getLoginInfo()!!.tencentId
        map["friendkey"] = friendKey
        // remark is added only when it is non-empty, so an empty remark leaves the key out of the
        // request instead of sending an empty value.
        if (remark.isNotEmpty() && remark.length > 0) {
            map["remark"] = remark
        }
        // encrypt_key is the MD5 of the login id, the fixed add-friend string and addId joined
        // with no separator, e.g. id "7" and addId "9" hash "7", then the fixed text, then "9".
        // Changing any part or their order gives a different hash.
        val encrypt_key =
            MD5Util.md5Encode(MyLocalUserRepository.instance.getLoginInfo()!!.id + "<USER_ADD_SALT>" + addId)
        map["encrypt_key"] = encrypt_key
        // AddSource_type is always the integer 1 for this request.
        map["AddSource_type"] = 1
        if (type == 0) {
            bodyMap["friendId"] = addId
        } else {
            bodyMap["groupid"] = addId
        }

        return RepositoryFactory.remoteIMRepository().doAddFriends(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Accepts a pending friend request from addId, using the same friendId, phone and
     * AddSource_type fields as doAddFriends. It needs stored login info, which is read with !!.
     */
    override fun doAgreeFriend(addId: String): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["friendId"] = addId
        map["phone"] = MyLocalUserRepository.instance.getLoginInfo()!!.tencentId
        map["AddSource_type"] = 1
        return RepositoryFactory.remoteIMRepository().doAddFriendAgree(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same fields as doAgreeFriend minus AddSource_type, posted to the ignore endpoint; it also
     * needs stored login info.
     */
    override fun doIgnoreFriend(addId: String): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["friendId"] = addId
        map["phone"] = MyLocalUserRepository.instance.getLoginInfo()!!.tencentId
        return RepositoryFactory.remoteIMRepository().doAddFriendIgnore(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * isSecret is sent as an Int and isDel as a String, each passed through exactly as given. The
     * phone field again needs stored login info.
     */
    override fun doDeleteFriend(friendId: String, isSecret: Int, isDel: String): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["friendId"] = friendId
        map["phone"] = MyLocalUserRepository.instance.getLoginInfo()!!.tencentId
        map["is_secret"] = isSecret
        map["is_del"] = isDel
        return RepositoryFactory.remoteIMRepository().doDeleteFriends(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends the stored session token, encrypted under encryptsign, to fetch the wallet model.
     */
    override fun getWalletInfo(): Single<WalletInfoModel> {
        //加密请求参数
        val bodyMap = hashMapOf<String, Any>().apply {
            this["token"] = MyLocalUserRepository.instance.getToken()
        }
        val encryptedMap = hashMapOf<String, Any>().apply {
            this["encryptsign"] = AesUtils.encrypt(bodyMap)
        }
        return RepositoryFactory.remoteIMRepository().getWalletInfo(encryptedMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends an empty map, so the endpoint receives no fields from this method.
     */
    override fun getPayPassWordStatus(): Single<Any> {
        val map = hashMapOf<String, Any>()
        return RepositoryFactory.remoteIMRepository().getPayPassWordStatus(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Phone, SMS code and pay password go directly into the map without the encryptsign wrapping,
     * and the reply is the common response DTO rather than a typed model.
     */
    override fun setPayPassWord(
        phone: String,
        smsCode: String,
        payPassWord: String
    ): Single<CommonResponseBodyDTO> {
        val map = hashMapOf<String, Any>()
        map["mobile"] = phone
        map["sms_code"] = smsCode
        map["pay_pwd"] = payPassWord
        return RepositoryFactory.remoteIMRepository().setPayPassWord(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * region and phone are sent as given, with no formatting or checks done here.
     */
    override fun sendSmsCode(phone: String, region: String): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["region"] = region
        map["phone"] = phone
        return RepositoryFactory.remoteIMRepository().sendSmsCode(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends a red packet. quantity and money stay strings and are not parsed here; the token, pay
     * password, packet fields and target id are all encrypted together, and only encryptsign is
     * posted.
     */
    override fun sendRed(
        type: String,
        quantity: String,
        title: String,
        money: String,
        payPwd: String,
        targetId: String
    ): Single<TransferOrRedModel> {

        val args = hashMapOf<String, Any>()
        var params = hashMapOf<String, Any>()
        args["token"] = MyLocalUserRepository.instance.getToken()
        args["type"] = type
        args["quantity"] = quantity
        args["title"] = title
        args["money"] = money
        args["pay_pwd"] = payPwd
        // type "0" addresses one user through user_emchat_id; any other value, e.g. "1", puts
        // targetId under group_emchat_id. Exactly one of the two keys is present in each request.
        if (type == "0") {
            args["user_emchat_id"] = targetId
        } else {
            args["group_emchat_id"] = targetId
        }
        //加密请求参数
        params["encryptsign"] = AesUtils.encrypt(args)

        return RepositoryFactory.remoteIMRepository().sendRedPacket(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Checks a red packet by gift id alone, sent as a plain field with no token and no encryption.
     */
    override fun checkRedPacket(giftId: String): Single<Any> {

        val params = hashMapOf<String, Any>().apply {
            this["gift_id"] = giftId
        }

        return RepositoryFactory.remoteIMRepository().checkRedPacket(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Opens a red packet: the gift id and the session token are encrypted together, and only
     * encryptsign is sent.
     */
    override fun openGetRedPacket(giftId: String): Single<RedPacketInfoModel> {


        val args = hashMapOf<String, Any>()
        var params = hashMapOf<String, Any>()
        args["gift_id"] = giftId
        args["token"] = MyLocalUserRepository.instance.getToken()
        //加密请求参数
        params["encryptsign"] = AesUtils.encrypt(args)

        return RepositoryFactory.remoteIMRepository().openRedPacket(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Fetches one page of a red packet's details; page and gift id are encrypted together under
     * encryptsign.
     */
    override fun getRedPackInfo(pageIndex: Int, giftId: String): Single<RedPacketInfoModel> {

        val params = hashMapOf<String, Any>().apply {
            this["gift_id"] = giftId
            this["page"] = pageIndex
        }
        val encryptedMap = hashMapOf<String, Any>().apply {
            this["encryptsign"] = AesUtils.encrypt(params)
        }


        // The flatMap runs on each result before it is delivered. A null child list is replaced
        // with an empty list, and then a blank Child is always inserted at index 0.
        return RepositoryFactory.remoteIMRepository().getRedPackInfo(encryptedMap)
            .flatMap { result ->
                if (result.child == null) {
                    result.child = arrayListOf()
                }
                // For example, a page with 3 entries comes back with 4, the first one blank, and a
                // page with no list comes back with a single blank entry. This happens on every
                // page, so code reading child must treat position 0 as this padding item.
                result.child!!.add(0, RedPacketInfoModel.Child())
                Single.just(result)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Sends a transfer. money goes under user_balance and des under desc, and they are encrypted
     * together with the token and pay password; only encryptsign is posted.
     */
    override fun sendTransfer(
        targetId: String,
        money: String,
        des: String,
        payPassword: String
    ): Single<TransferOrRedModel> {

        val args = hashMapOf<String, Any>()
        var params = hashMapOf<String, Any>()
        args["token"] = MyLocalUserRepository.instance.getToken()
        args["receiver_user_id"] = targetId
        args["user_balance"] = money
        args["desc"] = des
        args["pay_pwd"] = payPassword
        //加密请求参数
        params["encryptsign"] = AesUtils.encrypt(args)

        return RepositoryFactory.remoteIMRepository().sendTransfer(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Asks for red-packet records filtered by type and month, sent as plain fields without
     * encryption.
     */
    override fun getRedPackRecordInfo(
        pageIndex: Int,
        type: String,
        time: String
    ): Single<RedPacketRecordModel> {
        val params = hashMapOf<String, Any>().apply {
            this["page"] = pageIndex
            this["type"] = type
            this["month"] = time
        }

        // Applies the same padding as getRedPackInfo: a null giftList becomes an empty list and
        // then gets a blank entry at index 0.
        return RepositoryFactory.remoteIMRepository().getRedPackRecord(params)
            .flatMap { result ->
                if (result.giftList == null) {
                    result.giftList = arrayListOf()
                }
                // For example, 5 records come back as 6 with the first one blank, and an empty or
                // null list comes back with one blank entry.
                result.giftList!!.add(0, RedPacketRecordModel.RedPacketChild())
                Single.just(result)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Looks up a user by the phone value, sent as a plain field.
     */
    override fun doSearchFriend(phone: String): Single<SearchFriendModel> {
        val map = hashMapOf<String, Any>()
        map["phone"] = phone
        return RepositoryFactory.remoteIMRepository().doSearchFriend(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Creates a group owned by userTencentId with the given name and members.
     */
    override fun doCreateGroup(
        userTencentId: String,
        name: String,
        memberIds: List<String>
    ): Single<CreateGroupModel> {
        val map = hashMapOf<String, Any>()
        map["user_tencentId"] = userTencentId
        map["name"] = name
        // memberIds is turned into one JSON array string with Gson, e.g. the list a, b becomes the
        // text ["a","b"]. The later group-member methods put the List itself into the map instead.
        val memberIdsJson = Gson().toJson(memberIds)
        map["memberIds"] = memberIdsJson
        return RepositoryFactory.remoteIMRepository().doCreateGroup(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun doDeleteGroup(groupId: String): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        return RepositoryFactory.remoteIMRepository().doDeleteGroup(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * tencentId comes from the caller, not from the stored login info, and isSecret is passed as
     * an Int.
     */
    override fun doQuitGroup(groupId: String, tencentId: String, isSecret: Int): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        map["tencentId"] = tencentId
        map["is_secret"] = isSecret
        return RepositoryFactory.remoteIMRepository().doQuitGroup(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Both user ids are passed exactly as given; no hashing or encoding is done here.
     */
    override fun doTransferGroup(
        groupId: String,
        transferUserId: String,
        encodedUserId: String
    ): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        map["transferUserId"] = transferUserId
        map["encodedUserId"] = encodedUserId
        return RepositoryFactory.remoteIMRepository().doTransferGroup(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * avatarUrl is sent under the portraitUri key.
     */
    override fun doChangeGroupAvatar(groupId: String, avatarUrl: String): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        map["portraitUri"] = avatarUrl
        return RepositoryFactory.remoteIMRepository().doChangeGroupAvatar(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun doChangeGroupName(groupId: String, groupName: String): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        map["groupName"] = groupName
        return RepositoryFactory.remoteIMRepository().doChangeGroupName(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Adds members to a group. The list goes into the map as-is, not as JSON text.
     */
    override fun doAddGroupMembers(
        groupId: String,
        memberList: MutableList<String>
    ): Single<AddFriendToGroupModel> {
        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        map["memberIds"] = memberList
        // The hash input here starts with getUserId(), not getLoginInfo()!!.id as in doAddFriends
        // and doAddGroup, followed by the fixed group-add string and groupId, with no separators.
        val encrypt_key =
            MD5Util.md5Encode(MyLocalUserRepository.instance.getUserId() + "<GROUP_ADD_SALT>" + groupId)
        map["encrypt_key"] = encrypt_key

        return RepositoryFactory.remoteIMRepository().doAddGroupMembers(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Removes members; the list is sent under memberIds as-is.
     */
    override fun doDeleteGroupMembers(
        groupId: String,
        memberList: MutableList<String>
    ): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        map["memberIds"] = memberList
        return RepositoryFactory.remoteIMRepository().doDeleteGroupMembers(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sets managers; managerList is sent under the memberIds key, the same key the member calls
     * use.
     */
    override fun doSetGroupManagers(
        groupId: String,
        managerList: MutableList<String>
    ): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        map["memberIds"] = managerList
        return RepositoryFactory.remoteIMRepository().doSetGroupManagers(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Clears managers using the same memberIds key and list form as doSetGroupManagers.
     */
    override fun doCleanGroupManagers(
        groupId: String,
        managerList: MutableList<String>
    ): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        map["memberIds"] = managerList
        return RepositoryFactory.remoteIMRepository().doCleanGroupManagers(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Fetches the given member's own info inside the group.
     */
    override fun getMyGroupInfo(groupId: String, memberId: String): Single<MyGroupInfoModel> {
        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        map["memberId"] = memberId
        return RepositoryFactory.remoteIMRepository().getMyGroupInfo(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * memberProtection is passed through as an Int flag to the protection endpoint.
     */
    override fun doChangeGroupProtectState(groupId: String, memberProtection: Int): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        map["memberProtection"] = memberProtection
        return RepositoryFactory.remoteIMRepository().doChangeGroupProtectState(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun doChangeGroupMuteState(groupId: String, muteStatus: Int): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        map["muteStatus"] = muteStatus
        return RepositoryFactory.remoteIMRepository().doChangeGroupMuteState(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Mutes the listed members. muteTime is sent as the Long received, with no conversion here.
     */
    override fun doChangeGroupMuteMemberState(
        groupId: String,
        memberIds: MutableList<String>,
        muteTime: Long
    ): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        map["memberIds"] = memberIds
        map["muteTime"] = muteTime
        return RepositoryFactory.remoteIMRepository().doChangeGroupMemberMuteState(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends the new notice text under content.
     */
    override fun doChangeGroupNotice(groupId: String, content: String): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        map["content"] = content
        return RepositoryFactory.remoteIMRepository().doChangeGroupNotice(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * userId is sent under the friendId key.
     */
    override fun doAddBlack(userId: String): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["friendId"] = userId
        return RepositoryFactory.remoteIMRepository().doAddBlack(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends AddSource_type as the string "1", whereas doAddFriends and doAgreeFriend send the
     * integer 1.
     */
    override fun doDeleteBlack(userId: String): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["friendId"] = userId
        map["AddSource_type"] = "1"
        return RepositoryFactory.remoteIMRepository().doDeleteBlack(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * The memberProtection value is sent under certiStatus to a separate endpoint from
     * doChangeGroupProtectState.
     */
    override fun doChangeAddGroupProtectState(groupId: String, memberProtection: Int): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        map["certiStatus"] = memberProtection
        return RepositoryFactory.remoteIMRepository().doChangeAddGroupProtectState(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Joins a group. The tencentId field and the hash both read login info with !!, so this throws
     * NullPointerException when none is stored.
     */
    override fun doAddGroup(groupId: String): Single<Any> {

        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        map["tencentId"] = MyLocalUserRepository.instance.getLoginInfo()!!.tencentId
        // encrypt_key is the MD5 of the login id, the fixed group-join string and groupId joined
        // with no separator.
        val encrypt_key =
            MD5Util.md5Encode(MyLocalUserRepository.instance.getLoginInfo()!!.id + "<GROUP_JOIN_SALT>" + groupId)
        map["encrypt_key"] = encrypt_key

        return RepositoryFactory.remoteIMRepository().doAddGroup(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * msgId is sent as a Long alongside groupId.
     */
    override fun doRevokeGroupMsg(groupId: String, msgId: Long): Single<Any> {

        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        map["msgId"] = msgId
        return RepositoryFactory.remoteIMRepository().doRevokeGroupMsg(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Returns the group's accept entries as an ArrayList of GroupAcceptModel.
     */
    override fun doGroupAccept(groupId: String): Single<ArrayList<GroupAcceptModel>> {
        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        return RepositoryFactory.remoteIMRepository().doGroupAccept(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * status is an Int passed through unchanged; the caller chooses its value.
     */
    override fun doGroupAcceptAgreeOrRefuse(
        groupId: String,
        receiverId: String,
        status: Int
    ): Single<Any> {

        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        map["receiverId"] = receiverId
        map["status"] = status
        return RepositoryFactory.remoteIMRepository().doGroupAcceptAgreeOrRefuse(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Fetches new-friend entries for memberId as an ArrayList.
     */
    override fun doNewFriendsData(memberId: String): Single<ArrayList<NewFriendModel>> {
        val map = hashMapOf<String, Any>()
        map["memberId"] = memberId
        return RepositoryFactory.remoteIMRepository().doGetNewFriendData(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Asks for a friend key for tencentId within groupId; doGetSingFriendKey is the variant that
     * takes no group.
     */
    override fun getFriendKye(tencentId: String, groupId: String): Single<FriendKeyModel> {

        val map = hashMapOf<String, Any>()
        map["tencentId"] = tencentId
        map["groupId"] = groupId
        return RepositoryFactory.remoteIMRepository().doGetFriendKey(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * There is no observeOn, so the result is not moved to the main thread; callers that touch
     * views must switch threads themselves. The user id is sent under the key tencent.
     */
    override fun doUserInfoRoom(userId: String): Single<RoomInfoModel> {

        val map = hashMapOf<String, Any>()
        map["tencent"] = userId
        return RepositoryFactory.remoteIMRepository().doRoomUserInfo(map)
            .subscribeOn(Schedulers.io())

    }

    /**
     * pwd, tencent and type are encrypted together and only encryptsign is sent. There is no
     * observeOn here either.
     */
    override fun doCreateRoom(pwd: String, tencent: String, type: Int): Single<Any> {

        val map = hashMapOf<String, Any>()
        val params = hashMapOf<String, Any>()
        map["pwd"] = pwd
        map["tencent"] = tencent
        map["type"] = type
        params["encryptsign"] = AesUtils.encrypt(map)
        return RepositoryFactory.remoteIMRepository().doCreateRoom(params)
            .subscribeOn(Schedulers.io())

    }

    /**
     * Sends the same encrypted fields as doCreateRoom to the change-password endpoint, without
     * observeOn.
     */
    override fun doChangeRoomPwd(pwd: String, tencent: String, type: Int): Single<Any> {
        val map = hashMapOf<String, Any>()
        val params = hashMapOf<String, Any>()
        map["pwd"] = pwd
        map["tencent"] = tencent
        map["type"] = type
        params["encryptsign"] = AesUtils.encrypt(map)
        return RepositoryFactory.remoteIMRepository().doChangeRoomPwd(params)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sends tencent as a plain field, without encryption and without observeOn.
     */
    override fun doDeleteRoomPwd(tencent: String): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["tencent"] = tencent
        return RepositoryFactory.remoteIMRepository().doDeleteRoomPwd(map)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Only the password is encrypted under encryptsign; the result is not observed on the main
     * thread.
     */
    override fun doSearchRoom(pwd: String): Single<SearchSecretRoomModel> {
        val map = hashMapOf<String, Any>()
        val params = hashMapOf<String, Any>()
        map["pwd"] = pwd
        params["encryptsign"] = AesUtils.encrypt(map)
        return RepositoryFactory.remoteIMRepository().doSearchRoom(params)
            .subscribeOn(Schedulers.io())

    }

    /**
     * Sends exposure and groupId as plain fields, with no observeOn.
     */
    override fun doChangeGroupExposureState(groupId: String, exposure: Int): Single<Any> {

        val map = hashMapOf<String, Any>()
        map["exposure"] = exposure
        map["groupId"] = groupId
        return RepositoryFactory.remoteIMRepository().doChangeExposure(map)
            .subscribeOn(Schedulers.io())

    }

    /**
     * Fetches a friend key for tencentId alone, delivered on the main thread.
     */
    override fun doGetSingFriendKey(tencentId: String): Single<FriendKeyModel> {
        val map = hashMapOf<String, Any>()
        map["tencentId"] = tencentId
        return RepositoryFactory.remoteIMRepository().doGetSingFriendKey(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike the !! calls, this reads login info with ?. and falls back to an empty string. When
     * no login info is stored, selfTencentId is sent empty instead of the call throwing.
     */
    override fun getUserJoinSecret(accountId: String): Single<SearchFriendModel> {
        val map = hashMapOf<String, Any>()
        map["tencentId"] = accountId
        map["selfTencentId"] = MyLocalUserRepository.instance.getLoginInfo()?.tencentId ?: ""
        return RepositoryFactory.remoteIMRepository().doGetUserJoinSecret(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Sends an empty map to fetch the share content model.
     */
    override fun getShareData(): Single<ShareModel> {
        val map = hashMapOf<String, Any>()
        return RepositoryFactory.remoteIMRepository().getShareContent(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun doSetSignature(signature: String): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["signature"] = signature
        return RepositoryFactory.remoteIMRepository().doSetSignature(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * content is sent under value together with the type code.
     */
    override fun doCheckContentIsLegal(type: Int, content: String): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["type"] = type
        map["value"] = content
        return RepositoryFactory.remoteIMRepository().doCheckContent(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The whole chooseItem list is sent under the tencent key, together with type.
     */
    override fun doDeleteSecretRoom(chooseItem: MutableList<String>, type: Int): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["tencent"] = chooseItem
        map["type"] = type
        return RepositoryFactory.remoteIMRepository().doDeleteSecretRoom(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * All six fields are plain; file_size stays a String and is not parsed here.
     */
    override fun doCollectMsg(
        uuid: String,
        type: Int,
        content: String,
        file_size: String,
        source: String,
        file_name: String
    ): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["uuid"] = uuid
        map["type"] = type
        map["content"] = content
        map["file_size"] = file_size
        map["source"] = source
        map["file_name"] = file_name

        return RepositoryFactory.remoteIMRepository().doCollectMsg(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * saveDay is sent as an Int under save_day for a single friend.
     */
    override fun doSetSaveTime(friendId: String, saveDay: Int): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["friendId"] = friendId
        map["save_day"] = saveDay
        return RepositoryFactory.remoteIMRepository().doSetSaveTime(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same save_day field as doSetSaveTime, keyed by groupId.
     */
    override fun doSetSaveGroupTime(groupId: String, saveDay: Int): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["groupId"] = groupId
        map["save_day"] = saveDay
        return RepositoryFactory.remoteIMRepository().doSetSaveGroupTime(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends uuid and type, the same keys doCollectMsg uses for a message.
     */
    override fun doCheckCollectMsg(
        uuid: String,
        type: Int
    ): Single<Any> {
        val map = hashMapOf<String, Any>()
        map["uuid"] = uuid
        map["type"] = type
        return RepositoryFactory.remoteIMRepository().doCheckCollectMsg(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
