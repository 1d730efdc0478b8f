/*
 * Re-exposes GlobalDiscountType values under fixed names through one object, so callers in this
 * package can name discount kinds without referring to GlobalDiscountType directly. Each property
 * has only a getter, which reads the GlobalDiscountType member on every access. Nothing is stored
 * here, so the holder has no state and needs no setup or call order. Most properties keep the
 * upstream name unchanged. A few camelCase properties forward to members with a different name,
 * and one of them duplicates an existing property.
 */
package kmp.autocode.com.sankuai.rms.promotioncenter.calculatorv2.base.constant

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType

/**
 * Being an object, the holder is one shared instance. Adding a discount kind means adding one
 * getter that forwards to the matching GlobalDiscountType member, and that member must exist for
 * this file to compile.
 */
object GlobalDiscountTypeHolder {

    /**
     * Reading CUSTOM_ORDER_FREE here yields exactly GlobalDiscountType.CUSTOM_ORDER_FREE, so
     * comparisons against either spelling agree. The same holds for every property below.
     */
    val CUSTOM_ORDER_FREE: GlobalDiscountType
        get() = GlobalDiscountType.CUSTOM_ORDER_FREE

    val CUSTOM_ORDER_DISCOUNT: GlobalDiscountType
        get() = GlobalDiscountType.CUSTOM_ORDER_DISCOUNT

    val CUSTOM_GOODS_FREE: GlobalDiscountType
        get() = GlobalDiscountType.CUSTOM_GOODS_FREE

    val CUSTOM_GOODS_DISCOUNT: GlobalDiscountType
        get() = GlobalDiscountType.CUSTOM_GOODS_DISCOUNT

    val CUSTOM_GOODS_REDUCE: GlobalDiscountType
        get() = GlobalDiscountType.CUSTOM_GOODS_REDUCE

    val CUSTOM_ORDER_REDUCE: GlobalDiscountType
        get() = GlobalDiscountType.CUSTOM_ORDER_REDUCE

    val CUSTOM_SERVICE_FEE_DISCOUNT: GlobalDiscountType
        get() = GlobalDiscountType.CUSTOM_SERVICE_FEE_DISCOUNT

    val CUSTOM_SERVICE_FEE_REDUCE: GlobalDiscountType
        get() = GlobalDiscountType.CUSTOM_SERVICE_FEE_REDUCE

    val MEMBER_GOODS_SPECIAL: GlobalDiscountType
        get() = GlobalDiscountType.MEMBER_GOODS_SPECIAL

    val MEMBER_DISCOUNT: GlobalDiscountType
        get() = GlobalDiscountType.MEMBER_DISCOUNT

    val MEMBER_ORDER_DISCOUNT: GlobalDiscountType
        get() = GlobalDiscountType.MEMBER_ORDER_DISCOUNT

    val MEMBER_ORDER_MULTI_DISCOUNT: GlobalDiscountType
        get() = GlobalDiscountType.MEMBER_ORDER_MULTI_DISCOUNT

    val MEMBER_GOODS_DISCOUNT: GlobalDiscountType
        get() = GlobalDiscountType.MEMBER_GOODS_DISCOUNT

    val MEMBER_GOODS_BUY_SINGLE_FREE: GlobalDiscountType
        get() = GlobalDiscountType.MEMBER_GOODS_BUY_SINGLE_FREE

    val MEMBER_GOODS_SPECIAL_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.MEMBER_GOODS_SPECIAL_CAMPAIGN

    val MEMBER_GOODS_BUY_FREE_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.MEMBER_GOODS_BUY_FREE_CAMPAIGN

    val MEMBER_GOODS_NTH_DISCOUNT_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.MEMBER_GOODS_NTH_DISCOUNT_CAMPAIGN

    val MEMBER_GOODS_NTH_REDUCE_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.MEMBER_GOODS_NTH_REDUCE_CAMPAIGN

    val MEMBER_GOODS_NTH_SPECIAL_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.MEMBER_GOODS_NTH_SPECIAL_CAMPAIGN

    /**
     * The getters only forward values, so their order in this object affects nothing and entries
     * can be reordered or grouped freely.
     */
    val GOODS_COUPON: GlobalDiscountType
        get() = GlobalDiscountType.GOODS_COUPON

