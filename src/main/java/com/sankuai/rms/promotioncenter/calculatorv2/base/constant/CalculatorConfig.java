/*
 * Holds the default discount-calculation settings in one shared INSTANCE: a fixed order in which
 * discount types are calculated, and sets of discount types that answer per-type questions about
 * side dishes, attribute prices, weighed goods, price-changeable goods, combos, dynamic condition
 * goods and entity ids. Most checks are whitelists that return true only for listed types, but the
 * weighed-goods and price-changeable-goods checks negate membership and so return true for every
 * unlisted type. getCalculateRank and listHigherPriorityDiscountType both read the same sequence
 * list, so reordering it changes both answers. Every collection is built once at construction, and
 * the getters return the fields themselves.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.constant;

import com.google.common.collect.Lists;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 优惠配置参数
 */
public class CalculatorConfig {

    /**
     * 默认配置
     */
    public static final CalculatorConfig INSTANCE = new CalculatorConfig();

    /**
     * 优惠计算序列
     */
    private List<GlobalDiscountType> discountCalcSequence = Lists.newArrayList(
            // 自定义
            GlobalDiscountType.CUSTOM_ORDER_FREE,       // 整单免单
            GlobalDiscountType.CUSTOM_GOODS_FREE,       // 商品免单
            GlobalDiscountType.CUSTOM_GOODS_DISCOUNT,   // 单品折扣
            GlobalDiscountType.CUSTOM_ORDER_DISCOUNT,   // 整单折扣
            // 商品活动
            GlobalDiscountType.GOODS_SPECIAL_CAMPAIGN,  // 商品特价
            GlobalDiscountType.MEMBER_GOODS_SPECIAL,   //  会员商品特价
            GlobalDiscountType.MEMBER_GOODS_DISCOUNT,   //  会员商品折扣
            GlobalDiscountType.GOODS_DISCOUNT_CAMPAIGN, // 商品折扣
            GlobalDiscountType.GOODS_BUY_FREE_CAMPAIGN, // 买赠
            GlobalDiscountType.GOODS_NTH_DISCOUNT_CAMPAIGN,//第N件优惠
            GlobalDiscountType.GOODS_ADDITION_CAMPAIGN,//加价购
            // 商品会员权益
            GlobalDiscountType.MEMBER_ORDER_MULTI_DISCOUNT,

            // 多件打折
            GlobalDiscountType.ORDER_MULTI_DISCOUNT_CAMPAIGN,

            // 会员权益
            GlobalDiscountType.MEMBER_DISCOUNT,         // 会员单品折扣
            GlobalDiscountType.MEMBER_ORDER_DISCOUNT,         // 会员折上折

            // 订单活动
            GlobalDiscountType.ORDER_DISCOUNT_CAMPAIGN, // 订单折扣
            GlobalDiscountType.ORDER_FULL_REDUCE_CAMPAIGN, // 订单满减
            GlobalDiscountType.ORDER_FULL_FREE_CAMPAIGN,// 订单满免
            GlobalDiscountType.ORDER_FULL_ADDITION_CAMPAIGN,// 订单加价购

            // 优惠券
            GlobalDiscountType.GOODS_COUPON,            // 商品券
            GlobalDiscountType.DISCOUNT_COUPON,         // 打折券
            GlobalDiscountType.CASH_COUPON              // 现金券
    );

    /**
     * 支持消菜的优惠类型, 消菜不支持的优惠类型可以不配置
     */
    private Set<GlobalDiscountType> sideDishSupportedDiscounts = new HashSet<GlobalDiscountType>() {
        // Each set here is an anonymous HashSet subclass filled by an instance initializer block;
        // HashSet is Serializable, so each such subclass declares its own serial version UID.
        private static final long serialVersionUID = 2395796996332347657L;

        {
            // Whitelist read only by isSideGoodsSupportDiscountForType: these nine custom,
            // order-level, member and coupon types report side-dish support, and every other type,
            // GOODS_COUPON and the goods campaigns included, reports none.
            add(GlobalDiscountType.CUSTOM_GOODS_FREE);            // 商品免单
            add(GlobalDiscountType.CUSTOM_GOODS_DISCOUNT);        // 单品折扣
            add(GlobalDiscountType.CUSTOM_ORDER_FREE);            // 整单免单
            add(GlobalDiscountType.CUSTOM_ORDER_DISCOUNT);        // 整单折扣
            add(GlobalDiscountType.ORDER_DISCOUNT_CAMPAIGN);      // 订单折扣
            add(GlobalDiscountType.MEMBER_ORDER_DISCOUNT);        // 全部商品折上折
            add(GlobalDiscountType.MEMBER_DISCOUNT);              // 会员单品折扣
            add(GlobalDiscountType.CASH_COUPON);                  // 现金券
            add(GlobalDiscountType.DISCOUNT_COUPON);              // 折扣券
        }
    };

