/*
 * 权限桥的参数与结果：查询与申请都按权限 id；申请可带临时授权方式的名字；结果带是否有权限、
 * 权限码是否超出所购版本，申请的结果另带结果码与授权人。
 */
package com.sankuai.ng.business.common.mrnbridge.permission

/**
 * Data classes, so equality, hashCode and copy work on field values.
 */
data class CheckParams(val permissionId: Int)

data class CheckResult(val hasPermission: Boolean)

data class CheckResultWithSaasControl(val hasPermission: Boolean, val needAboveSaasControl: Boolean)

/**
 * upgradePermissionType is nullable, so a request may name no temporary authorisation method.
 */
data class RequestPermissionParams(val permissionId: Int, val upgradePermissionType: String?)

data class RequestPermissionWithSaasControlParams(val permissionId: Int)

/**
 * approverName is nullable; resultCode and both flags are always set.
 */
data class RequestPermissionResult(
    val resultCode: Int,
    val approverName: String?,
    val hasPermission: Boolean,
    val needAboveSaasControl: Boolean
)
