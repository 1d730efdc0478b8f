/*
 * 一种支付方式的支付 presenter 的基类：持有支付视图、支付方式配置、支付操作（deal 支付层，向本地服务记支付、
 * 退支付）与订单上下文。子类给出发起支付（startPay）、查询支付结果与撤销一笔支付的流程（createPayFlow）。
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.pay.sdk.IPayOperation;
import com.sankuai.ng.deal.sdk.DealOperations;

import io.reactivex.Observable;

public abstract class BasePayPresenter<V> implements PayFlowPresenter {

    protected final IPayOperation payService = DealOperations.getPayOperation();

    protected final PayContext payContext = new PayContext();

    private final V view;

    private final PaymentConfig payConfig;

    public BasePayPresenter(V view, PaymentConfig payConfig) {
        this.view = view;
        this.payConfig = payConfig;
    }

    public V getView() {
        return view;
    }

    public PaymentConfig getPayConfig() {
        return payConfig;
    }

    @Override
    public Order getOrder() {
        return payContext.getOrder();
    }

    /** 发起支付 */
    public abstract Observable<PayResult> startPay();

    /** 查询一笔支付的结果 */
    public abstract Observable<Boolean> queryPayResult(OrderPayBean bean);

    /** 撤销一笔支付的流程 */
    public abstract Observable<PayResult> createPayFlow(OrderPayBean bean);
}
