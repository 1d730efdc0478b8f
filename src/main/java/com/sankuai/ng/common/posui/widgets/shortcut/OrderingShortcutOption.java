/*
 * Shortcut entry that opens order management through the home component's ORDERS item. It matches
 * quick-entry item type 5 and tracks analytics before each tap's action.
 */
package com.sankuai.ng.common.posui.widgets.shortcut;

import android.content.Context;
import android.os.Bundle;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.business.setting.biz.slave.SlavePosConfigStore;
import com.sankuai.ng.common.posui.widgets.CommonTitleMenu;
import com.sankuai.ng.commonutils.ToastHelper;
import com.sankuai.ng.component.home.LauncherItemType;
import com.sankuai.ng.config.sdk.business.QuickEntryItem;

import java.util.List;

public class OrderingShortcutOption extends BaseShortcutOption {

    private static final String TAG = "OrderingShortcutOption";

    public OrderingShortcutOption(CommonTitleMenu.ShortcutMenuOption.ShortcutInfo menuConfig, List<QuickEntryItem> entryItems) {
        super(menuConfig, entryItems);
    }

    @Override
    public int getFlag() {
        return 1;
    }

    @Override
    public int getItemType() {
        return 5;
    }

    @Override
    public boolean isExposeVisible() {
        return super.isExposeVisible();
    }

    @Override
    public boolean isDropDownVisible() {
        return super.isDropDownVisible();
    }

    @Override
    public void onDropDown(Context context) {
        // The base call tracks the tap before onClick's permission check, so a blocked tap is
        // still reported.
        super.onDropDown(context);
        onClick(context);
    }

    @Override
    public void onExpose(Context context) {
        super.onExpose(context);
        onClick(context);
    }

    /**
     * When the shop is not reported as a slave cashier, the slave POS config's order-check flag
     * must be on. Otherwise a toast is shown and nothing opens.
     */
    public void onClick(Context context) {
        if (!ShopInfoManager.getInstance().isSlaveCashier()) {
            //排除主台或者没有权限
            if (!SlavePosConfigStore.getInstance().getConfig().isCheckOrdersOn()) {
                ToastHelper.show("此副收银已被设置为不允许操作订单");
                return;
            }
        }
        // An empty bundle is enough; launch() fills in the shortcut extras, the jump page and the
        // sort order.
        Bundle bundle = new Bundle();
        super.launch(LauncherItemType.ORDERS, bundle);
    }

    @Override
    public String getShortTitle() {
        return "订单";
    }

    @Override
    public String getFullTitle() {
        return "订单管理";
    }

    @Override
    public int getShortcutIconRes() {
        return R.drawable.pos_ui_shortcut_ic_order;
    }

    @Override
    public int getIconRes() {
        // Uses the shortcut icon while exposed and the menu icon otherwise.
        return exposed ? R.drawable.pos_ui_shortcut_ic_order : R.drawable.pos_ui_diy_order_ic;
    }
}
