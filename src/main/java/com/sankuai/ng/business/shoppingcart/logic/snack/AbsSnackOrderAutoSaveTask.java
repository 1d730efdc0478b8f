/*
 * Base for snack-order auto-save: subclasses supply the order, its id and the request parameters,
 * and saveSnackOrder turns them into a draft-save stream. It emits false for an order outside the
 * CREATED and ORDERED states, and true once createOrder emits. getOrder is read before
 * buildReqParam, and buildReqParam is called only for a savable order. canAutoSave is a separate
 * gate that does not look at order status.
 */
package com.sankuai.ng.business.shoppingcart.logic.snack;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorBuilder;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorTransformer;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderReqParam;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

import io.reactivex.Observable;

public abstract class AbsSnackOrderAutoSaveTask {

    static final String TAG = "SnackOrderAutoSaveTask";

    protected OrderFacade orderOperations = DealOperations.getOrderFacade();

    /**
     * 获取当前订单 id
     *
     * @return orderId
     */
    protected abstract String getOrderId();

    /**
     * 获取订单
     *
     * @return 当前订单
     */
    protected abstract Order getOrder();

    /**
     * 构造存单请求参数
     *
     * @return 存单请求参数
     */
    protected abstract OrderReqParam buildReqParam();

    /**
     * A null order is not savable, and neither is any status other than CREATED or ORDERED; a
     * non-null order must have a non-null base, since getBase is dereferenced.
     */
    private boolean isOrderSavable(Order order) {
        return order != null && (order.getBase().getStatus() == OrderStatusEnum.CREATED
                || order.getBase().getStatus() == OrderStatusEnum.ORDERED);
    }

    /**
     * True only for an ApiException whose code equals ORDER_SNACK_IS_EMPTY; any other throwable,
     * including null, gives false.
     */
    protected boolean isSnackEmptyError(Throwable throwable) {
        return throwable instanceof ApiException &&
                ((ApiException) throwable).getErrorCode() == ExceptionCode.ORDER_SNACK_IS_EMPTY.getCode();
    }

    public Observable<Boolean> saveSnackOrder() {
        final Order order = getOrder();
        // 如果订单已经完结，不能存单
        if (!isOrderSavable(order)) {
            Logger2.info(TAG, "订单已完结，不能存单");
            MonitorHelper
                    .builder()
                    .action("ACTION_SNACK_ORDER_FINISHED")
                    .desc("订单已完结，不能存单")
                    .report();

            // Emits a normal false value instead of an error, and the server is never called for a
            // finished or missing order.
            return Observable.just(false);
        }

        final MonitorBuilder saveMonitor = MonitorHelper.builder()
                .action("ACTION_SNACK_ORDER_SAVE")
                .desc("快餐自动存单");

        // Errors from createOrder are not caught here and reach the subscriber; any emitted
        // draft becomes true through SnackSaveResultMapper.
        return orderOperations.createOrder(buildReqParam())
                .compose(MonitorTransformer.<Order>of(saveMonitor))
                .map(SnackSaveResultMapper.getInstance());
    }

    /**
     * 是否具备自动存单的条件
     */
    boolean canAutoSave(String orderId) {
        boolean isMemberLogin = DealOperations.getMemberOperation().isMemberLogin();
        boolean hasOnlinePay = DealOperations.getPayOperation().hasOnlinePay();
        final Order order = getOrder();

        Logger2.info(TAG, "快餐自动存单 orderId: ", orderId + ", isMemberLogin: ", isMemberLogin, ", hasOnlinePay: ",
                hasOnlinePay, ", GoodsCount: ", order != null ? order.getGoodsMap().size() : 0);

        // Either condition alone enables auto-save; orderId and the goods count only feed the log
        // line above.
        if (isMemberLogin || hasOnlinePay) {
            return true;
        }

        return false;
    }
}
