/*
 * 把本地服务配置里的一条必点项设置（MDSettingTO）转成端上的开台必点设置（按 id 查找）：计量方式（1 按桌，2 按人），
 * 菜品（规格、分类），适用的渠道、桌台区域（没有时不适用任何区域）与份数可否修改。本地服务的设置不带名称与检查规则：
 * 名称由 MandatoryDishManager 按菜品取；端上按固定菜品检查，适用 pos 点餐渠道的设置在下单与结账时提醒（不拦截），
 * 计量方式不明的设置不检查。
 */
package com.sankuai.ng.config.converter.mandatoryDish;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryCheckRule;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDish;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishGroup;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishRuleType;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishSchemeType;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishSetting;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryRuleSetting;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatorySkuItem;
import com.sankuai.rmscashier.business.thrift.model.mdishes.MDSettingTO;
import com.sankuai.rmscashier.business.thrift.model.mdishes.MDSkuTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds one MandatoryDishSetting from a setting TO in three steps. It copies the plain fields,
 * then collects the sku list into two shapes. Only for a known count type does it attach a scheme
 * type and a pair of check rules.
 */
public final class MandatoryDishItemConverter implements Converter<MDSettingTO, MandatoryDish> {

    /**
     * These are the count type codes of the TO; any other value skips the scheme and rule set
     * below.
     */
    private static final int TYPE_BY_TABLE = 1;

    private static final int TYPE_BY_CUSTOMER = 2;

    /** 结账检查分组：类型 1，条件 1 为结账时提醒 */
    private static final int GROUP_TYPE = 1;

    private static final int CONDITION_REMIND = 1;

    @Override
    public MandatoryDish convert(MDSettingTO to) {
        MandatoryDishSetting dish = new MandatoryDishSetting();
        dish.setId(to.getId());
        dish.setChannel(to.getChannel());
        // A null area list becomes an immutable empty list; a non-null one is stored as the same
        // list object, not a copy.
        dish.setTableAreaIds(to.getTableAreaIds() == null ? Collections.<Integer>emptyList() : to.getTableAreaIds());
        dish.setCanModifyCopies(to.isCanModifyCopies());
        dish.setRuleType(MandatoryDishRuleType.FIX_SKU);

        List<Integer> itemIds = new ArrayList<>();
        List<MandatorySkuItem> skus = new ArrayList<>();
        if (to.getSkues() != null) {
            for (MDSkuTO sku : to.getSkues()) {
                // Each sku goes into both lists in the same order: itemIds holds its id narrowed
                // to int, while skus keeps the id as returned together with the category id.
                itemIds.add((int) sku.getId());
                skus.add(new MandatorySkuItem(sku.getId(), sku.getCategoryId()));
            }
        }
        dish.setItemIds(itemIds);
        dish.setSkus(skus);

        // Type 1 gives TABLE and type 2 gives NUMBER_OF_PEOPLE; with type 0 or 3, neither
        // schemeType nor rule is set.
        if (to.getType() == TYPE_BY_TABLE || to.getType() == TYPE_BY_CUSTOMER) {
            dish.setSchemeType(to.getType() == TYPE_BY_TABLE ? MandatoryDishSchemeType.TABLE : MandatoryDishSchemeType.NUMBER_OF_PEOPLE);
            // Both rules use the setting's channel. The first rule has no groups, and the second
            // has one group of type 1 with the single condition 1.
            MandatoryCheckRule orderRule = new MandatoryCheckRule(true, to.getChannel(), Collections.<MandatoryDishGroup>emptyList());
            MandatoryCheckRule peopleRule = new MandatoryCheckRule(true, to.getChannel(),
                    Collections.singletonList(new MandatoryDishGroup(GROUP_TYPE, Collections.singletonList(CONDITION_REMIND))));
            dish.setRule(new MandatoryRuleSetting(orderRule, peopleRule));
        }
        return dish;
    }
}
