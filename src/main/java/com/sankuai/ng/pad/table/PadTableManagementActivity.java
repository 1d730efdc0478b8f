/*
 * Pad management activity: TableManagerActivity hosts a PadTableManagerFragment in the pad
 * container layout, and both the main fragment and the welcome dialog open it.
 */
package com.sankuai.ng.pad.table;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.mobile.table.managetable.TableManagerActivity;
import com.sankuai.ng.mobile.table.managetable.TableManagerFragment;

public class PadTableManagementActivity extends TableManagerActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.table_activity_pad_table_management_container;
    }

    @Override
    protected TableManagerFragment getTableFragment() {
        return new PadTableManagerFragment();
    }
}
