/*
 * End-to-end Robolectric tests of the moments feed. Each test seeds users and posts on the
 * StubServer inside an AppRun, logs in from the first launch, taps the 动态 tab and keeps the
 * DynamicFragment it finds. Taps, picks and typing go through AppRun and the shared helpers. Each
 * step calls settle so requests answer and callbacks run before the screen or the server's stored
 * posts, users and notices are checked. row scrolls the list first because the RecyclerView binds
 * views only for rows on screen.
 */
package com.fenvoro.im.module.dynamic

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvoro.im.AppRun
import com.fenvoro.im.R
import com.fenvoro.im.module.dynamic.ui.fragment.DynamicFragment
import com.fenvoro.im.photoFile
import com.fenvoro.im.pickPictures
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import com.github.ielse.imagewatcher.ImageWatcher
import com.im.sdk.base.repository.BaseRetrofitClient
import com.im.sdk.base.widget.CommonMenuView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** Moments, from the first launch: log in, tap the 动态 tab, act on the feed. */
@RunWith(RobolectricTestRunner::class)
class MomentsJobTest {
    /**
     * Set by moments; every helper below reads feed or run, so moments must run first in each
     * test.
     */
    private lateinit var feed: DynamicFragment
    private lateinit var run: AppRun

    private fun moments(run: AppRun, phone: String): FragmentActivity {
        this.run = run
        val home = run.loginFromStart(phone, "secret1") as FragmentActivity
        run.click("动态")
        // single() fails if the tab holds no DynamicFragment or more than one.
        feed = home.supportFragmentManager.fragments.filterIsInstance<DynamicFragment>().single()
        return home
    }

    /**
     * Header at position 0, then one row per post.
     */
    private fun list(): RecyclerView = feed.requireView().findViewById(R.id.sdk_recyclerView)

