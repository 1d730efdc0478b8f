/*
 * 一个所选属性值（如“微辣”、某个做法），价格以分为单位。
 */
package com.sankuai.ng.deal.data.sdk.bean.order;

public interface IGoodsAttrValue extends Cloneable {

    long getId();

    void setId(long id);

    String getValue();

    void setValue(String value);

    long getPrice();

    void setPrice(long price);

    /**
     * 加价方式，取 GoodsChangePriceType 的类型码
     */
    int getChangeType();

    void setChangeType(int changeType);

    /**
     * Read-only in this interface; GoodsAttrValue adds a setter outside it.
     */
    long getTotalPrice();

    /**
     * GoodsAttrValue implements this as a plain field copy.
     */
    IGoodsAttrValue clone() throws CloneNotSupportedException;
}
