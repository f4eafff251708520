/*
 * Gives callers the IM endpoint interface as a service of the shared Retrofit client, asked for
 * again on every call rather than cached here.
 */
package com.im.sdk.base.network.timhttp.http

import com.im.sdk.base.network.timhttp.http.repository.RemoteIMRepository
import com.im.sdk.base.repository.BaseRetrofitClient

/**
 * 功能描述：IM 仓库工厂类
 */
object RepositoryFactory {
    fun remoteIMRepository(): RemoteIMRepository {
        return BaseRetrofitClient.getInstance().createService(RemoteIMRepository::class.java)
    }
}
