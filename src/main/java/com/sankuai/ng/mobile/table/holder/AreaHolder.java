/*
 * Holder for an area header row that shows the area's name. bind acts only on an AreaVO; any other
 * object leaves the previously bound text in place.
 */
package com.sankuai.ng.mobile.table.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.BaseTableObject;

public class AreaHolder extends TableHolder {

    private TextView nameText;

    public AreaHolder(@NonNull View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void bind(BaseTableObject table) {
        if (table instanceof AreaVO) {
            AreaVO area = (AreaVO) table;
            nameText.setText(area.getName());
        }
    }
}
