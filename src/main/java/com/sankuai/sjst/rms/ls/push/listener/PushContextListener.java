/*
 * Ties the push channels to the servlet context and to the master login session. Context start
 * launches PushServer on all interfaces and registers login and logout listeners that start and
 * stop the IM channel. Context shutdown stops both channels. PushServer.start already sets the IM
 * flag, so the flag is on from startup until the first logout.
 */
package com.sankuai.sjst.rms.ls.push.listener;

import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.event.EventListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.event.MasterLoginEvent;
import com.sankuai.sjst.rms.ls.common.event.MasterLogoutEvent;
import com.sankuai.sjst.rms.ls.push.LsXmSocketServer;
import com.sankuai.sjst.rms.ls.push.PushServer;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

/**
 * 启动时开启推送服务（局域网长连接监听所有网卡），关闭时停止；IM（xm）通道随主收银登录开启、登出关闭。
 */
@Singleton
public class PushContextListener extends AbstractLSContextListener {

    static final String ANY_HOST = "0.0.0.0";

    @Inject
    Lazy<PushServer> pushServer;

    @Inject
    Lazy<IEventService> eventService;

    @Inject
    Lazy<LsXmSocketServer> lsXmSocketServer;

    @Inject
    public PushContextListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        pushServer.get().start(ANY_HOST);
        eventService.get().addEventListener(MasterLoginEvent.class, new EventListener<MasterLoginEvent>() {
            @Override
            public void onEvent(MasterLoginEvent event) {
                // Sets the IM started flag again after a logout has cleared it;
                // LsXmSocketServer.start has no other effect.
                lsXmSocketServer.get().start();
            }
        });
        eventService.get().addEventListener(MasterLogoutEvent.class, new EventListener<MasterLogoutEvent>() {
            @Override
            public void onEvent(MasterLogoutEvent event) {
                // PushServer also listens for MasterLogoutEvent, so one logout both clears the IM
                // flag and deletes the stored messages.
                lsXmSocketServer.get().stop();
            }
        });
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
        // Stops the LAN server, clears its device map and resets the IM flag. The event listeners
        // registered above stay registered.
        pushServer.get().stop();
    }
}
