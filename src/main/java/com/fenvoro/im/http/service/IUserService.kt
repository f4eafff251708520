/*
 * Declares the app's user-side operations, from sign-up and profile edits to privacy, secret
 * rooms, wallet, bank cards, albums, rankings, collections, agreements, reports and group search.
 * Each returns an RxJava Single that emits one result or one error. Unlike RemoteUserRepository,
 * the methods take named, typed arguments instead of a request map, and they reuse the same model
 * types, for example VerifyModel for code checks and RechargeModel for recharge. Some calls depend
 * on earlier ones: register and resetPassword take a token that their own comments say comes from
 * code verification, so checkRegisCode must succeed first.
 */
package com.fenvoro.im.http.service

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
import com.im.sdk.base.common.basemodel.UserInfoModel
import com.im.sdk.base.network.http.CommonResponseBodyDTO
import com.im.sdk.base.network.timhttp.http.model.WalletInfoModel

import io.reactivex.rxjava3.core.Single

/**
 * doDeleteSecretRoom is overloaded, once with a list and a type and once with no arguments, so the
 * compiler picks the overload by its arguments and callers must choose the one they mean.
 * Flag-like values are plain Ints, as in setSecurity's four verify settings, doChangeRanking's
 * isRanking and the type arguments of doAddSecretRoom, doGetRanking and doGetCollectData. Nothing
 * here limits their range, so any range check must happen in the implementation or further on.
 * Amounts in rechargeMoney and withMoneyFace are Strings, so no numeric check happens at this
 * layer, and page arguments are Ints with no stated starting index.
 */
interface IUserService {

    //发送验证码
    //phone:手机号
    //regionCode:区域编码
    fun sendSmsCode(phone: String, regionCode: String): Single<Any>

    //验证验证码
    //phone:手机号
    //code:验证码
    fun checkRegisCode(phone: String, code: String, regionCode: String): Single<VerifyModel>

    //注册
    //nickName:用户昵称
    //passWord:登录密码
    //verificationToken:验证码返回的token
    //gender:性别
    fun register(
        nickName: String,
        passWord: String,
        verificationToken: String,
        gender: String
    ): Single<RegisModel>

    //重置密码
    //password:密码
    //verifyToken:验证码返回的token
    fun resetPassword(password: String, verifyToken: String): Single<Any>

    //更新用户的ID
    //saAccount:号码
    fun setSAAccount(saAccount: String): Single<Any>

    //判断手机号是否已经存在
    //phone:手机号
    //regionCode:区域编码
    fun checkPhoneIsAlready(phone: String, regionCode: String): Single<Boolean>

    //更换头像
    fun changeUserHeard(avatar: String): Single<Any>

    //注销账号
    fun doCancellation(phone: String, verifyToken: String): Single<Any>

    //申请注销账号
    fun doCancellationDay(phone: String, verifyToken: String): Single<Any>

    //更换昵称
    fun changeNickName(nickName: String): Single<Any>

    //更换性别
    fun changeGender(gender: String): Single<Any>

    //隐私设置
    fun getSecurity(): Single<SecurityModel>

    //添加隐藏密码
    fun doAddSecretRoom(chooseItem: List<String>, type: Int): Single<Any>

    //开启秘密会话
    fun doCreateSecretRoom(pwd: String): Single<Any>

    //修改密室密码
    fun doChangeSecretRoomPwd(oldPwd: String, newPwd: String): Single<Any>

    //解散私密房间
    fun doDeleteSecretRoom(chooseItem: List<String>, type: Int): Single<Any>

    //潜藏秘密会话
    fun doDeleteSecretRoom(): Single<Any>

    //隐私设置
    fun setSecurity(
        phoneVerify: Int,
        stSearchVerify: Int,
        friVerify: Int,
        groupVerify: Int
    ): Single<SecurityModel>

    //修改密码
    fun changePassWord(oldPassword: String, newPassword: String): Single<CommonResponseBodyDTO>

    //获取对应区域城市级联数据
    fun doGetLocationList(): Single<List<ChooseLocationModel>>

    //设置生日
    fun doSetBirthDay(birthday: String): Single<Any>

    //更换手机号
    fun doChangePhone(
        newPhone: String,
        oldPhone: String,
        code: String,
        region: String,
        verificationToken: String
    ): Single<Any>

    //获取会员中心数据
    fun doGetMemberCenter(page: Int): Single<MemberCenterModel>

    //获取当前余额
    fun getWalletInfo(): Single<WalletInfoModel>

    //获取账单
    fun getBillList(pageIndex: Int): Single<ArrayList<BillModel>>

    //获取账单详情
    fun getBillDetail(billId: String): Single<BillInfoModel>

