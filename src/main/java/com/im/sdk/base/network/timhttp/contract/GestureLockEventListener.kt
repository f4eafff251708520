package com.im.sdk.base.network.timhttp.contract

/**
 * Result of the gesture lock check window; every callback is optional.
 */
interface GestureLockEventListener {
    fun onClickForgetGesture() {}

    fun onCheckResult(isSuc: Boolean) {}

    fun onDrawError() {}
}
