/*
 * Adds a discount value and a goods list to MemberDetailHolder, each routed by
 * EnvironmentUtils.isEnabled() to the MemberDiscountDetail or the JvmMemberDiscountDetail. Through
 * the upcasts, each detail object is also held as a base reference in MemberDetailHolder. The
 * constructor is private, so create() is the only way in, and it always fills both references with
 * new objects.
 */
package kmp.autocode.com.sankuai.rms.promotioncenter.calculatorv2.member.detail

import com.sankuai.ng.kmp.common.utils.EnvironmentUtils
import com.sankuai.ng.kmp.common.utils.orZero
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.AbstractMemberDetail
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberDiscountDetail

/**
 * 会员折扣明细 多端包装类
 */
class MemberDiscountDetailHolder private constructor(
    memberDiscountDetail: MemberDiscountDetail?,
    jvmMemberDiscountDetail: JvmMemberDiscountDetail?
) : MemberDetailHolder(
    memberDiscountDetail as AbstractMemberDetail?,
    jvmMemberDiscountDetail as JvmMemberDetail?
) {

    /**
     * JVM会员详情引用
     */
    val jvmMemberDiscountDetail: JvmMemberDiscountDetail? = jvmMemberDiscountDetail

    /**
     * Non-JVM会员详情引用
     */
    val memberDiscountDetail: MemberDiscountDetail? = memberDiscountDetail

    /**
     * 折扣值
     */
    var discountValue: Int
        get() = if (EnvironmentUtils.isEnabled()) {
            (this.memberDiscountDetail?.getDiscountValue()).orZero()
        } else {
            (this.jvmMemberDiscountDetail?.getJvmDiscountValue()).orZero()
        }
        set(value) {
            if (EnvironmentUtils.isEnabled()) {
                this.memberDiscountDetail?.setDiscountValue(value)
            } else {
                this.jvmMemberDiscountDetail?.setJvmDiscountValue(value)
            }
        }

    /**
     * 折扣商品列表
     */
    var discountGoodsList: List<GoodsDetailBean>?
        get() = if (EnvironmentUtils.isEnabled()) {
            // toList returns a copy, so edits to the result do not reach the detail. A null list
            // or a null detail reads as an empty list, so after setting null the getter returns an
            // empty list, never null.
            this.memberDiscountDetail?.getDiscountGoodsList()?.toList() ?: emptyList()
        } else {
            // Same rule on this path, but getJvmDiscountGoodsList never returns normally.
            this.jvmMemberDiscountDetail?.getJvmDiscountGoodsList()?.toList() ?: emptyList()
        }
        set(value) {
            if (EnvironmentUtils.isEnabled()) {
                // null is stored as given; only the getter replaces it with an empty list.
                this.memberDiscountDetail?.setDiscountGoodsList(value)
            } else {
                this.jvmMemberDiscountDetail?.setJvmDiscountGoodsList(value)
            }
        }

    companion object {
        /**
         * 创建 MemberDiscountDetailHolder 实例
         */
        fun create(): MemberDiscountDetailHolder = MemberDiscountDetailHolder(
            MemberDiscountDetail(),
            JvmMemberDiscountDetail()
        )
    }
}
