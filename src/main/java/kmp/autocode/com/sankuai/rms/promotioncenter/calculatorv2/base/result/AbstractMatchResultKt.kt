/*
 * Gives AbstractMatchResult getter and setter functions for isUsable and unusableReasonList that
 * read or assign the members directly. It also gives AbstractMatchResultJvm extension properties
 * of the same names, whose accessors pass "JVMKtAbstractMatchResult" to
 * UnsupportedUtils.throwUnsupported.
 */
package kmp.autocode.com.sankuai.rms.promotioncenter.calculatorv2.base.result

import com.sankuai.ng.kmp.common.utils.UnsupportedUtils
import com.sankuai.rms.promotioncenter.calculatorv2.base.result.AbstractMatchResult
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason

/**
 * AbstractMatchResult 的 KMP 扩展属性
 */

internal fun AbstractMatchResult.getIsUsable(): Boolean = this.isUsable

internal fun AbstractMatchResult.setIsUsable(value: Boolean) {
    this.isUsable = value
}

internal fun AbstractMatchResult.getUnusableReasonList(): List<UnusableReason>? = this.unusableReasonList

/**
 * The list reference is stored as given; null is kept and is not replaced by an empty list.
 */
internal fun AbstractMatchResult.setUnusableReasonList(value: List<UnusableReason>?) {
    this.unusableReasonList = value
}

// 此类型不支持这些属性，读写时直接抛出异常
internal var AbstractMatchResultJvm.isUsable: Boolean
    get() = UnsupportedUtils.throwUnsupported("JVMKtAbstractMatchResult")
    set(value) = UnsupportedUtils.throwUnsupported("JVMKtAbstractMatchResult")
internal var AbstractMatchResultJvm.unusableReasonList: List<UnusableReason>?
    get() = UnsupportedUtils.throwUnsupported("JVMKtAbstractMatchResult")
    set(value) = UnsupportedUtils.throwUnsupported("JVMKtAbstractMatchResult")
