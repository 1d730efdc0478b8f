/*
 * Routes application-wide RxBus events to static handlers that show dialogs, reload configuration,
 * resync the clock, send the user back to login, or run the upgrade and downgrade flows.
 * subscribeEvents must run once before any event is handled. It stores each subscription in the
 * shared static composite, which unsubscribeAll disposes. The upgrade flow runs TextAction, then a
 * dialog, then fetchRecommendedVersion, then handleRecommendedVersion, which downloads from the
 * returned URL. The downgrade flow either exits at once or calls fetchUpgradeNotice, which exits
 * the app when the request ends. Bus subscriptions use RxJava 2 types, while the network calls use
 * RxJava 1 schedulers.
 */
package com.sankuai.erp.waiter.ng.event;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.time.TimeSyncManager;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.platform.component.upgrade.UpgradeStatus;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.helper.SubscriptionUtils;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.entry.login.LoginNavigator;
import com.sankuai.erp.waiter.ng.event.action.DevicePointUnbindEvent;
import com.sankuai.erp.waiter.ng.event.action.ResetAction;
import com.sankuai.erp.waiter.ng.event.action.NameAction;
import com.sankuai.ng.common.network.event.PermissionDeniedEvent;
import com.sankuai.erp.waiter.ng.event.action.ClearAction;
import com.sankuai.erp.waiter.ng.event.action.TextAction;
import com.sankuai.erp.waiter.ng.scanbind.ScanBindManager;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.net.service.PosUpgradeService;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.update.UpdateManager;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.erp.waiter.ng.tech.util.LogHelper;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.LogoutUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.event.ConfigNotMatchEvent;
import com.sankuai.ng.common.network.event.TimeNotSyncEvent;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.login.to.AppRecommendUrl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import rx.schedulers.Schedulers;

public final class GlobalEventHandler {
    private static final String TAG = "GlobalApiExceptionRxBusHandler";
    /**
     * The static block creates this once per class load; it holds every bus subscription made by
     * subscribeEvents so that unsubscribeAll can release them together.
     */
    private static CompositeDisposable subscriptions;

    static {
        subscriptions = new CompositeDisposable();
    }

    /**
     * Every member is static, so an instance carries no state.
     */
    public GlobalEventHandler() {
    }

