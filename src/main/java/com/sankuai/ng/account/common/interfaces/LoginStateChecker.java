/*
 * Declares a login-state check yielding an ai of Boolean, plus a reset.
 */
package com.sankuai.ng.account.common.interfaces;

import io.reactivex.ai;

/**
 * 登录状态检查器接口
 */
public interface LoginStateChecker {

    /**
     * 检查用户登录状态
     */
    ai<Boolean> checkLoginState();

    void reset();
}
