/*
 * 叫号订单的本地存储（IOrderProvider 的实现）：订单按订单号存在内存（repositories.OrderRepository，
 * 全进程一份，因为 ServiceLocator 每次都新建实现对象）；取餐次数大于0的算已完成（历史订单），其余为进行中；
 * 查询时按设置的订单来源和取餐号过滤，并按语音播报队列标出等待播报/正在播报的订单。叫号播报结束（CallNumberEvent）时叫号次数加一。
 * 订单有变化就发 OrdersChangedEvent。
 */
package com.sankuai.ng.business.callnumber.provider;

import com.sankuai.ng.business.callnumber.VoiceData;
import com.sankuai.ng.business.callnumber.api.CallOrderApi;
import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.bean.OrderListRequest;
import com.sankuai.ng.business.callnumber.bean.OrderListResponse;
import com.sankuai.ng.business.callnumber.bean.OrderParam;
import com.sankuai.ng.business.callnumber.bean.enumm.OrderCallStateEnum;
import com.sankuai.ng.business.callnumber.bean.enumm.OrderTypeEnum;
import com.sankuai.ng.business.callnumber.bean.event.OrdersChangedEvent;
import com.sankuai.ng.business.callnumber.callplayer.KdsCallPlayerManager;
import com.sankuai.ng.business.callnumber.config.ICfnSettingProvider;
import com.sankuai.ng.business.callnumber.messages.CallNumberEvent;
import com.sankuai.ng.business.callnumber.provider.filter.OrderFilterChain;
import com.sankuai.ng.business.callnumber.provider.filter.OrderSourceFilter;
import com.sankuai.ng.business.callnumber.provider.filter.PickupNoFilter;
import com.sankuai.ng.business.callnumber.repositories.OrderRepository;
import com.sankuai.ng.business.callnumber.util.VoiceBroadcastUtil;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Every write takes the lock on repository and then posts OrdersChangedEvent, so listeners refresh
 * by calling queryOrders again. Counts change in three places: saveOrder and onCallFinished add
 * calls, updateOrder adds takes, and updateOrders merges counts from other devices.
 */
public class OrderProvider implements IOrderProvider {

    private static final String TAG = "CfnOrderProvider";

    /**
     * Static, so each instance shares this one store; it is also the monitor for every read and
     * write below.
     */
    private static final OrderRepository repository = new OrderRepository();

    static {
        // Subscribed once, when the class loads, and kept for the life of the process.
        RxBus.getInstance().toObservable(CallNumberEvent.class).subscribe(new Consumer<CallNumberEvent>() {
            @Override
            public void accept(CallNumberEvent event) {
                onCallFinished(event);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Logger2.exception(TAG, throwable);
            }
        });
    }

    /**
     * 一次叫号的全部播报结束
     */
    private static void onCallFinished(CallNumberEvent event) {
        // The voice key is looked up as a trade number.
        VoiceData voiceData = event.getCallNumber();
        synchronized (repository) {
            // Null voice data or an unknown key changes nothing and posts no event.
            CNOrder order = voiceData == null ? null : repository.getOrder(voiceData.getKey());
            if (order != null) {
                order.setCallTimes(order.getCallTimes() + 1);
                postChanged();
            }
        }
    }

    @Override
    public void addOrder(CNOrder order) {
        // Posts only when saveOrder reports a change.
        synchronized (repository) {
            if (repository.saveOrder(order)) {
                postChanged();
            }
        }
    }

