/*
 * 订单上一组优惠（按优惠方式和展示 id 归类）的展示信息：方式与子类型、名称、合计优惠金额、
 * 包含的订单优惠及其编号、不参与优惠的菜品、状态与创建时间（列表按创建时间倒序）。
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;

import java.util.List;

/**
 * Every field is final and copied from the Builder at build time; the three lists are the very
 * list objects given to the builder, not copies.
 */
public class DiscountInfoEntity {

    private final long id;
    private final DiscountMode discountMode;
    private final int subDiscountType;
    private final String des;
    /**
     * Stored as given; nothing here checks that it equals the sum over discounts.
     */
    private final long totalDiscountAmount;
    /**
     * discountNos and discounts are separate lists and nothing here keeps them the same length or
     * order, so code that pairs them by index must build them together.
     */
    private final List<String> discountNos;
    private final List<OrderDiscount> discounts;
    private final List<IGoods> excludeGoods;
    /**
     * Null when the builder never set a status.
     */
    private final OrderDiscountStatusEnum status;
    private final long createTime;

    private DiscountInfoEntity(Builder builder) {
        this.id = builder.id;
        this.discountMode = builder.discountMode;
        this.subDiscountType = builder.subDiscountType;
        this.des = builder.des;
        this.totalDiscountAmount = builder.totalDiscountAmount;
        this.discountNos = builder.discountNos;
        this.discounts = builder.discounts;
        this.excludeGoods = builder.excludeGoods;
        this.status = builder.status;
        this.createTime = builder.createTime;
    }

    public long getId() {
        return id;
    }

    public DiscountMode getDiscountMode() {
        return discountMode;
    }

    public int getSubDiscountType() {
        return subDiscountType;
    }

    public String getDes() {
        return des;
    }

    public long getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public List<String> getDiscountNos() {
        return discountNos;
    }

    public List<OrderDiscount> getDiscounts() {
        return discounts;
    }

    public List<IGoods> getExcludeGoods() {
        return excludeGoods;
    }

    public OrderDiscountStatusEnum getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Unset fields keep Java defaults: 0 for id, subDiscountType, totalDiscountAmount and
     * createTime, and null for the mode, des, the three lists and status.
     */
    public static class Builder {
        private long id;
        private DiscountMode discountMode;
        private int subDiscountType;
        private String des;
        private long totalDiscountAmount;
        private List<String> discountNos;
        private List<OrderDiscount> discounts;
        private List<IGoods> excludeGoods;
        private OrderDiscountStatusEnum status;
        private long createTime;

        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        public Builder setDiscountMode(DiscountMode discountMode) {
            this.discountMode = discountMode;
            return this;
        }

        public Builder setSubDiscountType(int subDiscountType) {
            this.subDiscountType = subDiscountType;
            return this;
        }

        public Builder setDes(String des) {
            this.des = des;
            return this;
        }

        public Builder setTotalDiscountAmount(long totalDiscountAmount) {
            this.totalDiscountAmount = totalDiscountAmount;
            return this;
        }

        /**
         * Keeps the list reference, so adding to it after build also changes the built entity's
         * discountNos; the same holds for setDiscounts and setExcludeGoods.
         */
        public Builder setDiscountNos(List<String> discountNos) {
            this.discountNos = discountNos;
            return this;
        }

        public Builder setDiscounts(List<OrderDiscount> discounts) {
            this.discounts = discounts;
            return this;
        }

        public Builder setExcludeGoods(List<IGoods> excludeGoods) {
            this.excludeGoods = excludeGoods;
            return this;
        }

        public Builder setStatus(OrderDiscountStatusEnum status) {
            this.status = status;
            return this;
        }

        public Builder setCreateTime(long createTime) {
            this.createTime = createTime;
            return this;
        }

        /**
         * Makes a new entity on every call, so one builder can be reused to make several entities
         * from values changed in between.
         */
        public DiscountInfoEntity build() {
            return new DiscountInfoEntity(this);
        }
    }
}