    val CASH_COUPON: GlobalDiscountType
        get() = GlobalDiscountType.CASH_COUPON

    val DISCOUNT_COUPON: GlobalDiscountType
        get() = GlobalDiscountType.DISCOUNT_COUPON

    val GOODS_SPECIAL_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.GOODS_SPECIAL_CAMPAIGN

    val GOODS_DISCOUNT_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.GOODS_DISCOUNT_CAMPAIGN

    val GOODS_BUY_FREE_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.GOODS_BUY_FREE_CAMPAIGN

    val GOODS_BUY_SINGLE_FREE_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.GOODS_BUY_SINGLE_FREE_CAMPAIGN

    val GOODS_NTH_DISCOUNT_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.GOODS_NTH_DISCOUNT_CAMPAIGN

    val GOODS_NTH_REDUCE_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.GOODS_NTH_REDUCE_CAMPAIGN

    val GOODS_NTH_SPECIAL_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.GOODS_NTH_SPECIAL_CAMPAIGN

    val GOODS_ADDITION_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.GOODS_ADDITION_CAMPAIGN

    val GOODS_FULL_SPECIAL_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.GOODS_FULL_SPECIAL_CAMPAIGN

    val GOODS_PACKAGE_DISCOUNT_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.GOODS_PACKAGE_DISCOUNT_CAMPAIGN

    val GOODS_PACKAGE_REDUCE_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.GOODS_PACKAGE_REDUCE_CAMPAIGN

    val GOODS_PACKAGE_SPECIAL_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.GOODS_PACKAGE_SPECIAL_CAMPAIGN

    val ORDER_DISCOUNT_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.ORDER_DISCOUNT_CAMPAIGN

    val ORDER_MULTI_DISCOUNT_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.ORDER_MULTI_DISCOUNT_CAMPAIGN

    val ORDER_FULL_REDUCE_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.ORDER_FULL_REDUCE_CAMPAIGN

    val ORDER_FULL_FREE_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.ORDER_FULL_FREE_CAMPAIGN

    val ORDER_FULL_ADDITION_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.ORDER_FULL_ADDITION_CAMPAIGN

    val ORDER_FULL_DISCOUNT_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.ORDER_FULL_DISCOUNT_CAMPAIGN

    val ORDER_FULL_GOODS_REDUCE_CAMPAIGN: GlobalDiscountType
        get() = GlobalDiscountType.ORDER_FULL_GOODS_REDUCE_CAMPAIGN

    /**
     * Returns the same value as ORDER_FULL_GOODS_REDUCE_CAMPAIGN above, so the two names are
     * interchangeable. Retargeting one of these getters without the other would make them diverge.
     */
    val orderFullGoodsReduceCampaignType: GlobalDiscountType
        get() = GlobalDiscountType.ORDER_FULL_GOODS_REDUCE_CAMPAIGN

    /**
     * This camelCase name forwards to PAY_COUPON_DISH, so a search for the upstream name will not
     * match this property's own name.
     */
    val payCouponDishType: GlobalDiscountType
        get() = GlobalDiscountType.PAY_COUPON_DISH

    /**
     * Unlike its dish counterpart below, this property keeps the upstream name
     * PAY_OFFLINE_VOUCHER_CASH.
     */
    val PAY_OFFLINE_VOUCHER_CASH: GlobalDiscountType
        get() = GlobalDiscountType.PAY_OFFLINE_VOUCHER_CASH

    /**
     * Forwards to PAY_OFFLINE_VOUCHER_DISH under a camelCase name; it pairs with
     * PAY_OFFLINE_VOUCHER_CASH above.
     */
    val payOfflineVoucherDishType: GlobalDiscountType
        get() = GlobalDiscountType.PAY_OFFLINE_VOUCHER_DISH

    val THIRD_MEMBER_COUPON: GlobalDiscountType
        get() = GlobalDiscountType.THIRD_MEMBER_COUPON

    val THIRD_CRM_STORE_PAY: GlobalDiscountType
        get() = GlobalDiscountType.THIRD_CRM_STORE_PAY

    val THIRD_CRM_POINT_PAY: GlobalDiscountType
        get() = GlobalDiscountType.THIRD_CRM_POINT_PAY
}
