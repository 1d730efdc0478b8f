/*
 * Shows a settings menu screen with two entries, each of which opens its own settings screen and
 * records an analytics click event; opening the menu itself records a view event. Callers start it
 * through the static launch method. onCreate builds the layout and lets ButterKnife attach the
 * click handlers, and onClick routes the tapped view by its id.
 */
package com.sankuai.erp.waiter.ng.navigate.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.ng.dish.setting.DishSettingActivity;
import com.sankuai.erp.waiter.ng.odc.OdcSettingActivity;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;

public class SettingActivity extends WaiterBaseActivity {
    /**
     * Passed to each PatchProxy guard below; when PatchProxy.isSupport answers true,
     * accessDispatch handles the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void launch(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "ff62a85722f9f7f84e2e91e475268218", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "ff62a85722f9f7f84e2e91e475268218", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Starts the screen with an explicit Intent and a null options bundle, so no
            // transition options are applied.
            ActivityCompat.startActivity(context, new Intent(context, SettingActivity.class), null);
        }
    }

    public SettingActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "465871ce5b260044f0f00f72924a1002", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "465871ce5b260044f0f00f72924a1002", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0997baa424d9f5b3cbb42e2f606d767b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0997baa424d9f5b3cbb42e2f606d767b", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // The layout must be set before ButterKnife.bind, because the binding looks up the two
            // entries in the window's decor view and fails if either is missing.
            setContentView(R.layout.nw_activity_setting);
            setTitlebarTitle(R.string.nw_main_menu_settings);
            setTitlebarTheme(false);
            ButterKnife.bind(this);
            AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_dn9v4jbs_mv", null, "c_eco_exts1dqu");
        }
    }

    @OnClick({2131493257, 2131493758})
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "deecef4631202024cb5cb4e59a147102", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "deecef4631202024cb5cb4e59a147102", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Any id other than the two entries falls through both branches and nothing happens; in
        // each branch the target screen is launched before its click event is reported.
        int id = view.getId();
        if (R.id.dish_setting_layout == id) {
            DishSettingActivity.launch(this);
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_e3lik2qa_mc", null, "c_eco_exts1dqu");
        } else if (R.id.odc_setting_layout == id) {
            OdcSettingActivity.launch(this);
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_yfgwgt35_mc", null, "c_eco_exts1dqu");
        }
    }

    @Override
    public boolean showTitlebar() {
        return true;
    }
}
