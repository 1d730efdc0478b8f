/*
 * Base presenter for the checkout screens, holding the order, pay, campaign, member and config
 * services that subclasses work through. The constructor resolves every collaborator once and
 * keeps it. The amount getters all read the current order's base and return zero or an empty list
 * when isOrderEmpty is true. Page visibility changes drive event registration and data loading.
 * Loading goes through a TaskExecutor running a LoadTask: an error shows a toast and hides the
 * loading view, and completion calls the onLoadComplete hook. The single disposables container is
 * shared by registered events and by onDestroy.
 */
package com.sankuai.ng.checkout.mvp;

import android.support.annotation.CallSuper;

import com.sankuai.ng.checkout.Interactor.CampaignTimeoutOperation;
import com.sankuai.ng.checkout.Interactor.LoadTask;
import com.sankuai.ng.checkout.Interactor.base.TaskBase;
import com.sankuai.ng.checkout.Interactor.executor.TaskExecutor;
import com.sankuai.ng.checkout.contract.base.BaseContract;
import com.sankuai.ng.checkout.helper.CheckoutStatistics;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.member.MemberOperation;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.pay.sdk.IPayOperation;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Desc: 结账相关activity的基类Presenter
 */

public abstract class BasePresenter<V extends BaseContract.View> extends com.sankuai.ng.common.mvp.BasePresenter<V> implements BaseContract.Presenter<V> {
    private static final String TAG = "BasePresenter";

    /**
     * 订单操作接口
     */
    protected OrderFacade orderOperations;
    /**
     * 支付操作接口
     */
    protected IPayOperation payOperation;
    /**
     * 营销操作接口
     */
    protected CampaignTimeoutOperation campaignOperation;

    /**
     * 订阅管理类
     */
    protected CompositeDisposable disposables;
    /**
     * 配置服务
     */
    protected IConfigService configService;
    /**
     * 会员操作
     */
    protected MemberOperation memberOperation;

    protected AtomicBoolean loading;
    /**
     * 页面加载 task 执行器
     */
    protected TaskExecutor executor;


    /**
     * Each service is fetched once, at construction, so the presenter keeps whatever instance
     * DealOperations or ServiceLocator returned then. The executor is bound to this presenter.
     */
    public BasePresenter() {
        orderOperations = DealOperations.getOrderFacade();
        payOperation = DealOperations.getPayOperation();
        campaignOperation = new CampaignTimeoutOperation();
        disposables = new CompositeDisposable();
        configService = ServiceLocator.getService(IConfigService.class);
        memberOperation = DealOperations.getMemberOperation();
        loading = new AtomicBoolean(false);
        executor = new TaskExecutor(this);
    }

