/*
 * 叫号设置里"支持订单类型"的来源编码：收银、手机点单、两个外卖平台、自营外卖、自提。
 * 叫号端按它展开成对应的 KDS 来源（KdsSourceTypeEnum，含预约单）来过滤订单。
 */
package com.sankuai.sjst.rms.ls.kds.common.enums;

/**
 * Codes run from 1 to 6 in declaration order; no lookup from a code is defined here, so a stored
 * code is matched by comparing getCode values.
 */
public enum CallOrderSourceTypeEnum {
    TYPE_POS(1, "收银"),
    TYPE_MOBOLE(2, "手机点单"),
    TYPE_MEITUAN(3, "美团外卖"),
    TYPE_ELME(4, "饿了么外卖"),
    TYPE_SELF_WM(5, "自营外卖"),
    TYPE_SELF_PICKUP(6, "自提");

    /**
     * Boxed Integer, so compare codes with equals rather than ==.
     */
    private final Integer code;

    private final String desc;

    CallOrderSourceTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
