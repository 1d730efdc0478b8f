/*
 * One mandatory-dish rule reduced for calculation; CalculatorContext.calculate reads only type and
 * skuSettings from it.
 */
package com.sankuai.sjst.rms.ls.order.service.md;

import java.util.List;

import lombok.Data;

/**
 * 参与计算的一条必点菜规则（由 MDSettingTO 转来）：渠道、计算方式、可否改份数与规则里的 sku
 */
@Data
public class CalculatedSetting {

    private List<Integer> channel;

    /**
     * 计算方式，见 CalculatorContext.TYPE_BY_TABLE / TYPE_BY_CUSTOMER
     */
    private int type;

    private boolean canModifyCopies;

    private List<CalculatedSkuSetting> skuSettings;
}
