/*
 * Entry point other modules use to log in, returning the resulting UserTO.
 */
package com.sankuai.sjst.rms.ls.login.interfaces;

import com.sankuai.sjst.rms.ls.login.to.LoginReq;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

/**
 * 登录模块对其他模块提供的接口：登录。
 */
public interface LoginInterface {

    UserTO login(LoginReq loginReq);
}
