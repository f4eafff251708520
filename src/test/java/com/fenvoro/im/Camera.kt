/*
 * Lets the app take a photo with no camera on the device. install grants the camera and image-read
 * permissions, registers an activity for ACTION_IMAGE_CAPTURE and puts MediaStoreStandIn under the
 * media store authority. shoot must follow the app's capture request: it writes the file to the
 * request's output URI, returns RESULT_OK to the caller and settles. MediaStoreStandIn numbers
 * inserted files from 1 and serves them by that number.
 */
package com.fenvoro.im

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The device's camera app and media store, which a test stands in for: the camera answers
 * ACTION_IMAGE_CAPTURE with a photo written to the given output, and the media store hands out
 * a file per inserted picture.
 */
object Camera {
    fun install() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES)
        val camera = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "device.camera"; name = "device.camera.Shoot"
                applicationInfo = ApplicationInfo().apply { packageName = "device.camera" }
            }
        }
        // Registered so that lookups of the capture intent find an activity; only the package and
        // class names are filled in.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
    }

    /** Takes [photo] for the capture [caller] asked for and hands the result back. */
    fun shoot(caller: Activity, photo: File) {
        val started = shadowOf(caller).nextStartedActivityForResult
        // Fails unless the next activity started for result is a capture request.
        check(started?.intent?.action == MediaStore.ACTION_IMAGE_CAPTURE) { "no camera opened: ${started?.intent}" }
        val out = started.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Written through the content resolver, so a MediaStoreStandIn URI lands in that
        // provider's cache file via openFile.
        caller.contentResolver.openOutputStream(out)!!.use { it.write(photo.readBytes()) }
        // The result intent is empty; the photo exists only at the output URI.
        shadowOf(caller).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        settle()
    }

    class MediaStoreStandIn : ContentProvider() {
        private val files = mutableListOf<File>()

        override fun onCreate() = true

        /**
         * URIs end in a 1-based number: the third insert returns .../3, which maps to files[2].
         */
        private fun file(uri: Uri) = files[uri.lastPathSegment!!.toInt() - 1]

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The file exists, empty, from insert on, so openFile can open it for writing. Numbers
            // are never reused, since nothing is ever removed.
            files.add(File(context!!.cacheDir, "media${files.size + 1}.jpg").apply { createNewFile() })
            return Uri.withAppendedPath(uri, files.size.toString())
        }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
            val cursor = MatrixCursor(columns)
            // With no numeric last segment, the cursor has the columns but no row.
            val id = uri.lastPathSegment?.toIntOrNull() ?: return cursor
            // Only _ID, DATA and MIME_TYPE get values; any other requested column is null.
            cursor.addRow(columns.map {
                when (it) {
                    MediaStore.MediaColumns.DATA -> file(uri).absolutePath
                    MediaStore.MediaColumns._ID -> id
                    MediaStore.MediaColumns.MIME_TYPE -> "image/jpeg"
                    else -> null
                }
            })
            return cursor
        }

        override fun getType(uri: Uri) = "image/jpeg"
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
