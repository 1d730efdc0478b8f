/*
 * Sends the final checkout request for the current order and handles its outcome. onRun passes
 * the stored keep-amount flag to confirmCheckout. confirmCheckout runs the member-pay and coupon
 * conflict checks inherited from OrderConflictInteractor, and calls the checkout API only when
 * neither reports a conflict. The response observer clears recorded payments, then either goes to
 * onCheckoutSuccess, which may offer or perform table clearing, or passes the error to
 * handleCheckoutError. Repeat-operation errors can start a copy of this step with a stronger force
 * type, so a retry reuses the same table, flag and listener.
 */
package com.sankuai.ng.checkout.pad.interactor;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.table.common.ITableComponentWaiter;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.checkout.common.ChangeDialogCallback;
import com.sankuai.ng.checkout.helper.CheckoutStatistics;
import com.sankuai.ng.checkout.mobile.interactor.OrderConflictInteractor;
import com.sankuai.ng.checkout.mobile.pay.base.RepeatPayHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.ls.order.common.OrderOperateForceExecuteEnum;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.ng.deal.checkout.sdk.bean.CheckoutResult;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import org.jetbrains.annotations.NotNull;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * PadCheckoutStep3Interactor 步骤三: 结账
 * 1. 校验订单冲突后发起结账
 * 2. 结算成功
 *    1. appMode 判断是否需要清台
 *    2. 非appMode 直接回调
 */
public class PadCheckoutStep3Interactor extends OrderConflictInteractor {

    private static final String TAG = "MobileCheckoutStep3Interactor";
    CheckoutStepListener listener;
    private TableTO table;
    /**
     * Copy of the constructor's keepAmount. It drives applyKeepAmount and is carried into a forced
     * retry.
     */
    private boolean forced;
    /**
     * OrderOperateForceExecuteEnum type sent with the checkout call: NOT_FORCE_EXECUTE from the pad flow,
     * DO_FORCE_EXECUTE_FOR_ALL for a retry the user confirmed.
     */
    private int forceType;

    public PadCheckoutStep3Interactor(TableTO table, boolean keepAmount, int forceType, CheckoutStepListener listener) {
        super(keepAmount, listener);
        this.listener = listener;
        this.table = table;
        this.forced = keepAmount;
        this.forceType = forceType;
        // Also registers the listener as this interactor's callback, on top of passing it to
        // super.
        setCallback(this.listener);
    }

    @Override
    protected void onRun() {
        confirmCheckout(forced);
    }

    @Override
    protected String getTag() {
        return null;
    }

    // 订单无冲突时发起结账
    private void confirmCheckout(boolean forced) {
        // If there is no order, or the converter returns null, nothing is sent and no listener
        // method is called.
        if (orderFacade.getCachedOrder() != null) {
            OrderTO order = (OrderTO) OrderConverter.getInstance().to(orderFacade.getCachedOrder());
            if (order != null) {
                Logger2.info(TAG, "[method = confirmCheckout] order:", order);
                // A conflict only reports a statistics bid and stops, so checkout is never
                // started. The coupon check gets the raw order, not the converted OrderTO.
                if (checkMemberPayConflict(order)) {
                    CheckoutStatistics.getInstance().reportBid("b_eco_y6fbeavk_mv");
                } else if(checkCouponConflict(orderFacade.getCachedOrder())){
                    CheckoutStatistics.getInstance().reportBid("b_eco_y6fbeavk_mv");
                }else {
                    startCheckout(forced);
                }
            }
        }
    }

    private void startCheckout(boolean forced) {
        // Loading text is sent through showError before the request.
        listener.showError("加载中...");
        // The keep-amount choice is applied before the request so the checkout uses it.
        applyKeepAmount(forced);
        // The last argument is 0 in app mode and 1 otherwise. Results are observed on
        // SchedulerUtils' default scheduler.
        checkoutApi
                .checkout(orderFacade.getCurrentOrderId(), true, forceType, listener.isAppMode() ? 0 : 1)
                .observeOn(SchedulerUtils.defaultScheduler())
                .subscribe(createCheckoutObserver());
    }

    @NotNull
    private ApiObserver<CheckoutResult> createCheckoutObserver() {
        return new ApiObserver<CheckoutResult>() {
            @Override
            public void onNext(CheckoutResult checkoutResult) {
                // onConfirm runs first on every response, success or error.
                listener.onConfirm();
                // A null result shows the failure toast and leaves recorded payments as they are.
                // Only a non-null result clears them before the success path.
                if (checkoutResult != null) {
                    clearPayments();
                    onCheckoutSuccess();
                } else {
                    listener.onFailed(ResourceUtils.getString(R.string.nw_checkout_checkout_fail));
                }
            }

            @Override
            public void onApiError(ApiException e) {
                listener.onConfirm();
                // Payments are also cleared on any API error, before the error is classified.
                clearPayments();
                handleCheckoutError(e);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registering the subscription lets the interactor dispose of the pending request.
                PadCheckoutStep3Interactor.this.addDisposable(disposable);
            }
        };
    }

