/*
 * Binds avatar URLs into a row. Each item loads one avatar with Glide, and every item except the
 * last overlaps its neighbour through a negative end margin. The last item also shows the more
 * icon.
 */
package com.fenvoro.im.module.microcosm.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.fenvoro.im.R
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder

class SquareAdapter(data: MutableList<String>) : BaseRecyclerAdapter<String>(data) {

    override fun onBindViewHolder(holder: SmartViewHolder, model: String, position: Int) {
        val avaterIv = holder.getView(R.id.user_photo) as ImageView
        // The more icon shows only on the last item: with 3 avatars, only position 2 shows it.
        holder.getView<View>(R.id.iv_rund_more).visibility =
            if (position == list.size - 1) View.VISIBLE else View.GONE
        // Both branches below set the margin, so a recycled view never keeps the margin from its
        // earlier position.
        val be = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Avatars overlap each other, except the last one
        if (position == list.size - 1)
            be.marginEnd = 0
        else be.marginEnd = -25
        // Margins in LayoutParams are in pixels, so the -25 overlap does not scale with screen
        // density.
        holder.itemView.layoutParams = be
        GlideUtils.loadAvatarImg(avaterIv, model)
    }

    /**
     * Every row uses the same layout, whatever the view type.
     */
    override fun getContentViewId(viewType: Int): Int {
        return R.layout.item_square
    }

}
