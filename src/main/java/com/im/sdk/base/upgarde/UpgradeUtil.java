/*
 * Runs the in-app upgrade flow: it asks an update endpoint for the latest version, decides whether
 * it is newer than the installed one, shows an upgrade dialog, downloads the APK with progress and
 * hands it to the system installer. checkAppUpdate parses the server reply into a VersionModel and
 * passes it to the caller's CheckPermissionCallback, which can then call showDiyDialog. The
 * dialog's confirm button drives runDown and then installApk, and the host Activity must forward
 * its results to onActivityResult. The dialog views and the APK file are kept in fields so the
 * download callbacks and later activity results can reach them.
 */
package com.im.sdk.base.upgarde;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.im.sdk.R;
import com.im.sdk.base.BaseSdkManager;
import com.im.sdk.base.MyActivityManager;
import com.im.sdk.base.common.MyLocalUserRepository;
import com.im.sdk.base.common.basemodel.EvenIntruedModel;
import com.im.sdk.base.network.download.DownloadManager;
import com.im.sdk.base.network.download.ProcessModel;
import com.im.sdk.base.network.http.CommonResponseBodyDTO;
import com.im.sdk.base.repository.BaseRetrofitClient;
import com.im.sdk.base.utils.AppUtils;
import com.im.sdk.base.utils.ConvertGson;
import com.im.sdk.base.utils.LogUtils;
import com.im.sdk.base.widget.dialog.CustomerDialog;
import com.luck.picture.lib.utils.ToastUtils;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.utils.AppUpdateUtils;
import com.vector.update_app.view.NumberProgressBar;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class UpgradeUtil {
    public static final String TAG = "UpgradeUtil";
    /**
     * Shared by every instance; each download subscribes on one of these three threads.
     */
    private static final Executor DOWNLOAD_EXECUTOR = Executors.newFixedThreadPool(3);
    /**
     * Assigned in showDiyDialog; the cancel button dismisses it.
     */
    private AlertDialog mUpdateDialog;
    protected Activity mActivity;
    /**
     * Progress area, shown while downloading; mBtnContent is the button row, shown otherwise. Both
     * are null until showDiyDialog runs.
     */
    protected View mUpdateContent;
    protected View mBtnContent;
    protected TextView mProgressTv;
    protected NumberProgressBar mProgressBar;
    protected UpgradeUtilCallback mUpgradeUtilCallback;
    /**
     * Last file passed to installApk, kept so the install can be retried after the user returns
     * from the unknown-sources settings screen.
     */
    protected File mApkFile;


    public UpgradeUtil(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Must be called from the host Activity's onActivityResult, because installApk uses request
     * code 5601 and showUpdateDialog uses 5602 with that Activity.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 5601:
                //安装更新包
                if (resultCode != Activity.RESULT_OK) {
                    LogUtils.e(TAG, "安装更新包失败");
                    if (mUpdateContent != null) {
                        mUpdateContent.setVisibility(View.GONE);
                    }
                    if (mBtnContent != null) {
                        mBtnContent.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 5602://开启安装位置权限activity结果回调
                if (resultCode == Activity.RESULT_OK) {
                    // Retries with the stored mApkFile; if the permission is still missing,
                    // installApk shows the permission dialog again.
                    installApk(mActivity, mApkFile);
                } else {
                    if (mUpdateContent != null) {
                        mUpdateContent.setVisibility(View.GONE);
                    }
                    if (mBtnContent != null) {
                        mBtnContent.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    // 检查更新
    public void checkAppUpdate(CheckPermissionCallback checkCallback) {
        HashMap<String, String> params = new HashMap<>();
        // Both values are posted as form parameters, because setPost(true) is set below.
        params.put("type", "1");
        // When the app's label equals this particular name, an extra android_channel parameter is
        // added to the request.
        if ("宇宙达人".equals(AppUpdateUtils.getAppName(BaseSdkManager.getApp()))) {
            params.put("android_channel", "HUAWEI");
        }
        UpdateAppManager updateAppManager = new UpdateAppManager.Builder()
                //必须设置，当前Activity
                .setActivity(mActivity)
                .setPost(true)
                .setParams(params)
                //必须设置，更新地址
                .setUpdateUrl(BaseRetrofitClient.mapUrl("https://api.update.example/api/About/appVersionList"))
                //必须设置，实现httpManager接口的对象
                .setHttpManager(new UpdateAppHttpUtil())
                .build();
        // The callback methods below are invoked by the update library: parseJson turns the reply
        // into an UpdateAppBean, then hasNewApp or noNewApp is called.
        updateAppManager.checkNewApp(new UpdateCallback() {

            // Set in parseJson and read in hasNewApp, so it carries the parsed model from the
            // first callback to the second.
            VersionModel versionInfoModel;

            @Override
            protected UpdateAppBean parseJson(String json) {
                CommonResponseBodyDTO commonResponseBodyDTO = ConvertGson.fromJson(json, CommonResponseBodyDTO.class);
                // The data object is serialized back to JSON so it can be parsed a second time as
                // a VersionModel.
                String result = ConvertGson.toJson(commonResponseBodyDTO.getData());

                UpdateAppBean updateAppBean = new UpdateAppBean();
                versionInfoModel = ConvertGson.fromJson(result, VersionModel.class);
                // These values are saved locally and announced on the EventBus whether or not an
                // update exists.
                MyLocalUserRepository.getInstance().saveCustomAccount(versionInfoModel.getCustomer_service_account());
                MyLocalUserRepository.getInstance().saveCustomId(versionInfoModel.getCustomer_service_chatid());
                MyLocalUserRepository.getInstance().saveIntrude(versionInfoModel.getIntrude());
                MyLocalUserRepository.getInstance().saveDownUrl(versionInfoModel.getUrl());
                EventBus.getDefault().post(new EvenIntruedModel(versionInfoModel.getIntrude()));
                //设置一些参数
                updateAppBean
                        //（必须）是否更新Yes,No
                        .setUpdate(compareVersion(versionInfoModel.getVersion(), AppUtils.Companion.getVerName(MyActivityManager.getCurrentActivity())) > 0 ? "Yes" : "No")
                        //（必须）新版本号，
                        .setNewVersion(versionInfoModel.getVersion())
                        //（必须）下载地址
                        .setApkFileUrl(versionInfoModel.getUrl())
                        //（必须）更新内容
                        .setUpdateLog(versionInfoModel.getContent())
                        //是否强制更新
                        .setConstraint(versionInfoModel.getEnforce() == 1);

                return updateAppBean;
            }

            @Override
            protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                LogUtils.d(TAG, "版本检测完成，有新版本");

                // Hands the parsed model and the manager to the caller, who decides what to show
                // next.
                checkCallback.startCheck(versionInfoModel, updateAppManager);
            }

            @Override
            public void onBefore() {
                LogUtils.e(TAG, "请求结束");
            }

            @Override
            public void onAfter() {
                LogUtils.e(TAG, "请求结束");
            }


            @Override
            protected void noNewApp(String error) {
                LogUtils.d(TAG, "版本检测完成，" + error);
                if (mUpgradeUtilCallback != null) {
                    // Reports true only when the library's message is exactly "没有新版本"; any other
                    // message, such as a request error, reports false.
                    mUpgradeUtilCallback.onCheckUpdateResult("没有新版本".equals(error));
                }
            }
        });
    }

    /**
     * Needs to run before runDown, because the download callbacks use the views that are looked up
     * here.
     */
    public void showDiyDialog(final VersionModel updateApp, UpdateAppManager updateAppManager) {
        //设置内容
        View view = mActivity.getLayoutInflater().inflate(R.layout.sdk_dialog_app_upgrade, null);
        mUpdateContent = view.findViewById(R.id.sdk_ll_update);
        mBtnContent = view.findViewById(R.id.sdk_ll_btn);
        TextView title = view.findViewById(R.id.sdk_tv_title);
        TextView tvContent = view.findViewById(R.id.sdk_tv_update_info);
        TextView version = view.findViewById(R.id.tv_sdk_update_title);
        // The progress area starts hidden, so only the version text and buttons show until a
        // download begins.
        mUpdateContent.setVisibility(View.GONE);
        mProgressTv = view.findViewById(R.id.sdk_tvProgress);
        mProgressBar = view.findViewById(R.id.sdk_progressBar);
        title.setText("新版本");
        tvContent.setText(updateApp.getContent());
        version.setText(String.format("版本号：%s", updateApp.getVersion()));
        //设置按钮
        View cancel = view.findViewById(R.id.sdk_btn_cancel);
        View ok = view.findViewById(R.id.sdk_btn_ok);
        // An enforce value of 1 means a forced update: cancel is hidden, leaving download as the
        // only choice.
        if (updateApp.getEnforce() == 1) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(v -> {
                mUpdateDialog.dismiss();
                if (mUpgradeUtilCallback != null) {
                    mUpgradeUtilCallback.onCheckUpdateResult(false);
                }
            });
        }
        ok.setOnClickListener(v -> {
            // Each tap starts a new download into the same temp file for this version.
            runDown(updateApp);
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.sdk_common_dialog);
        builder.setTitle(null);
        builder.setView(view);
        builder.setCancelable(false);
        // The window only exists after show(), so the size is set here: 300 by 400 dp.
        mUpdateDialog = builder.show();

        WindowManager.LayoutParams layoutParams = mUpdateDialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtil.dip2px(300);
        layoutParams.height = ScreenUtil.dip2px(400);
        mUpdateDialog.getWindow().setAttributes(layoutParams);
        mUpdateDialog.setCancelable(false);//按返回键不消失
    }

    protected void runDown(final VersionModel updateApp) {
        // The temp file is keyed by the version string, so repeated attempts for one version reuse
        // the same path.
        final File file = DownloadManager.getDownloadTempFile(updateApp.getVersion());
        // Work runs on DOWNLOAD_EXECUTOR and callbacks arrive on an IO thread, so every view
        // change below goes through runOnUiThread.
        DownloadManager.download(updateApp.getUrl(), file.getAbsolutePath())
                .subscribeOn(Schedulers.from(DOWNLOAD_EXECUTOR))
                .observeOn(Schedulers.io())
                .subscribe(new Observer<ProcessModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e("onNext", "onSubscribe");
                        // Swaps the buttons for the progress area as soon as the download starts.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mUpdateContent.setVisibility(View.VISIBLE);
                                mBtnContent.setVisibility(View.GONE);
                            }
                        });

                    }

                    @Override
                    public void onNext(final ProcessModel processModel) {
                        Log.e("onNext", "onNext");
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mProgressBar.setProgress(processModel.process);
                                // Treats process as a percentage of total bytes; for example total
                                // 10485760 and process 50 gives "5.0M/10.0M".
                                mProgressTv.setText(String.format("%.1fM/%.1fM", processModel.total * processModel.process / (1024 * 1024 * 100.0), processModel.total / (1024 * 1024.0)));
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onNext", "onError");
                        ToastUtils.showToast(mActivity, "下载失败,请重试。");
                        // Drops the partial file, then shows the buttons again so the user can
                        // retry.
                        file.delete();
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mUpdateContent.setVisibility(View.GONE);
                                mBtnContent.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the UI thread because installApk may show a dialog or
                                // start an activity.
                                installApk(mActivity, file);
                            }
                        });
                    }
                });
    }

    /**
     * A null file only logs and returns. Otherwise the file is remembered in mApkFile before any
     * check, so a later 5602 result can retry with it.
     */
    public void installApk(Activity activity, File file) {
        if (file == null) {
            LogUtils.e(TAG, "安装包路径为空，安装apk失败");
            return;
        } else {
            this.mApkFile = file;
        }
        //Android 8.0开始需要动态权限
        String packname = BaseSdkManager.getApp().getPackageName() + ".FileProvider";
        LogUtils.e(TAG, "包名：" + packname);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 8.0 the app must be allowed to install packages; without that, the user
            // is first sent to the permission dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
                // 需要权限
                showUpdateDialog(activity);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(activity, packname, file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                // Request code 5601 lets onActivityResult restore the buttons when the installer
                // does not return RESULT_OK.
                activity.startActivityForResult(intent, 5601);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            activity.startActivityForResult(intent, 5601);
        }
    }

    /**
     * 弹出更新应用对话框
     */
    public void showUpdateDialog(Activity activity) {
        // 定义对话框
        final CustomerDialog.Builder builder = new CustomerDialog.Builder(activity);
        // The positive button opens the system screen for this package's unknown-sources setting.
        // The result comes back under 5602, and onActivityResult then retries the install.
        builder.setTitle("提示")
                .setMessage("更新app，需要您打开未知来源安装权限")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri contentUri = Uri.parse("package:" + BaseSdkManager.getApp().getPackageName());
                    intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    intent.setData(contentUri);
                    activity.startActivityForResult(intent, 5602);
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling only closes this dialog; the upgrade dialog's views stay as
                        // they are.
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /** Compares dotted versions part by part as numbers ("1.10.0" is newer than "1.9.0"). */
    static int compareVersion(String a, String b) {
        // A null version counts as no parts, so every missing part is 0. For example "1.10.0"
        // against "1.9" gives 1 from the second part (10 > 9), and "2.0" against "2" gives 0.
        String[] x = a == null ? new String[0] : a.trim().split("\\."), y = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? parsePart(x[i]) : 0, q = i < y.length ? parsePart(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private static long parsePart(String part) {
        // Keeps only the leading digits: "3-beta" becomes 3, and "beta" or an empty part becomes
        // 0. A run of digits too long for a long makes parseLong throw NumberFormatException.
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * Receives the outcome of a check that found no new version, and a false result when the user
     * cancels the upgrade dialog.
     */
    public void setUpgradeUtilCallback(UpgradeUtilCallback upgradeUtilCallback) {
        this.mUpgradeUtilCallback = upgradeUtilCallback;
    }

    public interface CheckPermissionCallback {
        /**
         * Called only when the server version is newer than the installed one.
         */
        void startCheck(VersionModel versionModel, UpdateAppManager updateAppManager);
    }

    public interface UpgradeUtilCallback {
        void onCheckUpdateResult(boolean success);
    }
}
