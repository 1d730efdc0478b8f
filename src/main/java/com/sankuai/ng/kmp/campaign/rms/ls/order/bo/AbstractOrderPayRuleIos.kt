/*
 * Empty iOS-side type that fills the wrapper's ios slot.
 */
package com.sankuai.ng.kmp.campaign.rms.ls.order.bo

open class AbstractOrderPayRuleIos
