/*
 * Moves goods by sending a caller-built GoodsTransferReq through the service's transferGoods call,
 * emitting an ApiResponse carrying an Integer. The constructor stores the request. createRequest
 * hands it back, getRequestData caches it on first use, and buildObservable posts it.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.sjst.rms.ls.order.to.GoodsTransferReq;

import rx.Observable;

public abstract class GoodsTransferAction extends AbstractTableAction<GoodsTransferReq, Integer, ApiResponse<Integer>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and read by createRequest. Changes made after the first getRequestData call are
     * ignored because the cached reference is used, while a null value is re-read on every call
     * and passed to transferGoods as null.
     */
    public GoodsTransferReq request;

    public GoodsTransferAction(TableInfo tableInfo, GoodsTransferReq request) {
        // If the dispatch branch is taken, the constructor returns after super has run but before
        // request is stored.
        super(tableInfo);
        if (PatchProxy.isSupport(new Object[]{tableInfo, request}, this, changeQuickRedirect, false,
                "11ea00f3c8d993f7d35761fb3341920d", 4611686018427387904L,
                new Class[]{TableInfo.class, GoodsTransferReq.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, request}, this, changeQuickRedirect, false,
                    "11ea00f3c8d993f7d35761fb3341920d", new Class[]{TableInfo.class, GoodsTransferReq.class},
                    void.class);
            return;
        }
        this.request = request;
    }

    public Observable<ApiResponse<Integer>> sendTransfer(GoodsTransferReq goodsTransferReq) {
        if (PatchProxy.isSupport(new Object[]{goodsTransferReq}, this, changeQuickRedirect, false,
                "59bef368f3575b301c3c1adaead99e3a", 4611686018427387904L,
                new Class[]{GoodsTransferReq.class}, Observable.class)) {
            return (Observable<ApiResponse<Integer>>) PatchProxy.accessDispatch(new Object[]{goodsTransferReq},
                    this, changeQuickRedirect, false, "59bef368f3575b301c3c1adaead99e3a",
                    new Class[]{GoodsTransferReq.class}, Observable.class);
        }
        // Sends the request as given and returns the service's Observable directly.
        return getNetService().transferGoods(goodsTransferReq);
    }

    public GoodsTransferReq getGoodsTransferReq() {
        return request;
    }

    @Override
    public Observable<ApiResponse<Integer>> buildObservable(GoodsTransferReq request) {
        return sendTransfer(request);
    }

    @Override
    public int getActionTypeId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "e12b294f4365b92607b99615c1c68660", 4611686018427387904L,
                new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e12b294f4365b92607b99615c1c68660", new Class[0], int.class)).intValue();
        }
        // Uses the shared OPERATION_LOG type id.
        return ActionType.OPERATION_LOG.getActionTypeId();
    }

    @Override
    public GoodsTransferReq createRequest() {
        return getGoodsTransferReq();
    }
}
