/*
 * 订单详情接口返回的一行菜品（/api/v1/odc/orders/{id} 的 orderGoods）。金额单位为分；attrs、extra 为 JSON 文本，
 * 展示时分别解析成 OrderGoodsAttr 列表和 OrderGoodsExtra。no/parentNo 相同的是顶层菜，子项的 parentNo 指向父菜。
 */
package com.sankuai.erp.waiter.ng.odc.bean;

/**
 * Public fields with getters for only part of them; name, specs, unit, spuCount, the prices, hint,
 * the combo price flags and mandatoryDish are read straight from the fields.
 */
public class OdcOrderDetailGoods {

    public String no;
    /**
     * Compare with no to find the level: no "7" with parentNo "7" is a top-level dish, while no
     * "8" with parentNo "7" makes item 8 a child of dish 7.
     */
    public String parentNo;
    public String name;
    public String specs;
    public String unit;
    /**
     * 菜品类型，见 GoodsTypeEnum
     */
    public int type;
    /**
     * 菜品状态，见 GoodsStatusEnum
     */
    public int status;
    public int count;
    public int spuCount;
    public double weight;
    public boolean weightDish;
    public long totalPrice;
    public long actualPrice;
    public String comment;
    /**
     * Raw JSON text kept unparsed; getAttrs and getExtra return it unchanged, so parsing happens
     * at the caller.
     */
    public String attrs;
    public String extra;
    public String hint;
    public boolean combo;
    public boolean comboContainMethodPrice;
    public boolean comboContainSidePrice;
    public boolean mandatoryDish;
    public boolean newAdd;

    public String getNo() {
        return no;
    }

    public String getParentNo() {
        return parentNo;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isWeightDish() {
        return weightDish;
    }

    public boolean isCombo() {
        return combo;
    }

    public boolean isNewAdd() {
        return newAdd;
    }

    public String getComment() {
        return comment;
    }

    public String getAttrs() {
        return attrs;
    }

    public String getExtra() {
        return extra;
    }
}
