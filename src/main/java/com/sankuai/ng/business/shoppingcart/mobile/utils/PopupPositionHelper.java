/*
 * Decides whether a popup grid fits below an anchor view. It compares the space between the view's
 * bottom edge and the screen height with the estimated popup height, and the space must be
 * strictly positive.
 */
package com.sankuai.ng.business.shoppingcart.mobile.utils;

import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;

/**
 * 描述:PopupWindow相关
 *
 */

public class PopupPositionHelper {

    /**
     * 判断是否可以在下方容纳
     *
     * @param v         目标view
     * @param itemCount 弹窗item数量
     * @return true能容纳 false不能容纳
     */
    public static boolean hasRoomBelow(View v, int itemCount) {
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        int screenHeight = ResourceUtils.getResources().getDisplayMetrics().heightPixels;
        int targetViewEndY = loc[1] + v.getHeight();

        int paddingUpDown = ResourceUtils.getDimen(R.dimen.dp_80);
        int itemHeight = ResourceUtils.getDimen(R.dimen.dp_74);
        // Counts rows of five, rounded up: 7 items give 6/5+1 = 2 rows, and 0 items still give 1
        // row because -1/5 truncates to 0.
        int line = (itemCount - 1) / 5 + 1;

        int popupTotalHeight = line * itemHeight + paddingUpDown;
        int hasRoom = screenHeight - targetViewEndY - popupTotalHeight;
        return hasRoom > 0;
    }
}
