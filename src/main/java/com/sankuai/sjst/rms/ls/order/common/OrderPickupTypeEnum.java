/*
 * Maps three pickup identifiers to codes 1 to 3 and descriptions. Lookups by code, by description
 * or for the constant each scan values() and return null when nothing matches.
 */
package com.sankuai.sjst.rms.ls.order.common;

public enum OrderPickupTypeEnum {
    TABLE(1,"桌台号"),
    FLOW_NO(2,"流水号"),
    BRAND_NO(3,"号牌");

    private Integer code;
    private String desc;

    OrderPickupTypeEnum(Integer code, String desc){
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns null for a null or unknown code, because equals is called on the stored code and
     * treats both as no match.
     */
    public static String getDesc(Integer code) {
        for (OrderPickupTypeEnum opte : values()) {
            if (opte.code.equals(code)) {
                return opte.desc;
            }
        }
        return null;
    }

    public static Integer getCode(String desc) {
        for (OrderPickupTypeEnum opte : values()) {
            if (opte.desc.equals(desc)) {
                return opte.code;
            }
        }
        return null;
    }
    public static OrderPickupTypeEnum getByCode(Integer code){
        for(OrderPickupTypeEnum opte : values()){
            if(opte.code.equals(code)){
                return opte;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Mutates the shared constant, so every later lookup and getter anywhere in the program sees
     * the new code.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
