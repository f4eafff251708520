/*
 * Holds a user's dynamic feed as parsed by Gson: DynamicModel carries an id, the owner's profile
 * in DynamicUserInfoModel and a list of CommunityModel posts, and each post nests its image URLs,
 * Comment entries and Like entries. @SerializedName maps snake_case JSON keys onto camelCase
 * properties, and unannotated properties match keys by their own names under Gson's default
 * naming. Every property has a default, so Kotlin gives each class a no-argument constructor and a
 * missing key keeps its default, while an explicit JSON null still sets a nullable property to
 * null.
 */
package com.fenvoro.im.module.dynamic.model

import com.google.gson.annotations.SerializedName

/**
 * Equality, hashCode and copy use id, userInfo and community, so changing these vars after storing
 * an instance in a hash-based collection alters its hash.
 */
data class DynamicModel(
    var id: Int = 0,
    @SerializedName("user_info")
    var userInfo: DynamicUserInfoModel? = null,
    var community: ArrayList<CommunityModel>? = null
) {

    /**
     * Nested, not inner, so Gson can create it without an enclosing DynamicModel.
     */
    data class DynamicUserInfoModel(
        var nickname: String? = "",
        @SerializedName("user_logo")
        var userLogo: String? = "",
        @SerializedName("background_picture")
        var backgroundPicture: String? = ""
    )

    /**
     * One post; images, comment and like default to null rather than empty, so callers must
     * null-check before iterating, and lng and lat stay strings that callers must parse.
     */
    data class CommunityModel(
        @SerializedName("community_id")
        var communityId: String? = "",
        @SerializedName("user_id")
        var userId: String? = "",
        @SerializedName("create_time")
        var createTime: String? = "",
        @SerializedName("community_type")
        var communityType: Int? = 0,
        @SerializedName("community_video_url")
        var communityVideoUrl: String? = "",
        @SerializedName("community_video_thumb")
        var communityVideoThumb: String? = "",
        @SerializedName("community_content")
        var communityContent: String? = "",
        @SerializedName("community_address")
        var communityAddress: String? = "",
        var lng: String = "",
        var lat: String = "",
        @SerializedName("can_see")
        var canSee: String? = "",
        @SerializedName("my_article")
        var myArticle: String? = "",
        var nickname: String? = "",
        @SerializedName("user_logo")
        var userLogo: String? = "",
        // 图片宽度
        @SerializedName("images_width")
        var imagesWidth: Int? = 0,
        // 图片高度
        @SerializedName("images_height")
        var imagesHeight: Int? = 0,
        // 视频宽度
        @SerializedName("video_width")
        var videoWidth: Int? = 0,
        // 视频高度
        @SerializedName("video_height")
        var videoHeight: Int? = 0,
        var sign: String? = "",
        // 图片
        var images: List<String?>? = null,
        // 评论
        var comment: List<Comment?>? = null,
        // 喜欢
        var like: ArrayList<Like?>? = null
    )

    // 评论
    data class Comment(
        @SerializedName("community_comment_id")
        var communityCommentId: String? = "",
        @SerializedName("user_id")
        var userId: String? = "",
        @SerializedName("reply_user_id")
        var replyUserId: String? = "",
        @SerializedName("create_time")
        var createTime: String? = "",
        @SerializedName("comment_content")
        var commentContent: String? = "",
        @SerializedName("nickname")
        var nickName: String? = "",
        @SerializedName("reply_nickname")
        var replyNickName: String? = ""
    )



    /**
     * Held in an ArrayList on the post, so likes can be added or removed in place.
     */
    data class Like(
        @SerializedName("user_id")
        var userId: String? = "",
        @SerializedName("nickname")
        var nickName: String? = ""
    )

}
