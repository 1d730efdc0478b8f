/*
 * Each step's run gets the per-request LoginInitContext and a LoginInitResp, and may throw any
 * exception.
 */
package com.sankuai.sjst.rms.ls.login;

import com.sankuai.sjst.rms.ls.login.to.LoginInitResp;

/**
 * 登录初始化的一步：各模块向 LoginInitManager 登记，登录初始化时按类型执行；name 是这一步的名称（失败时提示），
 * needFirstLogin 表示是否只在首次登录时需要。
 */
public interface LoginInitListener {

    void run(LoginInitContext context, LoginInitResp resp) throws Exception;

    String name();

    boolean needFirstLogin();
}
