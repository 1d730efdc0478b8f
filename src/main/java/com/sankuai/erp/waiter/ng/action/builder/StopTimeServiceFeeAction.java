/*
 * Submits a request that stops service-fee timing through stopServiceFeeTime and returns an
 * Integer inside an ApiResponse, logged as an operation-log action. The request from the
 * constructor sits in the public feeRequest field, and createRequest returns it through
 * getFeeRequest. buildObservable routes its argument to submitStopTimeFee, which calls the network
 * service.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.sjst.rms.ls.order.to.StopTimeServiceFeeReq;

/**
 * 服务费停时
 *
 */
public abstract class StopTimeServiceFeeAction extends AbstractTableAction<StopTimeServiceFeeReq, Integer, ApiResponse<Integer>> {
    /**
     * Public and writable, so a change made after construction is seen by the next createRequest
     * call.
     */
    public StopTimeServiceFeeReq feeRequest;

    public StopTimeServiceFeeAction(TableInfo tableInfo, StopTimeServiceFeeReq req) {
        super(tableInfo);
        this.feeRequest = req;
    }

    @Override
    public int getActionTypeId() {
        return ActionType.OPERATION_LOG.getActionTypeId();
    }

    @Override
    public rx.Observable<ApiResponse<Integer>> buildObservable(StopTimeServiceFeeReq req) {
        return submitStopTimeFee(req);
    }


    /**
     * 服务费停时
     */
    private rx.Observable<ApiResponse<Integer>> submitStopTimeFee(StopTimeServiceFeeReq req) {
        return getNetService().stopServiceFeeTime(req);
    }

    @Override
    public StopTimeServiceFeeReq createRequest() {
        return getFeeRequest();
    }

    public StopTimeServiceFeeReq getFeeRequest() {
        return feeRequest;
    }
}
