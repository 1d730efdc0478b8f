/*
 * Binds or unbinds the logged-in waiter to a set of tables and reports the outcome with toasts.
 * createRequest turns the table ids into longs and takes the store and waiter ids from the shared
 * component's current user. The WaiterBindTableReq it returns is the type buildObservable takes
 * and sends through bindWaiterTable. The Boolean reply goes to onData, and failure text goes to
 * showMessage.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import android.text.TextUtils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.sjst.rms.ls.table.model.WaiterBindTableReq;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定服务员
 */
public abstract class BindWaiterAction extends AbstractTableAction<WaiterBindTableReq, Boolean, ApiResponse<Boolean>> {

    /**
     * Tables to bind or unbind; null or empty still produces a request, with an empty id list.
     */
    private List<Integer> tableIds;

    /**
     * Chooses the request type: true sends 2, false sends 1.
     */
    private boolean binding;

    public BindWaiterAction(List<Integer> tableIds, boolean binding) {
        // No TableInfo is passed, so this action must not rely on getTableInfo; every request
        // field comes from tableIds and the current waiter.
        super(null);
        this.tableIds = tableIds;
        this.binding = binding;
    }

    @Override
    public int getLoadingResId() {
        return R.string.nw_save_loaing;
    }

    @Override
    public WaiterBindTableReq createRequest() {
        List<Long> list = new ArrayList<>();
        // Each id is widened to long, e.g. [3, 12] becomes [3L, 12L].
        if (!CollectionUtils2.isEmpty(tableIds)) {
            for (Integer integer : tableIds) {
                list.add(integer.longValue());
            }
        }
        WaiterBindTableReq req = new WaiterBindTableReq();
        req.setPoiId(ComponentHolder.getComponent().getWaiterUser().getPoiId());
        req.setWaiterId(ComponentHolder.getComponent().getWaiterUser().getId());
        req.setType(binding ? 2 : 1);
        req.setTableIdList(list);
        return req;
    }

    @Override
    public void onData(Boolean result) {
        // Both null and false count as failure and fall through to showMessage(null), which shows
        // the generic save-fail toast.
        if (result != null && result) {
            ToastUtils.showSuccess(R.string.nw_save_success);
        } else {
            showMessage(null);
        }
    }

    @Override
    public rx.Observable<ApiResponse<Boolean>> buildObservable(WaiterBindTableReq resultObservable) {
        return getNetService().bindWaiterTable(resultObservable);
    }

    @Override
    public int getActionTypeId() {
        return 701;
    }

    @Override
    public void showMessage(String message) {
        // A null or empty message falls back to the fixed save-fail string, so the user always
        // sees some error text.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showError(message);
        } else {
            ToastUtils.showError(R.string.nw_save_fail);
        }
    }

}
