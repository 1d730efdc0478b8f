/*
 * Submits a goods price change through the net service's modifyGoodsPrice call. The request is
 * stored in a public field that createRequest returns and buildObservable casts back to
 * GoodsPriceModifyReq, so a caller can replace the request between construction and submission.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.sjst.rms.ls.order.to.GoodsPriceModifyReq;

public abstract class GoodsPriceModifyAction extends AbstractTableAction<Object, Integer, ApiResponse<Integer>> {

    public GoodsPriceModifyReq request;

    @Override
    public rx.Observable buildObservable(Object o) {
        return modifyGoodsPrice((GoodsPriceModifyReq) o);
    }

    @Override
    public Object createRequest() {
        return getRequest();
    }

    public GoodsPriceModifyAction(TableInfo tableInfo, GoodsPriceModifyReq request) {
        super(tableInfo);
        this.request = request;
    }

    @Override
    public int getActionTypeId() {
        return ActionType.OPERATION_LOG.getActionTypeId();
    }

    /**
     * Returns the net service's observable as is, with no local checks on the request.
     */
    public rx.Observable<ApiResponse<Integer>> modifyGoodsPrice(GoodsPriceModifyReq priceModifyReq) {
        return getNetService().modifyGoodsPrice(priceModifyReq);
    }

    public GoodsPriceModifyReq getRequest() {
        return request;
    }
}
