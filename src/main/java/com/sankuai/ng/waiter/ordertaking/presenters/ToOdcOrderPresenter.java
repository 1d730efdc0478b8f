/*
 * Drives an OrderItemContract.View2 list of orders with status 0, and accepts or rejects them.
 * loadItems connects the websocket, registers five message types and subscribes to network, order
 * and control events; detach unregisters the same five. setLoading loads the first page with
 * PAGE_SIZE, and setEditable loads the page after the last success as load-more. updateItem sends
 * an accept whose reply is handled by AcceptOrderObserver, and selectItem sends a reject. Both
 * post CommonOrderEvent after a successful reply, and this presenter hears that event itself and
 * stops refreshing.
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
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.waiter.business.ordertaking.common.event.CommonOrderEvent;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderPageReq;
import com.sankuai.ng.waiter.ordertaking.bean.SaasControlStatus;
import com.sankuai.ng.waiter.ordertaking.contracts.OrderItemContract;
import com.sankuai.ng.waiter.ordertaking.event.OrderTakingEvent;
import com.sankuai.ng.waiter.ordertaking.model.OrderTakingApiService;
import com.sankuai.ng.waiter.ordertaking.model.OrderTakingApiServiceImpl;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 待处理订单列表
 **/
public class ToOdcOrderPresenter extends BasePresenter<OrderItemContract.View2> implements MessageHandler,
    OrderItemContract.Presenter {

    private static final String TAG = "ToOdcPresenter";
    /**
     * 首次请求列表的数量
     */
    private static final int PAGE_SIZE = 1000;
    /**
     * Cached in loadItems so that detach unregisters from the same client. If it is null, both
     * steps are skipped.
     */
    private WebSocketClient webSocketClient;
    private OrderTakingApiService orderModel = new OrderTakingApiServiceImpl();
    /**
     * Set only when a load succeeds, and setEditable pages on from it.
     */
    private OdcOrderPageReq lastRequest;

    /**
     * 展示订单Item
     *
     * @param odcOrderItem
     */
    public void showOrderItem(OdcOrderItem odcOrderItem) {
        // Called after a successful reject here, and by AcceptOrderObserver after a successful
        // accept, to hand the processed item to the view.
        getView().removeItem(odcOrderItem);
    }

    @Override
    public void setLoading(final boolean idle) {
        Logger2.trace(TAG, "request order list manual = " + idle);
        final OdcOrderPageReq req = new OdcOrderPageReq();
        req.setStatus(0);
        // Only this first load sets the size. setEditable leaves the size at the request default.
        req.setSize(PAGE_SIZE);
        orderModel.getOrderItems(req.getStatus(), req.getPage(), req.getSize()).subscribe(new ApiObserver<OdcOrderItemList>() {
            @Override
            public void onNext(@NonNull OdcOrderItemList response) {
                lastRequest = req;
                showOrderList(response, false);
            }

            @Override
            public void onApiError(ApiException error) {
                // The log line runs before the null check, so null errors are logged too.
                Logger2.error(TAG, "requestToOdcList -> " + StringUtils2.valueOf(error));
                if (error == null) {
                    getView().showMessage(-1, "获取接单列表失败，请重试！", idle);
                    return;
                }

                if (!error.isHandle()) {
                    getView().showMessage(error.getErrorCode(), error.getErrorMsg(), idle);
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    private void showOrderList(OdcOrderItemList response, boolean isLoadMore) {
        getView().showItems(response, isLoadMore);
    }

    @Override
    public void setEditable(final boolean idle) {
        final OdcOrderPageReq req = new OdcOrderPageReq();
        req.setStatus(0);
        // The page is one past the last successful page, or 0 if none has loaded. For example, if
        // the last success was page 2, this requests page 3, and on success lastRequest advances
        // to 3.
        req.setPage(this.lastRequest == null ? 0 : this.lastRequest.getPage() + 1);
        orderModel.getOrderItems(req.getStatus(), req.getPage(), req.getSize()).subscribe(new ApiObserver<OdcOrderItemList>() {
            @Override
            public void onNext(@NonNull OdcOrderItemList response) {
                lastRequest = req;
                // Passes true as the load-more flag, whereas setLoading passes false.
                getView().showItems(response, true);
            }

            @Override
            public void onApiError(ApiException error) {
                if (error == null) {
                    getView().showMessage(-1, "获取接单列表失败，请重试！", idle);
                    return;
                }
                if (!error.isHandle()) {
                    getView().showMessage(error.getErrorCode(), error.getErrorMsg(), idle);
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    @Override
    public void loadItems() {
        webSocketClient = WebSocketManager.getInstance().getClient();
        if (webSocketClient != null) {
            // Unlike ProcessedOrderPresenter, this presenter calls connect on the client before
            // registering its handlers.
            webSocketClient.connect();
            webSocketClient.addMessageHandler(MessageEnum.ODC_MANUAL_ACCEPT_SUCCESS.getType(), this);
            webSocketClient.addMessageHandler(MessageEnum.ODC_REJECT_SUCCESS.getType(), this);
            webSocketClient.addMessageHandler(MessageEnum.ODC_NEW_ORDER.getType(), this);
            webSocketClient.addMessageHandler(MessageEnum.ODC_REFRESH_PAGE.getType(), this);
            webSocketClient.addMessageHandler(MessageEnum.ODC_URGE_ORDER.getType(), this);
        }

        addDisposable(RxBus.getInstance().toObservable(FlagEvent.class).observeOn(Schedulers.mainThread()).subscribe(new ToOdcNetworkStatusConsumer(this), ErrorLogConsumer2.instance));

        addDisposable(RxBus.getInstance().toObservable(CommonOrderEvent.class).observeOn(Schedulers.mainThread())
            .subscribe(new ActionEventConsumer(this), ErrorLogConsumer2.instance));

        //SaasControl监听
        addDisposable(RxBus.getInstance().toObservable(OrderTakingEvent.class).observeOn(Schedulers.mainThread()).subscribe(new OrderEventConsumer(this), ErrorLogConsumer2.instance));

    }

    /**
     * Defaults to false, so a first event reporting disconnected is not a change and leaves
     * refreshing alone. Only a flip of the flag stops refreshing, for example false to true.
     */
    private boolean connected;

    void onNetworkChanged(FlagEvent flagEvent) throws Exception {
        boolean connected = flagEvent != null && flagEvent.getFlag();
        Logger2.trace(TAG, "收到网络监听变化广播，是否连接：" + connected);
        if (connected != this.connected) {
            this.connected = connected;
            getView().setRefreshing(false);
        }
    }

    /**
     * Also fired by this presenter's own CommonOrderEvent posts after an accept or reject.
     */
    void onOdcRefresh(CommonOrderEvent event) throws Exception {
        Logger2.trace(TAG, "odcRefreshEvent received");
        getView().setRefreshing(false);
    }

    void onSaasControlRefresh(OrderTakingEvent event) throws Exception {
        SaasControlStatus status = event.getStatus();
        // A null status is logged as "null" and still passed to the view. The event itself must be
        // non-null.
        Logger2.trace(TAG, "SaasControlRefresh：" + ((status == null) ? "null" : status.name()));
        getView().showControlStatus(status);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (webSocketClient != null) {
            webSocketClient.removeMessageHandler(MessageEnum.ODC_MANUAL_ACCEPT_SUCCESS.getType(), this);
            webSocketClient.removeMessageHandler(MessageEnum.ODC_REJECT_SUCCESS.getType(), this);
            webSocketClient.removeMessageHandler(MessageEnum.ODC_NEW_ORDER.getType(), this);
            webSocketClient.removeMessageHandler(MessageEnum.ODC_REFRESH_PAGE.getType(), this);
            // This list has to match the five types registered in loadItems.
            webSocketClient.removeMessageHandler(MessageEnum.ODC_URGE_ORDER.getType(), this);
        }
    }

    @Override
    public void updateItem(final OdcOrderItem odcOrderItem, boolean isForce, boolean needDiscountMarketing, boolean needNoticeMarketing,
        boolean needCartPage) {
        // The view is told to show a loading state before the request. AcceptOrderObserver
        // dismisses it on both success and error.
        getView().showLoading("\u52a0\u8f7d\u4e2d");
        // odcOrderItem must be non-null, since its task id identifies the order.
        // needDiscountMarketing becomes the observer's discountAllowed flag, and needCartPage
        // becomes its redirect flag.
        orderModel.acceptOrder(odcOrderItem.getTaskId(), isForce, needDiscountMarketing, needNoticeMarketing)
            .subscribe(new AcceptOrderObserver(this, needDiscountMarketing, odcOrderItem, needCartPage));
    }

    @Override
    public void selectItem(final OdcOrderItem odcOrderItem) {
        orderModel.rejectOrder(odcOrderItem.getTaskId()).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean result) {
                Logger2.debug(TAG, "拒单成功");
                // A false result shows a failure message and a true result shows the item. The
                // event below is posted in both cases.
                if (!result) {
                    getView().showMessage(-1, "拒单失败，请重试！", true);
                } else {
                    showOrderItem(odcOrderItem);
                }

                // 分发事件
                RxBus.getInstance().post(new CommonOrderEvent());
            }

            @Override
            public void onApiError(ApiException error) {
                // A null error maps to code -1 and an empty message. It is shown when the error is
                // null or not marked handled, and it is logged in every case.
                int errorCode = error == null ? -1 : error.getErrorCode();
                String errorMsg = error == null ? "" : error.getErrorMsg();
                if (error == null || !error.isHandle()) {
                    getView().showMessage(errorCode, errorMsg, true);
                }
                Logger2.error(TAG, "拒单失败:" + errorMsg);
            }

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    @Override
    public void handleMessage(Message message) {
        Logger2.trace(TAG, "handleMessage ");
        // All five registered message types lead to the same view call, and the message content is
        // not read.
        getView().showEmpty3();
    }
}
