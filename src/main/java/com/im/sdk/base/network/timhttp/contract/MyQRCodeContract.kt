/*
 * Pairs one Presenter request for share data with an MvpView that receives the ShareModel, a
 * nullable saved file path and a Bitmap.
 */
package com.im.sdk.base.network.timhttp.contract

import android.graphics.Bitmap
import com.im.sdk.base.common.basemodel.ShareModel
import com.im.sdk.base.mvp.IMvpView

interface MyQRCodeContract {
    interface Presenter {
        fun doRequestGetShareData()
    }

    interface MvpView : IMvpView {
        fun onResponseShareData(model: ShareModel)
        fun onResponseSaveQRCode(filePath: String?)
        fun onResponseQRCode(bitmap: Bitmap)
    }
}
