/*
 * Forwards each checked-state change of the table-filter switch to the TableFilterSettingItem
 * given at construction, whose onFilterToggled then saves the setting.
 */
package com.sankuai.erp.waiter.ng.dish.setting.item;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// 用于设置过滤桌位开关状态变化的监听器
public final class TableFilterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The item whose onFilterToggled receives every change.
     */
    private final TableFilterSettingItem tableFilterItem;

    public TableFilterCheckedListener(TableFilterSettingItem tableFilterItem) {
        this.tableFilterItem = tableFilterItem;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The boolean is packed as a Byte of 1 or 0 to fit the Object argument array.
        if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "dbac5e9ef24494c187fd129c2d9c8265", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "dbac5e9ef24494c187fd129c2d9c8265", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // Runs only when no redirect applies.
            tableFilterItem.onFilterToggled(buttonView, isChecked);
        }
    }
}
