/*
 * Declares the order contract used across this package: creating, loading, saving, submitting,
 * previewing and deleting orders, plus service fees, excess rules, dinner-table updates, item
 * marking, locks and event notification. Most operations return RxJava Observables, so their
 * results and errors reach the caller only through subscription. A few methods, such as
 * computeOrderAmount, getServiceFees, getCachedOrder and the current-order getters, return plain
 * values on the calling thread. Order numbers appear both as String and as long.
 */
package com.sankuai.ng.deal.order.sdk;

import android.support.annotation.NonNull;

import com.sankuai.sjst.rms.ls.order.common.PrintTypeEnum;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.member.MemberLimitQuery;
import com.sankuai.ng.deal.common.sdk.order.OrderChangeSet;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderReqParam;
import com.sankuai.ng.deal.data.sdk.bean.order.PlaceOrderReq;
import com.sankuai.sjst.rms.ls.discount.controller.model.DiscountUsedLimitQueryResp;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.common.ExcessRuleTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.AdjustOrderInitReq;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.ServiceFeeBuildResp;
import com.sankuai.sjst.rms.ls.order.to.ServiceFeeBuildTable;
import com.sankuai.sjst.rms.ls.order.to.ServiceFeeOperateTO;
import com.sankuai.sjst.rms.ls.order.to.UpdateDinnerOrderResp;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;

import java.util.List;

public interface OrderFacade {

    /**
     * No order number is passed here, nor to getLatestOrder, loadLatestOrder, reloadCurrentOrder
     * or isOrderSettled, so which order they act on cannot come from the caller's arguments.
     */
    Observable<Order> getCurrentOrder();

    Observable<Order> createOrder(OrderReqParam orderReqParam);

    Observable<Order> saveOrder(Order order);

    /** 保存当前订单（本机的订单） */
    Observable<Order> saveOrder();

    /** 把当前订单留在本机的订单缓存（DealDataContext）里，结果为是否有当前订单可留 */
    Observable<Boolean> saveOrderToCache();

    /** 当前订单存在本地服务上（正餐单） */
    boolean isServerOrder();

    /** 把当前订单存到本地服务 */
    Observable<Order> saveServerOrder();

    Observable<Order> submitOrder(OrderChangeSet orderChangeSet);

    Observable<Order> placeOrder(PlaceOrderReq placeOrderReq);

    /**
     * This lookup keys on a String order number, while loadOrderDetail, loadOrder(long, boolean),
     * loadOrderWithOptions, applyExcessRule and refreshOrderDetail key on long, so a caller must
     * convert to match the method it picks.
     */
    Observable<Order> getOrderByNo(String orderNo);

    Observable<Order> loadOrderDetail(long orderNo);

    Observable<Order> getOrderDetail(String orderNo, boolean forUpdate, boolean completeOrder);

    Observable<Order> loadOrderWithFlag(String orderNo, boolean flag);

    Observable<Order> loadOrder(long orderNo, boolean flag);

    Observable<Order> loadOrderWithOptions(long orderNo, boolean saveAfterServiceFee, boolean loadAfterServiceFee);

    Observable<Order> previewOrder(PlaceOrderReq placeOrderReq);

    Observable<Order> reserveOrder(PlaceOrderReq placeOrderReq);

    Observable<Order> deleteOrder(String orderNo);

    Observable<OrderBase> queryOrderBases();

    Observable<OrderBase> getOrderBase(String orderNo);

    Observable<ServiceFeeBuildResp> getServiceFeeBuildResult();

    Observable<Order> buildServiceFees(List<ServiceFeeBuildTable> serviceFees);

    Observable<OrderChangeSet> getPlaceOrderResult();

    /**
     * flag, excess and cover are three adjacent booleans, so swapping two of them still compiles;
     * check argument order against the parameter names when changing a call.
     */
    Observable<Order> applyExcessRule(long orderNo, boolean flag, boolean excess, boolean cover, ExcessRuleTypeEnum ruleType);

