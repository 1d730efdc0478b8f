/*
 * Shows a paying dialog with an elapsed-seconds counter. onCreate starts an RxJava interval that
 * ticks once a second on the main thread and writes 0s, 1s, 2s and so on into the loading text.
 * From the autoCallbackSeconds tick on, every tick also calls the callback's onDismiss. onStop
 * disposes the timer, and starting it again disposes any earlier one first.
 */
package com.sankuai.ng.checkout.mobile.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.service.common.interfaces.PayingDialogHost;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.widget.mobile.dialog.BaseDialog;
import com.sankuai.ng.commonutils.Schedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PayingDialog extends BaseDialog {

    private static final String TAG = "CheckoutPayingDialog";

    private static final int STATUS_IDLE = 0;
    private static final int STATUS_RUNNING = 1;


    private static final int TIMEOUT_SECONDS = 60;
    // seconds after which the callback is notified on every tick
    private int autoCallbackSeconds = 20;

    private int elapsedSeconds;
    private Disposable timerDisposable;

    TextView loadingView;

    private PayingDialogHost.PayingDialogCallback callback;

    public PayingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ck_paying_dialog);
        loadingView = (TextView) findViewById(R.id.tv_loading);
        startTimer();
    }

    @Override
    protected int getDialogWidth() {
        return getContext().getResources().getDimensionPixelOffset(R.dimen.widget_mobile_loading_dlg_width);
    }

    public void setCallback(PayingDialogHost.PayingDialogCallback callback) {
        this.callback = callback;
    }


    private void setLoadingText(String text) {
        if (loadingView != null) {
            loadingView.setText(text);
        }
    }

    private void startTimer() {
        stopTimer();

        elapsedSeconds = 0;
        // intervalRange(0, 61, 0, 1, SECONDS) emits counts 0 through 60 with no initial delay. The
        // counter therefore runs 61 ticks, about a minute, and then completes.
        timerDisposable = Observable.intervalRange(0, TIMEOUT_SECONDS + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long count) {
                        if (count == null) {
                            Logger2.error(TAG, "[method = accept] count is null");
                            return;
                        }

                        // elapsedSeconds is read and then incremented, so the first tick shows 0s.
                        // It tracks count because both start at 0.
                        setLoadingText(elapsedSeconds ++ + "s");

                        // With the default of 20, ticks 20 through 60 each call onDismiss. The
                        // callback gets 41 calls unless the timer is stopped first.
                        if (count >= autoCallbackSeconds && callback != null) {
                            callback.onDismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger2.error(TAG, "[method = accept] error");
                        // An error ends the subscription, so the counter stops and the text falls
                        // back to a fixed string.
                        setLoadingText("loading...");
                    }
                });
    }


    private void stopTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        timerDisposable = null;
    }


    @Override
    protected void onStop() {
        stopTimer();
        super.onStop();
    }

}
