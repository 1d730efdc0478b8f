/*
 * Places view viewId of page pageId using a Position; all three fields are required.
 */
package com.sankuai.ng.business.common.mrnbridge.api

/**
 * UI布局请求参数
 *
 */
data class UiArgs(
    var pageId: String,
    var viewId: String,
    var position: Position,
) {
    override fun toString(): String = "UIArgs(pageId=$pageId, viewId=$viewId, position=$position)"
}
