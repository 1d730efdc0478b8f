/*
 * Changes a goods weight by sending a GoodsWeightModifyReq given at construction through the
 * service's updateGoodsWeight call, emitting an ApiResponse carrying an Integer. The request
 * object is kept in a public field, returned unchanged by createRequest and cached by
 * getRequestData the first time it is non-null. buildObservable then posts that cached object.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.sjst.rms.ls.order.to.GoodsWeightModifyReq;

import rx.Observable;

public abstract class GoodsWeightModifyAction extends AbstractTableAction<GoodsWeightModifyReq, Integer, ApiResponse<Integer>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of createRequest. Once getRequestData has cached a non-null value, reassigning this
     * field no longer affects what is sent. A null value is looked up again on each getRequestData
     * call.
     */
    public GoodsWeightModifyReq request;

    public GoodsWeightModifyAction(TableInfo tableInfo, GoodsWeightModifyReq request) {
        // The dispatch branch below returns after super(tableInfo) but before request is set.
        super(tableInfo);
        if (PatchProxy.isSupport(new Object[]{tableInfo, request}, this, changeQuickRedirect, false,
                "66ae47528d0989bd755e0d3a797e3ece", 4611686018427387904L,
                new Class[]{TableInfo.class, GoodsWeightModifyReq.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, request}, this, changeQuickRedirect, false,
                    "66ae47528d0989bd755e0d3a797e3ece",
                    new Class[]{TableInfo.class, GoodsWeightModifyReq.class}, void.class);
            return;
        }
        this.request = request;
    }

    public Observable<ApiResponse<Integer>> sendWeightModify(GoodsWeightModifyReq goodsWeightModifyReq) {
        if (PatchProxy.isSupport(new Object[]{goodsWeightModifyReq}, this, changeQuickRedirect, false,
                "a4fe2a258a6956478c9cf6179a32e050", 4611686018427387904L,
                new Class[]{GoodsWeightModifyReq.class}, Observable.class)) {
            return (Observable<ApiResponse<Integer>>) PatchProxy.accessDispatch(
                    new Object[]{goodsWeightModifyReq}, this, changeQuickRedirect, false,
                    "a4fe2a258a6956478c9cf6179a32e050",
                    new Class[]{GoodsWeightModifyReq.class}, Observable.class);
        }
        // No field of the request is changed before it is passed to updateGoodsWeight.
        return getNetService().updateGoodsWeight(goodsWeightModifyReq);
    }

    public GoodsWeightModifyReq getGoodsWeightModifyReq() {
        return request;
    }

    @Override
    public Observable<ApiResponse<Integer>> buildObservable(GoodsWeightModifyReq request) {
        return sendWeightModify(request);
    }

    @Override
    public int getActionTypeId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "5b3f7d172f3c32891ce951b87dac6d6a", 4611686018427387904L,
                new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5b3f7d172f3c32891ce951b87dac6d6a", new Class[0], int.class)).intValue();
        }
        // Same OPERATION_LOG id as the other goods actions.
        return ActionType.OPERATION_LOG.getActionTypeId();
    }

    @Override
    public GoodsWeightModifyReq createRequest() {
        return getGoodsWeightModifyReq();
    }
}
