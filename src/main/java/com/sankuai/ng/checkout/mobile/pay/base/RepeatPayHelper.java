/*
 * Wraps a ResultLoader call in an Observable that pauses when the server reports a
 * parallel-operation error code and asks the user whether to go on. subscribeWithRetry loads at
 * level 2 on the io scheduler and handles results on the main thread. handleResponse and
 * handleError check the code against ERROR_CODES, then either pass the result or error to the
 * outer emitter or call the callback's forceConfirm. The dialog's retry button reloads at level 1
 * into the same emitter, and its cancel button ends the stream with PayFlowCancelException. A
 * separate path locks the pay QR code and reports a boolean through RepeatPayLockObserver.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.dialog.RepeatPayDialog;
import com.sankuai.ng.checkout.mobile.pay.rx.PayRxUtils;
import com.sankuai.ng.checkout.service.common.exception.pay.PayFlowCancelException;
import com.sankuai.ng.checkout.service.common.interfaces.ResultLoader;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.DismissListener;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 防重试
 */
public class RepeatPayHelper {
    private static final String REPEAT_PAY_TAG = "RepeatPay";

    /**
     * 触发防重复支付确认的错误码
     */
    private static final int[] ERROR_CODES = {
            ExceptionCode.TRY_PAY_PARALLEL_ERROR.getCode(),
            ExceptionCode.TRY_CHECKOUT_PARALLEL_AND_ABNORMAL_TACTICS_OPEN_ERROR.getCode(),
            ExceptionCode.TRY_CHECKOUT_PARALLEL_AND_ABNORMAL_TACTICS_CLOSE_ERROR.getCode(),
            ExceptionCode.TRY_CANCEL_ORDER_PARALLEL_AND_ABNORMAL_TACTICS_OPEN_ERROR.getCode(),
            ExceptionCode.TRY_CANCEL_ORDER_PARALLEL_AND_ABNORMAL_TACTICS_CLOSE_ERROR.getCode(),
            ExceptionCode.TRY_OPERATE_PENDING_ORDER_ERROR.getCode()
    };

