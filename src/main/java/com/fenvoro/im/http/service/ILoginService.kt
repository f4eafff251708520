/*
 * Declares login, a second login variant that also takes a code, agreement fetching and
 * secret-room listing, each returning an RxJava Single.
 */
package com.fenvoro.im.http.service

import com.im.sdk.base.common.basemodel.LoginModel
import com.im.sdk.base.common.basemodel.SecretRoomListModel
import com.im.sdk.base.network.timhttp.http.model.MyAgreementModel

import io.reactivex.rxjava3.core.Single

interface ILoginService {

    /**
     * region is the country code, as in doAbnormalLogin.
     */
    fun doLogin(phone: String, password: String, region: String): Single<LoginModel>

    /**
     * Takes the same arguments as doLogin plus code and yields the same LoginModel, so callers can
     * treat both results the same way.
     */
    fun doAbnormalLogin(
        phone: String,
        password: String,
        code: String,
        region: String
    ): Single<LoginModel>

    fun doGetAgreement(): Single<MyAgreementModel>

    fun doGetSecretRoomList(): Single<SecretRoomListModel>
}
