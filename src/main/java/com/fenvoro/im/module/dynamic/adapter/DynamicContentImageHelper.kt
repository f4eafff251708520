/*
 * Binds image-post rows: it fills a NineGridView from the post's image URL strings through
 * NineImageAdapter and sets the name and expandable content text. Tapping an image opens it in the
 * ImageWatcher viewer along with all of the post's images. The Glide centerCrop and cross-fade
 * options are built once in the companion object and reused for every row.
 * TYPE_DYNAMIC_CONTENT_IMAGE is the view type DynamicAdapter returns for posts with images, and
 * getContentViewId gives that type's layout.
 */
package com.fenvoro.im.module.dynamic.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.fenvoro.im.R
import com.fenvoro.im.module.dynamic.model.DynamicModel
import com.fenvoro.im.module.dynamic.ui.NineGridView
import com.github.ielse.imagewatcher.ImageWatcher
import com.im.sdk.base.widget.ExpandableTextView
import com.im.sdk.base.widget.adaptor.SmartViewHolder

class DynamicContentImageHelper {

    companion object {

        private val mRequestOptions = RequestOptions().centerCrop()
        private val mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()

        open fun dynamicContentImageInit(context: Context, imageWatcher: ImageWatcher, holder: SmartViewHolder, model: DynamicModel.CommunityModel, position: Int) {
            val nineGridView = holder.getView(R.id.ngv_dynamic_image) as NineGridView
            val mTvContent = holder.getView(R.id.tv_dynamic_content) as ExpandableTextView
            val mTvName = holder.getView(R.id.tv_dynamic_name) as TextView

            nineGridView.setSingleImageSize(80, 120)
            nineGridView.setAdapter(NineImageAdapter(context, mRequestOptions, mDrawableTransitionOptions, model.images))
            nineGridView.setOnImageClickListener(object : NineGridView.OnImageClickListener {
                override fun onImageClick(position: Int, view: View?) {
                    // The list is rebuilt on each tap by parsing every image string with
                    // Uri.parse; null images give an empty list.
                    val imageUrlList = ArrayList<Uri>()
                    if (model.images != null) {
                        for (i in model.images!!) {
                            imageUrlList.add(Uri.parse(i))
                        }
                    }
                    // The tapped view is cast to ImageView, so the grid must report image views to
                    // this callback.
                    imageWatcher.show(view as ImageView, nineGridView.getImageViews(), imageUrlList)
                }
            })
            mTvName.text = model.nickname
            // The row position is the key the adapter's shared expansion map uses.
            mTvContent.setText(model.communityContent, position)
        }

        /**
         * Must match the type number DynamicAdapter assigns to image posts, 2.
         */
        const val TYPE_DYNAMIC_CONTENT_IMAGE = 2
        open fun getContentViewId(): Int {
            return R.layout.item_dynamic_content_image
        }
    }

}
