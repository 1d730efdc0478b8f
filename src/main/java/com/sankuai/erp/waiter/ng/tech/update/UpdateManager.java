/*
 * Drives the app's two upgrade paths. checkUpdate fills static UpdateInfo fields and starts the
 * platform UpdateChecker, with UpdateListeners turning its callbacks into bus events.
 * checkRecommendVersion is throttled by a timestamp kept in AppPreferences; it fetches a
 * recommended build on an IO thread, and RecommendSuccessAction and RecommendErrorAction route the
 * result back on the main thread to handleRecommendResponse or handleRecommendError. A newer build
 * opens a confirm dialog whose confirm button leads through startDownload to the same
 * non-cancellable download dialog used for forced updates. UpdateDialogs.suppressed keeps either
 * dialog from opening while it is true.
 */
package com.sankuai.erp.waiter.ng.tech.update;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.time.ServerTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppPreferences;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.upgrade.UpdateChecker;
import com.sankuai.erp.platform.component.upgrade.UpdateDialog;
import com.sankuai.erp.platform.component.upgrade.UpdateDialogs;
import com.sankuai.erp.platform.component.upgrade.UpdateInfo;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.scanbind.ScanBindManager;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.tech.util.LogHelper;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.utils.ActivityTracker;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.login.to.AppRecommendUrl;

/**
 * APK升级管理器
 * 提供外部服务,异步检查更新
 */
