/*
 * Shows and edits the logged-in user's profile: avatar, nickname, account ID, gender, signature,
 * birthday, region and QR code. initViews fills the rows from the MyLocalUserRepository login
 * info, and each tap reaches doClickAction through the base class's interval click listener, which
 * opens a dialog, a picker or another screen. Confirmed edits go to the presenter, whose
 * onResponse callbacks update the rows and the mGender, mNickName, mFaceUrl and mBirthday fields.
 * The birthday picker is built at the end of initViews from the mBirthday value set there, so it
 * must not be shown before initViews runs.
 */
package com.fenvoro.im.module.myself.ui

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.fenvoro.im.BaseAPP
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentMysetBinding
import com.fenvoro.im.module.myself.contract.MySetContract
import com.fenvoro.im.module.myself.present.MySetPresenter
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.mvp.ImageSelectActivity
import com.im.sdk.base.network.timhttp.MyQRCodeFragment
import com.im.sdk.base.utils.DateUtil
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.utils.IMyImageCompress
import com.im.sdk.base.utils.device.QMUIDisplayHelper
import com.im.sdk.base.widget.GlideEngine
import com.im.sdk.base.widget.dialog.ChooseItemPopWindow
import com.im.sdk.base.widget.dialog.CustomerETDialog
import com.im.sdk.base.widget.utils.TipHelper
import com.im.sdk.picker.pickerview.builder.TimePickerBuilder
import com.im.sdk.picker.pickerview.view.TimePickerView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.qcloud.tuicore.util.ScreenUtil
import java.io.Serializable

/**
 * 个人设置界面
 */
class MySetFragment : BaseTitleBarFragment<MySetPresenter>(), MySetContract.MvpView {
    /**
     * Created lazily by showChooseGenderPopWindow and reused on later taps; its items and listener
     * are reset on each call.
     */
    private var mChooseUserHeardPopWindow: ChooseItemPopWindow? = null
    /**
     * Created lazily by showChoosePicturePopWindow; its item names and listener are reassigned
     * every time that method runs.
     */
    private var mChooseUserGenderPopWindow: ChooseItemPopWindow? = null
    /**
     * Assigned in getContentViewId; because it is lateinit, any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMysetBinding
    /**
     * Built by timePickInit, which initViews calls, so a birthday tap before initViews would hit
     * an uninitialized lateinit.
     */
    private lateinit var timePicker: TimePickerView
    override fun getContentViewId(): View {
        binding = FragmentMysetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        // The shared listener forwards clicks to doClickAction, which switches on the view id.
        binding.llFaceUrlArea.setOnClickListener(mOnIntervalClickListener)
        binding.lvGender.setOnClickListener(mOnIntervalClickListener)
        binding.lvLocation.setOnClickListener(mOnIntervalClickListener)
        binding.lvBirthday.setOnClickListener(mOnIntervalClickListener)
        // The rows, and the nickname, signature and QR listeners, are set only when the login info
        // carries an info object; otherwise mBirthday stays empty and only timePickInit runs.
        if (MyLocalUserRepository.getInstance().getLoginInfo()?.info != null) {
            // An empty account means none is set yet, so the row shows a not-set label and stays
            // tappable; once an account exists the row is disabled and the dialog cannot open.
            if (MyLocalUserRepository.getInstance().getLoginInfo()?.info!!.userAccount.isEmpty()) {
                binding.lvSaAccount.content = "未设置"
                binding.lvSaAccount.setOnClickListener(mOnIntervalClickListener)
                binding.lvSaAccount.isEnabled = true
            } else {
                binding.lvSaAccount.content = MyLocalUserRepository.getInstance()
                    .getLoginInfo()
                    ?.info!!.userAccount
                binding.lvSaAccount.isEnabled = false
            }
            // Any gender other than exactly "male", including an empty value, is shown with the
            // female label.
            mGender = MyLocalUserRepository.getInstance().getLoginInfo()?.info!!.gender
            if (mGender== "male") binding.lvGender.content = "男" else
                binding.lvGender.content = "女"
            // An empty or null birthday becomes the placeholder text, which timePickInit compares
            // against to decide the picker's start date.
            mBirthday = if (TextUtils.isEmpty(
                    MyLocalUserRepository.getInstance()
                        .getLoginInfo()
                        ?.info!!.birthday
                )
            ) "暂未设置" else MyLocalUserRepository.getInstance().getLoginInfo()?.info!!.birthday
                ?: "'"
            binding.lvBirthday.content = mBirthday
            // Kept for the QR code screen and as the preselected item in the system avatar grid.
            mFaceUrl = MyLocalUserRepository.getInstance().getLoginInfo()?.info!!.portraitUri
            binding.lvNickname.content = MyLocalUserRepository.getInstance()
                .getLoginInfo()?.info!!.nickName
            // Lets a long signature wrap over several lines instead of being cut to one.
            binding.lvSignature.setSingleLine(false)
            binding.lvSignature.content = MyLocalUserRepository.getInstance()
                .getLoginInfo()?.info!!.signature ?: "暂无"
            binding.lvPhone.content = (MyLocalUserRepository.getInstance().getLoginInfo()?.info?.phone)
            binding.lvNickname.setOnClickListener(mOnIntervalClickListener)
            binding.lvSignature.setOnClickListener(mOnIntervalClickListener)
            binding.llMyCode.setOnClickListener(mOnIntervalClickListener)
        }
        // Runs after mBirthday is set so the picker opens on the stored birthday.
        timePickInit()
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume so an avatar changed in MySelfHeardFragment shows on return;
        // requires login info with info present, or the !! throws.
        GlideUtils.loadAvatarImg(
            binding.ivUserHeard,
            MyLocalUserRepository.getInstance().getLoginInfo()?.info!!.portraitUri, 6
        )
    }

