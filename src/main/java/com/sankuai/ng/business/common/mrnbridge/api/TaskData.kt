/*
 * Wraps the task id of one bundle task; toString labels it InnerData.
 */
package com.sankuai.ng.business.common.mrnbridge.api

data class TaskData(
    var taskId: String
) {
    override fun toString(): String = "InnerData(taskId=$taskId)"
}
