/*
 * Shows an alert whenever a DiskFullEvent is posted on RxBus. A raw Observer is subscribed once at
 * startup, with delivery switched to the Android main thread. Each event writes a debug log line
 * and then shows the disk-full message in a dialog.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.DiskFullEvent;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 主posDiskFullEvent初始化
 */
public class DiskFullEventInitializer extends BaseInit {

    public static final String DISK_FULL_INIT_NAME = "DiskFullEventInit";

    @Override
    public void runInit() {
        // observeOn must stay before subscribe, because the dialog has to be created on the main
        // thread while the event may be posted from any thread.
        RxBus.getInstance().toObservable(DiskFullEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        // The Observer is raw, so the element arrives as Object; the stream is
                        // typed to DiskFullEvent, so this cast holds.
                        onDiskFullEvent((DiskFullEvent) o);
                    }

                    public void onDiskFullEvent(@NonNull DiskFullEvent event) {
                        Logger2.debug(DISK_FULL_INIT_NAME, "弹出主POS空间满的提示");
                        com.sankuai.ng.common.widget.mobile.dialog.DialogUtils.showMessageDialog(ResourceUtils.getString(R.string.nw_dialog_pos_disk_full), null);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are only logged. Under RxJava rules the stream ends after
                        // onError, so later disk-full events would show no alert.
                        Logger2.warn(DISK_FULL_INIT_NAME, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public String getInitName() {
        return DISK_FULL_INIT_NAME;
    }
}
