/*
 * Appends the order-display rows to a settings list: a header, the wait-time switch, the
 * calculation rule with its per-item time cost, and the show-unit row. All values come from the
 * setting held by the base class. The titles set here are what the presenter matches when edits
 * come back from the view.
 */
package com.sankuai.ng.business.callnumber.setting.call;

import com.sankuai.ng.business.callnumber.setting.SettingItem;
import com.sankuai.ng.business.callnumber.setting.SettingOption;
import com.sankuai.sjst.rms.ls.callorder.common.setting.ItemCalcRuleEnum;
import com.sankuai.sjst.rms.ls.callorder.to.CallOrderSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 叫号展示设置项
 */
public class CallOrderDisplaySettingItems extends BaseCallOrderSetting {
    public CallOrderDisplaySettingItems(CallOrderSetting setting) {
        super(setting);
    }

    @Override
    public void onItemsLoaded(List<SettingItem> items) {
        addOrderDisplayTitle(items);
        addWaitTimeSection(items, this.setting.isNeedCalcWaitTime());
        addCalcRuleSection(items, this.setting.getItemCalcRule(), this.setting.getItemTimeCost());
        addShowUnitSection(items, this.setting.getItemShowUnit());
    }

    private void addOrderDisplayTitle(List<SettingItem> items) {
        items.add(new SettingItem.SettingItemBuilder()
                .setId(1)
                .setDescription("订单展示状态")
                .setTitle("orderDisplayTitle")
                .build());
    }

    private void addWaitTimeSection(List<SettingItem> items, boolean enabled) {
        // setBooleanValue matches the title needCalcWaitTime and routes toggles to
        // setNeedCalcWaitTime.
        items.add(new SettingItem.SettingItemBuilder()
                .setId(2)
                .setDescription("计算等待时长")
                .setTitle("needCalcWaitTime")
                .setSelected(enabled)
                .build());
    }

    private void addCalcRuleSection(List<SettingItem> items, int calcRule, int timeCost) {
        // Only one rule option exists, and it is ticked only when the stored rule equals ITEM's
        // code.
        List<SettingOption> options = new ArrayList<>();
        options.add(new SettingOption(ItemCalcRuleEnum.ITEM.getCode(), "按照菜品计算等待时长", false));
        for (SettingOption option : options) {
            option.setSelected(calcRule == option.getCode());
        }
        // The time cost rides in this row's mode field, which the presenter's setIntValue later
        // updates together with the setting.
        items.add(new SettingItem.SettingItemBuilder()
                .setId(100)
                .setDescription("计算规则")
                .setOptions(options)
                .setMode(timeCost)
                .setTitle("orderCalcRule")
                .build());
    }

    private void addShowUnitSection(List<SettingItem> items, String unit) {
        // The stored unit is passed in through summary, while edits from the view reach the
        // presenter's setStringValue.
        items.add(new SettingItem.SettingItemBuilder()
                .setId(101)
                .setDescription("展示规则")
                .setTitle("itemShowUnit")
                .setSummary(unit)
                .build());
    }
}
