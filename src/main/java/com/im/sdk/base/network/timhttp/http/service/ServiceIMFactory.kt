package com.im.sdk.base.network.timhttp.http.service

import com.im.sdk.base.network.timhttp.http.repository.IMServiceImpl

/**
 * Keeps the one IM service. Callers reach it as getIMService(), imService or iMService, and the
 * factory as getInstance() or instance.
 */
class ServiceIMFactory private constructor() {

    @get:JvmName("iMServiceValue")
    val iMService: IIMService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { IMServiceImpl() }

    val imService: IIMService
        get() = iMService

    fun getIMService(): IIMService = iMService

    companion object {
        @JvmField
        val instance = ServiceIMFactory()

        @JvmStatic
        fun getInstance(): ServiceIMFactory = instance
    }
}
