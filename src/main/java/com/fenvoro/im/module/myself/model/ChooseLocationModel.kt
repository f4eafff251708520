/*
 * Pairs a region with its locale names, and getTarget returns the zh name as its index target.
 */
package com.fenvoro.im.module.myself.model

import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.bean.BaseIndexPinyinBean

data class ChooseLocationModel(
    val region: String,
    val locale: LocaleModel,
) : BaseIndexPinyinBean() {
    override fun getTarget(): String {
        return locale.zh
    }

}
