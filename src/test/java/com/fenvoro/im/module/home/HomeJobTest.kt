/*
 * Drives the app end to end under Robolectric. Each test creates users on the stub backend and the
 * in-memory IM service, logs in through the first launch with AppRun, and then checks the home
 * shell's pager tabs and what each page shows. The helpers expect a fixed order: the logged-in
 * user must exist on the server before friend() looks it up by phone. Tabs are switched by tapping
 * children of the bottom bar, followed by settle(), so that queued work finishes before the
 * assertions run.
 */
package com.fenvoro.im.module.home

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.fenvoro.im.AppRun
import com.fenvoro.im.R
import com.fenvoro.im.module.home.ui.SysWebFragment
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import com.im.sdk.base.network.timhttp.FriendInfoActivity
import com.im.sdk.base.network.timhttp.FriendSetInfoActivity
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.tencent.imsdk.v2.IMCloud
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.net.HttpURLConnection
import java.net.URL

/** The home shell after logging in from the first launch: its tabs and what each shows. */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {

    /** Logs in as Ann, whose friends (on the backend and the IM service) are made first. */
    private fun home(run: AppRun, vararg friends: String): HomeActivity {
        // friend() looks up this same phone number, so the two must stay identical.
        val me = run.server.addUser("13700000071", "secret1", "Ann")
        IMCloud.get().setUserProfile(me.tencentId, "Ann", "")
        // Friend i gets the phone "1370000008" followed by i. With friends "zed", "Bob", "小明", Bob
        // is index 1 and has phone 13700000081, which later tests pass to id().
        friends.forEachIndexed { i, nick -> friend(run, "1370000008$i", nick) }
        // The cast assumes that login from the first launch lands on HomeActivity.
        return run.loginFromStart("13700000071", "secret1") as HomeActivity
    }

    private fun id(run: AppRun, phone: String) = run.server.user(phone).tencentId

    /**
     * The index is a child position in the bottom bar, so it follows the bar's child order.
     */
    private fun tab(home: HomeActivity, index: Int) {
        tap(home.binding.btlHome.getChildAt(index))
        settle(5)
    }

    /** Adds a user on both services and makes them friends of the logged-in user. */
    private fun friend(run: AppRun, phone: String, nick: String): String {
        val me = run.server.user("13700000071")
        val other = run.server.addUser(phone, "pw", nick)
        // Friendship is recorded on both backend users and then on the IM service, so the contact
        // list and the conversations agree.
        me.friends.add(other.tencentId)
        other.friends.add(me.tencentId)
        IMCloud.get().setUserProfile(other.tencentId, nick, "")
        IMCloud.get().addFriend(me.tencentId, other.tencentId)
        return other.tencentId
    }

    /** A tap on a list row, where its name is shown. */
    private fun tapRow(run: AppRun, text: String) {
        // The row is taken as the direct parent of the view showing the text, so the name view
        // must sit one level below the clickable row.
        val row = run.find(text)!!.parent as View
        tap(row)
        settle(5)
    }

    @Test
    fun tabsSwitchThePages() = AppRun().use { run ->
        val home = home(run)
        val pager = home.binding.vpHome
        // Counting down from the last tab means each tap moves away from the page the previous tap
        // selected.
        for (i in 5 downTo 0) {
            tab(home, i)
            assertEquals(i, pager.currentItem)
            val page = (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(i)
            // A page's left edge equal to the pager's scroll offset shows that the selected page
            // is the one actually on screen, not just the selected index.
            assertEquals(pager.scrollX, page.requireView().left)
        }
        assertTrue(run.texts(home.window.decorView).contains("Ann"))
    }

    @Test
    fun conversationsNewestFirstWithUnreadCounts() = AppRun().use { run ->
        val home = home(run)
        val me = run.server.user("13700000071").tencentId
        val bob = friend(run, "13700000072", "Bob")
        val cat = friend(run, "13700000073", "Cat")
        IMCloud.get().sendText(bob, me, "hello")
        IMCloud.get().sendText(cat, me, "hi")
        IMCloud.get().sendText(cat, me, "there")
        // Leaving the conversation page and coming back makes it show the messages sent after
        // login.
        tab(home, 1)
        tab(home, 0)
        settle(5)
        // Unread counts appear as "Name (n)". Cat sent two messages and Bob one, and each row also
        // shows its last message.
        assertTrue(run.texts().containsAll(listOf("Cat (2)", "there", "Bob (1)", "hello")))
        assertTrue(run.texts().indexOf("Cat (2)") < run.texts().indexOf("Bob (1)"))

        // A fresh message from Bob makes his conversation the newest, so his row must move above
        // Cat's.
        IMCloud.get().sendText(bob, me, "again")
        settle(5)
        assertTrue(run.texts().indexOf("Bob (2)") in 0 until run.texts().indexOf("Cat (2)"))
        // The user's own message to Cat becomes Cat's last message and moves that row back to the
        // top. It does not raise Cat's count.
        V2TIMManager.getMessageManager().sendMessage(
            V2TIMManager.getMessageManager().createTextMessage("mine"), cat, null, 0, false, null,
            null as V2TIMSendCallback<V2TIMMessage>?
        )
        settle(5)
        // Filtering to these four strings checks their relative order and ignores the other text
        // on screen.
        assertEquals(listOf("Cat (2)", "mine", "Bob (2)", "again"), run.texts().filter { it in setOf("Cat (2)", "mine", "Bob (2)", "again") })
        // Opening Bob's chat and closing it clears his unread count, so his row then shows plain
        // "Bob".
        tapRow(run, "Bob (2)")
        run.next()!!.finish()
        settle()
        val shown = run.texts(home.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Bob", "again", "Cat (2)")) && !shown.contains("Bob (2)"))
    }

    @Test
    fun contactsIndexedAndTapOpensFriendInfo() = AppRun().use { run ->
        val home = home(run, "zed", "Bob", "小明")
        tab(home, 1)
        // The names were added as zed, Bob, 小明 and must come out as Bob, zed, 小明.
        val names = run.texts().filter { it in setOf("zed", "Bob", "小明") }
        assertEquals(listOf("Bob", "zed", "小明"), names)

        tapRow(run, "Bob")
        val info = run.next()
        assertEquals(FriendInfoActivity::class.java, info!!.javaClass)
        // Bob is the second friend, so his phone ends in 81. The info page gets his IM id as
        // chatId.
        assertEquals(id(run, "13700000081"), info.intent.getStringExtra("chatId"))
    }

    @Test
    fun deletingAFriendDropsTheConversationOnHome() = AppRun().use { run ->
        val home = home(run, "Bob")
        val me = id(run, "13700000071")
        // Bob is the only friend (index 0), so his phone ends in 80.
        val bob = id(run, "13700000080")
        IMCloud.get().sendText(bob, me, "hello")
        tab(home, 1)
        tab(home, 0)
        assertTrue(run.texts(home.window.decorView).contains("Bob (1)"))
        tab(home, 1)
        tapRow(run, "Bob")
        val info = run.next() as FriendInfoActivity
        tap(info.rightMenuBtn.view)
        settle(2)
        run.next() as FriendSetInfoActivity
        run.click("删除联系人")
        run.click("确定")
        // Confirming the delete starts HomeActivity with an extra naming the conversation to drop:
        // "c2c_" followed by the friend's IM id.
        val started = shadowOf(run.app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component!!.className)
        assertEquals("c2c_$bob", started.getStringExtra(HomeActivity.EXTRA_IS_RENOVATE))
        // HomeActivity is singleTask: the running one gets the intent
        ReflectionHelpers.callInstanceMethod<Any>(home, "onNewIntent", ClassParameter.from(Intent::class.java, started))
        settle(5)
        assertFalse(run.texts(home.window.decorView).contains("Bob (1)"))
        // After the refresh the pager is back on the first page.
        assertEquals(0, home.binding.vpHome.currentItem)
    }

    @Test
    fun squareShowsOnlineCountAndJoinsItsGroup() = AppRun().use { run ->
        val home = home(run)
        tab(home, 2)
        // The square page shows an online count of one.
        assertNotNull(run.find("在线：1人"))
        tap(home.findViewById(R.id.rl_yyz_square))
        settle(5)
        val groups = ArrayList<String>()
        // Reads the joined groups from the SDK to prove that tapping the square joined exactly the
        // group named 广场.
        V2TIMManager.getGroupManager().getJoinedGroupList(object : com.tencent.imsdk.v2.V2TIMValueCallback<List<com.tencent.imsdk.v2.V2TIMGroupInfo>> {
            override fun onSuccess(list: List<com.tencent.imsdk.v2.V2TIMGroupInfo>) { list.forEach { groups.add(it.groupName) } }
            override fun onError(code: Int, desc: String?) {}
        })
        settle(2)
        assertEquals(listOf("广场"), groups)
        assertNotEquals("您不允许加入改广场", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shopLoadsTheCartFromTheServerWithTheLoginToken() = AppRun().use { run ->
        val home = home(run)
        tab(home, 4)
        val web = shadowOf(home.findViewById<WebView>(R.id.webView))
        // The shop tab loads the cart path from the server's base URL and sends the login token in
        // the Auth-Token header.
        assertEquals(run.server.baseUrl() + "cart/index", web.lastLoadedUrl)
        val token = web.lastAdditionalHttpHeaders["Auth-Token"]
        assertEquals(run.server.user("13700000071").token, token)
        // Fetches the same URL with that token to show that the server accepts it and renders the
        // cart for this user.
        val page = (URL(web.lastLoadedUrl).openConnection() as HttpURLConnection).run {
            setRequestProperty("Auth-Token", token)
            inputStream.readBytes().toString(Charsets.UTF_8)
        }
        assertTrue(page, page.contains("购物车") && page.contains("Ann"))
    }

    @Test
    fun webPageLoadsThroughTheServerSettingAndItsBridgeClosesIt() = AppRun().use { run ->
        val home = home(run)
        // The host passed here is replaced by the server base URL, while the path and query are
        // kept, as the next assertion checks.
        SysWebFragment.redirectTo(home, "https://shop.im-app.example/public/login?username=13700000071&password=secret1")
        val page = run.next() as CommonFragmentActivity
        val web = shadowOf(page.findViewById<WebView>(R.id.webView))
        assertEquals(run.server.baseUrl() + "public/login?username=13700000071&password=secret1", web.lastLoadedUrl)
        // The page registers a JavaScript interface named androidListener. Calling its goBack
        // method by reflection, as page script would, finishes the hosting activity.
        val bridge = web.getJavascriptInterface("androidListener")
        bridge.javaClass.getMethod("goBack").invoke(bridge)
        settle(2)
        assertTrue(page.isFinishing)
    }
}
