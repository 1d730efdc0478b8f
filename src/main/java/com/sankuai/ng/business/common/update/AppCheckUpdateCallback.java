/*
 * Handles each stage of an update check by posting the dialog work to the main thread and showing
 * it on the current top activity. For manual checks, onStart shows a loading dialog. onUpdate,
 * onNone or onError then dismisses it and shows the update prompt, a latest-version notice or a
 * retry prompt. Confirming the prompt builds a DownloadRequest and hands it to an UpdateDialog.
 * That dialog's listener exits the process when an update is skipped and, on the P2 model,
 * installs the package by broadcast. Two static dialog fields are shared by all instances, so a
 * later check can close dialogs left open by an earlier one.
 */
package com.sankuai.ng.business.common.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.sankuai.ng.business.common.update.monitor.UpdateMonitor;
import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.common.download.IDownloadListener;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.dialog.LoadingDialog;
import com.sankuai.ng.common.widget.mobile.dialog.LoadingDialogHelper;
import com.sankuai.ng.commonutils.StringUtils2;

import java.io.File;

/**
 * 检查更新回调
 */
@Keep
@ServiceInterface(interfaceClass = ICheckUpdateCallback.class, key = "CHECK_UPDATE_CALLBACK")
public final class AppCheckUpdateCallback implements ICheckUpdateCallback {
    /**
     * Static so that any instance's onUpdate can dismiss an UpdateDialog still added by an earlier
     * check.
     */
    private static UpdateDialog sCheckUpdateDialog;
    /**
     * The latest-version or error dialog currently showing. Its buttons set this back to null, and
     * the next onUpdate, onNone or onError dismisses it.
     */
    private static CommonDialog sPreviousShowingMessageDialog;

    /**
     * Bound to the main looper because Android views may only be touched on the main thread,
     * whatever thread the callbacks arrive on.
     */
    private Handler mHandler;
    /**
     * When false, onStart shows no loading dialog and onNone and onError stay silent, but onUpdate
     * still shows its prompt.
     */
    private boolean mIsManual;
    private String mDownloadDir;
    private String mAppName;
    /**
     * Null for automatic checks, or when there was no top activity during onStart.
     */
    private LoadingDialog mLoadingDialog;
    private IDownloadListener mDownloadListener;
    private long checkUpdateStartTime;