    /**
     * Creates a cold Observable, so each subscription starts a new load at level 2. The callback
     * is logged by its class name, so a null callback throws NullPointerException here, before
     * anything subscribes.
     */
    public static <T> Observable<T> executeWithTry(final ResultLoader<T> loader, final RepeatPayCallback callback) {
        Logger2.info(REPEAT_PAY_TAG, "executeWithTry:" + callback.getClass().getSimpleName());
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                subscribeWithRetry(loader, callback, emitter, 2);
            }
        });
    }

    /**
     * Same flow as executeWithTry, but the callback is built here. Its forceConfirm shows a
     * RepeatPayDialog on the given context, and its dismissPayLoading does nothing.
     */
    public static <T> Observable<T> executeWithTryWithContext(final ResultLoader<T> loader, final Context context) {
        Logger2.info(REPEAT_PAY_TAG, "executeWithTry:");
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                subscribeWithRetry(loader, new RepeatPayCallback() {
                    @Override
                    public void forceConfirm(String tips, String title, String leftButtonText, final View.OnClickListener onConfirm, final View.OnClickListener onCancel, DismissListener onDismiss) {
                        // Unlike showConfirmDialog, these button listeners do not dismiss the
                        // dialog themselves. The null checks let either button be shown without a
                        // listener.
                        final RepeatPayDialog dialog = new RepeatPayDialog(context);
                        dialog.setLeftText(leftButtonText);
                        dialog.setConfirmListener(new ViewClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                if (onConfirm != null) {
                                    onConfirm.onClick(view);
                                }
                            }
                        });
                        if (tips != null && tips.contains("")) {
                            dialog.setRightText("");
                        }
                        dialog.setCancelListener(new ViewClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                if (onCancel != null) {
                                    onCancel.onClick(view);
                                }
                            }
                        });
                        // The dismiss listener comes from showRepeatDialog and only calls
                        // dismissPayLoading, which is empty in this callback.
                        dialog.setDismissListener(onDismiss);
                        dialog.setMessage(tips);
                        dialog.setTitleText(title);
                        dialog.show();
                    }

                    @Override
                    public void dismissPayLoading() {

                    }
                }, emitter, 2);
            }
        });
    }

    /**
     * The level goes straight to loader.load: first attempts use 2 and user-confirmed retries use
     * 1. Loading runs on the io scheduler and both consumers run on the main thread, because they
     * may open a dialog. The Disposable returned by subscribe is dropped, so disposing the outer
     * Observable does not reach a load in progress.
     */
    private static <T> void subscribeWithRetry(ResultLoader<T> loader, RepeatPayCallback callback, ObservableEmitter emitter, int level) {
        loader.load(level).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new RepeatPaySuccessConsumer(loader, callback, emitter),
                new RepeatPayErrorConsumer(loader, callback, emitter));
    }

    /**
     * Reads the code and message from either response type. Any other type, or a
     * RestThriftResponse with a null status, keeps code 0 and an empty message. It then counts as
     * success unless 0 is in ERROR_CODES. Example: an ApiResponse carrying
     * TRY_PAY_PARALLEL_ERROR's code opens the dialog and emits nothing yet, while one with an
     * unlisted code is emitted and the stream completes.
     */
    static void handleResponse(final ResultLoader loader, final RepeatPayCallback callback, final ObservableEmitter emitter, Object responseData) throws Exception {
        int code = 0;
        String message = "";
        if (responseData instanceof ApiResponse) {
            ApiResponse response = (ApiResponse) responseData;
            code = response.getErrorCode();
            message = response.getErrorMsg();
        } else if (responseData instanceof RestThriftResponse) {
            RestThriftResponse response = (RestThriftResponse) responseData;
            if (response.getStatus() != null) {
                code = response.getStatus().code;
                message = response.getStatus().message;
            }
        }

        Logger2.info(REPEAT_PAY_TAG, "code:{},message:{}", code, message);
        if (isRepeatErrorCode(code)) {
            showRepeatDialog(code, message, loader, callback, emitter);
        } else {
            // Non-repeat codes, other error codes included, are not turned into errors here. The
            // raw response is emitted for the subscriber to inspect.
            emitter.onNext(responseData);
            emitter.onComplete();
        }
    }

    /**
     * Only an ApiException with a listed code reaches the dialog. Every other throwable, including
     * an ApiException with another code, goes to PayRxUtils.emitError.
     */
    static void handleError(ResultLoader loader, RepeatPayCallback callback, ObservableEmitter emitter, Throwable throwable) throws Exception {
        if (throwable instanceof ApiException && isRepeatErrorCode(((ApiException) throwable).getErrorCode())) {
            showRepeatDialog(((ApiException) throwable).getErrorCode(), ((ApiException) throwable).getErrorMsg(), loader, callback, emitter);
        } else {
            PayRxUtils.emitError(emitter, throwable);
        }
    }

    /**
     * The server message becomes the dialog body, and the per-code hint becomes the left button
     * text. A title is set only for the two open-tactics codes and stays empty otherwise. The
     * retry and cancel listeners hold the same emitter, so the outcome of either choice reaches
     * the original subscriber. Dismissal only calls dismissPayLoading and does not end the stream.
     */
    private static <T> void showRepeatDialog(int code, String message, final ResultLoader<T> loader, final RepeatPayCallback callback, final ObservableEmitter emitter) {
        Logger2.info(REPEAT_PAY_TAG, "meet repeat,code:{},message:{}", code, message);
        String hint = getRepeatTips(code, message);
        String title = "";
        if (code == ExceptionCode.TRY_CHECKOUT_PARALLEL_AND_ABNORMAL_TACTICS_OPEN_ERROR.getCode()) {
            title = ResourceUtils.getString(R.string.nw_repeat_pay_checkout_tips);
        }
        if (code == ExceptionCode.TRY_CANCEL_ORDER_PARALLEL_AND_ABNORMAL_TACTICS_OPEN_ERROR.getCode()) {
            title = ResourceUtils.getString(R.string.nw_repeat_pay_cancel_tips);
        }

        callback.forceConfirm(message, title, hint, new RetryClickListener(loader, callback, emitter), new CancelClickListener(emitter), new DismissListener() {
            @Override
            public void onDismiss() {
                callback.dismissPayLoading();
            }
        });
    }

    static void retryPay(ResultLoader loader, RepeatPayCallback callback, ObservableEmitter emitter, View v) {
        Logger2.info(REPEAT_PAY_TAG, "");

        // Reuses the same loader, callback and emitter, so the new attempt's result goes through
        // the same handlers. That includes another repeat error and another dialog.
        subscribeWithRetry(loader, callback, emitter, 1);
    }

    static void cancelPayOnClick(ObservableEmitter emitter, View v) {
        Logger2.info(REPEAT_PAY_TAG, "点击稍后重试");
        // Ends the outer stream with PayFlowCancelException, so the subscriber sees the user's
        // choice to stop as an error of that type.
        emitter.onError(new PayFlowCancelException(""));
    }

    /**
     * Linear scan that returns true on the first match in ERROR_CODES and false for any code not
     * listed.
     */
    public static boolean isRepeatErrorCode(int code) {
        boolean isRepeat = false;
        for (int i = 0; i < ERROR_CODES.length; i++) {
            if (ERROR_CODES[i] == code) {
                isRepeat = true;
                break;
            }
        }

        return isRepeat;
    }

    /***
     * 根据防重试错误场景，重新提示用户。
     */
    private static String getRepeatTips(int code, String message) {
        // A code that ExceptionCode.getByCode does not recognize gives an empty hint. Listed codes
        // pick a fixed hint for their group, and any other known code falls through to
        // resolveTips, which matches on the message text.
        String tips = "";
        ExceptionCode exceptionCode = ExceptionCode.getByCode(code);
        if (exceptionCode == null) {
            return tips;
        }

        switch (exceptionCode) {
            case TRY_PAY_PARALLEL_ERROR:
                tips = "";
                break;
            case TRY_CHECKOUT_PARALLEL_AND_ABNORMAL_TACTICS_OPEN_ERROR:
            case TRY_CHECKOUT_PARALLEL_AND_ABNORMAL_TACTICS_CLOSE_ERROR:
                tips = "";
                break;
            case TRY_CANCEL_ORDER_PARALLEL_AND_ABNORMAL_TACTICS_OPEN_ERROR:
            case TRY_CANCEL_ORDER_PARALLEL_AND_ABNORMAL_TACTICS_CLOSE_ERROR:
                tips = "";
                break;
            default:
                tips = resolveTips(message);
                break;
        }
        return tips;
    }

    /**
     * A null message yields an empty hint. Otherwise the suffix tests run in order and the first
     * match wins.
     */
    private static String resolveTips(String message) {
        String tips = "";
        if (message == null) {
            return tips;
        }

        if (message.endsWith("")) {
            tips = "";
        } else if (message.endsWith("")) {
            tips = "";
        } else if (message.endsWith("")) {
            tips = "";
        } else {
            tips = "";
        }

        return tips;
    }

    /**
     * Requests the pay QR-code lock and delivers the result on the main thread to
     * RepeatPayLockObserver. The observer reports true or false to the consumer, possibly after a
     * confirm dialog on the given activity.
     */
    public static void subscribeQrCodeLock(final Activity activity, final Consumer<Boolean> consumer) {
        Logger2.info(REPEAT_PAY_TAG, "[method = getPayQrCodeLock]");
        DealOperations.getInstance().getPayQrCodeLock().observeOn(Schedulers.mainThread()).subscribe(new RepeatPayLockObserver(activity, consumer));
    }

    /**
     * Logs any exception the consumer throws instead of rethrowing it, so a failing consumer
     * cannot break the observer or click handler that called it.
     */
    static void safeAccept(Consumer<Boolean> consumer, boolean lockSuccess) {
        try {
            consumer.accept(lockSuccess);
        } catch (Exception e) {
            Logger2.error(REPEAT_PAY_TAG, "[method = accept] e = " + e);
        }
    }

    /**
     * Implemented by callers of executeWithTry. forceConfirm must present the choice and call
     * onConfirm to retry or onCancel to give up, and onDismiss is wired to dismissPayLoading. If
     * neither button is ever clicked, the Observable never terminates.
     */
    public interface RepeatPayCallback {
        void forceConfirm(String message, String title, String leftButtonText, View.OnClickListener
                onConfirm, View.OnClickListener onCancel, DismissListener onDismiss);

        void dismissPayLoading();
    }

    public static void showConfirmDialog(final Activity activity, String tips, String title, String leftButtonText, final View.OnClickListener
            confrim, final View.OnClickListener cancel, DismissListener onDismiss) {
        // Returns without showing anything when the activity is null or finishing, so no listener
        // is ever called and a caller waiting on them receives nothing. Each button dismisses the
        // dialog before calling its listener, and a null listener just closes it.
        if (activity == null || activity.isFinishing()) {
            Logger2.debug(REPEAT_PAY_TAG, "activity is null or is finishing.");
            return;
        }
        final RepeatPayDialog dialog = new RepeatPayDialog(activity);
        dialog.setLeftText(leftButtonText);
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                dialog.dismiss();
                if (confrim != null) {
                    confrim.onClick(view);
                }
            }
        });
        dialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                dialog.dismiss();
                if (cancel != null) {
                    cancel.onClick(view);
                }
            }
        });
        dialog.setDismissListener(onDismiss);
        dialog.setMessage(tips);
        dialog.setTitleText(title);
        dialog.show();
    }
}
