/*
 * Checks that a login saved through the user repository can be read back and then cleared. A login
 * model parsed from JSON is saved once. Its token, id and fields are then read through both the
 * getter calls and the instance properties, and once straight from the stored JSON, before clean()
 * is called.
 */
package com.im.sdk.base.common

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.im.sdk.base.BaseSdkManager
import com.im.sdk.base.common.basemodel.LoginModel
import com.im.sdk.base.utils.ConvertGson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyLocalUserRepositoryTest {

    @Test
    fun savedLoginIsReadBackAndCleanedOnLogout() {
        // The SDK manager is set up before any repository call, with both flags off.
        BaseSdkManager.getInstance().init(ApplicationProvider.getApplicationContext(), false, false)
        val login = ConvertGson.fromJson(
            """{"id":"u7","token":"tok-1","friendkey":"fk","accountPhone":"13800000000","sig":"s",
               "Auto_Token":"a","tencentId":"t7","friVerify":1,"user_account":"amy"}""",
            LoginModel::class.java
        )
        MyLocalUserRepository.getInstance().saveLoinInfo(login)

        assertEquals("tok-1", MyLocalUserRepository.getInstance().getToken())
        assertEquals("u7", MyLocalUserRepository.instance.userId)
        // read from storage, not from the cached model
        assertEquals("amy", ConvertGson.fromJson(
            MMKVUtils.instance().getStringValue(BaseConstant.SP_USER_INFO), LoginModel::class.java).userAccount)
        assertEquals("t7", MyLocalUserRepository.instance.loginInfo?.tencentId)

        // After clean() the token reads as an empty string rather than null, while the login model
        // itself becomes null.
        MyLocalUserRepository.clean()
        assertEquals("", MyLocalUserRepository.instance.token)
        assertNull(MyLocalUserRepository.getInstance().getLoginInfo())
    }
}
