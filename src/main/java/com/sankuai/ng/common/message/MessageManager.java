package com.sankuai.ng.common.message;

import com.sankuai.ng.common.message.bean.MessageDetail;
import com.sankuai.ng.common.message.bean.MessageList;
import com.sankuai.ng.common.message.bean.UnReadCountChangedTo;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.push.PushLog;
import com.sankuai.ng.common.push.PushManager;
import com.sankuai.ng.common.push.handler.BusinessMsgHandler;
import com.sankuai.ng.common.threadpool.ThreadPools;
import com.sankuai.ng.commonutils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息管理
 */
public final class MessageManager {

    /**
     * Guarded by this: add, remove and notify all lock the instance. Listeners are called while
     * the lock is held, so a listener must not add or remove listeners from its callback, or the
     * loop throws ConcurrentModificationException.
     */
    private List<OnUnreadCountChangeListener> listeners = new ArrayList<>();

    private MessageManager() {
    }

    /**
     * The holder class is initialized on first call, which creates the single instance once even
     * across threads.
     */
    public static MessageManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 注册监听未读数改变的推送通知
     */
    public void subscribeUnReadCount() {
        // Call once. Each call registers a new UnReadCountHandler under key "101".
        PushManager.getInstance().registerHandler("101", new UnReadCountHandler());
    }

    public void addListener(OnUnreadCountChangeListener l) {
        synchronized (this) {
            listeners.add(l);
        }
    }

    public void removeListener(OnUnreadCountChangeListener l) {
        synchronized (this) {
            listeners.remove(l);
        }
    }

    /**
     * 获取消息列表
     *
     * @throws ApiException
     */
    public MessageList queryMsgList(int status, int pageNo, int pageSize) throws ApiException {
        return MessageApi.queryMsgList(status, pageNo, pageSize);
    }

    /**
     * 根据消息类型获取列表
     *
     * @param status   消息状态
     * @param type     消息类型
     * @param pageNo   页码
     * @param pageSize 分页大小
     * @throws ApiException
     */
    public MessageList queryMsgListByType(int status, int type, int pageNo, int pageSize) throws ApiException {
        return MessageApi.queryMsgListByType(status, type, pageNo, pageSize);
    }

    /**
     * 根据消息类型和消息子类型获取列表
     *
     * @param status   消息状态
     * @param type     消息类型
     * @param subType  消息子类型
     * @param pageNo   页码
     * @param pageSize 分页大小
     * @throws ApiException
     */
    public MessageList queryMsgListBySubType(int status, int type, int subType, int pageNo, int pageSize) throws ApiException {
        return MessageApi.queryMsgListBySubType(status, type, subType, pageNo, pageSize);
    }

    /**
     * 获取消息详情
     *
     * @param messageId 消息ID
     * @throws ApiException
     */
    public MessageDetail queryMessageDetail(long messageId, int appCode) throws ApiException {
        // The detail request runs on the caller's thread. If it throws, no unread refresh is
        // scheduled.
        MessageDetail messageDetail = MessageApi.queryMessageDetail(messageId, appCode);
        // Reading a message can change the unread count, so it is refreshed on a pool thread
        // without making the caller wait. Listeners are then notified on that pool thread.
        ThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                queryAndNotifyUnreadCount();
            }
        });
        return messageDetail;
    }

    /**
     * 获取消息数量
     *
     * @param status 消息状态
     */
    public int queryUnreadCount(int status) throws ApiException {
        return MessageApi.queryUnreadCount(status);
    }

    /**
     * 获取消息数量
     *
     * @param status 消息状态
     * @param typeList 消息类型
     */
    public int queryMessageCount(int status, List<Integer> typeList) throws ApiException {
        return MessageApi.queryMessageCount(status, typeList);
    }

    /**
     * 删除消息
     *
     * @param messageIds 消息ID
     */
    public boolean deleteMessages(List<Long> messageIds) throws ApiException {
        return MessageApi.deleteMessages(messageIds);
    }

    /**
     * Runs on the caller's thread: a pool thread after a detail query, or the push delivery
     * thread.
     */
    private void notifyUnreadCount(int unreadCount, boolean isTrusted) {
        synchronized (this) {
            for (OnUnreadCountChangeListener listener : listeners) {
                listener.onUnreadCountChanged(unreadCount, isTrusted);
            }
        }
    }

    private void queryAndNotifyUnreadCount() {
        try {
            // Status 1 is queried here. If the server returns no data, listeners receive -1 marked
            // as trusted.
            int unreadCount = queryUnreadCount(1);
            notifyUnreadCount(unreadCount, true);
        } catch (ApiException e) {
            PushLog.warn("queryAndNotifyUnreadCount exception :" + e);
        }
    }


    private static final class SingletonHolder {
        private static final MessageManager INSTANCE = new MessageManager();
    }

    private class UnReadCountHandler implements BusinessMsgHandler {

        @Override
        public void handleMessageWithId(String msg, String fullMsg, String messageId) {
            PushLog.info("UnReadCountMsgHandler receive msg : " + fullMsg);
            // A null result means the payload did not parse. Listeners are not notified and the
            // alias is not set.
            UnReadCountChangedTo unReadCountChangedTo = GsonUtils.fromJson(msg, UnReadCountChangedTo.class);
            if (unReadCountChangedTo == null) {
                PushLog.warn("gson format msg failed : " + fullMsg);
            } else {
                notifyUnreadCount(unReadCountChangedTo.getUnreadCount(), unReadCountChangedTo.isTrusted());
                // The alias is set only after listeners have been notified with the parsed count.
                PushManager.getInstance().setAlias(messageId);
            }
        }

        /**
         * Empty pushes are ignored.
         */
        @Override
        public void onMessageEmpty(String msg, String fullMsg) {

        }
    }
}
