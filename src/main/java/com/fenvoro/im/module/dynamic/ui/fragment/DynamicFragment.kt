/*
 * Runs a paged feed screen whose user-info and new-message data arrive through separate presenter
 * callbacks. Taps on items open popups for liking, commenting, deleting comments or posts, and
 * picking pictures. Each action goes to the presenter, and its onResponse callbacks update the
 * local models and the DynamicAdapter, so the list changes only after a response arrives. Popups
 * are created lazily, kept in fields and reused, and their listeners are rebound on every show so
 * they capture the current post and position. The fragment also serves as the ImageWatcher loader,
 * fetching full-size images through Glide.
 */
package com.fenvoro.im.module.dynamic.ui.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentDynamicBinding
import com.fenvoro.im.module.dynamic.adapter.DynamicAdapter
import com.fenvoro.im.module.dynamic.contract.DynamicContract
import com.fenvoro.im.module.dynamic.contract.IDynamicClickListener
import com.fenvoro.im.module.dynamic.contract.IPraiseOrCommentClickListener
import com.fenvoro.im.module.dynamic.model.DynamicModel
import com.fenvoro.im.module.dynamic.model.DynamicNewMsgTagModel
import com.fenvoro.im.module.dynamic.present.DynamicPresent
import com.fenvoro.im.module.dynamic.ui.LikePopupWindow
import com.fenvoro.im.module.dynamic.ui.dialog.DeleteCommentPopWindow
import com.fenvoro.im.module.dynamic.ui.dialog.SingWritePopWindow
import com.github.ielse.imagewatcher.ImageWatcher
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseListFragment
import com.im.sdk.base.utils.GlideSimpleTarget
import com.im.sdk.base.utils.IMyImageCompress
import com.im.sdk.base.utils.ViewUtils
import com.im.sdk.base.utils.device.QMUIStatusBarHelper
import com.im.sdk.base.widget.GlideEngine
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.dialog.ChooseItemPopWindow
import com.im.sdk.base.widget.dialog.CustomerDialog
import com.im.sdk.base.widget.utils.TipHelper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.scwang.smart.refresh.header.MaterialHeader

import java.util.ArrayList

class DynamicFragment : BaseListFragment<DynamicModel.CommunityModel, DynamicPresent>(), DynamicContract.MvpView, ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {
    /**
     * Set in getContentViewId. Every later view access, including the adapter built in
     * getRecyclerAdapter, depends on it being inflated first.
     */
    lateinit var binding: FragmentDynamicBinding
    //发表评论
    private var mSingWritePopWindow: SingWritePopWindow? = null

    //朋友圈用户信息
    private var mUserInfo: DynamicModel.DynamicUserInfoModel? = null

    //图片选择弹窗
    private var mChoosePicturePopWindow: ChooseItemPopWindow? = null

    /**
     * Built on first use and reused; its delete listener is replaced on each show.
     */
    private var mDeleteCommentPopWindow: DeleteCommentPopWindow? = null

    //点赞或者评论
    private var mLikePopupWindow: LikePopupWindow? = null

