/*
 * 外卖服务包的业务类型：美团外卖、饿了么，type 为卡控状态查询里的 bizType
 */
package com.sankuai.ng.waimai.sdk.constant;

public enum WmServiceBusinessEnum {
    /**
     * The codes are explicit, so reordering the constants does not change the bizType values sent
     * or the map keys read back.
     */
    MTWM(1),
    ELEME(2);

    private final int type;

    WmServiceBusinessEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
