/*
 * Declares a login-state check yielding a Single of Boolean, plus a reset.
 */
package com.sankuai.ng.account.common.interfaces;

import io.reactivex.Single;

/**
 * 登录状态检查器接口
 */
public interface LoginStateChecker {

    /**
     * 检查用户登录状态
     */
    Single<Boolean> checkLoginState();

    void reset();
}
