/*
 * Hands out one shared instance of each network service interface, created lazily and cached in
 * the inherited mCacheServiceMap under the interface's Class. Each getter first reads the map
 * without locking and returns any hit. On a miss it locks the map, checks again, and only then
 * constructs the implementation, so threads that race end up sharing one object. The factory
 * itself is a process-wide singleton built the same double-checked way in the companion, using the
 * application context reached through BaseAPP. The property forms simply delegate to the getters.
 */
package com.fenvoro.im.service

import android.app.Application
import android.content.Context
import com.fenvoro.im.BaseAPP
import com.fenvoro.im.http.repository.DynamicServiceImpl
import com.fenvoro.im.http.repository.LoginServiceImpl
import com.fenvoro.im.http.repository.MailServiceImpl
import com.fenvoro.im.http.repository.MessageServiceImpl
import com.fenvoro.im.http.repository.UserInfoServiceImpl
import com.fenvoro.im.http.service.IDynamicService
import com.fenvoro.im.http.service.ILoginService
import com.fenvoro.im.http.service.IMailService
import com.fenvoro.im.http.service.IMessageService
import com.fenvoro.im.http.service.IUserService
import com.im.sdk.base.repository.BaseServiceFactory

open class ServiceFactory : BaseServiceFactory {

    /**
     * The constructor is protected, so outside subclasses a factory is only obtained through the
     * companion's getInstance. appContext is assigned here after the base constructor has received
     * the same Application.
     */
    protected constructor(appContext: Application) : super(appContext) {
        this.appContext = appContext
    }

    /** Property forms of the getters below, for callers that write `.loginService` etc. */
    val loginService: ILoginService @JvmName("loginServiceProperty") get() = getLoginService()
    val userInfoService: IUserService @JvmName("userInfoServiceProperty") get() = getUserInfoService()
    val dynamicService: IDynamicService @JvmName("dynamicServiceProperty") get() = getDynamicService()

    /**获取登录服务*/
    open fun getLoginService(): ILoginService {
        // Unlocked fast path: after the first creation, every call returns the cached object
        // without taking the lock.
        if (mCacheServiceMap[ILoginService::class.java] != null) {
            return mCacheServiceMap[ILoginService::class.java] as ILoginService
        }

        // Second check under the lock: two threads can both miss above, and this re-read makes the
        // later one reuse the first thread's instance instead of replacing it.
        synchronized(mCacheServiceMap) {
            var loginService: LoginServiceImpl? = mCacheServiceMap[ILoginService::class.java] as LoginServiceImpl?
            if (loginService == null) {
                loginService = LoginServiceImpl()
                mCacheServiceMap[ILoginService::class.java] = loginService
            }
            return loginService
        }
    }

    /** 获取用户信息服务 */
    open fun getUserInfoService(): IUserService {
        // Same double-checked caching as getLoginService, keyed by IUserService.
        if (mCacheServiceMap[IUserService::class.java] != null) {
            return mCacheServiceMap[IUserService::class.java] as IUserService
        }
        synchronized(mCacheServiceMap) {
            var service: UserInfoServiceImpl? = mCacheServiceMap[IUserService::class.java] as UserInfoServiceImpl?
            if (service == null) {
                service = UserInfoServiceImpl()
                mCacheServiceMap[IUserService::class.java] = service
            }
            return service
        }
    }

    /** 获取动态服务 */
    open fun getDynamicService(): IDynamicService {
        // Same pattern, keyed by IDynamicService.
        if (mCacheServiceMap[IDynamicService::class.java] != null) {
            return mCacheServiceMap[IDynamicService::class.java] as IDynamicService
        }
        synchronized(mCacheServiceMap) {
            var service: DynamicServiceImpl? = mCacheServiceMap[IDynamicService::class.java] as DynamicServiceImpl?
            if (service == null) {
                service = DynamicServiceImpl()
                mCacheServiceMap[IDynamicService::class.java] = service
            }
            return service
        }
    }

    /**获取邮箱服务*/
    open fun getMailService(): IMailService {
        // Same pattern, keyed by IMailService.
        if (mCacheServiceMap[IMailService::class.java] != null) {
            return mCacheServiceMap[IMailService::class.java] as IMailService
        }

        synchronized(mCacheServiceMap) {
            var service: MailServiceImpl? = mCacheServiceMap[IMailService::class.java] as MailServiceImpl?
            if (service == null) {
                service = MailServiceImpl()
                mCacheServiceMap[IMailService::class.java] = service
            }
            return service
        }
    }

    /** 获取消息服务 */
    open fun getMessageService(): IMessageService {
        // Same pattern, keyed by IMessageService.
        if (mCacheServiceMap[IMessageService::class.java] != null) {
            return mCacheServiceMap[IMessageService::class.java] as IMessageService
        }

        synchronized(mCacheServiceMap) {
            var service: MessageServiceImpl? = mCacheServiceMap[IMessageService::class.java] as MessageServiceImpl?
            if (service == null) {
                service = MessageServiceImpl()
                mCacheServiceMap[IMessageService::class.java] = service
            }
            return service
        }
    }

    companion object {

        @Volatile
        var instance: ServiceFactory? = null
            /**
             * The getter is renamed to avoid a JVM clash with the static getInstance() below, and
             * the private setter means only getInstance assigns it.
             */
            @JvmName("instanceValue") get
            private set

        @JvmStatic
        fun getInstance(): ServiceFactory {
            // Java callers reach this static overload, which supplies BaseAPP's instance as the
            // context.
            return getInstance(BaseAPP.getInstance())
        }

        private fun getInstance(context: Context): ServiceFactory {
            if (instance != null) {
                return instance!!
            }
            // Locking on the class object and checking again ensures only one ServiceFactory is
            // built, even when several threads miss the first check together.
            synchronized(ServiceFactory::class.java) {
                if (instance == null) {
                    // The applicationContext is cast to Application to match the constructor, so a
                    // context whose applicationContext is not an Application would throw here.
                    instance = ServiceFactory(context.applicationContext as Application)
                }

            }
            return instance!!
        }

    }

}
