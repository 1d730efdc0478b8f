/*
 * Shortcut entry for receiving self-run takeout orders. It mirrors the platform takeout entry,
 * except that its item type comes from QuickEntryItem.ItemType.SELF and its bundle type is 4. It
 * is hidden when the business type is DINNER, and a tap opens RECEIVE_ORDER once the slave cashier
 * check passes.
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

public class SelfServiceTakeoutShortcutOption extends BaseShortcutOption {

    private static final String TAG= "SelfServiceTakeoutShortcutOption";
    public SelfServiceTakeoutShortcutOption(CommonTitleMenu.ShortcutMenuOption.ShortcutInfo menuConfig, List<QuickEntryItem> entryItems) {
        super(menuConfig, entryItems);
    }

    @Override
    public int getFlag() {
        return 8;
    }

    @Override
    public int getItemType() {
        // Unlike the other entries, this item type is read from the enum, so findEntryItem matches
        // whatever SELF's type holds.
        return QuickEntryItem.ItemType.SELF.type;
    }

    /**
     * The business config is read on every call and must be available. DINNER hides the entry
     * before showRule is even checked.
     */
    @Override
    public boolean isExposeVisible() {
        //正餐模式下不展示
        if (super.getBusinessConfig().getModeType() == BusinessModeType.DINNER) {
            return false;
        }
        return super.isExposeVisible();
    }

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
     * Uses the same takeout order-taking flag and toast as the platform entry, so one setting
     * controls both takeout shortcuts.
     */
    private void onClick(Context context) {
        if (!ShopInfoManager.getInstance().isSlaveCashier()) {
            //排除主台或者没有权限
            if (!SlavePosConfigStore.getInstance().getConfig().isCheckOrderTakingWaimaiOn()) {
                ToastHelper.show("此副收银已被设置为不允许操作平台外卖接单");
                return;
            }
        }
        Bundle bundle = new Bundle();
        // Only type differs from the platform entry; sub_type and the launched item are the same.
        bundle.putInt("type", 4);
        bundle.putInt("sub_type", 7);
        super.launch(LauncherItemType.RECEIVE_ORDER, bundle);
    }

    @Override
    public String getShortTitle() {
        return "自营";
    }

    @Override
    public String getFullTitle() {
        return "自营外卖出餐";
    }

    @Override
    public int getShortcutIconRes() {
        return R.drawable.pos_ui_shortcut_ic_self_takeout;
    }

    @Override
    public int getIconRes() {
        // Uses the shortcut icon while exposed and the menu icon otherwise.
        return exposed ? R.drawable.pos_ui_shortcut_ic_self_takeout : R.drawable.pos_ui_diy_self_takeout_ic;
    }
}
