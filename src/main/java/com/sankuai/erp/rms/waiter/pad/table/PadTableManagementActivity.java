/*
 * Supplies the tablet table-management screen: the base activity inflates the tablet container
 * layout and hosts a new PadTableManagerFragment returned by getTableFragment.
 */
package com.sankuai.erp.rms.waiter.pad.table;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.table.manager.TableManagerActivity;
import com.sankuai.erp.waiter.ng.table.manager.TableManagerFragment;

/**
 * pad 平板配置使用的桌台管理 Activity
 */
public class PadTableManagementActivity extends TableManagerActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.nw_activity_pad_table_management_container;
    }

    @Override
    public TableManagerFragment getTableFragment() {
        return new PadTableManagerFragment();
    }
}
