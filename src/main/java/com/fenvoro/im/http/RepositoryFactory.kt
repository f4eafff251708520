/*
 * Hands out Retrofit service proxies for the login, user and community endpoint interfaces, asking
 * the shared BaseRetrofitClient instance for a new proxy on every call.
 */
package com.fenvoro.im.http

import com.fenvoro.im.http.repository.RemoteDynamicRepository
import com.fenvoro.im.http.repository.RemoteLoginRepository
import com.fenvoro.im.http.repository.RemoteUserRepository
import com.im.sdk.base.repository.BaseRetrofitClient

/**
 * 功能描述：仓库工厂类
 */
object RepositoryFactory {
    /**
     * Despite its name, this returns the RemoteLoginRepository service that LoginServiceImpl uses.
     */
    fun remoteHomeWorkRepository(): RemoteLoginRepository {
        return BaseRetrofitClient.getInstance().createService(RemoteLoginRepository::class.java)
    }
    fun remoteUserRepository(): RemoteUserRepository {
        return BaseRetrofitClient.getInstance().createService(RemoteUserRepository::class.java)
    }
    fun remoteDynamicRepository(): RemoteDynamicRepository {
        return BaseRetrofitClient.getInstance().createService(RemoteDynamicRepository::class.java)
    }
}
