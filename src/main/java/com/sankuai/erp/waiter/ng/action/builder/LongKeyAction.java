/*
 * Accepts an ODC task identified by a long key fixed at construction, by calling the net service's
 * acceptOdcTask with it. createRequest boxes the key to a Long and buildObservable casts it back,
 * while getLoadingResId supplies the text shown during the wait.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.ng.common.network.ApiResponse;

/**
 * 长整形映射的操作
 */
public abstract class LongKeyAction extends AbstractTableAction<Object, Boolean, ApiResponse<Boolean>> {

    private long key;

    @Override
    public rx.Observable buildObservable(Object request) {
        return checkAccept((Long) request);
    }

    @Override
    public Object createRequest() {
        return getKey();
    }

    /**
     * Passes a newly constructed TableInfo, since only the key identifies the task.
     */
    public LongKeyAction(long key) {
        super(new TableInfo());
        this.key = key;
    }

    public rx.Observable<ApiResponse<Boolean>> checkAccept(Long orderId) {
        return getNetService().acceptOdcTask(orderId);
    }

    public Long getKey() {
        return key;
    }

    @Override
    public int getActionTypeId() {
        return ActionType.OPERATION_LOG.getActionTypeId();
    }

    @Override
    public int getLoadingResId() {
        return R.string.nw_odc_accept_loading;
    }
}
