/*
 * Loads an order for the cart as a Single<Boolean>, taking the snack path or the dine-in path from
 * the model's snack mode captured at construction. Both paths wrap the OrderFacade stream in
 * MonitorHelper tracing and map any loaded Order to TRUE, so the Boolean only says whether an
 * order arrived. The snack path also checks the order status on the main thread and reports orders
 * in a final state. setForceReload must be called before execute, because the flag is read when
 * createObservable builds the chain.
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command.order;

import com.sankuai.ng.business.shoppingcart.mobile.logic.command.BaseCommand;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

/**
 * desc 加载订单
 */
public class OrderLoadTask extends BaseCommand<Boolean> {
    private static final String TAG = "OrderLoadTask";
    private boolean fetchDetails = true;
    private boolean includeHistory = true;
    private boolean skipStatusCheck = false;
    private boolean forceReload;
    private String orderId;
    /**
     * Passed as the page size to the facade's loadOrderByNoFlag on the dine-in path.
     */
    private int pageSize = 6;
    private boolean snackMode;
    private OrderFacade orderService;

    public OrderLoadTask(String orderId) {
        this.orderId = orderId;
        // Snack mode is read once here; a later change in the model does not switch the path of
        // this task.
        this.snackMode = getModel().isSnack2();
        this.orderService = DealOperations.getOrderFacade();
    }

    @Override
    public String getDescription() {
        return "加载订单";
    }

    @Override
    public MonitorHelper.Actions getAction() {
        return MonitorHelper.Actions.LOAD_ORDER;
    }

    public OrderLoadTask(String orderId, boolean fetchDetails, boolean includeHistory, boolean skipStatusCheck) {
        // Runs the one-argument constructor first so the model, snack mode and facade are set,
        // then overrides the flags.
        this(orderId);
        this.fetchDetails = fetchDetails;
        this.skipStatusCheck = skipStatusCheck;
        this.includeHistory = includeHistory;
    }

    @Override
    protected Single<Boolean> createObservable() {
        return snackMode
                ? loadSnackOrder() // 快餐订单
                : loadOrderByNoFlag();  // 正餐点餐加载订单
    }

    // 正餐点餐加载订单
    private Single<Boolean> loadOrderByNoFlag() {
        MonitorHelper.begin("点餐页/菜单页加载正餐订单");
        // Uses forceReload as it stands when execute is called. single(FALSE) turns a stream that
        // completes empty into FALSE, and a loaded order into TRUE.
        return fetchOrder(orderId, forceReload)
                .compose(MonitorHelper.trace(MonitorHelper.Actions.LOAD_ORDER, "点餐页/菜单页加载正餐订单"))
                .map(OrderLoadedMapper.INSTANCE) // mapLoaded
                .single(Boolean.FALSE);
    }

    /**
     * The order itself is ignored; any emitted order counts as success.
     */
    static Boolean mapLoaded(Order o) throws Exception {
        return Boolean.TRUE;
    }

    /**
     * 是否强制刷新订单
     *
     * @param forceReload 是否强制刷新订单
     */
    public void setForceReload(boolean forceReload) {
        this.forceReload = forceReload;
    }

    /**
     * 加载订单详情 {@link com.sankuai.ng.deal.data.sdk.bean.order.Order}
     *
     * @param orderId     订单id
     * @param forceReload 是否强制刷新订单
     */
    private Observable<Order> fetchOrder(String orderId, boolean forceReload) {
        // deleteOrder deletes nothing: it reloads the whole order from the local service without
        // keeping the cart's unplaced goods, which loadOrderByNoFlag keeps.
        return forceReload
                ? orderService.deleteOrder(orderId)
                : orderService.loadOrderByNoFlag(orderId, pageSize, includeHistory);
    }

    private Single<Boolean> loadSnackOrder() {
        Logger2.info(TAG, "loadSnackOrderInfo orderId = " + orderId);
        return loadOrder(orderId);
    }


    private Single<Boolean> loadOrder(String orderId) {
        // Overwrites orderId with the argument, which is the same value when called from
        // loadSnackOrder.
        this.orderId = orderId;
        MonitorHelper.begin("加载快餐订单");
        // observeOn comes before flatMap, so resolveOrder and its status report run on the main
        // thread.
        return orderService.getOrderByNo(orderId)
                .observeOn(Schedulers.mainThread())
                .flatMap(new OrderLoadFlatMapper(this)) // resolveOrder
                .compose(MonitorHelper.trace(MonitorHelper.Actions.LOAD_ORDER, "加载快餐订单"))
                .map(OrderCheckedMapper.INSTANCE) // mapChecked
                .single(Boolean.FALSE);
    }

    final ObservableSource resolveOrder(Order order) throws Exception {
        // Orders not in a final state pass through unchanged; a final-state order has already been
        // reported by isNotFinalState, and the other branch ends the chain empty, so the task gives
        // FALSE.
        return isNotFinalState(order)
                ? Observable.just(order)
                : Observable.empty();
    }

    static Boolean mapChecked(Order o) throws Exception {
        return Boolean.TRUE;
    }

    /**
     * A null status counts as not final and returns true; a status that
     * OrderStatusEnum.ifFinalState accepts is reported with orderId and status, and then false is
     * returned.
     */
    private boolean isNotFinalState(Order order) {
        OrderStatusEnum status = order.getBase().getStatus();
        if (status != null && OrderStatusEnum.ifFinalState(status.getStatus())) {
            MonitorHelper.report(MonitorHelper.Actions.LOAD_ORDER, "加载订单", "拉取到终态订单",
                    MonitorHelper.buildParams("orderId", order.getOrderId(), "status", status.toString()),
                    null);
        } else {
            return true;
        }

        return false;
    }
}