public final class UpdateManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "UpdateManager";
    /**
     * Preference key under which saveRecommendTime stores the time of the last recommend prompt
     * and isRecommendDue reads it back.
     */
    private static final String RECOMMEND_TIME_KEY_NAME = "RECOMMEND_TIME_KEY";

    /**
     * All members are static; the constructor only offers PatchProxy a redirect.
     */
    public UpdateManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfbb85e7abe2ca093a90b420d170d6df", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfbb85e7abe2ca093a90b420d170d6df", new Class[0], Void.TYPE);
        }
    }

    /**
     * 显示强制更新下载弹框
     *
     * @param fragmentActivity 当前页面
     * @param downloadUrl      下载 url
     */
    public static void showForceUpdateDialog(FragmentActivity fragmentActivity, String downloadUrl) {
        // Each method first asks PatchProxy whether to redirect; when it does, accessDispatch runs
        // instead and the body is skipped.
        if (PatchProxy.isSupport(new Object[]{fragmentActivity, downloadUrl}, null, changeQuickRedirect, true, "d14297da68687234c0bf7ec33e4dffb4", 4611686018427387904L, new Class[]{FragmentActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentActivity, downloadUrl}, null, changeQuickRedirect, true, "d14297da68687234c0bf7ec33e4dffb4", new Class[]{FragmentActivity.class, String.class}, Void.TYPE);
            return;
        }
        LoganLogger.debug(TAG, "打开强制升级下载弹窗,不可取消，不可返回");
        // Passes isForce as true, which sets UpdateInfo.updateFlags to 1 before the dialog opens.
        showUpdateDialog(fragmentActivity, downloadUrl, true);
    }

    /**
     * 显示升级弹框
     *
     * @param fragmentActivity 当前页面
     * @param downloadUrl      下载 url
     * @param isForce          是否显示显示强制升级下载弹窗
     */
    private static void showUpdateDialog(FragmentActivity fragmentActivity, String downloadUrl, boolean isForce) {
        if (PatchProxy.isSupport(new Object[]{fragmentActivity, downloadUrl, new Byte(isForce ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "2c56d9b6d0c127eb37551510206021f5", 4611686018427387904L, new Class[]{FragmentActivity.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentActivity, downloadUrl, new Byte(isForce ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "2c56d9b6d0c127eb37551510206021f5", new Class[]{FragmentActivity.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // While UpdateDialogs.suppressed is true, this returns without touching
        // UpdateInfo.updateFlags or opening a dialog.
        if (!UpdateDialogs.suppressed) {
            // The mode is stored in the static UpdateInfo.updateFlags before the dialog is built:
            // 1 when isForce is true, 0 otherwise.
            UpdateInfo.updateFlags = isForce ? 1 : 0;
            UpdateDialog dialog = UpdateDialog.newInstance().setUrl(downloadUrl);
            // Back presses and outside touches cannot dismiss the dialog, for forced and unforced
            // calls alike.
            dialog.setCancelable(false);
            dialog.show(fragmentActivity.getSupportFragmentManager(), "updateDialog");
        }
    }

    /**
     * 检查是否需要升级
     *
     * @param fm       当前调用的FragmentManager
     * @param isForced 是否强制检测,并升级
     */
    public static void checkUpdate(@Nullable FragmentManager fm, boolean isForced) {
        if (PatchProxy.isSupport(new Object[]{fm, new Byte(isForced ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d9da57a37c06afb7b76f95d9216a34f9", 4611686018427387904L, new Class[]{FragmentManager.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, new Byte(isForced ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d9da57a37c06afb7b76f95d9216a34f9", new Class[]{FragmentManager.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // A null FragmentManager makes the call a silent no-op; otherwise a new pair of listeners
        // is created for each check.
        if (fm != null) {
            startUpdateCheck(isForced, fm, new UpdateListeners.CheckerListener(), new UpdateListeners.DialogListener());
        }
    }

    /**
     * 配置升级参数 开始执行升级检测
     *
     * @param fm       FragmentManager
     * @param listener 检测监听启动结果事件
     * @param notify   下载弹框事件
     */
    private static void startUpdateCheck(boolean isForced, FragmentManager fm, UpdateChecker.CheckListener listener, UpdateDialog.DialogListener notify) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isForced ? (byte) 1 : (byte) 0), fm, listener, notify}, null, changeQuickRedirect, true, "35a90a2f5a48d030e7a29add9183568e", 4611686018427387904L, new Class[]{Boolean.TYPE, FragmentManager.class, UpdateChecker.CheckListener.class, UpdateDialog.DialogListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isForced ? (byte) 1 : (byte) 0), fm, listener, notify}, null, changeQuickRedirect, true, "35a90a2f5a48d030e7a29add9183568e", new Class[]{Boolean.TYPE, FragmentManager.class, UpdateChecker.CheckListener.class, UpdateDialog.DialogListener.class}, Void.TYPE);
            return;
        }
        // These static UpdateInfo fields are written before UpdateChecker.checkUpdate runs, so the
        // checker starts with this app's channel, name and release notes, plus the current shop id
        // in localVersionCode. Calling UpdateChecker directly would skip these assignments.
        UpdateInfo.channel = "waiter.apk";
        UpdateInfo.localVersionName = "rms_waiter_pad";
        UpdateInfo.releaseNotes = BaseApplication.getInstance().getString(R.string.nc_waiter_name);
        UpdateInfo.localVersionCode = ScanBindManager.getInstance().getShopId();
        LoganLogger.debug(TAG, "update user id:" + UpdateInfo.localVersionCode);
        UpdateChecker.checkUpdate(isForced, fm, listener, notify);
    }

    //====================推荐版本升级逻辑=======================@{

    /**
     * 检查推荐版本号
     */
    public static void checkRecommendVersion() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "412c2c5a277980ea8030676ce5e318cc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "412c2c5a277980ea8030676ce5e318cc", new Class[0], Void.TYPE);
            return;
        }
        // Returns early unless at least seven days have passed since the last prompt, so no
        // network request is made while the check is throttled.
        if (!isRecommendDue()) {
            AppLog.debug(TAG, "7天内提醒过，暂不提醒");
            return;
        }
        // The request runs on an IO scheduler, and its result is delivered on the Android main
        // thread, where the success path may open a dialog. The two shared handler instances carry
        // no state, so one pair serves every call.
        WaiterNetworkManager.getRoutedService(LsNgApiService.class)
                .getAppRecommendUrl()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(RecommendSuccessAction.SUCCESS_HANDLER, RecommendErrorAction.ERROR_HANDLER);
    }

    /**
     * 拉取推荐版本信息成功
     */
    public static final void handleRecommendResponse(RestThriftResponse<AppRecommendUrl> result) {
        if (PatchProxy.isSupport(new Object[]{result}, null, changeQuickRedirect, true, "e94bb240e7d49013a515e517c63534c2", 4611686018427387904L, new Class[]{RestThriftResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, null, changeQuickRedirect, true, "e94bb240e7d49013a515e517c63534c2", new Class[]{RestThriftResponse.class}, Void.TYPE);
            return;
        }
        // Prompting needs a non-null response, non-null data and a non-empty url; any gap logs
        // that no upgrade is needed.
        if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().url)) {
            LogHelper.warn(TAG, "拉取到推荐版本为：\n{}", result);
            // Compares integer version codes. With a local code of 120 and a recommended 121, the
            // dialog opens. An equal or lower recommended code returns with nothing logged after
            // the fetched-result line.
            if (AppHelper.getVersionCode() < result.getData().versionCode) {
                // The dialog is requested before the upgrade line is logged, and
                // showRecommendDialog may still return without showing anything.
                showRecommendDialog(result.getData().url);
                LogHelper.warn(TAG, "需要提醒升级{} -> {}", AppHelper.getVersionCode(), result.getData().versionCode);
            }
        } else {
            LoganLogger.info(TAG, "不需要提醒升级");
        }
    }

    /**
     * 拉取推荐版本失败
     */
    public static final void handleRecommendError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "be0883a577b990b2d0e860321019f6bd", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "be0883a577b990b2d0e860321019f6bd", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // Errors are only logged: the stored prompt time is not touched, so the next
        // checkRecommendVersion call will try again.
        LoganLogger.error(TAG, "拉取推荐版本失败", throwable);
    }

    /**
     * 推荐版本本地存储,7天内只提醒一次
     */
    private static boolean isRecommendDue() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f324a4c4a96bb6c71404b5bab5ac8dcd", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f324a4c4a96bb6c71404b5bab5ac8dcd", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Defaults to -1 when no prompt has been recorded, so for any current epoch time the
        // difference exceeds the threshold and the first check is due.
        long lastTime = AppPreferences.getPreferences().getLong(RECOMMEND_TIME_KEY_NAME, -1);
        // The threshold is 7 × 24 × 3600 × 1000 = 604,800,000 ms, which fits in an int. A prompt
        // saved at time T makes checks due again from T + 604,800,000. A clock earlier than the
        // saved time gives a negative difference and keeps the check not due.
        return ServerTimeUtils.currentTimeMillis() - lastTime >= 7 * 24 * 3600 * 1000; // 7天
    }

    private static void saveRecommendTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "890a79773b7e2392c72098c914ddd026", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "890a79773b7e2392c72098c914ddd026", new Class[0], Void.TYPE);
            return;
        }
        // Uses apply, so the write is queued asynchronously rather than committed before
        // returning.
        AppPreferences.getPreferences().edit().putLong(RECOMMEND_TIME_KEY_NAME, ServerTimeUtils.currentTimeMillis()).apply();
    }

    private static void showRecommendDialog(final String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "472ea033d06296f86428e6f4dcbf9bd8", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "472ea033d06296f86428e6f4dcbf9bd8", new Class[]{String.class}, Void.TYPE);
            return;
        }
        LoganLogger.debug(TAG, "弹出推荐版本升级的提示");
        // Skips the prompt while UpdateDialogs.suppressed is true; because saveRecommendTime is
        // not reached, the next check remains due.
        if (UpdateDialogs.suppressed) {
            LoganLogger.debug(TAG, "当前正在下载，不弹联动提示");
            return;
        }
        // Needs a current Activity to host the dialog; with none, it returns without saving the
        // time, so the prompt is retried on the next check.
        final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setProgress(1);
        dialog.setMessageResId(R.string.nw_dialog_upgrade_recommend_content);
        dialog.setCancelTextResId(R.string.nw_dialog_upgrade_recommend_cancel);
        dialog.setConfirmTextResId(R.string.nw_dialog_upgrade_recommend_confirm);
        // Confirm hands the captured url to startDownload; no cancel listener is registered in
        // this method.
        dialog.setConfirmListener(new ThrottledClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDebouncedClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7820791278fbc5ad5b4a41a1cc55de23", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7820791278fbc5ad5b4a41a1cc55de23", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                startDownload(url);
            }
        });
        dialog.show();
        // The timestamp is saved once the dialog has been shown, whether or not the user confirms,
        // which starts the next seven-day quiet period.
        saveRecommendTime();
    }

    /**
     * Public entry that turns a URL into the forced download dialog. It resolves the host Activity
     * from ActivityTracker at call time, not from the dialog that triggered the call.
     */
    public static void startDownload(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "5538ce1cc4d602e93101bf4504c7fa0d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "5538ce1cc4d602e93101bf4504c7fa0d", new Class[]{String.class}, Void.TYPE);
            return;
        }
        LogHelper.warn(TAG, "开始下载，URL为：{}", url);
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        FragmentActivity fragmentActivity = null;
        // An Activity not derived from FragmentActivity leaves fragmentActivity null and ends in
        // the error log without a dialog, because showUpdateDialog needs
        // getSupportFragmentManager.
        if (FragmentActivity.class.isInstance(activity)) {
            fragmentActivity = (FragmentActivity) activity;
        }
        if (fragmentActivity == null) {
            LoganLogger.error(TAG, "获取到当前Activity为空,无法下载");
            return;
        }
        // Even a recommended upgrade downloads through the forced path, so the download dialog
        // carries updateFlags 1.
        showForceUpdateDialog(fragmentActivity, url);
    }

//====================推荐版本升级逻辑=======================@}
}
