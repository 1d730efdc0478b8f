/*
 * Holds one payment discount setting in package-private fields that are read through getters.
 * Values are set either directly by code in the same package or through the nested Builder, whose
 * build() returns a field-by-field copy of its working object. The copy is shallow, so the
 * weekDays list and the rule, couponType, periodType, paymentType and scene references are shared
 * with the builder's object. On a new instance usageLimit starts at -1, and every other field
 * starts at zero, false or null.
 */
package com.sankuai.ng.config.sdk.pay;

import java.util.List;

/**
 * The fields have no access modifier, so any class in this package can change them after
 * construction, bypassing Builder.
 */
public class PayDiscountConfig {

    /**
     * 开始时间
     * 时间戳
     */
    long beginTime;

    /**
     * 结束时间
     * 时间戳
     */
    long endTime;

    /**
     * 折扣/优惠标题
     */
    String title;

    /**
     * 折扣类型
     *
     * @see CouponType
     */
    CouponType couponType;

    /**
     * 折扣面额
     */
    long faceValue;

    /**
     * 时段类型
     *
     * @see PeriodType
     */
    PeriodType periodType;

    /**
     * 开始有效时段
     */
    long validStart;

    /**
     * 结束有效时段
     */
    long validEnd;

    /**
     * 价格规则
     *
     * @see DiscountRule
     */
    DiscountRule rule;

    /**
     * 有效的星期（周一到周日）
     */
    List<Integer> weekDays;

    /**
     * 可用类目数量
     */
    int quantity;

    /**
     * 最高抵扣金额
     */
    long limitAmount;

    /**
     * 使用次数限制，默认为 -1
     */
    long usageLimit = -1;

    /**
     * 配置说明
     */
    String remark;

    /**
     * 排序值
     */
    int sortOrder;

    /**
     * 条件阈值
     */
    long threshold;

    /**
     * 适用支付方式
     *
     * @see ItemScopeRule
     */
    ItemScopeRule paymentType;

    /**
     * 场景（堂食外卖）
     *
     * @see PayItemDetail
     */
    PayItemDetail scene;

    /**
     * 优惠券的有效期起始日
     * 时间戳
     */
    long createTime;

    /**
     * 优惠券的有效期截止日
     * 时间戳
     */
    long updateTime;

    /**
     * 优惠券的有效日期起始日
     * 时间戳
     */
    long effectiveStart;

    /**
     * 优惠券的有效日期截止日
     * 时间戳
     */
    long effectiveEnd;

    /**
     * 活动状态
     */
    int status;

    /**
     * 是否可用
     */
    boolean enabled;

    public PayDiscountConfig() {
    }

