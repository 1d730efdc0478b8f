/*
 * 订单门面的实现：当前订单取自 DealDataContext；正餐下单把当前订单（只带未下单的菜品、全量优惠）转成 OrderTO，
 * 经 lsApi 发给本地服务 POST /api/v1/orders/dinner/ordering，应答的订单转回并存为当前订单，再发出 ORDER_PLACED 事件；
 * 点餐页按订单号载入订单（GET /api/v1/order/query-order 的整单）也存为当前订单，同一张单的购物车（未下单的菜品）留在
 * 载入的订单上并重算活动与金额（强制刷新的 deleteOrder 只取本地服务上的整单）；撤销退菜经 DealServices 发给本地服务，
 * 成功后重新载入当前订单。正餐存单把未下单的菜品与暂存的优惠发给 POST /api/v1/carts/dinner/save，存好后重新载入当前订单；
 * 结账前的计时服务费停表发给 POST /api/v1/orders/service_fee/time/stop。结账页的订单以主收银（本地服务）上的为准。
 * 正餐单登录会员后存单，把订单上的会员卡经 POST /api/v1/orders/vip/bind 绑到本地服务的这张单，再重新载入当前订单；
 * 会员结账页撤下的会员券经 POST /api/v1/orders/vip/pay/cancel 撤销。锁台与解锁发给 POST /api/v1/order-tables/lock。
 * 本地服务给的订单存为当前订单前，订单头记上菜品原价合计与优惠后的菜品合计（CalculateManager.fillGoodsTotals）。
 * 尚未接入本地服务的操作以 UnsupportedOperationException 结束。
 */
package com.sankuai.ng.deal.order.sdk;

import android.support.annotation.NonNull;

