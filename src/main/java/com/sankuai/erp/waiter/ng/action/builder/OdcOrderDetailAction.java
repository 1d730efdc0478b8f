/*
 * Fetches the detail of one ODC order by id through the net service's getOdcOrderDetail call. The
 * id is fixed at construction along with a fresh TableInfo, returned boxed as a Long by
 * createRequest, and cast back to Long in buildObservable before the fetch.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetail;
import com.sankuai.ng.common.network.ApiResponse;

public abstract class OdcOrderDetailAction extends AbstractTableAction<Object, OdcOrderDetail, ApiResponse<OdcOrderDetail>> {

    /**
     * Primitive, so it can never be null; getOdcOrderId boxes it on each call.
     */
    private long odcOrderId;

    @Override
    public rx.Observable buildObservable(Object request) {
        return fetchOdcOrderDetail((Long) request);
    }

    @Override
    public Object createRequest() {
        return getOdcOrderId();
    }

    public OdcOrderDetailAction(long odcOrderId) {
        super(new TableInfo());
        this.odcOrderId = odcOrderId;
    }

    public rx.Observable<ApiResponse<OdcOrderDetail>> fetchOdcOrderDetail(Long odcOrderId) {
        return getNetService().getOdcOrderDetail(odcOrderId);
    }

    public Long getOdcOrderId() {
        return odcOrderId;
    }

    @Override
    public int getActionTypeId() {
        return ActionType.OPERATION_LOG.getActionTypeId();
    }
}
