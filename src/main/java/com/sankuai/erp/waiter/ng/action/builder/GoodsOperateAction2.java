/*
 * Sends a goods operation request through the net service's setGoodsLined call. The request sits
 * in a public field that createRequest returns and buildObservable casts back to GoodsOperateReq,
 * so any other object type passed in fails with a ClassCastException.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;

public abstract class GoodsOperateAction2 extends AbstractTableAction<Object, Integer, ApiResponse<Integer>> {

    public GoodsOperateReq request;
    /**
     * Passed unchanged as the second argument of setGoodsLined; the constructor always replaces
     * the false default.
     */
    private boolean enabled = false;

    @Override
    public rx.Observable buildObservable(Object o) {
        return submitGoodsOperate((GoodsOperateReq) o);
    }

    @Override
    public Object createRequest() {
        return getRequest();
    }

    public GoodsOperateAction2(TableInfo tableInfo, GoodsOperateReq request, boolean enabled) {
        super(tableInfo);
        this.request = request;
        this.enabled = enabled;
    }

    @Override
    public int getActionTypeId() {
        return ActionType.OPERATION_LOG.getActionTypeId();
    }

    public rx.Observable<ApiResponse<Integer>> submitGoodsOperate(GoodsOperateReq goodsOperate) {
        return getNetService().setGoodsLined(goodsOperate, enabled);
    }

    public GoodsOperateReq getRequest() {
        return request;
    }
}
