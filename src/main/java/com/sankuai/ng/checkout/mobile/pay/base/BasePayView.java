/*
 * Implements the payment view side of the pay contract on top of a FragmentActivity. A presenter
 * of type P drives the pay flow and calls back into these methods to show confirm, retry, warning,
 * action and paying dialogs, toasts and a loading dialog, and to report pay or refund results and
 * errors. The activity and payment config are fixed at construction, but the presenter must be
 * supplied through setPresenter before getOrder is used. Dialogs requested through
 * showWarningDialog and showRichConfirm are posted to the main thread, while the others are built
 * on the calling thread. The error handlers flag exceptions as handled so that the same failure
 * object is reported only once.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.dialog.CheckBoxConfirmDialog;
import com.sankuai.ng.checkout.mobile.dialog.PayingDialog;
import com.sankuai.ng.checkout.mobile.dialog.SpannedConfirmDialog;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.checkout.service.common.exception.PayBaseException;
import com.sankuai.ng.checkout.service.common.exception.PayEndFlowException;
import com.sankuai.ng.checkout.service.common.exception.cancel.PayCancelFlowCancelException;
import com.sankuai.ng.checkout.service.common.exception.cancel.PayCancelUnknownResultException;
import com.sankuai.ng.checkout.service.common.exception.pay.PayFlowCancelException;
import com.sankuai.ng.checkout.service.common.exception.pay.PayUnknownResultException;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;
import com.sankuai.ng.checkout.service.common.interfaces.PayingDialogHost;
import com.sankuai.ng.checkout.service.common.utils.ErrorUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.base.BaseLoadingDialog;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public abstract class BasePayView<P extends BasePayPresenter> implements PayContract.PayView {

    protected static final String TAG = "PAY_VIEW";

    private PaymentConfig payConfig;
    private P presenter;
    /**
     * Holds the single paying dialog so that a repeat showPayingDialog call can reuse it while it
     * is visible; dismissPayingDialog resets it to null.
     */
    private PayingDialog payingDialog;
    private FragmentActivity activity;

    /**
     * Created lazily on the first showError call and then reused, so later calls replace its text
     * instead of stacking a new dialog.
     */
    private BaseLoadingDialog loadingDialog;

    public BasePayView(FragmentActivity activity, PaymentConfig payConfig) {
        this.activity = activity;
        this.payConfig = payConfig;
    }

    /**
     * Must be called before getOrder, which dereferences the presenter without a null check.
     */
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public FragmentActivity getActivity2() {
        return activity;
    }

    public PaymentConfig getPayConfig() {
        return payConfig;
    }

    public Order getOrder() {
        return getPresenter().getOrder();
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * Builds a one-button dialog only while the activity exists and is not finishing; otherwise it
     * only logs a warning and the action never runs. It does not switch threads, so the caller
     * must already be on the main thread.
     */
    @Override
    public void showActionDialog(String title, String message, String btnText, Action action) {
        if (activity != null && !activity.isFinishing()) {
            CommonDialog dialog = new CommonDialog(activity);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setConfirmText(btnText);
            dialog.setConfirmListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // With a null action the button does nothing beyond the dialog's own
                    // behaviour. An exception thrown by the action is logged and swallowed instead
                    // of escaping the click handler.
                    if (action != null) {
                        try {
                            action.run();
                        } catch (Exception e) {
                            Logger2.error(TAG, "[method = onNoDoubleClick] e = " + e);
                        }
                    }
                }
            });
            dialog.setLevel(2);
            dialog.show();
        } else {
            Logger2.warn(TAG, "activity is null or is finishing.");
        }
    }


    /**
     * Both confirm entry points go through showWarningDialog; showConfirmDialog always enables the
     * back key, while showCheckDialog lets the caller decide.
     */
    @Override
    public void showCheckDialog(String tips, String desc, String leftBtnText, String rightBtnText, Consumer<Boolean> callback, boolean cancelable) {
        showWarningDialog(tips, desc, leftBtnText, rightBtnText, callback, cancelable);
    }

    @Override
    public void showConfirmDialog(String tips, String desc, String leftBtnText, String rightBtnText, Consumer<Boolean> callback) {
        showWarningDialog(tips, desc, leftBtnText, rightBtnText, callback, true);
    }

    /**
     * Works like the warning dialog but takes a styled description. The dialog is built later on
     * the main thread, so the callback fires asynchronously after this method has returned.
     */
    @Override
    public void showRichConfirm(String tips, SpannableStringBuilder desc, String leftBtnText, String rightBtnText, final Consumer<Boolean> callback, boolean cancelable) {
        // 切到主线程弹窗
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The caller's right button text becomes the confirm button, which reports true,
                // and the left text becomes the cancel button, which reports false.
                showSpannableConfirmDialog(tips, desc, rightBtnText, callback, leftBtnText, cancelable);
            }
        });
    }


    /**
     * Builds the plain-text two-button dialog, where confirm reports true and cancel reports
     * false, and logs and swallows any exception from the callback. Touches outside the dialog
     * never close it, and cancelable only enables or disables the back key. It overloads the
     * public showConfirmDialog and is told apart by its trailing boolean.
     */
    private void showConfirmDialog(String title, String desc, String leftBtnText, final Consumer<Boolean> callback, String rightBtnText, boolean cancelable) {
        SpannedConfirmDialog confirmDialog = new SpannedConfirmDialog(getActivity2());
        confirmDialog.setLevel(1);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setTitle(title);
        confirmDialog.setMessage(desc);
        confirmDialog.setConfirmText(leftBtnText);
        confirmDialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (callback != null) {
                    try {
                        callback.accept(true);
                    } catch (Exception e) {
                        Logger2.error(TAG, "[method = onNoDoubleClick] e = " + e);
                    }
                }
            }
        });
        confirmDialog.setCancelText(rightBtnText);
        confirmDialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (callback != null) {
                    try {
                        callback.accept(false);
                    } catch (Exception e) {
                        Logger2.error(TAG, "[method = onNoDoubleClick] e = " + e);
                    }
                }
            }
        });
        confirmDialog.setBackEnabled(cancelable);
        confirmDialog.show();
    }

    /**
     * Follows the same button and callback rules as the plain variant, except that the styled text
     * goes into the confirm title area instead of the content text.
     */
    private void showSpannableConfirmDialog(String title, SpannableStringBuilder desc, String leftBtnText, final Consumer<Boolean> callback, String rightBtnText, boolean cancelable) {
        SpannedConfirmDialog confirmDialog = new SpannedConfirmDialog(getActivity2());
        confirmDialog.setLevel(1);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setTitle(title);
        confirmDialog.setConfirmTitle(desc);
        confirmDialog.findViewById(R.id.tv_confirm_title);
        confirmDialog.setConfirmText(leftBtnText);
        confirmDialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (callback != null) {
                    try {
                        callback.accept(true);
                    } catch (Exception e) {
                        Logger2.error(TAG, "[method = onNoDoubleClick] e = " + e);
                    }
                }
            }
        });
        confirmDialog.setCancelText(rightBtnText);
        confirmDialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (callback != null) {
                    try {
                        callback.accept(false);
                    } catch (Exception e) {
                        Logger2.error(TAG, "[method = onNoDoubleClick] e = " + e);
                    }
                }
            }
        });
        confirmDialog.setBackEnabled(cancelable);
        confirmDialog.show();
    }

    /**
     * Chooses between two dialogs for a pending result. When a config is present and PayHelper
     * reports its sequence and name as not cancelable, only the query-only retry dialog is shown.
     * Otherwise, including when the config is null, a dialog with a risk checkbox offers both
     * querying again and revoking.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void showConfirm(int tip, Consumer<Boolean> callback) {
        PaymentConfig paymentConfig = getPayConfig();
        if (paymentConfig != null && !PayHelper.isCancelablePayType(paymentConfig.getSequence(), paymentConfig.getName())) {
            showRetryDialog(tip, callback);
        } else {
            // 风险提示复选框dialog
            CheckBoxConfirmDialog checkBoxDialog = new CheckBoxConfirmDialog(getActivity2());
            checkBoxDialog.setLevel(1);
            checkBoxDialog.setTitleText("暂未获取支付结果");
            checkBoxDialog.setConfirmTitle("若顾客已经扣款，请点击【查询结果】\n\n风险提示：\n若顾客出示扣款成功页面，建议点击【查询结果】获取支付结果；如点击【撤销支付并重新扫码】，顾客当前已扣金额可能会原路退回，如需继续支付，请重新扫码，以免产生资损");
            checkBoxDialog.setDesc("我已知晓风险提示");
            checkBoxDialog.setRightText("撤销支付并重新扫码");
            checkBoxDialog.setRightListener(new CheckBoxConfirmDialog.DialogButtonListener() {
                @Override
                public void onDialogClick(View v, CheckBoxConfirmDialog dialog) {
                    // Revoking is refused with a toast until the risk box is ticked, and the
                    // dialog stays open so the user can tick it and press again. Once the box is
                    // ticked, the dialog closes and the callback receives true.
                    if (!dialog.isChecked()) {
                        showToast("请勾选风险提示");
                    } else {
                        dialog.dismiss();
                        if (callback != null) {
                            try {
                                callback.accept(true);
                            } catch (Exception e) {
                                Logger2.error(TAG, "[method = onNoDoubleClick] e = " + e);
                            }
                        }
                    }
                }
            });
            // tip is shown as the attempt number out of a fixed total of two; for example, tip 1
            // produces the label 查询结果(1/2次). The query button closes the dialog and reports false.
            checkBoxDialog.setLeftText(String.format("查询结果(%1$d/2次)", tip));
            checkBoxDialog.setLeftListener(new CheckBoxConfirmDialog.DialogButtonListener() {
                @Override
                public void onDialogClick(View v, CheckBoxConfirmDialog dialog) {
                    dialog.dismiss();
                    if (callback != null) {
                        try {
                            callback.accept(false);
                        } catch (Exception e) {
                            Logger2.error(TAG, "[method = onNoDoubleClick] e = " + e);
                        }
                    }
                }
            });
            checkBoxDialog.show();
        }
    }

    @Override
    public void showMessage(int id, Object... formatArgs) {
        ToastUtils.show(ResourceUtils.getString(id, formatArgs));
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showLoading() {
        showError(ResourceUtils.getString(R.string.nw_checkout_paying));
    }

    /**
     * Returns silently when the activity is gone. Otherwise it reuses the one loading dialog,
     * forces it to be non-cancelable and replaces its text before showing it.
     */
    @Override
    public void showError(String tips) {
        if (!isActivityAlive()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new BaseLoadingDialog(getActivity2());
        }
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(tips);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (!isActivityAlive()) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The activity counts as alive only when it is set, not finishing and not destroyed; the
     * loading-dialog methods do nothing otherwise.
     */
    protected boolean isActivityAlive() {
        FragmentActivity activity = getActivity2();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Only a toast is shown. The result must not be null, because getSuccess is called on it
     * directly.
     */
    @Override
    public void onPayResult(PayResult result) {
        showToast(result.getSuccess() ? "支付成功" : "支付失败");
    }

    /**
     * Shows a failure dialog at most once per exception. API errors already flagged as handled are
     * only logged, unknown-result, flow-cancel and end-flow exceptions are not shown here, and pay
     * exceptions already marked are skipped. Any other error is shown with its extracted message,
     * or a generic failure text when that message is empty, and is then flagged so that a later
     * call with the same object stays silent.
     */
    @Override
    public void onPayError(Throwable e) {
        if (e instanceof ApiException && ((ApiException) e).isHandle()) {
            Logger2.info(TAG, "isHandle, return");
        } else if (e instanceof PayUnknownResultException || e instanceof PayFlowCancelException || e instanceof PayEndFlowException) {
            // 这些异常不在此处提示
        } else if (e instanceof PayBaseException && ((PayBaseException) e).isHasBeenHandle()) {
            // 防止已显示的情况下，重复显示
        } else {
            String message = ErrorUtils.getErrorMessage(e);
            showActionDialog("", TextUtils.isEmpty(message) ? "支付失败" : message, "我知道了", null);
            // The two type checks run independently, so an exception of either type gets its own
            // handled flag set.
            if (e instanceof PayBaseException) {
                ((PayBaseException) e).setHasBeenHandle(true);
            }

            if (e instanceof ApiException) {
                ((ApiException) e).setHandle(true);
            }
        }
    }

    @Override
    public void onRefundResult(PayResult result) {
        showToast(result.getSuccess() ? "撤销成功" : "撤销失败");
    }

    /**
     * Uses the same once-only rules as onPayError, but for revoking. Cancel unknown-result and
     * cancel flow-cancel exceptions are skipped, and the message is reported as a toast rather
     * than a dialog.
     */
    @Override
    public void onRefundError(Throwable e) {
        if (e instanceof ApiException && ((ApiException) e).isHandle()) {
            Logger2.info(TAG, "isHandle, return");
        } else if (e instanceof PayCancelUnknownResultException || e instanceof PayCancelFlowCancelException) {
            // 这些异常不在此处提示
        } else if (e instanceof PayBaseException && ((PayBaseException) e).isHasBeenHandle()) {
            // 防止已显示的情况下，重复显示
        } else {
            String message = ErrorUtils.getErrorMessage(e);
            showToast(TextUtils.isEmpty(message) ? "撤销失败" : message);
            if (e instanceof PayBaseException) {
                ((PayBaseException) e).setHasBeenHandle(true);
            }

            if (e instanceof ApiException) {
                ((ApiException) e).setHandle(true);
            }
        }
    }

    /**
     * 支付查询结果弹窗
     */
    @SuppressLint("DefaultLocale")
    protected void showRetryDialog(int count, Consumer<Boolean> callback) {
        // Query-only variant with no cancel button; touches outside it are ignored, and its only
        // outcome is false passed to the callback. count is formatted as in showConfirm, so for
        // example 2 gives (2/2次).
        CommonDialog dialog = new CommonDialog(getActivity2());
        dialog.setLevel(2);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("暂未获取支付结果");
        dialog.setMessage("没有获取到支付结果，请点击【查询结果】重试");
        dialog.setConfirmText(String.format("查询结果(%1$d/2次)", count));
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (callback != null) {
                    try {
                        callback.accept(false);
                    } catch (Exception e) {
                        Logger2.error(TAG, "[method = onNoDoubleClick] e = " + e);
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * While a paying dialog is visible, a repeat call only swaps in the new callback, so no second
     * dialog is stacked. Otherwise a fresh non-cancelable dialog replaces any hidden one.
     */
    @Override
    public void showPayingDialog(PayingDialogHost.PayingDialogCallback callback) {
        if (payingDialog != null && payingDialog.isShowing()) {
            payingDialog.setCallback(callback);
            Logger2.info(TAG, "[method = showPayingDialog] but it`s loading already");
        } else {
            payingDialog = new PayingDialog(getActivity2());
            payingDialog.setCancelable(false);
            payingDialog.setCallback(callback);
            payingDialog.show();
        }
    }

    /**
     * The field is cleared even when the dialog was already hidden, so the next showPayingDialog
     * always builds a new one.
     */
    @Override
    public void dismissPayingDialog() {
        if (payingDialog != null && payingDialog.isShowing()) {
            payingDialog.dismiss();
        }
        payingDialog = null;
    }


    /**
     * Posts to the main looper so it can be called from any thread, since dialogs must be created
     * on the UI thread; as a result the callback runs later. The caller's rightBtnText becomes the
     * confirm button (true) and leftBtnText the cancel button (false).
     */
    @Override
    public void showWarningDialog(final String title, final String desc, String leftBtnText,
                                  final String rightBtnText, final Consumer<Boolean> callback, final boolean cancelable) {
        // 切到主线程弹窗
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showConfirmDialog(title, desc, rightBtnText, callback, leftBtnText, cancelable);
            }
        });
    }
}