    //收款
    fun doCollection(billId: String): Single<Any>

    //获取皇家银行钱包信息
    fun checkWalletStatus(): Single<Any>

    //获取皇家银行快捷支付
    fun rechargeMoney(
        amount: String,
        bindCardAgrNo: String
    ): Single<RechargeModel>

    //快捷支付
    fun rechargeMoneySure(
        orderId: String,
        merOrderId: String,
        smsCode: String
    ): Single<CommonResponseBodyDTO>

    //获取皇家银行认证Id
    fun getAuthRealNameId(
        name: String,
        idCardNo: String,
        metaIndo: String
    ): Single<AuthRealNameModel>

    //实名认证
    fun doAuthRealName(
        userName: String,
        identifyNum: String,
        mobile: String
    ): Single<Any>

    //绑定银行卡
    fun checkBankCard(
        mobile: String,
        cardNo: String,
        metainfo: String
    ): Single<AddBankCardModel>

    //确认绑定银行卡
    fun bindBankCard(
        orderId: String,
        cardNo: String,
        holderName: String,
        smsCode: String
    ): Single<Any>

    //充值回调
    fun checkRecharge(orderId: String): Single<CommonResponseBodyDTO>

    //获取是否设置了支付密码
    fun getPayPassWordStatus(): Single<Any>

    //获取当前绑定列表
    fun getBankCardList(type: Int): Single<ArrayList<BankCardListModel>>

    //提现
    fun withDrawMoney(orderId: String, picUrl: String): Single<Any>

    //提现识别人脸
    fun withMoneyFace(
        payPassWord: String,
        applyMoney: String,
        bindCardAgrNo: String,
        bankCardId: String,
        metaInfo: String
    ): Single<DealMoneyFaceModel>

    //获取个人相册
    fun doGetPictureList(): Single<MyPictureModel>

    //添加照片
    fun doUpPicture(images: String): Single<AddPictureModel>

    //删除照片
    fun doDelPicture(id: String): Single<Any>

    //设置支付密码
    fun setPayPassWord(
        phone: String,
        smsCode: String,
        payPassWord: String
    ): Single<CommonResponseBodyDTO>

    //上传个人信息背景
    fun doUpMySelfPicture(images: String): Single<Any>

    //修改设置签名
    fun doSetSignature(signature: String): Single<Any>

    //获取省份数据
    fun doGetRegion(): Single<ArrayList<RegionModel>>

    //选择归属地
    fun doSetRegion(regionName: String): Single<Any>

    //修改个人信息排名隐藏
    fun doChangeRanking(isRanking: Int): Single<Any>

    //获取排行榜数据
    fun doGetRanking(type: Int, page: Int): Single<RankingModel>

    //获取排行榜数据 推荐群组
    fun doGroupRank(page: Int): Single<GroupRankModel>

    //获取积分增加列表数据
    fun doGetExperienceData(type: Int, page: Int): Single<ExperienceModel>

    //添加积分数量
    fun doUpIntegral(userCount: String, groupCount: String, num: Int): Single<Any>


    //获取我的收藏
    fun doGetCollectData(page: Int, type: Int): Single<List<MyCollectModel>>

    //删除我的收藏
    fun doDeleteCollectData(id: String): Single<Any>

    //获取用户协议
    fun getRegisterAgreement(): Single<AgreementModel>
    /**
     * Takes no arguments and returns AgreementModel, as RemoteUserRepository.getChatAgreement
     * does; the implementation must supply any request fields that endpoint needs.
     */
    fun getChatAgreement(): Single<AgreementModel>
    /**
     * Same shape as getChatAgreement, with no arguments and an AgreementModel result, matching the
     * privacy agreement call of the same name in RemoteUserRepository.
     */
    fun getPrivacyAgreement(): Single<AgreementModel>
    /**
     * Completes the four agreement getters; like the others it returns AgreementModel, so a caller
     * can handle all four results with one model type.
     */
    fun getPayAgreement(): Single<AgreementModel>

    //举报
    fun doComplain(typeName: String, images: String, content: String, reportedId: String, type: Int): Single<Any>

    /**
     * Takes the target userId as its only argument and yields the base SDK's UserInfoModel, the
     * same type RemoteUserRepository.getUserInfo decodes, so the id is the one field callers
     * control.
     */
    fun getUserInfo(userId: String): Single<UserInfoModel>

    //意见反馈
    fun doFeedback(typeName: String, images: String, content: String, phone: String): Single<Any>

    //退出登录
    fun doLogOut(): Single<Any>

    //获取广场信息
    fun getSquareData(): Single<SquareModel>

    //搜索群
    fun doSearchGroup(account: String): Single<List<GroupRankItem>>
}
