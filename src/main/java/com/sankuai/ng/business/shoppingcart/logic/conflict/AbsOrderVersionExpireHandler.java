/*
 * Handles an order-version-expired event for the current deal and reports the outcome to one
 * OnExpireHandledListener. handle() first drops events whose merged-order error names a different
 * order than DealDataSdk's current id. Otherwise it takes one of three paths. In background-settle
 * mode it diffs with the LS order and passes the result to ExpireCompareObserver. When only the
 * page is visible it dispatches an UPDATE event. In every other case it reports false. The
 * observer calls back into updateOrder, toEventType, the notify methods and the abstract UI hooks
 * that subclasses implement.
 */
package com.sankuai.ng.business.shoppingcart.logic.conflict;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.OrderVersionExpireEvent;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.common.sdk.monitor.constant.MonitorErrEnum;
import com.sankuai.ng.deal.common.sdk.order.OrderDiffResult;
import com.sankuai.ng.deal.data.sdk.DealDataSdk;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.deal.sdk.utils.OrderConflictUtils;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderRefundStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/**
 * 版本过期异常处理 处理器 抽象！
 */
public abstract class AbsOrderVersionExpireHandler {
    private static final String TAG = "AbsOrderVersionExpireHandler";

    private OrderVersionExpireEvent expireEvent;
    /**
     * Package-private so ExpireCompareObserver can read it directly; it chooses between asking the
     * user to confirm a merge and merging and saving without asking.
     */
    boolean pageVisible;
    private boolean settleInBackground;
    /**
     * Stays null until setListener is called; while null, notifyResult and notifyError silently do
     * nothing.
     */
    private OnExpireHandledListener listener;

    public AbsOrderVersionExpireHandler(OrderVersionExpireEvent event, boolean pageVisible, boolean settleInBackground) {
        this.expireEvent = event;
        this.pageVisible = pageVisible;
        this.settleInBackground = settleInBackground;
    }

    public void handle() {
        MonitorHelper.builder().action("ACTION_ORDER_VERSION_EXPIRE").desc("").report();
        ApiException apiException = expireEvent.getApiException();
        // The event must carry an ApiException, since toString is called on it without a null
        // check.
        Logger2.info(TAG, "exception: ", apiException.toString());

        // This check runs before the mode checks, so a merge error that points at another order
        // ends with false in every mode.
        if (isMergedByOtherOrder(apiException, DealDataSdk.getInstance().getOrderId())) {
            MonitorHelper.builder().action("ACTION_EXPIRE_ID_CHANGED").desc("").report();
            notifyResult(false);
            return;
        }

        // settleInBackground is tested before pageVisible, so when both are true the diff path
        // runs and the page-visible branch is skipped.
        if (settleInBackground) {
            // 与 LS 订单比对后再决定后续处理
            MonitorHelper.startMonitor("");
            // Results are observed on the main thread because ExpireCompareObserver may call UI
            // hooks such as confirmMerge and dispatchEvent.
            DealOperations.orderConflict().diffWithLsOrder()
                    .observeOn(SchedulerUtils.mainThread())
                    .compose(MonitorHelper.monitorTransformer(MonitorHelper.Actions.ORDER_CHANGE, ""))
                    .subscribe(new ExpireCompareObserver(this));
        } else if (pageVisible) {
            Logger2.info(TAG, "当前正在结账页，只提示订单已变更");
            dispatchEvent(EventTypeEnum.UPDATE);
        } else {
            notifyResult(false);
            Logger2.error(TAG, "当前页面正在后台结账页，忽略订单冲突消息");
        }
    }

    /**
     * 校验当前订单是否已被其它订单合并
     */
    private boolean isMergedByOtherOrder(ApiException exception, String newOrderId) {
        // Returns true only for error 1003 whose non-empty extra map has an "orderId" entry that
        // is non-empty and differs from the current id. Example: current "A", extra "B" gives
        // true; extra "A", empty, or missing gives false.
        if (exception.getErrorCode() == 1003  // 1003 订单已被合并
                && !CollectionUtils.isEmpty(exception.getExtra()) && exception.getExtra().containsKey("orderId")) {
            // The extra value is cast to String, so a value of another type would throw
            // ClassCastException here.
            String oldMergedOrder = (String) exception.getExtra().get("orderId");
            if (!StringUtils.isEmpty(oldMergedOrder) && !StringUtils.isEqual(newOrderId, oldMergedOrder)) {
                Logger2.error(TAG, "" + newOrderId + "" + oldMergedOrder + " 的订单合并流程不再执行!");
                return true;
            }

        }
        return false;
    }

