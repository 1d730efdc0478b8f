/*
 * Wraps one match result behind a runtime switch. Each accessor asks EnvironmentUtils.isEnabled()
 * and reads or writes isUsable or unusableReasonList on matchResult when the flag is true, or on
 * jvmMatchResult when it is false. The flag is checked on every call and never cached. Whichever
 * object the flag selects at that moment must be non-null, or the !! throws NullPointerException.
 */
package kmp.autocode.com.sankuai.rms.promotioncenter.calculatorv2.base.result

import com.sankuai.ng.kmp.common.utils.EnvironmentUtils
import com.sankuai.rms.promotioncenter.calculatorv2.base.result.AbstractMatchResult
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason

open class MatchResultHolder(
    private val matchResult: AbstractMatchResult?,
    private val jvmMatchResult: AbstractMatchResultJvm?,
) {
    internal fun getMatchResult() = matchResult

    internal fun getJvmMatchResult() = jvmMatchResult

    fun isUsable(): Boolean {
        return if (EnvironmentUtils.isEnabled()) {
            matchResult!!.isUsable
        } else {
            jvmMatchResult!!.isUsable
        }
    }

    fun setUsable(usable: Boolean) {
        if (EnvironmentUtils.isEnabled()) {
            matchResult!!.isUsable = usable
        } else {
            jvmMatchResult!!.isUsable = usable
        }
    }

    /**
     * For example, with the flag on, a null matchResult and a non-null jvmMatchResult, this call
     * throws instead of falling back to jvmMatchResult.
     */
    fun getUnusableReasonList(): List<UnusableReason>? {
        return if (EnvironmentUtils.isEnabled()) {
            matchResult!!.unusableReasonList
        } else {
            jvmMatchResult!!.unusableReasonList
        }
    }

    fun setUnusableReasonList(unusableReasonList: List<UnusableReason>?) {
        if (EnvironmentUtils.isEnabled()) {
            matchResult!!.unusableReasonList = unusableReasonList
        } else {
            jvmMatchResult!!.unusableReasonList = unusableReasonList
        }
    }
}
