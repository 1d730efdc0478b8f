/*
 * Shows a linkage-upgrade prompt when an upgrade event arrives. When the user confirms, it asks
 * UpgradeManager for a POS package URL and hands the result to the shared UpdateDialog as a forced
 * download that cannot be dismissed. handle() builds the prompt from the event's title, subtitle
 * and download URL. The prompt's upgrade callback first disposes earlier requests and then calls
 * requestPosDownloadUrl(). Subscriptions made by that request go into the disposables field, so
 * dispose() can end them.
 */
package com.sankuai.ng.business.common.linkageupgrade.waiter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.sankuai.ng.business.common.linkageupgrade.UpgradeEventHandler;
import com.sankuai.ng.business.common.linkageupgrade.UpgradeManager;
import com.sankuai.ng.business.common.linkageupgrade.bean.AppCheckMsg;
import com.sankuai.ng.business.common.linkageupgrade.event.LinkageUpgradeEvent;
import com.sankuai.ng.business.common.update.UpdateDialog;
import com.sankuai.ng.business.common.update.UpdateRequest;
import com.sankuai.ng.common.download.IDownloadListener;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.sjst.rms.ls.login.to.AppRecommendUrl;

import java.io.File;

public class WaiterVersionWarningEventHandler implements UpgradeEventHandler<LinkageUpgradeEvent> {
    private static final String LOG_TAG = "WaiterVersionWarningEventHandle";

    /**
     * Holds the last prompt created. A second event for the same activity is dropped while this
     * prompt is still showing, so dialogs do not stack.
     */
    private WaiterVersionWarningDialog dialog;

    /**
     * Gathers every subscription made by requestPosDownloadUrl() through onSubscribe, so dispose()
     * can end them together.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void handle(LinkageUpgradeEvent event) {
        Logger2.info(LOG_TAG, "弹出联动升级的提示");
        Activity activity = ActivityUtils.getCurrentActivity();
        if (activity == null) {
            Logger2.warn(LOG_TAG, "当前context为空");
            return;
        }

        // A prompt showing on a different activity does not block a new one. Only the warning is
        // logged, and a new dialog is built for the current activity, replacing the reference to
        // the old one.
        if (dialog != null && dialog.isShowing()) {
            FragmentActivity ownerActivity = dialog.getActivity();
            if (ownerActivity == activity) {
                Logger2.warn(LOG_TAG, "重复的联动升级弹窗，跳过提醒");
                return;
            } else {
                Logger2.warn(LOG_TAG, "弹窗依附的Activity和当前Activity不一致，ownerActivity: " + ownerActivity + " currentActivity: " + activity);
            }
        }

        // All three texts must be non-empty because the prompt is built from exactly these values.
        // If any is missing, no dialog is created at all.
        if (event.data == null || TextUtils.isEmpty(event.data.getTitle()) || TextUtils.isEmpty(event.data.getSubTitle()) || TextUtils.isEmpty(event.data.getDownloadUrl())) {
            Logger2.warn(LOG_TAG, "参数数据为空，跳过提醒");
            return;
        }

        dialog = new WaiterVersionWarningDialog();
        dialog.setAppCheckMsg(new AppCheckMsg(event.data.getTitle(), event.data.getSubTitle(), event.data.getDownloadUrl()));
        dialog.setOnUpgradeListener(new WaiterVersionWarningDialog.OnUpgradeListener() {
            @Override
            public void onUpgrade() {
                Logger2.important(LOG_TAG, "当前POS版本低,开始下载");
                // Ending earlier subscriptions first means repeated taps do not leave several URL
                // requests running at once.
                dispose();
                requestPosDownloadUrl();
            }
        });
        // The dialog needs a support FragmentManager. On any other activity type it is created and
        // stored in the field but never shown.
        if (activity instanceof FragmentActivity) {
            dialog.showDialog(((FragmentActivity) activity).getSupportFragmentManager());
        }
    }

    private void requestPosDownloadUrl() {
        ApiObserver<AppRecommendUrl> apiObserver = new ApiObserver<AppRecommendUrl>() {
            @Override
            public void onNext(AppRecommendUrl newWorkOnNext) {
                // An empty result is handled like a failure and shows the same incompatibility
                // text that showError uses as its fallback.
                if (CollectionUtils3.isEmpty(newWorkOnNext)) {
                    showError(ApiException.builder().errorMsg("主副收银版本不兼容，获取下载地址失败"));
                } else {
                    Logger2.important(LOG_TAG, "立即升级  " + newWorkOnNext.toString());
                    // The APK path comes from the returned versionName. For example, "5.10" gives
                    // apkDir/<apkNamePrefix>-5.10.apk.
                    UpdateRequest.UpdateInfo updateInfo = new UpdateRequest.UpdateInfo(newWorkOnNext.getUrl(), newWorkOnNext.getMd5(), buildApkPath(newWorkOnNext.versionName), newWorkOnNext.getVersionCode(), false);
                    UpdateRequest request = UpdateRequest.create(updateInfo);
                    IDownloadListener listener = ServiceLocator.getService(IDownloadListener.class);
                    // The update UI appears only when the IDownloadListener registered with
                    // ServiceLocator is an UpdateDialog and the current activity is a
                    // FragmentActivity. Otherwise nothing is shown and the built request is dropped.
                    Activity currentActivity = ActivityUtils.getCurrentActivity();
                    if (listener instanceof UpdateDialog && currentActivity instanceof FragmentActivity) {
                        UpdateDialog dialog = (UpdateDialog) listener;
                        dialog.setCancelable(false);
                        // The update is forced and the dialog cannot be cancelled. It is shown on
                        // whichever activity is current when the response arrives, not necessarily
                        // the one the prompt was on.
                        dialog.setUpdateUrl(updateInfo.url)
                                .setForceUpdate(true)
                                .setRequest(request)
                                .show(((FragmentActivity) currentActivity).getSupportFragmentManager(),
                                        "update");
                    }

                }
            }

            @Override
            public void onApiError(ApiException apiException) {
                Logger2.error(LOG_TAG, "getPosDownloadUrl： error: ", apiException);
                showError(apiException);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                // Registering here means a later dispose(), or a new upgrade tap, ends this
                // request.
                disposables.add(disposable);
            }
        };
        UpgradeManager.getInstance()
                .getPosDownloadUrl()
                .subscribe(apiObserver);
    }

    /**
     * Joins AppInfo.apkDir with "<apkNamePrefix>-<versionName>.apk". Because the name is built by
     * string concatenation, a null versionName appears as the text "null".
     */
    private String buildApkPath(String versionName) {
        File file = new File(AppInfo.apkDir, AppInfo.apkNamePrefix + "-" + versionName + ".apk");
        return file.getPath();
    }

    /**
     * Shows the exception's message, passing the incompatibility text to getErrorMsg as the
     * fallback.
     */
    private void showError(ApiException apiException) {
        ToastUtils.show(apiException.getErrorMsg("主副收银版本不兼容，获取下载地址失败"));
    }

    @Override
    public void dispose() {
        // Acts only when the container exists and is not already disposed, so calling dispose()
        // more than once is harmless.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }
}
