/*
 * Holds a pay rule as either a JVM AbstractOrderPayRule or an AbstractOrderPayRuleIos and exposes
 * shared properties for both. Each accessor checks EnvironmentUtils.isEnabled() on every call to
 * choose which instance to read or write. Subclasses fill the jvm and ios slots, and either slot
 * may be null.
 */
package com.sankuai.ng.kmp.campaign.rms.ls.order.bo

import com.sankuai.ng.kmp.common.utils.EnvironmentUtils
import com.sankuai.ng.kmp.common.utils.orZeroInt
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsSkuId

/**
 * 基于JVM的AbstractOrderPayRule封装类
 * 
 * 原始JVM类：com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayRule
 */
open class AbstractOrderPayRule(
    var jvm: com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayRule? = null,
    var ios: AbstractOrderPayRuleIos? = null
){
    /**
     * 获取JVM平台的AbstractOrderPayRule实例
     */
    fun getAbstractOrderPayRuleJVM(): com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayRule? {
        return jvm
    }
    
    /**
     * 获取iOS平台的AbstractOrderPayRuleIos实例
     */
    fun getAbstractOrderPayRuleIos(): AbstractOrderPayRuleIos? {
        return ios
    }
    
    var kPayDetailType: Int
        get() = if (EnvironmentUtils.isEnabled()){
            // A null jvm yields the orZeroInt fallback rather than failing, so a wrapper without a
            // JVM instance can still be read.
            jvm?.payDetailType.orZeroInt()
        }else{
            ios?.kPayDetailType.orZeroInt()
        }
        set(value) {
            if (EnvironmentUtils.isEnabled()){
                // The safe call silently drops the write when jvm is null.
                jvm?.payDetailType = value
            }else{
                ios?.kPayDetailType = value
            }
        }
        
    var kOrderGoodsSkuIds: List<OrderGoodsSkuId>
        get() = if (EnvironmentUtils.isEnabled()){
            // toList hands out a copy, so editing the returned list leaves the held list
            // untouched; a null instance or list gives an empty list.
            jvm?.orderGoodsSkuIds?.toList() ?: emptyList()
        }else{
            ios?.kOrderGoodsSkuIds?.toList() ?: emptyList()
        }
        set(value) {
            if (EnvironmentUtils.isEnabled()){
                jvm?.orderGoodsSkuIds = value
            }else{
                ios?.kOrderGoodsSkuIds = value
            }
        }

    /**
     * The environment check runs on each access, so if its result changes, later reads and writes
     * go to the other instance.
     */
    var kBlackOrWhite: Int
        get() = if (EnvironmentUtils.isEnabled()){
            jvm?.blackOrWhite.orZeroInt()
        }else{
            ios?.kBlackOrWhite.orZeroInt()
        }
        set(value) {
            if (EnvironmentUtils.isEnabled()){
                jvm?.blackOrWhite = value
            }else{
                ios?.kBlackOrWhite = value
            }
        }
}
