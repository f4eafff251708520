/*
 * Robolectric test of the login service against a StubServer started for each test, with the
 * client's server property pointed at its base URL and the local user repository cleared first. It
 * logs in a seeded user and checks that the returned and saved sig equal the plain form the server
 * derives, and that token, account and password are stored.
 */
package com.fenvoro.im.http.repository

import com.fenvoro.im.awaitOnMain
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.repository.BaseRetrofitClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class LoginServiceImplTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
        System.setProperty(BaseRetrofitClient.SERVER_URL_PROPERTY, server.baseUrl())
        MyLocalUserRepository.clean()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Lowercase hex MD5, two digits per byte, used to rebuild the plain sig.
     */
    private fun md5(s: String) =
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun loginSignsTheRequestAndSavesTheDecryptedSig() {
        val user = server.addUser("13800000001", "secret1", "Ann")

        // awaitOnMain pumps the main looper until the call answers, and getOrThrow fails the test
        // on an error result.
        val login = awaitOnMain(ServiceFactory.getInstance().getLoginService().doLogin("13800000001", "secret1", "86")).getOrThrow()

        // the server accepts only encrypt_key = MD5(phone + salt + password) and sends the sig AES-encrypted
        val plainSig = "usersig:" + user.tencentId + ":" + md5(user.tencentId + user.friendKey)
        assertEquals(plainSig, login.sig)
        val saved = MyLocalUserRepository.instance.getLoginInfo()!!
        assertEquals(plainSig, saved.sig)
        assertEquals(user.token, MyLocalUserRepository.instance.getToken())
        assertEquals("13800000001", MyLocalUserRepository.instance.getAccount())
        assertEquals("secret1", MyLocalUserRepository.instance.getAcPWD())
    }
}
