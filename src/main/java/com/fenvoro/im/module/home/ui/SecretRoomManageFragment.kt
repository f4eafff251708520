/*
 * Shows the secret room management screen. Four clickable rows either open the change-password,
 * friend and group screens or start deletion of the room. onResume fills the friend and group rows
 * from the secret model held in MyLocalUserRepository. Deleting calls the user info service; on
 * success it clears that model's lists and room state, saves the model and closes the activity.
 * The fragment registers with EventBus in initViews and unregisters in onDestroy, and while
 * registered an EventSecretRoomModel with refresh type 3 sends the user to HomeActivity and
 * finishes the current activity.
 */
package com.fenvoro.im.module.home.ui

import android.app.Activity
import android.view.View
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentSecretroommanageBinding
import com.fenvoro.im.module.home.HomeActivity
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.common.basemodel.EventSecretRoomModel
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.widget.dialog.CustomerDialog
import com.im.sdk.base.widget.utils.TipHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SecretRoomManageFragment : BaseTitleBarFragment<BasePresenter<*>>() {
    lateinit var binding: FragmentSecretroommanageBinding
    override fun getContentViewId(): View{
        binding= FragmentSecretroommanageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onLoadData() {

    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun getTitleBarText(): String {
        return getString(R.string.str_room_manage)
    }

    override fun initViews() {
        super.initViews()
        // All four rows share the same base-class listener, and doClickAction below tells them
        // apart by the clicked view's id.
        binding.cvChangeRoom.setOnClickListener(mOnIntervalClickListener)
        binding.cvRoomFriends.setOnClickListener(mOnIntervalClickListener)
        binding.cvRoomGroup.setOnClickListener(mOnIntervalClickListener)
        binding.btnDeleteRoom.setOnClickListener(mOnIntervalClickListener)
        // The subscriber is sticky, so registering here also delivers the last posted sticky
        // EventSecretRoomModel at once. A refresh type 3 posted before this screen opened
        // therefore closes it immediately.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun eventSecretRoom(eventSecretRoomModel: EventSecretRoomModel) {
        // Only refresh type 3 is acted on, and this screen ignores every other type.
        if(eventSecretRoomModel.getRefreshType()==3){
            HomeActivity.redirectTo(requireActivity())
            requireActivity().finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initViews. Without it EventBus would keep holding
        // and delivering to a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The rows are recomputed on every resume, so returning from another screen shows the
        // model's current list sizes. The !! chain requires the secret model, its secretHall and
        // both lists to be non-null, or this throws. Example: two friends put 2 into the count
        // text at %s, while an empty list shows the add prompt instead.
        if(!MyLocalUserRepository.getInstance().getSecretModel()!!.secretHall!!.friend!!.isEmpty()){
            binding.cvRoomFriends.setRightText(String.format("已选择%s人",
                MyLocalUserRepository.getInstance().getSecretModel()!!.secretHall!!.friend?.size))
        }else{
            binding.cvRoomFriends.setRightText("添加密友")
        }
        if(!MyLocalUserRepository.getInstance().getSecretModel()!!.secretHall!!.group!!.isEmpty()){
            binding.cvRoomGroup.setRightText(String.format("已选择%s个",
                MyLocalUserRepository.getInstance().getSecretModel()!!.secretHall!!.group?.size))
        }else{
            binding.cvRoomGroup.setRightText("添加密群")
        }
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when(v?.id){
            R.id.cv_change_room->{
                SecretRoomChangePasswordFragment.redirectTo(requireActivity())
            }
            R.id.cv_room_friends->{
                SecretRoomFriendFragment.redirectTo(requireActivity())
            }
            R.id.cv_room_group->{
                SecretRoomGroupFragment.redirectTo(requireActivity())
            }
            R.id.btn_delete_room->{
              // Deletion needs confirmation first. The positive button starts the request and
              // dismisses right away, without waiting for the server.
              val mDialog =
                    CustomerDialog.Builder(
                        requireContext()
                    )
                        .setTitle("温馨提示")
                        .setMessage("删除密厅后，密厅好友/群聊全部移除\n密厅外的通讯录")
                        .setPositiveButton("确定") { dialog, which ->
                            doRequestDeleteRoom()
                            dialog.dismiss()
                        }
                        .setNegativeButton("取消") { dialog, which ->
                            dialog.dismiss()
                        }
                        .create()
                mDialog.show()
            }
        }
    }

    /**
     * Only the success callback is overridden here, so the local model is cleared only after the
     * server call succeeds.
     */
    private fun doRequestDeleteRoom(){
        ControllerTaskFactory.single(this,
            ServiceFactory.getInstance()!!.userInfoService.doDeleteSecretRoom() )
            .execute(object :OnSimpleTaskListener<Any ,Throwable>(){
                override fun onNext(t: Any) {
                    TipHelper.showToast("删除成功")
                    val mSecretModel = MyLocalUserRepository.getInstance().getSecretModel()!!
                    // The lists are replaced with fresh empty ones and the room state is set to
                    // false before saving, so the saved model matches a deleted room. The 3 passed
                    // to saveSecretModel is the same refresh type that eventSecretRoom reacts to.
                    mSecretModel.secretHall!!.group= ArrayList()
                    mSecretModel.secretHall!!.friend = ArrayList()
                    mSecretModel.secretHall!!.secretRoomState=false
                    MyLocalUserRepository.getInstance().saveSecretModel(mSecretModel,3,true)
                    // Finishing comes after the save, so the cleared model is stored before this
                    // screen goes away.
                    requireActivity().finish()
                }

            })
    }

    companion object{
        @JvmStatic
        fun redirectTo(activity: Activity){
            // Opens this fragment inside CommonFragmentActivity with no arguments.
            CommonFragmentActivity.startFragment(activity, SecretRoomManageFragment::class.java, null,false)
        }
    }
}
