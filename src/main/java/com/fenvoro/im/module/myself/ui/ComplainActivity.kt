/*
 * Collects either a report against a user or group, or a problem-feedback entry, and hands it to
 * the presenter for submission. The mode comes from the intent extras that redirectTo writes.
 * initViews reads those extras, adapts the layout and wires up the six-slot image grid. The type
 * picker sends its answer back through launcher into mTypeName. The right-hand menu button checks
 * the type, the text and the images in that order, then calls one of two presenter requests.
 * onResponseComplain shows a dialog whose button closes the page.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.fenvoro.im.R
import com.fenvoro.im.databinding.ActivityComplainBinding
import com.fenvoro.im.module.dynamic.adapter.GridImageAdapter
import com.fenvoro.im.module.dynamic.ui.FullyGridLayoutManager
import com.fenvoro.im.module.myself.contract.ComplainContract
import com.fenvoro.im.module.myself.present.ComplainPresenter
import com.fenvoro.im.module.myself.ui.dialog.ComplainDialog
import com.im.sdk.base.mvp.BaseMvpActivity
import com.im.sdk.base.utils.IMyImageCompress
import com.im.sdk.base.widget.GlideEngine
import com.im.sdk.base.widget.OnIntervalClickListener
import com.im.sdk.base.widget.utils.TipHelper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 举报反馈页
 */
class ComplainActivity : BaseMvpActivity<ComplainPresenter>(), ComplainContract.MvpView {
    lateinit var binding: ActivityComplainBinding
    lateinit var mDynamicImageAdapter: GridImageAdapter
    private val mSelectImageList = ArrayList<LocalMedia>(6)

    /**
     * Mode flag read from EXTRA_COMPLAIN_TYPE. 3 selects feedback, 1 selects a user report that
     * shows the blacklist switch, and any other value gets the group-report hint. It falls back to
     * 1 when the extra is absent.
     */
    private var mType = 1
    /**
     * Filled only by the picker result in launcher. While it is empty or still the placeholder
     * "请选择", submission stops with a toast.
     */
    private var mTypeName = ""
    /**
     * Taken from EXTRA_REPORT_ID, or empty when missing. Only the report path sends it to the
     * presenter.
     */
    private var mReportId = ""

    override fun getTitleBarText(): String {
        return "投诉"
    }

    override fun getRightMenuTitle(): String {
        return "提交"
    }

    override fun getContentViewId(): View {
        return ActivityComplainBinding.inflate(this.layoutInflater).also {
            binding = it
        }.root
    }

    /**
     * Each check that fails shows a toast and returns early, so no request starts until the type
     * and description are present. In report mode at least one image is also required.
     */
    override fun onClickRightMenuAction() {
        super.onClickRightMenuAction()
        val content = binding.etComplainContent.text.toString().trim()
        if (mType == 3) { //问题反馈
            if (TextUtils.isEmpty(mTypeName) || mTypeName == "请选择") {
                TipHelper.showToast("请选择反馈类型")
                return
            }
            if (TextUtils.isEmpty(content)) {
                TipHelper.showToast("请输入您要反馈的问题")
                return
            }
            //上传图片信息
            val tempList: MutableList<String> = ArrayList()
            // Builds the upload list from each selected item's compressPath, in grid order. For
            // feedback an empty list is allowed.
            if (mDynamicImageAdapter.list.isNotEmpty()) {
                for (media in mDynamicImageAdapter.list) {
                    tempList.add(media.compressPath)
                }
            }
            // The contact field is trimmed and passed even when it is empty; nothing here requires
            // it.
            presenter.doRequestFeedBack(
                tempList,
                content,
                mTypeName,
                binding.etUserContact.text.toString().trim())
        } else { //投诉
            if (TextUtils.isEmpty(mTypeName) || mTypeName == "请选择") {
                TipHelper.showToast("请选择投诉类型")
                return
            }
            if (TextUtils.isEmpty(content)) {
                TipHelper.showToast("请输入举报描述")
                return
            }

            //上传图片信息
            val tempList: MutableList<String> = ArrayList()
            if (mDynamicImageAdapter.list.isNotEmpty()) {
                for (media in mDynamicImageAdapter.list) {
                    tempList.add(media.compressPath)
                }
            }
            // Unlike feedback, a report cannot be sent without at least one image as evidence.
            if (tempList.size == 0) {
                //不传图片
                TipHelper.showToast("请上传图片证据")
                return
            }
            // The blacklist switch state is always passed. For types other than 1 the switch is
            // hidden, so its current checked value is sent unseen.
            presenter.doRequestSubmit(
                mTypeName,
                content,
                tempList,
                mReportId,
                mType,
                binding.sivFriendBlack.isChecked
            )
        }
    }

