/*
 * Tests the 我的 tab and each screen it opens, starting from a fresh login. myPage must run first in
 * each test: it stores run and home in the lateinit fields that open, forResult and screen rely
 * on. Pictures come from photoFile and reach the app through pickPictures or the Camera helper.
 * Uploads are then fetched back by URL and compared byte for byte, or by the colour of one pixel.
 * Screens started for a result are driven through forResult, which delivers their result by hand.
 * Assertions read the server's user record, toasts, visible texts and the IM SDK.
 */
package com.fenvoro.im.module.myself

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.fenvoro.im.AppRun
import com.fenvoro.im.Camera
import com.fenvoro.im.R
import com.fenvoro.im.photoFile
import com.fenvoro.im.pickPictures
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import com.im.sdk.base.repository.BaseRetrofitClient
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** My page and what it opens, from the first launch: log in, tap the 我的 tab, act. */
@RunWith(RobolectricTestRunner::class)
class MyPageJobTest {
    /**
     * Set by myPage, or directly in a test that logs in another way; reading either field earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var run: AppRun
    private lateinit var home: Activity

    /**
     * Adds the user, logs in from the first launch, switches to the 我的 tab, and returns the home
     * screen.
     */
    private fun myPage(run: AppRun, phone: String, nick: String = "Ann"): Activity {
        this.run = run
        run.server.addUser(phone, "secret1", nick)
        home = run.loginFromStart(phone, "secret1")
        run.click("我的")
        return home
    }

    /**
     * Looks the id up in home's views, so it only reaches items inside the home screen.
     */
    private fun open(id: Int): Activity {
        tap(home.findViewById(id))
        settle()
        return run.next()!!
    }

