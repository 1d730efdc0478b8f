/*
 * Assembles the call-number screen's title bar on a freshly built NgTitlebar. The left icon's
 * click calls release on the home component service. A middle tab strip with two pages reports
 * page changes to the page listener. A right menu holds a device icon that opens the main settings
 * screen and an avatar icon that shows a dialog. createTitlebar is the only entry point and fills
 * the left, middle and right parts in that order.
 */
package com.sankuai.ng.business.callnumber.call;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.callnumber.constant.CfnPage;
import com.sankuai.ng.business.callnumber.setting.CfnMainSettingActivity;
import com.sankuai.ng.business.callnumber.util.CallViewUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.posui.widgets.CommonTitleMenu;
import com.sankuai.ng.common.posui.widgets.MenuTracker;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.widget.NgTitlebar;
import com.sankuai.ng.component.home.interfaces.HomeComponentService;

/**
 * 标题栏
 */
public class CallTitlebarFactory {

    /**
     * Each call builds a new title bar; the context is held by the click handlers of the
     * right-hand icons.
     */
    public static NgTitlebar createTitlebar(Context context, CfnContainerFragment.PageSelectListener pageListener) {
        NgTitlebar ngTitlebar = new NgTitlebar.Builder().build(context);
        bindLeftIcon(ngTitlebar);
        bindTabLayout(ngTitlebar, pageListener);
        bindRightMenu(context, ngTitlebar);
        return ngTitlebar;
    }

    private static void bindTabLayout(NgTitlebar ngTitlebar, final CfnContainerFragment.PageSelectListener pageListener) {
        // The middle layout must be set first, since the tab view is looked up by id inside it.
        ngTitlebar.setMiddleLayout(R.layout.cfn_pos_titlebar_middle);
        TabLayout tabLayout = ngTitlebar.findViewById(R.id.cfn_pos_title_tabLayout);
        // The first entry is passed true and the second false; the order of these two calls fixes
        // positions 0 and 1 used by the callback below.
        tabLayout.addTab(tabLayout.newTab().setText("叫号取餐"), true);
        tabLayout.addTab(tabLayout.newTab().setText("历史订单"), false);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab e) {
                if (null != pageListener) {
                    if (e.getPosition() == 0) {
                        pageListener.onPageChanged(CfnPage.CALLING);
                    } else {
                        pageListener.onPageChanged(CfnPage.HISTORY);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab e) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab e) {

            }
        });
    }

    private static void bindLeftIcon(NgTitlebar ngTitlebar) {
        ngTitlebar.setTitleViewVisibility(false);
        ngTitlebar.setIcon(R.drawable.widget_ic_topbar_menu_selector);
        ngTitlebar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from the service lookup or from release is logged and swallowed,
                // so the click never propagates an error to the UI.
                try {
                    ServiceLocator.getService(HomeComponentService.class).release();
                } catch (Exception e) {
                    Logger2.error(e);
                }
            }
        });
    }

    private static void bindRightMenu(final Context context, NgTitlebar ngTitlebar) {
        CommonTitleMenu menu = new CommonTitleMenu(context);
        // Both icons are inserted at child index 0, so the avatar, added second, ends up before
        // the device icon.
        addDeviceIcon(context, menu);
        addAvatarIcon(context, menu);
        MenuTracker.track(menu, "page_id", "cid");
        ngTitlebar.setRightView(menu);
    }

    private static void addAvatarIcon(final Context context, CommonTitleMenu menu) {
        ImageView avatar = new ImageView(context);
        avatar.setImageResource(R.drawable.cfn_bg_avatar);
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CfnDialogFragment.show(context);
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The same horizontal margin from a dimension resource is applied on both sides of the
        // icon.
        layoutParams.leftMargin = layoutParams.rightMargin = CallViewUtils.getDimension(context, R.dimen.xn30);
        menu.addView(avatar, 0, layoutParams);
    }

    private static void addDeviceIcon(final Context context, CommonTitleMenu menu) {
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.cfn_title_device_lose);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CfnMainSettingActivity.launch(context);
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = layoutParams.rightMargin = CallViewUtils.getDimension(context, R.dimen.xn30);
        menu.addView(icon, 0, layoutParams);
    }
}
