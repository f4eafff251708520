/*
 * Shows one saved collection item passed in through the fragment arguments, choosing a view by its
 * type: text, image, video, voice clip or file. Video and voice both drive the same GSY player,
 * and voice also runs a frame animation while it plays. The title bar's right menu opens a pop-up
 * that offers forward, save (image and video only) and delete. Forwarding opens a TUICore
 * selection screen, builds one IM message from the item in onActivityResult (fetching the media
 * into the local collect cache first when needed) and sends it to every chosen conversation.
 * Deleting calls the user-info service, removes the cached file and finishes the host activity
 * with the item's index as its result.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentMycollectinfoBinding
import com.fenvoro.im.module.myself.model.MyCollectModel
import com.fenvoro.im.module.myself.model.VideoInfoModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.utils.DateUtil
import com.im.sdk.base.utils.FileUtils
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.widget.OnIntervalClickListener
import com.im.sdk.base.widget.dialog.ChooseListItemPopWindow
import com.im.sdk.base.widget.dialog.CustomerDialog
import com.im.sdk.base.widget.utils.TipHelper
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.util.FileUtil

import kotlin.math.roundToInt

/**
 * The fragment is also the player's all-events callback, but only onPrepared does any work; every
 * other callback here is empty.
 */
class MyCollectInfoFragment : BaseTitleBarFragment<BasePresenter<*>>(), VideoAllCallBack {