    /**
     * 支持辅料的优惠类型, 辅料不支持的优惠类型可以不配置
     */
    private Set<GlobalDiscountType> attrPriceSupportedDiscounts = new HashSet<GlobalDiscountType>() {
        // Whitelist read by isAttrSupportDiscountForType; it is wider than the side-dish set,
        // adding the goods and order campaigns and member goods types, yet GOODS_SPECIAL_CAMPAIGN,
        // MEMBER_GOODS_SPECIAL and GOODS_COUPON are absent and so report no attribute-price
        // support.
        private static final long serialVersionUID = -4089858902296636995L;

        {
            // 自定义
            add(GlobalDiscountType.CUSTOM_GOODS_FREE);            // 商品免单
            add(GlobalDiscountType.CUSTOM_GOODS_DISCOUNT);        // 单品折扣
            add(GlobalDiscountType.CUSTOM_ORDER_FREE);            // 整单免单
            add(GlobalDiscountType.CUSTOM_ORDER_DISCOUNT);        // 整单折扣

            // 营销活动
            add(GlobalDiscountType.GOODS_BUY_FREE_CAMPAIGN);
            add(GlobalDiscountType.GOODS_NTH_DISCOUNT_CAMPAIGN);
            add(GlobalDiscountType.GOODS_ADDITION_CAMPAIGN);
            add(GlobalDiscountType.GOODS_DISCOUNT_CAMPAIGN);
            add(GlobalDiscountType.ORDER_MULTI_DISCOUNT_CAMPAIGN);  //多件打折 - 订单
            add(GlobalDiscountType.ORDER_DISCOUNT_CAMPAIGN);        //订单折扣
            add(GlobalDiscountType.ORDER_FULL_REDUCE_CAMPAIGN);
            add(GlobalDiscountType.ORDER_FULL_FREE_CAMPAIGN);
            add(GlobalDiscountType.ORDER_FULL_ADDITION_CAMPAIGN);   // 订单加价购

            // 会员权益
            add(GlobalDiscountType.MEMBER_DISCOUNT);                    // 会员单品折扣
            add(GlobalDiscountType.MEMBER_ORDER_DISCOUNT);              // 全部商品折上折
            add(GlobalDiscountType.MEMBER_ORDER_MULTI_DISCOUNT);        // 满折
            add(GlobalDiscountType.MEMBER_GOODS_DISCOUNT);              // 商品折上折

            // 优惠券
            add(GlobalDiscountType.CASH_COUPON);
            add(GlobalDiscountType.DISCOUNT_COUPON);

        }
    };

    /**
     * 称重商品不支持的活动类型优惠
     */
    private Set<GlobalDiscountType> weightGoodsNotSupportedDiscounts = new HashSet<GlobalDiscountType>() {
        // Blacklist, unlike the sets above: isWeightGoodsSupportDiscountForType negates
        // membership, so only these four goods campaigns are refused for weighed goods and any
        // other type, even one absent from the calculation sequence, is allowed.
        private static final long serialVersionUID = -3574141699918741064L;
        {
            //  商品特价、买赠、第N件优惠、加价购
            add(GlobalDiscountType.GOODS_SPECIAL_CAMPAIGN);
            add(GlobalDiscountType.GOODS_BUY_FREE_CAMPAIGN);
            add(GlobalDiscountType.GOODS_NTH_DISCOUNT_CAMPAIGN);
            add(GlobalDiscountType.GOODS_ADDITION_CAMPAIGN);
        }
    };

    /**
     * 可变价商品不支持的活动类型优惠
     */
    private Set<GlobalDiscountType> priceChangeableGoodsNotSupportedDiscounts = new HashSet<GlobalDiscountType>() {
        // Blacklist read by isPriceChangeableGoodsSupportDiscountForType; it holds the four
        // weighed-goods exclusions plus GOODS_DISCOUNT_CAMPAIGN and MEMBER_GOODS_DISCOUNT, so six
        // types are refused for price-changeable goods.
        private static final long serialVersionUID = 2975748463420818770L;
        {
            //  商品特价、买赠、第N件优惠、加价购、商品折扣、会员商品折扣
            add(GlobalDiscountType.GOODS_SPECIAL_CAMPAIGN);
            add(GlobalDiscountType.GOODS_BUY_FREE_CAMPAIGN);
            add(GlobalDiscountType.GOODS_NTH_DISCOUNT_CAMPAIGN);
            add(GlobalDiscountType.GOODS_ADDITION_CAMPAIGN);
            add(GlobalDiscountType.GOODS_DISCOUNT_CAMPAIGN);
            add(GlobalDiscountType.MEMBER_GOODS_DISCOUNT);
        }
    };