    /** The feed row at [pos] (0 is the header), scrolled into view as a finger does. */
    private fun row(pos: Int): View {
        val rv = list()
        val lm = rv.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        var guard = 0
        // Scrolls half a screen at a time with one settle round each so new rows get bound. guard
        // is shared, so both loops together stop after 100 scrolls.
        while (pos > lm.findLastVisibleItemPosition() && guard++ < 100) {
            rv.scrollBy(0, rv.height / 2)
            settle(1)
        }
        while (pos < lm.findFirstVisibleItemPosition() && guard++ < 100) {
            rv.scrollBy(0, -rv.height / 2)
            settle(1)
        }
        // The !! fails if the row is still not bound after scrolling.
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun texts(run: AppRun, v: View) = run.texts(v)

    /** The comment box of the write popup (the newest window). */
    private fun input(): EditText {
        // Depth-first search that returns the first EditText under the newest window.
        fun find(v: View): EditText? = v as? EditText ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(run.windows().last())!!
    }

    /**
     * Place names the location picker may list; the assertions filter screen texts by this set to
     * check both contents and order.
     */
    private val PLACES = setOf("不显示位置", "广州市", "正佳广场", "广州图书馆", "广州塔", "广州白云国际机场")

    @Test
    fun feedPagesShowsGridAndOpensViewer() = AppRun().use { run ->
        run.server.addUser("13700000101", "secret1", "Ann")
        val bob = run.server.addUser("13700000102", "secret1", "Bob")
        val carol = run.server.addUser("13700000103", "secret1", "Carol")
        // The 24 text posts plus the photo post below make 25 posts, more than one page.
        repeat(24) { run.server.addPost(bob.id, "post $it") }
        // all but the oldest post have a like and a comment, so the rows scrolled past are reused with them
        run.server.posts().filter { it["community_content"] != "post 0" }.map { it["community_id"] as String }.forEach {
            run.server.like(carol.id, it)
            run.server.comment(carol.id, it, "nice", null)
        }
        // Added last, so the test expects it in row 1, right under the header.
        run.server.addPost(bob.id, "photos", "https://dynamic-oss.example/a.png", "https://dynamic-oss.example/b.png")
        moments(run, "13700000101")

        assertTrue(texts(run, row(0)).contains("Ann"))
        val first = row(1)
        assertTrue(texts(run, first).containsAll(listOf("Bob", "photos")))
        // The delete button is hidden on another user's post.
        assertEquals(View.GONE, first.findViewById<View>(R.id.tv_dynamic_delete).visibility)
        val grid = first.findViewById<android.view.ViewGroup>(R.id.ngv_dynamic_image)
        // One grid child per image URL.
        assertEquals(2, grid.childCount)
        tap(grid.getChildAt(1))
        settle()
        // Tapping the second image must show the fragment's image viewer.
        assertEquals(View.VISIBLE, feed.requireView().findViewById<ImageWatcher>(R.id.iv_watcher).visibility)

        // 21 rows means the header plus a first page of 20 posts.
        assertEquals(21, list().adapter!!.itemCount)
        feed.requireView().findViewById<SmartRefreshLayout>(R.id.sdk_refreshLayout).autoLoadMore()
        settle()
        // Loading more adds the remaining 5 posts, 1 + 25 = 26, with the oldest post last at
        // position 25.
        assertEquals(26, list().adapter!!.itemCount)
        assertTrue(texts(run, row(25)).contains("post 0"))
        // The oldest post has no like or comment, so its reused row must show neither the liker's
        // name nor the comment text.
        assertFalse(texts(run, row(25)).any { it.contains("Carol") || it.contains("nice") })

        run.server.addPost(bob.id, "fresh")
        feed.requireView().findViewById<SmartRefreshLayout>(R.id.sdk_refreshLayout).autoRefresh()
        settle()
        assertTrue(texts(run, row(1)).contains("fresh"))
        // Refresh reloads only the first page: the new post comes first and the count is back to
        // 21.
        assertEquals(21, list().adapter!!.itemCount)
    }

    @Test
    fun likeThenUnlike() = AppRun().use { run ->
        run.server.addUser("13700000111", "secret1", "Ann")
        val bob = run.server.addUser("13700000112", "secret1", "Bob")
        run.server.addPost(bob.id, "hello")
        moments(run, "13700000111")

        // This button opens a small menu; its 点赞 entry sends the like, and 取消点赞 later removes it.
        tap(row(1).findViewById(R.id.iv_dynamic_like_comment))
        settle()
        run.click("点赞")
        // The only post's like list on the server gains one entry.
        assertEquals(1, (run.server.posts()[0]["like"] as List<*>).size)
        // The liker's name appears in the row once the like is back.
        assertTrue(texts(run, row(1)).any { it.contains("Ann") })

        tap(row(1).findViewById(R.id.iv_dynamic_like_comment))
        settle()
        run.click("取消点赞")
        assertTrue((run.server.posts()[0]["like"] as List<*>).isEmpty())
        assertFalse(texts(run, row(1)).any { it.contains("Ann") })
    }

    @Test
    fun commentReplyAndDeleteOwnComment() = AppRun().use { run ->
        run.server.addUser("13700000121", "secret1", "Ann")
        val bob = run.server.addUser("13700000122", "secret1", "Bob")
        run.server.addPost(bob.id, "hello")
        // The server's id for the post, used to seed a comment on it.
        val id = run.server.posts()[0]["community_id"] as String
        run.server.comment(bob.id, id, "first", null)
        moments(run, "13700000121")

        tap(row(1).findViewById(R.id.iv_dynamic_like_comment))
        settle()
        run.click("评论")
        input().setText("nice")
        run.click("发送")
        // Comments render as "name: text".
        assertTrue(texts(run, row(1)).contains("Ann: nice"))

        // Clicking another user's comment turns the input into a reply, hinted with 回复 plus that
        // user's name.
        run.click("Bob: first")
        val input = input()
        assertEquals("回复Bob", input.hint.toString())
        input.setText("thanks")
        run.click("发送")
        assertTrue(texts(run, row(1)).contains("Ann 回复 Bob: thanks"))
        val comments = run.server.posts()[0]["comment"] as List<*>
        // The reply is the third stored comment (seeded, own, reply), and it records the
        // replied-to user's id.
        assertEquals(bob.id, (comments[2] as Map<*, *>)["reply_user_id"])

        run.click("Ann: nice")
        // Clicking one's own comment offers 删除. Afterwards the row lists only the other two
        // comments, and the server keeps 2.
        run.click("删除")
        assertEquals(listOf("Bob: first", "Ann 回复 Bob: thanks"),
            texts(run, row(1).findViewById(R.id.rv_dynamic_comment)))
        assertEquals(2, (run.server.posts()[0]["comment"] as List<*>).size)
    }

    @Test
    fun deleteOwnPost() = AppRun().use { run ->
        val ann = run.server.addUser("13700000131", "secret1", "Ann")
        run.server.addPost(ann.id, "mine")
        moments(run, "13700000131")

        tap(row(1).findViewById(R.id.tv_dynamic_delete))
        settle()
        run.click("确定")
        assertTrue(run.server.posts().isEmpty())
        // Only the header row remains.
        assertEquals(1, list().adapter!!.itemCount)
    }

    @Test
    fun changeCoverUploadsThenSaves() = AppRun().use { run ->
        val ann = run.server.addUser("13700000141", "secret1", "Ann")
        moments(run, "13700000141")

        // Tapping the header background starts the cover change; the album choice is answered by
        // pickPictures.
        tap(row(0).findViewById(R.id.iv_head_bg))
        settle()
        run.click("从手机相册选择")
        val picked = pickPictures(photoFile("cover.jpg"))
        settle()
        val url = run.server.user("13700000141").backgroundPicture
        // The stored background URL must follow the bucket's photo path with a numeric name. The
        // next line checks that the bytes read through mapUrl equal the compressed file, which
        // shows the compressed picture was uploaded.
        assertTrue(url, url.matches(Regex("https://oss-bucket\\.example/photo/\\d+\\.jpg")))
        assertArrayEquals(java.io.File(picked[0].compressPath).readBytes(), URL(BaseRetrofitClient.mapUrl(url)).readBytes())
        // Changing the cover leaves the user's id as it was.
        assertEquals(ann.id, run.server.user("13700000141").id)
    }

    @Test
    fun publishPicturesPrivately() = AppRun().use { run ->
        run.server.addUser("13700000151", "secret1", "Ann")
        val home = moments(run, "13700000151")

        tap(home.findViewById(R.id.iv_title_send_dynamic))
        settle()
        run.click("从手机相册选择")
        pickPictures(photoFile("p1.jpg"), photoFile("p2.jpg", android.graphics.Color.BLUE))
        // After the pick the app starts the compose screen, which next() opens.
        val send = run.next()!!
        send.findViewById<EditText>(R.id.et_content).setText("two pictures")
        tap(send.findViewById(R.id.cv_dynamic_jurisdiction))
        settle()
        // Choosing 私密 must store can_see "0" on the post.
        run.click("私密")
        tap(send.findViewById(R.id.btn_send))
        settle()

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        val post = run.server.posts().single()
        assertEquals("0", post["can_see"])
        val images = post["images"] as List<*>
        assertEquals(2, images.size)
        // Each image URL on the post must serve non-empty bytes.
        images.forEach { assertTrue(URL(BaseRetrofitClient.mapUrl(it as String)).readBytes().isNotEmpty()) }
    }

    @Test
    fun textOnlyPostNeedsText() = AppRun().use { run ->
        run.server.addUser("13700000161", "secret1", "Ann")
        val home = moments(run, "13700000161")

        // A long press on the send icon opens the compose screen with no picture pick.
        home.findViewById<View>(R.id.iv_title_send_dynamic).performLongClick()
        settle()
        val send = run.next()!!
        tap(send.findViewById(R.id.btn_send))
        settle()
        // With empty content the send is refused with this toast, and no post is created.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        send.findViewById<EditText>(R.id.et_content).setText("just words")
        tap(send.findViewById(R.id.btn_send))
        settle()
        assertEquals("just words", run.server.posts().single()["community_content"])
        // Without a visibility choice the post stores can_see "1".
        assertEquals("1", run.server.posts().single()["can_see"])
        // A successful send finishes the compose screen.
        assertTrue(send.isFinishing)
    }

    @Test
    fun pickLocationNearbyByKeyword() = AppRun().use { run ->
        run.server.addUser("13700000171", "secret1", "Ann")
        val home = moments(run, "13700000171")
        // Granted before the picker opens, so its permission checks pass.
        shadowOf(run.app).grantPermissions(
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_BACKGROUND_LOCATION")
        home.findViewById<View>(R.id.iv_title_send_dynamic).performLongClick()
        settle()
        val send = run.next()!!
        tap(send.findViewById(R.id.cv_dynamic_location))
        settle()
        // The picker was started for result; it is opened from that same intent so its result can
        // be passed back with the original request.
        val started = shadowOf(send).nextStartedActivityForResult
        val picker = run.open(started.intent)
        // Before any search the list shows the no-location entry, the city and one nearby place,
        // in that order.
        assertEquals(listOf("不显示位置", "广州市", "正佳广场"), run.texts(picker.window.decorView).filter { it in PLACES })

        val search = picker.findViewById<EditText>(R.id.sdk_edit_input)
        search.setText("广州")
        // The search runs on the keyboard's search action, not on each text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        assertEquals(listOf("不显示位置", "广州市", "广州图书馆", "广州塔"), run.texts(picker.window.decorView).filter { it in PLACES })
        search.setText("咖啡")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        run.click("星巴克咖啡(天河城店)")
        // Picking a result must finish the picker with its result set.
        assertTrue(picker.isFinishing)
        // Hands the picker's result code and intent to the compose screen as the answer to its
        // request.
        shadowOf(send).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle()

        assertEquals("星巴克咖啡(天河城店)", send.findViewById<CommonMenuView>(R.id.cv_dynamic_location).getMenuNameTextView().text)
        send.findViewById<EditText>(R.id.et_content).setText("coffee")
        tap(send.findViewById(R.id.btn_send))
        settle()
        // The chosen place name is sent as community_address.
        assertEquals("星巴克咖啡(天河城店)", run.server.posts().single()["community_address"])
    }

    @Test
    fun interactionMessagesTagListAndClear() = AppRun().use { run ->
        val ann = run.server.addUser("13700000181", "secret1", "Ann")
        val bob = run.server.addUser("13700000182", "secret1", "Bob")
        run.server.addPost(ann.id, "mine")
        val id = run.server.posts()[0]["community_id"] as String
        run.server.like(bob.id, id)
        run.server.comment(bob.id, id, "great", null)
        moments(run, "13700000181")

        // The like and the comment make two notices, shown as the header's new-message count.
        assertTrue(texts(run, row(0)).contains("2条新消息"))
        tap(row(0).findViewById(R.id.layout_dynamic_new_mag))
        settle()
        val news = run.next()!!
        assertTrue(run.texts(news.window.decorView).containsAll(listOf("Bob", "great")))

        // 清空 asks for confirmation, and 确定 clears both the list on screen and the user's notices
        // on the server.
        run.click("清空")
        run.click("确定")
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast())
        assertFalse(run.texts(news.window.decorView).contains("great"))
        assertTrue(run.server.user("13700000181").notices.isEmpty())
        // read: a refresh of the feed drops the header's count
        feed.requireView().findViewById<SmartRefreshLayout>(R.id.sdk_refreshLayout).autoRefresh()
        settle()
        // After the refresh the count view is no longer shown.
        assertFalse(row(0).findViewById<View>(R.id.tv_new_msg_count).isShown)
    }
}
