/*
 * 点菜行属性的一个取值：名称、单价、加价方式（GoodsChangePriceType 的类型码）与按份数算出的总价。
 */
package com.sankuai.ng.deal.data.sdk.bean.order;

public class GoodsAttrValue implements IGoodsAttrValue {

    private long id;

    private String value;

    private long price;

    private int changeType;

    /**
     * Stored apart from price; nothing in this class recomputes it when price or changeType
     * changes.
     */
    private long totalPrice;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public long getPrice() {
        return price;
    }

    @Override
    public void setPrice(long price) {
        this.price = price;
    }

    @Override
    public int getChangeType() {
        return changeType;
    }

    @Override
    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    @Override
    public long getTotalPrice() {
        return totalPrice;
    }

    /**
     * Not part of IGoodsAttrValue, which only exposes getTotalPrice, so code holding the interface
     * type must cast to this class to set it.
     */
    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public GoodsAttrValue clone() throws CloneNotSupportedException {
        // A plain field copy is enough: every field is a primitive or an immutable String, so the
        // copy shares nothing mutable with the original.
        return (GoodsAttrValue) super.clone();
    }
}
