/*
 * Turns bus events (table locks, config changes, member changes, campaign and order changes, order
 * version expiry, supplementary events) into EventMsg objects and routes them to the view through
 * per-ops throttlers. reloadData does one-time setup: it registers the observers, builds the
 * throttlers, then runs the occupied-order check. Every message goes through dispatchMsg. It
 * records the message, drops frozen-effective messages while the frozen flag is set, and parks the
 * message in pendingMsg while not resumed. Otherwise it emits the message on the throttler keyed
 * by its ops. registerEvents and unregisterEvents toggle resumed, and registerEvents replays the
 * parked message. Subclasses adjust behaviour by overriding the protected boolean hooks.
 */
package com.sankuai.ng.business.common.service.event;

import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.common.service.event.bean.EventRecorder;
import com.sankuai.ng.business.common.service.event.bean.EventThrottler;
import com.sankuai.ng.business.common.service.event.utils.EventMsgUtil;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.mobile.member.common.pay.event.MemberPayEvent;
import com.sankuai.ng.business.mobile.member.common.pay.event.MemberPortraitUpdatedEvent;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderFlowService;
import com.sankuai.ng.business.shoppingcart.sdk.operate.CommentHelper;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.event.OrderVersionExpireEvent;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.CampaignAutoUseEvent;
import com.sankuai.ng.deal.common.events.DealEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.events.MemberUpdatedEvent;
import com.sankuai.ng.deal.common.events.SupplementaryEvent;
import com.sankuai.ng.deal.common.events.TableLockEvent;
import com.sankuai.ng.deal.common.sdk.message.handler.bean.MessageData;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;

