/*
 * Hosts the six main tabs in a pager and keeps the bottom bar and the pager in step both ways. It
 * registers on EventBus in initViews and unregisters in onDestroy, so lock and secret-room events
 * reach it for its whole life. initData starts an update check and a fetch of the secret-room list
 * into MyLocalUserRepository. A lock event asks for a password. The search result either opens a
 * chat or stores the hall with refresh type 3, the type onSecretRoom answers by opening the room
 * manager. renovate drops a conversation named in the launching or a later intent.
 */
package com.fenvoro.im.module.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.fenvoro.im.databinding.ActivityHomeBinding
import com.fenvoro.im.module.dynamic.ui.fragment.DynamicFragment
import com.fenvoro.im.module.home.dialog.SecretRoomGuideDialog
import com.fenvoro.im.module.home.ui.AddImFragment
import com.fenvoro.im.module.home.ui.SecretRoomCreateFragment
import com.fenvoro.im.module.home.ui.SecretRoomManageFragment
import com.fenvoro.im.module.mail.ui.MailFragment
import com.fenvoro.im.module.message.ui.MessageFragment
import com.fenvoro.im.module.microcosm.ui.SquareFragment
import com.fenvoro.im.module.myself.ui.MySelfFragment
import com.fenvoro.im.module.shop.ui.ShopFragment
import com.fenvoro.im.service.ServiceFactory
import com.fenvoro.im.util.tutil.TUIUtils
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.common.basemodel.EventLockStatusModel
import com.im.sdk.base.common.basemodel.EventSecretRoomModel
import com.im.sdk.base.common.basemodel.SearchSecretRoomModel
import com.im.sdk.base.common.basemodel.SecretHall
import com.im.sdk.base.common.basemodel.SecretRoomListModel
import com.im.sdk.base.mvp.BaseActivity
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.upgarde.UpgradeUtil
import com.im.sdk.base.widget.adaptor.CommonViewPageAdapter
import com.im.sdk.base.widget.dialog.CustomerETDialog
import com.im.sdk.base.widget.tab.BottomTabLayout
import androidx.lifecycle.Lifecycle
import org.greenrobot.eventbus.EventBus
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactLayout
import com.tencent.qcloud.tuikit.tuicontact.ui.view.ContactListView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页: the tab shell (消息, 通讯录, 元宇宙, 动态, 商城, 我的) in a pager that does not swipe.
 * On start it checks for a newer app version (UpgradeUtil's dialog) and syncs the secret-room list
 * into local storage.
 */
class HomeActivity : BaseActivity() {

    /**
     * Assigned in getContentViewId; any use before that throws. initViews, renovate and the page
     * listeners all rely on it.
     */
    lateinit var binding: ActivityHomeBinding

    /**
     * Held as fields, not only in the pager list, so the EventBus handlers and renovate can reach
     * these two pages directly.
     */
    private val messageFragment = MessageFragment()

    private val mailFragment = MailFragment()

    /**
     * Created with the activity itself during construction; its result hook is fed from
     * onActivityResult below.
     */
    private val upgradeUtil = UpgradeUtil(this)

    override fun getContentViewId(): View {
        binding = ActivityHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        val fragments = arrayListOf<Fragment>(
            messageFragment, mailFragment, SquareFragment(), DynamicFragment(), ShopFragment(), MySelfFragment()
        )
        // With the limit equal to the page count (6), every page stays alive once built, so
        // switching tabs does not rebuild fragments.
        binding.vpHome.offscreenPageLimit = fragments.size
        binding.vpHome.adapter = CommonViewPageAdapter(supportFragmentManager, fragments)
        // Tab clicks move the pager without the slide animation (false).
        binding.btlHome.setOnClickListener(BottomTabLayout.OnTabLayoutListener { index ->
            binding.vpHome.setCurrentItem(index, false)
        })
        // Keeps the bar's highlight in step when the page changes some other way, such as renovate
        // jumping to page 0.
        binding.vpHome.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.btlHome.updateState(position)
            }
        })
        // Posted so the first highlight is set after the bar has been laid out, matching whatever
        // page the pager starts on.
        binding.btlHome.post { binding.btlHome.updateState(binding.vpHome.currentItem) }
        binding.tblMainTitleBar.setOnRightClickListener { AddImFragment.redirectTo(this, 0) }
        // Stays registered until onDestroy; events sent in between reach both @Subscribe handlers
        // on the main thread.
        EventBus.getDefault().register(this)
        // Handles the launching intent; later intents reach renovate through onNewIntent.
        renovate(intent)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // When a newer version is reported, the callback shows the update dialog.
        upgradeUtil.checkAppUpdate { versionModel, manager -> upgradeUtil.showDiyDialog(versionModel, manager) }
        ControllerTaskFactory.single(this, ServiceFactory.getInstance().getLoginService().doGetSecretRoomList())
            .execute(object : OnSimpleTaskListener<SecretRoomListModel, Throwable>() {
                override fun onNext(model: SecretRoomListModel) {
                    // Refresh type 0 marks this as the startup sync, unlike the 3 that
                    // enterSecretHall uses.
                    MyLocalUserRepository.getInstance().saveSecretModel(model, 0)
                }

                // A failed fetch is dropped silently and the stored list stays as it was.
                override fun onError(e: Throwable) {}
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the upgrade helper can react to the result of a screen it started.
        upgradeUtil.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /** A long press (BaseActivity) asks for the secret hall's password while the hall is closed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLockStatus(event: EventLockStatusModel) {
        // EventBus still delivers while the activity is paused, so the RESUMED check keeps the
        // dialog off a screen the user cannot see. An already open hall needs no password.
        if (MyLocalUserRepository.getInstance().secretHallOpen() || !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        CustomerETDialog.Builder(this).setTitle("密厅").setContentHint("请输入密厅密码").setIsEtName(true)
            .setPositiveButton("进入") { dialog, pwd ->
                dialog.dismiss()
                // A null password from the dialog becomes an empty string before the search.
                enterSecretHall(pwd.orEmpty())
            }
            .setNegativeButton("创建密厅") { dialog, _ ->
                dialog.dismiss()
                val guide = SecretRoomGuideDialog.Builder(this).create()
                // The create page opens only once the guide dialog is dismissed, so the guide
                // always comes first.
                guide.setOnDismissListener { SecretRoomCreateFragment.redirectTo(this) }
                guide.show()
            }
            .create().show()
    }

    private fun enterSecretHall(pwd: String) {
        ControllerTaskFactory.single(this, ServiceIMFactory.getInstance()!!.imService.doSearchRoom(pwd))
            .execute(object : OnSimpleTaskListener<SearchSecretRoomModel, Throwable>() {
                override fun onNext(room: SearchSecretRoomModel) {
                    // A personal room's password (not the hall's): its chat opens, nothing is saved.
                    if (!room.secretRoomState) {
                        // A friend entry is tried first and opens as chat type 1. A group entry
                        // opens as type 2. If neither exists, nothing opens.
                        room.friend?.firstOrNull()?.let { TUIUtils.startChat(it, null, null, null, 1) }
                            ?: room.group?.firstOrNull()?.let { TUIUtils.startChat(it, null, null, null, 2) }
                        return
                    }
                    // Reuses the stored list when there is one, so only its secretHall is replaced
                    // and the rest is saved back unchanged.
                    val model = MyLocalUserRepository.getInstance().getSecretModel() ?: SecretRoomListModel()
                    // Null friend or group lists become empty lists, copied into new ArrayLists
                    // for SecretHall.
                    model.secretHall = SecretHall(ArrayList(room.friend.orEmpty()), ArrayList(room.group.orEmpty()), room.secretRoomState)
                    // Refresh type 3 is the value onSecretRoom checks before opening the room
                    // manager.
                    MyLocalUserRepository.getInstance().saveSecretModel(model, 3, true)
                }
            })
    }

    /** The hall opened (entered, created) or closed (long press, deleted): its chats and friends show or hide. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSecretRoom(event: EventSecretRoomModel) {
        // Read from the repository rather than from the event, so both handlers share one source
        // for whether the hall is open.
        val open = MyLocalUserRepository.getInstance().secretHallOpen()
        // Skipped while the page is not attached, for example before the pager has built it.
        if (messageFragment.isAdded) messageFragment.setSecretChatStatus(open)
        (mailFragment.view as? ContactLayout)?.initDefault(ContactListView.FRIEND_LIST)
        if (event.refreshType == 3 && open) SecretRoomManageFragment.redirectTo(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Because redirectTo sets SINGLE_TOP, a running instance receives new intents here instead
        // of being recreated.
        renovate(intent)
    }

    /** EXTRA_IS_RENOVATE carries the id of a conversation to drop from the list, e.g. "c2c_<id>". */
    private fun renovate(intent: Intent?) {
        val id = intent?.getStringExtra(EXTRA_IS_RENOVATE)
        if (!id.isNullOrEmpty()) {
            // The conversation list is page 0, so it is brought forward first.
            binding.vpHome.setCurrentItem(0, false)
            // Posted so the page switch settles before the list is asked to drop the conversation.
            // It is skipped if the page is not yet attached.
            binding.vpHome.post { if (messageFragment.isAdded) messageFragment.onRenovate(id) }
        }
    }

    companion object {
        const val EXTRA_IS_RENOVATE = "EXTRA_IS_RENOVATE"
        const val EXTRA_IS_ABNORMAL_LOGIN = "EXTRA_IS_ABNORMAL_LOGIN"

        @JvmStatic
        fun redirectTo(activity: Activity) {
            // Normal entry: the abnormal-login flag is sent as false.
            redirectTo(activity, false)
        }

        @JvmStatic
        fun redirectTo(activity: Activity, isAbnormalLogin: Boolean) {
            val intent = Intent(activity, HomeActivity::class.java)
            intent.putExtra(EXTRA_IS_ABNORMAL_LOGIN, isAbnormalLogin)
            // CLEAR_TOP with SINGLE_TOP finishes any activities above an existing HomeActivity and
            // hands it this intent through onNewIntent, instead of starting a second instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
        }
    }
}
