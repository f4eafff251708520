/*
 * Performs password login and verification-code login through RemoteLoginRepository, and fetches
 * the agreement and the secret room list. Both login paths decrypt the returned sig and persist
 * the login model, phone and password in MyLocalUserRepository before the result reaches the
 * subscriber. Network work and those saves run on the io scheduler; results arrive on the Android
 * main thread.
 */
package com.fenvoro.im.http.repository

import com.fenvoro.im.http.RepositoryFactory
import com.fenvoro.im.http.service.ILoginService
import com.im.sdk.base.MyActivityManager
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.common.basemodel.LoginModel
import com.im.sdk.base.common.basemodel.SecretRoomListModel
import com.im.sdk.base.network.timhttp.http.model.MyAgreementModel
import com.im.sdk.base.utils.AesUtils
import com.im.sdk.base.utils.DeviceUtils
import com.im.sdk.base.utils.MD5Util
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 功能描述：登陆业务接口
 */
class LoginServiceImpl : ILoginService {

    override fun doLogin(phone: String, password: String, region: String): Single<LoginModel> {
        val parMap = HashMap<String, Any>()
        parMap["region"] = region
        parMap["phone"] = phone
        parMap["password"] = password
        // encrypt_key is the MD5 of phone, a fixed string and password joined in that order, sent
        // alongside the plain fields.
        val encrypt_key = MD5Util.md5Encode("${phone}LOGIN_SALT_PLACEHOLDER${password}")
        parMap["encrypt_key"] = encrypt_key
        // The device value comes from the activity MyActivityManager reports as current, so it
        // depends on which activity that is at call time.
        parMap["device"] = DeviceUtils.getIMEI(MyActivityManager.getCurrentActivity())
        parMap["AddSource_type"] = "1"

        return RepositoryFactory.remoteHomeWorkRepository()
                .doLogin(parMap)
                .subscribeOn(Schedulers.io())
                .flatMap { result: LoginModel ->
                    // 解密 sig 后将登录信息保存到本地
                    result.accountPhone = phone
                    // The flatMap sits after subscribeOn, so this decryption and the saves below
                    // run on the io thread; sig is replaced by its AES decryption keyed with
                    // md5Encode16 of a constant.
                    val decrypt = AesUtils.decrypt(result.sig, MD5Util.md5Encode16("TENCENT_APPID_PLACEHOLDER"))
                    result.sig = decrypt
                    // Saving happens before observeOn, so when a main-thread subscriber sees the
                    // result the local store already holds it.
                    MyLocalUserRepository.instance.saveLoinInfo(result)
                    MyLocalUserRepository.instance.saveAccount(phone)
                    MyLocalUserRepository.instance.setAcPWD(password)
                    return@flatMap Single.just(result)
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun doGetAgreement(): Single<MyAgreementModel> {
        return RepositoryFactory.remoteHomeWorkRepository()
                .doGetAgreement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun doGetSecretRoomList(): Single<SecretRoomListModel> {
        return RepositoryFactory.remoteHomeWorkRepository()
                .doGetSecretRoomList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun doAbnormalLogin(phone: String, password: String, code: String, region: String): Single<LoginModel> {
        val parMap = HashMap<String, Any>()
        parMap["region"] = region
        parMap["phone"] = phone
        // Unlike doLogin, no password or encrypt_key is sent; the code argument goes as
        // verification_token.
        parMap["device"] = DeviceUtils.getIMEI(MyActivityManager.getCurrentActivity())
        parMap["verification_token"] = code

        return RepositoryFactory.remoteHomeWorkRepository()
                .doAbnormalLogin(parMap)
                .subscribeOn(Schedulers.io())
                .flatMap { result: LoginModel ->
                    // 解密 sig 后将登录信息保存到本地
                    result.accountPhone = phone
                    val decrypt = AesUtils.decrypt(result.sig, MD5Util.md5Encode16("TENCENT_APPID_PLACEHOLDER"))
                    result.sig = decrypt
                    MyLocalUserRepository.instance.saveLoinInfo(result)
                    MyLocalUserRepository.instance.saveAccount(phone)
                    // The password argument is never sent by this method but is still stored
                    // locally on success.
                    MyLocalUserRepository.instance.setAcPWD(password)
                    return@flatMap Single.just(result)
                }
                .observeOn(AndroidSchedulers.mainThread())
    }
}