import org.apache.commons.lang3.exception.ExceptionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class BaseEventPresenter<V extends EventContract.EventView> extends BasePresenter<V> implements EventContract.EventPresenter<V> {
    /**
     * Throttle windows in milliseconds: the short one is used for ops 1 and ops 2, the long one
     * for the key-32 throttler.
     */
    private static final int SHORT_THROTTLE_MS = 100;
    private static final int LONG_THROTTLE_MS = 500;

    /**
     * Static, so every instance shares it: the union id of the last message any consumer
     * delivered, used when downgrading parked messages.
     */
    private static AtomicReference<String> currentUnionId = new AtomicReference<>();
    /**
     * Set only through setRefreshing and reported by isRegistered; while true, dispatchMsg drops
     * frozen-effective messages, and the table-lock and config observers return early.
     */
    private boolean frozen;
    /**
     * True between registerEvents and unregisterEvents; when false, dispatchMsg parks messages and
     * campaign auto-use events are ignored.
     */
    private boolean resumed;

    /**
     * Log tag that includes hashCode so instances can be told apart; setTag can replace it.
     */
    private String tag = "BaseEventPresenter<" + hashCode() + ">";
    /**
     * Makes reloadData one-shot per instance.
     */
    private boolean initialized;
    /**
     * Keyed 1, 2 and 32, and filled only by setupThrottlers; if a key is missing, dispatchMsg
     * skips the emit and the message is lost.
     */
    private final Map<Integer, EventThrottler> throttlers = new HashMap<>();
    /**
     * Only notifyOrderOccupied uses this throttler, so its messages bypass dispatchMsg.
     */
    private final EventThrottler defaultThrottler = EventThrottler.create(1000);
    /**
     * Single slot holding at most one message deferred while not resumed.
     */
    private EventMsg pendingMsg;
    /**
     * Replaced with a fresh instance on every registerEvents, so canHandleType only sees messages
     * dispatched since the last resume.
     */
    private EventRecorder recorder;

    @Override
    public void reloadData() {
        if (!initialized) {
            initialized = true;
            registerAllObservers();
            setupThrottlers();

            if (shouldNotifyOccupied()) {
                notifyOrderOccupied();
            }
        }
    }

    protected void notifyOrderOccupied() {
        // Emits straight onto defaultThrottler, so this message is never recorded, frozen-filtered
        // or parked. Because it has text, the consumer hands it to onMsgOperation.
        if (isOrderOccupied()) {
            EventMsg msg = new EventMsg("");
            msg.setOps(4);
            msg.setMsg("当前订单已在其他设备上操作，即将返回桌台页");
            msg.setType(2);
            msg.setFrozenEffective(true);
            defaultThrottler.emit(msg);
        }
    }

    protected void registerAllObservers() {
        registerDeskLockObserver();
        registerConfigObserver();
        registerOrderEvents();
        registerMemberObservers();
        registerDealObserver();
        registerVersionExpireObserver();

        // The base isExternalEnabled returns true, so only subclasses that disable external
        // handling subscribe to supplementary events.
        if (!isExternalEnabled()) {
            registerSupplementaryEvents();
        }
    }

    protected void registerVersionExpireObserver() {
        addDisposable(RxBus.getDefault().toObservable(OrderVersionExpireEvent.class).subscribeWith(new DisposableObserver<Object>() {
            @Override
            public void onNext(@NonNull Object o) {
                handleEvent((OrderVersionExpireEvent) o);
            }

            public void handleEvent(@NonNull OrderVersionExpireEvent event) {
                EventMsg msg = EventMsgUtil.buildOrderVersionExpireMsg(event);
                // Neither frozen nor resumed is checked here; dispatchMsg applies both filters.
                dispatchMsg(msg);
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    private void setupThrottlers() {
        // Ops 2 and ops 1 get separate 100 ms throttlers so a burst of one kind does not suppress
        // the other. Key 32 (500 ms) serves ops 64, 128 and 256 and every message with text. Each
        // throttler gets its own consumer.
        EventThrottler throttler100 = EventThrottler.create(SHORT_THROTTLE_MS);
        addDisposable(throttler100.observer().subscribe(createMsgConsumer()));
        throttlers.put(2, throttler100);

        EventThrottler throttler100New = EventThrottler.create(SHORT_THROTTLE_MS);
        addDisposable(throttler100New.observer().subscribe(createMsgConsumer()));
        throttlers.put(1, throttler100New);

        EventThrottler throttler500 = EventThrottler.create(LONG_THROTTLE_MS);
        addDisposable(throttler500.observer().subscribe(createMsgConsumer()));
        throttlers.put(32, throttler500);

        addDisposable(defaultThrottler.observer().subscribe(createMsgConsumer()));
    }

    private Consumer<EventMsg> createMsgConsumer() {
        return new Consumer<EventMsg>() {
            @Override
            public void accept(EventMsg msg) throws Exception {
                if (msg != null) {
                    // The union id is stored before any branching, so even messages that trigger
                    // no view call update it.
                    currentUnionId.set(msg.getUnionId());
                    // A CHECK_OUT event goes to onMsgOperation whatever its text or ops, ahead of
                    // the ops dispatch.
                    if (msg.getEvent() != null && msg.getEvent().getType() == EventTypeEnum.CHECK_OUT) {
                        getView().onMsgOperation(msg);
                        return;
                    }

                    // Text-less messages pick a view call by ops: 2 calls reloadLSOrder, 1 calls
                    // reloadOrder, 64 and 128 call onMsgOperation, 256 calls handleOrderFlow. Any
                    // other ops value does nothing.
                    if (CollectionUtils3.isEmpty(msg.getMsg())) {
                        if (2 == msg.getOps()) {
                            getView().reloadLSOrder();
                            Logger2.warn(getTag(), "消息处理->刷新LS订单");
                        } else if (1 == msg.getOps()) {
                            getView().reloadOrder();
                            Logger2.warn(getTag(), "消息处理->刷新本地");
                        } else if (64 == msg.getOps()) {
                            getView().onMsgOperation(msg);
                            Logger2.warn(getTag(), "消息处理->刷新本地配置");
                        } else if (128 == msg.getOps()) {
                            Logger2.warn(getTag(), "消息处理->结账");
                            getView().onMsgOperation(msg);
                        } else if (256 == msg.getOps()) {
                            handleOrderFlow(msg);
                        }
                    } else {
                        getView().onMsgOperation(msg);
                        Logger2.warn(getTag(), "->刷新远程的消息");
                    }
                }
            }
        };
    }

    protected void handleOrderFlow(EventMsg msg) {
        // Casts the raw event, so an ops-256 message must carry an OrderVersionExpireEvent. It
        // passes the current resumed state and shouldRecord to the order flow service.
        ServiceLocator.getService(IOrderFlowService.class).handleVersionExpired((OrderVersionExpireEvent) msg.getRawEvent(), isEventEnabled(), shouldRecord());
    }

    @Override
    public void registerEvents() {
        // resumed is set before reloadData and before the replay, so dispatchMsg delivers the
        // replayed message instead of parking it again. The slot is cleared before dispatch so the
        // replay cannot find itself pending.
        this.resumed = true;
        reloadData();
        this.recorder = new EventRecorder();
        if (this.pendingMsg == null) {
            Logger2.info(getTag(), "onResult->当前没有需要处理的消息");
        } else {
            EventMsg pending = this.pendingMsg;
            this.pendingMsg = null;
            // The parked message is downgraded against the last delivered union id before it is
            // dispatched.
            dispatchMsg(EventMsgUtil.downgradeMsg(pending, currentUnionId.get()));
        }
    }

    @Override
    public void unregisterEvents() {
        // Subscriptions stay active; later messages are parked in pendingMsg until the next
        // registerEvents.
        this.resumed = false;
        if (this.recorder != null) {
            this.recorder.stopRecord();
        }
    }

    protected void registerDealObserver() {
        addDisposable(RxBus.getDefault().toObservable(CampaignAutoUseEvent.class).subscribeWith(new DisposableObserver<CampaignAutoUseEvent>() {
            @Override
            public void onNext(CampaignAutoUseEvent o) {
                handleEvent(o);
            }

            public void handleEvent(CampaignAutoUseEvent o) {
                // Auto-use events arriving while not resumed are discarded, not parked.
                if (resumed) {
                    handleOrderStateEvent(o);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    protected void registerDeskLockObserver() {
        addDisposable(RxBus.getDefault().toObservable(TableLockEvent.class).subscribeWith(new DisposableObserver<TableLockEvent>() {
            @Override
            public void onNext(TableLockEvent o) {
                handleEvent(o);
            }

            public void handleEvent(TableLockEvent o) {
                // Checked before any message is built; the lock message is frozen-effective, so
                // dispatchMsg would drop it anyway.
                if (frozen) {
                    Logger2.warn(getTag(), "-> 收到桌台被锁定，但是当前事件被冰冻");
                    return;
                }
                Logger2.warn(getTag(), "-> 收到桌台被锁定，更新页面");
                handleDiscountEvent(o);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    protected void registerConfigObserver() {
        Predicate<Object> configUnion;
        // When isSpecialShop is true, POI and PAD config updates are also observed, on top of
        // goods, business and loyalty.
        if (isSpecialShop()) {
            configUnion = ConfigUpdateEvent.union(ConfigUpdateEvent.GOODS, ConfigUpdateEvent.BUSINESS, ConfigUpdateEvent.POI, ConfigUpdateEvent.PAD, ConfigUpdateEvent.LOYALTY_INTEGRATE);
        } else {
            configUnion = ConfigUpdateEvent.union(ConfigUpdateEvent.GOODS, ConfigUpdateEvent.BUSINESS, ConfigUpdateEvent.LOYALTY_INTEGRATE);
        }

        addDisposable(RxBus.getDefault().toObservable(ConfigUpdateEvent.class).filter(configUnion).subscribeWith(new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                handleEvent((ConfigUpdateEvent) o);
            }

            public void handleEvent(ConfigUpdateEvent configUpdateEvent) {
                if (frozen) {
                    Logger2.warn(getTag(), "-> 收到配置更新，但是当前事件被冰冻");
                    return;
                }
                Logger2.warn(getTag(), "-> 收到配置更新，更新页面");
                handleConfigUpdate(configUpdateEvent);
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    protected void registerMemberObservers() {
        addDisposable(RxBus.getDefault().toObservable(MemberPayEvent.class).subscribeWith(new DisposableObserver<MemberPayEvent>() {
            @Override
            public void onNext(MemberPayEvent o) {
                handleEvent(o);
            }

            public void handleEvent(MemberPayEvent event) {
                handleMemberPayEvent(event);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }));
        addDisposable(RxBus.getDefault().toObservable(MemberPortraitUpdatedEvent.class).subscribeWith(new DisposableObserver<MemberPortraitUpdatedEvent>() {
            @Override
            public void onNext(MemberPortraitUpdatedEvent o) {
                handleEvent(o);
            }

            public void handleEvent(MemberPortraitUpdatedEvent event) {
                handleMemberPortraitEvent(event);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }));
        addDisposable(RxBus.getDefault().toObservable(MemberUpdatedEvent.class).subscribeWith(new DisposableObserver<MemberUpdatedEvent>() {
            @Override
            public void onNext(MemberUpdatedEvent o) {
                handleEvent(o);
            }

            public void handleEvent(MemberUpdatedEvent event) {
                onMemberCardRefresh(event);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    protected void onMemberCardRefresh(MemberUpdatedEvent event) {
        EventMsg msg = new EventMsg(EventMsgUtil.buildEventKey(event));
        msg.setOps(1);
        // Not frozen-effective, so a member card refresh reaches the ops-1 throttler (reloadOrder)
        // even while frozen.
        msg.setFrozenEffective(false);
        Logger2.info(getTag(), "收到会员卡信息刷新的消息：" + msg.getUnionId());
        dispatchMsg(msg);
    }

    protected void registerSupplementaryEvents() {
        addDisposable(RxBus.getDefault().toObservable(SupplementaryEvent.class).subscribeWith(new DisposableObserver<SupplementaryEvent>() {
            @Override
            public void onNext(SupplementaryEvent o) {
                handleEvent(o);
            }

            public void handleEvent(SupplementaryEvent o) {
                handleShiftEvent(o);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    protected void registerOrderEvents() {
        addDisposable(RxBus.getDefault().toObservable(CampaignApplyEvent.class).subscribeWith(new DisposableObserver<CampaignApplyEvent>() {
            @Override
            public void onNext(CampaignApplyEvent o) {
                handleEvent(o);
            }

            public void handleEvent(CampaignApplyEvent event) {
                // External events are filtered by shouldProcessExternal, then built by
                // EventMsgUtil; simple mode uses the ineffective-message builder. A null result is
                // dropped. Internal events go to shouldHandleEvent, whose return value is ignored
                // here.
                if (event.isExternal()) {
                    if (!shouldProcessExternal(event)) {
                        return;
                    }

                    EventMsg msg;
                    if (isSimpleMode()) {
                        msg = EventMsgUtil.buildIneffectiveMsg(event);
                    } else {
                        msg = EventMsgUtil.createEventMsg(event, isSpecialShop(), shouldRecord());
                    }

                    if (msg != null) {
                        handleEventMsg(msg);
                        Logger2.info(getTag(), "收到外部消息->" + msg.toString());
                    }
                    return;
                }
                shouldHandleEvent(event);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    @Override
    public void handleOrderStateEvent(CampaignAutoUseEvent event) {
        Logger2.info(getTag(), "收到促销自动应用的消息");
        IDiscountModuleService service = ServiceLocator.getService(IDiscountModuleService.class);
        // When no discount service is located, the event is silently dropped.
        if (service != null) {
            service.onEvent(event);
        }
    }

    @Override
    public void handleDealEvent(DealEvent event) {
    }

    @Override
    public void handleDiscountEvent(TableLockEvent event) {
        // An empty lock message dispatches nothing. Otherwise the message has text, so dispatchMsg
        // routes it to the 500 ms key-32 throttler.
        if (!CollectionUtils3.isEmpty(event.message)) {
            EventMsg msg = new EventMsg(EventMsgUtil.buildEventKey(event));
            msg.setOps(4);
            msg.setMsg(event.message);
            msg.setType(2);
            msg.setFrozenEffective(true);
            Logger2.info(getTag(), "收到锁台的消息->" + msg.toString());
            dispatchMsg(msg);
        }
    }

    @Override
    public void handleConfigUpdate(ConfigUpdateEvent event) {
        Logger2.info(getTag(), "收到菜品、配置变化，刷新商品优惠");
        EventMsg msg = new EventMsg(EventMsgUtil.buildEventKey(event));
        // Ops 1 with no text, so it ends up as reloadOrder after the 100 ms throttle; dropped
        // while frozen.
        msg.setOps(1);
        msg.setFrozenEffective(true);
        dispatchMsg(msg);
    }

    @Override
    public void handleShiftEvent(SupplementaryEvent event) {
        if (event != null) {
            // EventMsgUtil sets every field of this message; handleEventMsg skips a null result.
            handleEventMsg(EventMsgUtil.buildShiftMsg(event));
        }
    }

    @Override
    public void handleMemberPayEvent(MemberPayEvent event) {
        if (event != null) {
            EventMsg msg = new EventMsg(EventMsgUtil.buildEventKey(event));
            // Ops 2, so the consumer calls reloadLSOrder rather than reloadOrder.
            msg.setOps(2);
            msg.setFrozenEffective(true);
            Logger2.info(getTag(), "收到会员登录|登出的消息->" + msg.toString());
            dispatchMsg(msg);
        }
    }

    @Override
    public void handleMemberPortraitEvent(MemberPortraitUpdatedEvent event) {
        if (event != null) {
            EventMsg msg = new EventMsg(EventMsgUtil.buildEventKey(event));
            msg.setOps(1);
            msg.setFrozenEffective(true);
            Logger2.info(getTag(), "收到会员标签的消息->" + msg.toString());
            dispatchMsg(msg);
        }
    }

    @Override
    public void handleOrderUpdate(Order order) {
        // Only logs in this class; subclasses override it to act on a placed order.
        Logger2.info(getTag(), "收到下单的消息");
    }

    @Override
    public boolean shouldHandleEvent(CampaignApplyEvent event) {
        // Returns true for the four change types and for ORDER_PLACED. Returns false for
        // CHECK_OUT, even though a message is dispatched, and for all other types.
        if (event == null) {
            return false;
        }

        if (event.getType() == EventTypeEnum.DISCOUNT_CHANGED
                || event.getType() == EventTypeEnum.UPDATE
                || event.getType() == EventTypeEnum.STOCK
                || event.getType() == EventTypeEnum.GOODS_CHANGED) {
            // Both paths dispatch the same frozen-effective ops-1 message carrying the event,
            // which becomes reloadOrder.
            if (event.isChanged() && !CollectionUtils3.isEmpty(CommentHelper.buildChangedDiscountText((List) event.getData()))) {
                EventMsg msg = new EventMsg(EventMsgUtil.buildSaleTimeMenuMsg(event));
                msg.setOps(1);
                msg.setEvent(event);
                msg.setFrozenEffective(true);
                dispatchMsg(msg);
            } else {
                EventMsg msg = new EventMsg(EventMsgUtil.buildSaleTimeMenuMsg(event));
                msg.setEvent(event);
                msg.setOps(1);
                msg.setFrozenEffective(true);
                dispatchMsg(msg);
            }
            return true;
        } else if (event.getType() == EventTypeEnum.ORDER_PLACED) {
            // Non-Order data is passed on as null.
            handleOrderUpdate((event.getData() instanceof Order) ? (Order) event.getData() : null);
            return true;
        } else if (event.getType() == EventTypeEnum.CHECK_OUT) {
            EventMsg msg = new EventMsg(EventMsgUtil.buildSaleTimeMenuMsg(event));
            msg.setEvent(event);
            // Ops 128 with the CHECK_OUT event attached; the consumer's CHECK_OUT check sends it
            // to onMsgOperation.
            msg.setOps(128);
            msg.setFrozenEffective(true);
            dispatchMsg(msg);
            return false;
        }
        return false;
    }

    @Override
    public void handleEventMsg(EventMsg msg) {
        if (msg != null) {
            dispatchMsg(msg);
        }
    }

    private void dispatchMsg(EventMsg eventMsg) {
        if (eventMsg == null) {
            return;
        }

        // Recording happens before any filtering, so canHandleType also reports messages that were
        // later frozen out or parked.
        if (recorder != null) {
            recorder.record(eventMsg);
        }

        // isRegistered reports the frozen flag, so this drops frozen-effective messages while
        // frozen.
        if (isRegistered() && eventMsg.isFrozenEffective()) {
            Logger2.warn(getTag(), "消息处理->被冰冻：" + eventMsg.toString() + "->被拦截");
            return;
        }

        if (cachePending(eventMsg)) {
            Logger2.warn(getTag(), "消息处理->新消息：" + eventMsg.toString() + "->被拦截");
            return;
        }

        Logger2.warn(getTag(), "消息处理->新消息：" + eventMsg.toString());

        // Text-less messages route by ops: 64, 128 and 256 go to key 32 (500 ms), 1 to key 1 and 2
        // to key 2 (100 ms each). Other values such as 4 match no case and are dropped. Any
        // message with text goes to key 32.
        if (CollectionUtils3.isEmpty(eventMsg.getMsg())) {
            switch (eventMsg.getOps()) {
                case 256:
                case 64:
                case 128:
                    EventThrottler throttler1 = throttlers.get(32);
                    if (throttler1 != null) {
                        throttler1.emit(eventMsg);
                    }
                    break;
                case 1:
                    EventThrottler throttler2 = throttlers.get(1);
                    if (throttler2 != null) {
                        throttler2.emit(eventMsg);
                    }
                    break;
                case 2:
                    EventThrottler throttler3 = throttlers.get(2);
                    if (throttler3 != null) {
                        throttler3.emit(eventMsg);
                    }
                    break;
            }
        } else {
            EventThrottler throttler = throttlers.get(32);
            if (throttler != null) {
                throttler.emit(eventMsg);
            }
        }
    }

    // While not resumed, keep the message with the higher ops value for later delivery.
    private boolean cachePending(EventMsg eventMsg) {
        if (this.resumed) {
            return false;
        }
        // When a message is already parked, it is first downgraded against the current union id,
        // and the new one replaces it only if its ops is strictly greater. For example, parked ops
        // 1 and new ops 2 keeps the new message. Parked ops 128 and new ops 1 keeps the downgraded
        // old one, and equal ops also keep the old one.
        if (pendingMsg != null) {
            EventMsg copy = EventMsgUtil.downgradeMsg(pendingMsg, currentUnionId.get());

            if (eventMsg.getOps() > copy.getOps()) {
                pendingMsg = eventMsg;
            } else {
                pendingMsg = copy;
            }
        } else {
            pendingMsg = eventMsg;
        }
        return true;
    }

    @Override
    public boolean isRegistered() {
        // Returns the frozen flag that setRefreshing sets.
        return this.frozen;
    }

    @Override
    public void setRefreshing(boolean freeze) {
        Logger2.info(this.tag, "setFrozenEvent : " + freeze + ", stack: \n" + ExceptionUtils.getStackTrace(new RuntimeException()));
        // This flag is read by dispatchMsg and by the table-lock and config observers.
        this.frozen = freeze;
    }

    private String getTag() {
        return this.tag;
    }

    @Override
    public void refreshView() {
        // Only stops recording; the recorder is kept, so canHandleType still answers from what it
        // holds.
        if (recorder != null) {
            recorder.stopRecord();
        }
    }

    @Override
    public boolean canHandleType(int postOps) {
        // False before the first registerEvents, when no recorder exists.
        return recorder == null ? false : recorder.isContain(postOps);
    }

    protected boolean isOrderOccupied() {
        Order order = DealDataContext.getInstance().getCurrentOrder();
        if (order != null) {
            OrderBase orderBase = order.getBase();
            // Occupied means the status is neither CREATED nor ORDERED, or the order is a union
            // order. For example, CREATED non-union gives false, CREATED union gives true, and a
            // null base gives false.
            return orderBase != null
                    && (orderBase.getStatus() != OrderStatusEnum.CREATED && orderBase.getStatus() != OrderStatusEnum.ORDERED
                    || order.isUnionOrder());
        }
        return false;
    }

    protected boolean shouldNotifyOccupied() {
        return true;
    }

    protected boolean isSpecialShop() {
        return 58 == AppInfo.appCode;
    }

    private boolean shouldProcessExternal(CampaignApplyEvent event) {
        // With external handling disabled every external event passes. Sale-time change types also
        // always pass. Events without MessageData or without an order id are dropped.
        if (!isExternalEnabled()) {
            return true;
        }

        MessageData data = null;
        if (event.getData() instanceof MessageData) {
            data = (MessageData) event.getData();
        }

        if (data != null && MenuEventTypes.saleTimeChangeTypes.contains(data.getMsgType())) {
            return true;
        }

        if (data == null || CollectionUtils3.isEmpty(data.getOrderId())) {
            return false;
        }

        // Passes when the message is for the current order, or when it is a union message listing
        // the current table. A message for another order that is not a qualifying union message is
        // dropped.
        return !isMessageForOtherOrder(data) || !isOtherUnionTable(data);
    }

    private boolean isMessageForOtherOrder(MessageData data) {
        // Also true when no current order id is set; otherwise true only if neither orderId nor
        // targetOrderId matches the current order id.
        return StringUtils2.isEmpty(DealDataContext.getInstance().getCurrentOrderId())
                || (!StringUtils2.equals((CharSequence) data.orderId, (CharSequence) DealDataContext.getInstance().getCurrentOrderId())
                && !StringUtils2.equals((CharSequence) data.targetOrderId, (CharSequence) DealDataContext.getInstance().getCurrentOrderId()));
    }

    private boolean isOtherUnionTable(MessageData data) {
        // Returns false only for ORDER_TABLE_UNION messages whose table list contains the current
        // order's table id. Every other case, including a missing current order, returns true.
        if (MessageEnum.getByType(data.msgType) == MessageEnum.ORDER_TABLE_UNION
                && !CollectionUtils2.isEmpty(data.unionOrderTableIdList)) {
            Order order = DealDataContext.getInstance().getCurrentOrder();
            if (order != null && !StringUtils2.isEmpty(order.getOrderId()) && order.getBase() != null) {
                return !data.unionOrderTableIdList.contains(order.getBase().getTableId());
            }
            return true;
        }
        return true;
    }

    /**
     * Default hook values: external handling on, simple mode off, recording on; subclasses
     * override these.
     */
    protected boolean isExternalEnabled() {
        return true;
    }

    protected boolean isSimpleMode() {
        return false;
    }

    protected boolean shouldRecord() {
        return true;
    }

    @Override
    public boolean isEventEnabled() {
        // Returns the resumed flag; handleOrderFlow also passes this value to the order flow
        // service.
        return this.resumed;
    }

    protected void setTag(String tag) {
        this.tag = tag;
    }
}
