/*
 * Presents the order view of the mobile checkout: it loads the current order through the order
 * operations taken from DealOperations, exposes the cached order, and reacts to events on the app
 * bus. registerAllObservers wires the version-expired and reload-order handlers, and
 * registerOrderEvents wires the campaign and config-update handlers; every handler ends in a call
 * on the view. The isActive flag, set by registerEvents and cleared by unregisterEvents, gates the
 * version-expired dialog. businessTypeCode, set through setPayMode, overrides the dine-in check in
 * isOrderClosed, and that result picks how setRemark fetches the order and whether discount
 * changes are ignored.
 */
package com.sankuai.ng.checkout.mobile;

import android.support.annotation.CallSuper;
import android.text.TextUtils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.event.BaseEventPresenter;
import com.sankuai.ng.business.common.service.event.utils.EventMsgUtil;
import com.sankuai.ng.business.common.service.utils.PoiPreferenceUtil;
import com.sankuai.ng.checkout.common.ChangeDialogCallback;
import com.sankuai.ng.checkout.mobile.contract.OrderContract;
import com.sankuai.ng.checkout.mobile.event.ReloadOrderEvent;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.OrderVersionExpireEvent;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.component.devicesdk.DeviceIdUtils;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.message.handler.bean.MessageData;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.pay.sdk.IPayOperation;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.common.BroadcastDataTO;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<V extends OrderContract.OrderView> extends BaseEventPresenter<V> implements OrderContract.OrderPresenter<V> {
    /**
     * Holds the sentinel DEFAULT_BUSINESS_TYPE (-89) until setPayMode stores a real code; while it
     * is the sentinel, isOrderClosed falls back to the order operations.
     */
    private int businessTypeCode = OrderConstants.DEFAULT_BUSINESS_TYPE;
    /**
     * True only between registerEvents and unregisterEvents; the version-expired handler reads it
     * so no dialog is shown while events are unregistered.
     */
    protected boolean isActive = false;
    protected OrderFacade orderOperations;
    protected IPayOperation payOperation;

    public BasePresenter() {
        // Both operation objects are taken once at construction; getOrder, getOrderId3 and
        // isOrderClosed dereference orderOperations without a null check, unlike createMsgConsumer
        // and getLsOrder.
        orderOperations = DealOperations.getOrderFacade();
        payOperation = DealOperations.getPayOperation();
    }

    @Override
    protected void registerAllObservers() {
        // Superclass observers are registered first, then this class adds its version-expired and
        // reload-order subscriptions.
        super.registerAllObservers();
        setupThrottlers();
        onMemberClick();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        isActive = true;
    }

    @Override
    public void unregisterEvents() {
        super.unregisterEvents();
        isActive = false;
    }

    /**
     * 订阅应用内总线上的某类事件，订阅随 presenter 一并释放
     */
    protected <T> void subAppBus(Class<T> eventType, DisposableObserver observer) {
        addDisposable(RxBus.getDefault().toObservable(eventType).subscribeWith(observer));
    }

    protected void setupThrottlers() {
        // Subscribes to OrderVersionExpireEvent; the generic onNext casts each value and forwards
        // it to the typed OnNext, while errors and completion are ignored.
        subAppBus(OrderVersionExpireEvent.class, new DisposableObserver() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(Object orderVersionExpireEvent) {
                OnNext((OrderVersionExpireEvent) orderVersionExpireEvent);
            }

            public void OnNext(OrderVersionExpireEvent orderVersionExpireEvent) {
                // Only while active, the view shows a dialog with a single confirm button whose
                // press makes the view reload the order through reloadLSOrder.
                if (BasePresenter.this.isActive) {
                    ((OrderContract.OrderView) BasePresenter.this.getView()).showCommonDialog(
                            "",
                            "订单发生改变，请刷新后重试",
                            "我知道了",
                            "",
                            new ChangeDialogCallback.ChangeChoiceCallback() {
                                @Override
                                public void onChoice(String cancel) {
                                    ((OrderContract.OrderView) BasePresenter.this.getView()).reloadLSOrder();
                                }
                            }
                    );
                }
            }
        });
    }

    /**
     * 加载订单
     */
    @Override
    public void setRemark(String orderId) {
        // A null or empty id is only logged: nothing is loaded and refreshing is not set.
        if (!TextUtils.isEmpty(orderId)) {
            // Refreshing is marked, dialogs are cleared and loading is shown before the request,
            // so loading stays up until onNext or onApiError dismisses it.
            setRefreshing(true);
            ((OrderContract.OrderView) getView()).dismissDialogBeforeLoadLSOrder();
            ((OrderContract.OrderView) getView()).showLoading(R.string.nw_ck_loading);
            // The source is chosen by isOrderClosed(): true uses getOrderByNo, false uses
            // deleteOrder with the same id, which despite its name reloads the order from the
            // local server and stores it as the current order; both yield an Order observable.
            Observable<Order> orderObservable = isOrderClosed() ?
                    orderOperations.getOrderByNo(orderId) : orderOperations.deleteOrder(orderId);

            // The request runs off the main thread and results arrive on the Android main thread,
            // where the view calls are made.
            orderObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver() {
                        @Override
                        public void onNext(@NonNull Object o) {
                            OnNext((Order) o);
                        }

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // Registering the disposable with the presenter lets it be disposed
                            // together with the presenter's other subscriptions.
                            BasePresenter.this.addDisposable(d);
                        }

                        // The received Order is not read here; the view's reloadOrder re-reads
                        // state, and refreshing is cleared afterwards.
                        public void OnNext(@NonNull Order orders) {
                            ((OrderContract.OrderView) BasePresenter.this.getView()).dismissLoading();
                            ((OrderContract.OrderView) BasePresenter.this.getView()).reloadOrder();
                            BasePresenter.this.setRefreshing(false);
                        }

                        @Override
                        public void onApiError(ApiException e) {
                            Logger2.e("BasePresenter", "[method = reloadLSOrder] throw " + e);
                            ((OrderContract.OrderView) BasePresenter.this.getView()).dismissLoading();
                            // The toast appears only when the error was not already handled
                            // elsewhere, so the user never gets two messages for one failure.
                            if (!e.isHandle()) {
                                ToastUtils.show(ResourceUtils.getString(R.string.nw_load_fail_retry_later));
                            }
                        }
                    });
        } else {
            Logger2.e("BasePresenter", "order id is empty.");
        }
    }

    protected Order createMsgConsumer() {
        // Returns the cached order without fetching, or null when orderOperations is absent.
        return orderOperations == null ? null : orderOperations.getCachedOrder();
    }

    @Override
    public OrderTO getLsOrder() {
        // Converts the cached order to an OrderTO; null when either the operations or the cached
        // order is null.
        return (orderOperations == null || orderOperations.getCachedOrder() == null) ? null : OrderConverter.getInstance().to(orderOperations.getCachedOrder());
    }

    @Override
    public Order getOrder() {
        return orderOperations.getCachedOrder();
    }

    @Override
    public boolean isOrderClosed() {

        // Example: after setPayMode with the FAST_FOOD type code the result is true, any other
        // explicit code gives false, and only at the -89 default is orderOperations.isDineIn()
        // consulted.
        if (OrderConstants.DEFAULT_BUSINESS_TYPE != businessTypeCode) {
            return businessTypeCode == OrderBusinessTypeEnum.FAST_FOOD.getType();
        }
        return orderOperations.isDineIn();
    }

    @Override
    public void setPayMode(int businessTypeCode) {
        // Stores the code read by isOrderClosed; passing -89 restores the fallback to isDineIn.
        this.businessTypeCode = businessTypeCode;
    }

    public String getOrderId3() {
        // Current order number, compared against the order id and target order id of pushed
        // broadcasts in handleOrderEvent.
        return orderOperations.getCurrentOrderNo();
    }

    @Override
    protected void registerOrderEvents() {
        // Campaign events are routed to handleOrderEvent, which does all the filtering.
        subAppBus(
                CampaignApplyEvent.class,
                new DisposableObserver() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(@NonNull Object value) {
                        OnNext((CampaignApplyEvent) value);
                    }

                    public void OnNext(@NonNull CampaignApplyEvent value) {
                        BasePresenter.this.handleOrderEvent(value);
                    }
                });

        subAppBus(
                ConfigUpdateEvent.class,
                new DisposableObserver() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Object o) {
                        OnNext((ConfigUpdateEvent) o);
                    }

                    public void OnNext(ConfigUpdateEvent value) {
                        // Null guard before the switch, since switching on a null enum throws
                        // NullPointerException.
                        if (null == value) {
                            return;
                        }
                        // Only PAY, ON_CREDIT, PAY_STATE and GROUP_BUY_STATE make the view reload;
                        // every other config change is ignored.
                        switch (value) {
                            case PAY:
                            case ON_CREDIT:
                            case PAY_STATE:
                            case GROUP_BUY_STATE:
                                ((OrderContract.OrderView) BasePresenter.this.getView()).reloadOrder();
                                break;
                            default:
                                break;
                        }
                    }
                }
        );
    }

    protected void showErrorAndDismiss(String message) {
        // The toast is skipped for an empty message, but loading is dismissed in every case.
        if (!StringUtils2.isEmpty(message)) {
            ((OrderContract.OrderView) getView()).showToast(message);
        }
        ((OrderContract.OrderView) getView()).dismissLoading();
    }


    /**
     * 处理订单相关的事件消息
     */
    private void handleOrderEvent(CampaignApplyEvent value) {
        if (value == null) {
            return;
        }
        // When isOrderClosed() is true, discount-change events are only logged and dropped.
        if (isOrderClosed() && value.getEventType() == EventTypeEnum.DISCOUNT_CHANGED) {
            Logger2.i("BasePresenter", "snack discount change.");
            return;
        }

        // Local events go to shouldHandleEvent unless they are CHECK_OUT; push events take the
        // filtering branch below.
        if (!value.isExternal()) {
            if (value.getEventType() != EventTypeEnum.CHECK_OUT) {
                shouldHandleEvent(value);
            }
        } else {
            MessageData messageData = null;
            if (value.getData() instanceof MessageData) {
                messageData = (MessageData) value.getData();
            }
            // Push payloads with empty data, or of the sale-time-change type, skip parsing and go
            // straight to shouldProcessExternal.
            if (messageData != null && !TextUtils.isEmpty(messageData.data) &&
                    !TextUtils.equals(messageData.msgType, MessageEnum.MENU_SALETIME_CHANGE.getType())) {
                BroadcastDataTO broadcastDataTO = JsonUtils.fromJson(messageData.data, BroadcastDataTO.class);
                // Table-union messages are processed whenever the payload parses, whatever order
                // they name.
                if (broadcastDataTO != null && TextUtils.equals(messageData.msgType, MessageEnum.ORDER_TABLE_UNION.getType())) {
                    shouldProcessExternal(value);
                } else if (broadcastDataTO != null && (TextUtils.equals(broadcastDataTO.getOrderId(),
                        getOrderId3()) || TextUtils.equals(broadcastDataTO.getTargetOrderId(), getOrderId3()))) {
                    // 忽略本设备发出的消息
                    if (getDeviceId() != messageData.fromDeviceId) {
                        // Reached only when the payload's order id or target order id equals the
                        // current order number and the sending device differs from this one; a
                        // parsed payload naming another order, or one that fails to parse, is
                        // dropped.
                        shouldProcessExternal(value);
                    }
                }
            } else {
                shouldProcessExternal(value);
            }
        }
    }

    /**
     * 处理其他的msg
     */
    @CallSuper
    public void shouldProcessExternal(CampaignApplyEvent value) {
        // Builds an event message from the campaign event and the isSpecialShop flag and hands it
        // to handleEventMsg; overrides must call super.
        handleEventMsg(EventMsgUtil.buildEventMsg(value, isSpecialShop()));
    }

    @Override
    public boolean isSplitOrder() {
        // True only when a cached order with a base exists and its VIP card id is positive; for
        // example, an id of 0 gives false.
        return null != getOrder() &&
                null != getOrder().getBase() &&
                getOrder().getBase().getVipCardId() > 0L;
    }

    protected int getDeviceId() {
        // Reads device_id from the common preference, falling back to DeviceIdUtils.getDeviceId()
        // when the key is absent.
        return PoiPreferenceUtil.getCommonPreference()
                .getInt("device_id", DeviceIdUtils.getDeviceId());
    }

    @Override
    protected boolean shouldRecord() {
        return false;
    }

    private void onMemberClick() {
        // Any non-null ReloadOrderEvent makes the view reload the order through reloadLSOrder;
        // registered from registerAllObservers, not registerOrderEvents.
        subAppBus(
                ReloadOrderEvent.class,
                new DisposableObserver() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(@NonNull Object value) {
                        OnNext((ReloadOrderEvent) value);
                    }

                    public void OnNext(@NonNull ReloadOrderEvent value) {
                        if (value != null) {
                            ((OrderContract.OrderView) BasePresenter.this.getView()).reloadLSOrder();
                        }
                    }
                });
    }

}
