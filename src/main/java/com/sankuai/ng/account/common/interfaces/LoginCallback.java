/*
 * Receives the outcome of a login: the logged-in User on success, or an error code and message on
 * failure.
 */
package com.sankuai.ng.account.common.interfaces;

import com.sankuai.ng.account.common.bean.User;

public interface LoginCallback {
    /**
     * 登陆成功
     */
    void onLoginSuccess(User user);

    /**
     * 登陆失败
     *
     * @param code   错误码
     * @param errMsg 错误信息
     */
    void onLoginFailed(int code, String errMsg);
}
