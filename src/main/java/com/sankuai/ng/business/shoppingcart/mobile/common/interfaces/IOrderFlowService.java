/*
 * Declares the contract for moving an order through its states. The stock check returns an
 * Observable of Boolean; checkout, cancelling, refreshing, status changes and applied operations
 * each return a Single, mostly of Boolean. It also handles order errors and version-expired events, exposes integer
 * stage codes, and offers a generic ObservableTransformer that callers compose onto their own streams.
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.interfaces;

import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderFlow;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderOperation;
import com.sankuai.ng.common.network.event.OrderVersionExpireEvent;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.annotations.Nullable;
import io.reactivex.Observable;

import java.util.List;

/**
 * 订单状态流转服务
 */
public interface IOrderFlowService {

    /**
     * Stage codes run from -1 for invalid to 3 for completed, in one sequence.
     */
    int FLOW_INVALID = -1;
    int FLOW_INIT = 0;
    int FLOW_CONFIRMED = 1;
    int FLOW_SUBMITTED = 2;
    int FLOW_COMPLETED = 3;

    /**
     * This second code set reuses the values 0 to 2, so FLOW_NONE equals FLOW_INIT and FLOW_PAID
     * equals FLOW_CONFIRMED. A raw int cannot show which set it belongs to.
     */
    int FLOW_NONE = 0;
    int FLOW_PAID = 1;
    int FLOW_REFUNDED = 2;

    /**
     * FLOW_ACTIVE also has the value 1, the same as FLOW_CONFIRMED and FLOW_PAID.
     */
    int FLOW_ACTIVE = 1;

    Observable<Boolean> checkGoodsStock(List<IGoods> goodsList);

    void removeOrder(String orderId);

    Single<Boolean> checkoutOrder(Order order);

    Single<Boolean> cancelOrderById(String orderId);

    /**
     * Marked nullable, so callers must check for null before subscribing to the result.
     */
    @Nullable
    Single<Boolean> onOrderError(Throwable e, boolean check);

    void handleVersionExpired(OrderVersionExpireEvent event, boolean showToast, boolean refresh);

    Single<Boolean> refreshOrder(String orderId, boolean notify, boolean isNotSocket);

    Single<Boolean> changeOrderStatus(Order order, int status);

    Single<Boolean> handleOrderResult(Order order, Object callback);

    Single<Boolean> refreshOrderWithFlags(String orderId, boolean silent,
                                      boolean refresh, boolean flag);

    Single<Boolean> applyOperation(OrderOperation operation);

    Single<Integer> queryOrderCount(Order order, int status);

    OrderFlow getOrderFlow();

    <T> ObservableTransformer<T, T> composeTransformer(boolean showLoading);

    @Deprecated
    Single<Boolean> syncOrderState(boolean refresh, boolean physical);

    @Deprecated
    Single<Boolean> syncOrderStateDeep(boolean refresh, boolean physical, boolean isOperation);
}
