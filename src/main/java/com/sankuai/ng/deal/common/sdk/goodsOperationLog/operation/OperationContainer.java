/*
 * Keeps one lock-guarded queue of pending operation records and sends them to the server in
 * batches. Records arrive through recordOperation, addOperation(s) or syncFromSdk. Each arrival
 * either forces a report or, inside the three-minute window, trims the queue to its newest hundred
 * entries. When an OrderSettledEvent arrives and the return-dish config is on, the settled order
 * is stored and a timer runs OrderRefreshTask after a short delay; that task calls back into
 * handleOrder to apply pending records to the order and reschedule reporting. A failed report puts
 * its operations back into the queue.
 */
package com.sankuai.ng.deal.common.sdk.goodsOperationLog.operation;

import com.annimon.stream.Stream;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.SafeRunner;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.AppType;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.DealSdkManager;
import com.sankuai.ng.deal.data.sdk.api.OperationLogApi;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.common.sdk.event.OrderSettledEvent;
import com.sankuai.rmsoperation.log.thrift.template.rel.ActionDataRelsEnum;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.operation.model.req.LogOperationReqV2;
import com.sankuai.sjst.rms.ls.operation.model.resp.LogOperationResp;
import com.sankuai.sjst.rms.ls.operation.model.to.OperationTOV2;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.i;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own OrderSettlementListener: the timer task reads the stored order from getOrderTO
 * and hands the converted order back to handleOrder.
 */
public final class OperationContainer implements OrderRefreshTask.OrderSettlementListener {

    private static final String TAG = "OperationContainner";
    /**
     * 最大缓存的数量
     */
    private static final int MAX_OPERATIONS = 100;

    /**
     * Guards pendingOperations. handleOrder holds it while scheduleReport may reach
     * buildReportRequest, which takes it again; this works because Java monitors are reentrant.
     */
    private static final Object LOCK = new Object();
    /**
     * 缓存的过期时间。超时到期直接上报
     */
    private static final Long CACHE_TIMEOUT_MS = 3 * 60 * 1000L;

    /**
     * 收到算价结束信号后，延迟n毫秒处理订单
     */
    private static final Long SCHEDULE_DELAY_MS = 500L; //500

    /**
     * 现在缓存的所有的操作
     */
    private final LinkedList<OperationRecord> pendingOperations = new LinkedList<>();

    /**
     * 上次上报的时间
     */
    private long lastReportTime;

    /**
     * 单例模式
     *
     * @return OperationContainer
     */
    public static OperationContainer getInstance() {
        // The holder class builds the instance on first call, and that construction registers the
        // settlement listener.
        return InstanceHolder.INSTANCE;
    }

    private static final String RETURN_DISH_LOG_CONFIG_KEY = "return_dish_log_before_order_config";

    /**
     * 是否正在算价
     */
    private boolean settling;
    /**
     * The pending delayed task. It is replaced on every settlement signal and cancelled through
     * cancelTimer together with timer.
     */
    private TimerTask timerTask;

    private static class InstanceHolder {
        private static final OperationContainer INSTANCE = new OperationContainer();
    }

    private OperationContainer() {
        // Subscribes once per process, since InstanceHolder creates the only instance.
        registerEventListener();
    }

    /**
     * 从sdk同步到数据
     */
    public void syncFromSdk() {
        addOperations(DealDataContext.getInstance().getSavedOperations());
    }

    /**
     * Applies pending records to a freshly settled order, and is skipped while settling or when
     * nothing is pending. A record that cannot be applied and shares its key with the previous
     * such kept record is dropped as a duplicate. Every other record is applied, then dropped if
     * it still cannot be applied afterwards.
     */
    @Override
    public void handleOrder(Order order) {
        if (order == null) {
            return;
        }
        //没有待应用的操作了 不进行订单兼容
        if(CollectionUtils3.isEmpty(pendingOperations) || isSettling()){
            return;
        }
        Logger2.debug(TAG, "算价结束，当前的操作长度是：" + pendingOperations.size());
        synchronized (LOCK) {
            Iterator<OperationRecord> iterator = pendingOperations.iterator();
            // Key of the last record that was not applicable on entry but was kept after applying.
            String lastTemplatorDesc = "";

            while (iterator.hasNext()) {
                OperationRecord operationRecord = iterator.next();
                if (operationRecord == null) {
                    continue;
                }

                boolean canApply = operationRecord.canApply();
                String templatorDesc = operationRecord.buildKey();
                //如果当前操作不能应用 且当前操作和前一个的一样就从内存中删除
                if (!canApply && StringUtils2.isEqual(lastTemplatorDesc, templatorDesc)) {
                    // Example: A1 and A2 share a key and both lack actions. A1 is applied and, if
                    // it is then applicable, its key is remembered. A2 matches that key and is
                    // removed without being applied.
                    iterator.remove();
                    continue;
                }
                // applyToOrder does nothing for records whose actions are already set, so records
                // that were applicable on entry pass through unchanged.
                operationRecord.applyToOrder(order);
                // 这里是专门判断下这个订单应用完之后，这个操作还是不是应该在 应用阶段， 如果为false 就移除
                if (!operationRecord.canApply()) {
                    // Dropped when the templator reports that the templates do not fit the order
                    // after applying.
                    iterator.remove();
                    continue;
                }
                //应用前不能应用的操作,记录当前操作信息 作为lastTemplatorDesc
                if (canApply) {
                    // Records that were applicable before this pass never update the key, so only
                    // newly applied records screen out later duplicates.
                    continue;
                }
                lastTemplatorDesc = templatorDesc;
            }
            // 应用之后进行规定的操作
            scheduleReport(false);
        }
    }

