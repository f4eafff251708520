package com.fenvoro.im.module.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import com.fenvoro.im.AppRun
import com.fenvoro.im.R
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import com.im.sdk.base.mvp.IMvpView
import com.im.sdk.base.network.timhttp.FriendInfoActivity
import com.im.sdk.base.network.timhttp.GroupAcceptFragment
import com.im.sdk.base.network.timhttp.SearchGroupMemberFragment
import com.im.sdk.base.network.timhttp.contract.CreateGroupContract
import com.im.sdk.base.network.timhttp.contract.GroupManagerContract
import com.im.sdk.base.network.timhttp.contract.GroupOperationContract
import com.im.sdk.base.network.timhttp.http.model.CreateGroupModel
import com.im.sdk.base.network.timhttp.present.CreateGroupPresenter
import com.im.sdk.base.network.timhttp.present.GroupOperationPresenter
import com.im.sdk.base.network.timhttp.present.MyGroupManagerPresenter
import com.tencent.imsdk.v2.IMCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

/**
 * Issue 8, group chats. The group info page that calls these presenters and screens is TUIKit's (not
 * rebuilt), so after logging in from the start the test makes the calls that page makes.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatJobTest {
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /** The group page's side of a presenter contract: records each answer. */
    private inline fun <reified V : IMvpView> page(owner: Any): V =
        Proxy.newProxyInstance(V::class.java.classLoader, arrayOf(V::class.java)) { _, m, args ->
            when (m.name) {
                "getLifecycle" -> (owner as LifecycleOwner).lifecycle
                "equals" -> false
                "hashCode" -> 0
                "toString" -> "page"
                else -> { calls.add(m.name to (args?.toList() ?: emptyList())); null }
            }
        } as V

    private fun AppRun.users(n: Int) = (1..n).map { server.addUser("1370000090$it", "pw", listOf("Ann", "Bob", "Carol")[it - 1]) }

    @Test
    fun createGroupWithFriendsThenManageIt() = AppRun().use { run ->
        val (ann, bob, carol) = run.users(3)
        val home = run.loginFromStart(ann.phone, "pw")
        CreateGroupPresenter().apply { onStart(page<CreateGroupContract.MvpView>(home)) }
            .doRequestCreateGroup(ann.tencentId, "Team", mutableListOf(bob.tencentId, carol.tencentId))
        settle()
        val groupId = (calls.last().second[0] as CreateGroupModel).groupId!!
        assertTrue(IMCloud.get().isGroupMember(groupId, carol.tencentId))

        val ops = GroupOperationPresenter().apply { onStart(page<GroupOperationContract.MvpView>(home)) }
        val managers = MyGroupManagerPresenter().apply { onStart(page<GroupManagerContract.MvpView>(home)) }
        var renamed = ""
        ops.doRequestChangeGroupName(groupId, "Team 2", object : GroupOperationPresenter.ChangeGroupNameListener {
            override fun onChangeGroupNameSuccess(groupName: String) { renamed = groupName }
        })
        managers.doRequestSetGroupManager(groupId, mutableListOf(bob.tencentId))
        managers.doRequestChangeMuteState(groupId, mutableListOf(carol.tencentId), 600)
        settle()
        ops.doRequestDeleteGroupMember(groupId, mutableListOf(carol.tencentId))
        settle()
        ops.doRequestTransferGroup(groupId, bob.tencentId, bob.tencentId)
        settle()
        ops.doRequestQuitGroup(groupId, ann.tencentId, 0)
        settle()

        val g = run.server.group(groupId)
        assertEquals("Team 2", renamed)
        assertEquals("Team 2", g.name)
        assertEquals(bob.tencentId, g.ownerId)
        assertFalse(g.members.contains(carol.tencentId))
        assertFalse(IMCloud.get().isGroupMember(groupId, carol.tencentId))
        assertFalse(IMCloud.get().isGroupMember(groupId, ann.tencentId))
        assertEquals(listOf("onResponseDeleteGroupMember", "onResponseTransferRoom", "onResponseDeleteGroup"),
            calls.map { it.first }.filter { it.startsWith("onResponse") && it != "onResponseCreateGroupSuccess" && it != "onResponseSetGroupManager" && it != "onResponseChangeMuteState" })
    }

    @Test
    fun plainMemberCannotRenameTheGroup() = AppRun().use { run ->
        val (ann, bob) = run.users(2)
        IMCloud.get().createGroup("@grp9", "Club", "Public", bob.tencentId, ann.tencentId)
        run.server.addGroup("@grp9", "Club", bob.tencentId, ann.tencentId)
        val home = run.loginFromStart(ann.phone, "pw")
        var renamed = false
        GroupOperationPresenter().apply { onStart(page<GroupOperationContract.MvpView>(home)) }
            .doRequestChangeGroupName("@grp9", "Mine", object : GroupOperationPresenter.ChangeGroupNameListener {
                override fun onChangeGroupNameSuccess(groupName: String) { renamed = true }
            })
        settle()
        assertFalse(renamed)
        assertEquals("Club", run.server.group("@grp9").name)
        assertEquals("只有群主或管理员可以操作", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun ownerAcceptsAJoinRequest() = AppRun().use { run ->
        val (ann, bob) = run.users(2)
        IMCloud.get().createGroup("@grp8", "Club", "Public", ann.tencentId)
        run.server.addGroup("@grp8", "Club", ann.tencentId).requests[bob.tencentId] = ""
        val home = run.loginFromStart(ann.phone, "pw")
        val accept = run.open(GroupAcceptFragment.getIntent(home, "@grp8"))
        var row = run.find("Bob")!!
        while (row.findViewById<View>(R.id.btn_accept) == null) row = row.parent as View
        tap(row.findViewById(R.id.btn_accept))
        settle()
        assertEquals("已同意", ShadowToast.getTextOfLatestToast())
        assertTrue(run.server.group("@grp8").members.contains(bob.tencentId))
        assertTrue(IMCloud.get().isGroupMember("@grp8", bob.tencentId))
        assertEquals(null, run.find("Bob"))
        accept.finish()
    }

    @Test
    fun searchAMemberAndAddThemFromTheGroup() = AppRun().use { run ->
        val (ann, bob) = run.users(2)
        IMCloud.get().createGroup("@grp7", "Club", "Public", bob.tencentId, ann.tencentId)
        run.server.addGroup("@grp7", "Club", bob.tencentId, ann.tencentId)
        val home = run.loginFromStart(ann.phone, "pw")
        val search = run.open(SearchGroupMemberFragment.getIntent(home, "@grp7", false, null))
        val input = search.findViewById<EditText>(R.id.sdk_edit_input)
        input.setText("Bo")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle(5)
        var row = run.find("Bob")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        tap(row)
        settle(5)
        val info = run.next() as FriendInfoActivity
        assertEquals("@grp7", info.mGroupId)
        tap(info.findViewById(R.id.btn_add_friend))
        settle()
        assertTrue(IMCloud.get().isFriend(ann.tencentId, bob.tencentId))
    }
}
