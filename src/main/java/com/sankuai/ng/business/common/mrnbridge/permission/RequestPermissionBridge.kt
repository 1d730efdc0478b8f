/*
 * Exposes two bridge methods in the "mrn" space that ask for a clerk permission to be approved.
 * Their handlers return Single<RequestPermissionResult> rather than a plain value, which is why they
 * are built with BridgeMethod2 and a handler instead of SyncBridgeMethod. Adapters are chosen as
 * for the check channels: a TypeToken type for parameterized types and the raw class otherwise.
 * Each handler wraps permissionId in PermissionIdentity and picks which request call to make. It
 * then maps every response into the shared RequestPermissionResult, so both channels report
 * resultCode, approverName and the two flags in one shape.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.sankuai.ng.business.common.mrnbridge.permission

import com.google.gson.reflect.TypeToken
import com.sankuai.ng.business.common.mrnbridge.BridgeMethod2
import com.sankuai.ng.business.common.mrnbridge.adapter.AdapterFactory
import com.sankuai.ng.permission.UpgradePermissionType
import com.sankuai.ng.permission.request
import io.reactivex.Single
import kotlin.reflect.typeOf

/**
 * 请求店员权限
 * method: requestPermission
 */
val requestPermissionChannel: BridgeMethod2<RequestPermissionParams, RequestPermissionResult> =
    BridgeMethod2.createWithAdapters(
        name = "requestPermission",
        scope = "mrn",
        // parameterized types go through a TypeToken so their type arguments survive erasure
        paramsAdapter = AdapterFactory.paramsAdapterFor(
            if (typeOf<RequestPermissionParams>().arguments.isNotEmpty()) object : TypeToken<RequestPermissionParams>() {}.type
            else RequestPermissionParams::class.java,
            typeOf<RequestPermissionParams>().isMarkedNullable
        ),
        resultAdapter = AdapterFactory.resultAdapterFor(
            if (typeOf<RequestPermissionResult>().arguments.isNotEmpty()) object : TypeToken<RequestPermissionResult>() {}.type
            else RequestPermissionResult::class.java,
            typeOf<RequestPermissionResult>().isMarkedNullable
        ),
        handler = { params -> requestPermissionImpl(params) }
    )

/**
 * Only permissionId and upgradePermissionType are read from the params, and whether the second is
 * present decides which request call is made.
 */
private fun requestPermissionImpl(params: RequestPermissionParams): Single<RequestPermissionResult> {
    val permission = PermissionIdentity(params.permissionId)
    // Takes the upgrade path when a type name is given; when it is null, it falls back to a plain
    // requestApprove.
    val observable = if (params.upgradePermissionType != null) {
        // valueOf must find a constant with exactly this name, and an unknown name throws before
        // any request is sent.
        request(permission).requestWithUpgrade(UpgradePermissionType.valueOf(params.upgradePermissionType))
    } else {
        request(permission).requestApprove()
    }
    // Copies each response field by field. resultCode and approverName are read as properties,
    // while hasPermission and needAboveSaasControl come from method calls on resp.
    return observable.map { resp ->
        RequestPermissionResult(
            resultCode = resp.resultCode,
            approverName = resp.approverName,
            hasPermission = resp.hasPermission(),
            needAboveSaasControl = resp.needAboveSaasControl()
        )
    }
}

/**
 * 查看saas配置的情况下，请求店员权限
 * method:requestPermissionWithSaasControl
 */
val requestPermissionWithSaasControlChannel: BridgeMethod2<RequestPermissionWithSaasControlParams, RequestPermissionResult> =
    BridgeMethod2.createWithAdapters(
        name = "requestPermissionWithSaasControl",
        scope = "mrn",
        paramsAdapter = AdapterFactory.paramsAdapterFor(
            if (typeOf<RequestPermissionWithSaasControlParams>().arguments.isNotEmpty()) object : TypeToken<RequestPermissionWithSaasControlParams>() {}.type
            else RequestPermissionWithSaasControlParams::class.java,
            typeOf<RequestPermissionWithSaasControlParams>().isMarkedNullable
        ),
        resultAdapter = AdapterFactory.resultAdapterFor(
            if (typeOf<RequestPermissionResult>().arguments.isNotEmpty()) object : TypeToken<RequestPermissionResult>() {}.type
            else RequestPermissionResult::class.java,
            typeOf<RequestPermissionResult>().isMarkedNullable
        ),
        handler = { params -> requestPermissionWithSaasControlImpl(params) }
    )

/**
 * Has no upgrade option: only permissionId is read from the params, and the call always goes
 * through requestApproveWithSaasControl.
 */
private fun requestPermissionWithSaasControlImpl(params: RequestPermissionWithSaasControlParams): Single<RequestPermissionResult> {
    val permission = PermissionIdentity(params.permissionId)
    // The mapping repeats the one in requestPermissionImpl field for field, so both channels
    // return the same result shape, and a change to one mapping belongs in both.
    return request(permission).requestApproveWithSaasControl().map { resp ->
        RequestPermissionResult(
            resultCode = resp.resultCode,
            approverName = resp.approverName,
            hasPermission = resp.hasPermission(),
            needAboveSaasControl = resp.needAboveSaasControl()
        )
    }
}
