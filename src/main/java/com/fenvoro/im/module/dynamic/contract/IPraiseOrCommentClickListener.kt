package com.fenvoro.im.module.dynamic.contract

/**
 * 点赞评论点击回调接口
 */
interface IPraiseOrCommentClickListener {
    //删除单独动态
    fun onDeleteItem( id: String, position: Int)
    //动态点赞
    fun onPraiseClick()
    //动态评论
    fun onCommentClick()
    //动态顶部背景
    fun onClickFriendCircleTopBg()
}
