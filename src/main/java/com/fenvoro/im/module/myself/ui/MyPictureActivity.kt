/*
 * Runs a personal album screen with three fixed photo slots, indexed 0, 1 and 2 and shown in
 * rvPicture1 to rvPicture3. Each slot's state is held in two places: the picUrlN field holds the
 * image URL, and the slot view's tag holds the picture id. A non-null tag marks the slot as
 * filled. At start the screen asks the presenter for the album list and fills the slots from its
 * first entries. Tapping an empty slot opens a one-image picker and uploads the picked file under
 * that slot index, while tapping a filled slot opens the ImageWatcher viewer, which fetches each
 * image through load(). The right menu toggles edit mode, which shows delete buttons that send the
 * slot's id and index to the presenter.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentMypictureBinding
import com.fenvoro.im.module.myself.contract.MyPictureContract
import com.fenvoro.im.module.myself.model.MyPictureModel
import com.fenvoro.im.module.myself.model.PicTureItem
import com.fenvoro.im.module.myself.present.MyPicturePresenter
import com.github.ielse.imagewatcher.ImageWatcher
import com.im.sdk.base.mvp.BaseMvpActivity
import com.im.sdk.base.utils.GlideSimpleTarget
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.utils.IMyImageCompress
import com.im.sdk.base.widget.GlideEngine
import com.im.sdk.base.widget.OnIntervalClickListener
import com.im.sdk.base.widget.utils.TipHelper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 我的相册
 */
class MyPictureActivity : BaseMvpActivity<MyPicturePresenter>(), MyPictureContract.MvpView, ImageWatcher.Loader {
    /**
     * Assigned in getContentViewId; any use before that call throws because the property is
     * lateinit.
     */
    lateinit var binding: FragmentMypictureBinding
    /**
     * Null until the list or an upload fills the slot, and set to "" after a delete; showPicture
     * treats both as an empty slot through TextUtils.isEmpty.
     */
    var picUrl1: String? = null
    var picUrl2: String? = null
    var picUrl3: String? = null

