/*
 * Mirrors the getters and setters of AbstractCampaignMatchResult without holding any state. Every
 * member hands straight to UnsupportedUtils.notSupported with this class name.
 * CampaignMatchResultWrapper reaches it for scalar properties only when its matchResult is null,
 * and for the reason list only off the JVM.
 */
package com.sankuai.ng.kmp.campaign.rms.promotioncenter.calcalatorv2.campaign.result

import com.sankuai.ng.kmp.common.utils.UnsupportedUtils

/**
 * AbstractCampaignMatchResult 的 Jvm 占位类，所有成员均不支持调用
 */
open class AbstractCampaignMatchResultJvm {
    val isAutoEffected: Boolean
        get() = UnsupportedUtils.notSupported("AbstractCampaignMatchResultJvm")

    fun getCampaignType(): Int = UnsupportedUtils.notSupported("AbstractCampaignMatchResultJvm")

    fun getCampaignId(): Long = UnsupportedUtils.notSupported("AbstractCampaignMatchResultJvm")

    fun isUsable(): Boolean = UnsupportedUtils.notSupported("AbstractCampaignMatchResultJvm")

    fun setCampaignType(campaignType: Int) {
        UnsupportedUtils.notSupported("AbstractCampaignMatchResultJvm")
    }

    fun setCampaignId(campaignId: Long) {
        UnsupportedUtils.notSupported("AbstractCampaignMatchResultJvm")
    }

    fun setUsable(usable: Boolean) {
        UnsupportedUtils.notSupported("AbstractCampaignMatchResultJvm")
    }
}
