/*
 * Shows the signed-in user's avatar full-size, lets them replace it with a preset image or a
 * gallery photo, and saves the displayed avatar into the public pictures folder. Replacement runs
 * through doRequestUploadAvatar. Preset images are already remote URLs and go straight to
 * doUpAvatar, while gallery photos are first put to OSS and the object URL is passed on.
 * doUpAvatar sends the URL to the user-info service and, on success, redraws the avatar and writes
 * the URL into the locally stored login info. Saving can start from either popup: it asks for the
 * storage permissions in perms under request code 5501 and ends in savePicture, which writes a
 * bitmap of the avatar view on an IO task.
 */
package com.fenvoro.im.module.myself.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.media.MediaScannerConnection
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentMyselfheardBinding
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.MyActivityManager
import com.im.sdk.base.common.AliYunOSSOPerUtils
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.mvp.ImageSelectActivity
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.RxUtils
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.utils.FileUtils
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.utils.IMyImageCompress
import com.im.sdk.base.utils.ViewUtils
import com.im.sdk.base.widget.GlideEngine
import com.im.sdk.base.widget.dialog.ChooseItemPopWindow
import com.im.sdk.base.widget.dialog.ChooseListItemPopWindow
import com.im.sdk.base.widget.utils.TipHelper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.qcloud.tuicore.util.ScreenUtil
import java.io.File
import java.util.UUID
import java.io.Serializable
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Opened through redirectTo inside CommonFragmentActivity; the right title-bar menu opens the
 * change-avatar popup.
 */
class MySelfHeardFragment : BaseTitleBarFragment<BasePresenter<*>>() {

    /**
     * Assigned in getContentViewId; every later access, including those in the result callbacks,
     * depends on that having run first, otherwise lateinit throws.
     */
    lateinit var binding: FragmentMyselfheardBinding

    override fun getContentViewId(): View {
        binding = FragmentMyselfheardBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onClickRightMenuAction() {
        super.onClickRightMenuAction()
        showChoosePicturePopWindow()
    }

    /**
     * 更换头像弹窗
     */
    private var mChooseUserHeardPopWindow: ChooseListItemPopWindow? = null
    /**
     * Both popups are created on first use and reused after that; their listeners are set again on
     * every show, replacing the previous one.
     */
    private var mSavedPopWindow: ChooseItemPopWindow? = null

    /**
     *  权限 read_external_storage Manifest.permission.WRITE_EXTERNAL_STORAGE
     */
    var perms = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)

    override fun initViews() {
        super.initViews()

        val loginInfo = MyLocalUserRepository.instance.getLoginInfo()
        val info = loginInfo?.info
        // The double-bang throws if no login info or info block is stored, so this screen assumes
        // a signed-in user; the URL is also handed to the preset picker as the current selection.
        mFaceUrl = info!!.portraitUri

        GlideUtils.loadAvatarImg(binding.ivUserAvatar, mFaceUrl, 2)

        //长按头像弹出保存菜单
        binding.ivUserAvatar.setOnLongClickListener(object : View.OnLongClickListener {
            // Returning true consumes the long press so it does not also go on to a click.
            override fun onLongClick(v: View?): Boolean {
                showSavePicturePopWindow()
                return  true
            }
        })

    }

    /**
     * 保存头像弹窗
     */
    private fun showSavePicturePopWindow() {
        if (mSavedPopWindow == null) {
            mSavedPopWindow = ChooseItemPopWindow(requireActivity())
        }
        mSavedPopWindow?.setItemName("保存头像")
        mSavedPopWindow?.setChooseTypeListener(object : ChooseItemPopWindow.IChooseTypeListener {
            override fun chooseTypeListener(type: Int) {
                // The chosen type is ignored: this popup holds a single item, so any choice starts
                // the save flow under request code 5501, which onRequestPermissionsResult matches
                // again.
                checkPermission(5501, perms)
            }
        })
        mSavedPopWindow?.showPopupWindow()
    }

