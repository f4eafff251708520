/*
 * Run through RxUtils.io: the QR matrix is built and turned into pixels on io, then the Bitmap
 * arrives in onNext on the main thread.
 */
package com.im.sdk.base.network.timhttp.present

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.im.sdk.base.rx.RxUtils

/**
 * Draws the QR code of content (width x height, black on white) off the main thread and gives it
 * to the presenter's view.
 */
class InitQRCodeTask(
    private val content: String,
    private val width: Int,
    private val height: Int,
    private val presenter: MyQRCodePresenter
) : RxUtils.RxSimpleTask<Bitmap>() {

    override fun doInBackground(vararg objects: Any?): Bitmap {
        // UTF-8 lets non-ASCII content be encoded; MARGIN 1 keeps the quiet border to one module.
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        // Pixels are row-major: with width 200, the point x 3, y 2 lands at index 2*200+3 = 403.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    override fun onNext(returnData: Bitmap) {
        super.onNext(returnData)
        // The view may be gone by now, so the safe call skips it when mvpView is null.
        presenter.mvpView?.onResponseQRCode(returnData)
    }
}