    Observable<Boolean> printOrder(PrintTypeEnum printType);

    /**
     * 取消退菜
     */
    Observable<Boolean> cancelRetreatGoods(com.sankuai.ng.deal.data.sdk.bean.goods.IGoods goods);

    @Deprecated
    Observable<Order> reloadOrder(String orderNo, boolean reload, boolean experimentFlag);

    /**
     * Returns a long directly instead of an Observable, so the caller waits for the amount on its
     * own thread and failures surface as thrown exceptions rather than onError.
     */
    long computeOrderAmount(Order order);

    Observable<OrderTO> initAdjustOrder(AdjustOrderInitReq adjustOrderInitReq);

    Observable<Order> updateOrder(OrderTO orderTO);

    /** 标志位 */
    int FLAG_ONE = 0x1;

    /**
     * Interface fields are implicitly public static final; each FLAG_ value sets one distinct bit,
     * so they combine with | and test with &, e.g. FLAG_ONE | FLAG_FOUR is 5 and (5 & FLAG_TWO) is
     * 0.
     */
    int FLAG_TWO = 0x2;

    int FLAG_FOUR = 0x4;

    /**
     * Takes a boxed Boolean, not an int, so the FLAG_ bit constants cannot be passed here, and the
     * signature accepts null.
     */
    Observable<Boolean> setOrderFlag(Boolean orderNoOrKey);

    Observable<Boolean> setOrderLocked(String orderNo, Boolean lock);

    Observable<Order> loadOrderByNoWithType(String orderNo, int type);

    Observable<UpdateDinnerOrderResp> updateDinnerTable(String orderNo, int fireTab, int fromTable);

    Observable<UpdateDinnerOrderResp> updateDinnerTableWithRemark(String orderNo, int fireTab, int fromTable, String dinnerSubtableId);

    Observable<Integer> addDinnerItem(String orderNo, int saveDB, int prepareDtxTableId, String itemId, int itemCount, boolean refresh);

    Observable<Integer> refreshOrderTime(String orderNo, int count, long adids);

    Observable<UpdateDinnerOrderResp> updateDinnerOrderStatus(String orderNo, int selectedNoLimit, String onlyCheck);

    Observable<UpdateDinnerOrderResp> updateDinnerOrderStatusWithCount(String orderNo, int selectedNoLimit, String onlyCheck, int count);

    Observable<Integer> markOrderItem(String orderNo, int markLimit, String cancelledReason, boolean pickAfterPrepared, boolean forceCancel);

    /**
     * cancelledReason is a boolean here but a String in markOrderItem; go by the parameter types,
     * not the shared names.
     */
    Observable<Order> loadOrderByNoFlag(String orderNo, int markLimit, boolean cancelledReason);

    Observable<Integer> countOrderItems(String orderNo, int status, boolean saveDB, boolean fireTabMode);

    Observable<Boolean> hasBusinessType(String orderNo, OrderBusinessTypeEnum businessTypeEnum);

    Observable<Boolean> checkOrderPassword(String orderNo, String orderPassword);

    Observable<Boolean> checkOrderItems(String orderNo, List<String> orderItems);

    Observable<Order> applyServiceFees(String orderNo, List<ServiceFeeOperateTO> serviceFees, String extendedPara);

    Observable<Boolean> isOrderSettled();

    /**
     * procedureRevert carries Nullable, so implementations must accept a null list as well as an
     * empty one.
     */
    Observable<Boolean> verifyOrderItems(String orderNo, @Nullable List<String> procedureRevert);

    List<OrderServiceFee> getServiceFees(boolean flag);

    boolean isTakeoutOrder();

    Observable<Order> fetchOrderDetail(String orderNo, boolean updateFirstTime, boolean forceCancel);

    Observable<Order> saveOrderWithParam(Order order, OrderReqParam orderReqParam);

    void setOfflineMode(boolean offlineMode);

    void resetBusinessType(OrderBusinessTypeEnum businessType);

