/*
 * 角色权限管控的界面服务（ServiceLocator 的 permission-role）：无权限时的提示、提权（带回是否获权）、加载中的显示与隐藏。
 */
package com.sankuai.ng.business.permission.role.interfaces;

import com.sankuai.ng.business.permission.role.PermissionRequest;
import com.sankuai.ng.business.permission.role.PermissionResult;

import io.reactivex.Single;

/**
 * showLoading and dismissLoading are separate calls, so each showLoading needs its own
 * dismissLoading. upgradePermission also takes an account string and reports the outcome through
 * its Single.
 */
public interface IPermissionRoleViewSPI {

    void showIllegal(PermissionRequest permissionRequest);

    Single<PermissionResult> upgradePermission(PermissionRequest permissionRequest, String account);

    void showLoading();

    void dismissLoading();
}
