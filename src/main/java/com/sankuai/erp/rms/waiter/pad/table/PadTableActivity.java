/*
 * Pad variant of the main screen: it swaps in a pad table fragment and layout, narrows the drawer
 * to a third of the screen width, splits shop info into name and id lines, and adds a guide menu
 * entry. A calendar dialog is shown while the stored PadTableFlag is false or when the screen is
 * launched with verify set.
 */
package com.sankuai.erp.rms.waiter.pad.table;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.utils.DialogLauncher;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.navigate.NavigateMenuItem;
import com.sankuai.erp.waiter.ng.navigate.guide.GuideDialog;
import com.sankuai.erp.waiter.ng.table.TableFragment;
import com.sankuai.erp.waiter.ng.table.TableGuide;

import java.util.ArrayList;
import java.util.List;

public class PadTableActivity extends PadNavigateMainActivity {

    /**
     * Key of the guide row; the base onItemClick passes over it and this class handles it.
     */
    private static final String TAG_GUIDE = "TAG_GUIDE";

    @BindView(R.id.nw_navigation_container)
    protected LinearLayout mNavigationContainer;

    @BindView(R.id.tv_shop_poi_id)
    protected TextView mTvShopPoiId;

    /**
     * Intent extra carrying the verify flag read in onCreate.
     */
    private static final String EXTRA_KEY_VERIFY = "extra_key_verify";

    @Override
    protected TableFragment getTableFragment() {
        return new PadTableFragment();
    }

    /**
     * A null context is ignored. The clear-task flags make the new screen the only activity of its
     * task, so back cannot reach the caller.
     */
    public static void launch(Activity context, boolean verify) {
        if (context == null) {
            return;
        }
        hideNavigationTips();
        Intent intent = new Intent(context, PadTableActivity.class);
        intent.putExtra(EXTRA_KEY_VERIFY, verify);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean verify = getIntent().getBooleanExtra(EXTRA_KEY_VERIFY, false);
        // The calendar dialog shows when PadTableFlag is still false or verify was requested; the
        // flag is then set, so plain relaunches skip it.
        if (!PadTableFlag.getValue() || verify) {
            DialogLauncher.showCalendarDialog(this);
            PadTableFlag.setValue(true);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) mNavigationContainer.getLayoutParams();
        // Drawer panel width set to one third of the screen width, for example 400 px on a 1200 px
        // wide screen.
        layoutParams.width = UiUtils.getScreenSize().width / 3;
        mNavigationContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void showShopInfo(String shopInfo) {
        // Two lines mean name and id: "Shop A\n123" shows "Shop A" and "123". Any other count
        // shows the whole text with the id hidden, or hides both when it is empty; "Shop A\n"
        // splits to one part because trailing empty strings are dropped.
        String[] shopInfoArray = shopInfo.split("\n");
        if (shopInfoArray.length == 2) {
            mTvShopInfo.setText(shopInfo.split("\n")[0]);
            mTvShopPoiId.setText(shopInfo.split("\n")[1]);
        } else {
            if (!TextUtils.isEmpty(shopInfo)) {
                mTvShopInfo.setText(shopInfo);
                mTvShopPoiId.setVisibility(View.GONE);
            } else {
                mTvShopInfo.setVisibility(View.GONE);
                mTvShopPoiId.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void setUpMenuList() {
        // Pad menu order: 0 guide, 1 about, 2 logout, which are the indexes the base class's
        // refresh calls target.
        List<NavigateMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new NavigateMenuItem(TAG_GUIDE, R.mipmap.nw_pad_ic_menu_guide,
                getString(R.string.nw_main_menu_guide), false));

        menuItems.add(new NavigateMenuItem(TAG_ABOUT, R.mipmap.nw_pad_ic_menu_about,
                getString(R.string.nw_main_menu_about), false));
        menuItems.add(new NavigateMenuItem(TAG_LOGOUT, R.mipmap.nw_pad_ic_menu_exit,
                getString(R.string.nw_main_menu_logout), false));
        mMenuList.setOnItemClickListener(this);
        mMenuList.setupRecyclerList(menuItems);
        mMenuList.getRecyclerView().setHasFixedSize(true);
    }

    @Override
    public void onItemClick(View view, int position, NavigateMenuItem item) {
        // super handles about and logout by key; the guide key only reaches the check below.
        super.onItemClick(view, position, item);

        if (TextUtils.equals(item.getKey(), TAG_GUIDE)) {
            showGuideDialog();
        }
    }

    private void showGuideDialog() {
        GuideDialog guideDialog = new GuideDialog(this);
        DialogUtils2.showDialog(guideDialog);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.nw_activity_pad_navigate_main;
    }

    /**
     * Stores true under the guide preference key built by TableGuide before the screen starts.
     */
    private static void hideNavigationTips() {
        String key = TableGuide.buildPrefKey("sp_key_settings_shown");
        ComponentHolder.getComponent().getSharedPreferences().edit().putBoolean(key, true).apply();
    }
}
