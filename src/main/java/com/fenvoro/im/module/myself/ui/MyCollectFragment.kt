/*
 * Lists the user's collected items one page at a time through the presenter, and lets each item be
 * forwarded, saved to the gallery, deleted, or sent straight into the chat that opened the screen.
 * A click or long press stores the chosen item in myCollectModel, and every later action reads
 * that shared field. buildMessage turns the item into an IM message: text at once, media only
 * after checkDownLoadFile yields a local path. singleSendMsg then sends that message to one user
 * or group per target. Forward targets come back through onActivityResults, and detail-screen
 * deletions come back through deleteLunch.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.fenvoro.im.module.myself.adapter.MyCollectAdapter
import com.fenvoro.im.module.myself.contract.MyCollectContract
import com.fenvoro.im.module.myself.model.MyCollectModel
import com.fenvoro.im.module.myself.model.VideoInfoModel
import com.fenvoro.im.module.myself.present.MyCollectPresenter
import com.fenvoro.im.module.myself.ui.dialog.RetransmissionDialog
import com.im.sdk.base.fragment.BaseListFragment
import com.im.sdk.base.utils.FileUtils
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.OnAdapterItemClickListener
import com.im.sdk.base.widget.dialog.ChooseListItemPopWindow
import com.im.sdk.base.widget.dialog.CustomerDialog
import com.im.sdk.base.widget.utils.TipHelper
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.util.FileUtil
import com.tencent.qcloud.tuikit.tuichat.setting.ChatLayoutSetting
import kotlin.math.roundToInt

class MyCollectFragment : BaseListFragment<MyCollectModel, MyCollectPresenter>(),
    MyCollectContract.MvpView {

    /**
     * Request code passed to TUICore by toReTurn and matched again in onActivityResults, so both
     * places must use this same value.
     */
    private val FORWARD_SELECT_ACTIVTY_CODE = 1002
    /**
     * Created on the first long press and reused afterwards; its item list and listener are
     * replaced each time it is shown.
     */
    private var mCollecttPopWindow: ChooseListItemPopWindow? = null

    //目标数据
    private var myCollectModel: MyCollectModel? = null

    /**
     * Acts only when the forward picker returns result code 101 and an item is still selected.
     * data!! throws if that result carries no Intent.
     */
    fun onActivityResults(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == FORWARD_SELECT_ACTIVTY_CODE) {//消息转发页面的返回
            if (resultCode == 101 && myCollectModel != null) {//已选择转发对象，开始发送
                // Each map key is a conversation id and each value tells whether it is a group,
                // which is how sendMsg passes them to singleSendMsg.
                val forwardSelectedMap =
                    data!!.getSerializableExtra("forward_select_conversation_key") as HashMap<String, Boolean>?
                forwardSelectedMap?.let {
                    if (!it.isEmpty()) {
                        sendMsg(forwardSelectedMap)
                    }
                }
            }
        }
    }

    /**
     * Builds the message once and sends that same object to every selected target. For example,
     * two chosen chats give two sendMessage calls.
     */
    private fun sendMsg(targetMans: HashMap<String, Boolean>) {
        TipHelper.showProgressDialog(requireContext(), "转发中...", false)
        buildMessage(object : OnBuildMessageListener {
            override fun onBuildMessageSuccess(v2TIMMessage: V2TIMMessage?) {
                for ((key, value) in targetMans) {
                    singleSendMsg(
                        value, key, v2TIMMessage
                    )

                }
                // Runs as soon as the loop has started every send, not after they finish; each
                // send callback also closes the dialog.
                TipHelper.dismissProgressDialog()
            }

        })
    }

    /**
     * The id goes into the user slot for a one-to-one chat and into the group slot for a group.
     * The call passes priority 0, not online-only, and no offline push info.
     */
    fun singleSendMsg(
        isGroup: Boolean,
        id: String,
        v2TIMMessage: V2TIMMessage?,
    ) {
        V2TIMManager.getMessageManager().sendMessage(
            v2TIMMessage,
            if (isGroup) null else id,
            if (isGroup) id else null,
            0,
            false,
            null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {
                    Log.e("onProgress", "${progress}")
                }

                // Runs once per target, so forwarding to three chats shows the toast three times.
                override fun onSuccess(p0: V2TIMMessage?) {
                    TipHelper.showToast("已发送")
                    TipHelper.dismissProgressDialog()
                    // Reloads the open chat view and closes the screen only when the host is a
                    // MyCollectActivity opened from a chat layout.
                    val act = activity as? MyCollectActivity ?: return
                    if (act.mFromChatLayout) {
                        ChatLayoutSetting.getInstance(act).currentChatView.presenter.clearMessageAndReLoads()
                        act.finish()
                    }
                }

                override fun onError(p0: Int, p1: String?) {
                    TipHelper.showToast("发送失败")
                    TipHelper.dismissProgressDialog()
                }

            }
        )
    }

    /**
     * 收藏的保存媒体文件
     */
    fun saveMediaFile() {
        // Handles only images (type 2) and videos (type 3), matching the "保存" option offered in
        // the long-press menu. myCollectModel!! throws if nothing is selected.
        if (myCollectModel!!.type == 2) {//图片
            var fileName = myCollectModel!!.uuid
            if (fileName == null || !fileName.endsWith(".png")) {
                // Appends the extension to any name without it, so uuid "abc" becomes "abc.png",
                // and a null uuid becomes "null.png" through string templating.
                fileName = "${fileName}.png"
            }
            val filePath: String = FileUtils.getCopyCollectFilePath(fileName)
            //先查验本地是否存在，不存在要先下载
            checkDownLoadFile(
                filePath,
                myCollectModel!!.imgUrl ?: "",
                fileName ?: "",
                object : OnCheckDownLoadListener {
                    override fun onCheckDownLoadSuccess(path: String) {
                        // Registers the file with the media scanner so it shows up in the gallery.
                        MediaScannerConnection.scanFile(requireContext(), arrayOf(path), null, null)
                        TipHelper.showToast("保存成功")
                    }
                })


        } else if (myCollectModel!!.type == 3) {//视频
            // Unlike images, the video path uses the uuid exactly as stored, with no extension
            // added.
            val filePath: String = FileUtils.getCopyCollectFilePath(myCollectModel!!.uuid)
            //先查验本地是否存在，不存在要先下载
            checkDownLoadFile(
                filePath,
                myCollectModel!!.videoUrl ?: "",
                myCollectModel!!.uuid ?: "",
                object : OnCheckDownLoadListener {
                    override fun onCheckDownLoadSuccess(path: String) {
                        MediaScannerConnection.scanFile(requireContext(), arrayOf(path), null, null)
                        TipHelper.showToast("保存成功")
                    }
                })
        }
    }

    /**
     * With no selected item, the listener gets null at once. Text is built synchronously; every
     * other type is built only after the file path is resolved.
     */
    fun buildMessage(listener: OnBuildMessageListener) {
        if (myCollectModel == null) {
            listener.onBuildMessageSuccess(null)
            return
        }
        var v2TIMMessage: V2TIMMessage? = null
        when (myCollectModel!!.type) {
            1 -> {//文本
                v2TIMMessage =
                    V2TIMManager.getMessageManager().createTextMessage(myCollectModel!!.content)
                v2TIMMessage?.setNeedReadReceipt(false)
                listener.onBuildMessageSuccess(v2TIMMessage)
                return
            }
            2 -> {//图片
                var fileName = myCollectModel!!.uuid
                if (fileName == null || !fileName.endsWith(".png")) {
                    fileName = "${fileName}.png"
                }
                val filePath: String = FileUtils.getCopyCollectFilePath(fileName)
                //先查验本地是否存在，不存在要先下载
                checkDownLoadFile(
                    filePath,
                    myCollectModel!!.imgUrl ?: "",
                    fileName ?: "",
                    object : OnCheckDownLoadListener {
                        override fun onCheckDownLoadSuccess(path: String) {
                            // Creates the message on the main thread 500 ms after the path is
                            // resolved, whatever thread the download callback used.
                            Handler(Looper.getMainLooper()).postDelayed({
                                val v2TIMMessage =
                                    V2TIMManager.getMessageManager().createImageMessage(path)
                                v2TIMMessage?.setNeedReadReceipt(false)
                                listener.onBuildMessageSuccess(v2TIMMessage)
                            }, 500)
                        }
                    })

                return
            }
            3 -> {//视频
                // Video has no return at the end of its branch, but it is the last statement
                // reached, so the result is the same.
                val filePath: String = FileUtils.getCopyCollectFilePath(myCollectModel!!.uuid)
                //先查验本地是否存在，不存在要先下载
                checkDownLoadFile(
                    filePath,
                    myCollectModel!!.videoUrl ?: "",
                    myCollectModel!!.uuid ?: "",
                    object : OnCheckDownLoadListener {
                        override fun onCheckDownLoadSuccess(path: String) {
                            Handler(Looper.getMainLooper()).postDelayed({

                                var videoInfoModel = buildVideoModel(path)
                                val v2TIMMessage = V2TIMManager.getMessageManager()
                                    .createVideoMessage(
                                        path,
                                        "mp4",
                                        ((videoInfoModel?.duration ?: 0L).times(1f) / 1000).roundToInt(),
                                        videoInfoModel?.imgPath
                                    )
                                v2TIMMessage?.setNeedReadReceipt(false)
                                listener.onBuildMessageSuccess(v2TIMMessage)

                            }, 500)
                        }
                    })

            }
            4 -> {//语音
                // Unlike the other branches, this throws when uuid is null. Otherwise ".m4a" is
                // appended if missing, so "v1" becomes "v1.m4a".
                var fileName = myCollectModel!!.uuid!!
                if (!fileName.endsWith(".m4a")) {
                    fileName += ".m4a"
                }
                val filePath: String = FileUtils.getCopyCollectFilePath(fileName)
                //先查验本地是否存在，不存在要先下载
                checkDownLoadFile(
                    filePath,
                    myCollectModel!!.voice ?: "",
                    fileName ?: "",
                    object : OnCheckDownLoadListener {
                        override fun onCheckDownLoadSuccess(path: String) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                val v2TIMMessage = V2TIMManager.getMessageManager()
                                    .createSoundMessage(path, myCollectModel!!.fileSize?.toInt() ?: 0)
                                v2TIMMessage?.setNeedReadReceipt(false)
                                listener.onBuildMessageSuccess(v2TIMMessage)
                            }, 500)
                        }
                    })


            }
            5 -> {//文件
                // Files keep the uuid as their local name, and the display name passed to
                // createFileMessage comes separately from fileName.
                val filePath: String = FileUtils.getCopyCollectFilePath(myCollectModel!!.uuid)
                //先查验本地是否存在，不存在要先下载
                checkDownLoadFile(
                    filePath,
                    myCollectModel!!.file ?: "",
                    myCollectModel!!.uuid ?: "",
                    object : OnCheckDownLoadListener {
                        override fun onCheckDownLoadSuccess(path: String) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                val v2TIMMessage = V2TIMManager.getMessageManager()
                                    .createFileMessage(path, myCollectModel!!.fileName ?: "")
                                v2TIMMessage?.setNeedReadReceipt(false)
                                listener.onBuildMessageSuccess(v2TIMMessage)
                            }, 500)
                        }
                    })
            }

        }


    }

    /**
     * @param filePath 本地文件路径
     * @param fileUrl  文件网络播放那地址
     * @param fileName 文件名称
     * @param onCheckDownLoadListener 下载完成回调事件
     */
    private fun checkDownLoadFile(
        filePath: String,
        fileUrl: String,
        fileName: String,
        onCheckDownLoadListener: OnCheckDownLoadListener
    ) {
        // Uses the local path whenever the computed path string is non-empty; a download starts
        // only when that string is empty.
        if (!TextUtils.isEmpty(filePath)) {//本地文件存在，直接回调返回地址
            onCheckDownLoadListener.onCheckDownLoadSuccess("${filePath}")
        } else {//不存在，本地下载
            FileUtils.get().downloadCollectFile(
                fileUrl,
                fileName,
                object : FileUtils.OnDownloadListener {
                    override fun onDownloadSuccess() {
                        // After downloading, the path is computed again from the same fileName, so
                        // callers get the location that getCopyCollectFilePath reports.
                        val filePath: String = FileUtils.getCopyCollectFilePath(fileName)
                        onCheckDownLoadListener.onCheckDownLoadSuccess(filePath)
                    }

                    override fun onDownloading(progress: Int) {
                        Log.e("onDownloading", "${progress}")

                    }

                    // On failure the listener is never called, so no message is built or sent; the
                    // progress dialog is closed and a toast says so.
                    override fun onDownloadFailed() {
                        TipHelper.dismissProgressDialog()
                        TipHelper.showToast("下载失败")
                        Log.e("onDownloading", "下载失败")
                    }
                })
        }
    }

    /**
     * Returns null when no frame can be read; the retriever is released on both paths before
     * returning.
     */
    private fun buildVideoModel(mUri: String): VideoInfoModel? {
        var videoInfoModel: VideoInfoModel? = null
        var duration: Long = 0
        var mediaMetadataRetriever = MediaMetadataRetriever()

        // Reads metadata from the local file path produced by checkDownLoadFile.
        mediaMetadataRetriever.setDataSource(mUri)

        // bitmap
        var bitmap = mediaMetadataRetriever.getFrameAtTime(
            0,
            MediaMetadataRetriever.OPTION_NEXT_SYNC
        )
        if (bitmap == null) {
            mediaMetadataRetriever.release()
            return null
        }

        var duarationStr =
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        mediaMetadataRetriever.release()
        // Saves the frame through FileUtil.saveBitmap under the "JCamera" name, and that returned
        // path becomes the message snapshot.
        var imgPath = FileUtil.saveBitmap("JCamera", bitmap)
        // A missing duration gives 0, which later becomes a 0-second video.
        duration = duarationStr?.toLong() ?: 0L
        videoInfoModel = VideoInfoModel(
            duration,
            imgPath
        )
        return videoInfoModel
    }

    /**
     * Opens the TUI forward picker in mode 0. The chosen conversations come back through
     * onActivityResults under FORWARD_SELECT_ACTIVTY_CODE.
     */
    fun toReTurn() {
        val forwardSelectActivityIntent = Bundle()
        forwardSelectActivityIntent.putInt("forward_mode", 0)
        TUICore.startActivity(
            requireContext(), "TUIForwardSelectActivity",
            forwardSelectActivityIntent, FORWARD_SELECT_ACTIVTY_CODE
        )
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as
     * registerForActivityResult requires. It handles results from the detail screen.
     */
    private val deleteLunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                var mPostionStr = result.data?.getStringExtra(MyCollectInfoFragment.EXTRA_COLLECT_INDEX) ?: ""
                if (!TextUtils.isEmpty(mPostionStr)) {
                    // The index is the position string that the item click sent into the detail
                    // screen. A non-numeric string would throw here.
                    val mPosition = mPostionStr.toInt()
                    mRecyclerAdapter.remove(
                        mRecyclerAdapter.getItem(
                            mPosition
                        )
                    )
                }
            }
        }

    /**
     * Starts with an empty list; items arrive through onLoadFinish and onLoadMoreFinish.
     */
    override fun getRecyclerAdapter(): BaseRecyclerAdapter<MyCollectModel> {
        return MyCollectAdapter(requireActivity(), ArrayList())
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): Fragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = MyCollectFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun isStatusBarTranslucent(): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only the type-99 page reloads from page 1 each time it becomes visible. The presenter
        // check skips calls that come before it exists.
        if (requireArguments().getInt("type") == 99 && isVisibleToUser) {
            if (presenter != null) {
                mPageIndex = 1
                onLoadData()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        mRecyclerAdapter.setOnItemClickListener(object : OnAdapterItemClickListener {
            // From a chat layout, a click offers to send the item into that chat. Otherwise it
            // opens the detail screen, which can report a deletion back.
            override fun onItemClick(view: View, position: Int, id: Long) {

                if ((requireActivity() as MyCollectActivity).mFromChatLayout) {
                    myCollectModel = mRecyclerAdapter.getItem(position)
                    // Voice items (type 4) cannot be sent from here; the click is ignored.
                    if (myCollectModel?.type == 4) {
                        return
                    }
                    RetransmissionDialog.Builder(requireContext())
                        .setUserName((requireActivity() as MyCollectActivity).mUserName)
                        .setUserAvatar((requireActivity() as MyCollectActivity).mUserAvatar)
                        .setData(myCollectModel)
                        .setPositiveButton("发送", object : RetransmissionDialog.Builder.ISureListener {
                            override fun sure(dialog: Dialog) {
                                val act = requireActivity() as MyCollectActivity
                                TipHelper.showProgressDialog("发送中...", false)
                                // Sends to the chat's own id and group flag taken from the
                                // activity. The dialog closes right away, while building and
                                // sending go on asynchronously.
                                buildMessage(object : OnBuildMessageListener {
                                    override fun onBuildMessageSuccess(v2TIMMessage: V2TIMMessage?) {
                                        singleSendMsg(
                                            act.mIsGroup,
                                            act.mId,
                                            v2TIMMessage
                                        )
                                    }
                                })
                                dialog.dismiss()
                            }
                        }).create().show()
                } else {
                    // Passes the adapter position as a string so deleteLunch can remove the same
                    // row later.
                    deleteLunch.launch(
                        MyCollectInfoFragment.getIntent(
                            requireActivity(),
                            mRecyclerAdapter.getItem(position),
                            "$position"
                        )
                    )
                }

            }

            override fun onItemLongClick(view: View, position: Int, id: Long): Boolean {
                showChooseGenderPopWindow(mRecyclerAdapter.getItem(position).id, position)
                // Returning false leaves the long press unconsumed.
                return false
            }
        })
    }

    override fun onLoadData() {
        // Both first loads and later pages request mPageIndex; only the page index tells them
        // apart.
        presenter.doRequestGetCollectList(mPageIndex, arguments?.getInt("type") ?: 99)
    }

    override fun onLoadMoreData() {
        presenter.doRequestGetCollectList(mPageIndex, arguments?.getInt("type") ?: 99)
    }

    override fun onResponseCollectData(collectList: List<MyCollectModel>) {
        // Page 1 results go through onLoadFinish, and any later page through onLoadMoreFinish.
        if (mPageIndex == 1) {
            onLoadFinish(true, collectList)
        } else {
            onLoadMoreFinish(true, collectList)
        }
    }

    override fun onResponseDeleteCollect(position: Int) {
        TipHelper.showToast("删除成功")
        // Reads the item before removing it, so the local copy is deleted by that item's uuid
        // while the position still points at it.
        FileUtils.deleteCollectFile(mRecyclerAdapter.getItem(position).uuid)
        mRecyclerAdapter.remove(mRecyclerAdapter.getItem(position))
    }

    /**
     * 展示操作弹框
     */
    private fun showChooseGenderPopWindow(id: String, posistion: Int) {
        // The existing popup is reused once it has been created.
        if (null == mCollecttPopWindow) {
            mCollecttPopWindow = ChooseListItemPopWindow(requireActivity())
        }
        var hasFile: Boolean =
            (mRecyclerAdapter.getItem(posistion).type == 2 || mRecyclerAdapter.getItem(posistion).type == 3)
        // Stores the pressed item so that forward and save act on it.
        myCollectModel = mRecyclerAdapter.getItem(posistion)
        var mType = arrayListOf<String>()
        // Menu indexes depend on the item type: text gives [转发, 删除], while an image or video gives
        // [转发, 保存, 删除]. The switch below therefore matches on the label, not the index.
        mType.add("转发")
        if (hasFile) {
            mType.add("保存")
        }
        mType.add("删除")
        mCollecttPopWindow!!.setItemNameList(mType)
        mCollecttPopWindow!!.setChooseTypeListener(object : ChooseListItemPopWindow.IChooseTypeListener {
            override fun chooseTypeListener(position: Int) {
                when (mType.get(position)) {
                    "转发" -> {
                        toReTurn()
                    }
                    "保存" -> {
                        saveMediaFile()
                    }
                    "删除" -> {
                        // Deletion needs confirmation. The presenter gets the server id plus the
                        // position, and that position comes back to onResponseDeleteCollect.
                        CustomerDialog.Builder(requireContext())
                            .setTitle("温馨提示")
                            .setMessage("确定要删除吗？")
                            .setNegativeButton("取消") { dialog, _ ->
                                dialog.dismiss()
                            }
                            .setPositiveButton("确定") { dialog, _ ->
                                presenter.doRequestDeleteCollect(
                                    id,
                                    posistion
                                )
                                dialog.dismiss()
                            }
                            .create().show()
                    }
                }
                // Closes the popup after any choice, including delete before its dialog is
                // answered.
                mCollecttPopWindow?.dismiss()
            }

        })
        mCollecttPopWindow!!.showPopupWindow()
    }

    /**
     * May receive null when no item is selected or message creation returned null.
     */
    interface OnBuildMessageListener {
        fun onBuildMessageSuccess(v2TIMMessage: V2TIMMessage?)
    }

    /**
     * Receives the local path of a file that is ready for use, whether it was found or downloaded.
     */
    fun interface OnCheckDownLoadListener {
        fun onCheckDownLoadSuccess(path: String)
    }
}
