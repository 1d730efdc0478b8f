/*
 * Fails every refund operation of OnlinePayRefund. Each method logs its name and returns
 * Observable.error with an ApiException that carries the message and code of
 * PayErrorType.ONLINE_PAY_ARGUMENT_EXCEPTION. Arguments are never read, so null trade numbers, ids
 * or orders lead to the same error.
 */
package com.sankuai.ng.deal.pay.sdk.cases;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.pay.sdk.bean.OnlinePayRefundResult;
import com.sankuai.ng.deal.pay.sdk.exception.PayErrorType;
import com.sankuai.ng.deal.pay.sdk.interfaces.OnlinePayRefund;

import io.reactivex.Observable;

/**
 * 所有操作均返回在线支付参数异常
 */
public class ErrorOnlinePayRefund implements OnlinePayRefund {

    private static final String LOG_TAG = "ErrorOnlinePayRefund";

    /**
     * Package-private and empty; the class holds no state, so one instance can serve any number of
     * calls.
     */
    ErrorOnlinePayRefund() {
    }

    @Override
    public Observable<OnlinePayRefundResult> startOnlinePayRefund(String tradeNo, long refundId, String uiKey, OrderPay requestOrderPay) {
        Logger2.info(LOG_TAG, "[method = startOnlinePayRefund]");
        // Built eagerly at call time, so subscribers get onError immediately, with no onNext.
        return Observable.error(ApiException.builder()
                .errorMsg(PayErrorType.ONLINE_PAY_ARGUMENT_EXCEPTION.message)
                .errorCode(PayErrorType.ONLINE_PAY_ARGUMENT_EXCEPTION.code));
    }

    @Override
    public Observable<OnlinePayRefundResult> retryOnlinePayRefund(OnlinePayRefundResult onlinePayRefundResult) {
        Logger2.info(LOG_TAG, "[method = retryOnlinePayRefund]");
        // Retry fails the same way, so a retry loop around this object never succeeds.
        return Observable.error(ApiException.builder()
                .errorMsg(PayErrorType.ONLINE_PAY_ARGUMENT_EXCEPTION.message)
                .errorCode(PayErrorType.ONLINE_PAY_ARGUMENT_EXCEPTION.code));
    }

    @Override
    public Observable<OnlinePayRefundResult> saveOnlinePayRefundResult(OrderPay requestOrderPay, OnlinePayRefundResult refundResult, boolean retry) {
        Logger2.info(LOG_TAG, "[method = saveOnlinePayRefundResult]");
        // Saving a refund result also fails, and the retry flag has no effect on the outcome.
        return Observable.error(ApiException.builder()
                .errorMsg(PayErrorType.ONLINE_PAY_ARGUMENT_EXCEPTION.message)
                .errorCode(PayErrorType.ONLINE_PAY_ARGUMENT_EXCEPTION.code));
    }
}
