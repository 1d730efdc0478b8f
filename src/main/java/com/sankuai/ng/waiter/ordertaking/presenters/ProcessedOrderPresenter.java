/*
 * Drives a SaasStatusContract.View2 list of orders requested with status 1. loadStatus subscribes
 * to network, control-status and order events on RxBus, all observed on the main thread because
 * every handler touches the view, and registers this presenter for four websocket message types.
 * detach unregisters the same four. setLoading fetches the default page and refreshStatus fetches
 * the page after the last successful one; both record the request in lastRequest so paging
 * continues from there. Every Rx subscription goes through addDisposable so the base presenter
 * holds them all.
 */
package com.sankuai.ng.waiter.ordertaking.presenters;

import com.sankuai.ng.business.common.service.event.FlagEvent;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.websocket.WebSocketClient;
import com.sankuai.ng.common.websocket.WebSocketManager;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.waiter.business.ordertaking.common.event.CommonOrderEvent;
import com.sankuai.ng.waiter.business.ordertaking.common.event.OrderChangedEvent;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderPageReq;
import com.sankuai.ng.waiter.ordertaking.bean.SaasControlStatus;
import com.sankuai.ng.waiter.ordertaking.contracts.SaasStatusContract;
import com.sankuai.ng.waiter.ordertaking.event.OrderTakingEvent;
import com.sankuai.ng.waiter.ordertaking.model.OrderTakingApiService;
import com.sankuai.ng.waiter.ordertaking.model.OrderTakingApiServiceImpl;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The presenter is its own websocket MessageHandler, so the same instance is passed to register
 * and unregister.
 */
public class ProcessedOrderPresenter extends BasePresenter<SaasStatusContract.View2> implements MessageHandler, SaasStatusContract.Presenter{

    /**
     * Cached in loadStatus so that detach unregisters from the same client. If the manager
     * returned null, both registering and unregistering are skipped.
     */
    private WebSocketClient webSocketClient;
    private OrderTakingApiService orderModel = new OrderTakingApiServiceImpl();
    /**
     * Holds the last request that succeeded, and refreshStatus derives the next page from it. It
     * is assigned only in onNext, so a failed request leaves the paging position unchanged.
     */
    private OdcOrderPageReq lastRequest;
    /**
     * Boxed so that null can mean no network event has been seen yet, which makes the first event
     * always count as a change.
     */
    private Boolean networkConnected;

    @Override
    public void loadStatus() {
        addDisposable(RxBus.getInstance().toObservable(FlagEvent.class).observeOn(Schedulers.mainThread()).subscribe(new ProcessedNetworkStatusConsumer(this)));
        addDisposable(RxBus.getInstance().toObservable(OrderTakingEvent.class).observeOn(Schedulers.mainThread()).subscribe(new SaasControlConsumer(this), ErrorLogConsumer.INSTANCE));
        addDisposable(RxBus.getInstance().toObservable(CommonOrderEvent.class).observeOn(Schedulers.mainThread()).subscribe(new Consumer<CommonOrderEvent>() {
            @Override
            public void accept(CommonOrderEvent event) throws Exception {
                // Any CommonOrderEvent ends the refresh indicator, and the event's content is not
                // read.
                getView().setRefreshing(false);
            }
        }));
        addDisposable(RxBus.getInstance().toObservable(OrderChangedEvent.class).observeOn(Schedulers.mainThread()).subscribe(new Consumer<OrderChangedEvent>() {
            @Override
            public void accept(OrderChangedEvent event) throws Exception {
                getView().setRefreshing(false);
            }
        }));

        webSocketClient = WebSocketManager.getInstance().getClient();
        if (webSocketClient != null) {
            webSocketClient.addMessageHandler(MessageEnum.ODC_MANUAL_ACCEPT_SUCCESS.getType(), this);
            webSocketClient.addMessageHandler(MessageEnum.ODC_AUTO_ACCEPT_SUCCESS.getType(), this);
            webSocketClient.addMessageHandler(MessageEnum.ODC_REJECT_SUCCESS.getType(), this);
            webSocketClient.addMessageHandler(MessageEnum.ODC_REFRESH_PAGE.getType(), this);
        }
    }

