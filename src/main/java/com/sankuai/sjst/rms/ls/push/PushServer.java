/*
 * Sits between senders and the two channels. push tries the LAN socket first and the IM channel
 * only if that fails. pushOrSave stores an undelivered message as a MESSAGE row, and retry replays
 * stored rows in creation order. start must run before pushing, because it starts both channels
 * and registers the logout listener that empties the stored rows.
 */
package com.sankuai.sjst.rms.ls.push;

import com.sankuai.sjst.rms.ls.common.event.EventListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.event.MasterLogoutEvent;
import com.sankuai.sjst.rms.ls.push.db.MessageDO;
import com.sankuai.sjst.rms.ls.push.db.MessageDao;

import dagger.Lazy;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 推送服务：消息先走局域网长连接，再走 IM（xm）通道；都送不到且要求存库重发的，存入 MESSAGE 表，
 * 由 PushCheckTask 定时重发直到送达或过期。主收银登出后未送达的消息作废。
 */
@Slf4j
@Singleton
public class PushServer {

    @Inject
    LsWebSocketServer lsWebSocketServer;

    @Inject
    LsXmSocketServer lsXmSocketServer;

    @Inject
    MessageDao messageDao;

    @Inject
    Lazy<IEventService> eventService;

    @Inject
    public PushServer() {
    }

    public void start(String host) {
        lsWebSocketServer.start(host);
        lsXmSocketServer.start();
        eventService.get().addEventListener(MasterLogoutEvent.class, new EventListener<MasterLogoutEvent>() {
            @Override
            public void onEvent(MasterLogoutEvent event) {
                try {
                    // On master logout every stored row is deleted, expired or not, so nothing
                    // queued before logout is resent after the next login.
                    messageDao.deleteAll();
                } catch (SQLException e) {
                    log.error("清理待重发消息失败", e);
                }
            }
        });
    }

    public void stop() {
        lsWebSocketServer.stop();
        lsXmSocketServer.stop();
    }

    /**
     * 立即发送，送达返回 true
     */
    public boolean push(int deviceId, String content) {
        // Short-circuit evaluation means the IM channel is tried only when the LAN send returns
        // false, so one push never delivers through both channels.
        return lsWebSocketServer.send(deviceId, content) || lsXmSocketServer.send(deviceId, content);
    }

    /**
     * 发送，送不到时存库待重发（timeout 毫秒后过期）
     */
    public boolean pushOrSave(int deviceId, String msgId, String content, long timeout) {
        if (push(deviceId, content)) {
            return true;
        }
        MessageDO row = new MessageDO();
        row.setMsgId(msgId);
        row.setTargetDeviceId(deviceId);
        row.setContent(content);
        long now = System.currentTimeMillis();
        row.setCreateTime(now);
        // Expiry is an absolute time. With now 1000 and timeout 600000, expireTime is 601000, and
        // retry deletes the row once the clock passes that value.
        row.setExpireTime(now + timeout);
        // The method returns false even after the row is saved. The result only reports that
        // nothing was delivered right now.
        messageDao.save(row);
        return false;
    }

    /**
     * 重发存库的消息：已过期的删除，送达的删除
     */
    public void retry() {
        try {
            long now = System.currentTimeMillis();
            // Expired rows are removed before the query so they are never resent. A row whose
            // expireTime equals now survives this pass, because MessageDao compares with strictly
            // less than.
            messageDao.deleteExpired(now);
            List<MessageDO> pending = messageDao.queryPending();
            for (MessageDO row : pending) {
                // A row that still cannot be delivered stays for the next pass. Each pass tries
                // every pending row once.
                if (push(row.getTargetDeviceId(), row.getContent())) {
                    messageDao.delete(row);
                }
            }
        } catch (SQLException e) {
            // A database error abandons the rest of this pass. The remaining rows stay stored for
            // the next call.
            log.error("重发推送消息失败", e);
        }
    }
}
