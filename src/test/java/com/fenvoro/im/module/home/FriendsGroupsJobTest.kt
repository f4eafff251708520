/*
 * Drives the add-friend and add-group screens that open from Home's title-bar menu, plus a
 * friend's profile and settings pages, against a preset backend and IMCloud. Each test logs in
 * with loginFromStart, opens the add screen with openAdd where it needs it, and steps through the
 * UI with click, tap and settle. Results between activities are fed back by hand with
 * shadowOf(...).receiveResult, using the intent the caller started for a result. Checks then read
 * both the backend records (friends, groups, secrets) and IMCloud (friendship, remarks,
 * membership, history), because each action is expected to change both.
 */
package com.fenvoro.im.module.home

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.fenvoro.im.AppRun
import com.fenvoro.im.R
import com.fenvoro.im.module.myself.ui.MyCaptureActivity
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import com.im.sdk.base.network.timhttp.FriendInfoActivity
import com.im.sdk.base.network.timhttp.FriendSetInfoActivity
import com.tencent.imsdk.v2.IMCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Adding friends and groups, a friend's profile and settings, from Home's add menu. */
@RunWith(RobolectricTestRunner::class)
class FriendsGroupsJobTest {

    /** Home's title-bar menu opens 添加 (AddImFragment) on its friend tab. */
    private fun openAdd(run: AppRun, home: Activity): Activity {
        // The right icon of HomeActivity's title bar opens the add screen; run.next() returns the
        // newly started activity, and the non-null assertion fails the test if none was started.
        tap((home as HomeActivity).binding.tblMainTitleBar.rightIcon)
        settle(5)
        return run.next()!!
    }

    private fun typeInDialog(run: AppRun, text: String) {
        // Fills the last window's dialog_message field and presses its positive button; it serves
        // both the remark dialog and the secret-password dialog.
        val dialog = run.windows().last()
        dialog.findViewById<EditText>(R.id.dialog_message).setText(text)
        tap(dialog.findViewById(R.id.dialog_positivebutton))
        settle()
    }

    @Test
    fun scanFriendCodeThenAddFriend() = AppRun().use { run ->
        val ann = run.server.addUser("13700000801", "pw", "Ann")
        val bob = run.server.addUser("13700000802", "pw", "Bob")
        val add = openAdd(run, run.loginFromStart("13700000801", "pw"))
        // The camera permission is granted up front, and the test then expects 扫一扫 to start
        // MyCaptureActivity for a result straight away.
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA)
        run.click("扫一扫")
        val scan = shadowOf(add).nextStartedActivityForResult
        assertEquals(MyCaptureActivity::class.java.name, scan.intent.component!!.className)
        while (shadowOf(run.app).nextStartedActivity != null) Unit // the camera screen is a device's: not opened
        // result_type 1, together with a result_string of the form
        // toStartAddFriend:<id>,friendKey:<key>, is what the add screen turns into Bob's
        // FriendInfoActivity.
        val scanned = Intent().putExtra("result_type", 1)
            .putExtra("result_string", "toStartAddFriend:${bob.tencentId},friendKey:${bob.friendKey}")
        shadowOf(add).receiveResult(scan.intent, Activity.RESULT_OK, scanned)
        settle(5)