    /** The title bar's right menu (an icon) of the screen's fragment. */
    private fun rightMenu(a: Activity): View {
        // Takes the screen's first fragment. getDeclaredField only sees fields declared on the
        // class it is called on, so the lookup must name BaseTitleBarFragment, where mRightMenuBtn
        // is declared, and not the subclass.
        val f = (a as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first()
        val field = com.im.sdk.base.fragment.BaseTitleBarFragment::class.java.getDeclaredField("mRightMenuBtn").apply { isAccessible = true }
        return (field.get(f) as com.im.sdk.base.widget.titlebar.TitleMenu).view
    }

    /** Edit profile → avatar → the menu of its title bar. */
    private fun avatarMenu(): Activity {
        // Tapping the user name opens the edit-profile screen, and its face area opens the avatar
        // screen.
        val set = open(R.id.tv_user_name)
        tap(set.findViewById(R.id.ll_face_url_area)); settle()
        val heard = run.next()!!
        tap(rightMenu(heard)); settle()
        return heard
    }

    /** The colour of a stored picture, near its corner. */
    private fun colorOf(url: String) =
        android.graphics.BitmapFactory.decodeStream(URL(BaseRetrofitClient.mapUrl(url)).openStream()).getPixel(5, 5)

    private fun screen(a: Activity) = run.texts(a.window.decorView)

    /** Opens what [caller] started for a result, lets [act] run there, hands its result back. */
    private fun forResult(caller: Activity, act: (Activity) -> Unit) {
        // The started intent is read before run.open launches it, and the same intent is used
        // again when the result is delivered.
        val started = shadowOf(caller).nextStartedActivityForResult
        val target = run.open(started.intent)
        act(target)
        shadowOf(caller).receiveResult(started.intent, shadowOf(target).resultCode, shadowOf(target).resultIntent)
        settle()
    }

    @Test
    fun myPageShowsProfileAndPushesItToIm() = AppRun().use { run ->
        myPage(run, "13700000201", "Ann")
        val me = run.server.user("13700000201")
        // A new account shows its name, the "ID: " label and the default signature.
        assertTrue(screen(home).containsAll(listOf("Ann", "ID: ", "这个人很神秘，还没有写个性签名~")))
        // The nickname has also been pushed to the IM profile.
        assertEquals("Ann", com.tencent.imsdk.v2.IMCloud.get().userProfile(me.tencentId).nickName)
        val gems = home.findViewById<android.widget.TextView>(R.id.tv_my_experience).text as android.text.Spanned
        // The experience line holds exactly one inline image.
        assertEquals(1, gems.getSpans(0, gems.length, android.text.style.ImageSpan::class.java).size)
    }

    @Test
    fun editProfileFieldsAreSavedAndShownAgain() = AppRun().use { run ->
        myPage(run, "13700000211", "Ann")
        val set = open(R.id.tv_user_name)

        tap(set.findViewById(R.id.lv_nickname)); settle()
        // Each edit dialog is found by its title text, and the input is taken from that dialog's
        // root view.
        run.find("设置昵称")!!.rootView.findViewById<EditText>(R.id.dialog_message).setText("Annie")
        run.click("确定")
        tap(set.findViewById(R.id.lv_gender)); settle()
        run.click("女")
        tap(set.findViewById(R.id.lv_signature)); settle()
        run.find("设置个性签名")!!.rootView.findViewById<EditText>(R.id.dialog_message).setText("hello world")
        run.click("确定")
        tap(set.findViewById(R.id.lv_birthday)); settle()
        // The birthday is confirmed with the picker's default, so only its yyyy-mm-dd shape is
        // checked below.
        run.click("确定")
        tap(set.findViewById(R.id.lv_sa_account)); settle()
        run.find("设置元与宙号")!!.rootView.findViewById<EditText>(R.id.dialog_message).setText("ann_2024")
        run.click("确定")

        val me = run.server.user("13700000211")
        assertEquals(listOf("Annie", "female", "hello world", "ann_2024"), listOf(me.nickname, me.gender, me.signature, me.stAccount))
        assertTrue(me.birthday, me.birthday.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
        // The edit screen shows every new value, including the server's birthday string.
        assertTrue(screen(set).containsAll(listOf("Annie", "女", "hello world", me.birthday, "ann_2024")))
    }

    @Test
    fun avatarFromGalleryIsUploadedAndSet() = AppRun().use { run ->
        myPage(run, "13700000221")
        avatarMenu()
        run.click("从手机相册选择")
        // The compressed file named by compressPath is what gets uploaded, so its bytes must equal
        // those served at the stored URL.
        val picked = pickPictures(photoFile("face.jpg"))
        settle()
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        val url = run.server.user("13700000221").portraitUri
        assertArrayEquals(java.io.File(picked[0].compressPath).readBytes(), URL(BaseRetrofitClient.mapUrl(url)).readBytes())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun avatarShotWithTheGallerysCamera() = AppRun().use { run ->
        Camera.install()
        myPage(run, "13700000222")
        avatarMenu()
        run.click("从手机相册选择")
        val gallery = run.next()!!
        var camera: View = gallery.findViewById(com.luck.picture.lib.R.id.tvCamera)
        // Climbs from tvCamera to the first parent that has a click listener, so the tap reaches
        // the view that handles it.
        while (!camera.hasOnClickListeners()) camera = camera.parent as View
        tap(camera); settle()
        Camera.shoot(gallery, photoFile("selfie.jpg", android.graphics.Color.GREEN))
        tap(gallery.findViewById(com.luck.picture.lib.R.id.ps_complete_select)); settle()
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        val pixel = colorOf(run.server.user("13700000222").portraitUri)
        // A green photo survives if green stays above 240 and red below 15, which leaves room for
        // JPEG compression.
        assertTrue(android.graphics.Color.green(pixel) > 240 && android.graphics.Color.red(pixel) < 15)
    }

    @Test
    fun regionChosenLevelByLevel() = AppRun().use { run ->
        myPage(run, "13700000231")
        // Location, phone-state and storage permissions are granted before the region screen
        // opens.
        shadowOf(run.app).grantPermissions(
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_BACKGROUND_LOCATION", "android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        val set = open(R.id.tv_user_name)
        tap(set.findViewById(R.id.lv_location)); settle()
        val top = run.next()!!
        // The top level shows a full path entry along with countries, including 中国 and 美国.
        assertTrue(screen(top).toString(), screen(top).containsAll(listOf("中国 广东省 广州市", "中国", "美国")))
        run.click("中国")
        run.next()
        run.click("广东")
        run.next()
        run.click("广州")
        run.click("确定")
        // Choosing 中国 → 广东 → 广州 is saved as the three names joined by spaces.
        assertEquals("中国 广东 广州", run.server.user("13700000231").regionName)
    }

    @Test
    fun personalCoverUploadedAndSaved() = AppRun().use { run ->
        myPage(run, "13700000241")
        // imageView2 opens the cover screen, whose button offers the gallery or the camera.
        val back = open(R.id.imageView2)
        tap(back.findViewById(R.id.btn_change_back)); settle()
        run.click("从手机相册选择")
        val picked = pickPictures(photoFile("cover.jpg"))
        settle()
        val url = run.server.user("13700000241").coverPhoto
        assertArrayEquals(java.io.File(picked[0].compressPath).readBytes(), URL(BaseRetrofitClient.mapUrl(url)).readBytes())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun personalCoverShotWithTheCamera() = AppRun().use { run ->
        Camera.install()
        myPage(run, "13700000242")
        val back = open(R.id.imageView2)
        tap(back.findViewById(R.id.btn_change_back)); settle()
        run.click("拍照")
        Camera.shoot(back, photoFile("shot.jpg", android.graphics.Color.BLUE))
        val pixel = colorOf(run.server.user("13700000242").coverPhoto)
        // Same colour test as the avatar, this time for the blue cover.
        assertTrue(android.graphics.Color.blue(pixel) > 240 && android.graphics.Color.red(pixel) < 15)
    }

    @Test
    fun albumAddViewAndDelete() = AppRun().use { run ->
        myPage(run, "13700000251")
        val album = open(R.id.cv_mypicture)
        // The first picture slot adds a photo when empty. Once a photo is uploaded, tapping the
        // slot again shows the viewer icon checked below.
        tap(album.findViewById(R.id.rv_picture_1)); settle()
        pickPictures(photoFile("a1.jpg"))
        settle()
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, run.server.user("13700000251").album.size)

        tap(album.findViewById(R.id.rv_picture_1)); settle()
        assertEquals(View.VISIBLE, album.findViewById<View>(R.id.iv_watcher).visibility)
        tap(album.findViewById(R.id.iv_watcher)); settle()

        run.click("编辑")
        // In edit mode each picture shows a delete icon, and removing the only picture empties the
        // server's album.
        tap(album.findViewById(R.id.iv_picture_1_del)); settle()
        assertTrue(run.server.user("13700000251").album.isEmpty())
    }

    @Test
    fun feedbackFromHelpPage() = AppRun().use { run ->
        myPage(run, "13700000261")
        open(R.id.cv_help)
        run.click("反馈")
        val complain = run.next()!!
        assertTrue(screen(complain).contains("问题反馈"))
        tap(complain.findViewById(R.id.cv_complain_account)); settle()
        // The category list opened for a result; choosing 产品建议 there returns it to the feedback
        // form.
        forResult(complain) { run.click("产品建议") }
        complain.findViewById<EditText>(R.id.et_complain_content).setText("the app is slow")
        complain.findViewById<EditText>(R.id.et_user_contact).setText("13700000261")
        run.click("提交")
        // 知道了 closes the confirmation after submitting.
        run.click("知道了")
        // single() fails unless exactly one report was stored.
        val fb = run.server.user("13700000261").reports.single()
        assertEquals("the app is slow", fb["content"])
        assertEquals("13700000261", fb["phone"])
    }

    @Test
    fun aboutUsShowsVersionAndCustomerServiceOpens() = AppRun().use { run ->
        myPage(run, "13700000271")
        val about = open(R.id.cv_about_us)
        assertTrue(screen(about).toString(), screen(about).contains("版本号：1.0.0"))
        about.finish()
        val customer = open(R.id.ll_customer)
        // The customer-service page loads from the server's base URL, and its content carries
        // 在线客服.
        val url = shadowOf(customer.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl
        assertTrue(url.startsWith(run.server.baseUrl()) && URL(url).readText().contains("在线客服"))
    }

    @Test
    fun memberCentreExperienceDetail() = AppRun().use { run ->
        myPage(run, "13700000281")
        // Points are added before the member centre opens, so its list includes this entry.
        run.server.addPoints(run.server.user("13700000281").id, 5, "聊天活跃")
        val member = open(R.id.cv_memberconter)
        assertTrue(screen(member).toString(), screen(member).containsAll(listOf("Lv1", "+5", "聊天活跃")))
        run.click("查看全部")
        val detail = run.next()!!
        assertTrue(screen(detail).toString(), screen(detail).containsAll(listOf("本月累经验值：6", "+5", "聊天活跃")))
    }

    @Test
    fun rankingOrderAndOptIn() = AppRun().use { run ->
        myPage(run, "13700000291")
        val bob = run.server.addUser("13700000292", "secret1", "Bob")
        run.server.addPoints(bob.id, 50, "聊天活跃")
        // Bob opts into ranking with 50 points, so he is listed above Ann, who is shown at rank 2.
        bob.privacy["isRanking"] = 1
        open(R.id.cv_memberconter)
        run.click("全球排行榜")
        val ranking = run.next()!!
        val ranked = screen(ranking)
        assertTrue(ranked.toString(), ranked.contains("排名：2") && ranked.indexOf("Bob") < ranked.indexOf("Ann"))

        tap(rightMenu(ranking)); settle()
        run.click("不参加排名")
        assertEquals("已关闭我的排名", ShadowToast.getTextOfLatestToast())
        // Opting out sets isRanking to 0 on the server and shows 未上榜; opting back in sets it to 1
        // and restores rank 2.
        assertEquals(0, run.server.user("13700000291").privacy("isRanking"))
        assertTrue(screen(ranking).contains("未上榜"))
        tap(rightMenu(ranking)); settle()
        run.click("参加排名")
        assertEquals(1, run.server.user("13700000291").privacy("isRanking"))
        assertTrue(screen(ranking).contains("排名：2"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the QR picture must hold real pixels
    fun scanAFriendsCodeOpensTheirProfile() = AppRun().use { run ->
        myPage(run, "13700000301")
        val bob = run.server.addUser("13700000302", "secret1", "Bob")
        val link = "https://www.app.example/Home/Index/skip?toStartAddFriend=${bob.tencentId}&friendKey=${bob.friendKey}"
        // Encodes Bob's add-friend link, with his IM ID and friendKey, as a 300 by 300 QR matrix.
        val matrix = com.google.zxing.qrcode.QRCodeWriter().encode(link, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300)
        val code = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888)
        // Each true cell becomes a black pixel and each false cell a white one.
        for (x in 0 until 300) for (y in 0 until 300) code.setPixel(x, y, if (matrix[x, y]) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
        val file = java.io.File(run.app.cacheDir, "code.png").apply { outputStream().use { code.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
        // The scan screen gets camera permission before it opens.
        shadowOf(run.app).grantPermissions(android.Manifest.permission.CAMERA)

        tap(home.findViewById(R.id.cv_scan)); settle()
        // Inside the scan screen the album button starts a picker, which is answered with
        // RESULT_OK and the QR file's URI.
        forResult(home) { capture ->
            tap(capture.findViewById(R.id.tv_capture_album)); settle()
            val pick = shadowOf(capture).nextStartedActivityForResult
            shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
            settle()
        }
        // The screen the scan opened is FriendInfoActivity, carrying Bob's ID and friend key as
        // extras.
        val info = shadowOf(run.app).nextStartedActivity // the newest start
        assertEquals("com.im.sdk.base.network.timhttp.FriendInfoActivity", info.component!!.className)
        assertEquals(bob.tencentId, info.getStringExtra("chatId"))
        assertEquals(bob.friendKey, info.getStringExtra("userFriendKey"))
    }

    @Test
    fun reportAUserWithEvidenceAndBlacklist() = AppRun().use { run ->
        val bob = run.server.addUser("13700000312", "secret1", "Bob")
        // Ann is created inline and made Bob's friend on the IM side.
        com.tencent.imsdk.v2.IMCloud.get().addFriend(run.server.addUser("13700000311", "secret1", "Ann").tencentId, bob.tencentId)
        // This test logs in through contacts rather than myPage, so home stays unset and open()
        // cannot be used here.
        this.run = run
        run.loginFromStart("13700000311", "secret1")
        run.click("通讯录")
        run.click("Bob")
        tap(run.next()!!.findViewById(R.id.ll_send_msg)); settle()
        // Takes the chat screen, which holds the 投诉 entry.
        run.next()
        run.click("投诉")
        val report = run.next()!!
        tap(report.findViewById(R.id.cv_complain_account)); settle()
        forResult(report) { run.click("涉嫌诈骗") }
        report.findViewById<EditText>(R.id.et_complain_content).setText("asked me for money")
        // Tapping the first grid cell's image opens the picker that adds evidence.
        tap(report.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_dynamic_image).getChildAt(0).findViewById(R.id.iv_grid_image)); settle()
        pickPictures(photoFile("evidence.jpg"))
        // Ticks the blacklist switch without animation, so submitting also blacklists Bob.
        report.findViewById<com.im.sdk.base.widget.SettingItemView>(R.id.siv_friend_black).setCheckedImmediately(true)
        run.click("提交")
        settle()
        run.click("知道了")

        val me = run.server.user("13700000311")
        val sent = me.reports.single()
        assertEquals(listOf("涉嫌诈骗", "asked me for money", bob.tencentId, "1"), listOf(sent["typeName"], sent["content"], sent["reportId"], sent["type"]))
        // The uploaded evidence URL serves non-empty content.
        assertTrue(URL(BaseRetrofitClient.mapUrl(sent["images"] as String)).readBytes().isNotEmpty())
        assertTrue(me.blacklist.contains(bob.tencentId))
        var blocked: List<String>? = null
        // Asks the IM SDK for its blacklist. blocked stays null if onError runs, which makes the
        // final check fail.
        V2TIMManager.getFriendshipManager().getBlackList(object : com.tencent.imsdk.v2.V2TIMValueCallback<List<com.tencent.imsdk.v2.V2TIMFriendInfo>> {
            override fun onSuccess(t: List<com.tencent.imsdk.v2.V2TIMFriendInfo>) { blocked = t.map { it.userID } }
            override fun onError(code: Int, desc: String?) {}
        })
        settle(3)
        assertEquals(listOf(bob.tencentId), blocked)
    }

    @Test
    fun systemAvatarChosenThenSavedToGallery() = AppRun().use { run ->
        myPage(run, "13700000321")
        shadowOf(run.app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val heard = avatarMenu()
        run.click("系统头像")
        forResult(heard) { picker ->
            fun grid(v: View): androidx.recyclerview.widget.RecyclerView? = v as? androidx.recyclerview.widget.RecyclerView
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { grid(g.getChildAt(it)) } }
            // The cell at index 2, the third one, is the one expected to save avatar_3.png below.
            tap(grid(picker.window.decorView)!!.getChildAt(2)); settle()
            run.click(picker.getString(R.string.sure))
        }
        assertEquals("https://im.sdk.cloud.tencent.cn/download/tuikit-resource/avatar/avatar_3.png", run.server.user("13700000321").portraitUri)
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())

        // The avatar screen's menu now offers 保存, which writes the picture to the gallery; the
        // toast only has to start with the success text.
        tap(rightMenu(heard)); settle()
        run.click("保存")
        settle()
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("保存图片成功"))
    }
}
