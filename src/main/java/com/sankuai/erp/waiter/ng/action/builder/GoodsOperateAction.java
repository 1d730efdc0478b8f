/*
 * Sends a GoodsOperateReq supplied by the caller through the service's unpackGoods call and emits
 * an ApiResponse carrying an Integer. The object given to the constructor is stored as-is,
 * returned by createRequest and cached by getRequestData, so this action builds no request of its
 * own.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;

import rx.Observable;

public abstract class GoodsOperateAction extends AbstractTableAction<GoodsOperateReq, Integer, ApiResponse<Integer>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public, and read through createRequest. Replacing it after the first getRequestData call has
     * no effect, because the cached object is returned instead. If it is null, nothing is cached
     * and null is passed to buildObservable.
     */
    public GoodsOperateReq request;

    public GoodsOperateAction(TableInfo tableInfo, GoodsOperateReq request) {
        // super(tableInfo) has already run here. Taking the dispatch branch returns before request
        // is assigned.
        super(tableInfo);
        if (PatchProxy.isSupport(new Object[]{tableInfo, request}, this, changeQuickRedirect, false,
                "cbd96d117a1e4bbe42621256102cce90", 4611686018427387904L,
                new Class[]{TableInfo.class, GoodsOperateReq.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, request}, this, changeQuickRedirect, false,
                    "cbd96d117a1e4bbe42621256102cce90", new Class[]{TableInfo.class, GoodsOperateReq.class},
                    void.class);
            return;
        }
        this.request = request;
    }

    public Observable<ApiResponse<Integer>> sendOperate(GoodsOperateReq goodsOperateReq) {
        if (PatchProxy.isSupport(new Object[]{goodsOperateReq}, this, changeQuickRedirect, false,
                "6b6d1786595d36d00eed880786cd69d6", 4611686018427387904L,
                new Class[]{GoodsOperateReq.class}, Observable.class)) {
            return (Observable<ApiResponse<Integer>>) PatchProxy.accessDispatch(
                    new Object[]{goodsOperateReq}, this, changeQuickRedirect, false,
                    "6b6d1786595d36d00eed880786cd69d6",
                    new Class[]{GoodsOperateReq.class}, Observable.class);
        }
        // The service's Integer response is passed through unchanged.
        return getNetService().unpackGoods(goodsOperateReq);
    }

    public GoodsOperateReq getGoodsOperateReq() {
        return request;
    }

    @Override
    public Observable<ApiResponse<Integer>> buildObservable(GoodsOperateReq request) {
        return sendOperate(request);
    }

    @Override
    public int getActionTypeId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "e80ea48304ab0c1695ed31775d7b0fa3", 4611686018427387904L,
                new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e80ea48304ab0c1695ed31775d7b0fa3", new Class[0], int.class)).intValue();
        }
        // Shares OPERATION_LOG with the update, transfer and weight actions, so the type id alone
        // does not tell them apart.
        return ActionType.OPERATION_LOG.getActionTypeId();
    }

    @Override
    public GoodsOperateReq createRequest() {
        return getGoodsOperateReq();
    }
}
