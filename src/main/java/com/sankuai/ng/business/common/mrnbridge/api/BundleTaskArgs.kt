/*
 * Carries a bundle task request's source, bundle name and task id; only from may be null.
 */
package com.sankuai.ng.business.common.mrnbridge.api

/**
 * 组件 BundleTask 请求参数
 *
 */
data class BundleTaskArgs(
    var from: String? = null,
    var bundleName: String,
    var taskId: String,
) {
    override fun toString(): String = "InnerArgs(from=$from, bundleName=$bundleName, taskId=$taskId)"
}
