package com.im.sdk.base.common

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.im.sdk.base.common.basemodel.EventSecretRoomModel
import com.im.sdk.base.common.basemodel.LoginModel
import com.im.sdk.base.common.basemodel.SecretRoomListModel
import com.im.sdk.base.network.timhttp.http.model.MyAgreementModel
import com.im.sdk.base.utils.ConvertGson
import com.tencent.imsdk.v2.V2TIMMessage
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus

/**
 * Description : 用户信息
 */
class MyLocalUserRepository {
    private var mUserModel: LoginModel? = null
    fun saveLoinInfo(loginInfo: LoginModel) {
        mUserModel = loginInfo
        MMKVUtils.instance().putStringValue(
            BaseConstant.SP_ACCESS_TOKEN,
            loginInfo.token
        )
        MMKVUtils.instance()
            .putStringValue(BaseConstant.SP_USER_INFO, ConvertGson.toJson(loginInfo))
        MMKVUtils.instance().putStringValue(
            BaseConstant.SP_USER_ACCOUNTID,
            loginInfo.id
        )
    }

    fun getLoginInfo(): LoginModel? {
        if (mUserModel == null) {
            mUserModel = ConvertGson.fromJson(
                MMKVUtils.instance().getStringValue(BaseConstant.SP_USER_INFO),
                LoginModel::class.java
            )
        }
        return mUserModel
    }

    fun saveAgreementModel(agreementList: MyAgreementModel) {
        MMKVUtils.instance()
            .putStringValue(BaseConstant.SP_USER_AGREEMENT_INFO, ConvertGson.toJson(agreementList))
    }

    fun getAgreementModel(): MyAgreementModel? {
        if (MMKVUtils.instance().getStringValue(BaseConstant.SP_USER_AGREEMENT_INFO).isEmpty()) {
            return null
        }
        return ConvertGson.fromJson(
            MMKVUtils.instance().getStringValue(BaseConstant.SP_USER_AGREEMENT_INFO),
            MyAgreementModel::class.java
        )
    }

    val token: String
        @JvmName("tokenValue") get() = MMKVUtils.instance().getStringValue(BaseConstant.SP_ACCESS_TOKEN)

    val userId: String
        @JvmName("userIdValue") get() = MMKVUtils.instance().getStringValue(BaseConstant.SP_USER_ACCOUNTID)

    // Callers use both the property and the getter form of these values.
    fun getToken(): String = token
    fun getUserId(): String = userId
    val loginInfo: LoginModel? @JvmName("loginInfoValue") get() = getLoginInfo()
    val secretModel: SecretRoomListModel? @JvmName("secretModelValue") get() = getSecretModel()
    val agreementModel: MyAgreementModel? @JvmName("agreementModelValue") get() = getAgreementModel()
    val gestureLock: String @JvmName("gestureLockValue") get() = getGestureLock()
    val gestureLockOpen: Int @JvmName("gestureLockOpenValue") get() = getGestureLockOpen()
    val acPWD: String @JvmName("acPWDValue") get() = getAcPWD()
    val intrude: String @JvmName("intrudeValue") get() = getIntrude()

    fun saveAccount(account: String) {
        MMKVUtils.instance().putStringValue(
            BaseConstant.SP_USER_ACCOUNT_ID,
            account
        )
    }

    fun getAccount(): String {
        return MMKVUtils.instance().getStringValue(BaseConstant.SP_USER_ACCOUNT_ID)

    }

    fun setAcPWD(pwd: String) {
        MMKVUtils.instance().putStringValue(
            BaseConstant.SP_USER_ACCOUNT_PWD,
            pwd
        )
    }

    fun getAcPWD(): String {
        return MMKVUtils.instance().getStringValue(BaseConstant.SP_USER_ACCOUNT_PWD)
    }


    fun saveCustomAccount(account: String) {
        MMKVUtils.instance().putStringValue(
            BaseConstant.SP_USER_CUSTOM_ACCOUNT,
            account
        )
    }

    fun getCustomAccount(): String {
        return MMKVUtils.instance().getStringValue(BaseConstant.SP_USER_CUSTOM_ACCOUNT)
    }

