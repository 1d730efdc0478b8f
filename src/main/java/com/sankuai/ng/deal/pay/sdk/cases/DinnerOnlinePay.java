/*
 * Runs dinner-order online payment in two stages on top of the shared AbsOnlinePay logic.
 * getTradeNo requests a trade number when subscribed, on the scheduler from Schedulers.io(). It
 * wraps that number, the request id and this instance into an OnlinePayResult. startOnlinePay
 * passes a result to requestOnlinePay and chains each emitted result into handleOnlinePayStatus,
 * which saves the payment status.
 */
package com.sankuai.ng.deal.pay.sdk.cases;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.pay.sdk.bean.OnlinePayResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 正餐订单在线支付
 */
public class DinnerOnlinePay extends AbsOnlinePay {

    private static final String LOG_TAG = "DinnerOnlinePay";

    /**
     * Package-private, so only code in this package can create instances; every instance built
     * here has the inherited mIsSnack flag set to false.
     */
    DinnerOnlinePay(Order order) {
        super(order);
        mIsSnack = false;
    }

    @Override
    public Observable<OnlinePayResult> getTradeNo(long requestId, boolean fromCombinePay, boolean hasNextTask) {
        return Observable.create(new ObservableOnSubscribe<OnlinePayResult>() {
            @Override
            public void subscribe(ObservableEmitter<OnlinePayResult> emitter) throws ApiException {
                Logger2.info(LOG_TAG, "[method = startOnlinePay] 正餐发起在线支付-请求流水号");
                // requestTradeNo runs synchronously inside subscribe, and an ApiException it
                // throws reaches the subscriber as onError through Observable.create.
                String tradeNo = DinnerOnlinePay.this.requestTradeNo(requestId, fromCombinePay);
                Logger2.debug(LOG_TAG, "[method = startOnlinePay] 正餐发起在线支付-流水号 = " + tradeNo);
                OnlinePayResult onlinePayResult = new OnlinePayResult();
                onlinePayResult.setPayed(requestId);
                // Stores this instance as the target so later stages can reach the same payment
                // object through the result.
                onlinePayResult.setTarget(DinnerOnlinePay.this);
                onlinePayResult.setTradeNo(tradeNo);
                emitter.onNext(onlinePayResult);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<OnlinePayResult> startOnlinePay(OnlinePayResult onlinePayResult) {
        return requestOnlinePay(onlinePayResult)
                .flatMap(new Function<OnlinePayResult, ObservableSource<OnlinePayResult>>() {
                    @Override
                    public ObservableSource<OnlinePayResult> apply(OnlinePayResult onlinePayResult) throws Exception {
                        Logger2.info(LOG_TAG, "[method = startOnlinePay] 正餐发起在线支付-保存在线支付结果");
                        // Each result from requestOnlinePay is replaced by the stream
                        // handleOnlinePayStatus returns, so subscribers see what that method emits
                        // rather than the raw request result.
                        return handleOnlinePayStatus(onlinePayResult);
                    }
                });
    }
}