    /**
     * Inflated in getContentViewId, so it throws if read before that runs.
     */
    lateinit var binding: FragmentMycollectinfoBinding
    /**
     * Type codes as the branches below use them: 1 text, 2 image, 3 video, 4 voice, 5 file.
     */
    private var mType = 0
    /**
     * Read once in initViews; later methods read it again, several with !!.
     */
    var mCollectData: MyCollectModel? = null
    /**
     * Created on the first menu tap and reused afterwards.
     */
    var mCollecttPopWindow: ChooseListItemPopWindow? = null
    var animationDrawable: AnimationDrawable? = null
    /**
     * Set true by a voice tap or by onPrepared, and false when a voice clip ends; onDestroy
     * releases the player only while it is true.
     */
    var isPlay: Boolean = false
    protected override fun getContentViewId(): View {
        binding = FragmentMycollectinfoBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The right menu icon opens the forward/save/delete pop-up.
     */
    override fun onClickRightMenuAction() {
        super.onClickRightMenuAction()
        showChooseGenderPopWindow()
    }

    override fun initViews() {
        super.initViews()

        // Throws if the extra is missing, because a null result cannot be cast to the non-null
        // type.
        mCollectData = requireArguments().getSerializable(EXTRA_COLLECT_DATA) as MyCollectModel

        // A null type falls back to the text view. Any other unlisted value shows no content view,
        // but the source and time below are still filled in.
        mType = mCollectData?.type ?: 1
        when (mType) {
            1 -> {
                binding.tvCollectText.visibility = View.VISIBLE
                binding.tvCollectText.text = mCollectData?.content
            }
            2 -> {
                binding.ivCollectImage.visibility = View.VISIBLE
                GlideUtils.loadImg(binding.ivCollectImage, mCollectData?.imgUrl, 1, false)
            }
            3 -> {
                binding.rlVideo.visibility = View.VISIBLE
                // Hides the player's own title and back button so only the fragment's title bar
                // shows.
                binding.detailPlayer.titleTextView.visibility = View.GONE
                binding.detailPlayer.backButton.visibility = View.GONE
                initVideo()
                // The fragment is attached as the callback, so onPrepared can enable rotation once
                // playback starts.
                getGSYVideoOptionBuilder(
                    mCollectData?.videoUrl ?: ""
                ).setVideoAllCallBack(this).build(binding.detailPlayer)
            }
            4 -> {
                binding.llSounds.visibility = View.VISIBLE
                binding.tvSoundsSize.text = mCollectData?.fileSize
                // Voice reuses detailPlayer with the voice URL as its source; it plays only when
                // the row below is tapped.
                initVideo()
                getGSYVideoOptionBuilder(mCollectData?.voice ?: "").setVideoAllCallBack(this)
                    .build(binding.detailPlayer)
                binding.ivCollectSounds.setImageResource(R.mipmap.ic_sounds)

                // Each tap swaps in the animated icon, starts it, and replaces the player's
                // callback with one that only resets the icon when the clip ends, so this
                // fragment's onPrepared no longer runs for later plays.
                binding.llSounds.setOnClickListener(object : OnIntervalClickListener() {
                    override fun doClick(v: View?) {
                        binding.ivCollectSounds.setImageResource(R.drawable.play_collect_voice_message)
                        // Throws ClassCastException unless play_collect_voice_message resolves to
                        // an AnimationDrawable.
                        animationDrawable =
                            binding.ivCollectSounds.drawable as AnimationDrawable
                        //控件可见的时候直接开始播放动画
                        isPlay = true
                        animationDrawable?.start()

                        binding.detailPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
                            // Natural completion stops the animation, clears isPlay and puts back
                            // the static icon.
                            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                                super.onAutoComplete(url, *objects)
                                isPlay = false
                                animationDrawable?.stop()
                                binding.ivCollectSounds.setImageResource(R.mipmap.ic_sounds)
                            }
                        })
                        binding.detailPlayer.startPlayLogic()
                    }

                })
            }
            5 -> {
                // 文件
                binding.llCollectFile.visibility = View.VISIBLE
                binding.tvCollectFile.text = mCollectData?.fileName
                // Opens the cached copy stored under uuid; if there is none, the file is
                // downloaded first and then opened.
                binding.llCollectFile.setOnClickListener(object : OnIntervalClickListener() {
                    override fun doClick(v: View?) {
                        // 打开文件
                        val filePath =
                            FileUtils.getCopyCollectFilePath(mCollectData?.uuid)
                        // An empty path means no cached copy exists yet.
                        if (TextUtils.isEmpty(filePath)) {
                            TipHelper.showToast("下载中...")
                            // 下载文件
                            FileUtils.get().downloadCollectFile(mCollectData?.file,
                                mCollectData?.uuid,
                                object : FileUtils.OnDownloadListener {
                                    override fun onDownloadSuccess() {
                                        val copyCollectFilePath =
                                            FileUtils.getCopyCollectFilePath(mCollectData?.uuid)
                                        FileUtil.openFile(
                                            copyCollectFilePath,
                                            mCollectData?.fileName
                                        )
                                    }

                                    override fun onDownloading(progress: Int) {
                                        Log.e("onDownloading", "${progress}")
                                    }

                                    // On failure only a toast appears and nothing is opened.
                                    override fun onDownloadFailed() {
                                        TipHelper.showToast("下载失败")
                                    }
                                })
                        } else FileUtil.openFile(filePath, mCollectData?.fileName)

                    }
                })
            }
        }

        // The source text gets a fixed prefix; a null source is appended as "null" by string
        // concatenation.
        binding.tvSouce.text = "来自-" + mCollectData?.source
        // The timestamp is multiplied by 1000 before formatting, so it is treated as seconds:
        // 86400 becomes 86400000 ms. A null timestamp formats 0 ms.
        binding.tvCollectTime.text = DateUtil.getMyTimeStr(
            (((mCollectData?.timestamp)?.times(1000L)) ?: 0L), "yyyy-MM-dd"
        )
    }

    /**
     * url sets the playback source, while the thumbnail is always loaded from
     * mCollectData.videoUrl. Caching while playing and touch gestures are on, auto-rotation is
     * off, and the seek ratio is 1.0.
     */
    private fun getGSYVideoOptionBuilder(url: String): GSYVideoOptionBuilder {
        val imageView = ImageView(requireContext())
        loadCover(imageView, mCollectData?.videoUrl ?: "")
        return GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setUrl(url)
            .setCacheWithPlay(true)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1.0f);
    }
    /**
     * Null until initVideo runs for a video or voice item; onPrepared and onDestroy both depend on
     * it.
     */
    private var orientationUtils: OrientationUtils? = null
    private fun initVideo() {
        //设置旋转
        orientationUtils = OrientationUtils(requireActivity(), binding.detailPlayer, null)

        //设置全屏按键功能
        if (binding.detailPlayer.fullscreenButton != null) {
            binding.detailPlayer.fullscreenButton.setOnClickListener {
                showFull()
            }
        }

        orientationUtils!!.setEnable(false)
    }

    /**
     * Both flags passed to startWindowFullscreen hide the action bar and the status bar in full
     * screen.
     */
    private fun showFull() {
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        binding.detailPlayer.startWindowFullscreen(requireContext(), true, true)
    }

    //封面图
    private fun loadCover(imageView: ImageView, url: String?) {
        //对视频显示时宽高裁减
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The default image shows at once until Glide finishes. Glide's frame() takes
        // microseconds, so 3000000 uses the frame at 3 s of the video as the cover.
        imageView.setImageResource(R.mipmap.ic_error_default)
        //封面获取的
        Glide.with(requireActivity())
            .setDefaultRequestOptions(
                RequestOptions()
                    .frame(3000000)
                    .centerCrop()
                    .error(R.mipmap.ic_error_default)
                    .placeholder(R.mipmap.ic_error_default)
            )
            .load(url)
            .into(imageView);
    }

    /**
     * The list is rebuilt on every call and choices are matched by label, not by index. A text
     * item gets [forward, delete], so position 1 means delete; an image gets [forward, save,
     * delete], so position 1 means save.
     */
    private fun showChooseGenderPopWindow() {
        if (mCollecttPopWindow == null) {
            mCollecttPopWindow = ChooseListItemPopWindow(requireActivity())
        }
        // Save is offered only for images (2) and videos (3).
        val isSave = mCollectData?.type == 2 || mCollectData?.type == 3
        val dataset: ArrayList<String> = ArrayList()
        dataset.add("转发")
        if (isSave) dataset.add("保存")
        dataset.add("删除")
        mCollecttPopWindow!!.setItemNameList(dataset)
        // The listener is replaced on each call, so it always captures the current dataset.
        mCollecttPopWindow!!.setChooseTypeListener(object :
            ChooseListItemPopWindow.IChooseTypeListener {
            override fun chooseTypeListener(choosePosition: Int) {
                val moduleName = dataset[choosePosition]
                when (moduleName) {
                    "转发" -> {
                        toReTurn()
                    }
                    "保存" -> saveMediaFile()
                    "删除" -> {
                        // Delete runs only after the confirm dialog's positive button is pressed.
                        CustomerDialog
                            .Builder(requireContext())
                            .setTitle("温馨提示")
                            .setMessage("确定要删除吗？")
                            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                            .setPositiveButton("确定") { dialog, _ ->
                                doRequestDeleteCollect()
                                dialog.dismiss()
                            }
                            .create()
                            .show()
                    }
                }
                // The pop-up closes after any choice; the delete dialog is shown on its own.
                mCollecttPopWindow?.dismiss()
            }
        })
        mCollecttPopWindow!!.showPopupWindow()
    }

    /**
     * Images are cached with a .png suffix ("abc" becomes "abc.png", and "abc.png" stays as it
     * is); videos are cached under the raw uuid. Once the file is local, the media scanner is told
     * about the path so galleries can list it.
     */
    fun saveMediaFile() {
        if (mCollectData!!.type == 2) {
            var finName = mCollectData!!.uuid
            // A null uuid gives false here, so the template yields "null.png".
            val isContains = finName?.endsWith(".png") == true
            finName = if (isContains) finName else "$finName.png"
            val filePath = FileUtils.getCopyCollectFilePath(finName)
            checkDownLoadFile(
                filePath, mCollectData!!.imgUrl ?: "", finName ?: "",
                object : MyCollectFragment.OnCheckDownLoadListener {
                    override fun onCheckDownLoadSuccess(path: String) {
                        MediaScannerConnection.scanFile(requireContext(), arrayOf(path), null, null)
                        TipHelper.showToast("保存成功")
                    }
                })
        } else if (mCollectData!!.type == 3) {
            checkDownLoadFile(
                FileUtils.getCopyCollectFilePath(mCollectData!!.uuid), mCollectData!!.videoUrl
                    ?: "", mCollectData!!.uuid ?: "",
                object : MyCollectFragment.OnCheckDownLoadListener {
                    override fun onCheckDownLoadSuccess(path: String) {
                        MediaScannerConnection.scanFile(requireContext(), arrayOf(path), null, null)
                        TipHelper.showToast("保存成功")
                    }

                })
        }
    }

    /**
     * 转发选择页面的请求码
     */
    private val FORWARD_SELECT_ACTIVTY_CODE = 1002
    /**
     * Acts only on request code 1002 with result code 101. The extra maps a conversation ID to a
     * group flag. A null data intent throws at data!!, and a missing extra returns quietly.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FORWARD_SELECT_ACTIVTY_CODE && resultCode == 101) {
            if (mCollectData == null) {
                return
            }
            val targetMans =
                data!!.getSerializableExtra("forward_select_conversation_key") as HashMap<String, Boolean>? ?: return
            if (targetMans != null && !targetMans.isEmpty()) {
                // 转发
                sendMsg(targetMans)
            }
        }
    }

    /**
     * One message is built and the same object is sent to every target. The progress dialog closes
     * as soon as the send calls are issued, not when their callbacks arrive.
     */
    private fun sendMsg(targetMans: HashMap<String, Boolean>) {
        TipHelper.showProgressDialog(requireContext(), "转发中...", false)
        buildMessage(object : MyCollectFragment.OnBuildMessageListener {
            override fun onBuildMessageSuccess(v2TIMMessage: V2TIMMessage?) {
                // The key is the conversation ID and the value says whether it is a group.
                for ((key, v1) in targetMans.entries) {
                    // 逐个发送
                    singleSendMsg(v1, key, v2TIMMessage)
                }
                TipHelper.dismissProgressDialog()
            }
        })
    }

    /**
     * The group flag decides which send argument receives id: isGroup true with "g1" gives
     * receiver null and groupID "g1", and false gives the reverse. Priority is 0, the message is
     * not limited to online users, and no offline push info is passed.
     */
    fun singleSendMsg(isGroup: Boolean, id: String, v2TIMMessage: V2TIMMessage?) {
        V2TIMManager.getMessageManager().sendMessage(
            v2TIMMessage,
            if (isGroup) null else id,
            if (isGroup) id else null, 0, false, null, object :
                V2TIMSendCallback<V2TIMMessage> {
                // One toast per successful target, so three targets give three toasts.
                override fun onSuccess(v2TIMMessage: V2TIMMessage) {
                    TipHelper.showToast("已发送")
                }

                override fun onError(code: Int, desc: String) {
                    // 发送失败
                    TipHelper.showToast("发送失败")
                }

                // Upload progress is only logged.
                override fun onProgress(progress: Int) {
                    Log.e("onProgress", "${progress}")
                }
            })
    }

    /**
     * A text message is built at once. Media types first make sure a local file exists via
     * checkDownLoadFile, then create the message from that local path one second later on the main
     * looper. A null item reports a null message right away.
     */
    private fun buildMessage(listener: MyCollectFragment.OnBuildMessageListener) {
        if (mCollectData == null) {
            listener.onBuildMessageSuccess(null)
            return
        }
        var v2TIMMessage: V2TIMMessage? = null
        if (mCollectData!!.type == 1) {
            v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(
                mCollectData!!.content
            )
            // Read receipts are turned off for every message built here.
            v2TIMMessage?.isNeedReadReceipt = false
            listener.onBuildMessageSuccess(v2TIMMessage)
        } else if (mCollectData!!.type == 2) {
            // Uses the same .png naming as saveMediaFile, so saving and forwarding share one
            // cached copy.
            var finName = mCollectData!!.uuid
            val isContains = finName?.endsWith(".png") == true
            finName = if (isContains) finName else "$finName.png"
            val filePath = FileUtils.getCopyCollectFilePath(finName)
            checkDownLoadFile(filePath,
                mCollectData!!.imgUrl ?: "",
                finName ?: "",
                object : MyCollectFragment.OnCheckDownLoadListener {
                    override fun onCheckDownLoadSuccess(s: String) {
                        // The listener therefore runs on the main thread whatever thread the
                        // download callback used.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            v2TIMMessage =
                                V2TIMManager.getMessageManager().createImageMessage(
                                    s
                                )
                            v2TIMMessage?.isNeedReadReceipt = false
                            listener.onBuildMessageSuccess(v2TIMMessage)
                        }, 1000)
                    }
                })
        } else if (mCollectData!!.type == 3) {
            checkDownLoadFile(
                FileUtils.getCopyCollectFilePath(mCollectData!!.uuid),
                mCollectData!!.videoUrl ?: "",mCollectData!!.uuid?: "",
                object : MyCollectFragment.OnCheckDownLoadListener {
                    override fun onCheckDownLoadSuccess(s: String) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            // The duration is converted from ms to whole seconds: 12400 ms gives
                            // 12.4, which rounds to 12, and 12600 ms rounds to 13. A null model
                            // gives 0 seconds and a null snapshot path.
                            val videoInfoModel = buildVideoModel(s)
                            v2TIMMessage =
                                V2TIMManager.getMessageManager().createVideoMessage(
                                    s,
                                    "mp4",
                                    ((videoInfoModel?.duration
                                        ?: 0L) * 1.0f / 1000).roundToInt(),
                                    videoInfoModel?.imgPath
                                )
                            v2TIMMessage?.isNeedReadReceipt = false
                            listener.onBuildMessageSuccess(v2TIMMessage)
                        }, 1000)
                    }

                })
        } else if (mCollectData!!.type == 4) {
            // Voice clips are cached with a .m4a suffix ("abc" becomes "abc.m4a"); a null uuid
            // throws at uuid!!.
            var finName = mCollectData!!.uuid!!
            finName = if (finName!!.endsWith(".m4a")) finName else "$finName.m4a"
            val filePath = FileUtils.getCopyCollectFilePath(finName)
            checkDownLoadFile(filePath,
                mCollectData!!.voice ?: "",
                finName,
                object : MyCollectFragment.OnCheckDownLoadListener {
                    override fun onCheckDownLoadSuccess(s: String) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            v2TIMMessage =
                                V2TIMManager.getMessageManager().createSoundMessage(
                                    s,
                                    mCollectData!!.fileSize?.toInt() ?: 0
                                )
                            v2TIMMessage?.isNeedReadReceipt = false
                            listener.onBuildMessageSuccess(v2TIMMessage)
                        }, 1000)
                    }
                })
        } else if (mCollectData!!.type == 5) {
            // Files are cached under the raw uuid and sent with fileName as the display name.
            checkDownLoadFile(
                FileUtils.getCopyCollectFilePath(mCollectData!!.uuid),
                mCollectData!!.file ?: "",mCollectData!!.uuid?: "",
                object : MyCollectFragment.OnCheckDownLoadListener {
                    override fun onCheckDownLoadSuccess(s: String) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            v2TIMMessage =
                                V2TIMManager.getMessageManager().createFileMessage(
                                    s,
                                    mCollectData!!.fileName ?: ""
                                )
                            v2TIMMessage?.isNeedReadReceipt = false
                            listener.onBuildMessageSuccess(v2TIMMessage)
                        }, 1000)
                    }
                })
        }
    }

    /**
     * 读取视频时长和首帧封面
     */
    private fun buildVideoModel(mUri: String?): VideoInfoModel? {
        // The frame at time 0 uses OPTION_NEXT_SYNC, meaning the first sync frame at or after the
        // start. If no frame comes back, the retriever is released and null is returned, so the
        // duration is dropped as well.
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(mUri)
        // 计算视频时长
        val extractMetadata = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        val bitmap = mmr.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC) ?: run {
            mmr.release()
            return null
        }
        mmr.release()
        // The frame is written to a file whose path becomes the video message's snapshot.
        val imgPath = FileUtil.saveBitmap("JCamera", bitmap)
        // The duration metadata is a millisecond string; if it is missing, the duration is 0.
        val duration = extractMetadata?.toLong() ?: 0L
        return VideoInfoModel(duration,imgPath)
    }

    private fun checkDownLoadFile(
        filePath: String, imgUrl: String, finName: String,
        onCheckDownLoadListener: MyCollectFragment.OnCheckDownLoadListener
    ) {
        // An empty path means the file is not cached, so it is downloaded under finName and the
        // cached path is reported. A failed download closes any progress dialog and shows a toast,
        // and the listener is never called.
        if (TextUtils.isEmpty(filePath)) {

            // imgUrl carries whichever remote URL the caller passes. finName serves as both the
            // download name and the cache key, so getCopyCollectFilePath(finName) finds the file
            // after a successful download.
            FileUtils.get()
                .downloadCollectFile(imgUrl, finName, object : FileUtils.OnDownloadListener {
                    override fun onDownloadSuccess() {
                        val copyCollectFilePath =
                            FileUtils.getCopyCollectFilePath(finName)
                        onCheckDownLoadListener.onCheckDownLoadSuccess(copyCollectFilePath)
                    }

                    override fun onDownloading(progress: Int) {
                        Log.e("onDownloading", "${progress}")
                    }

                    override fun onDownloadFailed() {
                        Log.e("onDownloading", "下载失败")
                        TipHelper.dismissProgressDialog()
                        TipHelper.showToast("下载失败")
                    }
                })
        } else onCheckDownLoadListener.onCheckDownLoadSuccess(filePath)
    }

    /**
     * Opens the forward selector with request code 1002, which onActivityResult matches.
     */
    fun toReTurn() {
        val bundle = Bundle()
        // 转发选择页面为 0
        bundle.putInt("forward_mode", 0)
        // 通过 TUICore 传递跳转消息
        TUICore.startActivity(requireContext(), "TUIForwardSelectActivity", bundle, FORWARD_SELECT_ACTIVTY_CODE)
    }

    /**
     * Runs a single task bound to this fragment and passes an empty id when the item has none. On
     * success it removes the cached file, returns RESULT_OK and closes the host.
     */
    fun doRequestDeleteCollect() {
        ControllerTaskFactory.single(
            this, ServiceFactory.instance?.userInfoService?.doDeleteCollectData(
                mCollectData?.id ?: ""
            )
        ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
            override fun onNext(any: Any) {
                TipHelper.showToast("删除成功")
                FileUtils.deleteCollectFile(mCollectData?.uuid)
                //判断是否跟新集合对象
                val aty = requireActivity()
                aty.setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra(
                        "EXTRA_COLLECT_INDEX",
                        requireArguments().getString(EXTRA_COLLECT_INDEX)
                    )
                })
                requireActivity().finish()
            }
        })
    }


    /**
     * Argument keys shared by getIntent and initViews.
     */
    companion object {
        const val EXTRA_COLLECT_DATA = "EXTRA_COLLECT_DATA"
        const val EXTRA_COLLECT_INDEX = "EXTRA_COLLECT_INDEX"
        /**
         * Builds an intent for CommonFragmentActivity to host this fragment, carrying the item and
         * its index as a String.
         */
        @JvmStatic
        fun getIntent(
            ctx: Activity,
            collectData: MyCollectModel,
            index :String
        ): Intent {
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_COLLECT_DATA, collectData)
            bundle.putString(EXTRA_COLLECT_INDEX, index)
            val intent: Intent = CommonFragmentActivity.buildStartIntent(
                ctx, MyCollectInfoFragment::class.java, bundle, false
            )
            return intent
        }

    }

    /**
     * Icon for the title bar's right menu, which opens the item pop-up.
     */
    override fun getRightMenuImgResId(): Int =
        R.mipmap.chat_title_bar_more_menu_light

    override fun getTitleBarText(): String =
        "详情"

    /**
     * Nothing is loaded here, because all data comes from the arguments.
     */
    override fun onLoadData() {}


    /**
     * Requires initVideo to have run first. Types 3 and 4 always call it before building the
     * player, and this enables rotation and full screen once playback starts.
     */
    override fun onPrepared(url: String?, vararg objects: Any?) {
        if (orientationUtils == null) {
            throw NullPointerException("initVideo() or initVideoBuilderMode() first")
        }
        //开始播放了才能旋转和全屏
        orientationUtils!!.setEnable(true)
        isPlay = true
    }

    /**
     * The click, seek, full-screen and widget callbacks from here on do nothing for this screen.
     */
    override fun onClickStartIcon(url: String?, vararg objects: Any?) {

    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {

    }

    override fun onClickStop(url: String?, vararg objects: Any?) {

    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onClickResume(url: String?, vararg objects: Any?) {

    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {

    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {

    }

    /**
     * Left empty; voice completion is handled by the callback installed on the voice tap.
     */
    override fun onAutoComplete(url: String?, vararg objects: Any?) {

    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {

    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {

    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {

    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {

    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {

    }

    override fun onPlayError(url: String?, vararg objects: Any?) {

    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {

    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {

    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {

    }

    /**
     * The player is released only if playback was marked through isPlay; the orientation listener
     * is released whenever one was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isPlay) binding.detailPlayer.currentPlayer.release()
        if (orientationUtils != null) orientationUtils!!.releaseListener()
    }

}
