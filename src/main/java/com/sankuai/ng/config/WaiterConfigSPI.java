/*
 * Handles configuration-change signals for the waiter app and is registered as the IConfigSPI
 * "config-init" service. startListening subscribes a single listener to ConfigNotMatchEvent on
 * RxBus and to foreground changes, then starts the WebSocket client. While the shop is logged in,
 * a mismatch shows a non-cancellable dialog whose confirm button opens ConfigSyncDialog. If the
 * app is in the background, pendingDialog records the request and the dialog appears on the next
 * return to the foreground, while leaving the foreground dismisses any dialog still held.
 * onConfigChanged either shows that dialog on the main thread or runs a WAITER_UPDATE sync on a
 * pool thread, retrying once if the local version still trails the message's. The static fields
 * are shared by all instances and the listener.
 */
package com.sankuai.ng.config;

import android.content.Context;
import android.view.View;

import com.sankuai.ng.business.common.mobile.NetworkChannelManager;
import com.sankuai.ng.business.common.service.event.EventContextHolder;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.ConfigNotMatchEvent;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.common.threadpool.ThreadPools;
import com.sankuai.ng.common.utils.ActivityLifecycleMonitor;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.config.interfaces.IConfigSPI;
import com.sankuai.ng.config.widget.ConfigSyncDialog;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

@ServiceInterface(interfaceClass = IConfigSPI.class, key = "config-init")
public class WaiterConfigSPI implements IConfigSPI {

    private static final String TAG = "WaiterConfigSPI";

    /**
     * A weak reference to the last dialog built, so the static field does not keep the dialog or
     * its activity alive. It is null until the first dialog is shown.
     */
    private static WeakReference<CommonDialog> messageDialog;

    /**
     * True while a dialog request is waiting for the app to return to the foreground. Both the
     * listener and showConfigUpdateDialog read and write it.
     */
    private static AtomicBoolean pendingDialog = new AtomicBoolean(false);

    /**
     * Any exception is only logged, so the bus handler and the foreground callback never fail
     * because of the dialog.
     */
    private static void showBlockDialog() {
        try {
            showConfigUpdateDialog();
        } catch (Exception e) {
            Logger2.error(TAG, "showBlockDialog", e);
        }
    }

