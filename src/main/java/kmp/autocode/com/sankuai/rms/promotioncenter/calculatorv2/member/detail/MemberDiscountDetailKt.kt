/*
 * Extension getters and setters for the discount value and the goods list of a member discount
 * detail. The MemberDiscountDetail versions pass straight through to its properties and store the
 * list reference without a copy. Every JvmMemberDiscountDetail version calls
 * UnsupportedUtils.throwUnsupported, which never returns normally; the Int and list getters have
 * no other way to produce a result.
 */
package kmp.autocode.com.sankuai.rms.promotioncenter.calculatorv2.member.detail

import com.sankuai.ng.kmp.common.utils.UnsupportedUtils
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberDiscountDetail

/**
 * 折扣值
 */
public fun MemberDiscountDetail.getDiscountValue(): Int = discountValue

/**
 * 折扣值
 */
public fun MemberDiscountDetail.setDiscountValue(value: Int) { discountValue = value }

/**
 * 折扣商品列表
 */
public fun MemberDiscountDetail.getDiscountGoodsList(): List<GoodsDetailBean>? = discountGoodsList

/**
 * 折扣商品列表
 */
public fun MemberDiscountDetail.setDiscountGoodsList(value: List<GoodsDetailBean>?) { discountGoodsList = value }

/**
 * 折扣值
 */
public fun JvmMemberDiscountDetail.getJvmDiscountValue(): Int {
    // Both JVM getters use this call in place of a return value.
    UnsupportedUtils.throwUnsupported("JVMKtMemberDiscountDetail")
}

/**
 * 折扣值
 */
public fun JvmMemberDiscountDetail.setJvmDiscountValue(value: Int) {
    UnsupportedUtils.throwUnsupported("JVMKtMemberDiscountDetail")
}

/**
 * 折扣商品列表
 */
public fun JvmMemberDiscountDetail.getJvmDiscountGoodsList(): List<GoodsDetailBean>? {
    UnsupportedUtils.throwUnsupported("JVMKtMemberDiscountDetail")
}

/**
 * 折扣商品列表
 */
public fun JvmMemberDiscountDetail.setJvmDiscountGoodsList(value: List<GoodsDetailBean>?) {
    UnsupportedUtils.throwUnsupported("JVMKtMemberDiscountDetail")
}
