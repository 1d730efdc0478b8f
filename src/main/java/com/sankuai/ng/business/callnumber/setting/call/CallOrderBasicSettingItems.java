/*
 * Turns a CallOrderSetting into the basic-settings rows of the list: a header, the supported order
 * types, the timeout rule, two notify switches, the trailing-digits choice and the pickup switch.
 * onItemsLoaded appends them in a fixed order to the list it is given, so each row's position
 * depends on that order and on what the caller has already added. Each row carries a title string
 * that the presenter matches to route user edits back into the same setting object, so a title
 * changed here no longer reaches its field.
 */
package com.sankuai.ng.business.callnumber.setting.call;

import com.sankuai.ng.business.callnumber.bean.enumm.CallVoiceCutPickUpNoEnum;
import com.sankuai.ng.business.callnumber.setting.SettingItem;
import com.sankuai.ng.business.callnumber.setting.SettingOption;
import com.sankuai.ng.commonutils.CollectionChecks;
import com.sankuai.ng.commonutils.ObjectChecks;
import com.sankuai.sjst.rms.ls.callorder.to.CallOrderSetting;
import com.sankuai.sjst.rms.ls.kds.common.enums.CallOrderSourceTypeEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 基础设置子项
 */
public class CallOrderBasicSettingItems extends BaseCallOrderSetting {
    public CallOrderBasicSettingItems(CallOrderSetting setting) {
        super(setting);
    }

    /**
     * The setting passed to the constructor must be non-null, because every row reads one of its
     * fields.
     */
    @Override
    public void onItemsLoaded(List<SettingItem> items) {
        addBasisSection(items);
        addSourceTypeSection(items, this.setting.getSourceTypes());
        addTimeoutSection(items, this.setting.getCallOrderTimeOut());
        addNotifyCustomerSection(items, this.setting.isNotifyCustomer());
        addNotifyRiderSection(items, this.setting.isNotifyRider());
        addCutPickupSection(items, this.setting.getCutPickUpNo());
        addManualTakeoutSection(items, this.setting.isNeedMeal());
    }

    private void addBasisSection(List<SettingItem> items) {
        // Header row: it sets only id, description and title and holds no value, so no presenter
        // setter ever matches it.
        items.add(new SettingItem.SettingItemBuilder()
                .setId(1)
                .setDescription("叫号基础设置")
                .setTitle("basisSettingTitle")
                .build());
    }

    private void addSourceTypeSection(List<SettingItem> items, List<Integer> selectedTypes) {
        // All six source types start unticked; the stored list then decides which of them are
        // ticked.
        List<SettingOption> options = new ArrayList<>();
        options.add(new SettingOption(CallOrderSourceTypeEnum.TYPE_POS.getCode(), CallOrderSourceTypeEnum.TYPE_POS.getDesc(), false));
        options.add(new SettingOption(CallOrderSourceTypeEnum.TYPE_MOBOLE.getCode(), CallOrderSourceTypeEnum.TYPE_MOBOLE.getDesc(), false));
        options.add(new SettingOption(CallOrderSourceTypeEnum.TYPE_MEITUAN.getCode(), CallOrderSourceTypeEnum.TYPE_MEITUAN.getDesc(), false));
        options.add(new SettingOption(CallOrderSourceTypeEnum.TYPE_ELME.getCode(), CallOrderSourceTypeEnum.TYPE_ELME.getDesc(), false));
        options.add(new SettingOption(CallOrderSourceTypeEnum.TYPE_SELF_WM.getCode(), CallOrderSourceTypeEnum.TYPE_SELF_WM.getDesc(), false));
        options.add(new SettingOption(CallOrderSourceTypeEnum.TYPE_SELF_PICKUP.getCode(), CallOrderSourceTypeEnum.TYPE_SELF_PICKUP.getDesc(), false));
        // A null or empty stored list leaves every option unticked rather than ticking all.
        // Example: a stored list holding only the POS and self-pickup codes ticks exactly those
        // two of the six.
        if (!CollectionChecks.isEmpty((Collection) selectedTypes)) {
            for (SettingOption option : options) {
                option.setSelected(selectedTypes.contains(option.getCode()));
            }
        }
        // setOptions in the presenter matches the title supportOrderType and writes the ticked
        // codes back as the source types.
        items.add(new SettingItem.SettingItemBuilder()
                .setId(6)
                .setDescription("支持订单类型")
                .setTitle("supportOrderType")
                .setHint("取消勾选的订单类型将不支持手动叫号和自动叫号")
                .setOptions(options)
                .build());
    }

