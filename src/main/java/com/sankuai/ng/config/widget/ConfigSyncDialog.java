/*
 * 重新获取配置的进度弹窗：显示时拉一次服务员端配置（WAITER_UPDATE），拉完关闭；拉取中又收到配置变更时
 * 记下（setResyncPending），本次拉完再拉一次。拉取失败时关闭并提示。同一时刻只有一次拉取（isSyncing）。
 */
package com.sankuai.ng.config.widget;

import android.app.ProgressDialog;
import android.content.Context;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.atomic.AtomicBoolean;

public class ConfigSyncDialog extends ProgressDialog {

    private static final String TAG = "ConfigSyncDialog";
    /**
     * The flag is static, so it is shared by every dialog instance, and isSyncing reports whether
     * any dialog is fetching.
     */
    private static final AtomicBoolean syncing = new AtomicBoolean(false);
    /**
     * Other code sets this through setResyncPending while a fetch runs, and each new fetch round
     * clears it.
     */
    private static final AtomicBoolean resyncPending = new AtomicBoolean(false);

    public ConfigSyncDialog(Context context) {
        super(context);
        // Back and outside touches cannot dismiss the dialog; it closes only when the fetch
        // completes or fails, or when the sync service is missing.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setMessage("正在获取配置…");
    }

    public static boolean isSyncing() {
        return syncing.get();
    }

    public static void setResyncPending(boolean pending) {
        resyncPending.set(pending);
    }

    @Override
    public void show() {
        // The dialog is shown first and the fetch starts after, so the progress message is visible
        // for the whole fetch.
        super.show();
        sync();
    }

    /**
     * The completion handler calls this again when a resync is pending, and each round asks the
     * service for a new waiter update.
     */
    private void sync() {
        IConfigSyncServiceWaiter syncService = ServiceLocator.getService(IConfigSyncServiceWaiter.class);
        // Without the service the dialog closes at once, and the syncing flag is left as it was.
        if (syncService == null) {
            dismiss();
            return;
        }
        syncing.set(true);
        // The flag is cleared before the request, so only changes reported during this round
        // trigger another one.
        resyncPending.set(false);
        syncService.startWaiterUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On failure the pending flag is left as is; the next sync() clears it
                        // before its own request.
                        Logger2.error(TAG, "获取配置失败", e);
                        syncing.set(false);
                        dismiss();
                        ToastUtils.showToast("获取配置失败，请重试");
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // A change arrived during the fetch, so the dialog fetches again without
                        // closing and syncing stays true across rounds. Because the flag is a
                        // boolean, two changes during one fetch still cause only one extra round.
                        if (resyncPending.get()) {
                            sync();
                            return;
                        }
                        syncing.set(false);
                        dismiss();
                    }
                });
    }
}