import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiObservableTransformers;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.network.rx.ThriftObservableTransformers;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.calculate.CalculateManager;
import com.sankuai.ng.deal.common.sdk.campaign.CampaignCalculateHelper;
import com.sankuai.ng.deal.common.sdk.member.MemberLimitQuery;
import com.sankuai.ng.deal.common.sdk.order.OrderChangeSet;
import com.sankuai.ng.deal.common.sdk.utils.RxTransformers;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.api.OrderApi;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderReqParam;
import com.sankuai.ng.deal.data.sdk.bean.order.PlaceOrderReq;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.service.DealServices;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.tablemodel.api.TableApi;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.sjst.rms.ls.discount.controller.model.DiscountUsedLimitQueryResp;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.common.ExcessRuleTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderOperateForceExecuteEnum;
import com.sankuai.sjst.rms.ls.order.common.PrintTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.AdjustOrderInitReq;
import com.sankuai.sjst.rms.ls.order.to.CouponBackItem;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateTO;
import com.sankuai.sjst.rms.ls.order.to.LockTableReq;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.ServiceFeeBuildResp;
import com.sankuai.sjst.rms.ls.order.to.ServiceFeeBuildTable;
import com.sankuai.sjst.rms.ls.order.to.ServiceFeeOperateTO;
import com.sankuai.sjst.rms.ls.order.to.StopTimeServiceFeeReq;
import com.sankuai.sjst.rms.ls.order.to.UpdateDinnerOrderResp;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;
import com.sankuai.sjst.rms.ls.order.to.VipLoginResp;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackReq;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public class OrderFacadeImpl implements OrderFacade {

    /**
     * Set by setOfflineMode and read by isOfflineMode; volatile so a change made on one thread is
     * seen on others.
     */
    private volatile boolean offlineMode;

    /** 本地服务给的订单（下单应答、载入的整单）记上菜品合计后存为当前订单 */
    static void onOrderStored(Order order) {
        // The header must be non-null; totals are filled before the order becomes current, so it
        // is already complete when stored.
        CalculateManager.fillGoodsTotals(order.getBase());
        DealDataContext.getInstance().updateOrder(order);
    }

    /**
     * Returns an error Observable instead of throwing, so the failure reaches the subscriber's
     * onError; computeOrderAmount returns a plain value and has to throw directly.
     */
    private static <T> Observable<T> unsupported(String method) {
        return Observable.error(new UnsupportedOperationException("OrderFacade." + method + " 未接入本地服务"));
    }

    /** 下单请求体：当前订单中未下单的菜品（含其加料、套餐子菜）与全量优惠 */
    static OrderTO buildPlaceOrderTO(Order order, PlaceOrderReq req) {
        // The print flags are written onto the passed order itself before conversion, so in
        // placeOrder they stay on the current order after the request.
        order.setPrintOrderKitchen(req.isPrintOrderKitchen());
        order.setPrintOrderedOrder(req.isPrintOrderedOrder());
        // The whole order is converted, then only the goods are narrowed; discounts stay complete.
        OrderTO orderTO = OrderConverter.getInstance().to(order);
        // Replaces the goods list on the converted transfer order, not on the local Order, so the
        // current order keeps its placed goods.
        orderTO.getOrder().setGoods(tempGoods(orderTO.getOrder().getGoods()));
        // Force-execute and oversell flags from the request are carried on the transfer object.
        orderTO.setForceExecute(req.isForceExecute());
        orderTO.setAllowOversold(req.isAllowOversold());
        return orderTO;
    }

    /** 未下单的菜品（含其加料、套餐子菜） */
    private static List<OrderGoods> tempGoods(List<OrderGoods> goodsList) {
        // A null goods list gives an empty list, so the request never carries null goods.
        List<OrderGoods> temp = new ArrayList<>();
        if (goodsList != null) {
            for (OrderGoods goods : goodsList) {
                // Filtering is flat, one entry at a time: an add-on or combo child is kept only if
                // its own status is TEMP.
                if (goods.getStatus() == GoodsStatusEnum.TEMP.getType()) {
                    temp.add(goods);
                }
            }
        }
        return temp;
    }

    @Override
    public Observable<Order> placeOrder(final PlaceOrderReq placeOrderReq) {
        // The current order is read once, when placeOrder is called, not at subscription; the
        // request built later uses this object.
        final Order order = getCachedOrder();
        if (order == null) {
            // Without a current order the error is returned at once and no request is sent.
            return Observable.error(new IllegalStateException("没有当前订单"));
        }
        // defer builds the body and sends it only on subscription, so the print flags are written
        // onto the order only when the call goes out, and each resubscription sends again.
        return Observable.defer(new Callable<ObservableSource<OrderTO>>() {
            @Override
            public ObservableSource<OrderTO> call() {
                return ApiClient.getApi(OrderApi.class)
                        .dinnerOrdering(buildPlaceOrderTO(order, placeOrderReq))
                        .compose(ThriftObservableTransformers.<OrderTO>observableTransformer());
            }
        }).map(new Function<OrderTO, Order>() {
            @Override
            public Order apply(OrderTO orderTO) {
                // The returned order is converted back to the local Order model.
                return OrderConverter.getInstance().from(orderTO);
            }
        }).doOnNext(OrderStoreConsumer.getInstance()).doOnNext(new Consumer<Order>() {
            @Override
            public void accept(Order placed) {
                // The business type is passed, or null when the header is missing, but
                // notifyOrderEvent builds the event from the event type alone.
                notifyOrderEvent(placed.getBase() == null ? null : placed.getBase().getBusinessType(),
                        EventTypeEnum.ORDER_PLACED);
            }
        });
    }

    @Override
    public Observable<Order> getCurrentOrder() {
        Order order = getCachedOrder();
        // No current order completes empty instead of failing.
        return order == null ? Observable.<Order>empty() : Observable.just(order);
    }

    @Override
    public Order getCachedOrder() {
        return DealDataContext.getInstance().getOrder();
    }

    @Override
    public String getCurrentOrderId() {
        // The id is read from DealDataContext, not from a cached Order object.
        return DealDataContext.getInstance().getOrderId();
    }

    @Override
    public String getCurrentOrderNo() {
        // Order number and order id are the same value here.
        return getCurrentOrderId();
    }

    @Override
    public OrderBase getCurrentOrderBase() {
        Order order = getCachedOrder();
        return order == null ? null : order.getBase();
    }

    @Override
    public boolean isCurrentOrder(Order order) {
        // Compared by id only, so a different object with the current id counts as current; a null
        // id never matches.
        return order != null && order.getOrderId() != null && order.getOrderId().equals(getCurrentOrderId());
    }

    @Override
    public boolean isOrderExist(String orderNo) {
        // Only the current order counts as existing; orders on the service are not checked.
        return orderNo != null && orderNo.equals(getCurrentOrderId());
    }

    @Override
    public boolean isOrderLoaded() {
        // Loaded means DealDataContext holds an order; nothing is fetched.
        return getCachedOrder() != null;
    }

    /** 调用方（结账的 isOrderClosed、服务费确认、优惠失效检查、按单载入）以它为真表示当前是快餐单 */
    @Override
    public boolean isDineIn() {
        Order order = getCachedOrder();
        // No current order gives false.
        return order != null && order.isSnack();
    }

    @Override
    public boolean isTakeoutOrder() {
        // Always false in this implementation.
        return false;
    }

    @Override
    public boolean isOrderValid(OrderTO orderTO) {
        // Checks only that the wrapper and its order are present, not their contents.
        return orderTO != null && orderTO.getOrder() != null;
    }

    @Override
    public List<OrderServiceFee> getServiceFees(boolean flag) {
        Order order = getCachedOrder();
        // When present, the order's own list is returned, not a copy; otherwise the immutable
        // empty list.
        return order == null || order.getOrderServiceFees() == null
                ? Collections.<OrderServiceFee>emptyList() : order.getOrderServiceFees();
    }

    @Override
    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    @Override
    public boolean isOfflineMode() {
        return offlineMode;
    }

    @Override
    public void resetBusinessType(OrderBusinessTypeEnum businessType) {
        // The business type is written into DealDataContext.
        DealDataContext.getInstance().setOrderBusinessType(businessType);
    }

    @Override
    public void notifyOrderEvent(OrderBusinessTypeEnum businessType, EventTypeEnum eventType) {
        // A fresh event carrying only the event type; businessType is not placed on it.
        RxBus.getInstance().post(new CampaignApplyEvent.Builder().eventType(eventType).build());
    }

    @Override
    public void notifyOrderEvent(OrderBusinessTypeEnum businessType, CampaignApplyEvent event) {
        // The caller's event is posted unchanged.
        RxBus.getInstance().post(event);
    }

    @Override
    public long computeOrderAmount(Order order) {
        throw new UnsupportedOperationException("OrderFacade.computeOrderAmount 未接入本地服务");
    }

    @Override
    public Observable<Order> createOrder(OrderReqParam orderReqParam) {
        return unsupported("createOrder");
    }

    @Override
    public Observable<Order> saveOrder(Order order) {
        return unsupported("saveOrder");
    }

    @Override
    public Observable<Order> saveOrder() {
        return unsupported("saveOrder");
    }

    @Override
    public Observable<Boolean> saveOrderToCache() {
        // Nothing is saved: it emits true when there is a current order and false otherwise.
        return Observable.just(getCachedOrder() != null);
    }

    @Override
    public boolean isServerOrder() {
        Order order = getCachedOrder();
        // Any non-snack current order is a server order; no current order gives false.
        return order != null && !order.isSnack();
    }

    /** 正餐单存到本地服务：把订单上的会员卡绑到本地服务的这张单（本地服务按卡的等级权益重算会员价），再载入订单存为当前订单 */
    @Override
    public Observable<Order> saveServerOrder() {
        final Order order = getCachedOrder();
        if (order == null) {
            return Observable.error(new IllegalStateException("没有当前订单"));
        }
        // The request uses the cached order's id, version and header card id, so the header must
        // be non-null.
        VipLoginReq req = new VipLoginReq(order.getOrderId(), order.getOrderVersion(), order.getBase().getVipCardId());
        // The reload starts only after binding succeeds; a failed bind ends the stream with its
        // error and the order is not reloaded.
        return DealServices.memberService().bindVip(req).flatMap(new Function<VipLoginResp, ObservableSource<Order>>() {
            @Override
            public ObservableSource<Order> apply(VipLoginResp resp) {
                // Reloads through loadOrderByNoFlag, so unplaced cart goods survive the reload.
                return loadOrderByNoFlag(order.getOrderId(), 0, false);
            }
        });
    }

    @Override
    public Observable<Order> submitOrder(OrderChangeSet orderChangeSet) {
        return unsupported("submitOrder");
    }

    @Override
    public Observable<Order> getOrderByNo(String orderNo) {
        return unsupported("getOrderByNo");
    }

    @Override
    public Observable<Order> loadOrderDetail(long orderNo) {
        return unsupported("loadOrderDetail");
    }

    @Override
    public Observable<Order> getOrderDetail(String orderNo, boolean forUpdate, boolean completeOrder) {
        return unsupported("getOrderDetail");
    }

    @Override
    public Observable<Order> loadOrderWithFlag(String orderNo, boolean flag) {
        return unsupported("loadOrderWithFlag");
    }

    @Override
    public Observable<Order> loadOrder(long orderNo, boolean flag) {
        return unsupported("loadOrder");
    }

    @Override
    public Observable<Order> loadOrderWithOptions(long orderNo, boolean saveAfterServiceFee, boolean loadAfterServiceFee) {
        return unsupported("loadOrderWithOptions");
    }

    @Override
    public Observable<Order> previewOrder(PlaceOrderReq placeOrderReq) {
        return unsupported("previewOrder");
    }

    @Override
    public Observable<Order> reserveOrder(PlaceOrderReq placeOrderReq) {
        return unsupported("reserveOrder");
    }

    /** 调用方（正餐的强制刷新、结账页载入正餐单）以它从本地服务重新载入订单，存为当前订单（本地服务上的整单，不留本机购物车） */
    @Override
    public Observable<Order> deleteOrder(String orderNo) {
        // Unlike loadOrderByNoFlag, there is no keepCart step between fetching and storing.
        return DealServices.orderService().queryOrder(orderNo, true, true).doOnNext(OrderStoreConsumer.getInstance());
    }

    @Override
    public Observable<OrderBase> queryOrderBases() {
        return unsupported("queryOrderBases");
    }

    @Override
    public Observable<OrderBase> getOrderBase(String orderNo) {
        return unsupported("getOrderBase");
    }

    @Override
    public Observable<ServiceFeeBuildResp> getServiceFeeBuildResult() {
        return unsupported("getServiceFeeBuildResult");
    }

    @Override
    public Observable<Order> buildServiceFees(List<ServiceFeeBuildTable> serviceFees) {
        return unsupported("buildServiceFees");
    }

    @Override
    public Observable<OrderChangeSet> getPlaceOrderResult() {
        return unsupported("getPlaceOrderResult");
    }

    @Override
    public Observable<Order> applyExcessRule(long orderNo, boolean flag, boolean excess, boolean cover, ExcessRuleTypeEnum ruleType) {
        return unsupported("applyExcessRule");
    }

    @Override
    public Observable<Boolean> printOrder(PrintTypeEnum printType) {
        return unsupported("printOrder");
    }

    @Override
    public Observable<Boolean> cancelRetreatGoods(com.sankuai.ng.deal.data.sdk.bean.goods.IGoods goods) {
        // The current order is read when the method is called and supplies the id and version of
        // the request.
        final Order order = getCachedOrder();
        if (order == null) {
            return Observable.error(new IllegalStateException("没有当前订单"));
        }
        // One operate entry for the goods: combo flag, UUID and count.
        List<GoodsOperateTO> dishList = Collections.singletonList(new GoodsOperateTO(goods.isCombo(), goods.getUUID(), goods.getCount()));
        // The request carries the cached order's version at call time.
        return DealServices.goodsService().cancelRefund(order.getOrderId(), order.getOrderVersion(), dishList)
                .flatMap(new Function<Integer, ObservableSource<Order>>() {
                    @Override
                    public ObservableSource<Order> apply(Integer version) {
                        // The returned version is not used; the reload brings back the fresh order
                        // and its version.
                        return loadOrderByNoFlag(order.getOrderId(), 0, false);
                    }
                }).map(new Function<Order, Boolean>() {
                    @Override
                    public Boolean apply(Order reloaded) {
                        // Emits true after a successful reload; any failure arrives as an error,
                        // never as false.
                        return true;
                    }
                });
    }

    @Override
    public Observable<Order> reloadOrder(String orderNo, boolean reload, boolean experimentFlag) {
        return unsupported("reloadOrder");
    }

    @Override
    public Observable<OrderTO> initAdjustOrder(AdjustOrderInitReq adjustOrderInitReq) {
        return unsupported("initAdjustOrder");
    }

    /** 正餐存单：本地服务只存未下单的菜品与暂存的优惠（已下单的不存），存好后重新载入当前订单 */
    @Override
    public Observable<Order> updateOrder(final OrderTO orderTO) {
        // Edits the OrderTO's order in place, so the caller's object loses its placed goods and
        // its discounts that are neither unset nor stored.
        final com.sankuai.sjst.rms.ls.order.bo.Order order = orderTO.getOrder();
        order.setGoods(tempGoods(order.getGoods()));
        List<com.sankuai.sjst.rms.ls.order.bo.OrderDiscount> storing = new ArrayList<>();
        if (order.getDiscounts() != null) {
            for (com.sankuai.sjst.rms.ls.order.bo.OrderDiscount discount : order.getDiscounts()) {
                // 未设状态（0）的优惠本地服务也按暂存存下
                if (discount.getStatus() == 0 || discount.getStatus() == OrderDiscountStatusEnum.STORAGE.getStatus()) {
                    // Discounts with status 0 and STORAGE are kept, and those with any other
                    // status are dropped.
                    storing.add(discount);
                }
            }
        }
        // Replaced before the request is built, so the body carries only those discounts.
        order.setDiscounts(storing);
        // defer sends the save only on subscription, but the goods and discount filtering above
        // already ran when updateOrder was called.
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                return ApiClient.getApi(OrderApi.class)
                        .saveDinnerCart(orderTO)
                        .compose(ApiObservableTransformers.<Boolean>observableTransformer());
            }
        }).flatMap(new Function<Boolean, ObservableSource<Order>>() {
            @Override
            public ObservableSource<Order> apply(Boolean saved) {
                // The boolean response is not inspected: any successful response leads to the
                // reload.
                return loadOrderByNoFlag(order.getOrderId(), 0, false);
            }
        });
    }

    @Override
    public Observable<Boolean> setOrderFlag(Boolean orderNoOrKey) {
        return unsupported("setOrderFlag");
    }

    @Override
    public Observable<Boolean> setOrderLocked(String orderNo, Boolean lock) {
        return unsupported("setOrderLocked");
    }

    @Override
    public Observable<Order> loadOrderByNoWithType(String orderNo, int type) {
        return unsupported("loadOrderByNoWithType");
    }

    @Override
    public Observable<UpdateDinnerOrderResp> updateDinnerTable(String orderNo, int fireTab, int fromTable) {
        return unsupported("updateDinnerTable");
    }

    @Override
    public Observable<UpdateDinnerOrderResp> updateDinnerTableWithRemark(String orderNo, int fireTab, int fromTable, String dinnerSubtableId) {
        return unsupported("updateDinnerTableWithRemark");
    }

    @Override
    public Observable<Integer> addDinnerItem(String orderNo, int saveDB, int prepareDtxTableId, String itemId, int itemCount, boolean refresh) {
        return unsupported("addDinnerItem");
    }

    /** 结账前计时服务费停表：按订单号、订单版本与结束时间，返回停表后的订单版本 */
    @Override
    public Observable<Integer> refreshOrderTime(final String orderNo, final int count, final long adids) {
        // defer sends a new stop request on each subscription and emits the integer the service
        // returns.
        return Observable.defer(new Callable<ObservableSource<Integer>>() {
            @Override
            public ObservableSource<Integer> call() {
                return ApiClient.getApi(OrderApi.class)
                        .stopTimeServiceFee(new StopTimeServiceFeeReq(orderNo, count, adids))
                        .compose(ApiObservableTransformers.<Integer>observableTransformer());
            }
        });
    }

    @Override
    public Observable<UpdateDinnerOrderResp> updateDinnerOrderStatus(String orderNo, int selectedNoLimit, String onlyCheck) {
        return unsupported("updateDinnerOrderStatus");
    }

    @Override
    public Observable<UpdateDinnerOrderResp> updateDinnerOrderStatusWithCount(String orderNo, int selectedNoLimit, String onlyCheck, int count) {
        return unsupported("updateDinnerOrderStatusWithCount");
    }

    @Override
    public Observable<Integer> markOrderItem(String orderNo, int markLimit, String cancelledReason, boolean pickAfterPrepared, boolean forceCancel) {
        return unsupported("markOrderItem");
    }

    @Override
    public Observable<Order> loadOrderByNoFlag(final String orderNo, int markLimit, boolean cancelledReason) {
        // 本地服务按订单号查整单（菜品、优惠、支付，带上桌台页里它的桌台），载入的订单存为当前订单；
        // 重新载入的是当前订单时，购物车里未下单的菜品留在载入的订单上
        return DealServices.orderService().queryOrder(orderNo, true, true).map(new Function<Order, Order>() {
            @Override
            public Order apply(Order loaded) {
                // keepCart runs before the store step, so the merged order is what becomes
                // current.
                return keepCart(loaded);
            }
        }).doOnNext(OrderStoreConsumer.getInstance());
    }

    /**
     * 购物车里未下单（TEMP）的菜品只在本机的当前订单上：从本地服务重新载入同一张单时把它们放进载入的订单
     * （本地服务上已不是暂存的同一道菜以本地服务为准），再按放进的菜重算订单上的活动与金额
     */
    private static Order keepCart(Order loaded) {
        // Read before the store step replaces it; the local current order is the only source of
        // unplaced goods.
        Order current = DealDataContext.getInstance().getOrder();
        // Merging happens only when the same order is reloaded; another order, no current order or
        // a loaded order without an id is returned unchanged.
        if (current == null || loaded.getOrderId() == null || !loaded.getOrderId().equals(current.getOrderId())) {
            return loaded;
        }
        boolean kept = false;
        // Both goods maps must be non-null; each goods of the current order is looked up in the
        // loaded map by UUID.
        for (IGoods goods : current.getGoodsMap().values()) {
            IGoods stored = loaded.getGoodsMap().get(goods.getUUID());
            // Kept when TEMP locally and absent or still TEMP on the service: a TEMP dish the
            // service now shows as placed is not overwritten, and one missing from the service is
            // added.
            if (goods.getStatus() == GoodsStatusEnum.TEMP && (stored == null || stored.getStatus() == GoodsStatusEnum.TEMP)) {
                // The local object itself goes into the loaded map, replacing any service copy
                // with the same UUID.
                loaded.getGoodsMap().put(goods.getUUID(), goods);
                kept = true;
            }
        }
        // Recalculation runs only when something was merged, so a plain reload keeps the service
        // amounts.
        if (kept) {
            // Campaigns are refreshed first, with a null second argument, and then the amounts are
            // recalculated on the merged order.
            CampaignCalculateHelper.refreshCampaigns(loaded, null);
            CalculateManager.getInstance().calculate(loaded);
        }
        return loaded;
    }

    @Override
    public Observable<Integer> countOrderItems(String orderNo, int status, boolean saveDB, boolean fireTabMode) {
        return unsupported("countOrderItems");
    }

    @Override
    public Observable<Boolean> hasBusinessType(String orderNo, OrderBusinessTypeEnum businessTypeEnum) {
        return unsupported("hasBusinessType");
    }

    @Override
    public Observable<Boolean> checkOrderPassword(String orderNo, String orderPassword) {
        return unsupported("checkOrderPassword");
    }

    @Override
    public Observable<Boolean> checkOrderItems(String orderNo, List<String> orderItems) {
        return unsupported("checkOrderItems");
    }

    @Override
    public Observable<Order> applyServiceFees(String orderNo, List<ServiceFeeOperateTO> serviceFees, String extendedPara) {
        return unsupported("applyServiceFees");
    }

    @Override
    public Observable<Boolean> isOrderSettled() {
        return unsupported("isOrderSettled");
    }

    @Override
    public Observable<Boolean> verifyOrderItems(String orderNo, @Nullable List<String> procedureRevert) {
        return unsupported("verifyOrderItems");
    }

    @Override
    public Observable<Order> fetchOrderDetail(String orderNo, boolean updateFirstTime, boolean forceCancel) {
        return unsupported("fetchOrderDetail");
    }

    @Override
    public Observable<Order> saveOrderWithParam(Order order, OrderReqParam orderReqParam) {
        return unsupported("saveOrderWithParam");
    }

    @Override
    public Observable<Boolean> isOrderModified() {
        return unsupported("isOrderModified");
    }

    @Override
    public Observable<Order> refreshOrder(Order order) {
        return unsupported("refreshOrder");
    }

    @Override
    public Observable<Integer> queryOrderCount(int type, long time) {
        return unsupported("queryOrderCount");
    }

    @Override
    public Observable<Order> getLatestOrder() {
        return unsupported("getLatestOrder");
    }

    @Override
    public Observable<Order> refreshOrderDetail(long orderNo) {
        return unsupported("refreshOrderDetail");
    }

    @Override
    public Observable<Order> prepareOrder(@NonNull OrderReqParam orderReqParam) {
        return unsupported("prepareOrder");
    }

    @Override
    public Observable<Boolean> checkOrderStatus(String orderNo, int status) {
        return unsupported("checkOrderStatus");
    }

    /** 从本地服务按订单号载入整单，存为当前订单 */
    @Override
    public Observable<Order> loadOrder(String orderNo) {
        // Same path as loadOrderByNoFlag, so reloading the current order keeps its cart.
        return loadOrderByNoFlag(orderNo, 0, false);
    }

    @Override
    public Observable<Order> refreshOrder(String orderNo) {
        return unsupported("refreshOrder");
    }

    /** 从本地服务按订单号取整单，存为当前订单 */
    @Override
    public Observable<Order> queryOrder(String orderNo) {
        // Same path as loadOrder; the order is fetched from the service even when it is already
        // cached.
        return loadOrderByNoFlag(orderNo, 0, false);
    }

    @Override
    public Observable<Order> queryOrder() {
        // Reloads the current order by its id.
        return queryOrder(getCurrentOrderId());
    }

    @Override
    public Observable<Order> querySnackOrder(String orderId) {
        // Goes through getOrder, so a cached order with the same id is returned without a request.
        return getOrder(orderId);
    }

    /** 订单上券 id 在表里的会员券经 POST /api/v1/orders/vip/pay/cancel 撤销（不带余额、积分支付）；表里的券都不在订单上时也照发 */
    @Override
    public Observable<Integer> cancelCoupons(Order order, List<Long> couponIds, boolean subAndObAsync) {
        // A null order fails at once, before any request is sent.
        if (order == null) {
            return Observable.error(new Exception("订单数据错误"));
        }
        VipPayBackReq req = new VipPayBackReq();
        req.orderId = order.getOrderId();
        req.orderVersion = order.getOrderVersion();
        // Always starts with an empty coupon list, so the request never carries null coupons.
        req.couponList = new ArrayList<>();
        // A null id list or a null discount list leaves the coupon list empty.
        if (couponIds != null && order.getDiscounts() != null) {
            for (OrderDiscount discount : order.getDiscounts()) {
                // Matches only coupon-mode discounts whose detail is a CouponDetail with coupon
                // info and whose coupon id is in the list; each match adds one item by discount
                // number.
                if (discount.getDiscountMode() == DiscountMode.COUPON && discount.getCampaignDetail() instanceof CouponDetail
                        && ((CouponDetail) discount.getCampaignDetail()).getCouponInfo() != null
                        && couponIds.contains(((CouponDetail) discount.getCampaignDetail()).getCouponInfo().getCouponId())) {
                    CouponBackItem item = new CouponBackItem();
                    item.discountNo = discount.getDisCountNo();
                    // The reason is left empty.
                    item.reason = "";
                    req.couponList.add(item);
                }
            }
        }
        Observable<Integer> result = DealServices.memberService().payCancel(req);
        // When true, the loading transformer and main-thread delivery are added; when false the
        // service stream is returned as is, without switching threads.
        return subAndObAsync ? result.compose(RxTransformers.<Integer>loadingTransformer(false)).observeOn(Schedulers.mainThread()) : result;
    }

    /** 会员在限购活动上的已用量：由会员操作查（没有限购的会员特价活动时不发请求，答空） */
    @Override
    public Observable<DiscountUsedLimitQueryResp> queryDiscountUsedLimit(MemberLimitQuery limitQuery) {
        // Delegates to the member operation held by DealOperations.
        return DealOperations.getMemberOperation().queryMemberLimitUsed(limitQuery);
    }

    @Override
    public Observable<List<Order>> queryOrderList(String orderNo) {
        return unsupported("queryOrderList");
    }

    @Override
    public Observable<Integer> getOrderStatus(String orderNo) {
        return unsupported("getOrderStatus");
    }

    @Override
    public Observable<Order> loadLatestOrder() {
        return unsupported("loadLatestOrder");
    }

    @Override
    public Observable<Boolean> isOrderPrinted(String orderNo) {
        return unsupported("isOrderPrinted");
    }

    @Override
    public Observable<Order> reloadCurrentOrder() {
        return unsupported("reloadCurrentOrder");
    }

    @Override
    public Observable<Boolean> isOrderLocked(String orderNo) {
        return unsupported("isOrderLocked");
    }

    @Override
    public Observable<Order> fetchOrder(String orderNo) {
        return unsupported("fetchOrder");
    }

    @Override
    public Observable<Boolean> hasUnsyncedOrders() {
        return unsupported("hasUnsyncedOrders");
    }

    @Override
    public Observable<Boolean> syncOfflineOrders() {
        return unsupported("syncOfflineOrders");
    }

    /** 本地服务的撤单只收订单号与原因，返回撤单后的订单版本 */
    @Override
    public Observable<Integer> cancelOrder(final String orderId, int orderVersion, int forceType, final String reason,
                                           int handleType, boolean printForCancel) {
        // defer sends the cancel only on subscription.
        return Observable.defer(new Callable<ObservableSource<OrderTO>>() {
            @Override
            public ObservableSource<OrderTO> call() {
                return ApiClient.getApi(OrderApi.class)
                        .cancelOrder(orderId, reason)
                        .compose(ThriftObservableTransformers.<OrderTO>observableTransformer());
            }
        }).map(new Function<OrderTO, Integer>() {
            @Override
            public Integer apply(OrderTO orderTO) {
                // Emits the version from the returned order, so the response must carry an order.
                return orderTO.getOrder().getOrderVersion();
            }
        });
    }

    /** 锁台（LockTableReq 类型 1）或解锁（类型 2），店员确认后的重发强制执行，返回新的订单版本 */
    @Override
    public Observable<Integer> lockTable(final String orderId, final int orderVersion, final boolean lock,
                                         final boolean force) {
        return Observable.defer(new Callable<ObservableSource<Integer>>() {
            @Override
            public ObservableSource<Integer> call() {
                LockTableReq req = new LockTableReq();
                req.setOrderId(orderId);
                req.setType(lock ? 1 : 2);
                // The version is the caller's, not the cached order's.
                req.setOrderVersion(orderVersion);
                // Sent through ApiClient.create with TableApi and ApiTransformers, a different
                // client path from the order calls above.
                return ApiClient.create(TableApi.class)
                        .lockTable(req, force ? OrderOperateForceExecuteEnum.DO_FORCE_EXECUTE_FOR_ALL.getType()
                                : OrderOperateForceExecuteEnum.NOT_FORCE_EXECUTE.getType())
                        .compose(ApiTransformers.<Integer>create());
            }
        });
    }

    @Override
    public Observable<Boolean> printPrepay(final String orderId, Boolean force) {
        // defer sends the pre-bill print only on subscription and emits the service's boolean.
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                return ApiClient.getApi(OrderApi.class)
                        .printPreBill(orderId)
                        .compose(ApiObservableTransformers.<Boolean>observableTransformer());
            }
        });
    }

    @Override
    public boolean isMemberPay() {
        Order order = getCachedOrder();
        if (order == null || order.getPays() == null) {
            return false;
        }
        for (OrderPay pay : order.getPays()) {
            // The first CRM pay type found returns true; no pays or none of that type gives false.
            if (PayHelper.isCrmPayType(pay.getPayType())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean needSaveOrder() {
        Order order = getCachedOrder();
        if (order == null || order.getGoods() == null) {
            return false;
        }
        for (IGoods goods : order.getGoods()) {
            // Any TEMP goods means the cart holds goods not yet placed.
            if (goods.getStatus() == GoodsStatusEnum.TEMP) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean useMasterPos() {
        // Always true: the service side is used as the master.
        return true;
    }

    @Override
    public Observable<Order> getOrderFromMaster(String orderId) {
        // Always loads from the service, with the cart kept, never only from the cache.
        return loadOrderByNoFlag(orderId, 0, false);
    }

    @Override
    public Observable<Order> getOrder(String orderId) {
        Order order = getCachedOrder();
        // Served from the cache only for the same id; a null id skips the cache and loads.
        if (order != null && orderId != null && orderId.equals(order.getOrderId())) {
            return Observable.just(order);
        }
        return loadOrderByNoFlag(orderId, 0, false);
    }
}