    private void addTimeoutSection(List<SettingItem> items, int timeout) {
        // The timeout is carried in the row's mode field; the presenter's setValue writes a new
        // Integer into both mode and the setting under the same title.
        items.add(new SettingItem.SettingItemBuilder()
                .setId(3)
                .setDescription("订单超时规则")
                .setHint("超时后，系统会自动标记订单已取餐")
                .setTitle("timeoutLimitValue")
                .setMode(timeout)
                .build());
    }

    private void addNotifyCustomerSection(List<SettingItem> items, boolean enabled) {
        // Switch row marked required; setBooleanValue matches the title autoNotifyCustomer and
        // routes toggles to setNotifyCustomer.
        items.add(new SettingItem.SettingItemBuilder()
                .setId(2)
                .setDescription("通知手机点餐客人取餐")
                .setHint("整单叫号后，自动通知微信手机点餐的客人取餐（需已关注商家或美团公众号）")
                .setSelected(enabled)
                .setTitle("autoNotifyCustomer")
                .setRequired(true)
                .build());
    }

    private void addNotifyRiderSection(List<SettingItem> items, boolean enabled) {
        // Shares id 2 with the other switch rows, so the title, not the id, tells them apart;
        // toggles go to setNotifyRider.
        items.add(new SettingItem.SettingItemBuilder()
                .setId(2)
                .setDescription("外卖自动标记出餐")
                .setHint("整单叫号后，自动将美团外卖/饿了么的订单状态更改为已出餐")
                .setSelected(enabled)
                .setTitle("callAutoNotifyRider")
                .setRequired(true)
                .build());
    }

    private void addCutPickupSection(List<SettingItem> items, int pickupNo) {
        List<SettingOption> options = new ArrayList<>();
        // TAKE_ALL is the starting choice, and the stored code then replaces it through getByType.
        CallVoiceCutPickUpNoEnum selectedEnum = CallVoiceCutPickUpNoEnum.TAKE_ALL;
        if (!ObjectChecks.isNull(pickupNo)) {
            selectedEnum = CallVoiceCutPickUpNoEnum.getByType(pickupNo);
        }
        // One option per enum constant, in declaration order; only the one equal to the chosen
        // constant is ticked, keeping this a single-choice row that setOption handles.
        for (CallVoiceCutPickUpNoEnum enumValue : CallVoiceCutPickUpNoEnum.values()) {
            options.add(new SettingOption(enumValue.getType(), enumValue.getName(), ObjectChecks.isEqual(enumValue, selectedEnum)));
        }
        items.add(new SettingItem.SettingItemBuilder()
                .setId(5)
                .setDescription("叫号只展示后N位")
                .setTitle("cutPickupNo")
                .setHint("设置之后TV与语音播报只会播放设置的后N位")
                .setOptions(options)
                .build());
    }

    private void addManualTakeoutSection(List<SettingItem> items, boolean enabled) {
        // Title manualTakeout routes toggles to setNeedMeal; unlike the two notify switches, this
        // row is not marked required.
        items.add(new SettingItem.SettingItemBuilder()
                .setId(2)
                .setDescription("取餐开关")
                .setTitle("manualTakeout")
                .setHint("开启后，服务员需手动点击\"取餐\"来标记订单已交付")
                .setSelected(enabled)
                .build());
    }
}