    @Override
    public void updateOrders(List<CNOrder> orders) {
        synchronized (repository) {
            // Returns before posting, so an empty or null list sends no event.
            if (CollectionUtils3.isEmpty(orders)) {
                return;
            }
            for (CNOrder order : orders) {
                if (order == null) {
                    continue;
                }
                // Read before the save, so the max below compares against these incoming values
                // whatever saveOrder keeps.
                int callTimes = order.getCallTimes();
                int takeTimes = order.getTakeTimes();
                long lastCallTime = order.getLastCallTime();
                repository.saveOrder(order);
                CNOrder stored = repository.getOrder(order.getTradeNo());
                // Counts only grow: each takes the larger of the stored and incoming value. Stored
                // callTimes 2 with incoming 1 stays 2; with incoming 3 it becomes 3.
                if (stored != null) {
                    // 其他设备的叫号/取餐记录
                    stored.setCallTimes(Math.max(stored.getCallTimes(), callTimes));
                    stored.setTakeTimes(Math.max(stored.getTakeTimes(), takeTimes));
                    stored.setLastCallTime(Math.max(stored.getLastCallTime(), lastCallTime));
                }
            }
            // Posts once per batch, even if every entry was null.
            postChanged();
        }
    }

    @Override
    public void saveOrder(CNOrder order, OrderSaveCallback callback) {
        synchronized (repository) {
            if (order == null) {
                return;
            }
            repository.saveOrder(order);
            CNOrder stored = repository.getOrder(order.getTradeNo());
            if (stored != null && callback != null) {
                // The click-to-take setting is read on each save; with no setting service it
                // counts as false.
                ICfnSettingProvider settingProvider = ServiceLocator.getService(ICfnSettingProvider.class);
                boolean isClickToTake = settingProvider != null && settingProvider.isClickToTake();
                // The callback judges the stored order; only a true result adds one call.
                if (callback.onSave(stored, isClickToTake)) {
                    stored.setCallTimes(stored.getCallTimes() + 1);
                }
            }
            // Posted whether or not the count moved.
            postChanged();
        }
    }

    @Override
    public void updateOrder(CNOrder order, boolean isIncrementTakeTime) {
        synchronized (repository) {
            if (order == null) {
                return;
            }
            repository.saveOrder(order);
            CNOrder stored = repository.getOrder(order.getTradeNo());
            // The first take moves the order from ongoing to history, since queryOrders treats
            // takeTimes above 0 as finished.
            if (stored != null && isIncrementTakeTime) {
                stored.setTakeTimes(stored.getTakeTimes() + 1);
            }
            postChanged();
        }
    }

    @Override
    public CNOrder getOrder(String tradeNo) {
        synchronized (repository) {
            return repository.getOrder(tradeNo);
        }
    }

    @Override
    public List<CNOrder> getOrders() {
        synchronized (repository) {
            return repository.getOrders();
        }
    }

    @Override
    public List<CNOrder> queryOrders(OrderParam param) {
        synchronized (repository) {
            // The source filter runs before the pickup-number filter over all stored orders;
            // param.getKey() is the search text.
            List<CNOrder> filtered = new OrderFilterChain()
                    .addFilter(new OrderSourceFilter())
                    .addFilter(new PickupNoFilter(param.getKey()))
                    .setOrders(repository.getOrders())
                    .getFilteredOrders();
            // ED selects history; every other type, null included, selects ongoing orders.
            boolean history = OrderTypeEnum.ED.equals(param.getOrderType());
            Map<String, VoiceData> pending = VoiceBroadcastUtil.getPlayerMap();
            VoiceData current = KdsCallPlayerManager.getInstance().getCurrentVoice();
            List<CNOrder> result = new ArrayList<>();
            for (CNOrder order : filtered) {
                // Keeps orders whose finished state matches the requested page: with history
                // false, takeTimes 0 is kept and takeTimes 1 is skipped.
                if ((order.getTakeTimes() > 0) != history) {
                    continue;
                }
                // The order now playing wins over one waiting in the queue. Every other order has
                // its state cleared, so marks set by an earlier query do not linger.
                if (current != null && order.getTradeNo().equals(current.getKey())) {
                    order.setCallState(OrderCallStateEnum.CALLING);
                } else if (pending.containsKey(order.getTradeNo())) {
                    order.setCallState(OrderCallStateEnum.WAITING);
                } else {
                    order.setCallState(null);
                }
                result.add(order);
            }
            // Oldest first; orders without a time count as 0 and come first.
            Collections.sort(result, new Comparator<CNOrder>() {
                @Override
                public int compare(CNOrder o1, CNOrder o2) {
                    return Long.compare(orderTime(o1), orderTime(o2));
                }
            });
            return result;
        }
    }