    private static void showConfigUpdateDialog() {
        if (!ActivityLifecycleMonitor.isForeground()) {
            pendingDialog.set(true);
            Logger2.warn(TAG, "点餐助手不在前台，跳过弹窗");
            return;
        }
        // Cleared before the activity check. If there is no top activity, the deferred request is
        // dropped rather than kept pending.
        pendingDialog.set(false);
        if (messageDialog != null && messageDialog.get() != null) {
            // The same dialog is still showing on the current top activity, so no second dialog is
            // stacked. If a ConfigSyncDialog pull is already running, it is flagged to pull once
            // more afterwards, which merges the new change into it.
            if (messageDialog.get().isShowing() && messageDialog.get().getOwnerActivity() == ActivityUtils.getTopActivity()) {
                Logger2.warn(TAG, "messageDialog is Open");
                if (ConfigSyncDialog.isSyncing()) {
                    Logger2.warn(TAG, "配置正在拉取，合并配置拉取");
                    ConfigSyncDialog.setResyncPending(true);
                }
                return;
            }
            // Otherwise the old dialog is hidden or sits on another activity. It is dismissed
            // before a new one replaces it, and any failure is only logged.
            try {
                messageDialog.get().dismiss();
            } catch (Throwable ignore) {
                Logger2.warn(TAG, "关闭弹窗失败");
            }
        }
        final Context activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            Logger2.warn(TAG, "activity为空，跳过弹窗");
            return;
        }
        Logger2.info(TAG, "展示配置更新弹窗");
        // When AppInfo.appType equals 58, the alternate message and button text are used. Every
        // other type gets the re-fetch wording.
        boolean isRetailApp = AppInfo.appType == 58;
        String text = isRetailApp ? "商户刚刚更新了门店经营信息，请联系服务员为您处理！" : "主收银配置已更新，请重新获取配置";
        String ButtonTxt = isRetailApp ? "我是服务员，已知晓并继续处理" : "重新获取";
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setButtonMode(2);
        // Neither an outside touch nor back can cancel the dialog, so the confirm button is the
        // only way forward.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(text);
        dialog.setConfirmText(ButtonTxt);
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Captures the activity the dialog was built on and opens the sync dialog there.
                new ConfigSyncDialog(activity).show();
            }
        });
        // Stored before show(), so a re-entrant call already finds this dialog.
        messageDialog = new WeakReference<>(dialog);
        dialog.show();
    }

    @Override
    public void startListening() {
        // Safe to call repeatedly because the listener subscribes only once. It runs before the
        // WebSocket step, so it stays registered even if that step throws.
        ConfigNotMatchListener.INSTANCE.register();

        try {
            ConfigWebSocketClient.getInstance().register();
            Logger2.info(TAG, "配置WS监听启动");
        } catch (Exception e) {
            Logger2.exception(TAG, e);
        }
    }

    @Override
    public void stopListening() {

    }

    @Override
    public void onConfigChanged(final ConfigExtParam configParam, final boolean needUpdate) {
        // Only when the remote channel is in use and EventContextHolder reports version 41 does
        // the user get a prompt. Every other case syncs silently on a pool thread.
        boolean isMainCashier = EventContextHolder.getCurrentVersion() == 41;
        if (NetworkChannelManager.getInstance().usesRemoteChannel() && isMainCashier) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    WaiterConfigSPI.showConfigUpdateDialog();
                }
            });
        } else {
            ThreadPools.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    syncConfig(configParam, needUpdate);
                }
            });
        }
    }

    /**
     * Passes an empty consumer as the first handler, then logs and reports the error or the
     * completion. On completion, if needUpdate is set and ConfigVersionStore's version is still
     * below msgCv, it syncs once more with needUpdate false, so there is at most one retry. For
     * example, a local version of 10 after the first pull with msgCv 12 triggers a second pull,
     * and nothing checks the version again after that.
     */
    private void syncConfig(final ConfigExtParam configParam, final boolean needUpdate) {
        ConfigSyncManager.getInstance().syncConfig(ConfigSyncType.WAITER_UPDATE, configParam)
                .subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        Logger2.warn(TAG, "handleMessage syncConfig onError " + String.valueOf(configParam), error);
                        ReportHelper.reportActionError("POS处理WS消息失败", configParam, error);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        Logger2.info(TAG, "handleMessage syncConfig onComplete " + String.valueOf(configParam));
                        ReportHelper.reportAction("POS处理WS消息完毕", configParam);
                        // configParam.msgCv is read only when needUpdate is true, so a null
                        // configParam is tolerated only when needUpdate is false.
                        if (needUpdate && ConfigVersionStore.getCv() < configParam.msgCv) {
                            Logger2.warn(TAG, "handleMessage syncConfig cv=" + ConfigVersionStore.getCv() + "< msgCv=" + configParam.msgCv);
                            syncConfig(configParam, false);
                            // The version in this report is read after the retry call returns, not
                            // necessarily after the retry has finished.
                            ReportHelper.reportActionWithDesc("POS再处理一次WS消息", "再处理 cv=" + ConfigVersionStore.getCv() + "< msgCv=" + configParam.msgCv, configParam);
                        }
                    }
                });
    }

    /**
     * A single instance serves both as the RxBus observer and as the foreground listener, which
     * ties dialog display to app visibility.
     */
    private static class ConfigNotMatchListener implements ActivityLifecycleMonitor.ForegroundListener, Observer {
        static final ConfigNotMatchListener INSTANCE = new ConfigNotMatchListener();

        /**
         * Guards register() so that repeated startListening calls, from either sync service, never
         * add a second subscription or foreground listener.
         */
        private AtomicBoolean registered = new AtomicBoolean(false);

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {
            // The cast is safe because the subscription is only to ConfigNotMatchEvent. The
            // event's contents are not used.
            handleNotMatch((ConfigNotMatchEvent) o);
        }

        void register() {
            if (!registered.getAndSet(true)) {
                // observeOn moves delivery to the main thread, so the dialog is always built
                // there.
                RxBus.getInstance().toObservable(ConfigNotMatchEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this);
                ActivityLifecycleMonitor.addListener(this);
            }
        }
        public void handleNotMatch(ConfigNotMatchEvent event) {
            try {
                // A mismatch that arrives while logged out is ignored, not deferred.
                if (ShopInfoManager.getInstance().isLoggedIn()) {
                    showBlockDialog();
                }
            } catch (Exception e) {
                Logger2.exception("ConfigInitService", e);
            }
        }

        /**
         * Errors are ignored. The registered flag stays set, so register() will not subscribe
         * again.
         */
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }

        /**
         * Entering the foreground shows a deferred dialog only if one is pending and the shop is
         * still logged in. Leaving dismisses any held dialog without setting pendingDialog, so it
         * is not shown again on return unless a new mismatch arrives.
         */
        @Override
        public void onForegroundChanged(boolean enter) {
            if (enter && WaiterConfigSPI.pendingDialog.get() && ShopInfoManager.getInstance().isLoggedIn()) {
                WaiterConfigSPI.showBlockDialog();
            }
            if(!enter && messageDialog!=null){
               CommonDialog dialog = messageDialog.get();
               if(dialog!=null){
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        Logger2.error(TAG,"dialog auto hide",e);
                    }
               }
            }
        }
    }

}
