/*
 * Adds the discount value to the member detail holder, choosing the detail side by platform in the
 * same way as the type.
 */
package com.sankuai.ng.kmp.campaign.rms.promotioncenter.calcalatorv2.member.detail

import com.sankuai.ng.kmp.common.utils.EnvironmentUtils
import com.sankuai.ng.kmp.common.utils.NullableDefaults
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberDiscountDetail

/**
 * The constructor is private, so create() is the only way to build one. It passes a fresh
 * MemberDiscountDetail and MemberDiscountDetailJvm, so neither side starts out null.
 */
class MemberDiscountDetailHolder private constructor(
    val kotlinDiscount: MemberDiscountDetail?,
    val javaDiscount: MemberDiscountDetailJvm?
) : MemberDetailHolder(kotlinDiscount, javaDiscount) {
    companion object {
        fun create() : MemberDiscountDetailHolder {
            return MemberDiscountDetailHolder(MemberDiscountDetail(),MemberDiscountDetailJvm())
        }
    }

    /**
     * Follows kMemberDetailType's rule: the JVM uses kotlinDiscount and other platforms use
     * javaDiscount, with 0 read back when the chosen side is null.
     */
    var discountValue: Int
        get() = if (EnvironmentUtils.isJvmPlatform()) NullableDefaults.orZeroInt(kotlinDiscount?.discountValue) else NullableDefaults.orZeroInt(javaDiscount?.discountValue)
        set(value){
            if (EnvironmentUtils.isJvmPlatform())  kotlinDiscount?.discountValue = value else javaDiscount?.discountValue = value
        }
}
