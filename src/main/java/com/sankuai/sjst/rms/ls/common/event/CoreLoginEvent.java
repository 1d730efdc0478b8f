package com.sankuai.sjst.rms.ls.common.event;

/**
 * 登录相关的核心事件（登录、主机登录/登出等）的父类：EventServiceImpl 把它们放到核心线程池处理
 */
public abstract class CoreLoginEvent {
}
