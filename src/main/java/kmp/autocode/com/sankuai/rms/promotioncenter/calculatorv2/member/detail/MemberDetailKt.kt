/*
 * Extension accessors for the member detail type: the AbstractMemberDetail pair reads and writes
 * the property directly, and the JvmMemberDetail pair never returns normally.
 */
package kmp.autocode.com.sankuai.rms.promotioncenter.calculatorv2.member.detail

import com.sankuai.ng.kmp.common.utils.UnsupportedUtils
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.AbstractMemberDetail

/**
 * 获取会员明细类型
 */
public fun AbstractMemberDetail.getMemberDetailType():Int = memberDetailType

/**
 * 设置会员明细类型
 */
public fun AbstractMemberDetail.setMemberDetailType(type: Int) { memberDetailType = type }

/**
 * 获取会员明细类型
 */
public fun JvmMemberDetail.getJvmMemberDetailType(): Int {
    // The Int body has no return, so this call cannot come back.
    UnsupportedUtils.throwUnsupported("JVMKtAbstractMemberDetail")
}

/**
 * 设置会员明细类型
 */
public fun JvmMemberDetail.setJvmMemberDetailType(type: Int) {
    UnsupportedUtils.throwUnsupported("JVMKtAbstractMemberDetail")
}
