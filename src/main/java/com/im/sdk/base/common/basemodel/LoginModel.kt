/*
 * Under Gson, friendKey maps to JSON key "friendkey" and userAccount to "user_account". Only
 * accountPhone, sig, info and Auto_Token can be reassigned, and info alone may be null.
 */
package com.im.sdk.base.common.basemodel

import com.google.gson.annotations.SerializedName

data class LoginModel(val id: String,
                 val token: String,
                 @SerializedName("friendkey")
                 val friendKey: String,
                 var accountPhone: String,
                 var sig: String,
                 var info: UserInfoModel?,
                 var Auto_Token: String,
                 val tencentId: String,
                 val friVerify: Int,
                 @SerializedName("user_account")
                 val userAccount: String
) {
}