    private static long orderTime(CNOrder order) {
        // A null time maps to 0, which also makes cleanupPreviousDay remove such orders.
        return order.getOrderTime() == null ? 0L : order.getOrderTime();
    }

    @Override
    public void cleanupPreviousDay() {
        synchronized (repository) {
            // Business days start at 06:00 in the Asia/Shanghai zone, whatever the device zone is.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"), Locale.getDefault());
            long now = TimeManager.getInstance().currentTimeMillis();
            calendar.setTimeInMillis(now);
            calendar.set(Calendar.HOUR_OF_DAY, 6);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Before 06:00 the boundary moves back one day: at 03:00 on day 2 it is 06:00 on day
            // 1, while at 09:00 on day 2 it is 06:00 on day 2.
            if (calendar.getTimeInMillis() > now) {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
            }
            long businessDayStart = calendar.getTimeInMillis();
            for (CNOrder order : repository.getOrders()) {
                if (orderTime(order) < businessDayStart) {
                    repository.removeOrder(order.getTradeNo());
                }
            }
            // Posts even when nothing was removed.
            postChanged();
        }
    }

    @Override
    public Observable<Boolean> fetchOrders(int seconds) {
        OrderListRequest request = new OrderListRequest();
        request.setSeconds(seconds);
        // The response is stored through OrderListResponseConsumer before the result is emitted.
        return queryOrderDetails(request);
    }

    @Override
    public Observable<Boolean> loadOrders(int seconds) {
        // Sends the same request as fetchOrders.
        return fetchOrders(seconds);
    }

    @Override
    public void syncOrders(int seconds) {
        // Fire-and-forget: the outcome is only logged.
        preload(seconds);
    }

    @Override
    public Observable<Boolean> refreshOrders(List<String> tradeNos) {
        OrderListRequest request = new OrderListRequest();
        request.setTradeNos(tradeNos);
        return queryOrderDetails(request);
    }

    private Observable<Boolean> queryOrderDetails(OrderListRequest request) {
        return ApiClient.getApi(CallOrderApi.class)
                .queryCallOrderDetails(request)
                .compose(ApiTransformers.<OrderListResponse>transformer())
                .doOnNext(new OrderListResponseConsumer(this))
                .map(new Function<OrderListResponse, Boolean>() {
                    @Override
                    public Boolean apply(OrderListResponse response) {
                        // Every response that comes through maps to TRUE; the Boolean carries no
                        // other value.
                        return Boolean.TRUE;
                    }
                });
    }

    /**
     * 拉取到的订单存入本地
     */
    void updateLocalCache(OrderListResponse response) {
        synchronized (repository) {
            // A null or empty response changes nothing and sends no event.
            if (response == null || CollectionUtils3.isEmpty(response.getOrders())) {
                return;
            }
            boolean changed = false;
            for (CNOrder order : response.getOrders()) {
                // Null orders are skipped, and changed turns true if any save reports a change, so
                // one event covers the whole batch.
                changed |= order != null && repository.saveOrder(order);
            }
            if (changed) {
                postChanged();
            }
        }
    }

    @Override
    public void preload(int seconds) {
        // No disposable is kept; success and failure are only logged.
        fetchOrders(seconds).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) {
                Logger2.info(TAG, "拉取叫号订单成功");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Logger2.warn(TAG, "拉取叫号订单失败：" + throwable.getMessage());
            }
        });
    }

    private static void postChanged() {
        // The event carries no data, so listeners must query again.
        RxBus.getInstance().post(new OrdersChangedEvent());
    }
}
