/*
 * Holds the verification token that code-check responses return, read from verification_token.
 */
package com.fenvoro.im.module.longin.model

import com.google.gson.annotations.SerializedName

data class VerifyModel(
    @SerializedName("verification_token")
    val verificationToken: String = ""
)
