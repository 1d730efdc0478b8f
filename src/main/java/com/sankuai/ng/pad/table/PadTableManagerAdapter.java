/*
 * Manager grid adapter for pad, starting from an empty list. Each item is a third of the screen's
 * longer side minus dp_30, with integer division: a 1920 by 1200 screen with dp_30 at 60 px gives
 * (1920 - 60) / 3 = 620.
 */
package com.sankuai.ng.pad.table;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ScreenUtils;
import com.sankuai.ng.mobile.table.managetable.TableManagerAdapter;

import java.util.ArrayList;

public class PadTableManagerAdapter extends TableManagerAdapter {
    public PadTableManagerAdapter() {
        super(new ArrayList<>());
    }

    @Override
    protected int getItemWidth() {
        return (Math.max(ScreenUtils.getScreenSize().width, ScreenUtils.getScreenSize().height) - ResourceUtils.getDimen(R.dimen.dp_30)) / 3;
    }

    @Override
    protected double getItemWidthRatio() {
        return 0.5;
    }
}
