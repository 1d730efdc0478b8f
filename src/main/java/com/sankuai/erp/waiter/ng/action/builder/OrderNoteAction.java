/*
 * Sends an order number, operator id and remark to the network service's cancelOrder call and
 * receives an OrderTO. Only the order number travels as the request object. buildObservable reads
 * the operator id and remark straight from the fields.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

public abstract class OrderNoteAction extends AbstractTableAction<String, OrderTO, RestThriftResponse<OrderTO>> {
    private String orderNo;
    private String remark;
    /**
     * Boxed, so a null operator id reaches the service call as given.
     */
    private Integer operatorId;

    public OrderNoteAction(TableInfo tableInfo, String orderNo, Integer operatorId, String remark) {
        super(tableInfo);
        this.orderNo = orderNo;
        this.remark = remark;
        this.operatorId = operatorId;
    }

    @Override
    public String createRequest() {
        return orderNo;
    }

    @Override
    public int getActionTypeId() {
        return ActionType.OPERATION_LOG.getActionTypeId();
    }

    @Override
    public rx.Observable<RestThriftResponse<OrderTO>> buildObservable(String value) {
        return getNetService().cancelOrder(value, operatorId, remark);
    }
}