        val info = run.next() as FriendInfoActivity
        assertEquals(bob.tencentId, info.mUserId)
        assertTrue(run.texts(info.window.decorView).contains("Bob"))
        // The remark is typed before adding, and it later shows up as Ann's remark for Bob in
        // IMCloud.
        info.findViewById<EditText>(R.id.et_add_friend_remark).setText("Bobby")
        tap(info.findViewById(R.id.btn_add_friend))
        settle()
        // Adding is checked on both sides: Bob's id in Ann's backend friend list and the remark in
        // IMCloud. The info page is then expected to close.
        assertTrue(run.server.user("13700000801").friends.contains(bob.tencentId))
        assertEquals("Bobby", IMCloud.get().friendRemark(ann.tencentId, bob.tencentId))
        assertTrue(info.isFinishing)
    }

    @Test
    fun badFriendCodeSaysScanFailed() = AppRun().use { run ->
        run.server.addUser("13700000803", "pw", "Ann")
        val add = openAdd(run, run.loginFromStart("13700000803", "pw"))
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA)
        run.click("扫一扫")
        val scan = shadowOf(add).nextStartedActivityForResult
        val scanned = Intent().putExtra("result_type", 1)
            .putExtra("result_string", "https://www.app.example/Home/Index/skip?toStartAddFriend=im1")
        shadowOf(add).receiveResult(scan.intent, Activity.RESULT_OK, scanned)
        settle(5)
        assertEquals("扫描失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun searchByAccountAndPhoneThenAdd() = AppRun().use { run ->
        val ann = run.server.addUser("13700000813", "pw", "Ann")
        val bob = run.server.addUser("13700000814", "pw", "Bob").apply { stAccount = "bobby" }
        val add = openAdd(run, run.loginFromStart("13700000813", "pw"))
        run.click(add.getString(R.string.str_search_phone_numeber_and_account))
        // The started intent and the search page are both kept, so that the page's result can be
        // passed back to the add screen by hand at the end.
        val started = shadowOf(add).nextStartedActivityForResult
        val more = run.next()!!
        fun search(text: String) {
            ((run.find("搜索")!!.parent as ViewGroup).getChildAt(0) as EditText).setText(text)
            run.click("搜索")
        }
        search("nobody")
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast())
        search("bobby")
        // A found user's row reads as the name, two spaces, then the account, so searching bobby
        // matches Bob's stAccount.
        assertNotNull(run.find("Bob  bobby"))
        // Searching by phone number brings up the same row, which is the one clicked next.
        search("13700000814")
        run.click("Bob  bobby")
        val info = run.next() as FriendInfoActivity
        tap(info.findViewById(R.id.btn_add_friend))
        settle()
        assertTrue(IMCloud.get().isFriend(ann.tencentId, bob.tencentId))
        // Making the search page current again and returning its result shows that finishing the
        // search closes both the search page and the add screen.
        run.current = more
        run.away(0) // back on the search page
        shadowOf(add).receiveResult(started.intent, shadowOf(more).resultCode, shadowOf(more).resultIntent)
        assertTrue(more.isFinishing && add.isFinishing)
    }

    @Test
    fun newFriendsAgreedOrIgnored() = AppRun().use { run ->
        val oak = run.server.addUser("13700000815", "pw", "Oak")
        val ivy = run.server.addUser("13700000816", "pw", "Ivy")
        val jay = run.server.addUser("13700000817", "pw", "Jay")
        oak.friendRequests[ivy.tencentId] = "I am Ivy"
        oak.friendRequestRemarks[ivy.tencentId] = "橡树" // Ivy's remark for Oak, sent with her request
        oak.friendRequests[jay.tencentId] = "I am Jay"
        run.loginFromStart("13700000815", "pw")
        run.click("通讯录")
        run.click("新的朋友")
        run.next()
        // The row is reached as the parent of its text; child indexes 1 and 2 depend on the order
        // of the item layout's children.
        tap((run.find("Ivy  I am Ivy")!!.parent as ViewGroup).getChildAt(1)) // 同意
        settle()
        tap((run.find("Jay  I am Jay")!!.parent as ViewGroup).getChildAt(2)) // 忽略
        settle()
        assertTrue(oak.friends.contains(ivy.tencentId) && ivy.friends.contains(oak.tencentId))
        assertTrue(IMCloud.get().isFriend(oak.tencentId, ivy.tencentId) && IMCloud.get().isFriend(ivy.tencentId, oak.tencentId))
        // The remark Ivy sent with her request is applied on her side, as her remark for Oak.
        assertEquals("橡树", IMCloud.get().friendRemark(ivy.tencentId, oak.tencentId))
        assertFalse(oak.friends.contains(jay.tencentId) || IMCloud.get().isFriend(oak.tencentId, jay.tencentId))
        // Agreeing and ignoring each remove the request from the server, and no request text stays
        // on the page.
        assertTrue(oak.friendRequests.isEmpty())
        assertFalse(run.texts().any { it.contains("I am") })
    }

    @Test
    fun scanGroupCodeThenJoin() = AppRun().use { run ->
        val ann = run.server.addUser("13700000818", "pw", "Ann")
        val bob = run.server.addUser("13700000819", "pw", "Bob")
        // The group is created both in IMCloud and on the backend, each with only Bob in it.
        IMCloud.get().createGroup("@grp4", "Club", "Public", bob.tencentId)
        run.server.addGroup("@grp4", "Club", bob.tencentId)
        val add = openAdd(run, run.loginFromStart("13700000818", "pw"))
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA)
        run.click("扫一扫")
        val scan = shadowOf(add).nextStartedActivityForResult
        while (shadowOf(run.app).nextStartedActivity != null) Unit
        val scanned = Intent().putExtra("result_type", 1)
            .putExtra("result_string", "https://www.app.example/Home/Index/skip?toStartAddGroup=@grp4")
        shadowOf(add).receiveResult(scan.intent, Activity.RESULT_OK, scanned)
        settle(5)
        run.next()
        // 1人 counts only Bob, the owner.
        assertTrue(run.texts().containsAll(listOf("Club", "1人")))
        run.click("加入群聊")
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast())
        assertTrue(run.server.group("@grp4").members.contains(ann.tencentId) && IMCloud.get().isGroupMember("@grp4", ann.tencentId))
    }

    /** Two local contacts; searching narrows the list and 发送 opens the SMS composer for the ticked one. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Rows fill the projection the caller passes in, in order, so the query is expected to ask
         * for two columns: name, then number.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(p).apply {
                // Numbers are stored with spaces and dashes; the page shows them as bare digits,
                // so "137 0000 0899" appears as 13700000899.
                addRow(arrayOf("Carol", "137 0000 0899"))
                addRow(arrayOf("Dave", "138-0000-0898"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        /**
         * Deletes and updates change nothing and report zero rows.
         */
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun inviteFromPhoneContacts() = AppRun().use { run ->
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(run.app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        run.server.addUser("13700000804", "pw", "Ann")
        openAdd(run, run.loginFromStart("13700000804", "pw"))
        run.click("邀请通讯录好友")
        val invite = run.next()!!
        assertNotNull(run.find("13700000899"))
        val search = invite.findViewById<EditText>(R.id.sdk_edit_input)
        search.setText("Dave")
        // The search runs from the keyboard's search action; after filtering by Dave, Carol's row
        // is gone.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle(5)
        assertEquals(null, run.find("Carol"))
        run.click("13800000898")
        run.click("发送")
        val sms = shadowOf(run.app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // The SMS intent uses the smsto: scheme with the digits-only number of the ticked contact.
        assertEquals("smsto:13800000898", sms.data.toString())
    }

    @Test
    fun joinRecommendedGroup() = AppRun().use { run ->
        val ann = run.server.addUser("13700000805", "pw", "Ann")
        val bob = run.server.addUser("13700000806", "pw", "Bob")
        IMCloud.get().createGroup("@grp1", "Fans", "Public", bob.tencentId)
        // Exposure is set to 1 on the backend record, and the test then expects Fans to be listed
        // under 加群.
        run.server.addGroup("@grp1", "Fans", bob.tencentId).exposure = 1
        openAdd(run, run.loginFromStart("13700000805", "pw"))
        run.click("加群")
        assertNotNull(run.find("Fans"))
        run.click("加入群聊")
        // 发消息 appears once the join has gone through, and membership is then checked on both the
        // backend and IMCloud.
        assertNotNull(run.find("发消息"))
        assertTrue(run.server.group("@grp1").members.contains(ann.tencentId))
        assertTrue(IMCloud.get().isGroupMember("@grp1", ann.tencentId))
    }

    @Test
    fun reAddingASecretGroupClearsItsPassword() = AppRun().use { run ->
        val ann = run.server.addUser("13700000809", "pw", "Ann")
        val bob = run.server.addUser("13700000810", "pw", "Bob")
        // Ann is already a member on both sides and holds a secret password for the group, so
        // joining again asks for confirmation with 确定.
        IMCloud.get().createGroup("@grp3", "Hidden", "Public", bob.tencentId, ann.tencentId)
        run.server.addGroup("@grp3", "Hidden", bob.tencentId, ann.tencentId).exposure = 1
        ann.secrets["@grp3"] = "1234"
        openAdd(run, run.loginFromStart("13700000809", "pw"))
        run.click("加群")
        run.click("加入群聊")
        run.click("确定")
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast())
        assertNotNull(run.find("发消息"))
        // The confirmed re-join removes the group's entry from Ann's secrets.
        assertFalse(ann.secrets.containsKey("@grp3"))
    }

    @Test
    fun searchGroupByIdAsksToJoinCertifiedGroup() = AppRun().use { run ->
        val ann = run.server.addUser("13700000807", "pw", "Ann")
        val bob = run.server.addUser("13700000808", "pw", "Bob")
        IMCloud.get().createGroup("@grp2", "Quiet", "Public", bob.tencentId)
        // With certification set to 1, joining files a request instead of adding Ann: the button
        // shows 已申请, the request sits in the group's requests, and IMCloud has no membership.
        val group = run.server.addGroup("@grp2", "Quiet", bob.tencentId).apply { certification = 1 }
        val add = openAdd(run, run.loginFromStart("13700000807", "pw"))
        run.click("加群")
        run.click("请输入群组ID")
        val search = run.next()!!
        // The search uses the group's account from the backend record rather than its id.
        search.findViewById<EditText>(R.id.sdk_edit_input).setText(group.account)
        search.findViewById<EditText>(R.id.sdk_edit_input).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        run.click("加入群聊")
        assertNotNull(run.find("已申请"))
        assertTrue(run.server.group("@grp2").requests.containsKey(ann.tencentId))
        assertFalse(IMCloud.get().isGroupMember("@grp2", ann.tencentId))
    }

    @Test
    fun friendSettingsRemarkSecretAndDelete() = AppRun().use { run ->
        val ann = run.server.addUser("13700000809", "pw", "Ann")
        val bob = run.server.addUser("13700000810", "pw", "Bob")
        // The friendship is set on both backend records and in IMCloud before login, so the
        // profile opens as a friend's.
        ann.friends.add(bob.tencentId)
        bob.friends.add(ann.tencentId)
        IMCloud.get().addFriend(ann.tencentId, bob.tencentId)
        run.loginFromStart("13700000809", "pw")
        // The profile is started directly through TUICore with chatId set, skipping the contacts
        // list.
        com.tencent.qcloud.tuicore.TUICore.startActivity("FriendInfoActivity", android.os.Bundle().apply { putString("chatId", bob.tencentId) })
        val info = run.next() as FriendInfoActivity
        tap(info.rightMenuBtn.view)
        settle(5)
        val set = run.next() as FriendSetInfoActivity

        tap(set.binding.cvFriendRemark)
        settle(5)
        typeInDialog(run, "Bobby")
        assertEquals("Bobby", IMCloud.get().friendRemark(ann.tencentId, bob.tencentId))

        tap(set.binding.rlSecret)
        settle(5)
        typeInDialog(run, "1234")
        // The secret password is kept in Ann's secrets under Bob's id, and the settings title
        // changes to 已加入个人密室.
        assertEquals("1234", ann.secrets[bob.tencentId])
        assertEquals("已加入个人密室", set.binding.tvSecretTitle.text.toString())

        tap(set.binding.tvDeleteFriend)
        settle(5)
        run.click("确定")
        // After deletion the friend is gone from the backend and from IMCloud, and the settings
        // page finishes.
        assertFalse(ann.friends.contains(bob.tencentId))
        assertFalse(IMCloud.get().isFriend(ann.tencentId, bob.tencentId))
        assertTrue(set.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the drawn QR code must hold real pixels
    fun myQrCodeSavedAndSentToAChat() = AppRun().use { run ->
        val ann = run.server.addUser("13700000811", "pw", "Ann")
        val bob = run.server.addUser("13700000812", "pw", "Bob")
        // Bob's message gives Ann a conversation with Bob, and the share step later picks it.
        IMCloud.get().sendText(bob.tencentId, ann.tencentId, "hi")
        run.loginFromStart("13700000811", "pw")
        run.click("我的")
        tap(run.current.findViewById(R.id.iv_qrcode))
        settle(5)
        val qr = run.next()!!
        // The drawn bitmap is decoded back, and the payload must carry Ann's id and friendKey.
        val code = (qr.findViewById<android.widget.ImageView>(R.id.iv_qrcode).drawable as android.graphics.drawable.BitmapDrawable).bitmap
        assertEquals("https://www.app.example/Home/Index/skip?toStartAddFriend=${ann.tencentId}&friendKey=${ann.friendKey}",
            MyCaptureActivity.decode(code))

        // Storage permissions are granted before 保存 is tapped.
        shadowOf(run.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        tap(qr.findViewById(R.id.tv_save))
        settle()
        settle()
        // The latest toast text is passed as the assertion message, so a failure shows what was
        // actually said.
        assertTrue("${ShadowToast.getTextOfLatestToast()}", ShadowToast.getTextOfLatestToast().startsWith("保存图片成功"))

        tap(qr.findViewById(R.id.tv_share))
        settle(5)
        run.click("Bob")
        run.click("确定")
        settle()
        // The last message in Bob's history must be an image sent by Ann.
        val sent = IMCloud.get().history(bob.tencentId).last()
        assertEquals(ann.tencentId, sent.sender)
        assertEquals(com.tencent.imsdk.v2.V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, sent.elemType)
    }
}
