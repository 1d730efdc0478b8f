/*
 * 角色权限管控的流程服务（ServiceLocator 的 permission-flow-role）：实时鉴权、鉴权失败时提示、异步鉴权（无权限时走提权）。
 */
package com.sankuai.ng.business.permission.role.interfaces;

import com.sankuai.ng.business.permission.role.PermissionRequest;
import com.sankuai.ng.business.permission.role.PermissionResult;

import io.reactivex.Single;

/**
 * The two boolean checks answer at once to the caller, while request returns a Single that can
 * wait for elevation to finish.
 */
public interface IPermissionRoleFlowSPI {

    boolean checkAbility(PermissionRequest request);

    boolean checkWithErrorToast(PermissionRequest request);

    Single<PermissionResult> request(PermissionRequest request);
}
