/*
 * Declares the Retrofit endpoints for password login, verification login, the agreement text and
 * the secret room list.
 */
package com.fenvoro.im.http.repository

import com.im.sdk.base.common.basemodel.LoginModel
import com.im.sdk.base.common.basemodel.SecretRoomListModel
import com.im.sdk.base.network.timhttp.http.model.MyAgreementModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

// Retrofit refuses the wildcard Kotlin writes for Map<String, Any> in a @Body type.
@JvmSuppressWildcards
interface RemoteLoginRepository {
    /**
     * These two relative paths resolve against the base URL set up in BaseRetrofitClient, unlike
     * the absolute agreement and room-list URLs below.
     */
    @POST("user/login")
    fun doLogin(@Body map: Map<String, Any>): Single<LoginModel>

    @POST("user/check_login")
    fun doAbnormalLogin(@Body map: Map<String, Any>): Single<LoginModel>

    @GET("https://api.service.example/api/about/agreement")
    fun doGetAgreement(): Single<MyAgreementModel>

    @GET("https://api.service.example/api/UserApi/getSecretList")
    fun doGetSecretRoomList(): Single<SecretRoomListModel>
}
