/*
 * Click callbacks for the dynamic feed: item methods receive the CommunityModel and its position,
 * comment and like-comment ones also the clicked View, while the four Heard methods take no
 * arguments.
 */
package com.fenvoro.im.module.dynamic.contract

import android.view.View
import com.fenvoro.im.module.dynamic.model.DynamicModel

interface IDynamicClickListener {
    fun onContentDeleteClick(model: DynamicModel.CommunityModel, position: Int)
    fun onCommentClick(view: View, comment: DynamicModel.Comment, model: DynamicModel.CommunityModel, position: Int)
    fun onLikeCommentClick(view: View, model: DynamicModel.CommunityModel, position: Int)

    fun onHeardBackgroundClick()
    fun onHeardSendDynamicClick()
    fun onHeardSendDynamicLongClick()
    fun onHeardNewMessageClick()
}