    private void handleCheckoutError(ApiException e) {
        // Repeat-operation codes get a choice dialog. Example: for TRY_OPERATE_PENDING_ORDER_ERROR
        // the hint is empty and the second option reads 去pos端处理. For
        // TRY_CHECKOUT_PARALLEL_AND_ABNORMAL_TACTICS_OPEN_ERROR the long hint is shown and the
        // second option reads 稍后重试.
        if (RepeatPayHelper.isRepeatErrorCode(e.getErrorCode())) {
            String hint = "";
            if (e.getErrorCode() == ExceptionCode.TRY_CHECKOUT_PARALLEL_AND_ABNORMAL_TACTICS_OPEN_ERROR.getCode()) {
                hint = "如果订单结账后收到了新的支付、新的自动接单的待接订单，系统会自动触发取消结账，那时需要您处理这笔订单后再结账";
            }
            String hint2 = e.getErrorCode() == ExceptionCode.TRY_OPERATE_PENDING_ORDER_ERROR.getCode() ? "去pos端处理" : "稍后重试";
            listener.showDialog(e.getErrorMsg(), hint, "继续结账", hint2, new ChangeDialogCallback.ChangeChoiceCallback() {
                @Override
                public void onChoice(String message) {
                    // The selection is matched by its text, so the option label passed above and
                    // this literal must stay identical. Any other option only closes the dialog.
                    if (StringUtils2.isEqual("继续结账", message)) {
                        // 强制结账
                        PadCheckoutStep3Interactor.this.runNext(new PadCheckoutStep3Interactor(table, forced,
                                OrderOperateForceExecuteEnum.DO_FORCE_EXECUTE_FOR_ALL.getType(), listener));
                    }
                }
            });
        } else {
            Logger2.info(TAG, "[method = onError] apiException.getErrorMsg():" + e.getErrorMsg());
            // Errors already marked as handled show nothing. Others get a one-button dialog, and
            // that button leads to acknowledge.
            if (!e.isHandle()) {
                listener.showDialog("", getErrorMessage(e), "", "我知道了", new ChangeDialogCallback.ChangeChoiceCallback() {
                    @Override
                    public void onChoice(String message) {
                        if (StringUtils2.isEqual("我知道了", message)) {
                            listener.acknowledge();
                        }
                    }
                });
            }
        }
    }

    private void onCheckoutSuccess() {
        listener.onFailed("结账完成");
        // Outside app mode there is no statistics event and no table handling; after the
        // completion toast the listener gets onCheckoutFailed.
        if (listener.isAppMode()) {
            CheckoutStatistics.getInstance().reportEvent("b_eco_3sz2w73p_mv");
            // With auto clear configured, the flow ends at once through onFinish, and clearTable
            // is not called here.
            if (configService.getBusinessConfig().getConfig().isAutoCleanTable()) {
                listener.onFinish();
            } else {
                String positiveText = ResourceUtils.getString(R.string.nw_pad_checkout_success);
                String cancelText = ResourceUtils.getString(R.string.nw_checkout_not_clear_table);
                String negativeText = ResourceUtils.getString(R.string.nw_checkout_now_clear_table);
                // Only the two option texts are acted on: cancelText ends the flow and
                // negativeText clears the table. Any other selection leaves the flow waiting.
                listener.showOptionDialog(positiveText, "", cancelText, negativeText, new ChangeDialogCallback.ChangeChoiceCallback() {
                    @Override
                    public void onChoice(String message) {
                        if (cancelText.equals(message)) {
                            listener.onFinish();
                        } else if (negativeText.equals(message)) {
                            clearTable();
                        }
                    }
                });


            }
        } else {
            listener.onCheckoutFailed();
        }
    }


    /**
     * Every path ends in onFinish (missing service, success or failure), so the flow always
     * finishes.
     */
    private void clearTable() {
        ITableComponentWaiter iTableComponentWaiter = ServiceLocator.getService(ITableComponentWaiter.class);
        if (iTableComponentWaiter == null) {
            Logger2.error(TAG, "[method = performClearTable] service is null");
            listener.onFinish();
            return;
        }
        // Table and order ids come from DealDataContext, not from the table field. The call runs
        // on Schedulers.io() and its result is delivered on the Android main thread.
        iTableComponentWaiter
                .clearTable(DealDataContext.getInstance().getOrder().getTable().getTableId(), DealDataContext.getInstance().getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        listener.onFailed("清台成功");
                        listener.onFinish();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        Logger2.error(TAG, "[method = onError]");
                        listener.onFailed("清台失败");
                        listener.onFinish();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        PadCheckoutStep3Interactor.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * Besides the conflict callbacks, the step needs the app-mode status and the end events
     * onFinish, onCheckoutFailed and acknowledge.
     */
    public interface CheckoutStepListener extends OrderConflictInteractor.OrderConflictCallback {
        boolean isAppMode();

        void showOptionDialog(String message, String positiveText, String text, String negativeText, ChangeDialogCallback.PayDetailCallback callback);

        void acknowledge();

        void onFinish();

        void onCheckoutFailed();
    }

}
