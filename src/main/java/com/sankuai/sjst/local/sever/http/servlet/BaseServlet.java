package com.sankuai.sjst.local.sever.http.servlet;

import javax.servlet.http.HttpServlet;

/**
 * 本地服务所有接口 servlet 的基类，由 DispatcherServlet 按路由分发；模块名用于接口耗时统计
 */
public abstract class BaseServlet extends HttpServlet {

    public abstract String getModuleName();
}
