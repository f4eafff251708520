/*
 * Fetches one of four agreement texts (register, privacy, chat and pay) through userInfoService.
 * Every request hands its AgreementModel to the same view callback, onResponseRegisterAgreement,
 * so only the service call differs between the methods. None of them overrides onError, so
 * failures follow OnSimpleTaskListener's default handling.
 */
package com.fenvoro.im.module.home.present

import com.fenvoro.im.module.home.contract.AgreementContract
import com.fenvoro.im.module.home.model.AgreementModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

class AgreementPresenter : BasePresenter<AgreementContract.MvpView>(), AgreementContract.Presenter{
    /**
     * Registration agreement; the result goes to onResponseRegisterAgreement.
     */
    override fun doRequestRegisterAgreement() {
        ControllerTaskFactory
            .single(mvpView, ServiceFactory.getInstance()!!.userInfoService.getRegisterAgreement())
            .execute(object : OnSimpleTaskListener<AgreementModel, Throwable>() {
                override fun onNext(agreementModel: AgreementModel) {
                    mRootView.onResponseRegisterAgreement(agreementModel)
                }
            })
    }

    /**
     * The privacy text also arrives through onResponseRegisterAgreement, not a privacy-specific
     * callback.
     */
    override fun doRequestPrivacyAgreement() {
        ControllerTaskFactory
            .single(mvpView, ServiceFactory.getInstance()!!.userInfoService.getPrivacyAgreement())
            .execute(object : OnSimpleTaskListener<AgreementModel, Throwable>() {
                override fun onNext(agreementModel: AgreementModel) {
                    mRootView.onResponseRegisterAgreement(agreementModel)
                }
            })
    }

    /**
     * The chat agreement is delivered through the same registration callback as the others.
     */
    override fun doRequestChatAgreement() {
        ControllerTaskFactory
            .single(mvpView, ServiceFactory.getInstance()!!.userInfoService.getChatAgreement())
            .execute(object : OnSimpleTaskListener<AgreementModel, Throwable>() {
                override fun onNext(agreementModel: AgreementModel) {
                    mRootView.onResponseRegisterAgreement(agreementModel)
                }
            })
    }

    /**
     * The pay agreement follows the same path, ending in onResponseRegisterAgreement.
     */
    override fun doRequestPayAgreement() {
        ControllerTaskFactory
            .single(mvpView, ServiceFactory.getInstance()!!.userInfoService.getPayAgreement())
            .execute(object : OnSimpleTaskListener<AgreementModel, Throwable>() {
                override fun onNext(agreementModel: AgreementModel) {
                    mRootView.onResponseRegisterAgreement(agreementModel)
                }
            })
    }
}
