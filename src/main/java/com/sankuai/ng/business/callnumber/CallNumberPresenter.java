/*
 * Presents the call-number screen. It queries local orders through IOrderProvider, filtered by the
 * current page type and search key, and pushes lists and count labels to the view. User actions
 * become network calls through OrderRepository and CfnOrderOperator. Two fields are shared across
 * methods: key, set by search and cleared by switchPage, and orderType, set by switchPage, which
 * decides whether refreshes, searches and key-based calls target waiting or history orders. An
 * RxBus subscription refreshes the visible list when orders change, and every subscription is
 * registered through addDisposable.
 */
package com.sankuai.ng.business.callnumber;

import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.bean.OrderParam;
import com.sankuai.ng.business.callnumber.bean.enumm.OrderTypeEnum;
import com.sankuai.ng.business.callnumber.bean.event.OrdersChangedEvent;
import com.sankuai.ng.business.callnumber.constant.CfnPage;
import com.sankuai.ng.business.callnumber.control.ControlStateManager;
import com.sankuai.ng.business.callnumber.provider.IOrderProvider;
import com.sankuai.ng.mobile.table.ErrorMessageUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CallNumberPresenter extends BasePresenter<CallNumberContract.CallNumberView> implements
        CallNumberContract.PresenterContract {

    private static final String TAG = "CallNumberPresenter";

    /**
     * Used for recalls and temporary orders; first calls go through the operator instead.
     */
    private final OrderRepository orderRepository = OrderRepository.create();

    /**
     * Current search filter: null until the first search or page switch, and reset to an empty
     * string by switchPage.
     */
    private String key;

    /**
     * Starts on waiting orders, so a refresh before any switchPage reloads the calling list.
     */
    private OrderTypeEnum orderType = OrderTypeEnum.ING;

    private final CfnOrderOperator operator = CfnOrderOperator.create();

    private final IOrderProvider orderProvider = ServiceLocator.getService(IOrderProvider.class);

    public CallNumberPresenter() {
        // throttleLast keeps only the last change event in each 100 ms window, so a burst of
        // changes triggers one reload. observeOn moves that reload to the main thread because it
        // updates the view.
        addDisposable(RxBus.getInstance().toObservable(OrdersChangedEvent.class)
                .throttleLast(100, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.main())
                .subscribe(new Consumer<OrdersChangedEvent>() {
                    @Override
                    public void accept(OrdersChangedEvent ordersChangedEvent) throws Exception {
                        onOrdersChanged(ordersChangedEvent);
                    }

            public void onOrdersChanged(OrdersChangedEvent ordersChangedEvent) throws Exception {
                // 订单变化后刷新当前页面
                refreshOrders();
            }
        }));
    }

    /**
     * Reloads whichever list matches orderType; any other type value does nothing.
     */
    private void refreshOrders() {
        if (OrderTypeEnum.ING.equals(orderType)) {
            showCallingOrders();
        } else if (OrderTypeEnum.ED.equals(orderType)) {
            showHistoryOrders();
        }
    }

    /**
     * The list is always sent to the view, even when empty, before either the empty state or the
     * count label is shown. For example, three matches produce the label with 3.
     */
    @Override
    public void showHistoryOrders() {
        final List<CNOrder> cnOrders = orderProvider.queryOrders(new OrderParam.Builder()
                .orderType(OrderTypeEnum.ED)
                .key(key)
                .build());
        getView().showHistoryList(cnOrders, key);

        if (CollectionUtils.isEmpty(cnOrders)) {
            getView().showEmptyHistory();
        } else {
            getView().showHistoryCount(String.format(Locale.CHINESE, "历史订单 %d 单", cnOrders.size()));
        }
    }

    /**
     * Mirrors showHistoryOrders for waiting orders, using the same key filter and the same
     * empty-or-count rule.
     */
    @Override
    public void showCallingOrders() {
        final List<CNOrder> cnOrders = orderProvider.queryOrders(new OrderParam.Builder()
                .orderType(OrderTypeEnum.ING)
                .key(key)
                .build());
        getView().showCallingList(cnOrders, key);

        if (CollectionUtils.isEmpty(cnOrders)) {
            getView().showEmptyCalling();
        } else {
            getView().showCallingCount(String.format(Locale.CHINESE, "待叫号 %d 单", cnOrders.size()));
        }
    }

    @Override
    public void callNumber(String tradeNo) {
        // The operator asks the server to call the order, then runs voice and take handling. Each
        // emitted order shows a toast and is logged by trade number, or by an empty string when
        // the order is null.
        operator.callNumber(tradeNo).subscribe(new Observer<CNOrder>() {

            public void handleCallResult(CNOrder callOrder) {
                ToastUtils.showToast("叫号成功");
                Logger2.info(TAG, "叫号取餐成功：" + (callOrder != null ? callOrder.getTradeNo() : ""));
            }

            @Override
            public void onError(Throwable error) {
                showCallError(error, "网络异常");
                Logger2.logException(error);
            }

            @Override
            public void onComplete() {}

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CNOrder callOrder) {
                handleCallResult(callOrder);
            }
        });
    }

    /**
     * The parameter shadows the key field, so the stored search filter stays unchanged. On the
     * calling page with two matches, only the first one is called. On the history page the first
     * match is recalled instead.
     */
    @Override
    public void callByKey(String key) {
        final OrderParam orderParam = new OrderParam.Builder()
                .orderType(orderType)
                .key(key)
                .build();
        final List<CNOrder> cnOrders = orderProvider.queryOrders(orderParam);
        if (CollectionUtils.isEmpty(cnOrders)) {
            createTemporaryOrder(key);
        } else {
            if (OrderTypeEnum.ING.equals(orderType)) {
                callNumber(cnOrders.get(0).getTradeNo());
            } else if (OrderTypeEnum.ED.equals(orderType)) {
                recallNumber(cnOrders.get(0).getTradeNo());
            }
        }
    }

    @Override
    public void loadControlState() {
        // On success the fresh state is shown. On an API error the view falls back to
        // ControlStateManager's cached state and toasts the error text, or the default text.
        ControlStateManager.getInstance().loadControlState()
                .subscribe(new ApiObserver<Boolean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Boolean isEnable) {
                        handleControlState(isEnable);
                    }

            public void handleControlState(@NonNull Boolean isEnable) {
                getView().showControlState(isEnable);
            }

            @Override
            public void onApiError(ApiException e) {
                Logger2.warn(TAG, "拉取管控状态失败，使用缓存的状态");
                getView().showControlState(ControlStateManager.getInstance().getCachedControlState());
                ToastUtils.showToast(e.getErrorMsg("获取管控状态失败"));
            }
        });
    }

    @Override
    public void takeNumber(String tradeNo) {
        // The operator's pipeline already shows the success toast, so this only logs the result
        // and any error.
        operator.takeNumber(tradeNo).subscribe(new Observer<CNOrder>() {

            public void handleTakeResult(CNOrder order) {
                Logger2.info(TAG, "取餐成功：" + (order != null ? order.getTradeNo() : ""));
            }

            @Override
            public void onError(Throwable error) {
                Logger2.error(TAG, "取餐发生了异常", error);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CNOrder order) {
                handleTakeResult(order);
            }

            @Override
            public void onComplete() {}
        });
    }

    @Override
    public void search(String key) {
        // The key is stored first so that later refreshes from change events keep the same filter.
        // Unlike showCallingOrders, this only replaces the list and leaves the count and empty
        // state as they were.
        this.key = key;
        final OrderParam orderParam = new OrderParam.Builder()
                .orderType(orderType)
                .key(key)
                .build();
        List<CNOrder> cnOrders = orderProvider.queryOrders(orderParam);
        if (OrderTypeEnum.ING.equals(orderType)) {
            getView().showCallingList(cnOrders, key);
        }
        if (OrderTypeEnum.ED.equals(orderType)) {
            getView().showHistoryList(cnOrders, key);
        }
    }

    @Override
    public void recallNumber(String tradeNo) {
        // Sends the call request directly, then goes through CallOrderMapper, which runs the same
        // voice and take handling as a first call. A failure toasts the extracted error message,
        // or the network-error default.
        orderRepository.callOrder(tradeNo).switchMap(new CallOrderMapper(operator)).subscribe(new Observer<CNOrder>() {

            public void handleRecallResult(CNOrder callOrder) {
                ToastUtils.showToast("叫号成功");
                Logger2.info(TAG, "再次叫号成功");
            }

            @Override
            public void onError(Throwable error) {
                showCallError(error, "网络异常");
                Logger2.logException(error);
            }

            @Override
            public void onComplete() {}

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CNOrder callOrder) {
                handleRecallResult(callOrder);
            }
        });
    }

    private void createTemporaryOrder(String key) {
        // An empty key is rejected with a view toast before any request is made.
        if (StringUtils.isEmpty(key)) {
            getView().showToast("取餐号不能为空");
        } else {
            // The server creates the temporary order, then CallOrderMapper starts voice handling
            // for the returned order. A null order is logged, but the success toast still shows.
            orderRepository
                    .createTemporaryOrder(key)
                    .switchMap(new CallOrderMapper(operator))
                    .subscribe(new Observer<CNOrder>() {

                        public void handleCreateResult(CNOrder order) {
                            ToastUtils.showToast("叫号成功");
                            if (order == null) {
                                Logger2.error(TAG, "创建临时单之后的订单为空");
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            showCallError(error, "创建临时叫号单失败！");
                            Logger2.logException(error);
                        }

                        @Override
                        public void onComplete() {}

                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(CNOrder order) {
                            handleCreateResult(order);
                        }
                    });
        }
    }

    @Override
    public void switchPage(CfnPage cfnPage) {
        // Clears the filter and the view before showing the new page. orderType is set last, and
        // any page other than CALLING maps to history orders.
        key = "";
        getView().clear();
        getView().showPage(cfnPage);
        orderType = CfnPage.CALLING.equals(cfnPage) ? OrderTypeEnum.ING : OrderTypeEnum.ED;
    }

    /**
     * Falls back to defMessage when no message can be extracted from the throwable.
     */
    private void showCallError(Throwable e, String defMessage) {
        String message = ErrorMessageUtils.getErrorMessage(e);
        message = StringUtils.isEmpty(message) ? defMessage : message;
        getView().showToast(message);
    }
}
