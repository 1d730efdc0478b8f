/*
 * 会员卡状态（CardInfoDTO.status）：正常与虚拟卡可用，其余状态带不可用的说明。
 */
package com.sankuai.ng.business.mobile.member.base.constant.enums;

/**
 * Each constant pairs a numeric status with a display description. Status values run 0 to 6 in
 * declaration order, and getStatus is the value that matches CardInfoDTO.status.
 */
public enum CardInfoStatusEnum {
    VIRTUAL(0, "虚拟卡"),
    ACTIVE(1, "正常"),
    DEACTIVE(2, "会员卡未激活"),
    REFUNDED(3, "会员卡已退卡"),
    LOST(4, "会员卡已挂失"),
    OVERDUE(5, "会员卡已过期"),
    DEPRECATED(6, "会员卡已作废");

    private final int status;

    private final String desc;

    /**
     * Descriptions are returned unchanged by getDesc.
     */
    CardInfoStatusEnum(int status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
