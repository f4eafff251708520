/*
 * Defines the two sides of the dynamic feed screen: a Presenter whose doRequest methods start
 * feed, background, like, comment, delete and new-message requests, and an MvpView whose
 * onResponse methods receive the outcomes, mostly paired by name.
 */
package com.fenvoro.im.module.dynamic.contract

import com.fenvoro.im.module.dynamic.model.DynamicModel
import com.fenvoro.im.module.dynamic.model.DynamicNewMsgTagModel
import com.im.sdk.base.mvp.IMvpView

interface DynamicContract {
    interface Presenter {
        fun doRequestDynamic(pageIndex: Int)
        fun doRequestChangeBG(backgroundPicture: String)
        fun doRequestChangeLike(pos: Int, model: DynamicModel.CommunityModel)
        fun doRequestComment(
            pos: Int, content: String, communityId: String?, communityCommentId: String?
        )
        fun doRequestDeleteDynamic(model: DynamicModel.CommunityModel)
        fun doRequestDeleteComment(pos: Int, comment: DynamicModel.Comment)
        fun doRequestNewMsg()
    }

    interface MvpView : IMvpView {
        /**
         * Receives a nullable list together with separate isRefresh and isSuccess flags, so the
         * view learns the outcome even when list is null.
         */
        fun onResponseDynamic(
            list: List<DynamicModel.CommunityModel>?,
            isRefresh: Boolean,
            isSuccess: Boolean
        )

        /**
         * No Presenter method is named for this callback.
         */
        fun onResponseHeardInfo(userInfo: DynamicModel.DynamicUserInfoModel?)

        fun onResponseChangeBG(backgroundPicture: String)

        fun onResponseChangeLike(pos: Int, model: DynamicModel.CommunityModel)

        fun onResponseComment(pos: Int, comment: DynamicModel.Comment?)

        fun onResponseDeleteDynamic(model: DynamicModel.CommunityModel)

        fun onResponseDeleteComment(pos: Int, comment: DynamicModel.Comment?)

        fun onResponseNewMsg(dynamicNewMsgTagModel: DynamicNewMsgTagModel?)
    }
}
