/*
 * Immutable data class carrying a single Boolean flag named unReadRefresh.
 */
package com.im.sdk.base.common.basemodel

data class EvenSecretUnReadSizeModel(val unReadRefresh : Boolean)
