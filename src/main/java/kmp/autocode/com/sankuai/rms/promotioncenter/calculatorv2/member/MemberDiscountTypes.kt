package kmp.autocode.com.sankuai.rms.promotioncenter.calculatorv2.member

import com.sankuai.rms.promotioncenter.calculatorv2.member.MemberDiscountType

/**
 * 会员折扣类型入口对象
 *
 * 提供统一的折扣类型访问方式。
 */
object MemberDiscountTypes {

    /**
     * 会员价
     */
    val MEMBER_PRICE = MemberDiscountType.MEMBER_PRICE

    /**
     * 会员折扣
     */
    val DISCOUNT = MemberDiscountType.DISCOUNT

    /**
     * 订单打折
     */
    val ORDER_DISCOUNT = MemberDiscountType.ORDER_DISCOUNT

    /**
     * 订单多重打折
     */
    val ORDER_MULTI_DISCOUNT = MemberDiscountType.ORDER_MULTI_DISCOUNT

    /**
     * 普通菜品折扣
     */
    val GOODS_DISCOUNT = MemberDiscountType.GOODS_DISCOUNT

    /**
     * 菜品特价
     */
    val GOODS_SPECIAL_PRICE = MemberDiscountType.GOODS_SPECIAL_PRICE

    /**
     * 多买多免
     */
    val GOODS_BUY_FREE = MemberDiscountType.GOODS_BUY_FREE

    /**
     * 多买一免
     */
    val GOODS_BUY_SINGLE_FREE = MemberDiscountType.GOODS_BUY_SINGLE_FREE

    /**
     * 第N件打折
     */
    val GOODS_NTH_DISCOUNT = MemberDiscountType.GOODS_NTH_DISCOUNT

    /**
     * 第N件减价
     */
    val GOODS_NTH_REDUCE = MemberDiscountType.GOODS_NTH_REDUCE

    /**
     * 第N件特价
     */
    val GOODS_NTH_SPECIAL = MemberDiscountType.GOODS_NTH_SPECIAL
}
