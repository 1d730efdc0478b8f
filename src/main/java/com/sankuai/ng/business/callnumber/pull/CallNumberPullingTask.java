/*
 * Periodic job, run by PollingManager once a minute, that refreshes call-number orders. Each run
 * stops if nobody is logged in and clears the previous day's orders once per day after 6:00
 * Asia/Shanghai time. It then calls IOrderProvider.fetchOrders with a seconds value chosen from
 * the task's state. On success, the run resets the failure count, may clear the full-load flag,
 * and re-requests cached in-production orders older than the configured pull interval. Failures
 * only increment a counter, which changes the value passed to the next fetch.
 */
package com.sankuai.ng.business.callnumber.pull;

import com.sankuai.ng.business.callnumber.CfnOrderOperator;
import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.bean.event.OrdersChangedEvent;
import com.sankuai.ng.business.callnumber.config.ICfnSettingProvider;
import com.sankuai.ng.business.callnumber.provider.IOrderProvider;
import com.sankuai.ng.business.callnumber.util.OrderUtil2;
import com.sankuai.ng.business.callnumber.util.rxjava.RxJavaUtils;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.polling.PollingTask;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.threadpool.ThreadPoolManager;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CallNumberPullingTask extends PollingTask {
    public static final String TAG = "CallNumberPullingTask";

    public static final String PULL_INTERVAL_KEY = "rms_callnumber_pull_interval";

    /**
     * The run interval reported to PollingManager, 60 000 ms.
     */
    private static final long POLL_INTERVAL = TimeUnit.MINUTES.toMillis(1L);

    /**
     * A dedicated scheduled executor named after the tag and returned by getExecutor.
     */
    private final ScheduledExecutorService executor = ThreadPoolManager.createScheduledExecutor(getTag() + "::executor");

    private Disposable refreshDisposable;

    /**
     * Starting at zero makes the first run eligible for cleanup as soon as the local hour is 6 or
     * later.
     */
    private long lastCleanupTime = 0L;
    /**
     * Counts consecutive fetch failures. It is reset on any success and read by
     * getPollIntervalSeconds.
     */
    private final AtomicInteger failureCount = new AtomicInteger(0);
    private boolean loadFullOrder = false;
    private final CfnOrderOperator callNumberManager = CfnOrderOperator.create();

    @Override
    public boolean isPolling() {
        return true;
    }

    @Override
    public boolean isNeedNetWork() {
        return true;
    }

    @Override
    public String getTag() {
        return CallNumberPullManager.TAG;
    }

    @Override
    public long getInterval() {
        return POLL_INTERVAL;
    }

    @Override
    public int getPriority() {
        return 100;
    }


    @Override
    protected ScheduledExecutorService getExecutor() {
        return executor;
    }

    @Override
    public void doAction() {
      pollOnce();
    }

    /**
     * 轮询一次
     */
    private void pollOnce() {
        Logger2.i(TAG, "触发一次轮询，当前线程是：" + Thread.currentThread().getName());
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }

        //如果没有登录
        if (!ShopInfoManager.getInstance().isLogin()) {
            Logger2.i(TAG, "未登录不轮训");
            return;
        }
        //清理头一天的订单信息
        cleanupPreviousDay();
        //获取拉取的时间间隔
        final int pollIntervalSeconds = getPollIntervalSeconds();
        // The same captured value also goes into PollSuccessConsumer, so onPollSuccess sees the
        // value this fetch actually used even if the flag changes in the meantime.
        ServiceLocator.getService(IOrderProvider.class)
                .fetchOrders(pollIntervalSeconds)
                .subscribe(
                        RxJavaUtils.wrap(
                                new PollSuccessConsumer(this, pollIntervalSeconds),
                                new PollFailureConsumer(this)
                        )
                );
    }

    void onPollSuccess(int pollIntervalSeconds, Boolean serverResult) throws Exception {
        // Any success ends a failure streak, so the next fetch uses 10 again unless a full load is
        // pending.
        failureCount.set(0);
        //如果需要拉所有的 并且拉取的参数是240
        if (isLoadFullOrder() && pollIntervalSeconds == 240) {
            // The flag is cleared only when this fetch itself used 240. A full load requested
            // during a shorter fetch is therefore still performed on the next run.
            Logger2.w(TAG, "全量拉取成功后，重置isLoadFullOrder");
            //重置loadFullOrder
            setLoadFullOrder(false);

        }
        //拉取订单中心所有的本地订单，判断订单是否过期，超过配置时间则查询一次
        pollOrders();
        Logger2.i(TAG, "每分钟轮询订单成功");
    }


    void onPollFailure(Throwable throwable) throws Exception {
        // This only logs and counts. Counts 1 to 5 keep the value at 10, and the sixth consecutive
        // failure switches it to 60.
        Logger2.i(TAG, "每分钟轮询订单失败，失败的次数是：" + failureCount.incrementAndGet());
    }

    public void pollOrders() {

        // There is nothing to check when the provider holds no orders.
        List<CNOrder> cachedOrders = ServiceLocator.getService(IOrderProvider.class).getOrders();
        if (CollectionUtils3.isEmpty(cachedOrders)) {
            return;
        }
        //配置的单位是分钟
        long timeoutInterval = ServiceLocator.getService(ICfnSettingProvider.class).getPullIntervalMinutes() * 60 * 1000L;
        // The minutes setting is converted to milliseconds, so 15 gives 900 000. Zero or a
        // negative setting disables the overdue check.
        if (timeoutInterval < 1) {
            return;
        }
        Observable<CNOrder> chainedObservable = null;
        //获取系统当前的时间；
        long currentTime = TimeManager.getInstance().currentTimeMillis();
        for (CNOrder cfnOrder : cachedOrders) {
            if (cfnOrder == null
                    || cfnOrder.getOrderTime() == null
                    || cfnOrder.getOrderTime() <= 0L) {
                continue;
            }
            //拉取间隔+订单创建时间 < 当前时间，并且订单在制作中，拉取一次订单
            if (cfnOrder.getOrderTime() + timeoutInterval < currentTime
                    && OrderUtil2.isInProduction(cfnOrder)) {
                // For example, with a 15-minute setting, an order placed at 10:00 qualifies once
                // the current time passes 10:15, provided it is still in production.
                Logger2.i(TAG, "每分钟轮询订单，检查出超时订单：" + cfnOrder.getTradeNo());
                // The first overdue order starts the chain with a direct request. Each later order
                // is added through switchMap, so its request starts when the previous observable
                // emits, and a newer emission disposes the earlier inner request.
                chainedObservable = (chainedObservable == null) ? callNumberManager.requestOrder(cfnOrder.getTradeNo(), false) : chainedObservable.switchMap(new OrderStatusFetchFunction(this, cfnOrder));
            }
        }
        if (chainedObservable != null) {
            // One OrdersChangedEvent is posted for each CNOrder that the end of the chain emits.
            chainedObservable.subscribe(RxJavaUtils.wrap(OrdersChangedConsumer.INSTANCE));
        }
    }

    ObservableSource<CNOrder> fetchOrderFromServer(CNOrder cachedOrder, CNOrder serverOrder) throws Exception {
        // Only the cached order's trade number is used; the order emitted by the previous request
        // is ignored.
        return callNumberManager.requestOrder(cachedOrder.getTradeNo(), false);
    }

    static void postOrdersChangedEvent(CNOrder serverOrder) throws Exception {
        RxBus.getInstance().post(new OrdersChangedEvent());
    }

    private int getPollIntervalSeconds() {
        // Chooses 240 when a full load is pending. Otherwise it chooses 60 after more than five
        // consecutive failures, and 10 in all other cases.
        return isLoadFullOrder() ? 240 : (failureCount.get() > 5 ? 60 : 10);
    }

    private void cleanupPreviousDay() {
        long currentTime = TimeManager.getInstance().currentTimeMillis();
        // Cleanup runs once per day after 6:00 Asia/Shanghai time: lastCleanupTime records that
        // day's 6:00, so the next cleanup is due at 6:00 the following day. Before 6:00,
        // lastCleanupTime is left unchanged, so later runs retry the check.
        if (currentTime - lastCleanupTime >= 1000 * 60 * 60 * 24L) {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"), Locale.getDefault());
            calendar.setTimeInMillis(currentTime);
            //清理头一天的数据 tips:北京时间早上6点更新
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 6) {
                calendar.set(Calendar.HOUR_OF_DAY, 6);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                lastCleanupTime = calendar.getTimeInMillis();
                Logger2.i(TAG, "清理头一天的订单信息");
                ServiceLocator.getService(IOrderProvider.class).cleanupPreviousDay();
            }
        }
    }

    public boolean isLoadFullOrder() {
        return loadFullOrder;
    }

    public void setLoadFullOrder(boolean loadFullOrder) {
        this.loadFullOrder = loadFullOrder;
    }
}
