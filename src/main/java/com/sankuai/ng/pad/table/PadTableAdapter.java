/*
 * Pad table grid adapter that sizes items like PadTableManagerAdapter, a third of the longer
 * screen side after dp_30, so the width holds in either orientation; the footer is always hidden.
 */
package com.sankuai.ng.pad.table;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ScreenUtils;
import com.sankuai.ng.mobile.table.TableAdapter;

public class PadTableAdapter extends TableAdapter {
    @Override
    protected int getItemWidth() {
        return (Math.max(ScreenUtils.getScreenSize().width, ScreenUtils.getScreenSize().height) - ResourceUtils.getDimen(R.dimen.dp_30)) / 3;
    }

    @Override
    protected double getSpanRatio() {
        return 0.5;
    }

    @Override
    public boolean isFooterVisible() {
        return false;
    }
}