    override fun getContentViewId(): View {
        binding = FragmentMypictureBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getTitleBarText(): String {
        return "我的相册"
    }

    override fun getRightMenuTitle(): String {
        return "编辑"
    }

    override fun onClickRightMenuAction() {
        super.onClickRightMenuAction()
        // The menu label is the only edit-mode flag: "编辑" means not editing. Each tap flips the
        // label, so the delete buttons follow the new label.
        if ((rightMenuBtn.view as TextView).text == "编辑")
            (rightMenuBtn.view as TextView).text = "取消"
        else
            (rightMenuBtn.view as TextView).text = "编辑"
        // Delete buttons are visible only while the label reads "取消", that is, after an odd number
        // of taps.
        binding.ivPicture1Del.visibility =
            if ((rightMenuBtn.view as TextView).text == "编辑") View.GONE else View.VISIBLE

        binding.ivPicture2Del.visibility =
            if ((rightMenuBtn.view as TextView).text == "编辑") View.GONE else View.VISIBLE

        binding.ivPicture3Del.visibility =
            if ((rightMenuBtn.view as TextView).text == "编辑") View.GONE else View.VISIBLE

    }

    override fun initViews() {
        super.initViews()
        binding.run {
            // Makes this activity the viewer's loader, so the viewer fetches images through the
            // load override below.
            ivWatcher.setLoader(this@MyPictureActivity)
            ivWatcher.setErrorImageRes(R.mipmap.ic_error_default)

            // A slot with a tag holds a picture and opens the viewer; a slot without a tag opens
            // the picker for slot index 0.
            rvPicture1.setOnClickListener(object : OnIntervalClickListener() {
                override fun doClick(v: View?) {
                    if (rvPicture1.tag != null)
                        showPicture(rvPicture1)
                    else
                        showPictureDialog(0)
                }
            })
            rvPicture2.setOnClickListener(object : OnIntervalClickListener() {
                override fun doClick(v: View?) {
                    if (rvPicture2.tag != null)
                        showPicture(rvPicture2)
                    else
                        showPictureDialog(1)
                }

            })
            rvPicture3.setOnClickListener(object : OnIntervalClickListener() {
                override fun doClick(v: View?) {
                    if (rvPicture3.tag != null)
                        showPicture(rvPicture3)
                    else
                        showPictureDialog(2)
                }
            })
            // Deletes only when the slot has a non-empty id. The index 0 tells
            // onResponseDeletePicture which slot to clear.
            ivPicture1Del.setOnClickListener(object : OnIntervalClickListener() {
                override fun doClick(v: View?) {
                    if (rvPicture1.tag != null) {
                        val pictureId = rvPicture1.tag as String
                        if (!TextUtils.isEmpty(pictureId)) {
                            presenter.doRequestDeletePicture(rvPicture1.tag as String, 0)
                        }
                    }
                }

            })
            ivPicture2Del.setOnClickListener(object : OnIntervalClickListener() {
                override fun doClick(v: View?) {
                    if (rvPicture2.tag != null) {
                        val pictureId = rvPicture2.tag as String
                        if (!TextUtils.isEmpty(pictureId)) {
                            presenter.doRequestDeletePicture(rvPicture2.tag as String, 1)
                        }
                    }
                }

            })
            ivPicture3Del.setOnClickListener(object : OnIntervalClickListener() {
                override fun doClick(v: View?) {
                    if (rvPicture3.tag != null) {
                        val pictureId = rvPicture3.tag as String
                        if (!TextUtils.isEmpty(pictureId)) {
                            presenter.doRequestDeletePicture(rvPicture3.tag as String, 2)
                        }
                    }
                }

            })
            // Requested once, when the views are set up; onResponsePictureList receives the
            // result.
            presenter.doRequestPictureList()

        }
    }

    /**
     * type is the slot index 0 to 2. It is passed unchanged to the upload so the response can be
     * placed in the same slot.
     */
    private fun showPictureDialog(type: Int) {

        PictureSelector.create(this@MyPictureActivity)
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(true)
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(IMyImageCompress())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first result is read, because setMaxSelectNum(1) allows a single
                    // pick; the compressed path comes from the IMyImageCompress engine set above.
                    val compressPath = result[0].compressPath
                    presenter.doRequestUploadPicture(compressPath, type)
                }

                // Cancelling leaves the slot empty and sends no request.
                override fun onCancel() {

                }
            })
    }

    /**
     * The viewer receives only the non-empty URLs, in slot order 1, 2, 3. The thumbnail map is
     * keyed by each URL's position in that list, so only filled slots appear in it.
     */
    private fun showPicture(imageView: ImageView) {
        val imageList = ArrayList<Uri>()
        // Thumbnails are keyed by list position so the viewer can animate from the matching slot
        // view.
        val mThumbRects = SparseArray<ImageView>()
        // Example: with picUrl1 "" and the other two set, the map becomes {0: rvPicture2, 1:
        // rvPicture3} and the list holds URLs 2 and 3.
        if (!TextUtils.isEmpty(picUrl1)) {
            mThumbRects.put(imageList.size, binding.rvPicture1)
            imageList.add(Uri.parse(picUrl1))
        }
        if (!TextUtils.isEmpty(picUrl2)) {
            mThumbRects.put(imageList.size, binding.rvPicture2)
            imageList.add(Uri.parse(picUrl2))
        }
        if (!TextUtils.isEmpty(picUrl3)) {
            mThumbRects.put(imageList.size, binding.rvPicture3)
            imageList.add(Uri.parse(picUrl3))
        }

        // The tapped slot view is passed as the view the viewer opens from, matched against the
        // thumbnail map.
        binding.ivWatcher.show(imageView, mThumbRects, imageList)
    }

    override fun onResponsePicture(picture: String, pictureId: String, type: Int) {
        // Only indices 0 to 2 change a slot; any other index updates nothing, but the success
        // toast below still shows.
        when (type) {
            0 -> {
                // The same add-picture background is passed as both drawable arguments for this
                // slot.
                GlideUtils.loadImg(
                    binding.rvPicture1,
                    picture,
                    R.mipmap.bg_my_picture_add,
                    R.mipmap.bg_my_picture_add,
                    20
                )
                picUrl1 = picture
                // Setting the tag makes later taps on this slot open the viewer instead of the
                // picker, and enables its delete button.
                binding.rvPicture1.tag = pictureId
            }

            1 -> {
                GlideUtils.loadImg(
                    binding.rvPicture2,
                    picture,
                    R.mipmap.bg_my_picture_add,
                    R.mipmap.bg_my_picture_add,
                    20
                )
                picUrl2 = picture
                binding.rvPicture2.tag = pictureId
            }

            2 -> {
                GlideUtils.loadImg(
                    binding.rvPicture3,
                    picture,
                    R.mipmap.bg_my_picture_add,
                    R.mipmap.bg_my_picture_add,
                    20
                )
                picUrl3 = picture
                binding.rvPicture3.tag = pictureId
            }
        }
        TipHelper.showToast("上传成功")
    }

    override fun onResponsePictureList(myPictureModel: MyPictureModel) {
        // Slots are filled from the list in order: entry 0 to slot 1, entry 1 to slot 2 and entry
        // 2 to slot 3. Extra entries are ignored. For a two-entry list, slots 1 and 2 are filled
        // and slot 3 keeps its previous state, which is null on first load.
        if (!myPictureModel.list.isEmpty()) {
            // Each entry is cast to PicTureItem; an element of another type throws
            // ClassCastException here.
            picUrl1 = (myPictureModel.list[0] as PicTureItem).albumImageUrl
            binding.rvPicture1.tag = (myPictureModel.list[0] as PicTureItem).id
        }
        if (myPictureModel.list.size > 1) {
            picUrl2 = (myPictureModel.list[1] as PicTureItem).albumImageUrl
            binding.rvPicture2.tag = (myPictureModel.list[1] as PicTureItem).id
        }
        if (myPictureModel.list.size > 2) {
            picUrl3 = (myPictureModel.list[2] as PicTureItem).albumImageUrl
            binding.rvPicture3.tag = (myPictureModel.list[2] as PicTureItem).id
        }
        // All three slots are reloaded, including ones the list did not fill, which then load a
        // null URL.
        GlideUtils.loadImg(
            binding.rvPicture1,
            picUrl1,
            R.mipmap.bg_my_picture_add,
            R.mipmap.bg_my_picture_add,
            20
        )
        GlideUtils.loadImg(
            binding.rvPicture2,
            picUrl2,
            R.mipmap.bg_my_picture_add,
            R.mipmap.bg_my_picture_add,
            20
        )
        GlideUtils.loadImg(
            binding.rvPicture3,
            picUrl3,
            R.mipmap.bg_my_picture_add,
            R.mipmap.bg_my_picture_add,
            20
        )
    }

    override fun onResponseDeletePicture(pictureId: String, type: Int) {
        when (type) {
            0 -> {
                // Clearing the URL to "" drops this slot from showPicture, and a null tag sends
                // the next tap to the picker.
                picUrl1 = ""
                binding.rvPicture1.tag = null
                // Reloads the slot view with the cleared URL so the deleted image is no longer
                // what the slot was last given.
                GlideUtils.loadImg(
                    binding.rvPicture1,
                    picUrl1,
                    R.mipmap.bg_my_picture_add,
                    R.mipmap.bg_my_picture_add,
                    20
                )
            }

            1 -> {
                picUrl2 = ""
                binding.rvPicture2.tag = null
                GlideUtils.loadImg(
                    binding.rvPicture2,
                    picUrl2,
                    R.mipmap.bg_my_picture_add,
                    R.mipmap.bg_my_picture_add,
                    20
                )
            }

            2 -> {
                picUrl3 = ""
                binding.rvPicture3.tag = null
                GlideUtils.loadImg(
                    binding.rvPicture3,
                    picUrl3,
                    R.mipmap.bg_my_picture_add,
                    R.mipmap.bg_my_picture_add,
                    20
                )
            }
        }
    }

    companion object {
        /**
         * Starts the screen with no extras; all slot data comes from the presenter's list request
         * in initViews.
         */
        @JvmStatic fun redirectTo(activity: Activity) {
            val intent = Intent(activity, MyPictureActivity::class.java)
            activity.startActivity(intent)
        }
    }


    /**
     * Called by ImageWatcher for each URI it shows. Glide is bound to this activity and decodes a
     * bitmap, and GlideSimpleTarget hands the result to the watcher's callback lc.
     */
    override fun load(context: Context?, uri: Uri?, lc: ImageWatcher.LoadCallback?) {
        Glide.with(this).asBitmap().load(uri.toString())
            .into(GlideSimpleTarget(lc))
    }


}
