/*
 * 服务员端推送消息的去重表（内存里）：按消息唯一 id 记状态与收到时间；分发后为 SENT，ack 后为 PROCESSING；
 * 轮询时给出最近收到消息的时间与已分发未 ack 的 id。推送的拉取处理器要求配置给出这张表。
 */
package com.sankuai.erp.waiter.init.xpush;

import com.sankuai.ng.common.push.db.ActionMessageService;
import com.sankuai.ng.common.push.db.MsgDao;
import com.sankuai.ng.common.push.utils.PendingMessages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushMsgStore implements ActionMessageService {

    /**
     * A ConcurrentHashMap, so calls from different threads need no lock and its iterators tolerate
     * concurrent changes.
     */
    private final Map<String, MsgDao> messages = new ConcurrentHashMap<>();

    @Override
    public boolean exists(String uniqueId) {
        return messages.containsKey(uniqueId);
    }

    @Override
    public int getStatus(String uniqueId) {
        MsgDao msg = messages.get(uniqueId);
        // Unknown ids and entries without a status both read as PENDING.
        return msg == null || msg.getStatus() == null ? MsgDao.MsgStatus.PENDING : msg.getStatus();
    }

    @Override
    public void markDispatched(String uniqueId) {
        // put replaces any earlier entry, so dispatching an id again resets its status to SENT and
        // its timestamp to now.
        messages.put(uniqueId, new MsgDao(uniqueId, System.currentTimeMillis(), MsgDao.MsgStatus.SENT));
    }

    @Override
    public void markAcked(List<String> uniqueIds) {
        for (String uniqueId : uniqueIds) {
            MsgDao msg = messages.get(uniqueId);
            // Ids that were never dispatched are skipped, so acking never creates entries.
            if (msg != null) {
                msg.setStatus(MsgDao.MsgStatus.PROCESSING);
            }
        }
    }

    @Override
    public void deleteByIds(List<String> uniqueIds) {
        for (String uniqueId : uniqueIds) {
            messages.remove(uniqueId);
        }
    }

    @Override
    public void deleteBefore(long timestamp) {
        // Removes through the values-view iterator; an entry whose timestamp equals the cutoff is
        // kept.
        Iterator<MsgDao> it = messages.values().iterator();
        while (it.hasNext()) {
            if (it.next().getTimestamp() < timestamp) {
                it.remove();
            }
        }
    }

    @Override
    public PendingMessages getPendingMessages() {
        Long lastTime = null;
        List<String> notAcked = new ArrayList<>();
        for (MsgDao msg : messages.values()) {
            // Example: timestamps 100 and 250 give a lastTime of 250; an empty store gives a null
            // lastTime and an empty list.
            if (lastTime == null || msg.getTimestamp() > lastTime) {
                lastTime = msg.getTimestamp();
            }
            // Only SENT entries are reported as not acked; PROCESSING entries are not.
            if (msg.getStatus() == MsgDao.MsgStatus.SENT) {
                notAcked.add(msg.getUniqueId());
            }
        }
        return new PendingMessages(lastTime, notAcked);
    }
}
