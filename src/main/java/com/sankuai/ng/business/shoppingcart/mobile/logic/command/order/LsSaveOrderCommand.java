/*
 * Saves a dine-in order to the LS through OrderFacade, updating it when the options say so and
 * creating it otherwise. It yields FALSE without any request when the order is finished or has no
 * id. Save errors pass through LsErrorMapper, which reports API errors to monitoring and re-emits
 * the original error, and the chain then goes to a SaveResultHandler built with this command.
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command.order;

import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiExceptionConverter;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.order.OrderConverter;
import com.sankuai.ng.deal.sdk.DealOperations;

import io.reactivex.Single;
import io.reactivex.SingleSource;

/*
 * LS存单
 *
 */
public class LsSaveOrderCommand extends OrderCommonCommand {
    private static final String TAG = "OrderSaveCommand";

    @Override
    public String getDescription() {
        return "存单-LS存单";
    }

    @Override
    protected Single<Boolean> createObservable() {
        Order order = getModel().getOrder();
        Single<Boolean> result;
        // Example: an unfinished order with an empty id skips the save and yields FALSE.
        if (OrderHelper.isOrderNotFinished(order)
                && !StringUtils2.isEmpty(order.getOrderId())) {
            Logger2.info(TAG, "正餐存单-> orderId = " + order.getOrderId());
            prepareOrder();
            // The error mapping is attached before SaveResultHandler, so errors are reported to
            // monitoring before that handler sees the chain.
            result = saveOrderRemote().onErrorResumeNext(LsErrorMapper.INSTANCE).doOnSuccess(new SaveResultHandler(this));
        } else {
            result = Single.just(Boolean.FALSE);
        }
        return result;
    }

    /**
     * ApiExceptionConverter is used only to decide whether to report under DINNER_PLACE_ORDER;
     * both branches re-emit the original throwable, so callers see the same error either way.
     */
    static SingleSource handleError(Throwable throwable) throws Exception {
        ApiException apiException = ApiExceptionConverter.toApiException(throwable);
        if (apiException == null) {
            return Single.error(throwable);
        } else {
            MonitorHelper.reportApiError(MonitorHelper.Actions.DINNER_PLACE_ORDER, "存单", apiException);
            return Single.error(throwable);
        }
    }

    private void prepareOrder() {
        if (getOptions().isUpdateOrder()) {

        }
    }

    void verifyOrder(boolean isOrderVerified) {
        if (isOrderVerified
                && !getOptions().isUpdateOrder()
                && getModel().getOrder() == null) {
        }
    }

    /**
     * Only the create path uses buildReqParam, since the update path sends the current order. Both paths
     * are traced as the same save action and end in single(FALSE), so a stream that completes
     * empty yields FALSE.
     */
    private Single<Boolean> saveOrderRemote() {
        return getOptions().isUpdateOrder()
                ? DealOperations.getOrderFacade()
                .updateOrder(new OrderConverter().toTO(getModel().getOrder()))
                .compose(MonitorHelper.trace(MonitorHelper.Actions.ORDER_CHANGE, "正餐存单"))
                .map(UpdateOrderMapper.INSTANCE)
                .single(Boolean.FALSE)
                : DealOperations.getOrderFacade()
                .createOrder(buildReqParam(getOptions()))
                .compose(MonitorHelper.trace(MonitorHelper.Actions.ORDER_CHANGE, "正餐存单"))
                .map(CreateOrderMapper.INSTANCE)
                .single(Boolean.FALSE);
    }

    static Boolean isPresent(Order o) throws Exception {
        return o != null;
    }

    static Boolean mapToTrue(Order o) throws Exception {
        return true;
    }
}
