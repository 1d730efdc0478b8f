/*
 * Supplies this platform's actual declarations for the campaign wrapper. The jvm side maps to the
 * calculator's own campaign class, and every ios extension accessor, getter and setter alike,
 * calls UnsupportedUtils.throwUnsupported with the same message. As a result, AbstractCampaign
 * works only through its jvm field here. Its ios fallback throws nothing only while ios stays
 * null, because the safe call then skips these accessors.
 */
package com.sankuai.ng.kmp.campaign.rms.promotioncenter.calcalatorv2.campaign.bo

import com.sankuai.ng.kmp.common.utils.UnsupportedUtils
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CrowdLimit
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.RegionLimit
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.RoleLimit
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.TimeLimit

/**
 * Binds the expected type to the calculator's campaign class, so the wrapper's jvm reads and
 * writes act directly on that class's properties with no conversion.
 */
actual typealias AbstractCampaignJvm = com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign

// 此平台只使用jvm对象, ios对象的读写均不支持

actual var AbstractCampaignIos.kCampaignId: Long
    get() = UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    set(value) {
        // Setters throw too rather than ignoring the value, so a write routed to a non-null ios
        // fails instead of being lost.
        UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    }

actual var AbstractCampaignIos.kTitle: String
    get() = UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    set(value) {
        UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    }

actual var AbstractCampaignIos.kCampaignType: Int
    get() = UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    set(value) {
        UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    }


actual var AbstractCampaignIos.kTimeLimit: TimeLimit?
    get() = UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    set(value) {
        UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    }

actual var AbstractCampaignIos.kCrowdLimit: CrowdLimit?
    get() = UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    set(value) {
        UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    }

actual var AbstractCampaignIos.kPurchaseLimit: PurchaseLimit?
    get() = UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    set(value) {
        UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    }

actual var AbstractCampaignIos.kAutoEffected: Boolean
    get() = UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    set(value) {
        UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    }

/**
 * The common getter copies ios lists with toList, but that copy never happens here because any
 * read through this accessor throws first.
 */
actual var AbstractCampaignIos.kChannelList: List<Int>
    get() = UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    set(value) {
        UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    }

actual var AbstractCampaignIos.kRegionLimit: RegionLimit?
    get() = UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    set(value) {
        UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    }

actual var AbstractCampaignIos.kRoleLimit: RoleLimit?
    get() = UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    set(value) {
        UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    }

actual var AbstractCampaignIos.kSharedWithMemberPrice: Boolean
    get() = UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    set(value) {
        UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    }

actual var AbstractCampaignIos.kExecutionType: Int
    get() = UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    set(value) {
        // The message names the jvm type for every property, so it does not say which field was
        // accessed.
        UnsupportedUtils.throwUnsupported("AbstractCampaignJvm")
    }
