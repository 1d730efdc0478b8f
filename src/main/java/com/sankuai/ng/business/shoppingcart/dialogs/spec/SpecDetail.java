/*
 * 做法分组中的一个做法：做法配置、互斥提示文案及是否不受互斥限制。
 */
package com.sankuai.ng.business.shoppingcart.dialogs.spec;

import com.sankuai.ng.config.sdk.goods.CookMethodRef;
import com.sankuai.ng.deal.data.sdk.bean.order.GoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;

/**
 * Wraps one cook-method config for the dialog and adds mutex text and a mutex-free flag to the
 * selection state inherited from SpecOption. getAttr converts it into an order attribute value.
 */
public class SpecDetail extends SpecOption {

    private final CookMethodRef config;
    private String text;
    /**
     * Starts true until a caller marks a conflict.
     */
    private boolean mutexFree = true;

    public SpecDetail(CookMethodRef config) {
        this.config = config;
    }

    public CookMethodRef getConfig() {
        return config;
    }

    /** 这个做法作为菜品上的属性值：做法 id、名称、加价及加价方式 */
    public IGoodsAttrValue getAttr() {
        // A new value object is built on every call, so changes to the result do not touch this
        // detail.
        GoodsAttrValue value = new GoodsAttrValue();
        value.setId(config.getId());
        value.setValue(config.getName());
        value.setPrice(config.getPrice());
        // The change type is copied only when configured; otherwise the value keeps its default.
        if (config.getChangeType() != null) {
            value.setChangeType(config.getChangeType().getType());
        }
        return value;
    }

    public long getMethodId() {
        return config.getId();
    }

    public String getName() {
        return config.getName();
    }

    public boolean isMutexFree() {
        return mutexFree;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMutexFree(boolean mutexFree) {
        this.mutexFree = mutexFree;
    }
}
