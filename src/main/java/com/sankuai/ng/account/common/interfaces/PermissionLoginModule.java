/*
 * Declares a permission check: verify an employee number, read results through a z, or cancel the
 * check.
 */
package com.sankuai.ng.account.common.interfaces;

import com.sankuai.ng.account.common.bean.PermissionLoginResult;

import io.reactivex.z;

public interface PermissionLoginModule {

    z<PermissionLoginResult> getPermissionLoginResult();

    void cancelPermissionLogin();


    void verifyPermission(String empNo);
}
