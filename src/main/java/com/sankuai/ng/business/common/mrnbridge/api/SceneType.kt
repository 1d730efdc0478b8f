/*
 * Defines the string values for scene types: a default scene, the MRN scene, and app and business
 * scenes.
 */
package com.sankuai.ng.business.common.mrnbridge.api

/**
 * 场景类型
 *
 */
object SceneType {
    const val DEFAULT_SCENE = "default"
    const val MRN_SCENE = "mrn"
    const val APP_POS = "app_pos"
    const val APP_WAITER = "app_waiter"
    const val APP_BOSS = "app_boss"
    const val BIZ_MEMBER = "biz_member"
    const val BIZ_DISH = "biz_dish"
    const val BIZ_ORDER = "biz_order"
}
