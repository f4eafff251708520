/*
 * Bundles the title, text, link and image of one share.
 */
package com.im.sdk.base.common.basemodel

data class ShareModel(val title:String,val content:String,val shareUrl:String,val shareImg:String)
