/*
 * Queries a page of ODC orders through the net service's queryOdcOrders call, splitting the stored
 * page request into status, page and size. The page request is set at construction along with a
 * fresh TableInfo and is what createRequest returns.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderPageReq;
import com.sankuai.ng.common.network.ApiResponse;

public abstract class OdcOrderItemListAction extends AbstractTableAction<Object, OdcOrderItemList, ApiResponse<OdcOrderItemList>> {

    private OdcOrderPageReq pageRequest;

    @Override
    public rx.Observable buildObservable(Object request) {
        return fetchOrderItems((OdcOrderPageReq) request);
    }

    @Override
    public Object createRequest() {
        return getPageRequest();
    }

    public OdcOrderItemListAction(OdcOrderPageReq pageRequest) {
        super(new TableInfo());
        this.pageRequest = pageRequest;
    }

    /**
     * Reads the page request from the field via getPageRequest, so a null one set at construction
     * surfaces as an error emitted by the observable instead of a NullPointerException thrown at
     * the call.
     */
    public rx.Observable<ApiResponse<OdcOrderItemList>> fetchOrderItems(OdcOrderPageReq request) {
        OdcOrderPageReq odcOrderPageReq = getPageRequest();
        if (odcOrderPageReq == null) {
            return rx.Observable.error(new RuntimeException("odcOrderPageReq can not be null!"));
        }
        return getNetService().queryOdcOrders(odcOrderPageReq.getStatus(),
                odcOrderPageReq.getPage(), odcOrderPageReq.getSize());
    }

    public OdcOrderPageReq getPageRequest() {
        return pageRequest;
    }

    @Override
    public int getActionTypeId() {
        return ActionType.OPERATION_LOG.getActionTypeId();
    }
}
