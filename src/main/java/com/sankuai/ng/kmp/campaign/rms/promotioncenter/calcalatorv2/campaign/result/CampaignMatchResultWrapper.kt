/*
 * Wraps a campaign match result held either as an AbstractCampaignMatchResult or as an
 * AbstractCampaignMatchResultJvm, and gives both one set of properties. The scalar properties read
 * and write matchResult when it is present and fall back to jvmResult only when it is null. The
 * unusable reason list instead picks its side by EnvironmentUtils.isJvmPlatform(). Absent values
 * read as false, zero or an empty list through NullableDefaults.
 */
package com.sankuai.ng.kmp.campaign.rms.promotioncenter.calcalatorv2.campaign.result

import com.sankuai.ng.kmp.common.utils.EnvironmentUtils
import com.sankuai.ng.kmp.common.utils.NullableDefaults
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason

/**
 * CampaignMatchResult 的 Wrapper 类
 */
class CampaignMatchResultWrapper(
        val matchResult: AbstractCampaignMatchResult? = null,
        val jvmResult: AbstractCampaignMatchResultJvm? = null
) {
    
    // 是否自动生效
    var isAutoEffected: Boolean
        get() = matchResult?.isAutoEffected ?: NullableDefaults.orFalse(jvmResult?.isAutoEffected)
        set(value) {
            // matchResult 不为空时写入 matchResult，否则写入 jvmResult
            matchResult?.setAutoEffected(value) ?: jvmResult?.setAutoEffected(value)
        }
    
    // 活动类型
    var campaignType: Int
        get() = matchResult?.campaignType ?: NullableDefaults.orZeroInt(jvmResult?.getCampaignType())
        set(value) {
            // On a non-null matchResult the safe call yields Unit, so the elvis branch runs only
            // when matchResult is null. campaignId and isUsable follow the same rule.
            matchResult?.setCampaignType(value)?:jvmResult?.setCampaignType(value)
        }
    
    // 活动ID
    var campaignId: Long
        get() = matchResult?.campaignId ?: NullableDefaults.orZeroLong(jvmResult?.getCampaignId())
        set(value) {
            matchResult?.setCampaignId(value)?:jvmResult?.setCampaignId(value)
        }
    
    var isUsable : Boolean
        get() = matchResult?.isUsable ?: NullableDefaults.orFalse(jvmResult?.isUsable())
        set(value) {
            matchResult?.setUsable(value)?:jvmResult?.setUsable(value)
        }
    
    var unusableReasonList : List<UnusableReason>
        get() = readUnusableReasonList()
        set(value) {
            if (EnvironmentUtils.isJvmPlatform())
                matchResult?.setUnusableReasonList(value)
            else
                jvmResult?.setUnusableReasonList(value)
        }

    private fun readUnusableReasonList(): List<UnusableReason> =
        if (EnvironmentUtils.isJvmPlatform())
            /**
             * toList() returns a new list, so changes to the returned list don't reach the
             * result's own list.
             */
            matchResult?.unusableReasonList?.toList() ?: emptyList()
        else
            jvmResult?.getUnusableReasonList() ?: emptyList()
}
