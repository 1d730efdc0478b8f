/*
 * Wraps one campaign held as either a jvm object or an ios object and exposes its fields through
 * k-prefixed properties. Each getter reads jvm first and falls back to ios through the elvis
 * operator, so it also reaches ios when jvm exists but that field is null. When both are missing,
 * scalar fields yield the NullableDefaults default and limit fields yield null. Each setter writes
 * only to jvm when jvm is non-null, and otherwise to ios; with both null the write is dropped
 * without error.
 */
package com.sankuai.ng.kmp.campaign.rms.promotioncenter.calcalatorv2.campaign.bo

import com.sankuai.ng.kmp.common.utils.NullableDefaults
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CrowdLimit
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.RegionLimit
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.RoleLimit
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.TimeLimit

/**
 * 活动: 优先读写jvm对象, 没有时读写ios对象
 */
open class AbstractCampaign(
    var jvm: AbstractCampaignJvm? = null,
    var ios: AbstractCampaignIos? = null
) {

    /**
     * 活动id
     */
    var kCampaignId: Long
        get() = jvm?.campaignId ?: NullableDefaults.longOrDefault(ios?.kCampaignId)
        set(value) {
            // jvm is a mutable var, so the compiler cannot smart-cast it after this check, and the
            // safe call below is still required.
            if (jvm != null) {
                jvm?.campaignId = value
            } else {
                // Reached only when jvm is null; if ios is also null, the safe call skips the
                // assignment and the value is not stored anywhere.
                ios?.kCampaignId = value
            }
        }

    /**
     * 活动名称
     */
    var kTitle: String
        get() = jvm?.title ?: NullableDefaults.stringOrDefault(ios?.kTitle)
        set(value) {
            if (jvm != null) {
                jvm?.title = value
            } else {
                ios?.kTitle = value
            }
        }

    /**
     * 活动类型
     */
    var kCampaignType: Int
        get() = jvm?.campaignType ?: NullableDefaults.intOrDefault(ios?.kCampaignType)
        set(value) {
            if (jvm != null) {
                jvm?.campaignType = value
            } else {
                ios?.kCampaignType = value
            }
        }


    /**
     * 时间限制
     */
    var kTimeLimit: TimeLimit?
        get() = jvm?.timeLimit ?: ios?.kTimeLimit
        set(value) {
            // A null value is stored as given and clears the limit on whichever object receives
            // it; if jvm was cleared, a later get falls back to ios's limit.
            if (jvm != null) {
                jvm?.timeLimit = value
            } else {
                ios?.kTimeLimit = value
            }
        }

    /**
     * 人群限制(会员限制)
     */
    var kCrowdLimit: CrowdLimit?
        get() = jvm?.crowdLimit ?: ios?.kCrowdLimit
        set(value) {
            if (jvm != null) {
                jvm?.crowdLimit = value
            } else {
                ios?.kCrowdLimit = value
            }
        }

    /**
     * 限购
     */
    var kPurchaseLimit: PurchaseLimit?
        get() = jvm?.purchaseLimit ?: ios?.kPurchaseLimit
        set(value) {
            if (jvm != null) {
                jvm?.purchaseLimit = value
            } else {
                ios?.kPurchaseLimit = value
            }
        }

    /**
     * 是否自动生效
     */
    var kAutoEffected: Boolean
        get() = jvm?.autoEffected ?: NullableDefaults.booleanOrDefault(ios?.kAutoEffected)
        set(value) {
            if (jvm != null) {
                jvm?.autoEffected = value
            } else {
                ios?.kAutoEffected = value
            }
        }

    /**
     * 使用渠道
     */
    var kChannelList: List<Int>
        get() = jvm?.channelList ?: ios?.kChannelList?.toList() ?: emptyList()
        set(value) {
            // The getter returns jvm's list when present, else a toList copy of ios's list, else
            // an empty list, so callers never see null here.
            if (jvm != null) {
                jvm?.channelList = value
            } else {
                ios?.kChannelList = value
            }
        }

    /**
     * 区域限制
     */
    var kRegionLimit: RegionLimit?
        get() = jvm?.regionLimit ?: ios?.kRegionLimit
        set(value) {
            if (jvm != null) {
                jvm?.regionLimit = value
            } else {
                ios?.kRegionLimit = value
            }
        }

    /**
     * 角色限制
     */
    var kRoleLimit: RoleLimit?
        get() = jvm?.roleLimit ?: ios?.kRoleLimit
        set(value) {
            if (jvm != null) {
                jvm?.roleLimit = value
            } else {
                ios?.kRoleLimit = value
            }
        }

    /**
     * 与会员价共享
     */
    var kSharedWithMemberPrice: Boolean
        get() = jvm?.sharedWithMemberPrice ?: NullableDefaults.booleanOrDefault(ios?.kSharedWithMemberPrice)
        set(value) {
            if (jvm != null) {
                jvm?.sharedWithMemberPrice = value
            } else {
                ios?.kSharedWithMemberPrice = value
            }
        }

    /**
     * 执行类型
     */
    var kExecutionType: Int
        get() = jvm?.executionType ?: NullableDefaults.intOrDefault(ios?.kExecutionType)
        set(value) {
            // As in the other setters, whether jvm is present, not whether it holds this field,
            // decides the target, so no write reaches ios while jvm is set.
            if (jvm != null) {
                jvm?.executionType = value
            } else {
                ios?.kExecutionType = value
            }
        }

}
