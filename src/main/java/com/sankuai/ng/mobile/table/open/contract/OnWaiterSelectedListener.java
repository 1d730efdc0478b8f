/*
 * 选提成人弹窗的回调：选中的提成人，选“不指定”时为 null
 */
package com.sankuai.ng.mobile.table.open.contract;

import com.sankuai.ng.tablemodel.bean.DeductStaff;

public interface OnWaiterSelectedListener {

    /**
     * Called before the dialog dismisses itself, while it is still showing.
     */
    void onWaiterSelected(DeductStaff deductStaff);
}
