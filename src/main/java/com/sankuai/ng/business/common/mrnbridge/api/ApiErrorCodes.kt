/*
 * Status codes and their matching messages for bridge responses. ApiCallManager uses 200 for
 * success, 400 for bad event or cancel parameters, 404 for an unknown method name and 500 for
 * exceptions thrown during execution.
 */
package com.sankuai.ng.business.common.mrnbridge.api

object ApiErrorCodes {
    const val MESSAGE_460 = "未知错误"
    const val MESSAGE_499 = "权限检查成功"
    const val MESSAGE_500 = "方法执行发生异常"
    const val MESSAGE_502 = "未实现该方法"
    const val MESSAGE_504 = "调用超时"
    /**
     * The only negative code, and it pairs with MESSAGE_NEG_1.
     */
    const val CODE_NEG_1 = -1
    const val MESSAGE_NEG_1 = "登出失败"
    const val MESSAGE_101 = "用户操作取消"
    const val MESSAGE_200 = "成功"
    const val MESSAGE_204 = "成功，没有返回数据"
    const val MESSAGE_400 = "参数错误"
    const val MESSAGE_401 = "没有权限"
    const val MESSAGE_403 = "禁止访问"
    const val MESSAGE_404 = "API不存在"
    const val MESSAGE_440 = "非法token"
    const val MESSAGE_441 = "拒绝系统授予app权限"
    const val MESSAGE_442 = "app内拒绝权限"
    const val MESSAGE_443 = "业务的权限被云控关闭"
    const val CODE_499 = 499
    const val CODE_500 = 500
    const val CODE_502 = 502
    const val CODE_504 = 504
    const val CODE_101 = 101
    const val CODE_200 = 200
    const val CODE_204 = 204
    const val CODE_400 = 400
    const val CODE_401 = 401
    const val CODE_403 = 403
    const val CODE_404 = 404
    const val CODE_440 = 440
    const val CODE_441 = 441
    const val CODE_442 = 442
    const val CODE_443 = 443
    /**
     * Pairs with MESSAGE_444, which is declared at the end of the object.
     */
    const val CODE_444 = 444
    const val CODE_460 = 460
    const val MESSAGE_444 = "权限异常，暂未使用"
}
