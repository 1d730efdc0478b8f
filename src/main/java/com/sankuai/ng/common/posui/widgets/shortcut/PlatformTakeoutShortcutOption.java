/*
 * Shortcut entry for receiving platform takeout orders. It is hidden in both places when the
 * business type is DINNER and otherwise follows the base showRule check. A tap opens the
 * RECEIVE_ORDER item with type 2 and sub_type 7 once the slave cashier permission check passes.
 */
package com.sankuai.ng.common.posui.widgets.shortcut;

import android.content.Context;
import android.os.Bundle;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.setting.biz.slave.SlavePosConfigStore;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.posui.widgets.CommonTitleMenu;
import com.sankuai.ng.commonutils.ToastHelper;
import com.sankuai.ng.component.home.LauncherItemType;
import com.sankuai.ng.config.sdk.business.BusinessModeType;
import com.sankuai.ng.config.sdk.business.QuickEntryItem;

import java.util.List;

public class PlatformTakeoutShortcutOption extends BaseShortcutOption {

    private static final String TAG = "PlatformTakeoutShortcutOption";

    public PlatformTakeoutShortcutOption(CommonTitleMenu.ShortcutMenuOption.ShortcutInfo menuConfig, List<QuickEntryItem> entryItems) {
        super(menuConfig, entryItems);
    }

    @Override
    public int getFlag() {
        return 4;
    }

    @Override
    public int getItemType() {
        return 3;
    }

    /**
     * The business config is read on every call, so a change to DINNER hides the entry without
     * rebuilding it. This needs getBusinessConfig() to return a non-null config.
     */
    @Override
    public boolean isExposeVisible() {
        //正餐模式下不展示
        if (super.getBusinessConfig().getModeType() == BusinessModeType.DINNER) {
            return false;
        }
        return super.isExposeVisible();
    }

    /**
     * Applies the same DINNER rule as the exposed area, so both placements stay in step.
     */
    @Override
    public boolean isDropDownVisible() {
        //正餐模式下不展示
        if (super.getBusinessConfig().getModeType() == BusinessModeType.DINNER) {
            return false;
        }
        return super.isDropDownVisible();
    }

    @Override
    public void onDropDown(Context context) {
        super.onDropDown(context);
        onClick(context);
    }

    @Override
    public void onExpose(Context context) {
        super.onExpose(context);
        onClick(context);
    }

    /**
     * When the shop is not reported as a slave cashier, the takeout order-taking flag must be on.
     * Otherwise a toast is shown and no screen opens, although the tap was already tracked.
     */
    private void onClick(Context context) {
        if (!ShopInfoManager.getInstance().isSlaveCashier()) {
            //排除主台或者没有权限
            if (!SlavePosConfigStore.getInstance().getConfig().isCheckOrderTakingWaimaiOn()) {
                ToastHelper.show("此副收银已被设置为不允许操作平台外卖接单");
                return;
            }
        }
        // The type and sub_type values travel in the same bundle to which launch() then adds the
        // shared shortcut keys.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putInt("sub_type", 7);
        super.launch(LauncherItemType.RECEIVE_ORDER, bundle);
    }

    @Override
    public String getShortTitle() {
        return "平台";
    }

    @Override
    public String getFullTitle() {
        return "平台外卖出餐";
    }

    @Override
    public int getShortcutIconRes() {
        return R.drawable.pos_ui_shortcut_ic_platform_takeout;
    }

    @Override
    public int getIconRes() {
        // Uses the shortcut icon while exposed and the menu icon otherwise.
        return exposed ? R.drawable.pos_ui_shortcut_ic_platform_takeout : R.drawable.pos_ui_diy_platform_takeout_ic;
    }
}