    /**
     * Subscribes one handler per event type; any handler error is only printed, so a failing
     * handler terminates its own subscription without touching the other seven. Calling this twice
     * adds a second set of subscriptions, and each event would then be handled twice.
     */
    public static void subscribeEvents() {
        Disposable messageSubscription = RxBus.getDefault().toObservable(NameAction.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GlobalEventHandler::handleMessageEvent, Throwable::printStackTrace);

        Disposable configSubscription = RxBus.getDefault().toObservable(ConfigNotMatchEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GlobalEventHandler::handleConfigNotMatch, Throwable::printStackTrace);

        Disposable unbindSubscription = RxBus.getDefault().toObservable(DevicePointUnbindEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GlobalEventHandler::handleDeviceUnbind, Throwable::printStackTrace);

        Disposable permissionSubscription = RxBus.getDefault().toObservable(PermissionDeniedEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GlobalEventHandler::handlePermissionDenied, Throwable::printStackTrace);

        Disposable textSubscription = RxBus.getDefault().toObservable(TextAction.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GlobalEventHandler::handleUpgradeEvent, Throwable::printStackTrace);

        Disposable resetSubscription = RxBus.getDefault().toObservable(ResetAction.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GlobalEventHandler::handleDowngradeEvent, Throwable::printStackTrace);

        Disposable clearSubscription = RxBus.getDefault().toObservable(ClearAction.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GlobalEventHandler::handlePosDiskFull, Throwable::printStackTrace);

        // Unlike the seven chains above, this one uses subscribeOn rather than observeOn; its
        // handler shows no dialog and only logs and asks TimeSyncManager to sync.
        Disposable timeSubscription = RxBus.getDefault().toObservable(TimeNotSyncEvent.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(GlobalEventHandler::handleTimeNotSync, Throwable::printStackTrace);

        // All eight disposables go into the one composite; a subscription left out here would
        // outlive unsubscribeAll.
        subscriptions.add(messageSubscription);
        subscriptions.add(configSubscription);
        subscriptions.add(unbindSubscription);
        subscriptions.add(permissionSubscription);
        subscriptions.add(textSubscription);
        subscriptions.add(resetSubscription);
        subscriptions.add(clearSubscription);
        subscriptions.add(timeSubscription);
    }

    public static void unsubscribeAll() {
        // Disposal goes through the helper rather than calling dispose directly on the shared
        // composite.
        SubscriptionUtils.disposeQuietly(subscriptions);
    }

    /**
     * 处理消息事件.
     *
     * @param messageEvent the messageEvent
     * @throws Exception the exception
     */
    public static void handleMessageEvent(NameAction messageEvent) throws Exception {
        // The action's name field carries the full dialog text, for example the forced-logout
        // message posted by onLoginOnOtherDevice.
        showDeviceMessage(messageEvent.name);
    }

    /**
     * 处理配置不匹配, 重新加载配置
     *
     * @param event the event
     * @throws Exception the exception
     */
    public static void handleConfigNotMatch(ConfigNotMatchEvent event) throws Exception {
        // Any ConfigNotMatchEvent just triggers a refresh request; repeated events each trigger
        // another request.
        ConfigCenter2.getInstance().requestUpdate();
    }

    /**
     * Shows the message only on devices bound by scanning; confirming the dialog starts the unbind
     * check, which ends on the login page.
     */
    private static void showDeviceMessage(String msg) {
        if (!ScanBindManager.getInstance().hasShopInfo()) {
            //非扫码绑定的pad设备，忽略
            return;
        }

        ConfirmDialogUtils.showDialog(
                80,
                msg,
                view -> checkScanBindStatus()
        );
    }

    /**
     * 当前帐号在其他设备登录，强制登出
     */
    public static void onLoginOnOtherDevice() {
        // Posting the NameAction routes the text through handleMessageEvent, which is observed on
        // the main thread, so the dialog appears asynchronously. The logout call below runs right
        // away without waiting for that dialog.
        String msg = "您的帐号已在其他设备登录，当前设备将强制退出";
        NameAction messageEvent = new NameAction(msg);
        RxBus.getDefault().post(messageEvent);
        LogoutUtils.logout(ContextUtils.getContext((Object) null), "", null, "");
    }

    /**
     * 处理设备被解绑.
     *
     * @param event the event
     */
    public static void handleDeviceUnbind(DevicePointUnbindEvent event) {
        showUnbindDialog(event);
    }

    private static void showUnbindDialog(DevicePointUnbindEvent event) {
        ConfirmDialogUtils.showDialog(
                100,
                event.message,
                "",
                getUnbindClickListener(event)
        );
    }

    @Nullable
    private static View.OnClickListener getUnbindClickListener(DevicePointUnbindEvent event) {
        // With no listener, the dialog only shows the message and tapping it starts neither unbind
        // nor navigation.
        if (!event.clickable) {
            return null;
        }

        // 点击后退出登录（必要时解绑），结束后回到登录页
        if (event.type == DevicePointUnbindEvent.Type.PUSH_LOG_OUT_AND_UNBIND) {
            // refreshBinding(true) is used only for the logout-and-unbind push type, and every
            // other type sends unbindRequest; doAfterTerminate opens the login page whether the
            // request succeeds or fails.
            return view -> ScanBindManager.getInstance().refreshBinding(true)
                    .doAfterTerminate(GlobalEventHandler::navigateToLoginOnExit)
                    .subscribe(SubscriberFactory.createEmpty());
        } else {
            return view -> ScanBindManager.getInstance().unbindRequest()
                    .doAfterTerminate(GlobalEventHandler::navigateToLoginOnExit)
                    .subscribe(SubscriberFactory.createEmpty());
        }
    }

    private static void checkScanBindStatus() {
        // Rechecked at click time because the device may have lost its shop info since the dialog
        // was shown; in that case nothing is sent and no navigation happens.
        if (!ScanBindManager.getInstance().hasShopInfo()) {
            //非扫码绑定的pad设备，忽略
            return;
        }

        ScanBindManager.getInstance().unbindRequest().subscribe(SubscriberFactory.create(GlobalEventHandler::handleLogoutResult));
    }

    /**
     * 退出登录结果回调.
     *
     * @param logoutResult the data
     */
    public static void handleLogoutResult(Boolean logoutResult) {
        // The Boolean is ignored: any delivered result, true or false, leads to the login page.
        navigateToLoginOnExit();
    }

    public static void navigateToLoginOnExit() {
        // Uses the application object as context, so it works even when no activity is passed in.
        LoginNavigator.startLoginActivity(AppUtils.getApplication());
    }

    /**
     * 处理pad的权限问题
     *
     * @param permissionDenied the data
     * @throws Exception the exception
     */
    public static void handlePermissionDenied(PermissionDeniedEvent permissionDenied) throws Exception {
        showPermissionDenied();
    }

    private static void showPermissionDenied() {
        // A null listener gives a message-only dialog with no follow-up action.
        ConfirmDialogUtils.showDialog(
                10,
                AppUtils.getString(R.string.nw_dialog_permission_denied),
                null
        );
    }

    /**
     * 开启升级检查流程
     */
    public static void handleUpgradeEvent(TextAction textAction) throws Exception {
        // The action's text is used as the network channel for the recommended-version request,
        // not as display text.
        showUpgradeDialog(textAction.text);
    }

    private static void showUpgradeDialog(final String channel) {
        LoganLogger.d(TAG, "弹出联动升级的提示");
        // While a download is in progress the dialog is suppressed, so a second upgrade prompt
        // cannot start a parallel download.
        if (UpgradeStatus.isDownloading) {
            LoganLogger.d(TAG, "当前正在下载，不弹联动提示");
            return;
        }
        ConfirmDialogUtils.showDialog(
                80,
                ResourceUtils.getString(R.string.nw_dialog_upgrade),
                ResourceUtils.getString(R.string.nw_dialog_upgrade_download),
                new ThrottledClickListener() {
                    @Override
                    public void onDebouncedClick(View view) {
                        // request recommended version
                        fetchRecommendedVersion(channel);
                    }
                });
    }

    /**
     * 开启降级检查流程
     *
     * @param resetAction
     * @throws Exception
     */
    public static void handleDowngradeEvent(ResetAction resetAction) throws Exception {
        showDowngradeDialog();
    }

    private static void showDowngradeDialog() {
        LoganLogger.d(TAG, "弹出联动降级的提示");

        // The first button exits the app at once without contacting the server.
        ThrottledClickListener leftListener = new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LoganLogger.d(TAG, "点击了确认，退出应用");
                AppUtils.exitApp();
            }
        };
        // The second button asks the server to notify about the upgrade; the app exits after that
        // request finishes, whatever its result.
        ThrottledClickListener rightListener = new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LoganLogger.d(TAG, "点击了通知升级");
                fetchUpgradeNotice();
            }
        };

        String text = AppUtils.getString(R.string.nw_dialog_downgrade);
        String left = AppUtils.getString(R.string.nw_dialog_downgrade_i_know);
        String right = AppUtils.getString(R.string.nw_dialog_downgrade_check_update);

        ConfirmDialogUtils.showDialogWithButtons(
                80,
                text,
                left,
                right,
                leftListener,
                rightListener
        );
    }

    /**
     * 处理主pos空间满
     *
     * @param clearAction
     * @throws Exception
     */
    public static void handlePosDiskFull(ClearAction clearAction) throws Exception {
        showPosDiskFull();
    }

    private static void showPosDiskFull() {
        LoganLogger.d(TAG, "弹出主POS空间满的提示");

        String text = AppUtils.getString(R.string.nw_dialog_pos_disk_full);
        ConfirmDialogUtils.showDialog(
                80,
                text,
                null
        );
    }

    /**
     * 处理当前时间与服务器时间不匹配
     *
     * @param event
     * @throws Exception
     */
    public static void handleTimeNotSync(TimeNotSyncEvent event) throws Exception {
        syncTime();
    }

    private static void syncTime() {
        LoganLogger.d(TAG, "时间无法与LS匹配，触发一次时间校准");
        TimeSyncManager.getInstance().sync();
    }

    private static void fetchRecommendedVersion(String channel) {
        // The request runs on the RxJava 1 io scheduler, and its result comes back on the main
        // thread because the toast and download start need the UI thread.
        WaiterNetworkManager.getApiByChannel(LsNgApiService.class, channel).getAppRecommendUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        GlobalEventHandler::handleRecommendedVersion,
                        GlobalEventHandler::handleRecommendedVersionError
                );
    }

    public static void handleRecommendedVersion(RestThriftResponse response) {
        // The URL is downloaded only when the response, its data and the url are all present and
        // the url is non-empty; any missing piece shows the same error toast as a network failure.
        if (response != null && response.getData() != null
                && !TextUtils.isEmpty(((AppRecommendUrl) response.getData()).url)) {
            LogHelper.info(TAG, "拉取到推荐版本为：\n{}", new Object[]{response});
            UpdateManager.startDownload(((AppRecommendUrl) response.getData()).url);
        } else {
            ToastUtils.show(R.string.nw_dialog_upgrade_error);
        }
    }

    /**
     * Same toast as an empty response, but the throwable is logged so failures can be told apart
     * in the logs.
     */
    public static void handleRecommendedVersionError(Throwable throwable) {
        ToastUtils.show(R.string.nw_dialog_upgrade_error);
        LoganLogger.e(TAG, "拉取推荐版本失败", throwable);
    }

    private static void fetchUpgradeNotice() {
        // doOnTerminate runs exitAfterUpgradeNotice before the completion or error reaches the
        // subscriber. On success handleUpgradeNotice has already run, but on error the exit is
        // invoked before handleNoticeError.
        WaiterNetworkManager.getRoutedService(PosUpgradeService.class).remindUpgrade()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnTerminate(GlobalEventHandler::exitAfterUpgradeNotice)
                .subscribe(
                        GlobalEventHandler::handleUpgradeNotice,
                        GlobalEventHandler::handleNoticeError
                );
    }

    private static void exitAfterUpgradeNotice() {
        LoganLogger.d(TAG, "");
        AppUtils.exitApp();
    }

    public static void handleUpgradeNotice(ApiResponse response) {
        // A null response is ignored silently, with no toast, and the app still exits through
        // doOnTerminate.
        if (response == null) {
            return;
        }
        // The data is read as a Boolean: true logs success, false shows the reminder-failed toast
        // and logs the server's error message.
        if ((Boolean) response.getData()) {
            LoganLogger.i(TAG, "通知升级成功");
        } else {
            ToastUtils.show(R.string.nw_dialog_remind_error);
            LoganLogger.e(TAG, "" + response.getErrorMsg());
        }
    }

    public static void handleNoticeError(Throwable throwable) {
        // Shares its toast with the false-result branch of handleUpgradeNotice; only the logged
        // throwable differs.
        ToastUtils.show(R.string.nw_dialog_remind_error);
        LoganLogger.e(TAG, "", throwable);
    }
}
