/*
 * Groups the snack-order settings rows and is offered only in the FAST and DINNER_AND_FAST modes.
 * It also assembles the serial number part of the request from three of its rows. buildItems
 * registers every row under this group's label with its own key. fillRequest lets the parent fill
 * the request first, then reads the reset, start and end rows by their LABEL constants and sets
 * reqBean.serialNumberSetting to a newly built bean.
 */
package com.sankuai.ng.business.setting.biz.poi.business.fast;

import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.business.setting.base.option.OptionFactory;
import com.sankuai.ng.business.setting.base.option.SerialNumberResetOption;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.business.setting.biz.poi.business.model.PoiSettingGroup;
import com.sankuai.ng.business.setting.biz.poi.business.utils.PoiBusinessUtils;
import com.sankuai.ng.config.sdk.business.BusinessModeType;

/**
 * 快餐设置组
 */
public final class FastSettingGroup extends PoiSettingGroup {

    public static final String TITLE = "fastSettingTitle";

    public FastSettingGroup(String label) {
        super(label);
    }

    @Override
    public boolean supportsMode(BusinessModeType modeType) {
        // Any other mode, including null, returns false.
        return modeType == BusinessModeType.FAST || modeType == BusinessModeType.DINNER_AND_FAST;
    }

    @Override
    protected void buildItems() {
        // The parent's buildItems runs before these rows are added.
        super.buildItems();
        addItem(new SerialNumberRuleItem(getLabel(), "isNeedTableNO"));
        addItem(new SerialNumberResetItem(getLabel(), "serialNumberReset"));// 流水号重置时间
        addItem(new SerialNumberStartItem(getLabel(), "serialNumberStart"));// 起始流水号
        addItem(new SerialNumberEndItem(getLabel(), "serialNumberEnd"));// 最大流水号
        addItem(new MealNumberRuleItem(getLabel(), "numberFormRules"));
        addItem(new SnackCustomerCountItem(getLabel(), "snackCustomerCount"));// 快餐统计客流方式
        addItem(new FastDisplayOrderItem(getLabel(), "fastDisplayOrderBtn"));
        // This key matches the name that MakeAndSideSwitchItem and RegionalStyleItem pass to
        // findItemData when deciding whether they are visible.
        addItem(new OrderInterfaceStyleItem(getLabel(), "orderInterFaceStyle"));
        addItem(new MakeAndSideSwitchItem(getLabel(), "showMakeAndSideSetting"));//始终显示做法和加料
        addItem(new RegionalStyleItem(getLabel(), "showRegionalStyle"));// 做法加料区域样式
        addItem(new FastDishCardStyleItem(getLabel(), "showFastDishCardStyle"));
    }

    @Override
    public void fillRequest(PoiBusinessReq.BusinessSettingReqBean reqBean) {
        super.fillRequest(reqBean);
        if (reqBean == null) return;
        PoiItemData serialNumberItemData = getItemData(SerialNumberResetItem.LABEL);
        PoiBusinessReq.BusinessSettingReqBean.SerialNumberSettingBean bean = new PoiBusinessReq.BusinessSettingReqBean.SerialNumberSettingBean();
        // The reset type is set only when the reset row exists and has at least one selection. Its
        // first selected name is mapped back to a type through the flyweight that produced the
        // names; otherwise bean.type keeps its default.
        if (serialNumberItemData != null
                && serialNumberItemData.getSelectOptions() != null && serialNumberItemData.getSelectOptions().size() > 0) {
            String selectOptionName = serialNumberItemData.getSelectOptions().get(0);
            bean.type = OptionFactory.getInstance().getFlyweight(SerialNumberResetOption.class).getTypeByName(selectOptionName);
        }
        PoiItemData startNoItemData = getItemData(SerialNumberStartItem.LABEL);
        PoiItemData endNoItemData = getItemData(SerialNumberEndItem.LABEL);
        // Start and end numbers come from each row's description and go through
        // formatPaddedNumber. A missing row leaves that field at its default.
        if (startNoItemData != null) {
            String startNoOrigin = startNoItemData.getDescription();
            bean.startNo = PoiBusinessUtils.formatPaddedNumber(startNoOrigin);
        }
        if (endNoItemData != null) {
            String endNoOrigin = endNoItemData.getDescription();
            bean.endNo = PoiBusinessUtils.formatPaddedNumber(endNoOrigin);
        }
        // The bean is assigned even when none of the three rows exist, replacing any serial number
        // setting the parent left on the request.
        reqBean.serialNumberSetting = bean;
    }

    @Override
    public String getName() {
        return "快餐点餐设置";
    }

    @Override
    protected String getDisplayName() {
        return "快餐点餐";
    }
}