    fun saveCustomId(account: String) {
        MMKVUtils.instance().putStringValue(
            BaseConstant.SP_USER_CUSTOM_ID,
            account
        )
    }

    fun getCustomId(): String {
        return MMKVUtils.instance().getStringValue(BaseConstant.SP_USER_CUSTOM_ID)
    }

    fun getIntrude(): String {
        return MMKVUtils.instance().getStringValue(BaseConstant.SP_USER_INTRUDE)
    }

    fun saveIntrude(account: String) {
        MMKVUtils.instance().putStringValue(
            BaseConstant.SP_USER_INTRUDE,
            account
        )
    }

    fun saveFirstOpen(isFirst: Boolean) {
        MMKVUtils.instance().putBooleanValue(BaseConstant.SP_USER_FIRST_OPEN, isFirst)
    }

    fun getFirstOpen(): Boolean {
        return MMKVUtils.instance().getBooleanValue(BaseConstant.SP_USER_FIRST_OPEN)
    }

    fun saveDownUrl(url: String) {
        MMKVUtils.instance().putStringValue(BaseConstant.SP_USER_DOWN_URL, url)
    }

    fun getDownUrl(): String {
        return MMKVUtils.instance().getString(BaseConstant.SP_USER_DOWN_URL, "")
    }

    fun saveCookies(url: Set<String>) {
        MMKVUtils.instance().putStringSet(BaseConstant.SP_USER_COOKIES, url)
    }

    fun getCookies(): Set<String> {
        return MMKVUtils.instance().getStringSet(BaseConstant.SP_USER_COOKIES, HashSet<String>())!!
    }

    fun saveSecretModel(secretRoomListModel: SecretRoomListModel, type: Int) {
        saveSecretModel(secretRoomListModel, type, false)
    }

    fun cleanUserChatNum() {
        MMKVUtils.instance().removeValue(BaseConstant.SP_USER_CHAT_NUMBER)
        MMKVUtils.instance().removeValue(BaseConstant.SP_USER_GROUP_CHAT_NUMBER)
    }

    fun saveUserChatNum(ttId: String, type: Int) {
        val str =
            if (type == 0) BaseConstant.SP_USER_CHAT_NUMBER else BaseConstant.SP_USER_GROUP_CHAT_NUMBER
        var mData: HashMap<String, Int?>? = if (TextUtils.isEmpty(MMKVUtils.instance().getString(str, ""))) {
            HashMap()
        } else {
            val type = object : TypeToken<HashMap<String?, Int?>?>() {}.type
            ConvertGson.fromJson(
                MMKVUtils.instance().getString(str, ""), type
            )
        }
        if (mData == null) {
            mData = HashMap()
        }
        var num = mData[ttId]

        if (num == null) {
            num = 0
        }
        //当前未读数+1
        mData[ttId] = num + 1
        //进行保存
        MMKVUtils.instance().putStringValue(
            str, ConvertGson.toJson(mData)
        )
    }

    fun getUserChatNumData(type: Int): HashMap<String, Int>? {
        val key =
            if (type == 0) BaseConstant.SP_USER_CHAT_NUMBER else BaseConstant.SP_USER_GROUP_CHAT_NUMBER

        if (TextUtils.isEmpty(MMKVUtils.instance().getString(key, ""))) {
            return null
        }
        val type = object : TypeToken<HashMap<String?, Int?>?>() {}.type
        return ConvertGson.fromJson(
            MMKVUtils.instance().getString(key, ""), type
        )
    }

    fun saveSecretModel(
        secretRoomListModel: SecretRoomListModel,
        type: Int,
        isSecretRoom: Boolean
    ) {
        MMKVUtils.instance()
            .putStringValue(BaseConstant.SP_USER_SECRET_ROOM, ConvertGson.toJson(secretRoomListModel))
        EventBus.getDefault().post(
            EventSecretRoomModel(type)
        )
    }


    fun getSecretModel(): SecretRoomListModel? {
        if (MMKVUtils.instance().getStringValue(BaseConstant.SP_USER_SECRET_ROOM).isEmpty()) {
            return null
        }
        return ConvertGson.fromJson(
            MMKVUtils.instance().getStringValue(BaseConstant.SP_USER_SECRET_ROOM),
            SecretRoomListModel::class.java
        )
    }

