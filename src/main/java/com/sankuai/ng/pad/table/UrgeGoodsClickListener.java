/*
 * Keeps the fragment and the table captured when addDialogActions built the dialog, and forwards
 * the click to onUnlockTable, which loads that table's order items.
 */
package com.sankuai.ng.pad.table;

import android.view.View;

import com.sankuai.ng.business.table.common.bean.TableTO;

class UrgeGoodsClickListener implements View.OnClickListener {

    private final PadTableMainFragment mainFragment;
    private final TableTO tableTO;

    public UrgeGoodsClickListener(PadTableMainFragment mainFragment, TableTO tableTO) {
        this.mainFragment = mainFragment;
        this.tableTO = tableTO;
    }

    @Override
    public void onClick(View v) {
        mainFragment.onUnlockTable(tableTO, v);
    }
}
