/*
 * Shows a fixed-size dialog with call, cancel and close buttons and passes the user's choice to a
 * CheckerListener. Pressing call subscribes to the listener's Observable. A true result disables
 * the call button and starts a once-per-second countdown that re-enables it after about 59
 * seconds. Cancel notifies the listener and dismisses the dialog; close only dismisses it; every
 * dismissal disposes the countdown. Until setCallback is called, call and cancel presses reach no
 * listener.
 */
package com.sankuai.ng.business.goods.pad;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.base.BaseMvpDialogFragment;

import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 下单检查对话框，主要功能有
 * <ul>
 * <li>呼叫服务员，呼叫成功后呼叫按钮倒计时禁用</li>
 * <li>通知回调并关闭对话框</li>
 * </ul>
 * </p>
 */
public class MakeOrderCheckerDialog extends BaseMvpDialogFragment {

    private static final String TAG = "MakeOrderCheckerDialog";

    private TextView callButton;
    private TextView cancelButton;
    private ImageView closeButton;
    //倒计时disposable
    private io.reactivex.disposables.Disposable countdownDisposable;
    /**
     * Stays null until setCallback is called; callWaiter and cancelOrder both check it.
     */
    private CheckerListener callback = null;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nw_pad_makeorder_checker, container, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 找到所有view实例
        bindViews(view);

    }

    private void bindViews(View view) {
        callButton = view.findViewById(R.id.nw_pad_makeorder_button_call);
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callWaiter();
            }
        });
        cancelButton = view.findViewById(R.id.nw_pad_makeorder_button2);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder();
            }
        });
        closeButton = view.findViewById(R.id.nw_pad_makeorder_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * 设置回调函数
     */
    public void setCallback(CheckerListener callback) {
        this.callback = callback;
    }

    /**
     * 执行呼叫服务员
     */
    protected void callWaiter() {
        // Without a listener nothing is requested. Each press subscribes to a fresh requestCall
        // result, and errors are routed to onCallError.
        if (callback != null) {
            //请求服务员
            callback.requestCall().subscribe(this::onCallResponse, MakeOrderCheckerDialog::onCallError);
        }
    }

    private void onCallResponse(Boolean aBoolean) throws Exception {
        // A false result leaves the button enabled and starts no timer. On true, the label is set
        // to 59 at once, so the button is disabled before the first tick one second later.
        if (aBoolean) {
            //呼叫成功，启动倒计时
            updateCallText(false, 59);
            startCountdown();
        }
    }

    private static void onCallError(Throwable throwable) throws Exception {

    }


    /**
     * 执行取消点餐操作
     */
    protected void cancelOrder() {
        if (callback != null) {
            callback.onOrderCancelled();
        }
        // The listener is notified first. The countdown is then stopped before dismiss, so no tick
        // can update the button after the dialog closes.
        stopCountdown();
        dismiss();
    }

    /**
     * 定时器 倒计时期间禁用呼叫按钮
     */
    private void startCountdown() {
        // Disposes any running countdown first, so two timers never update the same button.
        stopCountdown();

        countdownDisposable = com.sankuai.ng.commonutils.Schedulers.defaultScheduler().schedulePeriodicallyDirect(new Runnable() {
            // The counter lives inside the runnable, so each start begins again from 59. The first
            // tick shows 58. On the 59th tick, about 59 seconds in, the count reaches 0, the timer
            // stops itself and the button is re-enabled.
            private int seconds = 59;

            @Override
            public void run() {
                seconds--;
                if (seconds <= 0) {
                    stopCountdown();
                    updateCallText(true, 0);
                } else {
                    updateCallText(false, seconds);
                }
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    private void stopCountdown() {
        // Does nothing when no countdown was started or it is already disposed. This lets cancel,
        // dismiss and the timer itself all call it.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * The enabled state and the label change together, and every disabled state shows the
     * remaining seconds.
     */
    private void updateCallText(boolean enabled, int seconds) {
        String text;
        if (enabled) {
            text = "";
        } else {
            text = "已呼叫服务员 (" + seconds + "";
        }
        callButton.setEnabled(enabled);
        callButton.setText(text);
    }


    @Override
    protected int getDialogWidth() {
        return ResourceUtils.getDimensionPixelSize(R.dimen.dp_300);
    }

    @Override
    protected int getDialogHeight() {
        return ResourceUtils.getDimensionPixelSize(R.dimen.dp_377);
    }


    @Override
    public void onResume() {
        Log.d(TAG, "");
        super.onResume();
    }

    @Override
    public void onStop() {
        Log.d(TAG, "");
        super.onStop();
    }

    /**
     * Disposing here stops the countdown whatever closed the dialog, including the close button,
     * which calls dismiss directly.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        stopCountdown();
    }

    @Override
    public MvpPresenter createPresenter() {
        // No presenter is used; the dialog works only through its listener.
        return null;
    }

    /**
     * 下单检查对话框的回调接口
     */
    public interface CheckerListener {
        /**
         * 订单取消时被调用
         */
        void onOrderCancelled();

        /**
         * 请求呼叫服务员，结果为 true 时开始倒计时
         */
        io.reactivex.Observable<Boolean> requestCall();
    }
}
