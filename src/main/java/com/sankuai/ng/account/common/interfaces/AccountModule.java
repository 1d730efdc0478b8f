/*
 * Declares the account operations: logout, and login by employee number and password, with a
 * remember variant that has a quick flag. It also covers user lookup by LOGIN_TYPE 1 to 3, unlock
 * login, callback-driven login returning a LoginTask, and building a permission-check module from
 * a request.
 */
package com.sankuai.ng.account.common.interfaces;

import com.sankuai.ng.account.common.bean.PermissionLoginRequest;
import com.sankuai.ng.account.common.bean.UnLockLoginResult;
import com.sankuai.ng.account.common.bean.User;

import io.reactivex.ai;

public interface AccountModule {

    int LOGIN_TYPE_1 = 1;
    int LOGIN_TYPE_2 = 2;
    int LOGIN_TYPE_3 = 3;

    void logout();

    ai<User> loginByAccount(String empNo, String password);

    ai<User> loginByAccountRemember(String empNo, String password, boolean isQuick);

    ai<User> getUserByType(int loginType);

    ai<UnLockLoginResult> unlockLogin();

    /**
     * 发起登陆，监听登陆结果
     *
     * @param callback 登陆监听
     */
    LoginTask loginWithCallback(LoginCallback callback);

    /**
     * 获取权限校验的实例
     */
    PermissionLoginModule permissionLogin(PermissionLoginRequest permissionLoginRequest);
}
