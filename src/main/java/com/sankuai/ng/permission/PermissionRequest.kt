/*
 * 一项权限的查询与申请：request(permission) 得到它的请求。查询按当前帐号的角色（PermissionVerifier），
 * 并看门店的权限码是否超出所购版本；申请时帐号有该权限即通过，没有时弹出无权限提示（PermissionChecker2），
 * 结果为未获得。别的帐号临时授权的流程不在这里，带授权方式的申请也走同一条路。
 */
package com.sankuai.ng.permission

import com.sankuai.ng.business.common.util.PermissionChecker2
import com.sankuai.ng.common.service.ServiceLocator
import com.sankuai.ng.commonutils.Schedulers
import com.sankuai.ng.config.interfaces.IConfigService
import com.sankuai.ng.config.sdk.role.PermissionCodeStatus
import io.reactivex.Single

/**
 * A top-level function, so Java callers reach it as PermissionRequestKt.request, as
 * PermissionChecker2 does.
 */
fun request(permission: Permission): PermissionRequest = PermissionRequest(permission)

class PermissionRequest(private val permission: Permission) {

    fun hasPermission(): Boolean = PermissionVerifier.create(permission).hasPermission()

    // Never prompts: it reads the role through one verifier and looks up SaaS control separately.
    fun checkWithSaasControl(): AuthResult {
        val verifier = PermissionVerifier.create(permission)
        return AuthResult(verifier.status.code, null, verifier.hasPermission(), isAboveSaasControl())
    }

    /**
     * 提示框在主线程弹出
     */
    fun requestApprove(): Single<AuthResult> = Single.fromCallable {
        // fromCallable defers the work until subscription, and subscribeOn runs it on the main
        // thread so the business PermissionChecker2 can show its prompt there.
        val granted = PermissionChecker2.getInstance().checkPermission(permission)
        // The status code comes from a fresh verifier, separate from the granted flag returned by
        // the prompt check.
        AuthResult(PermissionVerifier.create(permission).status.code, null, granted, false)
    }.subscribeOn(Schedulers.main())

    // The upgrade type is ignored, so this behaves exactly like requestApprove.
    fun requestWithUpgrade(type: UpgradePermissionType): Single<AuthResult> = requestApprove()

    /**
     * 权限码超出所购版本时不申请，直接答未获得
     */
    fun requestApproveWithSaasControl(): Single<AuthResult> {
        if (isAboveSaasControl()) {
            // Resolves at once with no prompt, reporting no permission and the control flag true.
            return Single.just(AuthResult(PermissionVerifier.create(permission).status.code, null, false, true))
        }
        return requestApprove()
    }

    private fun isAboveSaasControl(): Boolean {
        // Assumes the config service and its role are present; a null from either would throw.
        val status = ServiceLocator.getService(IConfigService::class.java).role.getPermissionStatus(permission.id)
        // A null status counts as within the purchased version; only a non-null status other than
        // EFFECTIVE blocks the request.
        return status != null && status != PermissionCodeStatus.EFFECTIVE
    }
}
