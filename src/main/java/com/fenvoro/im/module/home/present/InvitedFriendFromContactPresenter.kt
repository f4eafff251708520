/*
 * Reads the phone's contact numbers off the main thread and hands them to the view.
 * doRequestGetContactList wraps readContacts in a Single on the IO scheduler and delivers the
 * resulting list to onResponseData. readContacts does the ContentResolver query.
 */
package com.fenvoro.im.module.home.present

import android.provider.ContactsContract
import com.fenvoro.im.BaseAPP
import com.fenvoro.im.module.home.contract.InvitedFriendFromContactContract
import com.im.sdk.base.common.basemodel.SimplePhoneContactModel
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class InvitedFriendFromContactPresenter : BasePresenter<InvitedFriendFromContactContract.MvpView>(),
    InvitedFriendFromContactContract.Presenter {

    override fun doRequestGetContactList() {
        // fromCallable defers the query until subscription, and subscribeOn runs it on an IO
        // thread so the cursor is not read on the main thread.
        val source = Single.fromCallable { readContacts() }.subscribeOn(Schedulers.io())
        ControllerTaskFactory.single(mvpView, source)
            .execute(object : OnSimpleTaskListener<MutableList<SimplePhoneContactModel>, Throwable>() {
                override fun onNext(list: MutableList<SimplePhoneContactModel>) {
                    mRootView.onResponseData(list)
                }
            })
    }

    /** Every phone number of the contacts, with spaces and dashes dropped; one row per number. */
    private fun readContacts(): MutableList<SimplePhoneContactModel> {
        val list = mutableListOf<SimplePhoneContactModel>()
        // Rows come sorted by display name; a null cursor yields an empty list.
        val cursor = BaseAPP.getInstance().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ), null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        ) ?: return list
        // use closes the cursor even if reading throws.
        cursor.use {
            while (it.moveToNext()) {
                // Column 1 is NUMBER by the projection order; e.g. "12 34-56" becomes "123456". A
                // null number becomes empty and the row is skipped.
                val phone = (it.getString(1) ?: "").replace(" ", "").replace("-", "")
                if (phone.isNotEmpty()) {
                    // A contact without a name is labelled with its number.
                    list.add(SimplePhoneContactModel(it.getString(0) ?: phone, phone))
                }
            }
        }
        return list
    }
}
