/*
 * 推送 SDK 的替身（stand-in）：消息去重表的存取接口。分发器按消息唯一 id 查状态，分发后标记，
 * ack 成功后标记已确认；轮询线程取出“最后消息时间 + 待 ack 的 id”，并清理过期记录。
 */
package com.sankuai.ng.common.push.db;

import com.sankuai.ng.common.push.utils.PendingMessages;

import java.util.List;

public interface ActionMessageService {

    boolean exists(String uniqueId);

    int getStatus(String uniqueId);

    void markDispatched(String uniqueId);

    void markAcked(List<String> uniqueIds);

    void deleteByIds(List<String> uniqueIds);

    void deleteBefore(long timestamp);

    PendingMessages getPendingMessages();
}
