/*
 * Holder for a settings row that only looks up its text view at construction. bind ignores the
 * table, so the text shown is whatever is set on the public settingText field.
 */
package com.sankuai.ng.mobile.table.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.table.common.bean.BaseTableObject;

public class TableSettingHolder extends TableHolder {
    public TextView settingText;

    public TableSettingHolder(@NonNull View itemView) {
        super(itemView);
        settingText = itemView.findViewById(R.id.tv_table_setting);
    }

    @Override
    public void bind(BaseTableObject table) {
    }

}