    public AppCheckUpdateCallback(boolean isManual, String downloadDir, String appName) {
        mIsManual = isManual;
        mDownloadDir = downloadDir;
        mAppName = appName;
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onStart() {
        // Recorded for every check, manual or not, so onUpdate can report the full check cost.
        checkUpdateStartTime = System.currentTimeMillis();
        if (mIsManual) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    Activity activity = ActivityUtils.getTopActivity();

                    if (activity != null) {
                        mLoadingDialog = new LoadingDialog(activity);
                        mLoadingDialog.setMessage("正在检查更新...");
                        mLoadingDialog.show();
                    }
                }
            });
        }
    }

    @Override
    public void onUpdate(UpdateResult updateResult, boolean isForce) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = ActivityUtils.getTopActivity();

                // If there is no usable activity, the result is dropped, including the cost
                // report.
                if (activity != null && !activity.isFinishing()) {

                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }

                    if (sPreviousShowingMessageDialog != null && sPreviousShowingMessageDialog.isShowing()) {
                        sPreviousShowingMessageDialog.dismiss();
                    }
                    if (sCheckUpdateDialog != null && sCheckUpdateDialog.isAdded()) {
                        sCheckUpdateDialog.dismiss();
                    }

                    // Only the first item is shown, so items must hold at least one entry; get(0)
                    // on an empty list throws.
                    showDialog(updateResult.items.get(0));
                    // Cost in milliseconds since onStart; for example, a start at 1000 and a
                    // finish at 3500 gives 2500.
                    UpdateMonitor.reportCheckCost(System.currentTimeMillis() - checkUpdateStartTime, updateResult, AppInfo.appVersion);
                }
            }
        });

    }

    /**
     * Runs inside the posted runnable and looks up the top activity again. The title joins
     * mAppName, versionName and the suffix, so App plus 5.2 gives App5.2更新.
     */
    private void showDialog(UpdateResult.UpdateItem updateItem) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(mAppName + updateItem.versionName + "更新");
            builder.setMessage(updateItem.changeLog);
            builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
                @Override
                @SuppressLint("InflateParams")
                public void onClick(DialogInterface dialog, int which) {
                    // Read at click time so the UpdateDialog attaches to whichever activity is on
                    // top at that moment.
                    Activity currentActivity = ActivityUtils.getTopActivity();
                    // A failed dismiss is ignored so that the download setup still runs.
                    try {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                    UpdateMonitor.report(0, false);
                    // For example, app App and version 5.2 give <mDownloadDir>/App-5.2.apk.
                    File downloadPathFile = new File(mDownloadDir, mAppName + "-" + updateItem.versionName + ".apk");

                    // The request carries the item's url, md5, target path, versionCode and
                    // forceUpdate flag.
                    DownloadRequest request = DownloadRequest.create(new DownloadRequest.Config(updateItem.appUrl, updateItem.md5, downloadPathFile.getPath(), updateItem.versionCode, false, false, updateItem.forceUpdate));

                    //检查更新弹窗
                    sCheckUpdateDialog = new UpdateDialog();

                    // UpdateDialog needs the support FragmentManager. Without a FragmentActivity
                    // on top, only a debug line is logged, and since the prompt is already closed,
                    // nothing remains on screen.
                    if (currentActivity instanceof FragmentActivity) {
                        sCheckUpdateDialog.setUpdateUrl(updateItem.appUrl)
                                .setForceUpdate(updateItem.forceUpdate)
                                .setRequest(request)
                                .setDownloadDialogClickListener(new UpdateDialogListener())
                                .show(((FragmentActivity) currentActivity).getSupportFragmentManager(), "update");
                    } else {
                        Logger2.debug("AppCheckUpdateCallback", "activity是空/activity不是FragmentActviity");
                    }

                }
            });
            // The back key and outside taps can't close the prompt, so the user must press a
            // button; forced updates offer only the update button.
            builder.setCancelable(false);
            if (!updateItem.forceUpdate) {
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        UpdateMonitor.report(13, false);
                    }
                });
            }
            builder.show();
        }
    }

    @Override
    public void onNone() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = ActivityUtils.getTopActivity();

                // Automatic checks show nothing when no update exists; only manual checks get the
                // notice.
                if (!mIsManual || activity == null || activity.isFinishing()) {
                    return;
                }

                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                if (sPreviousShowingMessageDialog != null && sPreviousShowingMessageDialog.isShowing()) {
                    sPreviousShowingMessageDialog.dismiss();
                }

                sPreviousShowingMessageDialog = new CommonDialog(activity);
                sPreviousShowingMessageDialog.setButtonMode(2);
                sPreviousShowingMessageDialog.setCancelable(false);
                sPreviousShowingMessageDialog.setCanceledOnTouchOutside(false);
                sPreviousShowingMessageDialog.setMessage("您当前软件为最新版本，无需更新");
                sPreviousShowingMessageDialog.setConfirmText("知道了");
                sPreviousShowingMessageDialog.setConfirmListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // Clearing the static reference means the next check does not try to
                        // dismiss a dialog the user has already closed.
                        sPreviousShowingMessageDialog = null;
                    }
                } );
                sPreviousShowingMessageDialog.show();
            }
        });
    }

    @Override
    public void onError(final Exception ex) {
        // Logged before the thread hop, so failures of automatic checks are recorded even though
        // they show no dialog.
        Logger2.error("onError ", ex);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = ActivityUtils.getTopActivity();

                if (!mIsManual || activity == null || activity.isFinishing()) {
                    return;
                }

                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                if (sPreviousShowingMessageDialog != null && sPreviousShowingMessageDialog.isShowing()) {
                    sPreviousShowingMessageDialog.dismiss();
                }

                sPreviousShowingMessageDialog = new CommonDialog(activity);
                sPreviousShowingMessageDialog.setCancelable(false);
                sPreviousShowingMessageDialog.setCanceledOnTouchOutside(false);
                sPreviousShowingMessageDialog.setMessage("软件版本检测请求处理失败");
                sPreviousShowingMessageDialog.setCancelText("取消");
                sPreviousShowingMessageDialog.setCancelListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        sPreviousShowingMessageDialog = null;
                    }
                } );
                sPreviousShowingMessageDialog.setConfirmText("重试");
                sPreviousShowingMessageDialog.setConfirmListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        sPreviousShowingMessageDialog = null;
                        // Retry starts a fresh check through UpdateManager instead of reusing this
                        // instance.
                        UpdateManager.getInstance().checkUpdate(false);
                    }
                });

                sPreviousShowingMessageDialog.show();
                // Reported only for manual checks, because automatic ones return early above.
                UpdateMonitor.report(1, StringUtils2.getErrorMessage(ex));
            }
        });
    }

    /**
     * Synchronized so the listener is fetched only once; it is located using the first request and
     * then reused for later requests.
     */
    private synchronized void download(DownloadRequest request) {
        if (mDownloadListener == null) {
            mDownloadListener = ServiceLocator.getService(IDownloadListener.class, request);
        }
        UpdateSettings.getInstance().startDownload(request, mDownloadListener);
    }

    /**
     * Only close and install do anything; confirm and cancel are empty.
     */
    private class UpdateDialogListener implements UpdateDialog.DownloadDialogClickListener {
        @Override
        public void onConfirm() {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onClose(boolean skipUpdate) {
            // The process ends only when the update is skipped on a model other than P2;
            // System.exit is called first, then killProcess on the own pid.
            if (!StringUtils2.equals(Build.MODEL, "P2") && skipUpdate) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        System.exit(0);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
            }
        }

        @Override
        public boolean onInstall(final Context context, final String apkPath) {
            // Returns true only on the P2 model, after scheduling the silent install; every other
            // model gets false.
            boolean isInstallSucceed = false;
            // P2 机型走静默安装
            if (StringUtils2.equals(Build.MODEL, "P2")) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        installApkSilently(context, apkPath);
                    }
                });
                isInstallSucceed = true;
            }
            return isInstallSucceed;
        }

        private void installApkSilently(Context context, String apkPath) {
            final String newPath = apkPath.replace("file://", "");
            final Intent intent = new Intent("android.intent.action.SILENT_INSTALL_PACKAGE");
            intent.putExtra("apkPath", newPath);
            // FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in stopped apps get the broadcast too.
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            context.sendBroadcast(intent);
            // Nothing in this class hides this loading message.
            LoadingDialogHelper.showLoadingMessage("安装中...");
        }
    }
}
