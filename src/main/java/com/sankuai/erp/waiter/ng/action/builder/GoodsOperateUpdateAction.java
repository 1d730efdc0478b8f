/*
 * Same flow as GoodsOperateAction, but sent through the service's urgeGoods call. The
 * GoodsOperateReq passed in is kept in request, returned by createRequest, cached on the first
 * getRequestData call and sent by buildObservable. The emitted element is an ApiResponse carrying
 * an Integer.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;

import rx.Observable;

public abstract class GoodsOperateUpdateAction extends AbstractTableAction<GoodsOperateReq, Integer, ApiResponse<Integer>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public field that feeds createRequest. Assigning it after the request has been cached
     * changes nothing that getObservable sends. A null value is never cached and reaches urgeGoods
     * as null.
     */
    public GoodsOperateReq request;

    public GoodsOperateUpdateAction(TableInfo tableInfo, GoodsOperateReq request) {
        // The patch check comes after super(tableInfo), so a dispatched constructor still has its
        // table and creation time but leaves request unset.
        super(tableInfo);
        if (PatchProxy.isSupport(new Object[]{tableInfo, request}, this, changeQuickRedirect, false,
                "1b919e7625b98b73749d2a587d44a854", 4611686018427387904L,
                new Class[]{TableInfo.class, GoodsOperateReq.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, request}, this, changeQuickRedirect,
                    false, "1b919e7625b98b73749d2a587d44a854",
                    new Class[]{TableInfo.class, GoodsOperateReq.class}, void.class);
            return;
        }
        this.request = request;
    }

    public Observable<ApiResponse<Integer>> sendOperateUpdate(GoodsOperateReq goodsOperateReq) {
        if (PatchProxy.isSupport(new Object[]{goodsOperateReq}, this, changeQuickRedirect, false,
                "c5ffdd549f621c21bdb833dfb75fe7e1", 4611686018427387904L,
                new Class[]{GoodsOperateReq.class}, Observable.class)) {
            return (Observable<ApiResponse<Integer>>) PatchProxy.accessDispatch(
                    new Object[]{goodsOperateReq}, this, changeQuickRedirect, false,
                    "c5ffdd549f621c21bdb833dfb75fe7e1",
                    new Class[]{GoodsOperateReq.class}, Observable.class);
        }
        // The request goes to urgeGoods unchanged; no field of it is filled in here.
        return getNetService().urgeGoods(goodsOperateReq);
    }

    public GoodsOperateReq getGoodsOperateUpdateReq() {
        return request;
    }

    @Override
    public Observable<ApiResponse<Integer>> buildObservable(GoodsOperateReq request) {
        return sendOperateUpdate(request);
    }

    @Override
    public int getActionTypeId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "29f3953ad0a9b58133f20eb712e70ad7", 4611686018427387904L,
                new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "29f3953ad0a9b58133f20eb712e70ad7", new Class[0], int.class)).intValue();
        }
        // Reported under OPERATION_LOG, the same id as the other goods actions.
        return ActionType.OPERATION_LOG.getActionTypeId();
    }

    @Override
    public GoodsOperateReq createRequest() {
        return getGoodsOperateUpdateReq();
    }
}
