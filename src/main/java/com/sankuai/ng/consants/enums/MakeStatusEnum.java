/*
 * 订单出餐（制作）状态：待制作、制作中、制作完成。getOderMakeStatus 按服务端状态码取值，未知码返回 null。
 */
package com.sankuai.ng.consants.enums;

public enum MakeStatusEnum {
    STATUS_WAITING(1, "待制作"),
    STATUS_COOKING(2, "制作中"),
    STATUS_COOKED(3, "制作完成");

    private final int status;
    private final String desc;

    MakeStatusEnum(int status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    /**
     * Codes start at 1, so 0 or any other unmatched code returns null, and callers must null-check
     * before calling getStatus or getDesc; for example, 2 gives STATUS_COOKING.
     */
    public static MakeStatusEnum getOderMakeStatus(int status) {
        for (MakeStatusEnum makeStatusEnum : values()) {
            if (makeStatusEnum.status == status) {
                return makeStatusEnum;
            }
        }
        return null;
    }

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
