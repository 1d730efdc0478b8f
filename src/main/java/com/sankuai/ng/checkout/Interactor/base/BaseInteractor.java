/*
 * 结账交互器基类：run 调 onRun；runNext 接着执行下一个交互器，dispose 时一并取消；
 * 订阅统一收集，接口异常打日志；提供当前订单及订单门面，以及当前订单上未完成的支付与退款；
 * 结账用的补记支付（paymentFacade）、结账接口（checkoutApi）、门店配置（configService）和订单上未完成的券（couponHelper）。
 */
package com.sankuai.ng.checkout.Interactor.base;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.deal.campaign.CampaignDiscountService;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.pay.sdk.bean.PayingAndRefundingBean;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Template for checkout interactors: run logs the tag and calls the subclass's onRun, which starts
 * work and registers each subscription through addDisposable. Interactors chain through runNext,
 * which keeps at most one follow-on interactor in next, and dispose tears the chain down from this
 * node onward. The service handles are fetched in field initializers, so each instance captures
 * them when it is constructed.
 */
public abstract class BaseInteractor implements ICheckoutInteractor {

    protected OrderFacade orderFacade = DealOperations.getOrderFacade();

    protected PaymentFacade paymentFacade = PaymentFacade.getInstance();

    protected CheckoutApi checkoutApi = new CheckoutApi();

    protected IConfigService configService = ServiceLocator.getService(IConfigService.class);

    protected CampaignDiscountService couponHelper = DealOperations.getCampaignService();

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Holds only the most recently started follow-on interactor; dispose recurses through it, so a
     * whole chain is cancelled from its first node.
     */
    private BaseInteractor next;

    private InteractorContract.Callback resultCallback;

    private InteractorView view;

    protected abstract void onRun();

    protected abstract String getTag();

    @Override
    public void run() {
        Logger2.info(getTag(), "[method = run]");
        onRun();
    }

    /**
     * Disposes the previous follow-on before replacing it, so only one is live at a time; passing
     * null just cancels and drops the old one.
     */
    protected void runNext(BaseInteractor interactor) {
        if (next != null) {
            next.dispose();
        }
        next = interactor;
        if (interactor != null) {
            // Runs synchronously on the caller's thread, and only after next is assigned, so a
            // dispose during that run still reaches it.
            interactor.run();
        }
    }

    protected void setCallback(InteractorContract.Callback callback) {
        this.resultCallback = callback;
    }

    protected void attachView(InteractorView view) {
        this.view = view;
    }

    protected Order getOrder() {
        // Returns the facade's cached order without reloading it; the result is null when the
        // facade is null or has no cached order.
        return orderFacade == null ? null : orderFacade.getCachedOrder();
    }

    /**
     * 当前订单上支付中、退款中的流水，扫码支付与其他方式分开
     */
    protected PayingAndRefundingBean getPayingAndRefunding() {
        List<OrderPay> scanPaying = new ArrayList<>();
        List<OrderPay> otherPaying = new ArrayList<>();
        List<OrderPay> scanRefunding = new ArrayList<>();
        List<OrderPay> otherRefunding = new ArrayList<>();
        Order order = getOrder();
        // With no order or no pay list, all four lists come back empty, never null.
        if (order != null && order.getPays() != null) {
            for (OrderPay pay : order.getPays()) {
                // Null entries in the pay list are skipped rather than classified.
                if (pay == null) {
                    continue;
                }
                // For example, a pay whose type isScanPayCapable accepts and whose status is
                // PAYING goes to scanPaying, while a non-scan pay with status REFUNDING goes to
                // otherRefunding; pays in any other status are not collected.
                boolean scan = PayHelper.isScanPayCapable(pay.getPayType());
                if (pay.getStatus() == OrderPayStatusEnum.PAYING) {
                    (scan ? scanPaying : otherPaying).add(pay);
                } else if (pay.getStatus() == OrderPayStatusEnum.REFUNDING) {
                    (scan ? scanRefunding : otherRefunding).add(pay);
                }
            }
        }
        PayingAndRefundingBean bean = new PayingAndRefundingBean();
        bean.setScanPayingList(scanPaying);
        bean.setOtherPayingList(otherPaying);
        bean.setScanRefundingList(scanRefunding);
        bean.setOtherRefundingList(otherRefunding);
        return bean;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void handleError(ApiException e) {
        if (e != null) {
            // Only logs the code and message; a null exception is ignored, and nothing is shown to
            // the user here.
            Logger2.error(getTag(), "errorCode = " + e.getErrorCode() + ", errorMsg = " + e.getErrorMsg());
        }
    }

    @Override
    public void dispose() {
        // clear() cancels the current subscriptions but leaves the container usable, so the same
        // instance can run again and add new ones.
        disposables.clear();
        if (next != null) {
            next.dispose();
            next = null;
        }
        // Dropping these references releases the callback and view held by this interactor.
        resultCallback = null;
        view = null;
    }
}
