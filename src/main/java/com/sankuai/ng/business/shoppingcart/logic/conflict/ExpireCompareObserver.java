/*
 * Receives the result of diffing the local order with the LS order and chooses the handler's next
 * step. A diff whose LS order id differs from the current id ends with notifyResult(false). A
 * finished LS order either dispatches a mapped event on a visible page or ends with false when
 * hidden. An open order is either put to the user through confirmMerge or, when hidden, merged
 * directly with updateOrder. API errors are split between a retry prompt and notifyError.
 */
package com.sankuai.ng.business.shoppingcart.logic.conflict;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.common.sdk.order.OrderDiffResult;
import com.sankuai.ng.deal.data.sdk.DealDataSdk;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.deal.sdk.utils.OrderConflictUtils;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

class ExpireCompareObserver extends ApiObserver {
    /**
     * Uses the same log tag as the handler, so entries from both classes appear under one tag.
     */
    private static final String TAG = "AbsOrderVersionExpireHandler";

    final AbsOrderVersionExpireHandler handler;

    ExpireCompareObserver(AbsOrderVersionExpireHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onNext(Object o) {
        compareWithLsOrder((OrderDiffResult) o);
    }

    @Override
    public void onApiError(ApiException e) {
        // For these four codes the listener gets neither a result nor an error; only
        // OrderConflictUtils.finish runs, plus a retry prompt when the page is visible.
        if (e.getErrorCode() == -3002
                || e.getErrorCode() == -3004
                || e.getErrorCode() == -3003
                || e.getErrorCode() == -3005
                ) {
            if (handler.pageVisible) {
                try {
                    // The server's error message becomes the retry dialog title, with empty
                    // content and a null confirm label.
                    String taskOpt = e.getErrorMsg();
                    Single<Boolean> retryObs = handler.retryAfterError(taskOpt, "", null);
                    if (retryObs != null) {
                        // The emitted value is ignored. Any success reloads the dinner order and
                        // then tells the handler through onOrderReloaded.
                        Disposable disposable = retryObs.subscribe(ignored -> {
                            // reload order
                            DealOperations.getOrderFacade().loadOrder(OrderBusinessTypeEnum.DINNER);
                            handler.onOrderReloaded();
                        });
                        handler.trackDisposable(disposable);
                    }
                } catch (Exception exception) {
                    Logger2.logException(TAG, exception);
                }
            }
            OrderConflictUtils.finish("");
        } else {
            handler.notifyError(e);
            OrderConflictUtils.finish("");
        }
        // Every API error is reported, whichever branch handled it.
        Logger2.reportException(e);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    public void compareWithLsOrder(OrderDiffResult changeSet) {
        Logger2.info(TAG, "diffWithLsOrder 订单比对完成");
        String lastBoOrderId = DealDataSdk.getInstance().getOrderId();
        // If the current deal now holds another order, this diff no longer applies and the result
        // is false.
        if (!StringUtils.isEqual(changeSet.getLsOrder().orderId, lastBoOrderId)) {
            Logger2.info(TAG, "订单已变更，无法进行后续处理");
            handler.notifyResult(false);
            return;
        }

        boolean finished = AbsOrderVersionExpireHandler.isFinalState(changeSet.getLsOrder());

        if (finished) {
            Logger2.info(TAG, "diffWithLsOrder 订单状态已完结");
        }

        // On a visible page a finished order is shown as an event. For example, CANCELED
        // dispatches CANCEL_ORDER, and the listener is not notified.
        if (handler.pageVisible) {
            if (finished) {
                handler.dispatchEvent(handler.toEventType(changeSet.getLsOrder()));
                OrderConflictUtils.finish("");
                return;
            } else {
                Logger2.info(TAG, "diffWithLsOrder，页面可见，展示订单变更弹框");
                // The header text is shown only when the diff has changes. When the user confirms,
                // updateOrder takes over finishing and notifying.
                Disposable disposable =
                        handler.confirmMerge(changeSet, OrderDiffResult.hasChanges(changeSet) ? "订单内容已更新，请查看" : "")
                                .subscribe(confirmed -> {
                                    if (confirmed) {
                                        Logger2.info(TAG, "diffWithLsOrder 用户已确认订单变更，发起订单合并刷新操作");
                                        handler.updateOrder(changeSet);
                                    } else {
                                        OrderConflictUtils.finish("");
                                        handler.notifyResult(false);
                                    }
                                });
                // This report is sent right after the dialog subscription starts, not after the
                // user answers.
                MonitorHelper.builder().action("ACTION_EXPIRE_SHOW_MERGE_RESULT").desc("").report();
                handler.trackDisposable(disposable);
            }
        } else {
            // A hidden page with a finished order does not merge and just reports false.
            if (finished) {
                OrderConflictUtils.finish("");
                handler.notifyResult(false);
                return;
            }

            Logger2.info(TAG, "diffWithLsOrder，页面已不可见，直接发起订单合并更新操作");
            handler.updateOrder(changeSet);
        }
        // Reached only from the two branches with an open order: after showing the confirm dialog,
        // or after starting the silent merge.
        MonitorHelper.builder().action("ACTION_EXPIRE_FINISH").desc("").report();
    }
}