    override fun onLoadData() {
        // Removes every occurrence of that literal from the region name; a null region name shows
        // the fallback text instead.
        binding.lvLocation.content = MyLocalUserRepository.getInstance().getLoginInfo()?.info!!
            .regionName?.replace("中国大陆", "") ?: "暂无"
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when (v.getId()) {
            R.id.ll_face_url_area -> {
                // Avatar editing is handed to MySelfHeardFragment rather than handled here.
                MySelfHeardFragment.redirectTo(requireActivity())
            }

            R.id.lv_nickname -> {
                // Prefilled with the current nickname; the presenter reports success through
                // onResponseChangeNickName.
                CustomerETDialog.Builder(requireContext())
                    .setCancelable(true)
                    .setTitle("设置昵称")
                    .setContentHint("请输入昵称")
                    .setContent(MyLocalUserRepository.getInstance().getLoginInfo()?.info!!.nickName)
                    .setDes("仅限中文、字母、数字和下划线，2-20个字")
                    .setNegativeButton("取消") { dialogInterface, i -> dialogInterface.dismiss() }
                    .setPositiveButton(
                        "确定",
                        object : CustomerETDialog.Builder.OnSureListener {
                            override fun onSure(dialog: Dialog, content: String) {
                                // Empty input only shows a toast and returns, leaving the dialog
                                // open for another try.
                                if (content.isEmpty()) {
                                    TipHelper.showToast("请输入昵称")
                                    return
                                }
                                dialog.dismiss()
                                presenter.doRequestChangeNickName(content)
                            }

                        })
                    .create().show()
            }

            R.id.lv_sa_account -> {
                // No prefill is given, since this dialog is reachable only while the account is
                // still empty.
                CustomerETDialog.Builder(requireContext())
                    .setCancelable(true)
                    .setTitle("设置元与宙号")
                    .setContentHint(getString(R.string.str_sa_account_hint))
                    .setDes(getString(R.string.str_sa_account_des))
                    .setNegativeButton("取消") { dialogInterface, i -> dialogInterface.dismiss() }
                    .setPositiveButton(
                        "确定",
                        object : CustomerETDialog.Builder.OnSureListener {
                            override fun onSure(dialog: Dialog, content: String) {
                                // Checks run in order: empty first, then length below 6, so
                                // "abcde" is rejected and "abcdef" is sent.
                                if (content.isEmpty()) {
                                    TipHelper.showToast("请输入")
                                    return
                                }
                                if (content.length < 6) {
                                    TipHelper.showToast("请输入大于6位的账号")
                                    return
                                }
                                dialog.dismiss()
                                // On success onResponseChangeSAAccount disables the row so the
                                // account cannot be set twice.
                                presenter.doRequestSetSAAccount(content)
                            }

                        })
                    .create().show()
            }

            R.id.ll_my_code -> {
                // Passes mFaceUrl, which onResponseAvatar keeps current after a change.
                MyQRCodeFragment.redirectTo(requireActivity(), mFaceUrl)
            }

            R.id.lv_gender -> {
                showChooseGenderPopWindow()
            }

            R.id.lv_signature -> {
                // The signature may be null, so the dialog is prefilled with an empty string in
                // that case.
                val sign = MyLocalUserRepository.getInstance()
                    .getLoginInfo()?.info!!.signature
                CustomerETDialog.Builder(requireContext())
                    .setCancelable(true)
                    .setTitle("设置个性签名")
                    .setContentHint("请输入个性签名")
                    .setContent(sign ?: "")
                    .setNegativeButton(
                        "取消"
                    ) { dialogInterface, i -> dialogInterface.dismiss() }
                    .setPositiveButton(
                        "确定",
                        object : CustomerETDialog.Builder.OnSureListener {
                            override fun onSure(dialog: Dialog, content: String) {
                                // Only an upper bound applies: empty input is accepted, so the
                                // signature can be cleared, while 31 characters are rejected;
                                // length counts UTF-16 units.
                                if (content.length > 30) {
                                    TipHelper.showToast("个性签名不能超过30个字符")
                                    return
                                }
                                dialog.dismiss()
                                presenter.doRequestSetSignature(content)
                            }

                        })
                    .create().show()
            }

            R.id.lv_birthday -> {
                // The picker's own callback, set in timePickInit, sends the chosen date to the
                // presenter.
                timePicker.show()
            }

            R.id.lv_location -> {
                // 地区选择前先申请定位等权限
                checkPermission(1003, needPermissions)
            }
        }
    }

