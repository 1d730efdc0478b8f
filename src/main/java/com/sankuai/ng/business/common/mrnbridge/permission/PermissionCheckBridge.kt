/*
 * Exposes two synchronous bridge methods in the "mrn" space that answer whether a clerk holds a
 * given permission id. Each channel gets its params and result adapters from AdapterFactory. The
 * Type passed in is a TypeToken type when the Kotlin type has type arguments and the plain class
 * otherwise, and nullability is read from typeOf. The implementation wraps the incoming
 * permissionId in PermissionIdentity, calls request on it and copies the answer into a result
 * object. The file-level opt-in covers every typeOf call below.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.sankuai.ng.business.common.mrnbridge.permission

import com.google.gson.reflect.TypeToken
import com.sankuai.ng.business.common.mrnbridge.SyncBridgeMethod
import com.sankuai.ng.business.common.mrnbridge.adapter.AdapterFactory
import com.sankuai.ng.permission.request
import kotlin.reflect.typeOf

/**
 * 检查店员权限
 * method: checkPermission
 */
val checkPermissionChannel: SyncBridgeMethod<CheckParams, CheckResult> =
    SyncBridgeMethod.createWithAdapters<CheckParams, CheckResult>(
        name = "checkPermission",
        scope = "mrn",
        // parameterized types go through a TypeToken so their type arguments survive erasure
        paramsAdapter = AdapterFactory.paramsAdapterFor(
            if (typeOf<CheckParams>().arguments.isNotEmpty()) object : TypeToken<CheckParams>() {}.type
            else CheckParams::class.java,
            typeOf<CheckParams>().isMarkedNullable
        ),
        resultAdapter = AdapterFactory.resultAdapterFor(
            if (typeOf<CheckResult>().arguments.isNotEmpty()) object : TypeToken<CheckResult>() {}.type
            else CheckResult::class.java,
            typeOf<CheckResult>().isMarkedNullable
        ),
        handler = { params -> checkPermissionImpl(params) }
    )

/**
 * 检查权限查看saas配置
 * method: checkPermissionWithSaasControl
 */
val checkPermissionWithSaasControlChannel: SyncBridgeMethod<CheckParams, CheckResultWithSaasControl> =
    SyncBridgeMethod.createWithAdapters<CheckParams, CheckResultWithSaasControl>(
        name = "checkPermissionWithSaasControl",
        scope = "mrn",
        paramsAdapter = AdapterFactory.paramsAdapterFor(
            if (typeOf<CheckParams>().arguments.isNotEmpty()) object : TypeToken<CheckParams>() {}.type
            else CheckParams::class.java,
            typeOf<CheckParams>().isMarkedNullable
        ),
        resultAdapter = AdapterFactory.resultAdapterFor(
            if (typeOf<CheckResultWithSaasControl>().arguments.isNotEmpty()) object : TypeToken<CheckResultWithSaasControl>() {}.type
            else CheckResultWithSaasControl::class.java,
            typeOf<CheckResultWithSaasControl>().isMarkedNullable
        ),
        handler = { params -> checkPermissionWithSaasControlImpl(params) }
    )

/**
 * Builds the answer in one pass: the id becomes a PermissionIdentity, request checks it, and only
 * the boolean from hasPermission is returned.
 */
private fun checkPermissionImpl(params: CheckParams): CheckResult {
    // Only permissionId is read from CheckParams, so no other field of the params affects the
    // check.
    val permission = PermissionIdentity(params.permissionId)
    val result = request(permission).hasPermission()
    return CheckResult(hasPermission = result)
}

/**
 * Does the same lookup as checkPermissionImpl but through checkWithSaasControl, and reads both
 * flags from that single authResult rather than making two calls.
 */
private fun checkPermissionWithSaasControlImpl(params: CheckParams): CheckResultWithSaasControl {
    val permission = PermissionIdentity(params.permissionId)
    val authResult = request(permission).checkWithSaasControl()
    // The arguments are positional, first hasPermission and then needAboveSaasControl, so they
    // must stay in the order of the constructor of CheckResultWithSaasControl.
    return CheckResultWithSaasControl(authResult.hasPermission(), authResult.needAboveSaasControl())
}
