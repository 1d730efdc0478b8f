/*
 * Shortcut entry that shows the stock module's container over the current activity. It matches
 * quick-entry item type 6, and each tap is tracked before the slave cashier check and the display
 * of the container.
 */
package com.sankuai.ng.common.posui.widgets.shortcut;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.sankuai.business.stock.common.IStockAndroidModule;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.setting.biz.slave.SlavePosConfigStore;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.posui.widgets.CommonTitleMenu;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.ToastHelper;
import com.sankuai.ng.config.sdk.business.QuickEntryItem;

import java.util.List;

public class StockShortcutOption extends BaseShortcutOption {

    private static final String TAG = "StockShortcutOption";

    public StockShortcutOption(CommonTitleMenu.ShortcutMenuOption.ShortcutInfo menuConfig, List<QuickEntryItem> entryItems) {
        super(menuConfig, entryItems);
    }

    @Override
    public int getFlag() {
        return 16;
    }

    @Override
    public int getItemType() {
        return 6;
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
        super.onDropDown(context);
        onClick(context);
    }

    @Override
    public void onExpose(Context context) {
        super.onExpose(context);
        onClick(context);
    }

    /**
     * When the shop is not reported as a slave cashier, the stock-check flag must be on. Otherwise
     * a toast explains the block and nothing opens.
     */
    private void onClick(Context context) {
        if (!ShopInfoManager.getInstance().isSlaveCashier()) {
            //排除主台或者没有权限
            if (!SlavePosConfigStore.getInstance().getConfig().isCheckStockOn()) {
                ToastHelper.show("此副收银已被设置为不允许操作沽清");
                return;
            }
        }
        // A missing stock module logs an error. A context that is not a FragmentActivity gives a
        // null manager, so the tap ends after the base class's warning log.
        IStockAndroidModule service = ServiceLocator.getService(IStockAndroidModule.class);
        if (service == null) {
            Logger2.error(TAG, "stock module is null");
        } else {
            FragmentManager fragmentManager = super.getFragmentManager(context);
            if(fragmentManager != null){
                // showNow attaches the container under the STOCK_CONTAINER tag at once rather than
                // in a later commit.
                service.getStockContainer().showNow(fragmentManager,"STOCK_CONTAINER");
            }
        }
    }

    @Override
    public String getShortTitle() {
        return "沽清";
    }

    @Override
    public String getFullTitle() {
        // The short and full titles are the same text, so the exposed and drop-down fallbacks show
        // the same name.
        return "沽清";
    }

    @Override
    public int getShortcutIconRes() {
        return R.drawable.pos_ui_shortcut_ic_stock;
    }

    @Override
    public int getIconRes() {
        // Uses the shortcut icon while exposed and the menu icon otherwise.
        return exposed ? R.drawable.pos_ui_shortcut_ic_stock : R.drawable.pos_ui_diy_stock_ic;
    }
}
