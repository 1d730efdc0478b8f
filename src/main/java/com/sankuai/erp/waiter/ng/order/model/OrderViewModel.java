/*
 * Holds one table's order state for the UI. A TableInfo is set first, then loadOrder fetches that
 * table's order from the local service, applies it to OrderHelper and DishCart, and posts it to
 * the order LiveData. Each new order value is mapped to its member card id, and an always-on
 * observer turns that id into a card-info query whose result lands in completeCardInfo. The
 * getters then derive per-table views from the current order: dishes of this table only, cancelled
 * dishes, serving and not-serving dishes, discounts and promotion tags. Printing a pre-bill
 * reloads the order when it succeeds.
 */
package com.sankuai.erp.waiter.ng.order.model;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.time.ServerTime;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.StringContentAction;
import com.sankuai.erp.waiter.ng.base.BaseMvpView;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.campaign.util.DishDiscountUtils;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteCardInfoResp;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;
import com.sankuai.erp.waiter.ng.member.manager.MemberPayRepository;
import com.sankuai.erp.waiter.ng.order.OrderHelper;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.net.ws.ConnectionLostExceptionHandler;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.erp.waiter.ng.tech.util.LogHelper;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.ArrayList;
import java.util.List;

public class OrderViewModel extends ViewModel {
    private static final String TAG = "OrderViewModel";

    public MutableLiveData<TableInfo> tableInfo;
    public MutableLiveData<Order> order;
    public MutableLiveData<CompleteCardInfoDTO> completeCardInfo;
    /**
     * Derived from order through OrderViewFunction, so it yields 0 whenever the order or its base
     * is missing.
     */
    public LiveData<Long> vipCardId;
    /**
     * Starts as false; loadOrder posts true and hideLoading posts false when the request
     * terminates.
     */
    public MutableLiveData<Boolean> loading;
    /**
     * Kept in a field so onCleared can detach the same instance that the constructor attached with
     * observeForever.
     */
    private OrderIdObserver orderIdObserver;

    public OrderViewModel() {
        tableInfo = new MutableLiveData<TableInfo>();
        order = new MutableLiveData<Order>();
        completeCardInfo = new MutableLiveData<>();
        // Transformations.map emits only while vipCardId has an active observer; the
        // observeForever call below keeps it active for the whole life of the view model.
        vipCardId = Transformations.map(order, OrderViewFunction.INSTANCE);

        loading = new MutableLiveData<>();
        loading.setValue(false);

        orderIdObserver = new OrderIdObserver(this);
        // Every change of order, including one that keeps the same card id, reaches
        // refreshCardInfo and starts a new card query.
        vipCardId.observeForever(orderIdObserver);
    }

    @Override
    protected void onCleared() {
        // observeForever is not tied to a lifecycle, so without this removal the observer would
        // outlive the view model.
        vipCardId.removeObserver(orderIdObserver);
        super.onCleared();
    }

    /**
     * Returns 0 rather than null for a missing order or base, which queryCompleteCardInfo treats
     * as "no card" and answers by clearing the card info.
     */
    public static final Long getVipCardId(Order order) {
        if (order != null && order.base != null) {
            return order.base.vipCardId;
        }
        return 0L;
    }

    public final void refreshCardInfo(Long cardId) {
        queryCompleteCardInfo(cardId);
    }

    /**
     * Shared by loadOrder and fetchOrderDishes; errors are routed through the default error
     * transformer and the connection-lost handler before subscribers see them.
     */
    private static rx.Observable<OrderTO> requestOrder(String orderId) {
        return WaiterNetworkManager.getRoutedService(LsNgApiService.class)
                .queryOrder(orderId, true)
                .compose(RxErrorTransformer.<OrderTO>defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer());
    }

    /**
     * Static and stateless, it does not touch this view model's LiveData; callers receive only the
     * performable dishes of the fetched order.
     */
    public static rx.Observable<List<OrderDishBean>> fetchOrderDishes(String orderId) {
        return requestOrder(orderId)
                .map(OrderViewModel::extractDishes);
    }

    /**
     * Returns null when the response or its order is missing, but an empty list when the order has
     * no performable dishes.
     */
    public static final List extractDishes(OrderTO to) {
        if (to != null && to.order != null) {
            return getPerformableDishes(to.order);
        }
        return null;
    }

