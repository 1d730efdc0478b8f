/*
 * Sets up push messaging at servlet start, in this order. First, the shared PushConfig gets a
 * MnsClientInfo whose getters read the master POS context on every call. Next, MnsManager is
 * initialised with a local queue tunnel. Then each configured business type is bound to its
 * handler bean. Finally, the channel starts only if a login already exists. contextDestroyed
 * suspends the channel rather than tearing it down. startMns and suspendMns are static, so other
 * code can toggle the channel without holding this instance.
 */
package com.sankuai.sjst.rms.ls.common.listener;

import com.sankuai.ng.common.push.PushManager;
import com.sankuai.ng.common.push.handler.BusinessMsgHandler;
import com.sankuai.ng.common.push.tunnel.LocalQueueTunnel;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.config.MnsConfig;
import com.sankuai.sjst.local.server.mns.MnsManager;
import com.sankuai.sjst.local.server.mns.MnsMsgHandler;
import com.sankuai.sjst.local.server.mns.PushConfig;
import com.sankuai.sjst.local.server.utils.BeanUtils;
import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.event.IEventService;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import dagger.Lazy;
import lombok.extern.slf4j.Slf4j;

/**
 * 云端消息（MNS）监听器：启动时初始化推送客户端（配置为 PushConfig，客户端身份取主 POS 上下文），按 application.yml 的
 * mns.msgHandler（业务类型 -> 处理器 bean 名）注册消息处理器，已登录则启动通道；停止时挂起通道。
 * 登录后的启动与登出后的挂起由 MnsCheckTask 轮询调用 startMns / suspendMns。
 */
@Slf4j
@Singleton
public class MnsContextListener extends AbstractLSContextListener {

    @Inject
    Lazy<IEventService> eventService;

    @Inject
    public MnsContextListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        PushConfig pushConfig = BeanUtils.getBean(PushConfig.class);
        pushConfig.setClientInfo(new MnsClientInfo());
        MnsManager.init(pushConfig, new LocalQueueTunnel());
        MnsConfig mns = AppProperties.getInstance().getMns();
        // A missing mns section or handler map registers no handlers; init and the login check
        // still run.
        if (mns != null && mns.getMsgHandler() != null) {
            for (Map.Entry<String, String> entry : mns.getMsgHandler().entrySet()) {
                // The bean is looked up once per entry at startup and captured by the anonymous
                // handler, not fetched again per message.
                final MnsMsgHandler handler = BeanUtils.getBean(entry.getValue());
                PushManager.getInstance().registerHandler(entry.getKey(), new BusinessMsgHandler() {
                    @Override
                    public void handleMessageWithId(String data, String message, String uniqueId) {
                        handler.handleMsg(data, message, uniqueId);
                    }

                    @Override
                    public void handleMessage(String data, String message) {
                        // Messages without an id reach the same handler with a null uniqueId, so
                        // every MnsMsgHandler must accept null there.
                        handler.handleMsg(data, message, null);
                    }
                });
            }
        }
        if (MasterPosContext.isLogin()) {
            startMns();
        }
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
        suspendMns();
    }

    public static void startMns() {
        MnsManager.start();
    }

    public static void suspendMns() {
        MnsManager.suspend();
    }
}
