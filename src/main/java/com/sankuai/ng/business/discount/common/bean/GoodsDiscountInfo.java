/*
 * 一个菜品（或服务费）在订单上享受的优惠展示信息：标签文字与颜色、享受的优惠及其编号、
 * 是否用了会员价、是否被支付优惠占用；infoType 1 为优惠标签，2 为“促”条件菜标签（累计条件份数）。
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

import java.util.List;

public class GoodsDiscountInfo {

    /**
     * Values for infoType; a new instance has infoType 0, which matches neither constant.
     */
    public static final int INFO_TYPE_DISCOUNT = 1;
    public static final int INFO_TYPE_CONDITION = 2;

    private String goodsNo;
    private String des;
    private int discountColor;
    private int infoType;
    /**
     * Starts at 0 and changes only through setConditionCount, which replaces it, or
     * addConditionCount, which adds to it.
     */
    private int conditionCount;
    private boolean useMemberPrice;
    private boolean useByPayDiscount;
    private String payDiscountNo;
    private List<String> discountNos;
    private List<OrderDiscount> discounts;

    public GoodsDiscountInfo() {
    }

    /**
     * 复制一份（合并套餐子菜的标签时以第一条为模板）
     */
    public GoodsDiscountInfo(GoodsDiscountInfo other) {
        // Reads other's fields straight away, so a null other throws NullPointerException; the two
        // lists are shared rather than duplicated, so adding to one instance's discountNos or
        // discounts changes the other's too.
        this.goodsNo = other.goodsNo;
        this.des = other.des;
        this.discountColor = other.discountColor;
        this.infoType = other.infoType;
        this.conditionCount = other.conditionCount;
        this.useMemberPrice = other.useMemberPrice;
        this.useByPayDiscount = other.useByPayDiscount;
        this.payDiscountNo = other.payDiscountNo;
        this.discountNos = other.discountNos;
        this.discounts = other.discounts;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getDiscountColor() {
        return discountColor;
    }

    public void setDiscountColor(int discountColor) {
        this.discountColor = discountColor;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    /**
     * 不是“促”条件菜标签
     */
    public boolean isNotConditionDiscountInfo() {
        // True for any infoType except 2, including 1 and the default 0; for example a fresh
        // instance counts as not a condition label.
        return infoType != INFO_TYPE_CONDITION;
    }

    public int getConditionCount() {
        return conditionCount;
    }

    public void setConditionCount(int conditionCount) {
        this.conditionCount = conditionCount;
    }

    public void addConditionCount(int count) {
        // Adds to the current total instead of replacing it, for example 2 followed by
        // addConditionCount(3) gives 5; a negative count lowers it.
        this.conditionCount += count;
    }

    public boolean isUseMemberPrice() {
        return useMemberPrice;
    }

    public void setUseMemberPrice(boolean useMemberPrice) {
        this.useMemberPrice = useMemberPrice;
    }

    public boolean isUseByPayDiscount() {
        return useByPayDiscount;
    }

    public void setUseByPayDiscount(boolean useByPayDiscount) {
        this.useByPayDiscount = useByPayDiscount;
    }

    public String getPayDiscountNo() {
        return payDiscountNo;
    }

    public void setPayDiscountNo(String payDiscountNo) {
        this.payDiscountNo = payDiscountNo;
    }

    public List<String> getDiscountNos() {
        return discountNos;
    }

    public void setDiscountNos(List<String> discountNos) {
        this.discountNos = discountNos;
    }

    public List<OrderDiscount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<OrderDiscount> discounts) {
        this.discounts = discounts;
    }
}
