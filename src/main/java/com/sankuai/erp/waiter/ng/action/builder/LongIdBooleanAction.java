/*
 * Sends a long id to rejectOdcTask and yields a Boolean result, logged as an operation-log action
 * with its own loading text. The id is stored at construction and returned by createRequest
 * through getTableId. The base class only receives a freshly built TableInfo.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.ng.common.network.ApiResponse;

/**
 *包装long型Id返回值为boolean类型的网络操作,
 *
 */
public abstract class LongIdBooleanAction extends AbstractTableAction<Long, Boolean, ApiResponse<Boolean>> {
    private long tableId;

    public LongIdBooleanAction(long tableId) {
        // The base constructor needs a TableInfo, so an empty one is passed and the id is kept in
        // tableId instead.
        super(new TableInfo());
        this.tableId = tableId;
    }

    @Override
    public int getActionTypeId() {
        return ActionType.OPERATION_LOG.getActionTypeId();
    }

    @Override
    public int getLoadingResId() {
        return R.string.nw_odc_reject_loading;
    }

    @Override
    public rx.Observable<ApiResponse<Boolean>> buildObservable(Long id) {
        return queryByTableId(id);
    }

    public Long getTableId() {
        return tableId;
    }

    /**
     * The id passed in, not the stored tableId, is what reaches rejectOdcTask.
     */
    private rx.Observable<ApiResponse<Boolean>> queryByTableId(Long id) {
        return getNetService().rejectOdcTask(id);
    }

    @Override
    public Long createRequest() {
        return getTableId();
    }
}
