/*
 * Links the invite-from-contacts screen to its presenter: a contact-list request is answered
 * through onResponseData with the list that was read.
 */
package com.fenvoro.im.module.home.contract

import com.im.sdk.base.common.basemodel.SimplePhoneContactModel
import com.im.sdk.base.mvp.IMvpView

interface InvitedFriendFromContactContract {

    interface MvpView : IMvpView {
        fun onResponseData(data: MutableList<SimplePhoneContactModel>)
    }

    interface Presenter {
        /** Reads the phone's contacts (name and number). */
        fun doRequestGetContactList()
    }
}
