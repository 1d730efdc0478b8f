/*
 * Response to a bridge request, carrying the request's type and callback id plus a status code,
 * message, encoded data, task data and timing.
 */
package com.sankuai.ng.business.common.mrnbridge.api

data class ApiResponse(
    var type: ApiType,
    var callbackId: String?,
    var code: Int,
    var msg: String,
    var data: String,
    var innerData: TaskData,
    var metrics: ResponseMetrics
) {
    companion object {
        /**
         * Copies the type, callback id, task id and start time from the request and leaves data
         * empty; every field is a var and can be set afterwards.
         */
        fun create(request: ApiRequest, code: Int, msg: String) = ApiResponse(
            type = request.type,
            callbackId = request.callbackId,
            code = code,
            msg = msg,
            data = "",
            innerData = TaskData(request.innerArgs.taskId),
            metrics = ResponseMetrics(request.metrics.nativeStartTime)
        )
    }
}
