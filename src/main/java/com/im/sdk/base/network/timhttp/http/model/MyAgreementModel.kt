/*
 * Holds string settings and word lists parsed with Gson. Only is_home and is_chat are renamed,
 * through @SerializedName, to camel-case Int fields. Every other property, including Filing and
 * the snake-case ones, is read under its own name. Gson builds the object without running the
 * constructor, so the non-null types are not checked while parsing.
 */
package com.im.sdk.base.network.timhttp.http.model

import com.google.gson.annotations.SerializedName

data class MyAgreementModel(
    val register: String,
    val pay: String,
    val culture: String,
    val bankcard: String,
    val privacy: String,
    val Filing: String,
    val about: String,
    val downloadUrl: String,
    val help: String,
    @SerializedName("is_home")
    val isHome: Int,
    @SerializedName("is_chat")
    val isChat: Int,
    val sensitive: List<String>,
    val sendSensitive: List<String>,
    val sensitivePrompt: String,
    val huawei_about: String,
    val huawei_privacy: String,
    val huawei_register: String,
    val explain_url: String,
    val point_detail_url: String,
    val square_url: String,

)