    /**
     * Applies the diff to the local order, saves it when the page is hidden, and reports true on
     * success or a wrapped error on failure. Each path calls onMergeFinished and
     * OrderConflictUtils.finish before the listener.
     */
    void updateOrder(OrderDiffResult changeSet) {
        MonitorHelper.builder().action("ACTION_EXPIRE_UPDATE_ORDER").desc("").report();
        DealOperations.orderConflict().updateOrder(changeSet)
                .observeOn(SchedulerUtils.mainThread())
                .flatMap(o -> {
                    com.sankuai.ng.deal.data.sdk.bean.order.Order order =
                            (com.sankuai.ng.deal.data.sdk.bean.order.Order) o;

                    // 页面不可见时，合单后自动保存订单
                    Observable source;
                    // With the page hidden, the merged order is persisted at once. A new order is
                    // created, and an existing one is saved.
                    if (!pageVisible) {
                        Logger2.info(TAG, "updateOrder(), 页面不可见，合单后自动同步订单到LS");
                        MonitorHelper.builder().action("ACTION_EXPIRE_SAVE_ORDER").desc("页面不可见，存单").report();
                        if (DealDataSdk.getInstance().isNewOrder()) {
                            source = DealOperations.getOrderFacade().createOrder();
                        } else {
                            source = DealOperations.getOrderFacade().saveOrder();
                        }
                    } else {
                        // With the page visible the merged order is passed on unchanged and is not
                        // saved here.
                        source = Observable.just(order);
                    }
                    return source;
                })
                .compose(MonitorHelper.monitorTransformer(MonitorHelper.Actions.ORDER_CHANGE, ""))
                .observeOn(SchedulerUtils.mainThread())
                .subscribe(new ApiObserver() {
                    // onMergeStarted runs on subscription, before any result arrives.
                    // onMergeFinished is called on both the error and the success path, so the two
                    // stay paired.
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger2.info(TAG, "updateOrder(), 开始合并订单");
                        onMergeStarted();
                    }

                    @Override
                    public void onNext(Object o) {
                        com.sankuai.ng.deal.data.sdk.bean.order.Order order =
                                (com.sankuai.ng.deal.data.sdk.bean.order.Order) o;
                        // Every emitted order triggers onUpdateSuccess, so each emission sends a
                        // separate notifyResult(true).
                        onUpdateSuccess(order);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // The error is tagged with code ERR100123. When e exists, the rest of its
                        // details are kept by building from it.
                        ApiException ex = null;
                        if (e == null) {
                            ex = ApiException.builder().errorCode(MonitorErrEnum.ERR100123.getCode())
                                    .errorMsg(MonitorErrEnum.ERR100123.getMsg());
                        } else {
                            ex = ApiException.builder(e).errorCode(MonitorErrEnum.ERR100123.getCode());
                        }
                        MonitorHelper.builder().error(ex).action("ACTION_EXPIRE_UPDATE_ORDER").desc("").report();
                        onMergeFinished();
                        OrderConflictUtils.finish("");
                        notifyError(ex);
                    }

                    public void onUpdateSuccess(com.sankuai.ng.deal.data.sdk.bean.order.Order order) {
                        onMergeFinished();
                        OrderConflictUtils.finish("");
                        Logger2.info(TAG, "更新本地订单成功");
                        MonitorHelper.builder().action("ACTION_EXPIRE_UPDATE_ORDER_SUCCESS").desc("更新订单成功").report();
                        notifyResult(true);
                    }
                });
    }

    /**
     * Requires a non-null base on the order, which hasFinalStatus reads without checking.
     */
    static boolean isFinalState(Order order) {
        return hasFinalStatus(order);
    }

    private static boolean hasFinalStatus(Order order) {
        return OrderStatusEnum.ifFinalState(order.getBase().getStatus());
    }

    /**
     * A refunded order is checked before the status switch. Example: refund status REFUNDED with
     * status SETTLED yields ORDER_CHARGE_BACK, not CHECK_OUT. A null order or base yields UPDATE.
     */
    final EventTypeEnum toEventType(Order order) {
        EventTypeEnum eventType;
        if (order == null || order.base == null) {
            eventType = EventTypeEnum.UPDATE;
        } else {
            if (order.base != null) {
                int refundState = order.base.getRefundStatus();
                if (OrderRefundStatusEnum.REFUNDED.getStatus() == refundState) {
                    return EventTypeEnum.ORDER_CHARGE_BACK;
                }
            }
            // Only CANCELED and SETTLED get their own events. All other statuses map to UPDATE.
            switch (OrderStatusEnum.getByStatus(order.base.status)) {
                case CANCELED:
                    eventType = EventTypeEnum.CANCEL_ORDER;
                    break;
                case SETTLED:
                    eventType = EventTypeEnum.CHECK_OUT;
                    break;
                default:
                    eventType = EventTypeEnum.UPDATE;
                    break;
            }
        }
        return eventType;
    }

    protected void notifyResult(boolean merged) {
        if (listener != null) {
            listener.onResult(merged);
        }
    }

    protected void notifyError(Throwable error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    public void setListener(OnExpireHandledListener listener) {
        this.listener = listener;
    }

    /**
     * The returned Single should emit true for the observer to call updateOrder. false finishes
     * the conflict and reports false.
     */
    protected abstract Single<Boolean> confirmMerge(OrderDiffResult changeSet, String header);

    /**
     * May return null. The observer then skips the retry prompt.
     */
    protected abstract Single<Boolean> retryAfterError(String title, String content, String confirm);

    public boolean isSettleInBackground() {
        return settleInBackground;
    }

    protected abstract void dispatchEvent(EventTypeEnum eventType);

    /**
     * Receives the subscriptions the observer starts for dialogs, so the subclass can hold and
     * dispose them.
     */
    protected abstract void trackDisposable(Disposable disposable);

    protected abstract void onOrderReloaded();

    protected abstract void onMergeStarted();

    protected abstract void onMergeFinished();

    public interface OnExpireHandledListener {
        void onError(Throwable throwable);

        void onResult(boolean merged);
    }

    /**
     * Returns true only for an ApiException with code 1003, 1313 or 1021. Any other throwable,
     * including null, gives false.
     */
    public static boolean isExpireError(Throwable e) {
        ApiException exception = e instanceof ApiException ? (ApiException) e : null;
        return exception != null &&
                (exception.getErrorCode() == 1003    // 1003订单合并
                        || exception.getErrorCode() == 1313
                        || exception.getErrorCode() == 1021);
    }
}
