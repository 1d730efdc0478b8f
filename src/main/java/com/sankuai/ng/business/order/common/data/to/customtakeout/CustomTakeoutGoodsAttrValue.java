/*
 * Exposes one takeout attribute value through IGoodsAttrValue by forwarding each getter and setter
 * to the wrapped OrderWaiMaiGoodsAttrValue. Any price change made through this interface lands on
 * the record itself, where other holders of the record also see it.
 */
package com.sankuai.ng.business.order.common.data.to.customtakeout;

import com.sankuai.ng.business.order.common.data.to.waimai.OrderWaiMaiGoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;

public class CustomTakeoutGoodsAttrValue implements IGoodsAttrValue, Cloneable {

    /**
     * Every accessor dereferences this field, so a null record fails on the first call and not at
     * construction.
     */
    private OrderWaiMaiGoodsAttrValue mValue;

    public CustomTakeoutGoodsAttrValue(OrderWaiMaiGoodsAttrValue mValue) {
        this.mValue = mValue;
    }

    @Override
    public long getActual() {
        return mValue.getActual();
    }

    @Override
    public long getPrice() {
        return mValue.getPrice();
    }

    @Override
    public String getValue() {
        return mValue.getValue();
    }

    @Override
    public int getChangeType() {
        return mValue.getChangeType();
    }

    @Override
    public long getId() {
        return mValue.getId();
    }

    @Override
    public boolean isComboChangePrice() {
        // Always false, whatever the wrapped record holds.
        return false;
    }

    @Override
    public void setActual(long actual) {
        // This writes to the shared record, and OrderCustomTakeoutGoods.getAttrActualPrice sums
        // these actual amounts straight from the record.
        mValue.setActual(actual);
    }

    @Override
    public long getOriginalTotalPrice() {
        return mValue.getOriginalTotalPrice();
    }

    @Override
    public void setOriginalTotalPrice(long originalTotalPrice) {
        mValue.setOriginalTotalPrice(originalTotalPrice);
    }

    @Override
    public long getTotalPrice() {
        return mValue.getTotalPrice();
    }

    @Override
    public void setTotalPrice(long totalPrice) {
        mValue.setTotalPrice(totalPrice);
    }

    @Override
    public void setPrice(long price) {
        mValue.setPrice(price);
    }

    @Override
    public IGoodsAttrValue clone() throws CloneNotSupportedException {
        // The copy shares mValue, so setPrice, setActual or the total setters on either instance
        // change both.
        return new CustomTakeoutGoodsAttrValue(mValue);
    }
}
