/*
 * Defines the print types for dine-in and the two delivery platforms, with codes 0 to 2, and
 * resolves a code back to its constant.
 */
package com.sankuai.sjst.rms.ls.goods.content;

/**
 * 出品打印类型
 *
 */
public enum SalePlanPrintTypeEnum {
    /**
     * 正餐
     */
    DINNER(0, "正餐"),

    /**
     * 美团外卖
     */
    MT_WM(1, "美团外卖"),

    /**
     * 饿了么外卖
     */
    ELE_WM(2, "饿了么外卖"),;

    private int type;
    private String desc;

    SalePlanPrintTypeEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Returns the constant whose code equals type, e.g. 1 gives MT_WM; null or an unmatched code
     * such as 3 returns null.
     */
    public static SalePlanPrintTypeEnum valueOf(Integer type){
        if (type != null){
            for (SalePlanPrintTypeEnum codeEnum: values()){
                if (codeEnum.getType() == type){
                    return codeEnum;
                }
            }
        }
        return null;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
