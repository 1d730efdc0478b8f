/*
 * Saves the cart's current order to the local cache only, through OrderFacade.saveOrderToCache, traced as
 * an ORDER_CHANGE and reported under SAVE_ORDER. It yields FALSE without calling the facade when
 * there is no order, the order is in a final state, or the order id is empty.
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command.order;

import com.sankuai.ng.business.shoppingcart.mobile.logic.command.BaseCommand;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

import io.reactivex.Single;

/**
 * 自动本地存单，仅缓存
 */
public class LocalCacheSaveCommand extends BaseCommand<Boolean> {
    private static final String TAG = "OrderSaveCommand";

    @Override
    public String getDescription() {
        return "存单-本地缓存";
    }

    @Override
    public MonitorHelper.Actions getAction() {
        return MonitorHelper.Actions.SAVE_ORDER;
    }

    /**
     * A null status is treated as CREATED, so an order with no status set still needs a save; a
     * null order never does.
     */
    static boolean needsSave(Order orderInfo) {
        if (orderInfo != null) {
            OrderStatusEnum type = orderInfo.getBase().getStatus() != null
                    ? orderInfo.getBase().getStatus()
                    : OrderStatusEnum.CREATED;
            return !OrderStatusEnum.ifFinalState(type.getStatus());
        }
        return false;
    }

    @Override
    protected Single<Boolean> createObservable() {
        Order order = getModel().getOrder();
        // Needing a save is not enough: an order with an empty id also returns FALSE.
        // single(FALSE) turns a save stream that completes empty into FALSE.
        if (needsSave(order)) {
            return StringUtils2.isEmpty(order.getOrderId())
                    ? Single.just(Boolean.FALSE)
                    : DealOperations.getOrderFacade()
                    .saveOrderToCache()
                    .compose(MonitorHelper.trace(MonitorHelper.Actions.ORDER_CHANGE, "自动存单"))
                    .single(Boolean.FALSE);
        }
        return Single.just(Boolean.FALSE);
    }
}