    /**
     * Copies all 24 fields one by one, so a newly added field must also be added here or build()
     * will drop it. Passing null throws NullPointerException on the first field read.
     */
    public PayDiscountConfig(PayDiscountConfig discountConfig) {
        this.beginTime = discountConfig.beginTime;
        this.endTime = discountConfig.endTime;
        this.title = discountConfig.title;
        this.couponType = discountConfig.couponType;
        this.faceValue = discountConfig.faceValue;
        this.periodType = discountConfig.periodType;
        this.validStart = discountConfig.validStart;
        this.validEnd = discountConfig.validEnd;
        this.rule = discountConfig.rule;
        // Only the list reference is assigned, so the copy and the source hold the same list and
        // edits through either show in both.
        this.weekDays = discountConfig.weekDays;
        this.quantity = discountConfig.quantity;
        this.limitAmount = discountConfig.limitAmount;
        // The field initializer has already set -1 before this body runs, and this line overwrites
        // it with the source's value, including a value set by setUsageLimit.
        this.usageLimit = discountConfig.usageLimit;
        this.remark = discountConfig.remark;
        this.sortOrder = discountConfig.sortOrder;
        this.threshold = discountConfig.threshold;
        this.paymentType = discountConfig.paymentType;
        this.scene = discountConfig.scene;
        this.createTime = discountConfig.createTime;
        this.updateTime = discountConfig.updateTime;
        this.effectiveStart = discountConfig.effectiveStart;
        this.effectiveEnd = discountConfig.effectiveEnd;
        this.status = discountConfig.status;
        this.enabled = discountConfig.enabled;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getTitle() {
        return title;
    }

    public CouponType getCouponType() {
        return couponType;
    }

    public long getFaceValue() {
        return faceValue;
    }

    public PeriodType getPeriodType() {
        return periodType;
    }

    public long getValidStart() {
        return validStart;
    }

    public long getValidEnd() {
        return validEnd;
    }

    public DiscountRule getRule() {
        return rule;
    }

    public List<Integer> getWeekDays() {
        return weekDays;
    }

    public int getQuantity() {
        return quantity;
    }

    public long getLimitAmount() {
        return limitAmount;
    }

    public long getUsageLimit() {
        return usageLimit;
    }

    public String getRemark() {
        return remark;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public long getThreshold() {
        return threshold;
    }

    public ItemScopeRule getPaymentType() {
        return paymentType;
    }

    public PayItemDetail getScene() {
        return scene;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getEffectiveStart() {
        return effectiveStart;
    }

    public long getEffectiveEnd() {
        return effectiveEnd;
    }

    public int getStatus() {
        return status;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Wraps one mutable PayDiscountConfig. Each setter writes a single field and returns this, so
     * calls can be chained in any order. Any field never set keeps its default, for example
     * usageLimit stays -1.
     */
    public static class Builder {

        /**
         * This is the working instance. It is never handed out, and only copies leave through
         * build().
         */
        private PayDiscountConfig config;

        public Builder() {
            config = new PayDiscountConfig();
        }

        public Builder setBeginTime(long beginTime) {
            config.beginTime = beginTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            config.endTime = endTime;
            return this;
        }

        public Builder setTitle(String title) {
            config.title = title;
            return this;
        }

        public Builder setCouponType(CouponType couponType) {
            config.couponType = couponType;
            return this;
        }

        public Builder setFaceValue(long faceValue) {
            config.faceValue = faceValue;
            return this;
        }

        public Builder setPeriodType(PeriodType periodType) {
            config.periodType = periodType;
            return this;
        }

        public Builder setValidStart(long validStart) {
            config.validStart = validStart;
            return this;
        }

        public Builder setValidEnd(long validEnd) {
            config.validEnd = validEnd;
            return this;
        }

        public Builder setRule(DiscountRule rule) {
            config.rule = rule;
            return this;
        }

        /**
         * Stores the caller's list, not a copy. Later edits to that list change both this
         * builder's object and every object it already built.
         */
        public Builder setWeekDays(List<Integer> weekDays) {
            config.weekDays = weekDays;
            return this;
        }

        public Builder setQuantity(int quantity) {
            config.quantity = quantity;
            return this;
        }

        public Builder setLimitAmount(long limitAmount) {
            config.limitAmount = limitAmount;
            return this;
        }

        /**
         * If this is never called, built objects carry -1.
         */
        public Builder setUsageLimit(long usageLimit) {
            config.usageLimit = usageLimit;
            return this;
        }

        public Builder setRemark(String remark) {
            config.remark = remark;
            return this;
        }

        public Builder setSortOrder(int sortOrder) {
            config.sortOrder = sortOrder;
            return this;
        }

        public Builder setThreshold(long threshold) {
            config.threshold = threshold;
            return this;
        }

        public Builder setPaymentType(ItemScopeRule paymentType) {
            config.paymentType = paymentType;
            return this;
        }

        public Builder setScene(PayItemDetail scene) {
            config.scene = scene;
            return this;
        }

        public Builder setCreateTime(long createTime) {
            config.createTime = createTime;
            return this;
        }

        public Builder setUpdateTime(long updateTime) {
            config.updateTime = updateTime;
            return this;
        }

        public Builder setEffectiveStart(long effectiveStart) {
            config.effectiveStart = effectiveStart;
            return this;
        }

        public Builder setEffectiveEnd(long effectiveEnd) {
            config.effectiveEnd = effectiveEnd;
            return this;
        }

        public Builder setStatus(int status) {
            config.status = status;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        /**
         * Each call returns a new copy, so the builder can be reused. After build(), setting a
         * scalar field such as faceValue on the builder leaves earlier results unchanged, but the
         * list and object fields stay shared.
         */
        public PayDiscountConfig build() {
            return new PayDiscountConfig(config);
        }
    }
}
