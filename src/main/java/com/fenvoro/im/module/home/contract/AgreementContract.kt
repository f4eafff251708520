/*
 * Pairs the agreement view, which has one callback taking an AgreementModel, with a presenter that
 * can request the register, privacy, chat and pay agreements.
 */
package com.fenvoro.im.module.home.contract

import com.fenvoro.im.module.home.model.AgreementModel
import com.im.sdk.base.mvp.IMvpView

interface AgreementContract {

    interface MvpView : IMvpView {
        fun onResponseRegisterAgreement(agreementModel: AgreementModel)
    }

    interface Presenter {
        fun doRequestRegisterAgreement()
        fun doRequestPrivacyAgreement()
        fun doRequestChatAgreement()
        fun doRequestPayAgreement()
    }
}