    /**
     * 冲突配置
     */
    private ConflictConfig conflictConfig = ConflictConfig.DEFAULT_INSTANCE;


    /**
     * 支持配比的优惠类型
     */
    private Set<GlobalDiscountType> comboSupportedDiscounts = new HashSet<GlobalDiscountType>() {
        // Checked by isComboSupportDiscountForType and returned whole by
        // getComboSupportedDiscounts; it holds the ten types of the dynamic-condition set below
        // plus CUSTOM_GOODS_FREE, CUSTOM_GOODS_DISCOUNT, GOODS_DISCOUNT_CAMPAIGN and the two
        // coupons.
        private static final long serialVersionUID = -2802361380584723984L;

        {
            add(GlobalDiscountType.CUSTOM_ORDER_FREE);
            add(GlobalDiscountType.CUSTOM_ORDER_DISCOUNT);
            add(GlobalDiscountType.CUSTOM_GOODS_FREE);
            add(GlobalDiscountType.CUSTOM_GOODS_DISCOUNT);
            add(GlobalDiscountType.MEMBER_DISCOUNT);
            add(GlobalDiscountType.MEMBER_ORDER_DISCOUNT);
            add(GlobalDiscountType.MEMBER_ORDER_MULTI_DISCOUNT);
            add(GlobalDiscountType.ORDER_FULL_FREE_CAMPAIGN);
            add(GlobalDiscountType.ORDER_FULL_REDUCE_CAMPAIGN);
            add(GlobalDiscountType.ORDER_DISCOUNT_CAMPAIGN);
            add(GlobalDiscountType.ORDER_FULL_ADDITION_CAMPAIGN);
            add(GlobalDiscountType.ORDER_MULTI_DISCOUNT_CAMPAIGN);
            add(GlobalDiscountType.GOODS_DISCOUNT_CAMPAIGN);
            add(GlobalDiscountType.CASH_COUPON);
            add(GlobalDiscountType.DISCOUNT_COUPON);
        }
    };

    /**
     * 指定优惠级别依赖于优惠条件商品
     */
    private Set<GlobalDiscountType> discountTypesWithDynamicConditionGoods = new HashSet<GlobalDiscountType>() {
        // Read by conditionGoodsIsDynamic; every member is also in the combo set, so while both
        // sets stay as built, a type with dynamic condition goods is also reported as
        // combo-supported.
        private static final long serialVersionUID = -3574141699918741064L;
        {
            add(GlobalDiscountType.CUSTOM_ORDER_FREE);
            add(GlobalDiscountType.CUSTOM_ORDER_DISCOUNT);
            add(GlobalDiscountType.MEMBER_DISCOUNT);
            add(GlobalDiscountType.MEMBER_ORDER_DISCOUNT);
            add(GlobalDiscountType.MEMBER_ORDER_MULTI_DISCOUNT);
            add(GlobalDiscountType.ORDER_FULL_FREE_CAMPAIGN);
            add(GlobalDiscountType.ORDER_FULL_REDUCE_CAMPAIGN);
            add(GlobalDiscountType.ORDER_DISCOUNT_CAMPAIGN);
            add(GlobalDiscountType.ORDER_FULL_ADDITION_CAMPAIGN);
            add(GlobalDiscountType.ORDER_MULTI_DISCOUNT_CAMPAIGN);
        }
    };


    /**
     * 优惠顺序与优惠券阶段可共享的模式Mode
     */
    private Set<DiscountMode> modesRelatedToCouponShared = new HashSet<DiscountMode>() {
        // Mode sets hold DiscountMode values, not discount types; this coupon-stage set has
        // CAMPAIGN, CUSTOM and VIP, the offline-voucher set below adds COUPON, and PAY is in
        // neither.
        private static final long serialVersionUID = -4760812338763360603L;
        {
            add(DiscountMode.CAMPAIGN);
            add(DiscountMode.CUSTOM);
            add(DiscountMode.VIP);
        }
    };
    /**
     * 与抵用券（线下支付优惠）可配置共享的模式Mode
     */
    private Set<DiscountMode> modesRelatedToPayOfflineVoucherShared = new HashSet<DiscountMode>() {
        private static final long serialVersionUID = 6512483303165874720L;
        {
            add(DiscountMode.CAMPAIGN);
            add(DiscountMode.CUSTOM);
            add(DiscountMode.VIP);
            add(DiscountMode.COUPON);
        }
    };

