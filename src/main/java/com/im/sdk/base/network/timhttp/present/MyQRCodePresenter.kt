/*
 * Backs the personal QR code screen: it starts InitQRCodeTask, saves or shares a bitmap as a PNG
 * file, and fetches share data from the server. File writes run as RxUtils.io tasks:
 * doInBackground returns the saved path, and onNext hands it either to the view or to a
 * SharePicListener supplied by the caller. Share data comes through ControllerTaskFactory.single
 * and reaches the view unchanged.
 */
package com.im.sdk.base.network.timhttp.present

import android.graphics.Bitmap
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.common.basemodel.LoginModel
import com.im.sdk.base.common.basemodel.ShareModel
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.network.timhttp.contract.MyQRCodeContract
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.RxUtils
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.utils.FileUtils

class MyQRCodePresenter : BasePresenter<MyQRCodeContract.MvpView>(), MyQRCodeContract.Presenter {
    /**
     * The work is done by InitQRCodeTask, which is given this presenter along with the user id,
     * width and height.
     */
    fun initQRCode(userId: String, width: Int, height: Int) {
        RxUtils.io(InitQRCodeTask(userId, width, height, this))
    }

    fun savePicture(bitmap: Bitmap) {
        RxUtils.io(object : RxUtils.RxSimpleTask<String>() {
            override fun doInBackground(vararg objects: Any): String {
                // A millisecond timestamp gives each save its own file name, unless two saves fall
                // in the same millisecond.
                val fileName = System.currentTimeMillis().toString() + ".png"
                val path: String = FileUtils.saveBitmapToPublicPictures(bitmap, fileName)
                return path
            }

            override fun onNext(returnData: String) {
                super.onNext(returnData)
                mvpView.onResponseSaveQRCode(returnData)
            }
        })
    }

    /**
     * Callback for sharePicture; despite its parameter name, it receives the saved file path, not
     * a bitmap.
     */
    interface SharePicListener {
        fun sharePic(bitmap: String?)
    }

    fun sharePicture(bitmap: Bitmap, sharePicListener: SharePicListener) {
        RxUtils.io(object : RxUtils.RxSimpleTask<String>() {
            override fun doInBackground(vararg objects: Any): String {
                val loginInfo: LoginModel? = MyLocalUserRepository.getInstance().getLoginInfo()
                val nickname: String? = loginInfo?.info?.nickName
                // With no login info or no nickname, the template yields "nullmyQrCode.png",
                // because Kotlin writes a null String? as null; for a given nickname, every share
                // reuses the same file name.
                val fileName: String = nickname + "myQrCode.png"
                val path: String = FileUtils.saveBitmapToPublicPictures(bitmap, fileName)
                return path
            }

            override fun onNext(returnData: String) {
                super.onNext(returnData)
                // The path goes to the listener, not the view, so the caller decides how to share
                // it.
                sharePicListener.sharePic(returnData)
            }
        })
    }

    /**
     * 信息分享
     */
    override fun doRequestGetShareData() {
        ControllerTaskFactory.single(
            mvpView, ServiceIMFactory.getInstance()!!.getIMService().getShareData()
        )
            .execute(object : OnSimpleTaskListener<ShareModel, Throwable>() {
                override fun onNext(shareModel: ShareModel) {
                    mvpView.onResponseShareData(shareModel)
                }
            })
    }
}
