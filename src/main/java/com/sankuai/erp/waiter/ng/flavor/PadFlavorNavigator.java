/*
 * Pad variant of FlavorNavigator that opens PadTableActivity and passes options.flag through,
 * unlike the base class, which ignores it.
 */
package com.sankuai.erp.waiter.ng.flavor;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.sankuai.erp.rms.waiter.pad.table.PadTableActivity;

/**
 * @description Pad版界面跳转
 */
public final class PadFlavorNavigator extends FlavorNavigator {

    @Override
    public void navigate(@NonNull Activity activity, @NonNull NavigateOptions options) {
        PadTableActivity.launch(activity, options.flag);
    }

    @Override
    public String getPageName(@NonNull Activity activity) {
        // Only PadTableActivity is named table here; NavigateMainActivity gets unknown.
        if (activity instanceof PadTableActivity) {
            return "table";
        }
        return "unknown";
    }
}
