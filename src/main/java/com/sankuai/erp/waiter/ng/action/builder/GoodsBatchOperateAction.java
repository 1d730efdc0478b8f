/*
 * Wraps a goods operation request for a table as an operation-log action whose network call is
 * serveGoods. The request given to the constructor is kept in a public field, and createRequest
 * returns it through getRequest. buildObservable forwards whatever request it receives straight to
 * the network service.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;

public abstract class GoodsBatchOperateAction extends AbstractTableAction<GoodsOperateReq, Integer, ApiResponse<Integer>> {
    /**
     * Public and writable, so a value assigned after construction is what createRequest later
     * returns.
     */
    public GoodsOperateReq request;

    public GoodsBatchOperateAction(TableInfo tableInfo, GoodsOperateReq request) {
        super(tableInfo);
        this.request = request;
    }

    @Override
    public int getActionTypeId() {
        return ActionType.OPERATION_LOG.getActionTypeId();
    }

    @Override
    public rx.Observable buildObservable(GoodsOperateReq req) {
        return batchOperateGoods(req);
    }


    /**
     * Nothing is mapped or handled here; the Observable from serveGoods is returned as is.
     */
    private rx.Observable<ApiResponse<Integer>> batchOperateGoods(GoodsOperateReq req) {
        return getNetService().serveGoods(req);
    }

    @Override
    public GoodsOperateReq createRequest() {
        return getRequest();
    }

    public GoodsOperateReq getRequest() {
        return request;
    }
}
