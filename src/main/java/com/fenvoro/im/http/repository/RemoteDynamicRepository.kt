/*
 * Declares the Retrofit endpoints for community posts, comments, likes, the background image and
 * interaction notices, each returning an RxJava Single. Every path is an absolute URL, which
 * Retrofit uses in place of the client's base URL. POST calls send the parameter map as the
 * request body, while GET calls spread it into the query string.
 */
package com.fenvoro.im.http.repository

import com.fenvoro.im.module.dynamic.model.DynamicModel
import com.fenvoro.im.module.dynamic.model.DynamicNewMsgModel
import com.fenvoro.im.module.dynamic.model.DynamicNewMsgTagModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

// Retrofit refuses the wildcard Kotlin writes for Map<String, Any> in a @Body type.
@JvmSuppressWildcards
interface RemoteDynamicRepository {
    @POST("https://api.service.example/api/Community/get_community_list")
    fun getDynamicList(@Body map: Map<String, Any>): Single<DynamicModel>

    @POST("https://api.service.example/api/Community/post_update")
    fun sendDynamic(@Body map: Map<String, Any>): Single<Any>

    @POST("https://api.service.example/api/CommunityComment/post_update")
    fun sendDynamicComment(@Body map: Map<String, Any>): Single<DynamicModel.Comment>

    @POST("https://api.service.example/api/CommunityComment/post_delete")
    fun deleteDynamicComment(@Body map: Map<String, Any>): Single<Any>

    /**
     * The background change reuses the user-info edit endpoint.
     */
    @POST("https://api.service.example/api/UserApi/editUserInfo")
    fun changeDynamicBG(@Body map: Map<String, Any>): Single<Any>

    @POST("https://api.service.example/api/CommunityLike/post_update")
    fun changeDynamicLike(@Body map: Map<String, Any>): Single<Any>

    @POST("https://api.service.example/api/Community/post_delete")
    fun deleteDynamic(@Body map: Map<String, Any>): Single<Any>

    @GET("https://api.service.example/api/Community/notice")
    fun getDynamicNewMsg(@QueryMap map: Map<String, Any>): Single<DynamicNewMsgTagModel>

    @GET("https://api.service.example/api/Community/interactiveNews")
    fun getDynamicNewMsgList(@QueryMap map: Map<String, Any>): Single<ArrayList<DynamicNewMsgModel>>

    @POST("https://api.service.example/api/Community/delNotice")
    fun doDeleteNewMsg(@Body map: Map<String, Any>): Single<Any>
}
