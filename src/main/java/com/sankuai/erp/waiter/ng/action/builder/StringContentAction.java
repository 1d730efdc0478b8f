/*
 * Posts a string to printPreBillV2 and gets an Integer result back, logged as an operation-log
 * action and shown with its own loading text. The string given at construction is what
 * createRequest returns through getContent. buildObservable sends whatever string it receives.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.ng.common.network.ApiResponse;

public abstract class StringContentAction extends AbstractTableAction<String, Integer, ApiResponse<Integer>> {

    /**
     * Stored as given; nothing here checks its content before it is sent.
     */
    private String content;

    public StringContentAction(TableInfo tableInfo, String content) {
        super(tableInfo);
        this.content = content;
    }

    @Override
    public int getActionTypeId() {
        return ActionType.OPERATION_LOG.getActionTypeId();
    }

    @Override
    public int getLoadingResId() {
        return R.string.nw_print_prepay_loading;
    }

    @Override
    public rx.Observable<ApiResponse<Integer>> buildObservable(String s) {
        return submitContent(s);
    }


    private rx.Observable<ApiResponse<Integer>> submitContent(String s) {
        // The Observable from printPreBillV2 is returned directly, so any error surfaces to
        // whoever subscribes.
        return getNetService().printPreBillV2(s);
    }

    @Override
    public String createRequest() {
        return getContent();
    }

    public String getContent() {
        return content;
    }
}
