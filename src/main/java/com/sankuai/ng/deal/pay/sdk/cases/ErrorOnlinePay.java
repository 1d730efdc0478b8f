/*
 * Fails every online-payment operation. Each override logs its method name and returns an
 * Observable that errors at once with an ApiException built from the message and code of
 * PayErrorType.ONLINE_PAY_ARGUMENT_EXCEPTION. No request is sent and no state changes, so a
 * subscriber always reaches onError and never receives onNext.
 */
package com.sankuai.ng.deal.pay.sdk.cases;

import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.pay.sdk.bean.OnlinePayResult;
import com.sankuai.ng.deal.pay.sdk.exception.PayErrorType;

import io.reactivex.Observable;

/**
 * 所有操作均返回在线支付参数异常
 */
public class ErrorOnlinePay extends AbsOnlinePay {

    private static final String LOG_TAG = "ErrorOnlinePay";

    /**
     * Calls the no-argument parent constructor, so no Order is passed in; every override below
     * ignores its arguments.
     */
    ErrorOnlinePay() {
        super();
    }

    @Override
    public Observable<OnlinePayResult> getTradeNo(long requestId, boolean fromCombinePay, boolean hasNextTask) {
        Logger2.info(LOG_TAG, "[method = getTradeNo]");
        // The error is built eagerly when getTradeNo is called, not on subscription, and each call
        // creates a new exception.
        return Observable.error(ApiException.builder().errorMsg(PayErrorType.ONLINE_PAY_ARGUMENT_EXCEPTION.message).errorCode(PayErrorType.ONLINE_PAY_ARGUMENT_EXCEPTION.code));
    }

    @Override
    public Observable<OnlinePayResult> startOnlinePay(OnlinePayResult onlinePayResult) {
        Logger2.info(LOG_TAG, "[method = startOnlinePay]");
        return Observable.error(ApiException.builder().errorMsg(PayErrorType.ONLINE_PAY_ARGUMENT_EXCEPTION.message).errorCode(PayErrorType.ONLINE_PAY_ARGUMENT_EXCEPTION.code));
    }

    @Override
    public Observable<OnlinePayResult> retryOnlinePay(OnlinePayResult onlinePayResult) {
        Logger2.info(LOG_TAG, "[method = retryOnlinePay]");
        return Observable.error(ApiException.builder().errorMsg(PayErrorType.ONLINE_PAY_ARGUMENT_EXCEPTION.message).errorCode(PayErrorType.ONLINE_PAY_ARGUMENT_EXCEPTION.code));
    }

    @Override
    public Observable<OnlinePaySdkParam> cancelOnlinePay(OrderPay requestOrderPay) {
        Logger2.info(LOG_TAG, "[method = cancelOnlinePay]");
        return Observable.error(ApiException.builder().errorMsg(PayErrorType.ONLINE_PAY_ARGUMENT_EXCEPTION.message).errorCode(PayErrorType.ONLINE_PAY_ARGUMENT_EXCEPTION.code));
    }
}
