/*
 * Adapts user, wallet, profile and settings requests to the remote user repository. Apart from
 * getSecurity, each method packs its arguments into a string-keyed HashMap under the exact field
 * names the server reads. It passes that map to the matching
 * RepositoryFactory.remoteUserRepository() call and returns the Single with
 * subscribeOn(Schedulers.io()) and observeOn(AndroidSchedulers.mainThread()), so results reach
 * callers on the Android main thread. Some requests add the token stored in MyLocalUserRepository.
 * A few run the whole map through AesUtils.encrypt and send only the result under encryptsign.
 * getUserInfo alone writes back to shared state, updating the stored login model and BaseAPP when
 * the logged-in user's own profile is fetched.
 */
package com.fenvoro.im.http.repository

import com.fenvoro.im.BaseAPP
import com.fenvoro.im.http.RepositoryFactory
import com.fenvoro.im.http.service.IUserService
import com.fenvoro.im.module.home.model.AgreementModel
import com.fenvoro.im.module.home.model.GroupRankItem
import com.fenvoro.im.module.home.model.GroupRankModel
import com.fenvoro.im.module.longin.model.RegisModel
import com.fenvoro.im.module.longin.model.VerifyModel
import com.fenvoro.im.module.microcosm.model.SquareModel
import com.fenvoro.im.module.myself.model.AddBankCardModel
import com.fenvoro.im.module.myself.model.AddPictureModel
import com.fenvoro.im.module.myself.model.AuthRealNameModel
import com.fenvoro.im.module.myself.model.BankCardListModel
import com.fenvoro.im.module.myself.model.BillInfoModel
import com.fenvoro.im.module.myself.model.BillModel
import com.fenvoro.im.module.myself.model.ChooseLocationModel
import com.fenvoro.im.module.myself.model.DealMoneyFaceModel
import com.fenvoro.im.module.myself.model.ExperienceModel
import com.fenvoro.im.module.myself.model.MemberCenterModel
import com.fenvoro.im.module.myself.model.MyCollectModel
import com.fenvoro.im.module.myself.model.MyPictureModel
import com.fenvoro.im.module.myself.model.RankingModel
import com.fenvoro.im.module.myself.model.RechargeModel
import com.fenvoro.im.module.myself.model.RegionModel
import com.fenvoro.im.module.myself.model.SecurityModel
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.common.basemodel.UserInfoModel
import com.im.sdk.base.network.http.CommonResponseBodyDTO
import com.im.sdk.base.network.timhttp.http.model.WalletInfoModel
import com.im.sdk.base.utils.AesUtils
import com.im.sdk.base.utils.MD5Util

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class UserInfoServiceImpl : IUserService {

    /**
    获取用户信息
     */
    override fun getUserInfo(userId: String): Single<UserInfoModel> {
        // Maps, tokens and ids are read when the method is called, not when the Single is
        // subscribed. A Single built before a re-login still carries the earlier values.
        val map=HashMap<String,Any>()
        map["id"]=userId
        // encrypt_key is MD5Util.md5Encode over the local user id, a fixed infix and the requested
        // id, concatenated in that order. Both ids enter the digest, so the key differs for each
        // viewer and target pair. Changing the order or the infix changes every key the server
        // receives.
        map["encrypt_key"]=MD5Util.md5Encode(MyLocalUserRepository.instance.getUserId()+"@User369%info.."+userId)
        // flatMap sits before observeOn, so the store update below runs before results move to the
        // main thread. An exception thrown inside it becomes an error of the returned Single
        // rather than a crash at the call site.
        return RepositoryFactory.remoteUserRepository().getUserInfo(map).flatMap { result: UserInfoModel->
            if (userId == MyLocalUserRepository.instance.getUserId()) {
           // The check just above reads the local user id again when the response arrives, not at
           // call time. If the stored user changes in between, the write is skipped even though
           // encrypt_key used the earlier id.
           val mLoginModel= MyLocalUserRepository.instance.getLoginInfo()
            // Stored login info must already exist, or the not-null assertion throws inside
            // flatMap. The fetched profile replaces the stored profile only when the logged-in
            // user's own userId was requested.
            mLoginModel!!.info= result
            // Persists the modified login model, whose info now holds the fetched profile.
            // doChangePhone later reads info.region from getLoginInfo to fill old_region.
            MyLocalUserRepository.instance.saveLoinInfo(mLoginModel)
            // Hands portraitUri, gender and nickName from the new profile to BaseAPP.upImUserInfo.
            // The !! on info cannot fail here, because info was set to the non-null result two
            // lines earlier.
            BaseAPP.getInstance().upImUserInfo(mLoginModel.info!!.portraitUri,mLoginModel.info!!.gender,mLoginModel.info!!.nickName)
            }
            // Emits the fetched profile unchanged in both branches. Callers asking for another
            // user get the same model, with no local write.
            Single.just(result)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取实名认证id
     */
    override fun getAuthRealNameId(name: String, idCardNo: String,metaIndo:String): Single<AuthRealNameModel> {
        // Name, id number and metainfo go out in an unwrapped map together with the token. Unlike
        // getWalletInfo, nothing here is placed inside encryptsign.
        val map=HashMap<String,Any>()
        map["truename"]=name
        map["idcard"]=idCardNo
        map["metainfo"]=metaIndo
        map["token"]= MyLocalUserRepository.instance.getToken()
        return RepositoryFactory.remoteUserRepository().getAuthRealNameId(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * 检查钱包绑定状态
     */
    override fun checkWalletStatus(): Single<Any> {
        // No parameters are added here. The result is typed Any, so this method does no parsing of
        // the wallet status.
        val map=HashMap<String,Any>()
        return RepositoryFactory.remoteUserRepository().doCheckWalletStatus(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * 获取钱包信息
     */
    override fun getWalletInfo(): Single<WalletInfoModel> {
        // Builds a two-step envelope. The token goes into an inner map, AesUtils.encrypt turns
        // that whole map into one value, and the outer map holds only encryptsign. getBillDetail,
        // doCollection and withDrawMoney build the same envelope. A new field must go into the
        // inner map, since keys put into map2 travel outside the encrypted value.
        val map=HashMap<String,Any>()
        map["token"]= MyLocalUserRepository.instance.getToken()
        val map2=HashMap<String,Any>()
        map2["encryptsign"]=AesUtils.encrypt(map)
        return RepositoryFactory.remoteUserRepository().getWalletInfo(map2).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取银行卡列表
     */
    override fun getBankCardList(type: Int): Single<ArrayList<BankCardListModel>>  {
        // type is forwarded as an Int with no range check here.
        val map=HashMap<String,Any>()
        map["type"]=type
        return RepositoryFactory.remoteUserRepository().getBankCardList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取用户协议
     */
    override fun getRegisterAgreement(): Single<AgreementModel> {
        // The four agreement getters differ only in which repository call they make. Each sends an
        // empty map and returns an AgreementModel.
        val map=HashMap<String,Any>()
        return RepositoryFactory.remoteUserRepository().getRegisterAgreement(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取隐私协议
     */
    override fun getPrivacyAgreement(): Single<AgreementModel>{
        val map=HashMap<String,Any>()
        return RepositoryFactory.remoteUserRepository().getPrivacyAgreement(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取聊天协议
     */
    override fun getChatAgreement(): Single<AgreementModel>{
        val map=HashMap<String,Any>()
        return RepositoryFactory.remoteUserRepository().getChatAgreement(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取支付协议
     */
    override fun getPayAgreement(): Single<AgreementModel>{
        val map=HashMap<String,Any>()
        return RepositoryFactory.remoteUserRepository().getPayAgreement(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取账单列表
     */
    override fun getBillList(pageIndex: Int): Single<ArrayList<BillModel>> {
        // pageIndex goes out under the key page unchanged. No page base or upper bound is enforced
        // here.
        val map=HashMap<String,Any>()
        map["page"]=pageIndex
        return RepositoryFactory.remoteUserRepository().getBillList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取账单详情
     */
    override fun getBillDetail(billId: String): Single<BillInfoModel> {
        // The bill id travels as account_id inside the encrypted envelope, alongside the token.
        // doCollection builds an identical envelope and differs only in the repository call.
        val map=HashMap<String,Any>()
        map["token"]=MyLocalUserRepository.instance.getToken()
        map["account_id"]=billId
        val map2=HashMap<String,Any>()
        map2["encryptsign"]=AesUtils.encrypt(map)
        return RepositoryFactory.remoteUserRepository().getBillInfo(map2).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 收取账单
     */
    override fun doCollection(billId: String):  Single<Any>{
        val map=HashMap<String,Any>()
        map["token"]=MyLocalUserRepository.instance.getToken()
        map["account_id"]=billId
        val map2=HashMap<String,Any>()
        map2["encryptsign"]=AesUtils.encrypt(map)
        return RepositoryFactory.remoteUserRepository().doCollection(map2).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取支付密码设置状态
     */
    override fun getPayPassWordStatus(): Single<Any> {
        // Sends an empty map and returns Any, leaving interpretation of the status to the caller.
        val map=HashMap<String,Any>()
        return RepositoryFactory.remoteUserRepository().getPayPassWordStatus(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 根据银行卡号确认银行卡信息
     */
    override fun checkBankCard(mobile: String, cardNo: String,metainfo:String): Single<AddBankCardModel> {
        // Only looks up card details. bindBankCard sends cardNo again together with ncountOrderId,
        // holderName and an SMS code.
        val map=HashMap<String,Any>()
        map["mobile"]=mobile
        map["cardNo"]=cardNo
        map["metainfo"]=metainfo
        return RepositoryFactory.remoteUserRepository().checkBankCard(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 绑定银行卡
     */
    override fun bindBankCard(orderId:String,cardNo: String,holderName:String,smsCode:String): Single<Any> {
        val map=HashMap<String,Any>()
        map["ncountOrderId"]=orderId
        map["cardNo"]=cardNo
        map["holderName"]=holderName
        map["smsCode"]=smsCode
        map["picurl"]="pic"
        return RepositoryFactory.remoteUserRepository().bindBankCard(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uses the same region and phone key pair as checkRegisCode and checkPhoneIsAlready. The
     * parameter order (phone, regionCode) differs from the insertion order, which has no effect on
     * a HashMap.
     */
    override fun sendSmsCode(phone: String, regionCode: String): Single<Any> {
        val map=HashMap<String,Any>()
        map["region"]=regionCode
        map["phone"]=phone
        return RepositoryFactory.remoteUserRepository().sendSmsCode(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The keys here differ from the registration flow. The phone goes out as mobile and the code
     * as sms_code, while sendSmsCode and checkRegisCode use phone and code. Returns the raw
     * CommonResponseBodyDTO for callers to inspect.
     */
    override fun setPayPassWord(phone: String, smsCode: String, payPassWord: String): Single<CommonResponseBodyDTO> {
        val map=HashMap<String,Any>()
        map["mobile"]=phone
        map["sms_code"]=smsCode
        map["pay_pwd"]=payPassWord
        return RepositoryFactory.remoteUserRepository().setPayPassWord(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     *修改登录密码
     */
    override fun changePassWord(oldPassword: String, newPassword: String): Single<CommonResponseBodyDTO> {
        // Both values are forwarded unchanged. No comparison or validation of old against new
        // happens in this method.
        val map=HashMap<String,Any>()
        map["oldPassword"]=oldPassword
        map["newPassword"]=newPassword
        return RepositoryFactory.remoteUserRepository().changePassWord(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     *获取安全设置
     */
    override fun getSecurity(): Single<SecurityModel> {
        // This is the only call without a parameter map, because the repository method takes no
        // arguments.
        return RepositoryFactory.remoteUserRepository().getSecurity().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 修改安全设置
     */
    override fun setSecurity(phoneVerify: Int, stSearchVerify: Int,friVerify:Int,groupVerify:Int): Single<SecurityModel> {
        // A value of -1 leaves that setting out of the request, while any other value, 0 included,
        // is sent as given. For example, setSecurity(1, -1, 0, -1) sends {phoneVerify=1,
        // friVerify=0}. With all four set to -1 the map is empty.
        val map=HashMap<String,Any>()
        if (phoneVerify!= -1)
            map["phoneVerify"]=phoneVerify
        if (stSearchVerify!= -1)
            map["stSearchVerify"]=stSearchVerify
        if (friVerify!= -1)
            map["friVerify"]=friVerify
        if (groupVerify!= -1)
            map["groupVerify"]=groupVerify
        return RepositoryFactory.remoteUserRepository().changeSecurity(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * 检查短信验证码是否正确
     */
    override fun checkRegisCode(phone: String, code: String,regionCode: String): Single<VerifyModel> {
        // register, resetPassword, doCancellation, doCancellationDay and doChangePhone each take a
        // token that they send as verification_token. Callers supply that token. This method only
        // returns the VerifyModel.
        val map=HashMap<String,Any>()
        map["region"]=regionCode
        map["phone"]=phone
        map["code"]=code
        return RepositoryFactory.remoteUserRepository().checkVerifyCode(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * gender is a String here and in changeGender, and no numeric conversion happens before
     * sending.
     */
    override fun register(nickName: String, passWord: String,verificationToken:String,gender:String): Single<RegisModel> {
        val map=HashMap<String,Any>()
        map["nickname"]=nickName
        map["password"]=passWord
        map["verification_token"]=verificationToken
        map["gender"]=gender
        return RepositoryFactory.remoteUserRepository().regisAccount(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The Boolean from checkPhoneAvailable is returned as is. This method neither inverts nor
     * interprets it.
     */
    override fun checkPhoneIsAlready(phone: String,regionCode: String): Single<Boolean> {
        val map=HashMap<String,Any>()
        map["region"]=regionCode
        map["phone"]=phone
        return RepositoryFactory.remoteUserRepository().checkPhoneAvailable(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike changePassWord, no old password is sent. The new password goes out with the
     * verification token only.
     */
    override fun resetPassword(password: String, verifytoken: String): Single<Any> {
        val map=HashMap<String,Any>()
        map["password"]=password
        map["verification_token"]=verifytoken
        return RepositoryFactory.remoteUserRepository().resetPassword(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only the server is updated here. The stored login profile keeps the old nickname until
     * getUserInfo is called for the local user.
     */
    override fun changeNickName(nickName: String): Single<Any> {
        val map=HashMap<String,Any>()
        map["nickname"]=nickName
        return RepositoryFactory.remoteUserRepository().changeNickNme(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * portraitUri is the same field name that getUserInfo passes to upImUserInfo. As with
     * changeNickName, the local copy refreshes only on a later getUserInfo for the local user.
     */
    override fun changeUserHeard(avatar: String): Single<Any> {
        val map=HashMap<String,Any>()
        map["portraitUri"]=avatar
        return RepositoryFactory.remoteUserRepository().changeAvatar(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The saAccount argument is sent under the key stAccount.
     */
    override fun setSAAccount(saAccount: String): Single<Any> {
        val map=HashMap<String,Any>()
        map["stAccount"]=saAccount
        return RepositoryFactory.remoteUserRepository().setSAAccount(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Like the other profile setters, this leaves the stored login profile untouched.
     */
    override fun changeGender(gender: String): Single<Any> {
        val map=HashMap<String,Any>()
        map["gender"]=gender
        return RepositoryFactory.remoteUserRepository().changeGender(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 提现步骤一  提交提现申请
     */
    override fun withMoneyFace(
            payPassWord: String,
            applyMoney: String,
            bindCardAgrNo: String,
            bankCardId:String,
            metaInfo:String
    ): Single<DealMoneyFaceModel> {
        // This first step sends an unwrapped map, while step two in withDrawMoney uses the
        // encrypted envelope with the token. bankCardId goes out as number_id, and every key must
        // match the server's spelling exactly.
        val map=HashMap<String,Any>()
        map["user_pay_pwd"]=payPassWord
        map["apply_money"]=applyMoney
        map["bindCardAgrNo"]=bindCardAgrNo
        map["number_id"]=bankCardId
        map["metainfo"]=metaInfo
        return RepositoryFactory.remoteUserRepository().withMoneyFace(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 提现步骤二  通知提现结果
     */
    override fun withDrawMoney(
            orderId: String, picUrl: String
    ): Single<Any> {
        // map2 is filled only after map is complete, because AesUtils.encrypt reads the map at
        // that point. A field put into map afterwards would not reach the server.
        val map=HashMap<String,Any>()
        val map2=HashMap<String,Any>()
        map["token"]=MyLocalUserRepository.instance.getToken()
        map["orderId"]=orderId
        map["picurl"]=picUrl
        map2["encryptsign"]=AesUtils.encrypt(map)
        return RepositoryFactory.remoteUserRepository().withDrawMoney(map2).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 充值步骤一  提交充值申请
     */
    override fun rechargeMoney(amount:String,bindCardAgrNo:String): Single<RechargeModel> {
        // amount stays a String, so no parsing or rounding happens here. For example, "10.50" is
        // sent exactly as passed.
        val map=HashMap<String,Any>()
        map["order_amount"]=amount
        map["bindCardAgrNo"]=bindCardAgrNo
        return RepositoryFactory.remoteUserRepository().rechargeMoney(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 充值步骤二  确认充值
     */
    override fun rechargeMoneySure(orderId:String,merOrderId:String,smsCode:String): Single<CommonResponseBodyDTO> {
        // orderId is sent as ncountOrderId, the same key that checkRecharge and bindBankCard use.
        // merOrderId is a second, separate order id. Both are forwarded with the SMS code as
        // given.
        val map=HashMap<String,Any>()
        map["ncountOrderId"]=orderId
        map["merOrderId"]=merOrderId
        map["smsCode"]=smsCode
        return RepositoryFactory.remoteUserRepository().rechargeMoneySure(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 查询充值结果
     */
    override fun checkRecharge(orderId:String): Single<CommonResponseBodyDTO> {
        // Sends only ncountOrderId and returns the raw CommonResponseBodyDTO without checking its
        // status.
        val map=HashMap<String,Any>()
        map["ncountOrderId"]=orderId
        return RepositoryFactory.remoteUserRepository().checkRecharge(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Puts the password into the encryptsign envelope without adding the token, unlike
     * getWalletInfo. doChangeSecretRoomPwd does the same for the old and new values.
     */
    override fun doCreateSecretRoom(pwd: String): Single<Any> {
        val map=HashMap<String,Any>()
        map["pwd"]=pwd
        val map2=HashMap<String,Any>()
        map2["encryptsign"]=AesUtils.encrypt(map)
        return RepositoryFactory.remoteUserRepository().doCreateSecretRoom(map2).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The whole List goes in under the single key tencent, so its encoding on the wire is left to
     * the repository call. An empty list is still sent.
     */
    override fun doAddSecretRoom(chooseItem: List<String>,type:Int): Single<Any> {
        val map=HashMap<String,Any>()
        map["tencent"]=chooseItem
        map["type"]=type
        return RepositoryFactory.remoteUserRepository().doAddSecretRoom(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Has the same map shape as doAddSecretRoom; only the repository call differs.
     */
    override fun doDeleteSecretRoom(chooseItem: List<String>,type:Int): Single<Any> {
        val map=HashMap<String,Any>()
        map["tencent"]=chooseItem
        map["type"]=type
        return RepositoryFactory.remoteUserRepository().doDeleteSecretRoom(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun doChangeSecretRoomPwd(oldPwd:String,newPwd:String): Single<Any> {
        val map=HashMap<String,Any>()
        map["oldPwd"]=oldPwd
        map["newPwd"]=newPwd
        val map2=HashMap<String,Any>()
        map2["encryptsign"]=AesUtils.encrypt(map)
        return RepositoryFactory.remoteUserRepository().doChangeSecretRoomPwd(map2).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This no-argument overload shares its name with the list-taking doDeleteSecretRoom but calls
     * doDeleteRoom with an empty map. Kotlin picks the overload by the arguments given.
     */
    override fun doDeleteSecretRoom(): Single<Any> {
        val map=HashMap<String,Any>()
        return RepositoryFactory.remoteUserRepository().doDeleteRoom(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * page is forwarded unchanged. Results come back as one GroupRankModel rather than a bare
     * list.
     */
    override fun doGroupRank(page: Int): Single<GroupRankModel> {
        val map=HashMap<String,Any>()
        map["page"]=page
        return RepositoryFactory.remoteUserRepository().doGroupRank(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * account is forwarded as passed, with no trimming or length check.
     */
    override fun doSearchGroup(account: String): Single<List<GroupRankItem>> {
        val map=HashMap<String,Any>()
        map["account"]=account
        return RepositoryFactory.remoteUserRepository().doSearchGroup(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun doLogOut(): Single<Any> {
        val map=HashMap<String,Any>()
        // The Elvis fallback keeps map building from throwing when no login info or tencentId is
        // stored. Stored login info is only read here, not cleared.
        map["tencentId"]= MyLocalUserRepository.instance.getLoginInfo()?.tencentId?:""
        return RepositoryFactory.remoteUserRepository().doOutLog(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The signature text is sent as passed. The stored profile is not updated by this call.
     */
    override fun doSetSignature(signature: String): Single<Any> {
        val map=HashMap<String,Any>()
        map["signature"]=signature
        return RepositoryFactory.remoteUserRepository().doSetSignature(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends an empty map. The region list comes back as an ArrayList of RegionModel.
     */
    override fun doGetRegion(): Single<ArrayList<RegionModel>> {
        val map=HashMap<String,Any>()
        return RepositoryFactory.remoteUserRepository()
            .doGetRegion(
                map
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * regionName is sent as passed, and no local profile field is changed here.
     */
    override fun doSetRegion(regionName: String): Single<Any> {
        val map=HashMap<String,Any>()
        map["regionName"]=regionName
        return RepositoryFactory.remoteUserRepository().doSetRegion(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This is a separate real-name path from getAuthRealNameId. It sends userName, identifyNum and
     * mobile, with no metainfo or token.
     */
    override fun doAuthRealName(userName: String, identifyNum: String,mobile:String): Single<Any> {
        val map=HashMap<String,Any>()
        map["userName"]=userName
        map["identifyNum"]=identifyNum
        map["mobile"]=mobile
        return RepositoryFactory.remoteUserRepository().doAuthRealName(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * doCancellationDay builds the identical phone and verification_token map and differs only in
     * the repository call.
     */
    override fun doCancellation(phone: String, verifyToken: String): Single<Any> {
        val map=HashMap<String,Any>()
        map["phone"]=phone
        map["verification_token"]=verifyToken
        return RepositoryFactory.remoteUserRepository().doCancellation(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends an empty map and returns the list of ChooseLocationModel unchanged.
     */
    override fun doGetLocationList(): Single<List<ChooseLocationModel>> {
        val map=HashMap<String,Any>()
        return RepositoryFactory.remoteUserRepository()
            .doGetLocation(
                map
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * old_region comes from the stored profile rather than a parameter. It falls back to "86" when
     * login info, its profile or the region is null. For example, a stored region "44" sends
     * old_region=44, while region carries the caller's new code.
     */
    override fun doChangePhone(newPhone: String,  oldPhone: String,code: String, region: String, verificationToken: String): Single<Any> {
        val map=HashMap<String,Any>()
        map["new_phone"]=newPhone
        map["old_phone"]=oldPhone
        map["code"]=code
        map["region"]=region
        map["old_region"]= MyLocalUserRepository.instance.getLoginInfo()?.info?.region?:"86"
        map["verification_token"]=verificationToken
        return RepositoryFactory.remoteUserRepository().doChangePhone(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun doCancellationDay(phone: String, verifyToken: String): Single<Any> {
        val map=HashMap<String,Any>()
        map["phone"]=phone
        map["verification_token"]=verifyToken
        return RepositoryFactory.remoteUserRepository().doCancellationDay(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends an empty map and returns MyPictureModel for the current user's pictures as the
     * repository supplies them.
     */
    override fun doGetPictureList(): Single<MyPictureModel> {
        val map=HashMap<String,Any>()
        return RepositoryFactory.remoteUserRepository()
            .doGetPictureList(
                map
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * id is sent as passed. No local picture list is changed here.
     */
    override fun doDelPicture(id: String): Single<Any> {
        val map=HashMap<String,Any>()
        map["id"]=id
        return RepositoryFactory.remoteUserRepository().doDelPicture(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
    /**
     * images is a single String passed through unchanged. The returned AddPictureModel carries the
     * server's answer.
     */
    override fun doUpPicture(images: String): Single<AddPictureModel> {
        val map=HashMap<String,Any>()
        map["images"]=images
        return RepositoryFactory.remoteUserRepository().doUpPicture(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
    /**
     * reportedId is sent under reportId, and type is an Int forwarded without checks. images is
     * one String passed through as given.
     */
    override fun doComplain(typeName: String, images: String,
                            content: String,reportedId: String,
                            type:Int): Single<Any> {
        val map=HashMap<String,Any>()
        map["typeName"]=typeName
        map["images"]=images
        map["content"]=content
        map["reportId"]=reportedId
        map["type"]=type
        return RepositoryFactory.remoteUserRepository().doComplain(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends the string under photo, not images as doUpPicture does, and calls
     * doUpMyselfBackPicture.
     */
    override fun doUpMySelfPicture(images: String): Single<Any> {
        val map=HashMap<String,Any>()
        map["photo"]=images
        return RepositoryFactory.remoteUserRepository().doUpMyselfBackPicture(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Shares the typeName, images and content keys with doComplain but adds phone and sends no
     * type or reportId.
     */
    override fun doFeedback(typeName: String, images: String,
                            content: String, phone: String): Single<Any> {
        val map=HashMap<String,Any>()
        map["typeName"]=typeName
        map["images"]=images
        map["content"]=content
        map["phone"]=phone
        return RepositoryFactory.remoteUserRepository().doFeedback(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * page and type are both Ints, and both are forwarded without checks.
     */
    override fun doGetCollectData(page: Int, type: Int): Single<List<MyCollectModel>> {
        val map=HashMap<String,Any>()
        map["page"]=page
        map["type"]=type
        return RepositoryFactory.remoteUserRepository().doGetCollectData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * id is sent as passed, and the result is untyped Any.
     */
    override fun doDeleteCollectData(id: String): Single<Any> {
        val map=HashMap<String,Any>()
        map["id"]=id
        return RepositoryFactory.remoteUserRepository().doDeleteCollectData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * userCount and groupCount arrive as Strings and num as an Int. All three are forwarded
     * without arithmetic here.
     */
    override fun doUpIntegral(userCount: String, groupCount: String,num:Int): Single<Any> {
        val map=HashMap<String,Any>()
        map["userCount"]=userCount
        map["groupCount"]=groupCount
        map["num"]=num
        return RepositoryFactory.remoteUserRepository().doUpIntegral(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * page is forwarded unchanged, and the whole page arrives as one MemberCenterModel.
     */
    override fun doGetMemberCenter(page: Int): Single<MemberCenterModel> {
        val map=HashMap<String,Any>()
        map["page"]=page
        return RepositoryFactory.remoteUserRepository().doGetMemberCenter(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The parameter order here is type then page, the reverse of doGetCollectData. Both are Int,
     * so swapped arguments compile and silently send the wrong values.
     */
    override fun doGetExperienceData(type: Int, page: Int): Single<ExperienceModel> {
        val map=HashMap<String,Any>()
        map["page"]=page
        map["type"]=type
        return RepositoryFactory.remoteUserRepository().doExperienceData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This takes the same type-then-page order as doGetExperienceData, with the same risk of
     * swapped Int arguments.
     */
    override fun doGetRanking(type: Int, page: Int): Single<RankingModel> {
        val map=HashMap<String,Any>()
        map["page"]=page
        map["type"]=type
        return RepositoryFactory.remoteUserRepository().doRankingData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * isRanking is forwarded as an Int with no check on its value.
     */
    override fun doChangeRanking(isRanking: Int): Single<Any> {
        val map=HashMap<String,Any>()
        map["isRanking"]=isRanking
        return RepositoryFactory.remoteUserRepository().doChangeRankingStatus(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * birthday is sent as a String in whatever format the caller gives. No parsing or date check
     * happens here.
     */
    override fun doSetBirthDay(birthday: String): Single<Any> {
        val map=HashMap<String,Any>()
        map["birthday"]=birthday
        return RepositoryFactory.remoteUserRepository().doSetBirthday(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends an empty map and returns the SquareModel unchanged.
     */
    override fun getSquareData(): Single<SquareModel> {
        val map=HashMap<String,Any>()
        return RepositoryFactory.remoteUserRepository().doGetSquareData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


}
