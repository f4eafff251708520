/*
 * Immutable value holder for three strings: id, name and avatar.
 */
package com.im.sdk.base.common.basemodel

data class ConversationModel(val id: String, val name: String, val avatar: String){
}
