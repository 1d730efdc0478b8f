/*
 * Defines the item kinds, each with a numeric code and a Chinese label, and resolves a nullable
 * integer code back to its constant.
 */
package com.sankuai.sjst.rms.ls.goods.content;

/**
 * 商品类型标识
 *
 */
public enum ItemTypeEnum {

    /**
     * 普通菜
     */
    NORMAL(1, "普通菜"),

    /**
     * 加料
     */
    SIDE(2, "加料"),

    /**
     * 称重
     */
    WEIGHT(3, "称重"),

    /**
     * 套餐
     */
    COMBO(4, "套餐"),
    /**
     * 餐盒
     */
    BOX(5, "餐盒");

    private int type;
    private String desc;

    ItemTypeEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code matches; null or
     * an unknown code such as 6 returns null, not an exception.
     */
    public static ItemTypeEnum valueOf(Integer type){
        if (type != null){
            for (ItemTypeEnum codeEnum: values()){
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
