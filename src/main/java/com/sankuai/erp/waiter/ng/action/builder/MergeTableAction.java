/*
 * Merges this table's order into another. createMergeReq uses this action's TableInfo as the
 * source side and the TableComboTO from the constructor as the target side. buildObservable sends
 * the request through mergeTables and emits a RestThriftResponse carrying a TableComboTO. The
 * request is built on the first getRequestData call, so the ids are read then and not at
 * construction.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.table.model.MergeTableReq;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import rx.Observable;

public abstract class MergeTableAction extends AbstractTableAction<MergeTableReq, TableComboTO, RestThriftResponse<TableComboTO>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TableComboTO tableCombo;


    public MergeTableAction(TableInfo tableInfo, @NonNull TableComboTO tableCombo) {
        super(tableInfo);
        // super has stored the table before this check. The dispatch branch returns before
        // tableCombo is assigned.
        if (PatchProxy.isSupport(new Object[]{tableInfo, tableCombo}, this, changeQuickRedirect, false,
                "c1903382a387b6bfb583788fb75a05a6", 4611686018427387904L,
                new Class[]{TableInfo.class, TableComboTO.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, tableCombo}, this, changeQuickRedirect, false,
                    "c1903382a387b6bfb583788fb75a05a6",
                    new Class[]{TableInfo.class, TableComboTO.class}, void.class);
            return;
        }
        this.tableCombo = tableCombo;
    }

    public Observable<RestThriftResponse<TableComboTO>> sendMerge(MergeTableReq mergeTableReq) {
        if (PatchProxy.isSupport(new Object[]{mergeTableReq}, this, changeQuickRedirect, false,
                "acb6f27758eee4ce201edb9b5fbced47", 4611686018427387904L,
                new Class[]{MergeTableReq.class}, Observable.class)) {
            return (Observable<RestThriftResponse<TableComboTO>>) PatchProxy.accessDispatch(
                    new Object[]{mergeTableReq}, this, changeQuickRedirect, false,
                    "acb6f27758eee4ce201edb9b5fbced47", new Class[]{MergeTableReq.class}, Observable.class);
        }
        // Takes the request as a parameter; buildObservable passes the one cached by
        // getRequestData.
        return getNetService().mergeTables(mergeTableReq);
    }

    public MergeTableReq createMergeReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "148de53041158aa3ed6c07f5ee070eb5", 4611686018427387904L,
                new Class[0], MergeTableReq.class)) {
            return (MergeTableReq) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "148de53041158aa3ed6c07f5ee070eb5", new Class[0], MergeTableReq.class);
        }
        MergeTableReq mergeReq = new MergeTableReq();
        // The source order and activity come from this action's table. Example: table order "a"
        // merged into combo order "b" yields fromOrderId "a" and targetOrderId "b".
        mergeReq.setFromOrderId(getTableInfo().getOrderId());
        mergeReq.setFromActivityId(getTableInfo().getActivityId());

        // Both target fields are read straight from the combo's public orderId and activityId
        // fields.
        mergeReq.setTargetOrderId(tableCombo.orderId);
        mergeReq.setTargetActivityId(tableCombo.activityId);
        return mergeReq;
    }

    @Override
    public int getActionTypeId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "6e79981dddd1facea21b30f357530564", 4611686018427387904L,
                new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "6e79981dddd1facea21b30f357530564", new Class[0], int.class)).intValue();
        }
        // Reported as MERGE_ORDER, not the OPERATION_LOG id used by the goods actions.
        return ActionType.MERGE_ORDER.getActionTypeId();
    }

    @Override
    public Observable<RestThriftResponse<TableComboTO>> buildObservable(MergeTableReq request) {
        return sendMerge(request);
    }

    @Override
    public MergeTableReq createRequest() {
        return createMergeReq();
    }
}
