/*
 * At startup, wires logout events to UnionLogoutService so each logged-out token is handed on for
 * cloud-side invalidation. It then runs one device timeout check at once, instead of waiting for
 * the first poll.
 */
package com.sankuai.sjst.rms.ls.login.listener;

import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.event.EventListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.login.LogoutEvent;
import com.sankuai.sjst.rms.ls.login.filter.DeviceConnectTimeoutTask;
import com.sankuai.sjst.rms.ls.login.service.UnionLogoutService;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

/**
 * 登录模块启动：设备登出后在云端作废其 token（联合登出）；启动时先做一次设备超时下线检查。
 */
@Singleton
public class LoginContextListener extends AbstractLSContextListener {

    @Inject
    Lazy<IEventService> eventService;

    @Inject
    Lazy<UnionLogoutService> unionLogoutService;

    @Inject
    Lazy<DeviceConnectTimeoutTask> deviceConnectTimeoutTask;

    @Inject
    public LoginContextListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        // Registered before the timeout check, so any LogoutEvent posted during that check is
        // already handled.
        eventService.get().addEventListener(LogoutEvent.class, new EventListener<LogoutEvent>() {
            @Override
            public void onEvent(LogoutEvent event) {
                // Only the event's token is passed on; what happens to it is up to
                // UnionLogoutService.
                unionLogoutService.get().logout(event.getToken());
            }
        });
        // Runs the same action the polling task runs, directly on the startup thread.
        deviceConnectTimeoutTask.get().doAction();
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
    }
}
