/*
 * Carries the inputs of a custom price change or discount: the custom type, the goods, a batch
 * flag, the source it was opened from and the order. Values are set only through the nested
 * Builder, which writes the package-private fields directly.
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.List;

/**
 * 自定义改价/折扣
 */
public class CustomDiscountParam {
    /**
     * There are no setters, so outside this package these fields can only be filled through
     * Builder.
     */
    CustomType customType;
    List<DiscountGoods> goodsList;
    boolean isBatchGoods;
    DiscountShowFrom from;
    Order order;

    public boolean isBatchGoods() {
        return isBatchGoods;
    }

    public List<DiscountGoods> getGoodsList() {
        return goodsList;
    }

    public CustomType getCustomType() {
        return customType;
    }

    public Order getOrder() {
        return order;
    }

    public DiscountShowFrom getFrom() {
        return from;
    }

    /**
     * 构造器
     */
    public static class Builder {
        CustomDiscountParam param = new CustomDiscountParam();

        public Builder setCustomType(CustomType customType) {
            param.customType = customType;
            return this;
        }

        public Builder setGoods(List<DiscountGoods> goodsList) {
            param.goodsList = goodsList;
            return this;
        }

        public Builder setBatchGoods(boolean batchGoods) {
            param.isBatchGoods = batchGoods;
            return this;
        }

        public Builder setFrom(DiscountShowFrom from) {
            param.from = from;
            return this;
        }

        public Builder setOrder(Order order) {
            param.order = order;
            return this;
        }

        public CustomDiscountParam build() {
            // Returns the same instance each time, so a setter called after build still changes a
            // param that was already handed out.
            return param;
        }
    }
}
