/*
 * Builds parameter maps for community posts, comments, likes and notices, sends them through the
 * RemoteDynamicRepository from RepositoryFactory, and returns the resulting Single. Every method
 * subscribes on the RxJava io scheduler and delivers on the Android main thread, so subscribers
 * can touch views directly. Calls that send a token read it from MyLocalUserRepository at call
 * time, so a login must have stored it first. Only getDynamicList reshapes the response; the rest
 * pass the server body through unchanged.
 */
package com.fenvoro.im.http.repository

import com.fenvoro.im.http.RepositoryFactory
import com.fenvoro.im.http.service.IDynamicService
import com.fenvoro.im.module.dynamic.model.DynamicModel
import com.fenvoro.im.module.dynamic.model.DynamicNewMsgModel
import com.fenvoro.im.module.dynamic.model.DynamicNewMsgTagModel
import com.im.sdk.base.common.MyLocalUserRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class DynamicServiceImpl : IDynamicService {

    /**
     * Pages go to the server as given; for page 1 the list gets a blank CommunityModel at index 0,
     * so a first page of 10 posts yields 11 entries, while page 2 of 10 stays at 10.
     */
    override fun getDynamicList(page: Int): Single<DynamicModel> {
        val map = HashMap<String, Any>()
        map["page"] = page
        return RepositoryFactory.remoteDynamicRepository().getDynamicList(map)
                .flatMap { result ->
                    // 列表头部插入一个空项
                    if (result.community == null) {
                        // A null list becomes an empty one, so the page-1 insert below cannot fail
                        // and subscribers never see a null list here.
                        result.community = ArrayList<DynamicModel.CommunityModel>()
                    }
                    if (page == 1) result.community!!.add(0, DynamicModel.CommunityModel())
                    return@flatMap Single.just(result)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * dynamicType is sent as can_see; photo and address strings are passed through without checks.
     */
    override fun sendDynamic(content: String, photo: String, address: String, dynamicType: Int): Single<Any> {
        val map = HashMap<String, Any>()
        map["token"] = MyLocalUserRepository.instance.token
        map["community_content"] = content
        map["photo"] = photo
        map["community_address"] = address
        map["can_see"] = dynamicType
        return RepositoryFactory.remoteDynamicRepository().sendDynamic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun sendDynamicComment(content: String, communityId: String?, communityCommentId: String?): Single<DynamicModel.Comment> {
        val map = HashMap<String, Any>()
        map["token"] = MyLocalUserRepository.instance.token
        map["comment_content"] = content
        // communityId must not be null: the !! throws a NullPointerException before any request
        // Single is built.
        map["community_id"] = communityId!!
        // communityCommentId must also be non-null; an empty string leaves community_comment_id
        // out of the body, while a non-empty id is included.
        if (communityCommentId!!.isNotEmpty()) {
            map["community_comment_id"] = communityCommentId
        }
        return RepositoryFactory.remoteDynamicRepository().sendDynamicComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun deleteDynamicComment(communityCommentId: String): Single<Any> {
        val map = HashMap<String, Any>()
        map["token"] = MyLocalUserRepository.instance.token
        map["community_comment_id"] = communityCommentId
        return RepositoryFactory.remoteDynamicRepository().deleteDynamicComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only background_picture is sent, and it goes to the user-info edit endpoint rather than a
     * community one.
     */
    override fun changeDynamicBG(backgroundPicture: String): Single<Any> {
        val map = HashMap<String, Any>()
        map["background_picture"] = backgroundPicture
        return RepositoryFactory.remoteDynamicRepository().changeDynamicBG(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends just community_id to the like endpoint and returns the response body as Any.
     */
    override fun changeCommentLike(communityId: String): Single<Any> {
        val map = HashMap<String, Any>()
        map["community_id"] = communityId
        return RepositoryFactory.remoteDynamicRepository().changeDynamicLike(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun deleteDynamic(communityId: String): Single<Any> {
        val map = HashMap<String, Any>()
        map["community_id"] = communityId
        return RepositoryFactory.remoteDynamicRepository().deleteDynamic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This and the next two notice calls send an empty map, so the request carries no parameters
     * of its own.
     */
    override fun getDynamicNewMsg(): Single<DynamicNewMsgTagModel> {
        val map = HashMap<String, Any>()
        return RepositoryFactory.remoteDynamicRepository().getDynamicNewMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getDynamicNewMsgList(): Single<ArrayList<DynamicNewMsgModel>> {
        val map = HashMap<String, Any>()
        return RepositoryFactory.remoteDynamicRepository().getDynamicNewMsgList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun doDeleteNewMsg(): Single<Any> {
        val map = HashMap<String, Any>()
        return RepositoryFactory.remoteDynamicRepository().doDeleteNewMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
