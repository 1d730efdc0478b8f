/*
 * Offers two order event channels: post wraps order ids in one OrderDataSyncEvent for the injected
 * IEventService, while postEvent puts a BaseEvent on a private Guava AsyncEventBus. The service
 * registers itself on that bus, so handlerMemberShip receives each posted MemberShipEvent on a
 * pool thread and calls VipRemote to pay the bill when the order has a positive VIP card id.
 */
package com.sankuai.sjst.rms.ls.order.event.service;

import com.google.common.eventbus.AsyncEventBus;
import com.google.common.eventbus.Subscribe;
import com.sankuai.sjst.local.server.utils.ThreadUtil;
import com.sankuai.sjst.local.server.utils.context.thread.pool.ExecutorServiceReqCtxWrapper;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.event.BaseEvent;
import com.sankuai.sjst.rms.ls.order.event.MemberShipEvent;
import com.sankuai.sjst.rms.ls.order.remote.VipRemote;
import com.sankuai.sjst.rms.ls.order.sync.OrderDataSyncEvent;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OrderEventService {

    final AsyncEventBus eventBus;

    @Inject
    IEventService eventService;

    @Inject
    VipRemote vipRemote;

    /**
     * Two fixed threads and a queue of ten; with ThreadPoolExecutor's default abort policy, work
     * beyond that is rejected rather than queued.
     */
    ExecutorService coreThreadPool = new ExecutorServiceReqCtxWrapper(
            new ThreadPoolExecutor(
                    2,
                    2,
                    0L,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(10),
                    new ThreadUtil.DefaultThreadFactory("order-event")));

    @Inject
    public OrderEventService() {
        // The pool field initializer has already run here, so the bus gets a non-null executor.
        eventBus = new AsyncEventBus(coreThreadPool);
        eventBus.register(this);
    }

    public void post(String... orderUuid) {
        post(Arrays.asList(orderUuid));
    }

    public void post(List<String> orderUuids) {
        eventService.post(new OrderDataSyncEvent(orderUuids));
    }

    public void postEvent(BaseEvent baseEvent) {
        eventBus.post(baseEvent);
    }

    @Subscribe
    public void handlerMemberShip(MemberShipEvent memberShipEvent) {
        Order order = memberShipEvent.getOrderTO().getOrder();
        if (order.getBase().getVipCardId() > 0L) {
            vipRemote.payBill(order);
        }

    }
}
