/*
 * Shows a settings screen that stacks each settings item in order, separated by thin dividers. The
 * item list is built in the constructor. onCreate sets the layout, then initView inflates every
 * item into the container and calls load, which hands the item's preferences to its readFrom. The
 * activity never calls save; each item does that itself through SettingItem.
 */
package com.sankuai.erp.waiter.ng.dish.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.ng.dish.setting.item.DishModeSettingItem;
import com.sankuai.erp.waiter.ng.dish.setting.item.TableFilterSettingItem;
import com.sankuai.erp.waiter.ng.tech.util.DishSettingsStore;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 设置页面
 */
public class DishSettingActivity extends WaiterBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<SettingItem> settingItems;

    public DishSettingActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dac33dbf6dc532eccfa902f38cd0162d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dac33dbf6dc532eccfa902f38cd0162d", new Class[0], Void.TYPE);
            return;
        }
        // List order is display order: the table filter item comes first, then the dish mode item.
        // Each one receives the preferences returned by DishSettingsStore.getSettingsPreferences.
        settingItems = new ArrayList<SettingItem>() {{
            add(new TableFilterSettingItem(DishSettingsStore.getSettingsPreferences()));
            add(new DishModeSettingItem(DishSettingsStore.getSettingsPreferences()));
        }};
    }

    public static void launch(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "0187befd7a4162e2475955a4aee0f80e", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "0187befd7a4162e2475955a4aee0f80e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // No options bundle is passed, so the default transition is used.
        ActivityCompat.startActivity(context, new Intent(context, DishSettingActivity.class), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "680e497da949ba598b4b49b87283aedb", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "680e497da949ba598b4b49b87283aedb", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks up the container by id.
        setContentView(R.layout.nw_activity_dish_setting);
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60eeb036ed87032793102d7b82dd6f2e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60eeb036ed87032793102d7b82dd6f2e", new Class[0], Void.TYPE);
            return;
        }
        setTitlebarTheme(false);
        setTitlebarTitle(R.string.nw_dish_setting);

        LinearLayout mSettingContainer = (LinearLayout) findViewById(R.id.view_setting_container);
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Dividers go only between items: n items get n - 1 lines, so the current two items get
        // one line after the first.
        final int ItemSize = settingItems.size();
        for (int i = 0; i < ItemSize; i++) {
            SettingItem item = settingItems.get(i);
            // Each item adds its views to the container before load runs, so the divider added
            // afterwards lands below that item.
            item.inflateInto(mInflater, mSettingContainer);
            item.load();
            if (i < ItemSize - 1) {
                mSettingContainer.addView(createDivideLine());
            }
        }

        //埋点
        AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_e3lik2qa_mv", null, "c_eco_exts1dqu");
    }

    /**
     * Builds a full-width line whose height and start margin come from dimension resources,
     * colored with the divider color. A new View is made on each call because a view can have only
     * one parent.
     */
    private View createDivideLine() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec3ea1298178f39d1ae746431c8ad2c3", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec3ea1298178f39d1ae746431c8ad2c3", new Class[0], View.class);
        }
        View ruler = new View(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) AppUtils.getResources().getDimension(R.dimen.dp_half_1));
        layoutParams.setMarginStart((int) AppUtils.getResources().getDimension(R.dimen.dp_15));
        ruler.setLayoutParams(layoutParams);
        ruler.setBackgroundColor(AppUtils.getColor(R.color.NcDivideLineColor));
        return ruler;
    }

    /**
     * Returning true tells the base activity to show the title bar that initView themes and
     * titles.
     */
    @Override
    public boolean showTitlebar() {
        return true;
    }

}
