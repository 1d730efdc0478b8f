/*
 * Holds one row of an order list: an int type tag taken from the TYPE_ constants, a generic
 * payload, and optional extras such as the person who ordered, the order time, the parent combo's
 * name, a code and discount info. The type is fixed at construction, while everything else can be
 * changed through setters. isComboInnerDish inspects the payload only when it implements IGoods.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.bean;

import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.List;

public class OrderItemVO<T> {

    /**点单里的条目标题type*/
    public static final int TYPE_TITLE = 0x01;
    /**点单里的条目商品type*/
    public static final int TYPE_GOODS = 0x02;
    /**点单人和点单时间的type*/
    public static final int TYPE_ORDER_INFO = 0x03;

    /**
     * Set only by the constructors and never changed afterwards, because there is no setter for
     * it.
     */
    private int type;

    private T data;

    /**
     * 点单人
     */
    private String orderPeople;
    /**
     * 点单时间
     */
    private long orderTime;

    /**
     * 创建套餐子菜品时候的套餐名称
     */
    private String parentGoodsName;

    /**
     * 条目编码
     */
    private String code;

    private boolean weightNeedConfirm;

    //商品关联的优惠权益信息
    private List<GoodsDiscountInfo> mGoodsDiscountInfo;

    public OrderItemVO(int type, T data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Leaves data null until setData is called, so isComboInnerDish returns false for such a row.
     */
    public OrderItemVO(int type) {
        this.type = type;
    }

    public String getOrderPeople() {
        return orderPeople;
    }

    public void setOrderPeople(String orderPeople) {
        this.orderPeople = orderPeople;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public boolean isWeightNeedConfirm() {
        return weightNeedConfirm;
    }

    public void setWeightNeedConfirm(boolean weightNeedConfirm) {
        this.weightNeedConfirm = weightNeedConfirm;
    }

    public String getParentGoodsName() {
        return parentGoodsName;
    }

    public void setParentGoodsName(String parentGoodsName) {
        this.parentGoodsName = parentGoodsName;
    }

    public List<GoodsDiscountInfo> getGoodsDiscountInfo() {
        return mGoodsDiscountInfo;
    }

    public void setGoodsDiscountInfo(List<GoodsDiscountInfo> goodsDiscountInfo) {
        this.mGoodsDiscountInfo = goodsDiscountInfo;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * True only when the payload is an IGoods for which both isCombo and isInnerDish hold; any
     * other payload, including null, yields false.
     */
    public boolean isComboInnerDish() {
        if (data instanceof IGoods) {
            return ((IGoods) data).isCombo() && ((IGoods) data).isInnerDish();
        }
        return false;
    }
}
