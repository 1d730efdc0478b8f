/*
 * Holds one member detail for each of two platforms and routes the member detail type to one of
 * them by EnvironmentUtils.isEnabled(), which is read again on every get and set. The same two
 * objects also go up to DiscountDetailWrapper, so the base wrapper and this holder share them.
 */
package kmp.autocode.com.sankuai.rms.promotioncenter.calculatorv2.member.detail

import com.sankuai.ng.kmp.common.utils.EnvironmentUtils
import com.sankuai.ng.kmp.common.utils.orZero
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.AbstractMemberDetail
import kmp.autocode.com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetailJvm
import kmp.autocode.com.sankuai.rms.promotioncenter.calculatorv2.base.detail.DiscountDetailWrapper

/**
 * 会员详情结构包装类
 * 支持父子继承关系，同时持有多个平台的明细
 */
open class MemberDetailHolder(
    memberDetail: AbstractMemberDetail?,
    jvmMemberDetail: JvmMemberDetail?
) : DiscountDetailWrapper(
    memberDetail as AbstractDiscountDetail?,
    jvmMemberDetail as AbstractDiscountDetailJvm?
) {

    /**
     * Non-JVM会员详情引用
     */
    val memberDetail: AbstractMemberDetail? = memberDetail

    /**
     * JVM会员详情引用
     */
    val jvmMemberDetail: JvmMemberDetail? = jvmMemberDetail

    /**
     * 会员明细类型
     */
    var memberDetailType: Int
        get() = if (EnvironmentUtils.isEnabled()) {
            // A null memberDetail makes the safe call yield null, which orZero turns into the Int
            // result.
            this.memberDetail?.getMemberDetailType().orZero()
        } else {
            // getJvmMemberDetailType never returns normally, so a read with isEnabled() false does
            // not complete.
            this.jvmMemberDetail?.getJvmMemberDetailType().orZero()
        }
        set(value) {
            // The target is picked again at write time, so a value set before isEnabled() changes
            // is read back from the other object.
            if (EnvironmentUtils.isEnabled()) {
                this.memberDetail?.setMemberDetailType(value)
            } else {
                this.jvmMemberDetail?.setJvmMemberDetailType(value)
            }
        }
}
