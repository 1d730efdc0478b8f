/*
 * Lists version levels 0 to 7 with titles; valueOf(Integer) resolves a boxed version number and
 * returns null for null or unknown input.
 */
package com.sankuai.sjst.rms.promotioncenter.discountshared.constant;

public enum VersionEnum {
    CALL_BACK_VERSION(0, "回滚版本"),
    OLD_VERSION(1, "旧版本"),
    NEW_VERSION(2, "新版本"),
    NEW_VERSION_ADD_ORDER_FULL(3, "新版本 + 满减和满减支持配置"),
    NEW_VERSION_ADD_SUM_ENTITY_BASE_TWO(4, " 2 + 新增实体聚合返回能力"),
    NEW_VERSION_ADD_SUM_ENTITY_BASE_THREE(5, "3 + 新增实体聚合返回能力"),
    /**
     * Codes 6 and 7 have the same title, so only the code tells them apart.
     */
    MEMBER_INTEGRAL_BASE_FORTH(6, "新版本 + 会员积分"),
    MEMBER_INTEGRAL_BASE_FIFTH(7, "新版本 + 会员积分"),

    ;

    private Integer value;
    private String title;

    VersionEnum(Integer value, String title) {
        this.value = value;
        this.title = title;
    }

    /**
     * Compares with equals because value is an Integer; for example, 5 gives
     * NEW_VERSION_ADD_SUM_ENTITY_BASE_THREE, while 8 gives null.
     */
    public static VersionEnum valueOf(Integer version) {
        if (version == null) {
            return null;
        }
        for (VersionEnum ve : values()) {
            if (ve.value.equals(version)) {
                return ve;
            }
        }
        return null;
    }

    public Integer getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }
}
