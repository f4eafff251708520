/*
 * Declares a view and presenter pair that fetches ExperienceModel pages by type and page number.
 */
package com.fenvoro.im.module.myself.contract

import com.fenvoro.im.module.myself.model.ExperienceModel
import com.im.sdk.base.mvp.IMvpView

interface ExperienceContract {

    interface MvpView : IMvpView {
        fun onResponseExperience(data: ExperienceModel)
    }

    interface Presenter {
        fun doRequestExperience(type:Int,page:Int)
    }
}
