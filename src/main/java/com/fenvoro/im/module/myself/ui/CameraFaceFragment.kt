/*
 * Takes a face photo as a preview bitmap, writes it as a JPEG into the cache directory and uploads
 * it through AliYunOSSOPerUtils. The caller starts the screen with getIntent and reads the picture
 * URL from EXTRA_PIC_URL in the activity result. If the upload fails, a toast is shown and the
 * screen stays open for another shot. The object key and the cache file name share one generated
 * string, so the returned URL is built from the same key that was uploaded.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.fenvoro.im.R
import com.im.sdk.base.common.AliYunOSSOPerUtils
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.widget.utils.TipHelper
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Face photo for a withdrawal: the photo taken with the camera is uploaded and its URL goes back
 * to the caller as EXTRA_PIC_URL.
 */
class CameraFaceFragment : BaseTitleBarFragment<BasePresenter<*>>() {

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires. A null bitmap means the user backed out, and then
     * nothing happens.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) {
            mChildView.findViewById<ImageView>(R.id.iv_camera_face).setImageBitmap(bitmap)
            upload(bitmap)
        }
    }

    override fun getContentViewId(): View {
        return layoutInflater.inflate(R.layout.fragment_camera_face, null)
    }

    override fun getTitleBarText(): String {
        return getString(R.string.str_camera_face_title)
    }

    override fun initViews() {
        super.initViews()
        mChildView.findViewById<View>(R.id.btn_camera_face).setOnClickListener { takePicture.launch(null) }
    }

    private fun upload(bitmap: Bitmap) {
        // Whole seconds since the epoch joined to a random UUID, so two shots taken in the same
        // second still get distinct names.
        val timestamp = "${System.currentTimeMillis() / 1000}_${UUID.randomUUID()}"
        val file = File(requireContext().cacheDir, "face_$timestamp.jpg")
        // use closes the stream even if compress throws; 90 is the JPEG quality out of 100.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        TipHelper.showProgressDialog("上传中...", false)
        // The activity is captured once, and the upload callbacks, which may arrive off the main
        // thread, post back to it with runOnUiThread.
        val activity = requireActivity()
        AliYunOSSOPerUtils.newInstance(activity as Context)
            .putObjectMethod("photo/$timestamp.jpg", file.toString(), object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    activity.runOnUiThread {
                        TipHelper.dismissProgressDialog()
                        val data = Intent()
                        data.putExtra(EXTRA_PIC_URL, "https://oss-bucket.example/photo/$timestamp.jpg")
                        // RESULT_OK with the URL extra is the only success path; leaving by back
                        // gives the caller a cancelled result with no data.
                        activity.setResult(Activity.RESULT_OK, data)
                        activity.finish()
                    }
                }

                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    activity.runOnUiThread {
                        TipHelper.dismissProgressDialog()
                        TipHelper.showToast("图片上传失败")
                    }
                }
            })
    }

    override fun onLoadData() {
    }

    companion object {
        const val EXTRA_PIC_URL = "EXTRA_PIC_URL"

        @JvmStatic
        fun getIntent(fragment: Fragment): Intent {
            // Returns an Intent instead of starting the screen, so the caller can launch it for a
            // result and read EXTRA_PIC_URL.
            return CommonFragmentActivity.buildStartIntent(fragment, CameraFaceFragment::class.java, null, false)
        }
    }
}
