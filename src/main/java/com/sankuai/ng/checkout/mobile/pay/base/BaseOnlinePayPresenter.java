/*
 * 在线支付（扫码）presenter 的基类：把支付流程的四步接到在线支付的名字上，
 * 发起支付 startOnlinePay、撤销 cancelOnlinePay、查询撤销结果 queryCancelResult；查询支付结果沿用 queryPayResult。
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

import io.reactivex.Observable;

public abstract class BaseOnlinePayPresenter<V extends PayContract.PayView> extends BasePayPresenter<V> {

    public BaseOnlinePayPresenter(V view, PaymentConfig payConfig) {
        super(view, payConfig);
    }

    /**
     * startPay calls this, so each subclass builds its own scan-payment request.
     */
    public abstract Observable<PayResult> startOnlinePay();

    public abstract Observable<PayResult> cancelOnlinePay(OrderPayBean payBean);

    /**
     * Declared abstract again, which replaces the base default that fails; every online subclass
     * has to supply a real query.
     */
    @Override
    public abstract Observable<Boolean> queryCancelResult(OrderPayBean payBean);

    @Override
    public Observable<PayResult> startPay() {
        // Adds no steps: subscribing to startPay subscribes to the subclass's startOnlinePay.
        return startOnlinePay();
    }

    @Override
    public Observable<PayResult> createPayFlow(OrderPayBean bean) {
        // createPayFlow delegates to cancelOnlinePay with the same bean, so that subclass method
        // handles every bean passed to createPayFlow here.
        return cancelOnlinePay(bean);
    }
}
