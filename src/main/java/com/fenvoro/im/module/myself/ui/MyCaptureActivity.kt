/*
 * Lets the user pick an image with the system content picker, decodes it with ZXing and returns
 * the outcome to the caller as an activity result. The URI is read into a bitmap, its pixels are
 * wrapped in RGBLuminanceSource and HybridBinarizer, and MultiFormatReader tries the formats it
 * supports. finishWith always sets RESULT_OK, so the caller tells success from failure by the
 * result_type extra, not by the result code.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.fenvoro.im.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * 扫一扫: reads a QR code from a picture and hands its text back as result_string with
 * result_type 1, or result_type 2 when no code is found. (No camera preview here: the picture
 * comes from the album.)
 */
class MyCaptureActivity : AppCompatActivity() {

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // Cancelling the picker gives a null uri and leaves the screen open.
            finishWith(decode(uri))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capture)
        findViewById<View>(R.id.iv_capture_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_capture_album).setOnClickListener { pickImage.launch("image/*") }
    }

    private fun decode(uri: Uri): String? {
        // A stream that cannot be opened and an image BitmapFactory cannot read both end as null,
        // which finishWith reports as a failure.
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
        return decode(bitmap)
    }

    private fun finishWith(content: String?) {
        val data = Intent()
        // An empty decoded text also counts as a failure, and RESULT_STRING then carries an empty
        // string rather than null.
        data.putExtra(RESULT_TYPE, if (content.isNullOrEmpty()) RESULT_FAILED else RESULT_SUCCESS)
        data.putExtra(RESULT_STRING, content ?: "")
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object {
        const val RESULT_TYPE = "result_type"
        const val RESULT_STRING = "result_string"
        const val RESULT_SUCCESS = 1
        const val RESULT_FAILED = 2

        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, MyCaptureActivity::class.java)
        }

        /** The text of the QR code in the bitmap, or null when it holds none. */
        @JvmStatic
        fun decode(bitmap: Bitmap): String? {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            return try {
                // MultiFormatReader throws when no code is found; that and any other decode error
                // become null.
                MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
            } catch (e: Exception) {
                null
            }
        }
    }
}
