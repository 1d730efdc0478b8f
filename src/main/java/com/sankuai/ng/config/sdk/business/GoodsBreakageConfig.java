/*
 * 撤单、退菜时的报损设置：报损方式（全部报损、全部不报损、由店员选择）。
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.sjst.rms.ls.order.common.GoodsBreakageTypeEnum;

/**
 * Wraps one enum value from the order module. The field is null until it is assigned within the
 * package.
 */
public class GoodsBreakageConfig {

    GoodsBreakageTypeEnum breakageType;

    public GoodsBreakageTypeEnum getBreakageType() {
        return breakageType;
    }
}
