/*
 * Wraps a single mutable Long, addTopTime, in a data class.
 */
package com.im.sdk.base.common.basemodel

data class AddTopTimeModel(var addTopTime: Long)