    /**
     * 打开更换头像菜单
     */
    private fun showChoosePicturePopWindow() {
        if (null == mChooseUserHeardPopWindow) {
            mChooseUserHeardPopWindow = ChooseListItemPopWindow(requireActivity())
        }
        val chooseList: ArrayList<String> =  ArrayList()
        chooseList.add("系统头像")
        chooseList.add("从手机相册选择")
        chooseList.add("保存")
        mChooseUserHeardPopWindow?.setItemNameList(chooseList)
        mChooseUserHeardPopWindow?.setChooseTypeListener(object : ChooseListItemPopWindow.IChooseTypeListener {
            override fun chooseTypeListener(choosePosition: Int) {
                // Positions follow the chooseList order: 0 opens the preset avatars, 1 opens the
                // gallery, and anything else, which here is 2 "保存", starts the save flow.
                when(choosePosition){
                    0->{
                        val imageUrlArry: MutableList<String> = ArrayList()

                        var i = 0
                        // Counts i from 1 up to 26 inclusive and adds one preset URL per number,
                        // so the picker receives 26 images numbered 1 through 26.
                        while(true){
                            i++
                            val format: String = java.lang.String.format("https://im.sdk.cloud.tencent.cn/download/tuikit-resource/avatar/avatar_%s.png", i.toString() + "")
                            imageUrlArry.add(format)
                            if(i >= 26){
                                break
                            }
                        }
                        // The extras set up ImageSelectActivity as a four-column grid of 77 dp
                        // cells; "selected" marks the current avatar, and the chosen URL comes
                        // back in the "data" extra that mSysHeardLauncher reads.
                        val intent = Intent(requireActivity() as Context, ImageSelectActivity::class.java)
                        intent.putExtra("title", "系统相册")
                        intent.putExtra("spanCount", 4)
                        intent.putExtra("placeholder", R.drawable.core_default_user_icon_light)
                        intent.putExtra("itemWidth", ScreenUtil.dip2px(77f))
                        intent.putExtra("itemHeight", ScreenUtil.dip2px(77f))
                        intent.putExtra("data", imageUrlArry as Serializable)
                        intent.putExtra("selected", mFaceUrl)
                        intent.putExtra("isGroup", false)
                        mSysHeardLauncher.launch(intent)
                    }
                    1->{
                        // Single image selection with a camera tile; the compress engine supplies
                        // compressPath, which onResult passes on as a local file path, so this
                        // branch uploads with isSysAvatar false.
                        PictureSelector.create(requireActivity() as Activity?)
                                .openGallery(SelectMimeType.ofImage())
                                .isDisplayCamera(true)
                                .setMaxSelectNum(1)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setCompressEngine(IMyImageCompress())
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: ArrayList<LocalMedia>) {
                                        doRequestUploadAvatar(result.get(0).compressPath, false)
                                    }
                                    override fun onCancel() {
                                    }
                                })
                    }
                    else->{
                        checkPermission(5501, perms)
                    }
                }
                // The popup is dismissed after every choice, including when the preset picker or
                // the gallery has just been opened.
                mChooseUserHeardPopWindow?.dismiss()
            }
        })
        mChooseUserHeardPopWindow?.showPopupWindow()
    }


    /**
     * Starts empty and is filled from the stored login info in initViews.
     */
    private var mFaceUrl = ""
    //系统头像
    private var mSysHeardLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result: ActivityResult? ->
                if (result?.resultCode == Activity.RESULT_OK) {
                    // The launcher is registered as a property initializer, at fragment
                    // construction, which AndroidX requires to happen before the fragment is
                    // started.
                    if (result.data != null && result?.data != null) {
                        // The returned preset URL is uploaded as a system avatar and also drawn at
                        // once, before the server confirms the change.
                        doRequestUploadAvatar(result!!.data!!.getStringExtra("data").toString(), true)
                        GlideUtils.loadImg(binding.ivUserAvatar, result!!.data!!.getStringExtra("data").toString(), 2, false)
                    }
                }
            })

    /**
     * 上传头像到OSS
     */
    fun doRequestUploadAvatar(avatar: String, isSysAvatar: Boolean) {
        // The progress dialog opened here is closed on every exit: the missing-file return, the
        // OSS failure, and doUpAvatar's success or error.
        TipHelper.showProgressDialog("上传中...", false)
        // A preset avatar is already hosted, so the same URL is both the value sent to the server
        // and the image to draw.
        if (isSysAvatar) {
            doUpAvatar(avatar, avatar)
        } else {
            // Seconds since the epoch plus a random UUID, so two uploads within the same second get
            // different object keys.
            val time = "" + System.currentTimeMillis() / 1000 + "_" + UUID.randomUUID()
            val file = File(avatar)
            // A missing compressed file ends the flow here, before any upload starts.
            if (!file.exists()) {
                TipHelper.showToast("图片地址错误")
                TipHelper.dismissProgressDialog()
                return
            }
            // The object key takes the form photo/<seconds>_<uuid>.jpg, and the local file path is
            // what gets uploaded.
            AliYunOSSOPerUtils.newInstance(MyActivityManager.getCurrentActivity())
                    .putObjectMethod(
                            "photo/" + time + ".jpg",
                            file.toString(),
                            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                                override fun onSuccess(
                                        request: PutObjectRequest,
                                        result: PutObjectResult
                                ) {
                                    // Switches to the main thread before doUpAvatar, whose
                                    // callbacks touch views and dialogs.
                                    GlobalScope.launch(Dispatchers.Main) {
                                        // The public URL is built from the same key used for the
                                        // put, so it names the object just stored.
                                        val url = "https://media-bucket.oss.example/photo/" + time + ".jpg"
                                        // avatar is still the local path, so the view is redrawn
                                        // from the local file while the server receives the remote
                                        // URL.
                                        doUpAvatar(url, avatar)
                                    }
                                }

                                override fun onFailure(
                                        request: PutObjectRequest,
                                        clientExcepion: ClientException?,
                                        serviceException: ServiceException?
                                ) {
                                    TipHelper.dismissProgressDialog()
                                    TipHelper.showToast("头像上传失败")
                                    // serviceException is null for client-side failures, and then
                                    // each of these log lines prints "null".
                                    Log.e("ErrorCode", serviceException?.errorCode.toString())
                                    Log.e("RequestId", serviceException?.requestId.toString())
                                    Log.e("HostId", serviceException?.hostId.toString())
                                    Log.e("RawMessage", serviceException?.rawMessage.toString())
                                }
                            })
        }
    }

    fun doUpAvatar(imageUrl: String, avatar: String) {
        // ControllerTaskFactory.single ties the request to this fragment; if the factory or
        // userInfoService is null, the safe calls pass null as the request.
        ControllerTaskFactory.single<Any>(
                this,
                ServiceFactory.getInstance()?.userInfoService?.changeUserHeard(imageUrl)
        ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
            override fun onNext(any: Any) {
                TipHelper.dismissProgressDialog()
                // avatar is the local file for gallery uploads and the URL for presets, so this
                // redraws without waiting on the new remote object.
                GlideUtils.loadImg(binding.ivUserAvatar, avatar, R.drawable.trans_bg, R.drawable.trans_bg, 1)
                val loginInfo = MyLocalUserRepository.instance.getLoginInfo()
                // The stored portrait becomes the remote URL, so the next initViews loads the new
                // avatar; loginInfo!! throws if nothing is stored.
                loginInfo?.info?.portraitUri = imageUrl
                MyLocalUserRepository.instance.saveLoinInfo(loginInfo!!)
                TipHelper.showToast("修改成功")
            }

            override fun onError(exception: Throwable) {
                super.onError(exception)
                // Only closes the dialog here; whatever else happens on error comes from
                // super.onError.
                TipHelper.dismissProgressDialog()
            }
        })
    }

    /**
     * Saves the avatar as it is drawn on screen, not the file on the server, by rendering the
     * image view into a bitmap.
     */
    override fun checkPermissionSuc() {
        super.checkPermissionSuc()
        val viewBitmap: Bitmap = ViewUtils.getViewBitmap(binding.ivUserAvatar)
        savePicture(viewBitmap)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // From Android 10 the save goes through the media store and needs no storage grant.
        if (5501 == requestCode && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })) {
            val viewBitmap: Bitmap = ViewUtils.getViewBitmap(binding.ivUserAvatar)
            savePicture(viewBitmap)
        }
    }

    //保存头像至相册
    private fun savePicture(bitmap: Bitmap) {
        RxUtils.io(object : RxUtils.RxSimpleTask<String>() {
            override fun doInBackground(vararg objects: Any?): String {
                // A millisecond timestamp gives each save its own file name unless two saves start
                // within the same millisecond.
                val name = "" + System.currentTimeMillis() + ".png"
                return FileUtils.saveBitmapToPublicPictures(bitmap, name)
            }

            override fun onNext(returnData: String) {
                super.onNext(returnData)
                // Scanning the returned path makes the new file show up in gallery apps without
                // waiting for a media rescan.
                MediaScannerConnection.scanFile(
                        requireContext(),
                        arrayOf(returnData),
                        null,
                        null
                )
                TipHelper.showToast("保存图片成功:$returnData")
            }
        })
    }

    override fun getRightMenuImgResId(): Int {
        // Icon for the right title-bar menu, whose tap opens the change-avatar popup through
        // onClickRightMenuAction.
        return R.mipmap.chat_title_bar_more_menu_light
    }

    override fun onLoadData() {
    }

    override fun getTitleBarText(): String? {
        return "个人头像"
    }

    companion object {
        /**
         * 从 BaseActivity 或其他 activity中 启动这里时，使用
         *
         * @param activity
         */
        @JvmStatic
        fun redirectTo(activity: Activity) {
            // Starts the shared host activity showing this fragment, passing no arguments.
            CommonFragmentActivity.startFragment(
                    activity,
                    MySelfHeardFragment::class.java,
                    null,
                    false
            )
        }
    }
}
