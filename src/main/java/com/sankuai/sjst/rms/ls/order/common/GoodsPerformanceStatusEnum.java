/*
 * Serving status for dishes, with lookups by int code, by the code given as a string, and by
 * label.
 */
package com.sankuai.sjst.rms.ls.order.common;

/*
 * 菜品上菜状态
 */
public enum GoodsPerformanceStatusEnum {
    UNKNOWN(0,"未知"),
    SERVED(1, "已上菜");

    private Integer type;
    private String name;

    GoodsPerformanceStatusEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * The int argument is boxed before equals, so the comparison is by value; unknown codes give
     * null.
     */
    public static GoodsPerformanceStatusEnum getByType(int type) {
        for (GoodsPerformanceStatusEnum gpse : GoodsPerformanceStatusEnum.values()) {
            if (gpse.getType().equals(type)) {
                return gpse;
            }
        }
        return null;
    }

    /**
     * Compares the decimal text of each code, so "1" matches SERVED, but " 1" or "01" match
     * nothing and return null.
     */
    public static String getName(String type) {
        for (GoodsPerformanceStatusEnum gpse : GoodsPerformanceStatusEnum.values()) {
            if (String.valueOf(gpse.getType()).equals(type)) {
                return gpse.getName();
            }
        }
        return null;
    }

    public static Integer getType(String name) {
        for (GoodsPerformanceStatusEnum gpse : GoodsPerformanceStatusEnum.values()) {
            if (gpse.getName().equals(name)) {
                return gpse.getType();
            }
        }
        return null;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * False for null, because Integer.equals never matches null.
     */
    public boolean isEquals(Integer type){
        return this.type.equals(type);
    }
}
