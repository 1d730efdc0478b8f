/*
 * Implements the login entry point by handing the request straight to LoginManager. Its result or
 * exception reaches the caller unchanged.
 */
package com.sankuai.sjst.rms.ls.login.interfaces;

import com.sankuai.sjst.rms.ls.login.manager.LoginManager;
import com.sankuai.sjst.rms.ls.login.service.UserService;
import com.sankuai.sjst.rms.ls.login.to.LoginReq;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 登录模块接口的实现：登录交给 LoginManager。
 */
@Singleton
public class LoginInterfaceImpl implements LoginInterface {

    @Inject
    LoginManager loginManager;

    @Inject
    UserService userService;

    @Inject
    public LoginInterfaceImpl() {
    }

    @Override
    public UserTO login(LoginReq loginReq) {
        return loginManager.login(loginReq);
    }
}