    void onNetworkChanged(FlagEvent flagEvent) throws Exception {

        // A null event counts as disconnected. For example, with the old value null and an event
        // flag of false, connected is false; the null check passes, false is stored and refreshing
        // stops, and a later false event is ignored.
        boolean connected = flagEvent != null && flagEvent.getFlag();
        Logger2.debug("BasePresenter", String.format("网络状态发生变化：{current: %s , old: %s}", connected, networkConnected));
        // The null check must come first, because comparing a boolean with a null Boolean would
        // throw on unboxing.
        if (networkConnected ==null || connected != networkConnected) {
            networkConnected = connected;
            getView().setRefreshing(false);
        }
    }

    void onSaasControlRefresh(OrderTakingEvent event) throws Exception {
        // The event itself must be non-null. A null status is logged as "null" and still passed to
        // the view.
        SaasControlStatus status = event.getStatus();
        Logger2.debug("BasePresenter", "SaasControlRefresh：" + (status==null?"null":status.name()) );
        getView().showControlStatus(status);
    }

    @Override
    public void setLoading(final boolean manual) {
        Logger2.trace("BasePresenter", "request order list manual = " + manual);
        // A fresh request with status 1. Page and size keep the defaults of OdcOrderPageReq.
        final OdcOrderPageReq req = new OdcOrderPageReq();
        req.setStatus(1);
        orderModel.getOrderItems(req.getStatus(), req.getPage(), req.getSize()).subscribe(new ApiObserver<OdcOrderItemList>() {
            @Override
            public void onNext(@NonNull OdcOrderItemList response) {
                // lastRequest is set only on success, so refreshStatus pages on from the last
                // request that actually loaded.
                lastRequest = req;
                showOrderList(response, false);
            }

            @Override
            public void onApiError(ApiException error) {
                // A null error still produces a message, using code -1 and a fixed text.
                if (error == null) {
                    getView().showMessage(-1, "获取已处理列表失败，请重试！", manual);
                    return;
                }
                // Errors already marked as handled are not shown a second time.
                if (!error.isHandle()) {
                    getView().showMessage(error.getErrorCode(), error.getErrorMsg(), manual);
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    private void showOrderList(OdcOrderItemList response, boolean isLoadMore){
        getView().showItems(response, isLoadMore);
    }

    @Override
    public void refreshStatus() {
        final OdcOrderPageReq req = new OdcOrderPageReq();
        req.setStatus(1);
        // The next page is one past the last successful page, or 0 when nothing has loaded yet.
        // For example, if setLoading succeeds on page p, successive calls request p+1, then p+2,
        // each success moving lastRequest forward.
        req.setPage(this.lastRequest == null?0:this.lastRequest.getPage()+1);
        orderModel.getOrderItems(req.getStatus(), req.getPage(), req.getSize()).subscribe(new ApiObserver<OdcOrderItemList>() {
            @Override
            public void onNext(@NonNull OdcOrderItemList response) {
                lastRequest = req;
                // The load-more flag is true here, so the page is appended to the loaded items.
                getView().showItems(response, true);
            }

            @Override
            public void onApiError(ApiException error) {
                if (error == null) {
                    getView().showMessage(-1, "获取已处理列表失败，请重试！", true);
                    return;
                }
                // Unlike setLoading, this branch shows every non-null error without checking
                // isHandle, and the manual flag is always true.
                getView().showMessage(error.getErrorCode(), error.getErrorMsg(), true);
            }

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    @Override
    public void detachView() {
        // After the base detach, the four types registered in loadStatus are unregistered. This
        // list has to stay in step with loadStatus.
        super.detachView();
        if (webSocketClient != null) {
            webSocketClient.removeMessageHandler(MessageEnum.ODC_MANUAL_ACCEPT_SUCCESS.getType(), this);
            webSocketClient.removeMessageHandler(MessageEnum.ODC_AUTO_ACCEPT_SUCCESS.getType(), this);
            webSocketClient.removeMessageHandler(MessageEnum.ODC_REJECT_SUCCESS.getType(), this);
            webSocketClient.removeMessageHandler(MessageEnum.ODC_REFRESH_PAGE.getType(), this);
        }
    }

    @Override
    public void handleMessage(Message message) {
        // All four registered message types lead to the same view call, and the message content is
        // not read.
        getView().showEmpty2();
    }
}
