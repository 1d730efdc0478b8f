/*
 * Declares the order-taking calls the presenters use: the control-status check, paged order lists,
 * order detail, accept, reject and the mini-program service check. Every call returns an RxJava
 * Observable, so no request is sent until a caller subscribes.
 */
package com.sankuai.ng.waiter.ordertaking.model;

import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetail;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.ng.waiter.ordertaking.bean.SaasControlStatus;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import io.reactivex.Observable;

public interface OrderTakingApiService {

    Observable<SaasControlStatus> getControlStatus();

    Observable<OdcOrderItemList> getOrderItems(int status, int pageNo, int pageSize);

    /**
     * The handleError flag is handed to the response transformer; the three-argument overload
     * passes true.
     */
    Observable<OdcOrderItemList> getOrderItems(int status, int pageNo, int pageSize, boolean handleError);

    Observable<OdcOrderDetail> getOrderDetail(long orderId);

    /**
     * 接单
     *
     * @param orderId                      订单id
     * @param isAllowOversold              是否允许超售
     * @param checkNotShippedOrderRefunded 是否需要校验
     * @param isNeedSpecialPrices          是否使用特价（超售是否按特价计算）
     */
    Observable<OrderTO> acceptOrder(long orderId, boolean isAllowOversold, boolean checkNotShippedOrderRefunded, boolean isNeedSpecialPrices);

    Observable<Boolean> getMiniProgramStatus();

    /**
     * 拒单
     */
    Observable<Boolean> rejectOrder(long orderId);
}