    /**
     * 添加操作
     *
     * @param operations 操作记录
     */
    public void addOperations(List<OperationRecord> operations) {

        // The empty check runs inside the lock, and the first record's type alone decides whether
        // the whole batch forces a report.
        synchronized (LOCK) {
            if (CollectionUtils3.isEmpty(operations)) {
                return;
            }
            // Clearing the stored order makes a timer still pending from an earlier settlement
            // find no order and do nothing, so new records wait for the next settlement signal.
            orderTO = null;
            pendingOperations.addAll(operations);
            // Reports at once when the type's templator is not enabled; enabled types wait for the
            // timeout or for handleOrder. The fallback value false is negated into an immediate
            // report.
            Boolean shouldReportImmediately = !SafeRunner.runOrDefault(new SafeRunner.Task<Boolean>() {
                @Override
                public Boolean run() {
                    return shouldApplyTemplator(operations.get(0).getOperation().getOperationType());
                }
            }, false);
            scheduleReport(shouldReportImmediately);
        }
    }

    /**
     * 添加操作
     *
     * @param operationRecord 操作记录
     */
    public void addOperation(OperationRecord operationRecord) {
        // Same as addOperations for a single record appended at the tail; null is ignored.
        synchronized (LOCK) {
            if(operationRecord != null ){
                orderTO = null;
                pendingOperations.addLast(operationRecord);
                Boolean shouldReportImmediately = !SafeRunner.runOrDefault(new SafeRunner.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        return shouldApplyTemplator(operationRecord.getOperation().getOperationType());
                    }
                }, false);
                // 应用之后进行规定的操作
                scheduleReport(shouldReportImmediately);
            }
        }
    }

    /**
     * 记录操作
     *
     * @param request OperationRequest
     */
    public void recordOperation(OperationRequest request) {
        // Pad apps never record operations.
        if (DealSdkManager.getInstance().getAppType() == AppType.PAD_ANDROID || DealSdkManager.getInstance().getAppType() == AppType.PAD_IOS) {
            return;
        }

        // 0 is the fallback here, and it passes the filter below, as do values at or above the
        // threshold.
        int currentVersionCode = SafeRunner.runOrDefault(new SafeRunner.Task<Integer>() {
            @Override
            public Integer run() {
                return ShopInfoManager.getInstance().getVersionCode();
            }
        }, 0);

        // 版本号大于0 且小于 5291000 的就过滤掉
        if (currentVersionCode > 0 && currentVersionCode < 5291000) {
            return;
        }

        // Cleared before the filter below, so even a request that gets filtered out drops the
        // stored order.
        orderTO = null;
        // 不开启增强退菜记录就不处理
        if(!isReturnDishLogEnabled() && request.getOperationType() == ActionDataRelsEnum.ORDER_SENSITIVE_RETREAT_DISH_BEFORE_ORDER.getOperationType()){
            // The before-order return-dish type is dropped unless the config value is exactly "1";
            // other types are recorded either way.
            return;
        }
        // 获取当前操作需要添加操作
        List<OperationRecord> operations = ServiceLocator.getService(OperationFactory.class).getOperations(request);
        Logger2.debug(TAG, "添加操作日志->" + (operations != null ? operations.size() : 0));
        // addOperations returns early on an empty list, so an empty factory result changes
        // nothing.
        addOperations(operations);
    }

    /**
     * 上报日志
     */
    public void reportOperations() {
        // buildReportRequest has already removed the sent records from the queue, so the network
        // call runs with no lock held.
        LogOperationReqV2 req = buildReportRequest();
        if (req == null || CollectionUtils2.isEmpty(req.getOperations())) {
            return;
        }
        Logger2.info(TAG, "当前上报的是：" + req.toString());
        // Stamped before the call, so a failed report still restarts the three-minute window.
        lastReportTime = System.currentTimeMillis();

        // The response is only logged; sent records were already taken out of the queue when the
        // request was built.
        ApiClient.getService(OperationLogApi.class).reportLog(req).compose(ApiTransformers.transformer()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(
                new ApiObserver<LogOperationResp>() {
                    @Override
                    public void onNext(@NonNull LogOperationResp logOperationResp) {
                        handleResponse(logOperationResp);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // Converts the sent operations back into records and re-queues them
                        // without forcing a report, so they wait for the next report window.
                        Logger2.error(TAG, "上报操作日志失败", e);
                        // 失败了重新添加到集合
                        synchronized (LOCK) {
                            pendingOperations.addAll(Stream.of(req.getOperations()).map(RecordMappers.toRecord()).toList());
                            scheduleReport(false);
                        }
                    }

                    public void handleResponse(@NonNull LogOperationResp response) {
                        Logger2.info("上报操作日志成功");
                    }
                }
        );

    }


    /**
     * 计划上报，超过了固定时间或强制时就进行上报，否则删除超长的缓存
     *
     * @param force 是否强制上报
     */
    private void scheduleReport(boolean force) {
        // Every caller here already holds LOCK when calling this.
        if(CollectionUtils3.isEmpty(pendingOperations)){
            return;
        }
        // 当前已经超过了限制的时间 或者 强制上报， 就进行上报
        if (System.currentTimeMillis() - lastReportTime >= CACHE_TIMEOUT_MS || force) {
            // lastReportTime starts at 0, so the very first call always reports.
            reportOperations();
        } else {//有可能 日志太多 删除一些
            // Trims the oldest entries down to MAX_OPERATIONS. With 103 pending, over is 3 and the
            // three oldest are dropped; with 80 pending, over is -20 and nothing is removed.
            int over = pendingOperations.size() - MAX_OPERATIONS;
            Logger2.info(TAG, "当前缓存列表超长了，" + over);
            while (over > 0) {
                pendingOperations.removeFirst();
                over--;
            }
        }
    }

    /**
     * Only records passing the reportable predicate are sent; the rest stay queued for a later
     * pass.
     */
    private LogOperationReqV2 buildReportRequest() {
        synchronized (LOCK) {
            if (CollectionUtils3.isEmpty(pendingOperations)) {
                return null;
            }
            LogOperationReqV2 req = new LogOperationReqV2();
            req.operations =
                Stream.of(pendingOperations)
                    .filter(OperationPredicates.reportable())
                    .map(OperationMappers.toOperationTO())
                    .toList();
            if (!CollectionUtils3.isEmpty(req.getOperations())) {
                // 组包 移除内存中的
                Iterator<OperationRecord> iterator = pendingOperations.iterator();
                // Removes exactly the records whose operation appears in the request list, matched
                // by List.contains and therefore by equals.
                while (iterator.hasNext()) {
                    OperationRecord next = iterator.next();
                    OperationTOV2 operation = next.getOperation();
                    if (req.getOperations().contains(operation)) {
                        iterator.remove();
                    }
                }
            }
            return req;
        }
    }

    /**
     * 是否正在算价
     */
    public boolean isSettling() {
        // Set from outside; while it is true, handleOrder ignores settled orders.
        return settling;
    }

    public void setSettling(boolean settling) {
        this.settling = settling;
    }

    /**
     * 注册事件监听器
     */
    private void registerEventListener() {
        // For each event, when the return-dish config is on, stores the event's order and restarts
        // the delay timer. A newer event inside the delay replaces the pending run.
        RxBus.getInstance()
            .observe(OrderSettledEvent.class)
            .subscribe(new i() {
                @Override
                public void onNext(@NonNull Object o) {
                    handleSettled((OrderSettledEvent) o);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                }

                @Override
                public void onComplete() {
                }

                public void handleSettled(@NonNull OrderSettledEvent event) {
                    // 如果日志配置开关没有开启就不要走 before 日志
                    if(!isReturnDishLogEnabled()){
                        return;
                    }
                    try {
                        // A null event or null order keeps the previously stored order, but the
                        // timer still restarts.
                        if (event != null && event.getOrderTO() != null) {
                            orderTO = event.getOrderTO();
                        }
                        Logger2.error("Templator", "收到算价结束的信号");
                        startTimer();
                    } catch (Exception e) {
                        Logger2.info(TAG, "发生了异常:", e);
                    }
                }
            });
    }

    /**
     * 开启定时任务，放宽订单
     */
    private void startTimer() {
        // Cancelling first keeps at most one pending task and one Timer thread alive.
        cancelTimer();
        timerTask = new OrderRefreshTask(this);
        // A new Timer is made for each schedule because a cancelled java.util.Timer cannot
        // schedule again.
        timer = new Timer("OperationContainner#Timer");
        timer.schedule(timerTask, SCHEDULE_DELAY_MS);
    }

    /**
     * 取消定时任务
     */
    private void cancelTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 是否开启了下单前退菜日志配置
     *
     * @return 配置值为 "1" 时返回 true
     */
    private boolean isReturnDishLogEnabled() {
        String value = DealSdkManager.getInstance().getConfig(RETURN_DISH_LOG_CONFIG_KEY);
        // Any other value, including null, means disabled.
        return "1".equals(value);
    }

    private Timer timer;
    /**
     * Latest settled order read by OrderRefreshTask. The settlement handler sets it, and it is
     * cleared whenever new operations are added.
     */
    private OrderTO orderTO;

    private boolean shouldApplyTemplator(int operationType){
        // Resolves a fresh templator through the factory service, so the answer follows
        // OperationFactory.getTemplator.
        return ServiceLocator.getService(OperationFactory.class).getTemplator(operationType).isEnabled();
    }

    @Override
    public OrderTO getOrderTO() {
        return orderTO;
    }
}
