/*
 * Holds four strategy choices for discount calculation: how goods discounts are rounded, what the
 * whole-order full-reduction threshold is based on, whether side-blacklisted goods count toward
 * that threshold, and how cash coupons are allowed. Lombok generates getters, setters, a builder
 * and both constructors. getDefaultCalculateStrategy copies the values of the private DEFAULT into
 * a new instance, so callers can change that copy without touching DEFAULT.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.constant;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CalculateStrategy {

    /**
     * The all-args constructor takes values in field order: rounding, threshold, side blacklist,
     * cash coupon.
     */
    private static CalculateStrategy DEFAULT = new CalculateStrategy(
            CalculateStrategy.GoodsDiscountRoundStrategy.ROUND_ON_BASE_PRICE,
            CalculateStrategy.OrderFullThresholdCalcStrategy.BASE_ON_GOODS_ACTUAL_PRICE,
            CalculateStrategy.OrderDiscountSideBlacklistCalcStrategy.INCLUDE_SIDE_BLACKLIST,
            CalculateStrategy.CashCouponCalStrategy.UNLIMITED_STRATEGY
    );

    /**
     * -- SETTER --
     *  设置货品优惠金额四舍五入策略
     *
     * @param goodsDiscountRoundStrategy 货品优惠金额四舍五入策略
     */
    @Setter
    private GoodsDiscountRoundStrategy goodsDiscountRoundStrategy = GoodsDiscountRoundStrategy.ROUND_ON_ALL_GOODS_TOTAL_PRICE;

    /**
     * -- SETTER --
     *  设置整单优惠满减门槛计算策略
     *
     * @param orderFullThresholdCalcStrategy 整单优惠满减门槛计算策略
     */
    @Setter
    private OrderFullThresholdCalcStrategy orderFullThresholdCalcStrategy = OrderFullThresholdCalcStrategy.BASE_ON_GOODS_ACTUAL_PRICE;

    /**
     * -- SETTER --
     *  设置整单优惠计算时侧黑名单计算策略
     *
     * @param orderDiscountSideBlacklistCalcStrategy 整单优惠计算时侧黑名单计算策略
     */
    @Setter
    private OrderDiscountSideBlacklistCalcStrategy orderDiscountSideBlacklistCalcStrategy = OrderDiscountSideBlacklistCalcStrategy.INCLUDE_SIDE_BLACKLIST;

    /**
     * -- SETTER --
     *  设置代金券用券策略
     *
     * @param cashCouponCalStrategy 代金券用券策略
     */
    @Setter
    private CashCouponCalStrategy cashCouponCalStrategy = CashCouponCalStrategy.UNLIMITED_STRATEGY;
    
    public static CalculateStrategy getDefaultCalculateStrategy() {
        // Builds a new object on every call rather than returning DEFAULT itself, so setters on
        // the result leave DEFAULT unchanged.
        return CalculateStrategy.builder()
                .goodsDiscountRoundStrategy(DEFAULT.getGoodsDiscountRoundStrategy())
                .orderFullThresholdCalcStrategy(DEFAULT.getOrderFullThresholdCalcStrategy())
                .orderDiscountSideBlacklistCalcStrategy(DEFAULT.getOrderDiscountSideBlacklistCalcStrategy())
                .cashCouponCalStrategy(CashCouponCalStrategy.UNLIMITED_STRATEGY)
                .build();
    }

    /**
     * Each constant carries a numeric code (1 or 2) and a label, besides its ordinal.
     */
    public enum GoodsDiscountRoundStrategy {
        /** 单价四舍五入 */
        ROUND_ON_BASE_PRICE(1, "单价四舍五入"),
        /** 全部菜品总价四舍五入 */
        ROUND_ON_ALL_GOODS_TOTAL_PRICE(2, "全部菜品总价四舍五入");

        private int code;
        private String msg;

        GoodsDiscountRoundStrategy(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    /**
     * Selects the base used to test whether an order reaches a whole-order discount threshold.
     */
    public enum OrderFullThresholdCalcStrategy {
        /** 基于其它优惠的优惠金额计算门槛 */
        BASE_ON_OTHER_DISCOUNT_AMOUNT,
        /** 基于商品的实际价格计算门槛 */
        BASE_ON_GOODS_ACTUAL_PRICE,
    }

    public enum OrderDiscountSideBlacklistCalcStrategy {
        /** 在整单类优惠门槛计算时，侧黑商品参与计算。 */
        INCLUDE_SIDE_BLACKLIST,
        /** 在整单类优惠门槛计算时，侧黑商品不参与计算。 */
        EXCLUDE_SIDE_BLACKLIST,
    }

    public enum CashCouponCalStrategy {
        /** 无额度限制策略 */
        UNLIMITED_STRATEGY,
        /** 需要满足全部额度才可用策略 */
        FULL_AMOUNT_STRATEGY
    }
}
