/*
 * Shows the contact page from the TUI contact kit and adds nothing to its view setup.
 */
package com.fenvoro.im.module.mail.ui

import android.view.View
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.TUIContactFragment

/**
 * The type Mail fragment.
 */
class MailFragment : TUIContactFragment() {

    override fun initViews(view: View) {
        super.initViews(view)
    }

}