    @Override
    public void onDestroy() {
        Logger2.info(TAG, "[method = onDestroy]");
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * unregisterOpEvent runs on every change, visible or not, so registration always follows it.
     * When hidden, nothing is registered again and no load starts. Overrides must call super, or
     * they lose both the re-registration and the reload.
     */
    @CallSuper
    @Override
    public void onPageVisibilityChanged(boolean isVisible) {
        unregisterOpEvent();

        if (isVisible) {
            registerOpEvent();
            loadData();
        }
    }

    @Override
    public void addSubscription(Disposable subscription) {
        addDisposable(subscription);
    }

    @Override
    public void showToastMessage(String msg) {
        getView().showToast(msg);
    }

    @Override
    public void onOperationEvent(String eventName, HashMap<String, Object> eventData) {
        CheckoutStatistics.getInstance().reportEvent(eventName, eventData);
    }


    /**
     * Converts the current Order with OrderConverter; unlike the amount getters below, it has no
     * isOrderEmpty guard.
     */
    @Override
    public OrderTO getOrderTO() {
        return (OrderTO) OrderConverter.getInstance().to(orderOperations.getCachedOrder());
    }

    @Override
    public Order getCurrentOrder() {
        return orderOperations.getCachedOrder();
    }

    @Override
    public long getPayOperationAmount() {
        return payOperation.getPayAmount();
    }

    /**
     * Like the other amount getters, this returns 0 when the order or its base is missing, so an
     * absent order reads as zero and does not fail.
     */
    @Override
    public long getBaseAmount() {
        return isOrderEmpty() ? 0 : orderOperations.getCachedOrder().getBase().getAmount();
    }
    
    @Override
    public long getOddment() {
        return isOrderEmpty() ? 0 : orderOperations.getCachedOrder().getBase().getOddment();
    }

    @Override
    public long getAutoOddment() {
        return isOrderEmpty() ? 0 : orderOperations.getCachedOrder().getBase().getAutoOddment();
    }


    @Override
    public long getServiceFee() {
        return isOrderEmpty() ? 0 : orderOperations.getCachedOrder().getBase().getServiceFee();
    }

    @Override
    public List<OrderServiceFee> getServiceFeeList(boolean isBaseAmount) {
        // A missing order gives a new empty list, never null, so callers can iterate the result
        // directly.
        return isOrderEmpty() ? new ArrayList<>() : orderOperations.getServiceFees(isBaseAmount);
    }

    @Override
    public long getReceivable() {
        return isOrderEmpty() ? 0 : orderOperations.getCachedOrder().getBase().getReceivable();
    }

    @Override
    public long getPayed() {
        return isOrderEmpty() ? 0 : orderOperations.getCachedOrder().getBase().getPayed();
    }

    @Override
    public void addRegisterEvent(Disposable subscription) {
        // A null container or a null subscription is ignored without logging.
        if (disposables != null && subscription != null) {
            Logger2.info(TAG, "[method = addRegisterEvent] registerEvent");
            disposables.add(subscription);
        }
    }

    @Override
    public void unregisterOpEvent() {
        if (disposables != null) {
            // Logs the container's state before acting on it, so each event unregistration shows
            // up in the log.
            Logger2.info(TAG, "[method = unregisterOpEvent] mEvent = " + disposables.size() + " disposed = " + disposables.isDisposed());
            disposables.clear();
        }
    }

    @Override
    public String getOrderId() {
        return orderOperations.getCurrentOrderId();
    }

    @Override
    public String getTableId() {
        // Gives "" when any link of the order chain is missing; otherwise the numeric table id as
        // a decimal string, for example 12 becomes "12".
        return orderOperations == null || orderOperations.getCachedOrder() == null || orderOperations.getCachedOrder().getBase() == null
                ? "" : String.valueOf(orderOperations.getCachedOrder().getBase().getTableId());
    }

    @Override
    public void showLoading(boolean isShowDialog) {
        showLoadingWithMessage(isShowDialog, "");
    }

    @Override
    public void showLoadingAndRefresh(boolean isShowDialog) {
        showLoadingWithMessage(isShowDialog, "");
    }

    @Override
    public void showLoadingWithMessage(boolean isShowDialog, String text) {
        // When isShowDialog is true, the message is shown before the task is queued, and an empty
        // or null text falls back to the default label. On error the loading view is hidden through
        // showErrorAndDismissLoading. On success only onLoadComplete runs, and it is empty here,
        // so this class does not hide the loading view itself.
        if (isShowDialog) {
            getView().showLoadingMessage(StringUtils2.isEmpty(text) ? "加载中..." : text);
        }
        executor.execute(new LoadTask(new TaskBase.Callback() {
            @Override
            public void onError(String message) {
                showErrorAndDismissLoading(message);
            }

            @Override
            public void onComplete() {
                onLoadComplete();
            }
        }));
    }

    /**
     * Hook for subclasses, called when a LoadTask completes; it does nothing by default.
     */
    protected void onLoadComplete() {
    }

    /**
     * 统一判断order为空的情况
     */
    protected boolean isOrderEmpty() {
        return orderOperations == null || orderOperations.getCachedOrder() == null || orderOperations.getCachedOrder().getBase() == null;
    }

    public void showErrorAndDismissLoading(String msg) {
        // The toast is skipped for an empty message, but dismissLoading always runs, so an error
        // with no text still hides the loading view.
        if (!StringUtils2.isEmpty(msg)) {
            getView().showToast(msg);
        }

        getView().dismissLoading();
    }

    /**
     * Builds counters as strings. Goods are the entries of getAllGoodsMap, and discounts are
     * bucketed by mode, with any mode other than VIP, COUPON or PAY going to campaign_count. For
     * example, 3 goods and discounts VIP, COUPON, COUPON plus one other mode give goods_count "3",
     * vip_count "1", coupon_count "2", pay_count "0" and campaign_count "1". Without an order the
     * map is empty, with no keys at all.
     */
    protected Map<String, String> getOrderCountMap() {
        Map<String, String> paramsMap = new HashMap<>();
        Order order = orderOperations.getCachedOrder();
        if (order != null) {
            int goodsCount = 0;
            int vipCount = 0;
            int couponCount = 0;
            int payCount = 0;
            int otherCount = 0;
            goodsCount = order.getAllGoodsMap() == null ? 0 : order.getAllGoodsMap().size();
            if (!CollectionUtils2.isEmpty(order.getDiscounts())) {
                for (OrderDiscount discount : order.getDiscounts()) {
                    switch (discount.getDiscountMode()) {
                        case VIP:
                            vipCount++;
                            break;
                        case COUPON:
                            couponCount++;
                            break;
                        case PAY:
                            payCount++;
                            break;
                        default:
                            otherCount++;
                            break;
                    }
                }
            }
            paramsMap.put("goods_count", String.valueOf(goodsCount));
            paramsMap.put("vip_count", String.valueOf(vipCount));
            paramsMap.put("coupon_count", String.valueOf(couponCount));
            paramsMap.put("pay_count", String.valueOf(payCount));
            paramsMap.put("campaign_count", String.valueOf(otherCount));

        }
        return paramsMap;
    }
}
