/*
 * Keeps a member detail as both an AbstractMemberDetail and an AbstractMemberDetailJvm, passes
 * both to DiscountDetailHolder, and exposes the member detail type of whichever side the platform
 * uses.
 */
package com.sankuai.ng.kmp.campaign.rms.promotioncenter.calcalatorv2.member.detail

import com.sankuai.ng.kmp.common.utils.EnvironmentUtils
import com.sankuai.ng.kmp.common.utils.NullableDefaults
import com.sankuai.ng.kmp.campaign.rms.promotioncenter.calcalatorv2.base.detail.DiscountDetailHolder
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.AbstractMemberDetail

/**
 * MemberDetail 的 Holder，按环境读写 kMemberDetailType
 */
open class MemberDetailHolder(val kotlinMember : AbstractMemberDetail?, val javaMember:AbstractMemberDetailJvm?) 
    : DiscountDetailHolder(kotlinMember, javaMember) {
    /**
     * EnvironmentUtils.isJvmPlatform() routes reads and writes to kotlinMember on the JVM and to
     * javaMember elsewhere. If the chosen side is null, a read gives 0 and a write is skipped by
     * the safe-call assignment.
     */
    var kMemberDetailType: Int
        get() =if (EnvironmentUtils.isJvmPlatform())  NullableDefaults.orZeroInt(kotlinMember?.kMemberDetailType)  else NullableDefaults.orZeroInt(javaMember?.kMemberDetailType)
        set(detailType){
            if (EnvironmentUtils.isJvmPlatform())  kotlinMember?.kMemberDetailType = detailType else javaMember?.kMemberDetailType = detailType
        }
}
