/*
 * Maps the integer special-type codes 0 to 2 to constants that carry a display name.
 */
package com.sankuai.sjst.rms.ls.table.common;

/**
 * Description  桌台/区域的特殊类型：普通，或外卖手工记账（美团、饿了么）
 */
public enum SpecialTypeEnum {
    NORMAL(0, "普通"),
    WQ_MT(1, "美团外卖记账"),
    WQ_ELM(2, "饿了么外卖记账");

    private int type;
    private String name;

    SpecialTypeEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * 未知类型按普通处理
     */
    public static SpecialTypeEnum getByType(int type) {
        // Scans all constants; for example, 2 returns WQ_ELM, while 7 matches none and falls
        // through.
        for (SpecialTypeEnum specialTypeEnum : SpecialTypeEnum.values()) {
            if (specialTypeEnum.type == type) {
                return specialTypeEnum;
            }
        }
        return NORMAL;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
