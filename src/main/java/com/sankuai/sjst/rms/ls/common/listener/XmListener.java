/*
 * Connects and disconnects the xm client as network and login state change. On startup it
 * registers three callbacks. Regaining connectivity while the master POS is logged in, or
 * receiving a MasterLoginEvent, calls openOrReconnect on the lazily resolved XmUser. A UserInfo
 * event disconnects that user through XmClient. Nothing is undone on shutdown.
 */
package com.sankuai.sjst.rms.ls.common.listener;

import com.sankuai.erp.xm.UserInfo;
import com.sankuai.sjst.local.server.xm.XmClient;
import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.cloud.NetUtil;
import com.sankuai.sjst.rms.ls.common.cloud.OnlineStatusChangeListener;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.event.EventListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.event.MasterLoginEvent;
import com.sankuai.sjst.rms.ls.common.xm.XmUser;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.extern.slf4j.Slf4j;

@Singleton
@Slf4j
public class XmListener extends AbstractLSContextListener {

    @Inject
    public XmListener() {
    }

    @Inject
    Lazy<IEventService> eventService;

    /**
     * Resolved by the first callback that fires, not at registration, so XmUser is built only when
     * a connect is needed.
     */
    @Inject
    Lazy<XmUser> xmUser;

    /**
     * Gates all registration in contextInitialized; when it is false the listener registers
     * nothing.
     */
    private boolean open = true;

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
       if(!open){
           return;
       }
        // 注册网络状态变更回调，恢复联网后重新连接xm
        NetUtil.addListener(new OnlineStatusChangeListener() {
            @Override
            public void onChange(boolean isOnline) {
                // Going offline is ignored, and so is coming online before the master has logged
                // in; the login event below handles that second case.
                if (isOnline && MasterPosContext.isLogin()) {
                    xmUser.get().openOrReconnect();
                }
            }
        });

        // 注册Master开机登入事件监听，Master登入后连接xm
        eventService.get().addEventListener(MasterLoginEvent.class, new EventListener<MasterLoginEvent>() {
            @Override
            public void onEvent(MasterLoginEvent event) {
                xmUser.get().openOrReconnect();
            }
        }) ;

        // 收到UserInfo事件时断开xm连接
        eventService.get().addEventListener(UserInfo.class, new EventListener<UserInfo>() {
            @Override
            public void onEvent(UserInfo event) {
                XmClient.disconnect(event);
            }
        });
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {

    }
}
