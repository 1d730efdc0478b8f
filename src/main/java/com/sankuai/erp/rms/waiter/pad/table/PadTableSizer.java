/*
 * Sizes tablet table-grid columns to a third of the screen's longer side minus a 30dp margin.
 * Using the longer side keeps the width the same in either orientation.
 */
package com.sankuai.erp.rms.waiter.pad.table;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.table.TableListAdapter;

public class PadTableSizer extends TableListAdapter {

    @Override
    public int getColumnWidth() {
        float screenWidth = Math.max(UiUtils.getScreenSize().width, UiUtils.getScreenSize().height)
                - AppUtils.getResources().getDimension(R.dimen.dp_30);
        return (int) (screenWidth / 3.0F);
    }

    @Override
    public double getWidthRatio() {
        return 0.5;
    }
}
