/*
 * Declares feed operations: listing, posting and deleting posts and comments, liking, changing the
 * background and reading new-message notices, each returning an RxJava Single with one result or
 * one error.
 */
package com.fenvoro.im.http.service

import com.fenvoro.im.module.dynamic.model.DynamicModel
import com.fenvoro.im.module.dynamic.model.DynamicNewMsgModel
import com.fenvoro.im.module.dynamic.model.DynamicNewMsgTagModel

import io.reactivex.rxjava3.core.Single

interface IDynamicService {

    fun getDynamicList(page: Int): Single<DynamicModel>

    fun getDynamicNewMsgList(): Single<ArrayList<DynamicNewMsgModel>>

    fun doDeleteNewMsg(): Single<Any>

    fun deleteDynamic(communityId: String): Single<Any>

    fun changeCommentLike(communityId: String): Single<Any>

    /**
     * Both target ids are nullable, so callers may leave either one out; the Single yields one
     * DynamicModel.Comment rather than a reloaded list.
     */
    fun sendDynamicComment(
        content: String,
        communityId: String?,
        communityCommentId: String?
    ): Single<DynamicModel.Comment>

    fun deleteDynamicComment(communityCommentId: String): Single<Any>

    fun sendDynamic(
        content: String,
        photo: String,
        address: String,
        dynamicType: Int
    ): Single<Any>

    fun changeDynamicBG(backgroundPicture: String): Single<Any>
    fun getDynamicNewMsg():Single<DynamicNewMsgTagModel>
}
