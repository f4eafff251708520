/*
 * Declares the HTTP endpoints for accounts, profile, privacy, wallet and payments, albums,
 * rankings, collections, agreements and group search as Retrofit methods. Each returns an RxJava
 * Single that emits one decoded response or one error. Callers pass a Map of request fields. POST
 * methods send it as the body through the converter set on the Retrofit instance, and the GET
 * methods with a QueryMap turn each entry into a query parameter. Paths without a scheme, such as
 * the user/ and misc/ ones, resolve against the Retrofit base URL, while the full https URLs
 * replace that base URL entirely. Methods typed Single<Any> give callers no specific model to
 * read.
 */
package com.fenvoro.im.http.repository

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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface RemoteUserRepository {

    //获取短信验证码
    @POST("user/send_code_yp")
    fun sendSmsCode(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>

    //检查验证码
    @POST("user/verify_code_yp")
    fun checkVerifyCode(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<VerifyModel>

    //注册
    @POST("user/new_register")
    fun regisAccount(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<RegisModel>

    //判断手机号是否存在
    @POST("user/check_phone_available")
    fun checkPhoneAvailable(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Boolean>

    //重置密码
    @POST("user/reset_password")
    fun resetPassword(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>

    //解绑帐号
    @POST("user/logout")
    fun doCancellation(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //设置照片
    @POST("user/set_portrait_uri")
    fun changeAvatar(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //设置性别
    @POST("user/set_gender")
    fun changeGender(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //修改昵称
    @POST("user/set_nickname")
    fun changeNickNme(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //修改密码
    @POST("user/change_password")
    fun changePassWord(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<CommonResponseBodyDTO>

    //获取排行榜开关状态
    @GET("user/get_privacy")
    fun getSecurity(): Single<SecurityModel>
    //修改个人信息排名隐藏
    @POST("user/set_privacy")
    fun changeSecurity(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<SecurityModel>
    //修改个人信息排名隐藏（开关）
    @POST("user/set_privacy")
    fun doChangeRankingStatus(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //注销账号
    @POST("user/logout")
    fun doOutLog(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //设置账号
    @POST("user/set_st_account")
    fun setSAAccount(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //修改手机号
    @POST("https://api.sample.example/api/userApi/modifyPhone")
    fun doChangePhone(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>

    //获取省份ids
    @POST("misc/address_name")
    fun doGetRegion(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<ArrayList<RegionModel>>

    //获取对应区域城市级联数据
    @POST("misc/region_name")
    fun doGetLocation(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<List<ChooseLocationModel>>

    //选择归属地
    @POST("user/set_region_name")
    fun doSetRegion(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>

    //修改的个人签名
    @POST("user/set_signature")
    fun doSetSignature(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>


    //设置密码
    @POST("https://api.sample.example/api/UserApi/editPayPwd")
    fun setPayPassWord(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<CommonResponseBodyDTO>
    //获取是否设置了密码
    @GET("https://api.sample.example/api/UserApi/PayPwdStatus")
    fun getPayPassWordStatus(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //添加照片
    @POST("https://api.sample.example/api/UserApi/addUserAlbum")
    fun doUpPicture(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<AddPictureModel>
    //删除照片
    @POST("https://api.sample.example/api/UserApi/delUserAlbum")
    fun doDelPicture(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //获取个人相册
    @POST("https://api.sample.example/api/UserApi/userAlbumList")
    fun doGetPictureList(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<MyPictureModel>
    //上传个人信息背景
    @POST("https://api.sample.example/api/UserApi/editCoverPhoto")
    fun doUpMyselfBackPicture(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //获取会员中心数据
    @POST("https://api.sample.example/api/UserApi/userCenter")
    fun doGetMemberCenter(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<MemberCenterModel>
    //获取排行榜数据
    @POST("https://api.sample.example/api/UserApi/userGradeList")
    fun doRankingData(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<RankingModel>
    //获取排行榜数据 推荐群组
    @POST("https://api.sample.example/api/Group/recommendGroupList")
    fun doGroupRank(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<GroupRankModel>
    //获取积分增加列表数据
    @POST("https://api.sample.example/api/UserApi/pointList")
    fun doExperienceData(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<ExperienceModel>
    //添加积分数量
    @POST("https://api.sample.example/api/UserApi/pointCount")
    fun doUpIntegral(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>

    //获取当前余额
    @POST("https://api.sample.example/api/UserApi/myWallet")
    fun getWalletInfo(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<WalletInfoModel>
    //获取账单
    @POST("https://api.sample.example/api/UserApi/getAccountDetails")
    fun getBillList(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<ArrayList<BillModel>>
    //获取账单详情
    @POST("https://api.sample.example/api/UserApi/transferDetail")
    fun getBillInfo(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<BillInfoModel>
    //获取皇家银行钱包信息
    @GET("https://api.sample.example/api/NcountPay/OpenNcountStatus")
    fun doCheckWalletStatus(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //申请注销账号
    @POST("https://api.sample.example/api/userApi/applyLogout")
    fun doCancellationDay(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //获取皇家银行快捷支付
    @POST("https://api.sample.example/api/NcountPay/QuickNcountPay")
    fun rechargeMoney(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<RechargeModel>
    //快捷支付
    @POST("https://api.sample.example/api/NcountPay/QuickPaymentConfirm")
    fun rechargeMoneySure(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<CommonResponseBodyDTO>
    //获取皇家银行认证Id
    @POST("https://api.sample.example/api/NcountPay/OpenNcountfaceAccount")
    fun getAuthRealNameId(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<AuthRealNameModel>
    //实名认证
    @POST("https://api.sample.example/api/UserApi/identityAuthentication")
    fun doAuthRealName(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //绑定银行卡
    @POST("https://api.sample.example/api/NcountPay/BindingNcountCard")
    fun checkBankCard(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<AddBankCardModel>
    //确认绑定银行卡
    @POST("https://api.sample.example/api/NcountPay/BindingNcountCardConfirm")
    fun bindBankCard(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //充值回调
    @POST("https://api.sample.example/api/NcountPay/CallbackNcountPay")
    fun checkRecharge(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<CommonResponseBodyDTO>
    //获取当前绑定列表
    @POST("https://api.sample.example/api/UserApi/getUserAccount")
    fun getBankCardList(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<ArrayList<BankCardListModel>>
    //提现
    @POST("https://api.sample.example/api/NcountPay/withdrawCash")
    fun withDrawMoney(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //提现识别人脸
    @POST("https://api.sample.example/api/NcountPay/withdrawCashface")
    fun withMoneyFace(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<DealMoneyFaceModel>
    //收款
    @POST("https://api.sample.example/api/UserApi/receiveTransfer")
    fun doCollection(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //添加隐藏关键词或图片
    @POST("https://api.sample.example/api/UserApi/addSecretOption")
    fun doAddSecretRoom(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //开启私密房间
    @POST("https://api.sample.example/api/UserApi/createBackroom")
    fun doCreateSecretRoom(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //从密室移除
    @POST("https://api.sample.example/api/UserApi/delBackroom")
    fun doDeleteRoom(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //移动至密室
    @POST("https://api.sample.example/api/UserApi/moveBackroom")
    fun doDeleteSecretRoom(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //修改密室密码
    @POST("https://api.sample.example/api/UserApi/editBackroom")
    fun doChangeSecretRoomPwd(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>
    //获取用户协议
    @POST("https://api.sample.example/api/ArticleApi/privacy")
    fun getPrivacyAgreement(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<AgreementModel>
    /**
     * Posts the map to the register agreement endpoint and decodes the reply as AgreementModel.
     * The privacy, chat and pay agreement calls share that type and differ only in path, so a
     * change to AgreementModel affects all four.
     */
    @POST("https://api.sample.example/api/ArticleApi/register")
    fun getRegisterAgreement(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<AgreementModel>
    /**
     * Fetches the chat protocol text with the same request and response shape as the other
     * agreement calls; only the path selects which text comes back.
     */
    @POST("https://api.sample.example/api/ArticleApi/chatProtocol")
    fun getChatAgreement(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<AgreementModel>
    /**
     * Fetches the payment agreement text; like its neighbours it posts a map body and expects a
     * reply that decodes into AgreementModel.
     */
    @POST("https://api.sample.example/api/ArticleApi/payinfo")
    fun getPayAgreement(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<AgreementModel>


    /**
     * Posts the request map and decodes the reply into UserInfoModel, a type from the base SDK
     * rather than this app's modules, so changes to that SDK class change what this call can read.
     * Which user is returned depends on the fields the caller puts in the map.
     */
    @POST("https://api.sample.example/api/UserApi/getUserinfo")
    fun getUserInfo(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<UserInfoModel>

    /**
     * Posts the birthday fields in the map; the reply is typed Any, so callers get no typed model
     * back, only the emission or the error of the Single.
     */
    @POST("https://api.sample.example/api/UserApi/setBirthday")
    fun doSetBirthday(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>

    /*********************************************************朕是个潇洒的分界线**********************************************************/
    /*************************************************************朕是个孤独的分界线************************************************************/
    //举报
    @POST("https://api.sample.example/api/UserApi/addReport")
    fun doComplain(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>

    /*************************************************************朕是个孤独的分界线************************************************************/
    //意见反馈
    @POST("https://api.sample.example/api/UserApi/addFeedback")
    fun doFeedback(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>

    /*************************************************************朕是个孤独的分界线************************************************************/
    //获取我的收藏
    @POST("https://api.sample.example/api/UserApi/userCollectionList")
    fun doGetCollectData(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<List<MyCollectModel>>
    //删除我的收藏
    @POST("https://api.sample.example/api/UserApi/delUserCollection")
    fun doDeleteCollectData(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<Any>

    /*************************************************************朕是个孤独的分界线************************************************************/
    //获得广场信息
    @POST("https://api.sample.example/api/Group/getSquareInfo")
    fun doGetSquareData(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<SquareModel>


    /**
     * Searches groups by the fields in the map and decodes the body directly as a List of
     * GroupRankItem. doGroupRank instead returns a GroupRankModel, so this search result is a bare
     * list with no wrapping model around it, and callers must not expect paging fields here.
     */
    @POST("https://api.sample.example/api/Group/searchGroupAccount")
    fun doSearchGroup(@Body map: Map<String, @JvmSuppressWildcards Any?>): Single<List<GroupRankItem>>
}
