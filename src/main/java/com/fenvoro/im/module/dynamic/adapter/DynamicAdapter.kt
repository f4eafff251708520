/*
 * Feeds a scrolling list of posts, with position 0 reserved for a header row bound from mUserInfo
 * and mDynamicNewMsgTagModel rather than from its list item. getItemViewType picks the image,
 * video or text layout from the post's content, and onBindViewHolder hands content binding to the
 * matching helper before binding the shared footer: avatar, time, address, delete button, likes
 * and comments. The mutators change the backing item and redraw only that row. Clicks go to
 * mClickListener, and one mExpanded map is shared by every row's ExpandableTextView.
 */
package com.fenvoro.im.module.dynamic.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvoro.im.R
import com.fenvoro.im.module.dynamic.contract.IDynamicClickListener
import com.fenvoro.im.module.dynamic.model.DynamicModel.Comment
import com.fenvoro.im.module.dynamic.model.DynamicModel.CommunityModel
import com.fenvoro.im.module.dynamic.model.DynamicModel.DynamicUserInfoModel
import com.fenvoro.im.module.dynamic.model.DynamicNewMsgTagModel
import com.fenvoro.im.module.dynamic.ui.CommentsView
import com.fenvoro.im.module.dynamic.ui.PraiseListView
import com.github.ielse.imagewatcher.ImageWatcher
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.widget.ExpandableTextView
import com.im.sdk.base.widget.OnIntervalClickListener
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder
import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView

// 条目类型：0 头部，1 纯文字，2 图片，3 视频
class DynamicAdapter(context: Context, private val mImageWatcher: ImageWatcher, list: ArrayList<CommunityModel>) : BaseRecyclerAdapter<CommunityModel>(list) {

    /**
     * Every click goes through ?., so clicks are dropped while this is null.
     */
    var mClickListener: IDynamicClickListener? = null
    var mContext: Context = context
    var mUserInfo: DynamicUserInfoModel? = null
    var mDynamicNewMsgTagModel: DynamicNewMsgTagModel? = null
    /** The content rows' expanded states, by list position. */
    private val mExpanded = SparseBooleanArray()


    /**
     * Header data only affects row 0, so only that row is redrawn.
     */
    open fun setUserInfo(userInfo: DynamicUserInfoModel?) {
        this.mUserInfo = userInfo
        notifyItemChanged(0)
    }

    open fun setNewMsgInfo(dynamicNewMsgTagModel: DynamicNewMsgTagModel?) {
        this.mDynamicNewMsgTagModel = dynamicNewMsgTagModel
        notifyItemChanged(0)
    }


    /**
     * Copies the current comments into a new ArrayList, appends, and assigns the copy back, so the
     * item ends up with a mutable list even when it started null, e.g. [a, b] plus c gives [a, b,
     * c].
     */
    open fun setCommentData(comment: Comment, position: Int) {
        val item = getItem(position)
        // A post with no comments yet has a null list.
        val commentList = ArrayList(item.comment ?: emptyList())
        commentList.add(comment)
        item.comment = commentList
        notifyItemChanged(position)
    }

    /**
     * Needs item.comment to be a non-null ArrayList, or the cast throws; remove drops the first
     * equal comment and does nothing if none matches.
     */
    open fun deleteComment(comment: Comment, position: Int) {
        val item = getItem(position)
        val commentList = item.comment as ArrayList<Comment>
        commentList.remove(comment)
        notifyItemChanged(position)
    }

    /**
     * The whole item is swapped for the given model rather than patched.
     */
    open fun changeLike(model: CommunityModel, position: Int) {
        replaceItem(model, position)
    }

