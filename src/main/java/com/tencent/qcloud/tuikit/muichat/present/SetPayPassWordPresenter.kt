/*
 * Runs the two steps of setting a pay password: first an SMS code is requested for a phone, then
 * the phone, code and new password are submitted. Each reply is forwarded to the view, and the
 * code step reports only that it succeeded.
 */
package com.tencent.qcloud.tuikit.muichat.present

import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.network.http.CommonResponseBodyDTO
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.tencent.qcloud.tuikit.muichat.contract.SetPayPassWordContract

class SetPayPassWordPresenter : BasePresenter<SetPayPassWordContract.MvpView>(),
    SetPayPassWordContract.Presenter {
    override fun doRequestSendCode(phone: String) {
        // The region sent with the code comes from the stored login info and falls back to "86"
        // when the login info, its info or its region is null.
        ControllerTaskFactory.single(
            mvpView,
            ServiceIMFactory.getInstance()!!.iMService.sendSmsCode(
                phone,
                MyLocalUserRepository.getInstance().loginInfo?.info?.region ?: "86"
            )
        ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
            override fun onNext(any: Any) {
                mRootView.onResponseCode()

            }
        })
    }


    override fun doRequestSetPayPassWord(phone: String, smsCode: String, payPassWord: String) {
        ControllerTaskFactory.single(
            mvpView,
            ServiceIMFactory.getInstance()!!.iMService.setPayPassWord(phone, smsCode, payPassWord)
        ).execute(object : OnSimpleTaskListener<CommonResponseBodyDTO, Throwable>() {
            override fun onNext(commonResponseBodyDTO: CommonResponseBodyDTO) {
                mRootView.onResponseSetPayPassWord(commonResponseBodyDTO)

            }
        })
    }

}
