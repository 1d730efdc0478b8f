/*
 * Shortcut entry that starts printing through the print service. It matches quick-entry item type
 * 7 and keeps the base showRule visibility with no business-type filter.
 */
package com.sankuai.ng.common.posui.widgets.shortcut;

import android.content.Context;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.posui.widgets.CommonTitleMenu;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.sdk.business.QuickEntryItem;
import com.sankuai.ng.print.common.interfaces.PrintService;

import java.util.List;

public class DishCodePrintShortcutOption extends BaseShortcutOption {

    public DishCodePrintShortcutOption(CommonTitleMenu.ShortcutMenuOption.ShortcutInfo menuConfig, List<QuickEntryItem> entryItems) {
        super(menuConfig, entryItems);
    }

    @Override
    public String getShortTitle() {
        return "菜码";
    }

    @Override
    public String getFullTitle() {
        return "菜品码打印";
    }

    @Override
    public int getFlag() {
        return 64;
    }

    @Override
    public int getItemType() {
        return 7;
    }

    @Override
    public int getShortcutIconRes() {
        return R.drawable.pos_ui_shortcut_ic_print;
    }

    @Override
    public int getIconRes() {
        // Uses the shortcut icon while exposed and the menu icon otherwise.
        return exposed ? R.drawable.pos_ui_shortcut_ic_print : R.drawable.pos_ui_diy_print_ic;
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
     * A missing print service makes the tap a no-op after tracking. print() takes no arguments, so
     * the context plays no part.
     */
    private void onClick(Context context) {
        PrintService printService = ServiceLocator.getService(PrintService.class);
        if (null != printService) {
            printService.print();
        }
    }
}