    /**
     * Keeps only dishes whose performanceStatus is 0, skipping null entries and entries without
     * goods; for example, statuses [0, 1, 0] leave the first and third dish.
     */
    private static List<OrderDishBean> getPerformableDishes(Order order) {
        List<OrderDishBean> list = new ArrayList<>();
        List<OrderDishBean> dishes = OrderHelper.getOrderDishes(order);
        if (CollectionUtils2.isEmpty(dishes)) {
            return list;
        }
        for (OrderDishBean dish : dishes) {
            if (dish == null || dish.dish == null) {
                continue;
            }
            if (dish.dish.performanceStatus == 0) {
                list.add(dish);
            }
        }
        return list;
    }

    /**
     * A null table is ignored, so the previous table stays in place. setValue has to run on the
     * main thread.
     */
    public void setTableInfo(TableInfo tableInfo) {
        if (tableInfo != null) {
            this.tableInfo.setValue(tableInfo);
        }
    }

    /**
     * Does nothing until setTableInfo has supplied a table.
     */
    public void loadOrder() {
        //根据table信息，查询订单信息
        TableInfo table = tableInfo.getValue();
        if (table != null) {
            LoganLogger.info(TAG, "开始拉取订单:" + table.getOrderId());
            // postValue is used here and below so that these updates may come from the background
            // thread the request runs on.
            loading.postValue(true);

            // doOnNext runs before the subscriber's onNext, so OrderHelper and DishCart already
            // hold the new order when observers of the order LiveData are notified.
            requestOrder(table.getOrderId())
                    .doOnNext(this::onOrderLoaded)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .doOnTerminate(this::hideLoading)
                    .subscribe(new rx.Observer() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the current order value is kept, and only the error
                            // message is shown as a toast.
                            LoganLogger.error(TAG, "订单拉取失败:");
                            LoganLogger.error(TAG, e);
                            if (e != null) {
                                ToastUtils.showError(e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(Object data) {
                            handleOrder((OrderTO) data);
                        }

                        public void handleOrder(OrderTO orderTO) {
                            LoganLogger.info(TAG, "订单拉取成功");
                            // A response without an order leaves the previous order value
                            // unchanged.
                            if (orderTO.getOrder() != null) {
                                OrderViewModel.this.order.postValue(orderTO.getOrder());
                            }
                        }
                    });
        }
    }

    /**
     * Loads the order into DishCart for the current table; a null response or order is skipped.
     */
    public final void onOrderLoaded(OrderTO orderTO) {
        if (orderTO != null && orderTO.getOrder() != null) {
            OrderHelper.applyOrder(orderTO.getOrder());
            DishCart.getInstance().loadOrder(tableInfo.getValue(), orderTO.getOrder());
        }
    }

    public final void hideLoading() {
        loading.postValue(false);
    }

    /**
     * Prints only when both a table and a loaded order are present; otherwise the call does
     * nothing.
     */
    public void printBill(BaseMvpView printer) {
        Order o = order.getValue();
        if (tableInfo.getValue() != null && o != null) {
            doPrint(tableInfo.getValue(), printer, o.orderId);
        }
    }

    private void doPrint(TableInfo table, BaseMvpView triggerType, String orderNo) {
        // Stops before starting the action when the Wi-Fi check fails; the check itself shows the
        // toast.
        if (!LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }

        ActionManager.start(new StringContentAction(table, orderNo) {
            @Override
            public void onData(Integer ret) {
                ToastUtils.showSuccess(R.string.nw_print_success_msg);

                LoganLogger.info("打印预结单成功，触发订单刷新");
                // A successful print triggers a fresh loadOrder, so the order state reflects the
                // print.
                OrderViewModel.this.loadOrder();

                // Records the elapsed time of the action with result code 0 for success; the error
                // branch below passes the business code and message instead.
                BusinessMonitor.logOrderBooking("打印预结单", orderNo, "",
                        "", getElapsedTime(), 0);
            }

            @Override
            public void onBusinessError(int code, String msg) {
                ToastUtils.showError(R.string.nw_print_fail_msg);

                BusinessMonitor.logOrderBooking("打印预结单", orderNo, "",
                        msg, getElapsedTime(), code);
            }
        });
    }

    /**
     * A static nested class holding an explicit reference to the view model, so the link is
     * visible and goes away when onCleared detaches it.
     */
    private static class OrderIdObserver implements Observer<Long> {
        OrderViewModel orderViewModel;

        OrderIdObserver(OrderViewModel viewModel) {
            orderViewModel = viewModel;
        }

        @Override
        public void onChanged(@Nullable Long aLong) {
            orderViewModel.refreshCardInfo(aLong);
        }
    }

    /**
     * A single shared instance is enough because apply keeps no state.
     */
    private static class OrderViewFunction implements Function<Order, Long> {
        public static final OrderViewFunction INSTANCE = new OrderViewFunction();

        @Override
        public Long apply(Order input) {
            return OrderViewModel.getVipCardId(input);
        }
    }

    public Order getOrder() {
        return order.getValue();
    }

    /**
     * Returns null when no order has been loaded; the getters below rely on this to fall back to
     * null, 0 or empty values.
     */
    public OrderBase getOrderBase() {
        if (order.getValue() != null) {
            return order.getValue().base;
        }
        return null;
    }

    /**
     * 获取订单id
     */
    public String getOrderId() {
        OrderBase base = getOrderBase();
        if (base != null) {
            return base.orderId;
        }
        return null;
    }

    /**
     * 获取订单版本
     */
    public int getOrderVersion() {
        OrderBase base = getOrderBase();
        if (base != null) {
            return base.orderVersion;
        }
        return 0;
    }

    /**
     * Returns 0 when no order is loaded, so callers cannot tell "no order" from a real status of
     * 0.
     */
    public int getStatus() {
        OrderBase base = getOrderBase();
        if (base != null) {
            return base.status;
        }
        return 0;
    }

    public TableInfo getTableInfo() {
        if (tableInfo.getValue() != null) {
            return tableInfo.getValue();
        }
        return null;
    }

    /**
     * 获取已退菜品列表
     */
    public List<OrderDishBean> getCancelledDishes() {
        Order tempOrder = order.getValue();

        List<OrderDishBean> cancleDishes = new ArrayList<>();
        if (tempOrder == null) {
            return cancleDishes;
        }
        List<OrderGoods> goodsIter = tempOrder.goods;
        if (!CollectionUtils2.isEmpty(goodsIter)) {
            for (OrderGoods goods : goodsIter) {
                if (goods == null) {
                    continue;
                }

                // Anything not in the cancel status is ignored, whatever its type.
                if (goods.status != GoodsStatusEnum.CANCEL.getType()) {
                    continue;
                }

                //退单的（普通菜，加料，餐盒，套餐）
                if (goods.type == GoodsTypeEnum.NORMAL.getType()) {//普通商品
                    // Only a goods whose parentNo equals its own no counts as a main dish;
                    // cancelled sub-items of a normal dish reach the list only through
                    // getDishChildren.
                    if (TextUtils.equals(goods.parentNo, goods.no)) {//主菜退菜
                        OrderDishBean entity = new OrderDishBean();
                        entity.dish = goods;
                        entity.children = OrderHelper
                                .getDishChildren(tempOrder.goods, goods.no, true);
                        cancleDishes.add(entity);
                        LoganLogger.info(TAG, "退菜--添加普通菜品:" + goods.name);
                    }
                } else if (goods.type == GoodsTypeEnum.FEEDING.getType()) {//加料
                    // A cancelled parent already brings its cancelled children along, so listing
                    // the add-on here too would duplicate it.
                    if (isParentCancelled(tempOrder.goods, goods.parentNo)) {
                        continue;
                    }
                    OrderDishBean entity = new OrderDishBean();
                    entity.dish = goods;
                    OrderDishBean parent = new OrderDishBean();
                    // The parent can be null when no goods carries that number; the entry is still
                    // added with an empty parent dish.
                    parent.dish = findGoodsByNo(tempOrder.goods, goods.parentNo);
                    entity.parent = parent;
                    cancleDishes.add(entity);
                    LoganLogger.info(TAG, "退菜--添加仅退加料:" + goods.name);
                } else if (goods.type == GoodsTypeEnum.BOX.getType()) {//餐盒
                    if (TextUtils.equals(goods.parentNo, goods.no)) {//主餐盒
                        OrderDishBean entity = new OrderDishBean();
                        entity.dish = goods;
                        cancleDishes.add(entity);
                        LoganLogger.info(TAG, "退菜--添加单独售卖餐盒:" + goods.name);
                    } else {
                        if (isParentCancelled(tempOrder.goods, goods.parentNo)) {
                            continue;
                        }
                        OrderDishBean entity = new OrderDishBean();
                        entity.dish = goods;
                        OrderDishBean parent = new OrderDishBean();
                        parent.dish = findGoodsByNo(tempOrder.goods, goods.parentNo);
                        entity.parent = parent;
                        cancleDishes.add(entity);
                        LoganLogger.info(TAG, "退菜--添加仅退餐盒:" + goods.name);
                    }
                } else if (goods.type == GoodsTypeEnum.COMBO.getType()) {//套餐
                    // Combos are added without checking parentNo; their cancelled members come
                    // from getComboChildren.
                    OrderDishBean entity = new OrderDishBean();
                    entity.dish = goods;
                    entity.children = OrderHelper
                            .getComboChildren(tempOrder.goods, goods.no, true);
                    LoganLogger.info(TAG, "退菜--添加套餐:" + goods.name);
                    cancleDishes.add(entity);
                }
            }
        }
        LogHelper.info(TAG, "退菜列表为:{}", new Object[]{cancleDishes});
        return cancleDishes;
    }

    /**
     * 判断父商品是否已退
     */
    private boolean isParentCancelled(List<OrderGoods> list, String parentNo) {
        if (!CollectionUtils2.isEmpty(list) && !TextUtils.isEmpty(parentNo)) {
            for (OrderGoods goods : list) {
                if (TextUtils.equals(goods.no, parentNo)
                        && goods.status == GoodsStatusEnum.CANCEL.getType()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first goods whose number matches, or null when none matches or the inputs are
     * empty.
     */
    private OrderGoods findGoodsByNo(List<OrderGoods> list, String parentNo) {

        if (!CollectionUtils2.isEmpty(list) && !TextUtils.isEmpty(parentNo)) {
            for (OrderGoods goods : list) {
                if (TextUtils.equals(goods.no, parentNo)) {
                    return goods;
                }
            }
        }
        return null;
    }

    /**
     * 获取当前仅属于本台的商品
     */
    @NonNull
    public List<OrderDishBean> getDishes() {
        List<OrderDishBean> dishes = OrderHelper.getOrderDishes(order.getValue());
        String subOrderId = findCurrentSubOrderId();
        if (!TextUtils.isEmpty(subOrderId)) {
            removeOtherTableDishes(dishes, subOrderId);
        }

        return dishes;
    }

    /**
     * 移除不属于当前桌子单的商品
     */
    private void removeOtherTableDishes(List<OrderDishBean> dishes, String subOrderId) {
        // Matches are collected first and removed afterwards, because removing from the list while
        // iterating over it would throw.
        List<OrderDishBean> removeDishes = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(dishes)) {
            for (OrderDishBean entity : dishes) {
                // Entries without goods are kept, since they have no subOrderId to compare.
                if (entity.dish == null)
                    continue;

                if (!TextUtils.equals(entity.dish.subOrderId, subOrderId)) {
                    LoganLogger.info(TAG, "移除非本桌的联台商品:" + entity.dish.name);
                    removeDishes.add(entity);
                }
            }
            dishes.removeAll(removeDishes);
        }
    }

    /**
     * Picks the first sub-order whose table id equals the current table's id. The empty string
     * means "no match" and turns filtering off in getDishes.
     */
    private String findCurrentSubOrderId() {
        Order tempOrder = getOrder();
        if (tempOrder != null) {
            List<SubOrder> subs = tempOrder.subs;
            if (!CollectionUtils2.isEmpty(subs)) {
                for (SubOrder subOrder : subs) {
                    if (subOrder.base != null && getTableInfo() != null) {
                        if (subOrder.base.tableId == getTableInfo().getTableId()) {
                            return subOrder.orderId;
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * 获取包含当前桌号的子单时间
     */
    public long getOrderTime() {
        Order tempOrder = getOrder();
        if (tempOrder != null) {
            List<SubOrder> subs = tempOrder.subs;
            if (!CollectionUtils2.isEmpty(subs)) {
                for (SubOrder subOrder : subs) {
                    if (subOrder.base != null && getTableInfo() != null) {
                        if (subOrder.base.tableId == getTableInfo().getTableId()) {
                            return subOrder.base.orderTime;
                        }
                    }
                }
            }
        }
        LoganLogger.warn("未子单对应时间，后端数据有异常");
        // When no sub-order matches, or no order or table is loaded, the current server time is
        // used as the order time.
        return ServerTime.now();
    }

    /**
     * 获取订单优惠信息
     */
    @NonNull
    public List<OrderDiscount> getDiscounts() {
        Order tempOrder = order.getValue();

        // Returns the order's own list, not a copy, so changes by callers alter the order's
        // discounts; an absent or empty list yields a new empty list.
        if (tempOrder != null && !CollectionUtils2.isEmpty(tempOrder.discounts)) {
            return tempOrder.discounts;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 获取本台商品，营销商品排在最后并带优惠标签
     */
    @NonNull
    public List<OrderDishBean> getNormalDishes() {
        List<OrderDishBean> dishes = getDishes();
        List<OrderDishBean> temp = new ArrayList<>();
        List<OrderDiscount> discounts = getDiscounts();
        // 添加非营销商品
        for (OrderDishBean dish : dishes) {
            if (dish.dish == null) {
                continue;
            }
            if (!DishDiscountUtils.applyFirstMatchingDiscount(discounts, dish)) {
                temp.add(dish);
            }
        }

        // 添加商品优惠信息
        boolean isFirstPromotion = true;
        for (OrderDishBean dish : dishes) {
            // The match is evaluated again here, so the split between the two passes depends on it
            // giving the same answer for a dish both times.
            if (!DishDiscountUtils.applyFirstMatchingDiscount(discounts, dish) || dish.dish == null) {
                continue;
            }
            //第一条优惠菜品数据的前一个要显示营销title
            if (isFirstPromotion) {
                dish.headerString = ResourceUtils.getString(R.string.nw_campaign_category_title);
                isFirstPromotion = false;
            }
            dish.promotionTags = getPromotionTagsText(discounts, dish.dish);
            temp.add(dish);

        }
        LogHelper.info(TAG, "排序后普通菜列表为:{}", new Object[]{temp});
        return temp;
    }

    /**
     * 获取订单商品优惠活动信息文本
     */
    public String getPromotionTagsText(List<OrderDiscount> campains, OrderGoods dish) {
        List<String> tags = DishDiscountUtils.buildPromotionTags(campains, dish);
        String text = "";
        if (!com.sankuai.ng.commonutils.CollectionUtils.isEmpty(tags)) {
            StringBuilder result = new StringBuilder();
            for (String tag : tags) {
                result.append("[").append(tag).append("]");
            }
            text = result.toString();
        }
        return text;
    }

    /**
     * Never returns null: a missing order, base or comment all give an empty string.
     */
    public String getComment() {
        Order order = this.order.getValue();
        if (order != null && order.base != null) {
            return nullToEmpty(order.base.comment);
        }
        return "";
    }

    private String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    @NonNull
    public List<OrderDishBean> getServingDishes() {
        List<OrderDishBean> dishes = getDishes();
        List<OrderDishBean> temp = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(dishes)) {
            for (OrderDishBean dish : dishes) {
                if (dish == null || dish.dish == null) {
                    continue;
                }
                if (dish.dish.performanceStatus == 0
                        && dish.dish.isServing) {
                    temp.add(dish);
                }
            }
        }
        return temp;
    }

    public boolean hasServingDishes() {
        return !CollectionUtils2.isEmpty(getServingDishes());
    }

    /**
     * Unlike getServingDishes, this one does not filter on performanceStatus; every dish with
     * goods that is not in serving state is returned.
     */
    public List<OrderDishBean> getNotServingDishes() {
        List<OrderDishBean> dishes = getDishes();
        List<OrderDishBean> temp = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(dishes)) {
            for (OrderDishBean dish : dishes) {
                if (dish == null || dish.dish == null) {
                    continue;
                }
                if (!dish.dish.isServing) {
                    temp.add(dish);
                }
            }
        }
        return temp;
    }

    public boolean hasNotServingDishes() {
        return !CollectionUtils2.isEmpty(getNotServingDishes());
    }

    /**
     * getDishes is evaluated twice, once for the emptiness check and once for the count; the
     * result is true only when the count excluding serving dishes is above 0.
     */
    public boolean hasCountableDishes() {
        if (!CollectionUtils2.isEmpty(getDishes())) {
            return OrderDishUtils.getCountExcludingServing(getDishes()) > 0;
        } else {
            return false;
        }
    }

    public boolean isOrderSettled() {
        return OrderHelper.isSettled(getOrderBase());
    }

    public boolean isOrderDiscounted() {
        return OrderHelper.isDiscounted(getOrderBase());
    }

    /**
     * An id of 0 or less, such as the 0 that getVipCardId gives for a missing order, clears
     * completeCardInfo instead of querying.
     */
    public void queryCompleteCardInfo(Long id) {
        if (id <= 0) {
            completeCardInfo.postValue(null);
            return;
        }
        // The query result is posted asynchronously; on error it is only logged, so the previous
        // card info stays in place.
        MemberPayRepository.getInstance()
                .queryCardInfo(id.longValue())
                .subscribe(this::onCompleteCardInfoLoaded, OrderViewModel::logQueryCompleteCardInfoError);
    }

    /**
     * A null response leaves completeCardInfo unchanged; otherwise the response's card is posted,
     * even when that card is null.
     */
    public final void onCompleteCardInfoLoaded(CompleteCardInfoResp resp) {
        if (resp != null) {
            this.completeCardInfo.postValue(resp.card);
        }
    }

    public static final void logQueryCompleteCardInfoError(Throwable t) {
        LoganLogger.error(TAG, "[method queryCompleteCardInfo ]" + t.getMessage());
    }
}
