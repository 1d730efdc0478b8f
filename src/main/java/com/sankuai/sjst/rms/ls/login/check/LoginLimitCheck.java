/*
 * Contract for one login restriction. It is checked during login setup with the login context, and
 * again on filtered requests without one. Each check signals failure by throwing RmsException.
 */
package com.sankuai.sjst.rms.ls.login.check;

import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.login.LoginInitContext;

/**
 * 一条登录限制规则：登录初始化时与请求过滤时各校验一次，不满足时抛 RmsException；
 * 优先级高的先校验（LoginLimitCheckManager 按优先级排序，同优先级只留一条）。
 */
public interface LoginLimitCheck {

    int getPriority();

    void checkLoginLimit(LoginInitContext context) throws RmsException;

    void checkLoginLimitOnFilter() throws RmsException;
}