    Observable<Boolean> isOrderModified();

    boolean isOrderValid(OrderTO orderTO);

    /**
     * refreshOrder also has a String overload, so refreshOrder(null) fails to compile as
     * ambiguous; a null argument needs a cast to Order or String.
     */
    Observable<Order> refreshOrder(Order order);

    Observable<Integer> queryOrderCount(int type, long time);

    /**
     * The other overload takes a CampaignApplyEvent, so a bare null as the second argument matches
     * both and needs a cast.
     */
    void notifyOrderEvent(OrderBusinessTypeEnum businessType, EventTypeEnum eventType);

    void notifyOrderEvent(OrderBusinessTypeEnum businessType, CampaignApplyEvent event);

    Observable<Order> getLatestOrder();

    Observable<Order> refreshOrderDetail(long orderNo);

    Observable<Order> prepareOrder(@NonNull OrderReqParam orderReqParam);

    Observable<Boolean> checkOrderStatus(String orderNo, int status);

    boolean isCurrentOrder(Order order);

    boolean isOrderExist(String orderNo);

    Order getCachedOrder();

    /** 联台点菜：当前订单有不止一个子单 */
    default boolean isMultiTable() {
        Order order = getCachedOrder();
        return order != null && order.getSubOrderIds() != null && order.getSubOrderIds().size() > 1;
    }

    Observable<Order> loadOrder(String orderNo);

    String getCurrentOrderId();

    Observable<Order> refreshOrder(String orderNo);

    String getCurrentOrderNo();

    OrderBase getCurrentOrderBase();

    Observable<Order> queryOrder(String orderNo);

    /** 从本地服务重新取当前订单，存为当前订单 */
    Observable<Order> queryOrder();

    /** 取快餐单：快餐单在本机，订单号与当前订单相同时取当前订单，否则从本地服务载入 */
    Observable<Order> querySnackOrder(String orderId);

    /** 撤销订单上这些会员券（券 id）的核销，返回撤销后的订单版本；subAndObAsync 为真时显示加载，在主线程给出结果 */
    Observable<Integer> cancelCoupons(Order order, List<Long> couponIds, boolean subAndObAsync);

    /** 会员在限购活动上的已用量 */
    Observable<DiscountUsedLimitQueryResp> queryDiscountUsedLimit(MemberLimitQuery limitQuery);

    Observable<List<Order>> queryOrderList(String orderNo);

    Observable<Integer> getOrderStatus(String orderNo);

    boolean isOfflineMode();

    Observable<Order> loadLatestOrder();

    /** 撤单，返回撤单后的订单版本 */
    Observable<Integer> cancelOrder(String orderId, int orderVersion, int forceType, String reason, int handleType, boolean printForCancel);

    /** 锁台或解锁，返回新的订单版本 */
    Observable<Integer> lockTable(String orderId, int orderVersion, boolean lock, boolean force);

    /** 打印预结单 */
    Observable<Boolean> printPrepay(String orderId, Boolean force);

    Observable<Boolean> isOrderPrinted(String orderNo);

    Observable<Order> reloadCurrentOrder();

    Observable<Boolean> isOrderLocked(String orderNo);

    Observable<Order> fetchOrder(String orderNo);

    Observable<Boolean> hasUnsyncedOrders();

    boolean isOrderLoaded();

    boolean isDineIn();

    Observable<Boolean> syncOfflineOrders();

    /** 当前订单有会员支付 */
    boolean isMemberPay();

    /** 当前订单有未下单、未存到本地服务的菜品 */
    boolean needSaveOrder();

    /** 订单以主收银（本地服务）上的为准 */
    boolean useMasterPos();

    /** 从主收银（本地服务）载入订单，存为当前订单 */
    Observable<Order> getOrderFromMaster(String orderId);

    /** 取订单：订单号与当前订单相同时取当前订单，否则从本地服务载入 */
    Observable<Order> getOrder(String orderId);
}