    override fun getContentViewId(): View {
        binding = FragmentDynamicBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onLoadData() {
        // A full reload always restarts at page 1, and onResponseDynamic uses that to replace the
        // list instead of appending to it.
        mPageIndex = 1
        mPresenter.doRequestDynamic(mPageIndex)
        mPresenter.doRequestNewMsg()
    }

    override fun onLoadMoreData() {
        // The base class runs first, and the request then uses whatever mPageIndex holds
        // afterwards. The new-message badge is refreshed with every page as well.
        super.onLoadMoreData()
        mPresenter.doRequestDynamic(mPageIndex)
        mPresenter.doRequestNewMsg()
    }


    override fun initViews() {
        super.initViews()
        // Copied to a local val so the scroll listener below captures this binding instance.
        val binding = binding
        initTopViewTop()
        // The MaterialHeader is built from the nullable context, so this setup only works while
        // the fragment is attached.
        mRefreshLayout.setRefreshHeader(MaterialHeader(context))
        val layoutManager = LinearLayoutManager(context)
        binding.sdkRecyclerView.setLayoutManager(layoutManager)
        binding.ivWatcher.setTranslucentStatus(QMUIStatusBarHelper.getStatusbarHeight(requireContext()))
        binding.ivWatcher.setErrorImageRes(R.mipmap.error_picture)
        binding.ivWatcher.setOnPictureLongPressListener(this)
        binding.ivWatcher.setLoader(this)
        binding.sdkRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The scroll offset is estimated from the first visible row. Every row above it is
                // assumed to have that row's height, and the row's negative top is then added.
                val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val viewByPosition = layoutManager
                    .findViewByPosition(findFirstVisibleItemPosition)
                val top = viewByPosition!!.top
                val itemHeight = viewByPosition.height
                // Example: row 0 with top -30 gives 0*h+30 = 30, which is at least 20, so the
                // title is shown. Row 2 with height 400 and top -100 gives 800+100 = 900.
                val action = findFirstVisibleItemPosition * itemHeight - top
                //根据坐标值设置顶部title显示隐藏
                if (action >= 20) {
                    binding.rlDynamicTitle.visibility = View.VISIBLE
                } else {
                    binding.rlDynamicTitle.visibility = View.GONE
                }
                //根据坐标值设置title透明度
                val alpha = action / 640f * 255
                val alpha2 = if (alpha < 255) alpha else 255f
                binding.rlDynamicTitle.setBackgroundColor(
                    Color.argb(
                        alpha2.toInt(),
                        229,
                        229,
                        231
                    )
                )
            }
        })
        // A plain click goes through mOnIntervalClickListener into doClickAction, which opens the
        // picture chooser for a new post.
        binding.ivTitleSendDynamic.setOnClickListener(mOnIntervalClickListener)
        binding.ivTitleSendDynamic.setOnLongClickListener {
            // A long press skips the picture chooser and opens the post editor with an empty media
            // list, giving a text-only post.
            SendDynamicFragment.redirectTo(requireActivity(),ArrayList())
            true
        }
        //列表点击事件回调
        (mRecyclerAdapter as DynamicAdapter).apply {
            setViewClickListener(object : IDynamicClickListener {
                override fun onLikeCommentClick(
                    view: View,
                    model: DynamicModel.CommunityModel,
                    position: Int
                ) {
                    showLikePopupWindow(view, model, position)
                }

                override fun onCommentClick(
                    view: View,
                    comment: DynamicModel.Comment,
                    model: DynamicModel.CommunityModel,
                    position: Int
                ) {
                    // A tap on the current user's own comment offers deletion; a tap on anyone
                    // else's comment opens a reply to it.
                    if (comment.userId == MyLocalUserRepository.instance.userId) { // 我的评论
                        showDeleteCommentDialog(comment, position)
                    } else {//回复他人评论
                        showWriteDialog(
                            comment.nickName,
                            position,
                            model.communityId,
                            comment.communityCommentId,
                            true
                        )
                    }
                }

                override fun onHeardSendDynamicClick() {
                    // A choseType of 0 means the picked images start a new post.
                    showChoosePicturePopWindow(0)
                }

                override fun onHeardSendDynamicLongClick() {
                    SendDynamicFragment.redirectTo(requireActivity(),ArrayList<LocalMedia>())
                }

                override fun onHeardNewMessageClick() {
                    DynamicNewMsgFragment.redirectTo(requireActivity())
                }

                override fun onHeardBackgroundClick() {
                    // A choseType of 1 means the first picked image becomes the feed background.
                    showChoosePicturePopWindow(1)
                }

                override fun onContentDeleteClick(
                    model: DynamicModel.CommunityModel,
                    position: Int
                ) {
                    // The post is deleted only after the user confirms. The list loses the row
                    // later, in onResponseDeleteDynamic.
                    CustomerDialog.Builder(requireContext())
                        .setTitle("提示")
                        .setMessage("是否确认删除该条动态")
                        .setPositiveButton(
                            "确定"
                        ) { di, i ->
                            presenter.doRequestDeleteDynamic(model)
                            di.dismiss()
                        }
                        .setNegativeButton("取消") { di, i -> di.dismiss() }
                        .create().show()
                }
            })
        }
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        // This is the interval-guarded click from the title send icon, and it does the same thing
        // as the header's send action.
        if (v.id == R.id.iv_title_send_dynamic) {
            showChoosePicturePopWindow(0)
        }
    }

    private fun initTopViewTop() {
        // The root's top padding is reduced by the status bar height, which moves the content up
        // beneath a translucent status bar. This runs once from initViews; a second call would
        // subtract the height again.
        val frameLayout = mCacheView.findViewById<LinearLayout>(R.id.llRootContent)
        frameLayout.setPadding(
            frameLayout.paddingLeft, frameLayout.paddingTop - QMUIStatusBarHelper.getStatusbarHeight(
                context
            ), frameLayout.paddingRight, frameLayout.paddingBottom
        )
    }

    override fun getRecyclerAdapter(): BaseRecyclerAdapter<DynamicModel.CommunityModel> {
        // The adapter receives the ImageWatcher so rows can open images in it. The ImageWatcher
        // then loads each image back through this fragment's load method.
        return DynamicAdapter(requireContext(), binding.ivWatcher, ArrayList())
    }



    override fun onPictureLongPress(v: ImageView, uri: Uri, pos: Int) {
    }

    override fun load(context: Context, uri: Uri, lc: ImageWatcher.LoadCallback) {
        // Glide is tied to the activity, not to the passed context. The bitmap goes to
        // GlideSimpleTarget, which reports success or failure to ImageWatcher's callback.
        Glide.with(requireActivity())
            .asBitmap()
            .load(uri.toString())
            .into(GlideSimpleTarget(lc))
    }

    private fun showLikePopupWindow(view: View, model: DynamicModel.CommunityModel, position: Int) {
        val distance = ViewUtils.getCoordinateY(view)
        val viewHeight = view.height
        // The flag is 1 when the current user already appears in the post's like list, so the
        // popup can show "unlike" instead of "like". Both this line and onResponseChangeLike
        // assert that the like list is non-null.
        val isLike =
            if (model.like!!.any { it?.userId == MyLocalUserRepository.instance.userId }) 1 else 0

        if (mLikePopupWindow == null) {
            mLikePopupWindow = LikePopupWindow(requireContext())
        }

        // The listener is set again on every call so that the shared popup acts on the post and
        // position of the latest tap.
        mLikePopupWindow!!.setOnPraiseOrCommentClickListener(object : IPraiseOrCommentClickListener {
            override fun onPraiseClick() {
                presenter.doRequestChangeLike(position, model)
                mLikePopupWindow!!.dismiss()
            }

            override fun onCommentClick() {
                // Commenting on the post itself: an empty comment id and isReplay false, so the
                // hint is the post author's nickname without the reply prefix.
                showWriteDialog(
                    model.nickname,
                    position,
                    model.communityId,
                    "",
                    false
                )
            }

            override fun onClickFriendCircleTopBg() {}
            override fun onDeleteItem(id: String, position: Int) {}
        }).setIsLike(isLike)
        // Tapping the same control again closes an open popup instead of reopening it.
        if (mLikePopupWindow!!.isShowing) {
            mLikePopupWindow!!.dismiss()
        } else {
            mLikePopupWindow!!.showPopupWindow(view)
        }

    }

    /**
     * 响应动态列表
     */
    override fun onResponseDynamic(
        list: List<DynamicModel.CommunityModel>?,
        isRefresh: Boolean,
        isSuccess: Boolean
    ) {
        // Page 1 replaces the list and any later page appends; a failed request is reported as one.
        if (mPageIndex == 1) {
            // Both calls pass isSuccess through, so the base class handles failures. The isRefresh
            // flag is not used here.
            onLoadFinish(isSuccess, list)
        } else {
            onLoadMoreFinish(isSuccess, list)
        }
    }

    /**
     * 响应用户朋友圈信息
     * @param userInfo
     */
    override fun onResponseHeardInfo(userInfo: DynamicModel.DynamicUserInfoModel?) {
        // The adapter redraws the header from this object, which can be null.
        mUserInfo = userInfo
        (mRecyclerAdapter as DynamicAdapter).setUserInfo(userInfo)
    }

    /**
     * 响应删除评论
     * @param pos
     * @param comment
     */
    override fun onResponseDeleteComment(pos: Int, comment: DynamicModel.Comment?) {
        // A null comment means the server call failed, and a toast is shown. Otherwise the adapter
        // removes the comment from the row at pos.
        if (comment != null) {
            (mRecyclerAdapter as DynamicAdapter).deleteComment(comment, pos)
        } else {
            TipHelper.showToast("删除评论失败")
        }
    }

    override fun onResponseChangeBG(backgroundPicture: String) {
        // This asserts that header info has already arrived, because the background can only be
        // changed from the header shown in onResponseHeardInfo.
        mUserInfo!!.backgroundPicture = backgroundPicture
        (mRecyclerAdapter as DynamicAdapter).setUserInfo( mUserInfo)
    }

    /**
     * 响应点赞
     * @param pos
     * @param model
     */
    override fun onResponseChangeLike(pos: Int, model: DynamicModel.CommunityModel) {
        // The like is toggled locally to mirror the server. If the user's entry exists it is
        // removed; if not, a new one is added with the logged-in user's id and nickname. Example:
        // a like list of [A] for user A becomes [], and [] becomes [A].
        val like = model.like!!.firstOrNull { it?.userId == MyLocalUserRepository.instance.userId }
        if (like != null) {
            model.like!!.remove(like)
        } else {
            val newLike = DynamicModel.Like()
            newLike.userId = MyLocalUserRepository.instance.userId
            // This requires loginInfo and its info to be present and asserts both.
            newLike.nickName = MyLocalUserRepository.instance.loginInfo!!.info!!.nickName
            model.like!!.add(newLike)
        }
        (mRecyclerAdapter as DynamicAdapter).changeLike(model, pos)
    }

    /**
     * 响应删除动态
     * @param model
     */
    override fun onResponseDeleteDynamic(model: DynamicModel.CommunityModel) {
        // The row is removed by model identity, not by position, so the removal still works if
        // earlier rows have shifted.
        mRecyclerAdapter.remove(model)
    }

    override fun onResponseNewMsg(dynamicNewMsgTagModel: DynamicNewMsgTagModel?) {
        (mRecyclerAdapter as DynamicAdapter).setNewMsgInfo(dynamicNewMsgTagModel)
    }

    /**
     * 响应评论 失败的话 提示
     * @param pos
     * @param comment
     */
    override fun onResponseComment(pos: Int, comment: DynamicModel.Comment?) {
        // A non-null comment is appended to the row at pos by the adapter. A null comment means
        // the request failed.
        if (comment != null) {
            (mRecyclerAdapter as DynamicAdapter).setCommentData(comment, pos)
        } else {
            TipHelper.showToast("评论失败")
        }
    }

    private fun showDeleteCommentDialog(comment: DynamicModel.Comment, position: Int) {
        // The popup is created once with the activity and then reused.
        if (mDeleteCommentPopWindow == null) {
            mDeleteCommentPopWindow = DeleteCommentPopWindow(requireActivity())
        }
        //只有自己的评论才能删除
        mDeleteCommentPopWindow!!.setCommentDeleteListener(object :
            DeleteCommentPopWindow.ICommentDeleteListener {
            override fun deleteListener() {
                // The comment leaves the list only when onResponseDeleteComment confirms the
                // deletion.
                presenter.doRequestDeleteComment(
                    position,
                    comment
                )
            }
        })
        // Tapping outside the popup closes it without deleting.
        mDeleteCommentPopWindow!!.setOutSideDismiss(true)
        mDeleteCommentPopWindow!!.showPopupWindow()
    }

    /**
     * 弹出键盘输入评论内容
     * @param nickName
     * @param pos
     * @param replayUserId
     * @param communityCommentId
     * @param isReplay
     */
    private fun showWriteDialog(
        nickName: String?,
        pos: Int,
        replayUserId: String?,
        communityCommentId: String?,
        isReplay: Boolean
    ) {
        if (mSingWritePopWindow == null) {
            // The background drawable is set only once, when the popup is first created; later
            // shows reuse it.
            mSingWritePopWindow = SingWritePopWindow(requireActivity())
            mSingWritePopWindow!!.setBackground(BitmapDrawable())
        }
        mSingWritePopWindow!!.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        mSingWritePopWindow!!.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        // A reply hint puts the reply prefix before the nickname. A post comment uses the nickname
        // alone, and a null nickname gives an empty hint.
        mSingWritePopWindow!!.setHintTextName(if (isReplay) "回复$nickName" else nickName ?: "")
        mSingWritePopWindow!!.setOnCompleteLister(object :
            SingWritePopWindow.CompleteLister {
            override fun l(content: String) {
                // Both callers pass the post's communityId as replayUserId. The communityCommentId
                // is empty for a comment on the post itself. The presenter receives pos so its
                // response can update the right row.
                presenter.doRequestComment(
                    pos,
                    content,
                    replayUserId,
                    communityCommentId
                )
            }
        })
        mSingWritePopWindow!!.setPopupGravity(Gravity.BOTTOM)
        mSingWritePopWindow!!
            .setAdjustInputMethod(true)
            .setAutoShowInputMethod(mSingWritePopWindow!!.findViewById<EditText>(R.id.et_comment), true)
            .setAdjustInputMode(
                R.id.ll_comment,
                65536
            )
            .showPopupWindow()
    }

    /**
     * 拍照或者从本地选择图片
     * @param choseType
     */
    private fun showChoosePicturePopWindow(choseType: Int) {
        // One chooser is kept and reused. Its listener is replaced each time so that the choseType
        // captured by the callbacks is the current one.
        if (mChoosePicturePopWindow == null) {
            mChoosePicturePopWindow = ChooseItemPopWindow(requireActivity())
        }
        mChoosePicturePopWindow!!.setChooseTypeListener(object : ChooseItemPopWindow.IChooseTypeListener {
            override fun chooseTypeListener(choseIndex: Int) {
                // Index 0 opens the camera; any other index opens the gallery.
                if (choseIndex == 0) {
                    PictureSelector.create(requireActivity())
                        .openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(IMyImageCompress())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                if (choseType == 0) {
                                    SendDynamicFragment.redirectTo(requireActivity(), result)
                                }else{
                                    // Only the first result's compressed path is sent, so a
                                    // background change uses a single image.
                                    presenter.doRequestChangeBG(result[0].compressPath)
                                }
                            }

                            override fun onCancel() {
                            }
                        })
                } else {
                    PictureSelector.create(requireActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .isDisplayCamera(false)
                        .setMaxSelectNum(9)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine(IMyImageCompress())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                if (choseType == 0) {
                                    SendDynamicFragment.redirectTo(requireActivity(), result)
                                }else{
                                    presenter.doRequestChangeBG(result[0].compressPath)
                                }
                            }

                            override fun onCancel() {
                            }
                        })
                }
            }
        })
        // The chooser is shown only after its listener has been set, so a pick always reaches the
        // current callbacks.
        mChoosePicturePopWindow!!.showPopupWindow()
    }
}
