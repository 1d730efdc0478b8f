/*
 * Has the same shape as the batch goods action, but sends the goods operation request to
 * retreatGoods instead of serveGoods. The constructor stores the request in a public field, and
 * createRequest hands it back through getRequest. buildObservable passes its argument unchanged to
 * the network service, and the action is logged under the operation-log action type.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;

public abstract class GoodsOperateAction3 extends AbstractTableAction<GoodsOperateReq, Integer, ApiResponse<Integer>> {
    /**
     * getRequest reads this field at call time, so reassigning it changes the next request
     * produced.
     */
    public GoodsOperateReq request;

    public GoodsOperateAction3(TableInfo tableInfo, GoodsOperateReq request) {
        super(tableInfo);
        this.request = request;
    }

    @Override
    public int getActionTypeId() {
        return ActionType.OPERATION_LOG.getActionTypeId();
    }

    @Override
    public rx.Observable buildObservable(GoodsOperateReq req) {
        return operateGoods(req);
    }


    private rx.Observable<ApiResponse<Integer>> operateGoods(GoodsOperateReq req) {
        return getNetService().retreatGoods(req);
    }

    @Override
    public GoodsOperateReq createRequest() {
        return getRequest();
    }

    public GoodsOperateReq getRequest() {
        return request;
    }
}