    /**
     * 神密趴是否开启
     */
    fun secretHallOpen(): Boolean {
        val secretRoomListModel = getSecretModel()
        return secretRoomListModel?.secretHall?.secretRoomState ?: false
    }

    /**
     * 是否是密友
     */
    fun isMySecretFriend(friend: String): Boolean {
        val secretData = getSecretModel() ?: return false
        if (secretData.friend.contains(friend)) {
            return true
        }

        if (secretData.secretHall?.friend?.contains(friend) == true) {
            return true
        }
        return false
    }


    /**
     * 是否是私密消息
     */
    fun isSecretRoomMessage(message: V2TIMMessage?): Boolean {

        if (message?.cloudCustomData != null) {
            val map: Map<String, Any>? = try {
                Gson().fromJson(
                    message.cloudCustomData,
                    object : TypeToken<Map<String, Any>>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                Log.e("getmessage", " mergeCloudCustomData error ${e.message}")
                return false
            }
            val uid = if (TextUtils.isEmpty(message.groupID)) {
                message.userID
            } else {
                message.groupID
            }
            if (message.isSelf) {
                if (map != null && map.containsKey("selfSecretStatus") && map["selfSecretStatus"] is Boolean) {
                    val selfSecretStatus = map["selfSecretStatus"] as Boolean
                    if (selfSecretStatus) {
                        return if (isSecretRoom(uid)) {
                            false
                        } else true
                    }
                }
            } else {
                if (map != null && map.containsKey("userSecretStatus") && map["userSecretStatus"] is Boolean) {
                    val userSecretStatus = map["userSecretStatus"] as Boolean
                    if (userSecretStatus) {
                        return if (isSecretRoom(uid)) {
                            false
                        } else true

                    }
                }
            }
            return false

        }
        return false
    }

    /**
     * 是否是神密群
     */
    fun isSecretGroup(id: String): Boolean {
        if (MMKVUtils.instance().getStringValue(BaseConstant.SP_USER_SECRET_ROOM).isEmpty()) {
            return false
        }

        val secretOBJ = ConvertGson.fromJson(
            MMKVUtils.instance().getStringValue(BaseConstant.SP_USER_SECRET_ROOM),
            SecretRoomListModel::class.java
        )
            ?: return false
        if (secretOBJ.group.contains(id)) {
            return true
        }
        return false

    }

    /**
     * 是否是神密群
     */
    fun isSecretRoomGroup(id: String): Boolean {
        if (MMKVUtils.instance().getStringValue(BaseConstant.SP_USER_SECRET_ROOM).isEmpty()) {
            return false
        }

        val secretOBJ = ConvertGson.fromJson(
            MMKVUtils.instance().getStringValue(BaseConstant.SP_USER_SECRET_ROOM),
            SecretRoomListModel::class.java
        )
            ?: return false
        if (secretOBJ.secretHall == null) {
            return false
        }
        if (secretOBJ.secretHall!!.group!!.contains(id)) {
            return true
        }

        return false
    }


    /**
     * 是否是神密人或神密群
     */
    fun isSecretRoom(id: String): Boolean {
        if (MMKVUtils.instance().getStringValue(BaseConstant.SP_USER_SECRET_ROOM).isEmpty()) {
            return false
        }

        val secretOBJ = ConvertGson.fromJson(
            MMKVUtils.instance().getStringValue(BaseConstant.SP_USER_SECRET_ROOM),
            SecretRoomListModel::class.java
        )
            ?: return false
        if (secretOBJ.friend.contains(id)) {
            return true
        }
        if (secretOBJ.group.contains(id)) {
            return true
        }
        if (secretOBJ.secretHall == null) {
            return false
        }
        if (secretOBJ.secretHall!!.friend!!.contains(id)) {
            return true
        }
        if (secretOBJ.secretHall!!.group!!.contains(id)) {
            return true
        }
        return false
    }

    fun saveGestureLock(password: String) {
        MMKVUtils.instance().putStringValue(BaseConstant.SP_USER_GESTURE_LOCK, password)
    }

    fun getGestureLock(): String {
        return MMKVUtils.instance().getString(BaseConstant.SP_USER_GESTURE_LOCK, "")!!
    }

    fun removeGestureLock() {
        MMKVUtils.instance().removeValue(BaseConstant.SP_USER_GESTURE_LOCK)
        MMKVUtils.instance().removeValue(BaseConstant.SP_USER_GESTURE_LOCK_OPEN)
    }

    fun saveGestureLockOpen(status: Int) {
        MMKVUtils.instance().putIntValue(BaseConstant.SP_USER_GESTURE_LOCK_OPEN, status)
    }

    fun getGestureLockOpen(): Int {
        return MMKVUtils.instance().getIntValue(BaseConstant.SP_USER_GESTURE_LOCK_OPEN)
    }

    fun removeAcPWD() {
        MMKVUtils.instance().removeValue(BaseConstant.SP_USER_ACCOUNT_PWD)
    }

    fun saveMsgVoiceState(status: Boolean) {
        MMKVUtils.instance().putBooleanValue(BaseConstant.SP_USER_MSG_VOICE, status)
    }

    fun getMsgVoiceState(): Boolean {
        return MMKVUtils.instance().getBooleanValueDefValueTure(BaseConstant.SP_USER_MSG_VOICE)
    }


    /**
     * 首页消息
     */
    fun saveHomeNoviceGuidance(status: Boolean) {
        MMKVUtils.instance().putBooleanValue(BaseConstant.SP_USER_HOME_NOVICE_GUIDANCE, status)
    }

    fun getHomeNoviceGuidance(): Boolean {
        return MMKVUtils.instance().getBooleanValue(BaseConstant.SP_USER_HOME_NOVICE_GUIDANCE)
    }

    /**
     * 好友消息
     */
    fun saveFriendNoviceGuidance(status: Boolean) {
        MMKVUtils.instance().putBooleanValue(BaseConstant.SP_USER_FRIEND_NOVICE_GUIDANCE, status)
    }

    fun getFriendNoviceGuidance(): Boolean {
        return MMKVUtils.instance().getBooleanValue(BaseConstant.SP_USER_FRIEND_NOVICE_GUIDANCE)
    }

    /**
     * 群组消息
     */
    fun saveGroupNoviceGuidance(status: Boolean) {
        MMKVUtils.instance().putBooleanValue(BaseConstant.SP_USER_GROUP_NOVICE_GUIDANCE, status)
    }

    fun getGroupNoviceGuidance(): Boolean {
        return MMKVUtils.instance().getBooleanValue(BaseConstant.SP_USER_GROUP_NOVICE_GUIDANCE)
    }

    companion object {
        @JvmStatic
        fun clean() {
            instance.mUserModel = null
            MMKVUtils.instance()
                .removeValue(BaseConstant.SP_ACCESS_TOKEN)
            MMKVUtils.instance()
                .removeValue(BaseConstant.SP_USER_INFO)
            MMKVUtils.instance()
                .removeValue(BaseConstant.SP_USER_CUSTOM_ACCOUNT)
            MMKVUtils.instance()
                .removeValue(BaseConstant.SP_USER_CUSTOM_ID)
            MMKVUtils.instance()
                .removeValue(BaseConstant.SP_USER_INTRUDE)
            MMKVUtils.instance()
                .removeValue(BaseConstant.SP_USER_COOKIES)
            MMKVUtils.instance()
                .removeValue(BaseConstant.SP_USER_GESTURE_LOCK)
            MMKVUtils.instance()
                .removeValue(BaseConstant.SP_USER_GESTURE_LOCK_OPEN)
            MMKVUtils.instance()
                .removeValue(BaseConstant.SP_USER_ACCOUNTID)
            MMKVUtils.instance()
                .removeValue(BaseConstant.SP_USER_SECRET_ROOM)
        }

        @JvmStatic
        fun getInstance(): MyLocalUserRepository = instance

        @get:JvmName("instanceValue")
        val instance: MyLocalUserRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MyLocalUserRepository()
        }
    }
}
