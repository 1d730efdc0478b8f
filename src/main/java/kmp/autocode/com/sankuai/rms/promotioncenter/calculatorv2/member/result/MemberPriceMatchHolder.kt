/*
 * Holds one member price match result for each of two platforms and exposes the usable goods
 * number list from whichever one EnvironmentUtils.isEnabled() selects at the time of access. Both
 * results are also handed to MatchResultHolder as its base references.
 */
package kmp.autocode.com.sankuai.rms.promotioncenter.calculatorv2.member.result

import com.sankuai.ng.kmp.common.utils.EnvironmentUtils
import com.sankuai.rms.promotioncenter.calculatorv2.base.result.AbstractMatchResult
import com.sankuai.rms.promotioncenter.calculatorv2.member.result.MemberPriceMatchResult
import kmp.autocode.com.sankuai.rms.promotioncenter.calculatorv2.base.result.AbstractMatchResultJvm
import kmp.autocode.com.sankuai.rms.promotioncenter.calculatorv2.base.result.MatchResultHolder

/**
 * 会员价匹配结果体 多端包装类
 */
class MemberPriceMatchHolder(
    memberPriceMatchResult: MemberPriceMatchResult?,
    jvmMemberPriceMatchResult: JvmMemberPriceMatchResult?
) : MatchResultHolder(
    memberPriceMatchResult as AbstractMatchResult?,
    jvmMemberPriceMatchResult as AbstractMatchResultJvm?
) {

    /**
     * Non-JVM会员价匹配结果引用
     */
    val memberPriceMatchResult: MemberPriceMatchResult? = memberPriceMatchResult

    /**
     * JVM会员价匹配结果引用
     */
    val jvmMemberPriceMatchResult: JvmMemberPriceMatchResult? = jvmMemberPriceMatchResult

    /**
     * Supplies both results, so the !! checks below fail only when the primary constructor was
     * given a null.
     */
    constructor() : this(
        MemberPriceMatchResult(),
        JvmMemberPriceMatchResult()
    )

    /**
     * 可用商品单号列表
     */
    var usableGoodsNoList: List<String>?
        get() = if (EnvironmentUtils.isEnabled()) {
            // The list comes back as stored, with no copy and no empty-list fallback, so callers
            // must handle null.
            memberPriceMatchResult!!.getUsableGoodsNoList()
        } else {
            jvmMemberPriceMatchResult!!.getJvmUsableGoodsNoList()
        }
        set(value) {
            if (EnvironmentUtils.isEnabled()) {
                memberPriceMatchResult!!.setUsableGoodsNoList(value)
            } else {
                jvmMemberPriceMatchResult!!.setJvmUsableGoodsNoList(value)
            }
        }
}
