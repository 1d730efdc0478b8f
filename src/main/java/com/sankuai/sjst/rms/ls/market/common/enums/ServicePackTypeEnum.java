package com.sankuai.sjst.rms.ls.market.common.enums;

/**
 * 服务套餐类型：基础服务（门店到期）与单项服务
 */
public enum ServicePackTypeEnum {
    BASIC(1, "基础服务"),
    SINGLE(2, "单项服务");

    private final int code;
    private final String desc;

    ServicePackTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }
}
