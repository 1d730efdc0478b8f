/*
 * Defines three print job kinds with codes 1 to 3 and display names, and converts between code,
 * name and constant by scanning values(); a miss returns null.
 */
package com.sankuai.sjst.rms.ls.order.common;

public enum PrintTypeEnum {
    //（1：补打小票，2：预结单，3：结账单）
    ORDER_CHECKOUT_AGAIN(1, "补打小票"),
    ORDER_SUBMIT(2, "预结单"),
    ORDER_CHECKOUT(3, "结账单"),;

    private String name;
    //类型
    private Integer type;

    PrintTypeEnum(Integer type, String name) {
        this.name = name;
        this.type = type;
    }

    /**
     * True for 1, 2 or 3 only; 0, 4 or null gives false.
     */
    public static boolean isValid(Integer type){
        if(getByType(type) == null){
            return false;
        }
        return true;
    }

    public static String getName(Integer type) {
        for (PrintTypeEnum pte : values()) {
            if (pte.getType().equals(type)) {
                return pte.name;
            }
        }
        return null;
    }

    public static Integer getType(String name) {
        for (PrintTypeEnum pte : values()) {
            if (pte.getName().equals(name)) {
                return pte.type;
            }
        }
        return null;
    }

    /**
     * Calls getType().equals(type) on each constant, so a null argument matches nothing and the
     * method returns null.
     */
    public static PrintTypeEnum getByType(Integer type) {
        for (PrintTypeEnum pte : values()) {
            if (pte.getType().equals(type)) {
                return pte;
            }
        }
        return null;
    }

    public Integer getType() {
        return type;
    }

    public String getName() { return name; }
}
