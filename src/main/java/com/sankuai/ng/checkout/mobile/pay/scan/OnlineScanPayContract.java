/*
 * 在线支付（B 扫 C）的契约：支付界面按金额打开扫码（pad 为扫码弹框），撤销时打开撤销原因弹框；
 * 其余提示与加载框沿用 PayContract.PayView。
 */
package com.sankuai.ng.checkout.mobile.pay.scan;

import com.sankuai.ng.checkout.mobile.bean.CancelData;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.Observable;

public interface OnlineScanPayContract {

    /**
     * Besides the PayView methods, an implementer supplies three calls: two pay overloads that
     * differ only in where the amount comes from, and cancel. Each returns an Observable, so the
     * caller gets the result by subscribing rather than from the call itself.
     */
    interface IView extends PayContract.PayView {

        /** 按订单待付金额支付 */
        Observable<PayResult> pay(Order order);

        /** 按给定金额支付 */
        Observable<PayResult> pay(Order order, long payMoney);

        /** 撤销：取得撤销原因与金额 */
        Observable<CancelData> cancel(OrderPayBean payBean);
    }
}
