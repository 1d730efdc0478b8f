/*
 * Adds the unusable reason list accessors and the auto-effected setter to
 * AbstractCampaignMatchResultJvm as extensions. Like the class members, each one only calls
 * UnsupportedUtils.notSupported, and CampaignMatchResultWrapper reaches them through its
 * reason-list property and isAutoEffected setter.
 */
package com.sankuai.ng.kmp.campaign.rms.promotioncenter.calcalatorv2.campaign.result

import com.sankuai.ng.kmp.common.utils.UnsupportedUtils
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason

fun AbstractCampaignMatchResultJvm.getUnusableReasonList():List<UnusableReason> =
    UnsupportedUtils.notSupported("AbstractCampaignMatchResultJvm")

fun AbstractCampaignMatchResultJvm.setUnusableReasonList(value:List<UnusableReason>) {
    UnsupportedUtils.notSupported("AbstractCampaignMatchResultJvm")
}

fun AbstractCampaignMatchResultJvm.setAutoEffected(autoEffected :Boolean) {
    UnsupportedUtils.notSupported("AbstractCampaignMatchResultJvm")
}
