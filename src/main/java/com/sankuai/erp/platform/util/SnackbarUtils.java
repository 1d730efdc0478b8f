/*
 * Builds a bottom-centred Snackbar with a fixed margin, maximum text width and text size, all
 * given in dp and converted to pixels for the view's context. Any failure while building is logged
 * and reported to the caller as null.
 */
package com.sankuai.erp.platform.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.meituan.android.ui.widget.Snackbar;

/**
 * snackbar工具类封装
 */

public class SnackbarUtils {
    public static final String TAG = "SnackbarUtils";
    public static final int BOTTOM_MARGIN_DP = 60;
    public static final int MAX_WIDTH_DP = 600;
    public static final int TEXT_SIZE_DP = 20;

    /**
     * 新建Snackbar
     *
     * @param view     任意可用View
     * @param text     显示文字
     * @param duration 显示时长
     * @return 新建的Snackbar，失败时为null
     */
    public static Snackbar makeSnackbar(View view, String text, int duration) {
        // A null view yields null instead of throwing, so callers must check the result.
        if (view == null) {
            return null;
        }
        try {
            Snackbar snackbar;
            Context context = view.getContext();
            snackbar = Snackbar.make(view, text, duration)
                    .setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                    .setBottomMargin(Snackbar.dp2px(context, BOTTOM_MARGIN_DP));
            TextView tv =
                    (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            tv.setMaxWidth(Snackbar.dp2px(context, MAX_WIDTH_DP));
            // The size is converted from dp and passed as pixels, so it scales with screen density
            // but ignores the user's font scale.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Snackbar.dp2px(context, TEXT_SIZE_DP));
            return snackbar;
        } catch (Exception e) {
            Logger.error(TAG, e);
            return null;
        }
    }
}
