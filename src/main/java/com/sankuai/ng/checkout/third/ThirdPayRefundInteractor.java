/*
 * Refunds a third-party pay and reports the outcome, together with the elapsed milliseconds, to a
 * ThirdPayRefundView. refundThirdPay records the start time and calls refundThirdOwnPay. It turns
 * a failed or still-underway refund status into an ApiException whose code is that status, and
 * otherwise refreshes the order. Results are observed on the main thread, and the subscription is
 * handed to addDisposable.
 */
package com.sankuai.ng.checkout.third;

import com.sankuai.ng.checkout.Interactor.BaseInteractor;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.pay.sdk.IPayOperation;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.OrderRefundStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.ThirdOwnPayResp;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public final class ThirdPayRefundInteractor extends BaseInteractor<ThirdPayRefundView> {

    /**
     * Shared between refundThirdPay and its observer so each callback can report the duration; a
     * second call before the first finishes overwrites it.
     */
    private long startTime;

    private final IPayOperation payOperation;

    public ThirdPayRefundInteractor(ThirdPayRefundView callback) {
        super(callback);
        payOperation = DealOperations.getPayOperation();
    }

    public void refundThirdPay(long posId, OrderPay pay) {
        startTime = System.currentTimeMillis();
        payOperation.refundThirdOwnPay(pay, posId).flatMap(new Function<ThirdOwnPayResp, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(ThirdOwnPayResp resp) throws Exception {
                // A null orderPayBackResult, or any other status, is treated as success and goes
                // on to the order refresh.
                if (resp.orderPayBackResult != null &&
                        (resp.orderPayBackResult.status == OrderRefundStatusEnum.REFUND_FAIL.getStatus()
                                || resp.orderPayBackResult.status == OrderRefundStatusEnum.UNDERWAY.getStatus())) {
                    // The status is used as the error code so onApiError can tell an underway
                    // refund apart from a failure.
                    throw ApiException.builder().errorMsg(resp.orderPayBackResult.getFailReason()).errorCode(resp.orderPayBackResult.status);
                }
                // The Boolean emitted by refreshOrder becomes the refund result passed to
                // handleResult.
                return DealOperations.getOrderFacade().refreshOrder();
            }
        }).observeOn(Schedulers.mainThread()).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                handleResult(aBoolean);
            }

            @Override
            public void onApiError(ApiException apiException) {
                handleError(apiException);
                if (callback != null) {
                    // For an underway refund the message is cleared and onUnderway is called
                    // instead of onRefundError.
                    if (apiException != null && apiException.getErrorCode() == OrderRefundStatusEnum.UNDERWAY.getStatus()) {
                        callback.setMessage("");
                        callback.onUnderway(System.currentTimeMillis() - startTime, apiException);
                    } else {
                        // The error text is shown only when the exception is marked as not yet
                        // handled; otherwise the message is cleared.
                        callback.setMessage(apiException != null && !apiException.isHandle() ? apiException.getErrorMsg() : "");
                        callback.onRefundError(System.currentTimeMillis() - startTime, apiException);
                    }
                }

            }

            public void handleResult(Boolean aBoolean) {
                if (callback != null) {
                    // A null emission counts as failure; success sets the 撤销成功 message, and
                    // failure clears it.
                    boolean refundSuccess = aBoolean != null && aBoolean;
                    callback.setMessage(refundSuccess ? "撤销成功" : "");
                    callback.onRefundResult(refundSuccess, System.currentTimeMillis() - startTime);
                }
            }
        });
    }
}
