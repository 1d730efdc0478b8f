/*
 * Subclass of AbstractMemberDetailJvm whose discountValue getter and setter only call
 * UnsupportedUtils.notSupported. MemberDiscountDetailHolder.create() builds one for its non-JVM
 * side.
 */
package com.sankuai.ng.kmp.campaign.rms.promotioncenter.calcalatorv2.member.detail

import com.sankuai.ng.kmp.common.utils.UnsupportedUtils

class MemberDiscountDetailJvm : AbstractMemberDetailJvm() {

    var discountValue: Int
        get() = UnsupportedUtils.notSupported("MemberDiscountDetailJvm")
        set(value) {
            UnsupportedUtils.notSupported("MemberDiscountDetailJvm")
        }
}
