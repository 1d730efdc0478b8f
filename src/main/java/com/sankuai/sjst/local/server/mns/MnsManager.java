/*
 * Starts and suspends the push singleton and records the outcome in pushStatus. All three methods
 * are synchronized on the class, so a start and a suspend never interleave.
 */
package com.sankuai.sjst.local.server.mns;

import com.sankuai.ng.common.push.PushManager;
import com.sankuai.ng.common.push.PushTunnel;
import com.sankuai.ng.common.push.config.PushConfig2;

import lombok.extern.slf4j.Slf4j;

/**
 * 云端消息通道的启停：启动时打开推送通道、拉取离线消息并绑定 token；挂起时关闭通道与拉取。
 * pushStatus 供 MnsCheckTask 按登录状态决定启动或挂起。
 */
@Slf4j
public class MnsManager {

    /**
     * Volatile so other threads read the latest state without taking the lock; it stays
     * NOT_STARTED until the first start.
     */
    public static volatile PushStatus pushStatus = PushStatus.NOT_STARTED;

    private MnsManager() {
    }

    public static synchronized void init(PushConfig2 pushConfig, PushTunnel tunnel) {
        PushManager.getInstance().init(pushConfig, tunnel);
    }

    public static synchronized void start() {
        PushManager pushManager = PushManager.getInstance();
        // Push is enabled before the channel starts, and suspend disables it only after the
        // channel stops.
        pushManager.setEnabled(true);
        pushManager.startPush();
        pushManager.pullOfflineMsg();
        pushManager.bindToken();
        pushStatus = PushStatus.STARTED;
        log.info("mns started");
    }

    public static synchronized void suspend() {
        PushManager pushManager = PushManager.getInstance();
        pushManager.stopPush();
        pushManager.setEnabled(false);
        pushStatus = PushStatus.SUSPENDED;
        log.info("mns suspended");
    }
}
