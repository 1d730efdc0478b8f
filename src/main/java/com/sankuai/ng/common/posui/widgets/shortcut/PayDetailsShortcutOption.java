/*
 * Shortcut entry that opens the payment report sub-page. It matches quick-entry item type 2, and
 * both tap paths track analytics before navigating.
 */
package com.sankuai.ng.common.posui.widgets.shortcut;

import android.content.Context;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.posui.widgets.CommonTitleMenu;
import com.sankuai.ng.config.sdk.business.QuickEntryItem;
import com.sankuai.ng.report.ReportNaviHelper;
import com.sankuai.ng.report.sdk.ReportPageIdEnum;

import java.util.List;

public class PayDetailsShortcutOption extends BaseShortcutOption {

    private static final String TAG= "PayDetailsShortcutOption";
    public PayDetailsShortcutOption(CommonTitleMenu.ShortcutMenuOption.ShortcutInfo menuConfig, List<QuickEntryItem> entryItems) {
        super(menuConfig, entryItems);
    }

    @Override
    public int getFlag() {
        // This flag happens to equal the item type below, but findEntryItem matches only on
        // getItemType().
        return 2;
    }

    @Override
    public int getItemType() {
        return 2;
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
     * Navigates straight to the payment report page with a null argument. There is no permission
     * check and no use of the context.
     */
    private void onClick(Context context) {
        ReportNaviHelper.getInstance().naviSubReport(ReportPageIdEnum.REPORT_WBJS_PAYMENT, null);
    }

    @Override
    public String getShortTitle() {
        return "支付";
    }

    @Override
    public String getFullTitle() {
        return "查询支付结果";
    }

    @Override
    public int getShortcutIconRes() {
        return R.drawable.pos_ui_shortcut_ic_pay_detal;
    }

    @Override
    public int getIconRes() {
        // Uses the shortcut icon while exposed and the menu icon otherwise.
        return exposed ? R.drawable.pos_ui_shortcut_ic_pay_detal : R.drawable.pos_ui_diy_pay_detail_ic;
    }

}
