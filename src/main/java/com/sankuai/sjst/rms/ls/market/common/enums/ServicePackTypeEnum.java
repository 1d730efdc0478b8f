/*
 * Enumerates the two service pack kinds, each carrying an int code readable through getCode, plus
 * a description.
 */
package com.sankuai.sjst.rms.ls.market.common.enums;

/**
 * 服务套餐类型：基础服务（门店到期）与单项服务
 * 编码在树中没有出处，是选定的（基础 1、单项 2）。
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