    /**
     * Images are checked before video, so a post with both shows as an image post; any other post
     * needs a non-null communityVideoUrl because of !!, e.g. images [] and URL "" give type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0
        else if (getItem(position)!!.images != null && getItem(position)!!.images!!.isNotEmpty()) DynamicContentImageHelper.TYPE_DYNAMIC_CONTENT_IMAGE
        else if (getItem(position)!!.communityVideoUrl!!.isNotEmpty()) 3
        else 1
    }

    override fun getContentViewId(viewType: Int): Int {
        return when (viewType) {
            0 -> DynamicHeardHelper.contentViewId
            DynamicContentImageHelper.TYPE_DYNAMIC_CONTENT_IMAGE -> DynamicContentImageHelper.getContentViewId()
            3 -> DynamicContentVideoHelper.contentViewId
            else -> DynamicContentTxHelper.contentViewId
        }
    }

    /**
     * The view type is recomputed here from the item rather than read from the holder.
     */
    override fun onBindViewHolder(holder: SmartViewHolder, model: CommunityModel, position: Int) {
        if (getItemViewType(position) == 0) {
            DynamicHeardHelper.dynamicHeardInit(holder, mUserInfo, mDynamicNewMsgTagModel, mClickListener, position)
        } else {
            (holder.getView(R.id.tv_dynamic_content) as ExpandableTextView).setExpandedStates(mExpanded)
            when (getItemViewType(position)) {
                DynamicContentImageHelper.TYPE_DYNAMIC_CONTENT_IMAGE -> DynamicContentImageHelper.dynamicContentImageInit(mContext, mImageWatcher, holder, model, position)
                3 -> DynamicContentVideoHelper.dynamicContentVideoInit(holder, model, position)
                else -> DynamicContentTxHelper.dynamicContentInit(holder, model, position)
            }
            val mLlLike = holder.getView(R.id.ll_dynamic_like) as LinearLayout
            val mLikeListView = holder.getView(R.id.rv_dynamic_like) as PraiseListView
            val mCommentsView = holder.getView(R.id.rv_dynamic_comment) as CommentsView
            val mTvAddress = holder.getView(R.id.tv_dynamic_address) as TextView
            val mIvLikeComment = holder.getView<View>(R.id.iv_dynamic_like_comment)
            val mTvTime = holder.getView(R.id.tv_dynamic_time) as TextView
            val mUserIconView = holder.getView(R.id.iv_dynamic_header) as UserIconView
            val mTvDelete = holder.getView(R.id.tv_dynamic_delete) as TextView
            // The icon list holds exactly one entry, the poster's logo.
            val iconUrls = ArrayList<Any?>(1)
            for (i in 0 until 1) {
                iconUrls.add(model.userLogo)
            }
            mUserIconView.setIconUrls(iconUrls)
            // Delete is shown only when the post's userId matches the locally stored user.
            mTvDelete.visibility = if (model.userId == MyLocalUserRepository.instance.userId) View.VISIBLE else View.GONE
            mTvTime.text = model.createTime
            // communityAddress must be non-null; an empty one hides the view and clears its text
            // so a recycled row shows no old address.
            if (model.communityAddress!!.isNotEmpty()) {
                mTvAddress.visibility = View.VISIBLE
                mTvAddress.text = model.communityAddress
            } else {
                mTvAddress.text = ""
                mTvAddress.visibility = View.GONE
            }
            // The block is hidden when both lists are null or both are empty; otherwise each part
            // shows only if its own list has entries, e.g. like [] and comment [c] shows comments
            // alone.
            if (model.like != null || model.comment != null) {
                if (model.like.isNullOrEmpty() && model.comment.isNullOrEmpty()) {
                    mLlLike.visibility = View.GONE
                } else {
                    mLlLike.visibility = View.VISIBLE
                    if (model.like != null && !model.like!!.isEmpty()) {
                        mLikeListView.visibility = View.VISIBLE
                        mLikeListView.dataList = model.like
                    } else {
                        mLikeListView.visibility = View.GONE
                    }

                    if (model.comment != null && !model.comment!!.isEmpty()) {
                        mCommentsView.visibility = View.VISIBLE
                        mCommentsView.setList(model.comment)
                        // Forwards the tapped comment together with the CommentsView, the post and
                        // this row's position.
                        mCommentsView.setOnCommentListener { view1, bean, point -> mClickListener?.onCommentClick(mCommentsView, bean, model, position) }
                        mCommentsView.notifyDataSetChanged()
                    } else {
                        mCommentsView.visibility = View.GONE
                    }
                }
            } else {
                mLlLike.visibility = View.GONE
            }

            // Both listeners capture the position as it was at bind time.
            mTvDelete.setOnClickListener(object : OnIntervalClickListener() {
                override fun doClick(v: View?) {
                    mClickListener?.onContentDeleteClick(model, position)
                }
            })

            mIvLikeComment.setOnClickListener(object : OnIntervalClickListener() {
                override fun doClick(v: View) {
                    mClickListener?.onLikeCommentClick(v, model, position)
                }
            })
        }
    }

    open fun setViewClickListener(clickListener: IDynamicClickListener) {
        mClickListener = clickListener
    }

}
