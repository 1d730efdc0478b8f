/*
 * Clears one table and reports the result with toasts. createRequest reduces the constructor's
 * TableInfo to its id as a Long, and buildObservable passes that id to the network service's
 * clearTable call. onData shows the success toast, and showMessage shows either the given error
 * text or a default clear-table failure string.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import android.text.TextUtils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.ng.common.network.ApiResponse;

/**
 * 清台操作
 */
public abstract class ClearTableAction extends AbstractTableAction<Long, Boolean, ApiResponse<Boolean>> {

    public ClearTableAction(TableInfo tableInfo) {
        super(tableInfo);
    }

    @Override
    public int getLoadingResId() {
        return R.string.nw_clear_table_loading;
    }

    @Override
    public Long createRequest() {
        // Needs the non-null TableInfo given to the constructor; the int id is widened to long.
        return (long) getTableInfo().getTableId();
    }

    @Override
    public void onData(Boolean result) {
        // The Boolean value itself is not inspected; any delivered result shows the success toast.
        ToastUtils.showSuccess(R.string.nw_clear_table_success);
    }

    @Override
    public rx.Observable<ApiResponse<Boolean>> buildObservable(Long resultObservable) {
        return getNetService().clearTable(resultObservable);
    }

    @Override
    public int getActionTypeId() {
        return ActionType.CLEAR_TABLE.getActionTypeId();
    }

    @Override
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showError(message);
        } else {
            ToastUtils.showError(R.string.nw_clear_table_fail);
        }
    }
}
