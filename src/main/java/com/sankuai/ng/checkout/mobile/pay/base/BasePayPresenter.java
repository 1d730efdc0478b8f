/*
 * 一种支付方式的 presenter 基类：持有支付视图与支付方式配置，经支付操作（payService，向本地服务记账/撤销）支付，
 * 经支付上下文（payContext）取正在支付的当前订单。子类给出流程：startPay 由视图取金额发起支付，
 * createPayFlow 处理一笔已有的支付流水，queryPayResult 查询一笔支付的结果，queryCancelResult 查询撤销结果。
 * PayController 经 PayContract.PayPresenter 的名字调用它们。撤销前的确认与查询失败后是否重查，经视图的弹框问用户。
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.checkout.service.common.exception.PayUnSupportPayTypeException;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.pay.sdk.IPayOperation;
import com.sankuai.ng.deal.sdk.DealOperations;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public abstract class BasePayPresenter<V extends PayContract.PayView> implements PayContract.PayPresenter<V> {

    /**
     * Fetched once when the presenter is constructed, so later calls use that same pay operation.
     */
    protected final IPayOperation payService = DealOperations.getPayOperation();

    /**
     * Each presenter owns its own context, and getOrder reads the order from it.
     */
    protected final PayContext payContext = new PayContext();

    /**
     * Stored as given, with no null check; the dialog helpers below call it directly.
     */
    private final V view;

    private final PaymentConfig payConfig;

    public BasePayPresenter(V view, PaymentConfig payConfig) {
        this.view = view;
        this.payConfig = payConfig;
    }

    @Override
    public V getView() {
        return view;
    }

    public PaymentConfig getPayConfig() {
        return payConfig;
    }

    public Order getOrder() {
        return payContext.getOrder();
    }

    /**
     * Reached through the PayPresenter name queryPayResult() without arguments.
     */
    public abstract Observable<PayResult> startPay();

    public abstract Observable<Boolean> queryPayResult(OrderPayBean bean);

    /**
     * Reached through payOrder, which passes the bean unchanged.
     */
    public abstract Observable<PayResult> createPayFlow(OrderPayBean bean);

    /** 查询撤销结果：默认不支持 */
    public Observable<Boolean> queryCancelResult(OrderPayBean bean) {
        // The error is emitted on subscription rather than thrown. refundPay uses this method, so
        // without an override refundPay also fails.
        return Observable.error(new PayUnSupportPayTypeException("暂时不支持查询撤销结果."));
    }

    @Override
    public Observable<PayResult> queryPayResult() {
        // Subscribing starts a new startPay rather than reusing any earlier result.
        return startPay();
    }

    @Override
    public Observable<PayResult> payOrder(OrderPayBean orderPayBean) {
        // Adds nothing: the result is exactly what the subclass's createPayFlow gives.
        return createPayFlow(orderPayBean);
    }

    @Override
    public Observable<Boolean> cancelPay(OrderPayBean payBean) {
        return queryPayResult(payBean);
    }

    @Override
    public Observable<Boolean> refundPay(OrderPayBean payBean) {
        return queryCancelResult(payBean);
    }

    /**
     * 撤销一笔支付前请用户确认，确认与否交给 onChoice
     *
     * @param cancelable 弹框能否点外部关闭
     */
    protected void showCancelConfirm(OrderPayBean payBean, Consumer<Boolean> onChoice, boolean cancelable) {
        // The title is empty and the text names the payment type of the bean's orderPay. onChoice
        // gets the user's answer, and cancelable controls whether tapping outside closes the
        // dialog.
        getView().showWarningDialog("", "确认撤销" + payBean.orderPay.getPayTypeName() + "？",
                ResourceUtils.getString(R.string.nw_ck_cancel), ResourceUtils.getString(R.string.ck_refund_confirm), onChoice, cancelable);
    }

    /**
     * 支付结果不明时问用户是否重新查询，发出用户的选择
     */
    protected Observable<Boolean> askRetryQuery() {
        // Observable.create shows a new dialog on every subscription, on the subscribing thread.
        // It emits nothing until the user answers.
        return Observable.create(emitter -> getView().showConfirmDialog("", "支付结果查询失败，是否重新查询？",
                ResourceUtils.getString(R.string.nw_ck_cancel), "重新查询", retry -> {
                    // Emits exactly one choice and then completes, so downstream operators such as
                    // flatMap see a single value per dialog.
                    emitter.onNext(retry);
                    emitter.onComplete();
                }));
    }
}
