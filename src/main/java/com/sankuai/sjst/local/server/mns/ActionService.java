/*
 * Backs the push library's message store with the local Mns table, keyed by each message's unique
 * id. Every database call here is wrapped in a catch of SQLException that logs and carries on. A
 * database failure therefore shows as a missing row, a PENDING status or an empty pending list
 * rather than an error. find is the shared lookup behind exists and getStatus.
 */
package com.sankuai.sjst.local.server.mns;

import com.sankuai.ng.common.push.db.ActionMessageService;
import com.sankuai.ng.common.push.utils.PendingMessages;
import com.sankuai.sjst.local.server.mns.db.MsgDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 云端消息的去重表（ActionMsgMirror）：每条消息按唯一 id 记一行。分发后记为已发出（SENT），ack 成功后记为已确认
 * （PROCESSING，不再分发也不再 ack）；轮询时取最近一条消息的时间作为下次拉取的起点，并把已发出未确认的 id 再 ack 一次。
 */
@Slf4j
@Singleton
public class ActionService implements ActionMessageService {

    @Inject
    MsgDao msgDao;

    @Inject
    public ActionService() {
    }

    @Override
    public boolean exists(String uniqueId) {
        return find(uniqueId) != null;
    }

    @Override
    public int getStatus(String uniqueId) {
        com.sankuai.ng.common.push.db.MsgDao msg = find(uniqueId);
        // A missing row, a failed lookup or a null status all count as PENDING.
        return msg == null || msg.getStatus() == null ? com.sankuai.ng.common.push.db.MsgDao.MsgStatus.PENDING : msg.getStatus();
    }

    @Override
    public void markDispatched(String uniqueId) {
        try {
            // saveOrUpdate writes the current time and SENT whether or not the row exists, so
            // dispatching the same id again refreshes its timestamp.
            msgDao.saveOrUpdate(new com.sankuai.ng.common.push.db.MsgDao(uniqueId, System.currentTimeMillis(),
                    com.sankuai.ng.common.push.db.MsgDao.MsgStatus.SENT));
        } catch (SQLException e) {
            log.error("mns markDispatched fail, uniqueId:{}", uniqueId, e);
        }
    }

    @Override
    public void markAcked(List<String> uniqueIds) {
        // Ids are updated one at a time, so a failure on one id is logged and the rest are still
        // marked.
        for (String uniqueId : uniqueIds) {
            try {
                msgDao.updateProcessed(uniqueId, com.sankuai.ng.common.push.db.MsgDao.MsgStatus.PROCESSING);
            } catch (SQLException e) {
                log.error("mns markAcked fail, uniqueId:{}", uniqueId, e);
            }
        }
    }

    @Override
    public void deleteByIds(List<String> uniqueIds) {
        try {
            msgDao.batchDeleteIds(uniqueIds);
        } catch (SQLException e) {
            log.error("mns deleteByIds fail, ids:{}", uniqueIds, e);
        }
    }

    @Override
    public void deleteBefore(long timestamp) {
        try {
            msgDao.delete(timestamp);
        } catch (SQLException e) {
            log.error("mns deleteBefore fail, timestamp:{}", timestamp, e);
        }
    }

    @Override
    public PendingMessages getPendingMessages() {
        Long lastTime = null;
        List<String> notAcked = new ArrayList<>();
        try {
            // 按时间倒序：第一条即最近收到的消息
            for (com.sankuai.ng.common.push.db.MsgDao msg : msgDao.queryAllNotAck()) {
                // lastTime is taken only from the first row. With rows (a, 300, SENT), (b, 200,
                // another status) and (c, 100, SENT), lastTime is 300 and the not-acked list is
                // [a, c].
                if (lastTime == null) {
                    lastTime = msg.getTimestamp();
                }
                // Integer.valueOf(...).equals keeps a null status from throwing; a row with a null
                // status is simply not listed.
                if (Integer.valueOf(com.sankuai.ng.common.push.db.MsgDao.MsgStatus.SENT).equals(msg.getStatus())) {
                    notAcked.add(msg.getUniqueId());
                }
            }
        } catch (SQLException e) {
            log.error("mns getPendingMessages fail", e);
        }
        // With no rows, or a failure before the first row, lastTime stays null and the list is
        // empty.
        return new PendingMessages(lastTime, notAcked);
    }

    private com.sankuai.ng.common.push.db.MsgDao find(String uniqueId) {
        try {
            return msgDao.queryById(uniqueId);
        } catch (SQLException e) {
            log.error("mns query fail, uniqueId:{}", uniqueId, e);
            return null;
        }
    }
}
