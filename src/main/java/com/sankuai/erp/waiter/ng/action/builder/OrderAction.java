/*
 * Places an order for a table, choosing between two net service calls by the state of the order's
 * goods. If any goods still have TEMP status, the whole OrderTO goes to orderDinner. Otherwise
 * every discount is marked as placed, updateGoodsDiscount is called, and OrderResponseMapper and
 * handleOrderResponse turn its ApiResponse into a RestThriftResponse carrying the order with its
 * new version.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.local.server.http.response.thrift.Status;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

/**
 * 下单操作
 */
public abstract class OrderAction extends AbstractTableAction<Object, OrderTO, RestThriftResponse<OrderTO>> {

    private OrderTO order;

    @Override
    public rx.Observable buildObservable(Object request) {
        return placeOrder((OrderTO) request);
    }

    @Override
    public Object createRequest() {
        return getOrder();
    }

    public OrderAction(TableInfo tableInfo, OrderTO order) {

        super(tableInfo);

        this.order = order;

    }

    /**
     * 正式开始下单
     */
    public rx.Observable<RestThriftResponse<OrderTO>> placeOrder(final OrderTO order) {
        Order orderBO = order.getOrder();
        // True when at least one goods item has TEMP status, since the shared predicate delegates
        // to isTempGoods.
        boolean hasTempGoods = CollectionUtils2.anyMatch(orderBO.goods, GoodsNotTempPredicate.INSTANCE);
        if (hasTempGoods) {
            return getNetService().orderDinner(order);
        } else {
            // Discounts are switched to the PLACE status in place on the caller's order object
            // before the update is sent.
            if (!CollectionUtils2.isEmpty(orderBO.discounts)) {
                for (OrderDiscount orderDiscount : orderBO.discounts) {
                    orderDiscount.setStatus(OrderDiscountStatusEnum.PLACE.getStatus());
                }
            }
            // Built once here and reused by the mapper, which sets the updated order as its data
            // on success.
            RestThriftResponse response = new RestThriftResponse<>();
            response.setStatus(new Status(0));
            return getNetService().updateGoodsDiscount(order)
                    .switchMap(new OrderResponseMapper(order, response));
        }
    }

    /**
     * Compares the raw status field with the TEMP type code.
     */
    public static final boolean isTempGoods(OrderGoods goods) {
        return goods.status == GoodsStatusEnum.TEMP.getType();
    }

    /**
     * Copies the version from non-null response data into the order, then emits orderTO holding
     * that order; null data instead fails the stream with the response's error code and message.
     */
    public static final rx.Observable handleOrderResponse(OrderTO order, RestThriftResponse<OrderTO> orderTO, ApiResponse apiResponse) {
        if (apiResponse.getData() != null) {
            // the response data carries the new order version
            order.getOrder().setOrderVersion((int) apiResponse.getData());
            orderTO.setData(order);
            return rx.Observable.just(orderTO);
        } else {
            return rx.Observable.error(ApiException.builder()
                    .errorCode(apiResponse.getErrorCode())
                    .errorMsg(apiResponse.getErrorMsg()));
        }
    }

    @Override
    public void showMessage(final String message) {
        super.showMessage(message);
    }


    public OrderTO getOrder() {
        return order;
    }

    @Override
    public int getActionTypeId() {
        return ActionType.OPERATION_LOG.getActionTypeId();
    }

    @Override
    public int getLoadingResId() {
        return R.string.nw_dish_dinner_loading;
    }


}
