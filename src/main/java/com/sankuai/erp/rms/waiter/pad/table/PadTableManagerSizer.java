/*
 * Sizes tablet table-manager items to a third of the screen's longer side minus a 30dp margin,
 * starting from an empty list.
 */
package com.sankuai.erp.rms.waiter.pad.table;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.table.manager.TableManagerAdapter;

import java.util.ArrayList;

public class PadTableManagerSizer extends TableManagerAdapter {

    public PadTableManagerSizer() {
        super(new ArrayList<>());
    }

    @Override
    public int getItemWidth() {
        // Example: on a 1920x1200 screen where dp_30 resolves to 45px, (1920 - 45) / 3 gives 625.
        float screenWidth = Math.max(UiUtils.getScreenSize().width, UiUtils.getScreenSize().height)
                - AppUtils.getResources().getDimension(R.dimen.dp_30);
        return (int) (screenWidth / 3.0F);
    }

    @Override
    public double getWidthRatio() {
        return 0.5;
    }
}
