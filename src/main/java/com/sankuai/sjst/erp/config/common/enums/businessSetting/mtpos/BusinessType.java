/*
 * Lists the two business types, with codes 1 and 2 and a description each; getType exposes the
 * code, and the description has no accessor.
 */
package com.sankuai.sjst.erp.config.common.enums.businessSetting.mtpos;

/**
 * 门店营业设置里的业务类型，编码与订单的 businessType（OrderBusinessTypeEnum）相同
 */
public enum BusinessType {
    FAST_FOOD(1, "快餐"),
    DINNER(2, "正餐");

    private final int type;
    private final String desc;

    BusinessType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }
}