    override fun initViews() {
        super.initViews()
        // Both extras are read before any view setup, because the branch below picks labels and
        // visibility from mType.
        mType = intent.getIntExtra(EXTRA_COMPLAIN_TYPE, 1)
        mReportId = intent.getStringExtra(EXTRA_REPORT_ID) ?: ""
        binding.run {
            if (mType == 3) {//问题反馈
                titleBar.setTitleText("问题反馈")
                llFeedback.visibility = View.VISIBLE
                cvComplainAccount.setMenuNameText("反馈问题类型：")
                tvComplainContentFlag.text = "问题描述"
                etComplainContent.hint = "请叙述您要反馈的问题"
                tvComplainImgFlag.text = "图片信息"
                tvComplainImgFlagMust.visibility = View.GONE
                tvPictureFlag.visibility = View.GONE
            } else {
                llFeedback.visibility = View.GONE
                // Only user reports (type 1) offer the blacklist switch.
                sivFriendBlack.visibility = if (mType == 1) View.VISIBLE else View.GONE
                etComplainContent.hint =
                    if (mType == 1) "请叙述您要举报该用户的理由" else "请叙述您要举报该群的理由"
            }
            //图片
            val manager =
                FullyGridLayoutManager(this@ComplainActivity, 3, RecyclerView.VERTICAL, false)
            mDynamicImageAdapter =
                GridImageAdapter(this@ComplainActivity, object : GridImageAdapter.OnAddPicClickListener {
                    override fun onAddPicClick() {
                        // The current grid list is passed as preselected data, so earlier picks
                        // appear already ticked. The limit of 6 matches setSelectMax below.
                        PictureSelector.create(this@ComplainActivity)
                            .openGallery(SelectMimeType.ofImage())
                            .isDisplayCamera(true)
                            .setMaxSelectNum(6)
                            .setSelectedData(mDynamicImageAdapter.list)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(IMyImageCompress())
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>) {
                                    // The picker result replaces the whole grid instead of being
                                    // appended. Deselecting an image in the picker therefore
                                    // removes it here too.
                                    mDynamicImageAdapter.replaceList(result)
                                }

                                // Cancelling leaves the grid unchanged.
                                override fun onCancel() {}
                            })
                    }
                })
            rvDynamicImage.layoutManager = manager
            rvDynamicImage.adapter = mDynamicImageAdapter
            mDynamicImageAdapter.setSelectMax(6)
            mDynamicImageAdapter.addList(mSelectImageList)
            cvComplainAccount.setOnClickListener(object : OnIntervalClickListener() {
                override fun doClick(v: View) {
                    // The chosen type does not come back here; it arrives in the launcher callback
                    // further down.
                    launcher.launch(ComplainAccountFragment.getInstance(this@ComplainActivity, mType))
                }
            })
            etComplainContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    // The limit is measured on trimmed text. Example: a 520-character entry shows
                    // a toast, is cut to the first 500 trimmed characters, and the cursor moves to
                    // the end. The setText call re-enters this watcher, which now finds 500 or
                    // fewer and only refreshes the counter, so it does not loop.
                    if (binding.etComplainContent.text.trim().length > 500) {
                        TipHelper.showToast("内容不能超过500字")
                        binding.etComplainContent.setText(binding.etComplainContent.text.trim().toString()
                            .substring(0,500))
                        binding.etComplainContent.setSelection(binding.etComplainContent.text.trim().length)
                    }
                    // The counter also shows trimmed length, so surrounding spaces are not
                    // counted, e.g. "500/500".
                    tvComplainContentCount.text =
                        binding.etComplainContent.text.trim().length.toString() + "/500"
                }
            })
        }
    }

    /**
     * 请求结果
     */
    override fun onResponseComplain(isFeedback: Boolean) {
        // Both kinds of response show the same dialog. Pressing its button dismisses it and
        // finishes the activity, which returns the user to the caller.
        ComplainDialog.Builder(this)
            .setCancelable(true)
            .setPositiveButton("知道了", object : ComplainDialog.Builder.ISureListener {
                override fun sure(dialog: Dialog) {
                    dialog.dismiss()
                    finish()
                }
            })
            .create().show()
    }

    /**
     * Registered in a property initializer so it exists before the activity starts. This matters
     * because registerForActivityResult must be called before the STARTED state.
     */
    private var launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    // A missing "complainaccount" extra becomes the placeholder. Validation still
                    // treats that placeholder as no selection.
                    mTypeName = result.data?.getStringExtra("complainaccount") ?: "请选择"
                    binding.cvComplainAccount.getRightText().setText(mTypeName)
                    // Switching the colour marks the row as filled in, as distinct from its
                    // default placeholder look.
                    binding.cvComplainAccount.getRightText()
                        .setTextColor(resources.getColor(R.color.color_333333))
                }
            }
        }

    companion object {
        const val EXTRA_COMPLAIN_TYPE = "EXTRA_COMPLAIN_TYPE"
        const val EXTRA_REPORT_ID = "EXTRA_REPORT_ID"

        @JvmStatic
        fun redirectTo(activity: Activity, type: Int, reportId: String) {
            activity.startActivity(Intent(activity, ComplainActivity::class.java).apply {
                putExtra(EXTRA_COMPLAIN_TYPE, type)
                putExtra(EXTRA_REPORT_ID, reportId)
            })
        }
    }
}