    /**
     * 没有优惠实体 id 的优惠类型：同类型的优惠视为同一实体（实体 id 取子类型）
     */
    private Set<GlobalDiscountType> discountTypesWithoutEntityId = new HashSet<GlobalDiscountType>() {
        // PAY_CRM_POINT_PAY is listed here but is not in the calculation sequence, so
        // getCalculateRank gives -1 for it.
        private static final long serialVersionUID = -1638529105906254431L;
        {
            add(GlobalDiscountType.CUSTOM_ORDER_FREE);
            add(GlobalDiscountType.CUSTOM_ORDER_DISCOUNT);
            add(GlobalDiscountType.CUSTOM_GOODS_FREE);
            add(GlobalDiscountType.CUSTOM_GOODS_DISCOUNT);
            add(GlobalDiscountType.MEMBER_GOODS_SPECIAL);
            add(GlobalDiscountType.MEMBER_DISCOUNT);
            add(GlobalDiscountType.PAY_CRM_POINT_PAY);
        }
    };

    /**
     * 获取优惠计算顺序
     *
     * @param discountType
     * @return
     */
    public int getCalculateRank(GlobalDiscountType discountType) {
        // Rank is the zero-based position in the sequence, so a lower number is calculated
        // earlier: CUSTOM_ORDER_FREE gives 0 and CASH_COUPON, the last of 22 entries, gives 21; a
        // type not in the list, or null, gives -1.
        return discountCalcSequence.indexOf(discountType);
    }

    /**
     * Returns the list field itself, so a change made through it also changes the rank and
     * higher-priority answers for every user of this instance.
     */
    public List<GlobalDiscountType> getDiscountCalcSequence() {
        return discountCalcSequence;
    }

    /**
     * Always the ConflictConfig.DEFAULT_INSTANCE object assigned at construction; no method here
     * replaces it.
     */
    public ConflictConfig getConflictConfig() {
        return conflictConfig;
    }

    public Set<GlobalDiscountType> getComboSupportedDiscounts() {
        return comboSupportedDiscounts;
    }

    /**
     * 该类型优惠是否支持辅料
     *
     * @param discountType
     * @return
     */
    public boolean isAttrSupportDiscountForType(GlobalDiscountType discountType) {
        return attrPriceSupportedDiscounts.contains(discountType);
    }

    /**
     * 该类型优惠是否支持消菜
     *
     * @param discountType
     * @return
     */
    public boolean isSideGoodsSupportDiscountForType(GlobalDiscountType discountType) {
        return sideDishSupportedDiscounts.contains(discountType);
    }

    public boolean isWeightGoodsSupportDiscountForType(GlobalDiscountType discountType) {
        return !weightGoodsNotSupportedDiscounts.contains(discountType);
    }

    public boolean isPriceChangeableGoodsSupportDiscountForType(GlobalDiscountType discountType) {
        return !priceChangeableGoodsNotSupportedDiscounts.contains(discountType);
    }

    public Set<GlobalDiscountType> getDiscountTypesWithDynamicConditionGoods() {
        return discountTypesWithDynamicConditionGoods;
    }

    public boolean conditionGoodsIsDynamic(GlobalDiscountType discountType) {
        return discountTypesWithDynamicConditionGoods.contains(discountType);
    }

    /**
     * Collects every type ahead of the first match and stops there: GOODS_SPECIAL_CAMPAIGN gives
     * the four custom types, CUSTOM_ORDER_FREE gives an empty list, and a type not in the sequence
     * never triggers the break, so all 22 types come back.
     */
    public List<GlobalDiscountType> listHigherPriorityDiscountType(GlobalDiscountType type) {
        List<GlobalDiscountType> list = Lists.newArrayList();
        for (GlobalDiscountType discountType : discountCalcSequence) {
            // Identity comparison suffices because each enum constant is a single instance.
            if(discountType == type) {
                break;
            } else {
                list.add(discountType);
            }
        }
        return list;
    }

    public boolean isComboSupportDiscountForType(GlobalDiscountType discountType) {
        return comboSupportedDiscounts.contains(discountType);
    }

    public Set<DiscountMode> getModesRelatedToCouponShared() {
        return modesRelatedToCouponShared;
    }

    public Set<DiscountMode> getModesRelatedToPayOfflineVoucherShared() {
        return modesRelatedToPayOfflineVoucherShared;
    }

    public boolean isWithoutEntityId(GlobalDiscountType discountType) {
        return discountTypesWithoutEntityId.contains(discountType);
    }
}
