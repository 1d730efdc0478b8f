/*
 * Shortcut entry that opens the call-number dialog. It binds to the configured quick-entry item of
 * type 1, and both the exposed tap and the drop-down tap track the analytics event through the
 * base class before showing the dialog.
 */
package com.sankuai.ng.common.posui.widgets.shortcut;

import android.content.Context;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.callnumber.call.service.ICallNumberDialogService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.posui.widgets.CommonTitleMenu;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.sdk.business.QuickEntryItem;

import java.util.List;

public class CallForMealShortOption extends BaseShortcutOption {

    private static final String TAG= "CallForMealShortOption";
    public CallForMealShortOption(CommonTitleMenu.ShortcutMenuOption.ShortcutInfo menuConfig, List<QuickEntryItem> entryItems) {
        super(menuConfig, entryItems);

    }

    @Override
    public int getFlag() {
        return 32;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Keeps the base showRule check unchanged, with no business-type filter.
     */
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
        // Tracking happens first, so a tap is still recorded even when the dialog service turns
        // out to be missing.
        super.onDropDown(context);
        onClick(context);
    }

    @Override
    public void onExpose(Context context) {
        super.onExpose(context);
        onClick(context);
    }

    /**
     * Looks up the dialog service at tap time. When it is not registered, the tap only logs an
     * error and no dialog is shown.
     */
    public void onClick(Context context) {
        ICallNumberDialogService service = ServiceLocator.getService(ICallNumberDialogService.class);
        if(service == null){
            Logger2.error(TAG,"ICallNumberDialogService is null");
        }else {
            service.showCallNumberDialog(context);
        }

    }

    @Override
    public String getShortTitle() {
        return "叫号";
    }

    @Override
    public String getFullTitle() {
        return "叫号取餐";
    }

    @Override
    public int getShortcutIconRes() {
        return R.drawable.pos_ui_shortcut_call_for_meal_ic;
    }

    @Override
    public int getIconRes() {
        // The exposed state selects the shortcut icon; otherwise the regular menu icon is
        // returned, so setExposed must run before rendering.
        return exposed ? R.drawable.pos_ui_shortcut_call_for_meal_ic : R.drawable.pos_ui_call_for_meal_ic;
    }

}
