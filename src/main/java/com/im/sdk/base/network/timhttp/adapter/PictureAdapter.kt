package com.im.sdk.base.network.timhttp.adapter

import android.content.Context
import android.util.SparseArray
import android.widget.ImageView
import com.im.sdk.R
import com.im.sdk.base.common.basemodel.PictureModel
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Binds photo rows into a RoundedImageView through GlideUtils, using bg_my_picture_add as both the
 * placeholder and the error image. Each bound view is also recorded in imageViews by adapter
 * position.
 */
class PictureAdapter(context: Context, list: List<PictureModel>) :
    BaseRecyclerAdapter<PictureModel>(list) {
    var mContext: Context = context
    val imageViews = SparseArray<ImageView>()

    override fun onBindViewHolder(holder: SmartViewHolder, model: PictureModel, position: Int) {
        GlideUtils.loadImgByRv(
            holder.getView(R.id.rv_picture) as RoundedImageView,
            model.albumImageUrl,
            R.mipmap.bg_my_picture_add,
            R.mipmap.bg_my_picture_add, 5
        )
        // put replaces any earlier entry for the same position. Because holders are recycled, each
        // entry is whichever view last bound that position, and one view can sit under several
        // positions.
        imageViews.put(position, holder.getView(R.id.rv_picture) as ImageView)
    }

    override fun getContentViewId(viewType: Int): Int {
        return R.layout.item_user_picture
    }
}