    /**
     * 显示选择更换头像的窗口
     */
    private fun showChoosePicturePopWindow() {
        // Offers two items: index 0 opens a grid of built-in avatars, and any other index opens
        // the gallery.
        if (mChooseUserGenderPopWindow == null) {
            mChooseUserGenderPopWindow = ChooseItemPopWindow(requireActivity())
        }
        mChooseUserGenderPopWindow!!.setItemName("系统头像", "相册")
        mChooseUserGenderPopWindow!!.setChooseTypeListener(object : ChooseItemPopWindow.IChooseTypeListener {
            override fun chooseTypeListener(type: Int) {
                if (type == 0) {
                    val data: MutableList<String> = ArrayList()
                    // The inclusive range 0..25 yields 26 URLs, numbered 1 to 26 by the i + 1.
                    for (i in 0..25) {
                        var url = "https://im.sdk.cloud.tencent.cn/download/tuikit-resource/avatar/avatar_" + (i + 1) + ".png"
                        data.add(url)
                    }
                    val intent = Intent(requireActivity(), ImageSelectActivity::class.java)
                    intent.putExtra("title", "系统相册")
                    intent.putExtra("spanCount", 4)
                    intent.putExtra(
                        "placeholder",
                        R.drawable.core_default_user_icon_light
                    )
                    intent.putExtra("itemWidth", ScreenUtil.dip2px(77f))
                    intent.putExtra("itemHeight", ScreenUtil.dip2px(77f))
                    // ArrayList implements Serializable, so the cast succeeds and the list travels
                    // as one extra.
                    intent.putExtra("data", data as Serializable)
                    // The current avatar URL is passed so the grid can mark it as selected.
                    intent.putExtra("selected", mFaceUrl)
                    intent.putExtra("isGroup", false)
                    // The chosen URL comes back in mSysHeardLauncher's callback.
                    mSysHeardLauncher.launch(intent)
                } else {
                    PictureSelector.create(requireActivity())
                        .openGallery(SelectMimeType.ofImage()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .isDisplayCamera(true) //是否显示拍照按钮
                        .setMaxSelectNum(1) //设置最大选择数
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine(IMyImageCompress())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                // Only the first item is read, since the max select count is 1;
                                // false marks a gallery upload, against the true sent for a
                                // built-in avatar.
                                presenter.doRequestUploadAvatar(result[0].compressPath, false)
                            }

                            /**
                             * 消息：取消
                             */
                            override fun onCancel() {}
                        })
                }
            }
        })
        mChooseUserGenderPopWindow!!.showPopupWindow()
    }

    private fun showChooseGenderPopWindow() {
        if (mChooseUserHeardPopWindow == null) {
            mChooseUserHeardPopWindow = ChooseItemPopWindow(requireActivity())
        }
        mChooseUserHeardPopWindow!!.setItemName("男", "女")
        mChooseUserHeardPopWindow!!.setChooseTypeListener(object : ChooseItemPopWindow.IChooseTypeListener {
            override fun chooseTypeListener(type: Int) {
                // Index 0 maps to "male" and any other index to "female", the two values the
                // display code compares against.
                if (type == 0) {
                    presenter.doRequestChangeGender("male")
                } else {
                    presenter.doRequestChangeGender("female")
                }
            }
        })
        mChooseUserHeardPopWindow!!.showPopupWindow()
    }

    /**
     * 响应：修改成功
     *
     * @param nickName 新昵称
     */
    override fun onResponseChangeNickName(nickName: String) {
        //更新本地数据
        mNickName = nickName
        // Only the row and the field change here; the repository is not written in this method.
        binding.lvNickname.content = nickName
        TipHelper.showToast("修改成功")
    }

    override fun onResponseAvatar(avatar: String) {
        // Updating the field makes later QR code opens and avatar grid preselection use the new
        // URL.
        mFaceUrl = avatar
        GlideUtils.loadAvatarImg(binding.ivUserHeard, mFaceUrl)
        TipHelper.showToast("修改成功")
    }

    /**
     * 响应：修改sa号成功
     *
     * @param saAccount sa号
     */
    override fun onResponseChangeSAAccount(saAccount: String) {
        binding.lvSaAccount.content = saAccount
        TipHelper.showToast("设置成功")
        // Disabling the row matches initViews, where a non-empty account also leaves it disabled.
        binding.lvSaAccount.isEnabled = false
    }

    override fun onResponseChangeGender(gender: String) {
        // The portrait and nickname passed to BaseAPP.upImUserInfo come from the repository, while
        // the gender comes from the new value.
        mGender = gender
        if (gender== "male") binding.lvGender.content = "男" else
            binding.lvGender.content = "女"
        BaseAPP.getInstance().upImUserInfo(MyLocalUserRepository.getInstance().getLoginInfo()?.info?.portraitUri,
            mGender, MyLocalUserRepository.getInstance().getLoginInfo()?.info?.nickName)
    }

    /**
     * Property initializers run at construction in declaration order, so these are set before
     * initViews even though they are declared below it.
     */
    private var mGender = ""
    private var mNickName = ""
    private var mFaceUrl = ""
    private var mBirthday = ""
    private fun timePickInit() {
        // The placeholder starts the picker at the current time; otherwise the birthday is parsed
        // as yyyy-MM-dd, so "1990-05-20" starts it on that day.
        val selectDate = if (TextUtils.equals(
                mBirthday,
                "暂未设置"
            )
        ) System.currentTimeMillis() else DateUtil.StringToDate(mBirthday, "yyyy-MM-dd").time
        // mBirthday is overwritten with the formatted date before the presenter replies.
        timePicker = TimePickerBuilder(requireActivity()) { date, _ ->
            mBirthday = DateUtil.date2Str(date, "yyyy-MM-dd")
            presenter.doRequestSetBirthday(mBirthday)
        }
            .setTitleText("出生日期")
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setCurrentSelectDate(selectDate)
            .setContentTextSize(QMUIDisplayHelper.px2dp(requireContext(), 50))
            .setTitleColor(resources.getColor(R.color.color_B8B7BC))
            .setSelectItemBgColor(resources.getColor(R.color.transparent))
            .setTextColorCenter(resources.getColor(R.color.color_0E0D15))
            .setTitleColor(resources.getColor(R.color.color_0E0D15))
            .setCancelText("取消")
            .setSubmitText("确定")
            .build()
    }

    override fun onResponseSetSignature(signature: String) {
        // Only the row is updated, with no toast, unlike the nickname and avatar responses.
        binding.lvSignature.content = signature
    }

    override fun onResponseSetBirthday(birthday: String) {
        binding.lvBirthday.content = birthday
    }

    /**
     * 权限通过后跳转到地区设置
     */
    override fun checkPermissionSuc() {
        // The base class callback runs first, then the region flow opens.
        super.checkPermissionSuc()
        // The top level starts the region name empty; each level below adds its own name.
        SetRegionFragment.redirectTo(
            requireActivity(),
            null,
            ""
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Opens the region screen for code 1003 without reading grantResults.
        if (1003 == requestCode) {
            SetRegionFragment.redirectTo(requireActivity(), null, "")
        }
    }

    /**
     * The background location permission is spelled out as a literal string.
     */
    private val BACK_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION"
    /**
     * Requested together under code 1003 when the region row is tapped.
     */
    private var needPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
        BACK_LOCATION_PERMISSION

    )
    /**
     * Registered as a property initializer, so it happens at construction, before the fragment is
     * started, which the Activity Result API requires.
     */
    private var mSysHeardLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            if (result.data != null) {
                presenter.doRequestUploadAvatar(
                    result.data!!.getStringExtra("data").toString(), true
                )
                // Shows mFaceUrl, which changes only when onResponseAvatar runs.
                GlideUtils.loadImg(
                    binding.ivUserHeard,
                    mFaceUrl, 21, false
                )
            }
        }
    }

    /**
     * Supplies the fixed title shown in the base class's title bar.
     */
    override fun getTitleBarText(): String? {
        return "个人信息"
    }

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity) {
            // Hosts this fragment in CommonFragmentActivity with no arguments.
            CommonFragmentActivity.startFragment(
                activity,
                MySetFragment::class.java,
                null,
                false
            )
        }
    }
}
