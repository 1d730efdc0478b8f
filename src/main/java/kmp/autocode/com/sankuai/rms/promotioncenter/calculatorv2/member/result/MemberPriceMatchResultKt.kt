/*
 * Extension accessors for the usable goods number list: the MemberPriceMatchResult pair reads and
 * writes the property directly and stores the list as given, while the JvmMemberPriceMatchResult
 * pair never returns normally.
 */
package kmp.autocode.com.sankuai.rms.promotioncenter.calculatorv2.member.result

import com.sankuai.ng.kmp.common.utils.UnsupportedUtils
import com.sankuai.rms.promotioncenter.calculatorv2.member.result.MemberPriceMatchResult

/**
 * 可用商品单号列表
 */
public fun MemberPriceMatchResult.getUsableGoodsNoList(): List<String>? = usableGoodsNoList

/**
 * 可用商品单号列表
 */
public fun MemberPriceMatchResult.setUsableGoodsNoList(value: List<String>?) { usableGoodsNoList = value }

/**
 * 可用商品单号列表
 */
public fun JvmMemberPriceMatchResult.getJvmUsableGoodsNoList(): List<String>? {
    // With no return statement, this call must end the function.
    UnsupportedUtils.throwUnsupported("JVMKtMemberPriceMatchResult")
}

/**
 * 可用商品单号列表
 */
public fun JvmMemberPriceMatchResult.setJvmUsableGoodsNoList(value: List<String>?) {
    UnsupportedUtils.throwUnsupported("JVMKtMemberPriceMatchResult")
}
