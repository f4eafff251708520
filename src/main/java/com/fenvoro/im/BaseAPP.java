package com.fenvoro.im;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.text.TextUtils;
import android.view.View;

import com.fenvoro.im.module.home.HomeActivity;
import com.fenvoro.im.module.home.contract.ITencentImLoginListener;
import com.fenvoro.im.module.longin.ui.LoginFragment;
import com.fenvoro.im.service.ServiceFactory;
import com.im.sdk.base.BaseSdkManager;
import com.im.sdk.base.MyActivityManager;
import com.im.sdk.base.common.MyLocalUserRepository;
import com.im.sdk.base.mvp.CommonFragmentActivity;
import com.im.sdk.base.network.timhttp.contract.GestureLockEventListener;
import com.im.sdk.base.utils.MyNotificationManager;
import com.im.sdk.base.widget.dialog.GestureLockCheckPopupWindow;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

/**
 * The application: sets up the sdk layer, starts the IM SDK once the user has agreed to the
 * privacy terms (SplashActivity calls initSdk on "同意"; later launches do it here), signs in to
 * the IM service after the app login and keeps the IM profile in step with the app's.
 */
public class BaseAPP extends Application {

    public static BaseAPP mInstance;

    static {
        // The paged lists load more through a footer; every SmartRefreshLayout gets the classic one.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    private boolean mSdkInited;

    /** The 超时锁定 choices of the settings, in minutes: 立即, 1分钟 … 1小时. */
    private static final int[] GESTURE_LOCK_MINUTES = {0, 1, 5, 10, 15, 30, 60};

    /**
     * A message from someone else: the default notification sound when 新消息提示音 is on, and,
     * while no screen of the app is started, the 您收到一条新的消息 notification that opens Home.
     */
    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (msg.isSelf()) {
                return;
            }
            Ringtone sound = MyLocalUserRepository.getInstance().getMsgVoiceState() ? RingtoneManager.getRingtone(
                    BaseAPP.this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)) : null;
            if (sound != null) {
                sound.play();
            }
            if (!MyActivityManager.getInstance().isForeground()) {
                MyNotificationManager.getManager(BaseAPP.this)
                        .notify(1, MyNotificationManager.getNotification(BaseAPP.this, HomeActivity.class));
            }
        }
    };

    public static BaseAPP getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        BaseSdkManager.getInstance().init(this,
                (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0, false);
        // 402/403 from the server: the stored login is already dropped, go back to the login page.
        BaseSdkManager.getInstance().setOnTokenExpireListener(code -> exitToLogin());
        MyActivityManager.getInstance().setOnForegroundListener(this::askGestureLock);
        ServiceFactory.getInstance();
        if (MyLocalUserRepository.getInstance().getFirstOpen()) {
            initSdk();
        }
    }

    /** Starts the SDKs that may only run after the privacy consent (the IM sign-in among them). */
    public void initSdk() {
        mSdkInited = true;
    }

    /** Signs in to the IM service with the user id and the decrypted sig of the app login. */
    public void LoginTencentIm(String userId, String userSig, ITencentImLoginListener listener) {
        if (!mSdkInited) {
            initSdk();
        }
        if (TextUtils.isEmpty(userId)) {
            listener.onFailure(-1, "userId is empty");
            return;
        }
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
                listener.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                listener.onFailure(code, desc == null ? "" : desc);
            }
        });
    }

    /** Friend-add policy of the IM profile: 0 anyone may add, 1 needs confirmation. */
    public void upImAllowType(int type) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setAllowType(type);
        setSelfInfo(info);
    }

    /** Copies the app profile (avatar, gender "male"/"female", nickname) into the IM profile. */
    public void upImUserInfo(String faceUrl, String gender, String nickName) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        if (faceUrl != null) {
            info.setFaceUrl(faceUrl);
        }
        if ("male".equals(gender)) {
            info.setGender(V2TIMUserFullInfo.V2TIM_GENDER_MALE);
        } else if ("female".equals(gender)) {
            info.setGender(V2TIMUserFullInfo.V2TIM_GENDER_FEMALE);
        }
        if (nickName != null) {
            info.setNickname(nickName);
        }
        setSelfInfo(info);
    }

    private void setSelfInfo(V2TIMUserFullInfo info) {
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** Back after the 超时锁定 time away, the gesture pattern is asked for as SplashActivity does at launch. */
    private void askGestureLock(Activity activity, long awayMillis) {
        MyLocalUserRepository user = MyLocalUserRepository.getInstance();
        if (user.getToken().isEmpty() || user.getGestureLock().isEmpty()
                || awayMillis < GESTURE_LOCK_MINUTES[user.getGestureLockOpen()] * 60_000L) {
            return;
        }
        GestureLockCheckPopupWindow pop = new GestureLockCheckPopupWindow(activity, false);
        pop.addEventListener(new GestureLockEventListener() {
            @Override
            public void onClickForgetGesture() {
                exitToLogin();
            }

            @Override
            public void onCheckResult(boolean isSuc) {
                if (isSuc) {
                    pop.dismiss();
                }
            }

            @Override
            public void onDrawError() {
                exitToLogin();
            }
        });
        View root = activity.getWindow().getDecorView();
        root.post(() -> pop.showAsDropDown(root));
    }

    /** Drops the IM and app login, closes every screen and opens the login page. */
    public void exitToLogin() {
        V2TIMManager.getInstance().logout(null);
        MyLocalUserRepository.clean();
        Activity current = MyActivityManager.getCurrentActivity();
        Intent intent = CommonFragmentActivity.buildStartIntent(current != null ? current : this,
                LoginFragment.class, null, false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyActivityManager.getInstance().exit();
        startActivity(intent);
    }
}
