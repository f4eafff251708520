/*
 * Shows a post's likes as one line of text in the theme colour, rebuilt on every dataList
 * assignment.
 */
package com.fenvoro.im.module.dynamic.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.fenvoro.im.R
import com.fenvoro.im.module.dynamic.model.DynamicModel

/**
 * The likes of a post as one line of names: "♥ a，b，c".
 */
class PraiseListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var dataList: ArrayList<DynamicModel.Like?>? = null
        set(value) {
            field = value
            // Null likes are skipped and a null nickName becomes an empty name. A null list clears
            // the text, but an empty list still shows "♥ " because joinToString always adds the
            // prefix.
            text = value?.filterNotNull()?.joinToString("，", prefix = "♥ ") { it.nickName ?: "" } ?: ""
        }

    init {
        setTextColor(resources.getColor(R.color.font_theme))
    }
}
