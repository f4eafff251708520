// Stand-in for U-Share's ShareAction (com.umeng.socialize). WeChat cannot be reached here, so a
// share hands the page to the system share sheet (text: title, description, URL) and reports
// onStart and onResult to the listener.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        try {
            StringBuilder text = new StringBuilder();
            if (web != null) {
                if (web.getTitle() != null) text.append(web.getTitle()).append('\n');
                if (web.getDescription() != null) text.append(web.getDescription()).append('\n');
                text.append(web.getUrl());
            }
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
            activity.startActivity(Intent.createChooser(send, null));
            if (listener != null) {
                // onResult fires as soon as the chooser opens, whether or not anything is sent,
                // and onCancel is never called; U-Share reports the outcome the target app
                // returns.
                listener.onResult(platform);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
        }
    }
}
