/*
 * Holds what a campaign timeout check returns: the updated order and two flags, one for whether
 * the order changed and one for whether the goods discount content changed. All three are set once
 * by the constructor, since there are no setters. getLsOrder gives the same order in the ls bo
 * form.
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;

/**
 * 检查活动是否过期返回对象
 */
public class CheckCampaignTimeoutResult {
    /**
     * 需要更新的部分
     */
    private Order order;
    /**
     * order是否被修改
     */
    private boolean modified;
    /**
     * 菜品打折内容是否被修改
     */
    private boolean discountChanged;

    /**
     * 订单
     *
     * @return 订单
     */
    public Order getOrder() {
        return order;
    }

    /**
     * order是否被修改
     *
     * @return true已被修改；false未被修改
     */
    public boolean isModified() {
        return modified;
    }

    /**
     * 菜品打折内容是否被修改
     *
     * @return true已被修改；false未被修改
     */
    public boolean isDiscountChanged() {
        return discountChanged;
    }

    public com.sankuai.sjst.rms.ls.order.bo.Order getLsOrder() {
        // Converts again on every call, with nothing cached; a null order yields null without
        // reaching the converter.
        return order != null ? OrderConverter.getInstance().to(order).getOrder() : null;
    }

    /**
     * CheckCampaignTimeoutResult 构造方法
     *
     * @param order 更新后的order
     * @param modified order是否被修改
     * @param discountChanged 菜品打折内容是否被修改
     */
    public CheckCampaignTimeoutResult(Order order, boolean modified, boolean discountChanged) {
        this.order = order;
        this.modified = modified;
        this.discountChanged = discountChanged;
    }

    @Override
    public String toString() {
        // A null order prints as null instead of having toString called on it.
        return "CheckCampaignTimeoutResult{" +
                "order='" + (order != null ? order.toString() : "null") + '\'' +
                ", modified=" + modified +
                ", discountChanged=" + discountChanged +
                '}';
    }
}
