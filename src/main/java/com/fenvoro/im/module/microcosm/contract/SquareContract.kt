/*
 * Pairs the presenter's square request with the view callback that receives the loaded
 * SquareModel.
 */
package com.fenvoro.im.module.microcosm.contract

import com.fenvoro.im.module.microcosm.model.SquareModel
import com.im.sdk.base.mvp.IMvpView

interface SquareContract {
    interface Presenter {

        fun doRequestSquare()

    }

    interface MvpView : IMvpView {

        fun onRequestSquare(squareModel: SquareModel)

    }
}
