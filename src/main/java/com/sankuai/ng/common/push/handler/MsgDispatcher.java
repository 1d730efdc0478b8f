/*
 * Second stage of message handling. MessageProcessor enqueues parsed messages, and
 * MsgHandleQueue's consumer thread calls handleMessage. When polling is enabled, this class checks
 * each message against the store to skip duplicates, then runs handlers on PushManager's callback
 * executor and acks ids back to the server. Data messages go to the handler for their business
 * type and also to the one under ALL_BUSINESS_TYPE. Notify messages go to the single notify
 * handler, and raw messages go to the error handler. It is a lazily created singleton whose
 * constructor starts the queue.
 */
package com.sankuai.ng.common.push.handler;

import com.sankuai.ng.common.push.PushLog;
import com.sankuai.ng.common.push.PushManager;
import com.sankuai.ng.common.push.bean.PushExtraMessage;
import com.sankuai.ng.common.push.db.ActionMessageService;
import com.sankuai.ng.common.push.db.MsgDao;
import com.sankuai.ng.common.push.pull.AckCallback;
import com.sankuai.ng.common.push.utils.XPushStatisticsUtils;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息分发器<p>
 * 消息处理分为两个阶段：<br>
 * 1.由{@link MessageProcessor}将消息分类第一次处理，并放入队列{@link MsgHandleQueue}中；
 * 2.由{@link MsgDispatcher}从队列中获取消息再次处理，分发给各个{@link MsgHandler}，并ack给服务器。<p>
 */
public final class MsgDispatcher implements AckCallback {

    /**
     * 接收所有业务消息的handler统一使用该businessType
     */
    public static final String ALL_BUSINESS_TYPE = "-1";

    /**
     * 业务类型分别的handler
     */
    private Map<String, MsgHandler> handlers = new HashMap<>();

    /**
     * 系统消息的handler
     */
    private NotifyHandler notifyHandler;

    /**
     * 异常消息的handler
     */
    private MessageHandler errorHandler;


    private static final String TAG = "xpush::MsgDispatcher";
    /**
     * 消息队列
     */
    private MsgHandleQueue msgQueue;

    /**
     * The store is read from PushManager's config when the singleton is built. PushManager must be
     * configured before the first getInstance call, and later config changes are not picked up.
     */
    private ActionMessageService msgStore = PushManager.getInstance().getPushConfig().getMsgStore();

    private static class InstanceHolder {
        private static final MsgDispatcher INSTANCE = new MsgDispatcher();
    }

    /**
     * Double-checked locking over the volatile instance field. The first call builds the
     * dispatcher, and building it starts the queue's consumer loop.
     */
    public static MsgDispatcher getInstance() {
        if (instance == null) {
            synchronized (MsgDispatcher.class) {
                if (instance == null) {
                    instance = new MsgDispatcher();
                }
            }
        }
        return instance;
    }

    private volatile static MsgDispatcher instance;

    private MsgDispatcher() {
        init();
    }

    /**
     * 注册指定业务类型的handler，会覆盖前面同一业务类型的handler
     */
    public void registerHandler(String businessType, MsgHandler handler) {
        // Registering under ALL_BUSINESS_TYPE makes a handler receive every data message, in
        // addition to any type-specific handler.
        handlers.put(businessType, handler);
    }

    /**
     * 注销业务类型handle
     */
    public void unregisterHandler(String businessType, MsgHandler handler) {
        // The entry is removed by key alone. The handler argument is not compared, so whatever
        // handler is registered for that type is removed.
        handlers.remove(businessType);
    }


    /**
     * 注册异常消息hander，会覆盖前面同一类型handler
     */
    public void setErrorHandler(MessageHandler handler) {
        this.errorHandler = handler;
    }

    /**
     * 注册系统消息hander，会覆盖前面同一类型handler
     */
    public void setNotifyHandler(NotifyHandler handler) {
        this.notifyHandler = handler;
    }

    private MsgHandler getHandler(String businessType) {
        if (handlers == null || handlers.isEmpty()) {
            return null;
        }
        return handlers.get(businessType);
    }


    /**
     * {@link MessageProcessor}调用
     */
    public void dispatch(PushExtraMessage message) {
        // This only enqueues. Handling happens later on the queue's thread, and the queue drops
        // messages once it has been shut down.
        msgQueue.enqueue(message);
    }

    /**
     * 初始化队列
     */
    public void init() {
        // The existing queue is reused, so calling init after stop restarts the same queue along
        // with any messages still in it.
        if (msgQueue == null) {
            msgQueue = new MsgHandleQueue();
        }
        msgQueue.start();
    }

    public void stop() {
        // This only sets the queue's stop flag. A later init clears it again.
        msgQueue.shutdown();
    }

    /**
     * {@link MsgHandleQueue#run()} 调用
     */
    void handleMessage(PushExtraMessage message) {
        // Without polling there is no store check and no ack: every message goes straight to the
        // handlers.
        if (!PushManager.getInstance().getPushConfig().isPollingEnabled()) {
            dispatchAsync(message);
            return;
        }
        int status;
        List<String> acks = new ArrayList<>();
        // The unstored case and each of the three MsgStatus values end the loop. For example, a
        // first-seen message is dispatched, marked and acked, while a redelivered one in SENT
        // status is acked again without reaching any handler.
        while (true) {
            if (!msgStore.exists(message.getUniqueId())) {
                dispatchAsync(message);
                // The message is marked right after its work is queued on the executor, before any
                // handler runs. A later duplicate is therefore not redelivered, even if the
                // handler fails.
                msgStore.markDispatched(message.getUniqueId());
                acks.add(message.getUniqueId());
                break;
            }
            status = msgStore.getStatus(message.getUniqueId());
            if (status == MsgDao.MsgStatus.PENDING) {
                dispatchAsync(message);
                msgStore.markDispatched(message.getUniqueId());
                acks.add(message.getUniqueId());
                break;
            } else if (status == MsgDao.MsgStatus.SENT) {
                acks.add(message.getUniqueId());
                break;
            } else if (status == MsgDao.MsgStatus.PROCESSING) {
                break;
            }
        }
        // An empty list sends no ack request, which is the case for PROCESSING.
        ackMessages(acks);
    }


    private void ackMessages(List<String> uniqueId) {
        if (uniqueId == null || uniqueId.isEmpty()) {
            return;
        }
        // The dispatcher itself is the callback, so the result comes back through onAck, which
        // updates the store.
        AckCallback callback = MsgDispatcher.this;
        // 消息回执
        PushManager.getInstance().getPullConfig().ackMessages(uniqueId, callback);
    }

    private void dispatchAsync(final PushExtraMessage message) {
        PushManager.getInstance().getCallbackExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Push types other than 1 and 2 reach no handler.
                switch (message.getMsgPushType()) {
                    case 1:
                        dispatchDataMsg(message);
                        return;
                    case 2:
                        dispatchNotifyMsg(message);
                        return;
                }
            }
        });
    }


    /**
     * 分发系统消息
     */
    private void dispatchNotifyMsg(PushExtraMessage message) {
        if (message.isHandle()) {
            PushLog.info(TAG, message.getUniqueId() + "dispatchNotifyMsg has been notify");
            return;
        }
        if (notifyHandler != null) {
            try {
                // A NotifyHandlerWithId also receives the unique id. Handler exceptions are caught
                // and logged so they do not escape the executor task.
                if (notifyHandler instanceof NotifyHandlerWithId) {
                    ((NotifyHandlerWithId) notifyHandler).handleNotifyWithId(message.getTitle(), message.getContent(), message.getUrl(), message.getExtra(), message.getBusinessType(), message.getUniqueId());
                } else {
                    notifyHandler.handleNotify(message.getTitle(), message.getContent(), message.getUrl(), message.getExtra(), message.getBusinessType());
                }
            } catch (Exception e) {
                PushLog.error(TAG, "dispatchNotifyMsg error: " + e.getMessage());
            }
        } else {
            PushLog.warn(TAG, "not register notifyMsgHandler");
        }
    }

    /**
     * 分发业务消息，同时调用指定和通用的handler进行消息处理
     */
    private void dispatchDataMsg(PushExtraMessage message) {
        if (message.isHandle()) {
            PushLog.info(TAG, message.getUniqueId() + "dispatchDataMsg has been notify");
            return;
        }
        // A message with no registered handlers or an empty business type is dropped after
        // logging. With polling enabled, it has already been marked and acked by then.
        if (handlers == null || handlers.isEmpty()) {
            PushLog.error(TAG, "dispatchDataMsg::msg handler is empty");
            return;
        }
        String businessType = message.getBusinessType();
        if (StringUtils2.isEmpty(businessType)) {
            PushLog.error(TAG, "dispatchDataMsg::businessType is empty");
            return;
        }
        MsgHandler businessMsgHandler = getHandler(businessType);
        // Both handlers can run for one message. For businessType "5", the handler for "5" runs,
        // then the one for "-1". If the message's own type is "-1", the same handler runs twice.
        MsgHandler broadcastMsgHandle = getHandler(ALL_BUSINESS_TYPE);

        if (businessMsgHandler != null) {
            try {
                // The handler receives data.body.data as a string plus the whole message
                // serialized back to JSON. Each handler call is guarded separately, so a failure
                // in the first does not skip the second.
                if (businessMsgHandler instanceof BusinessMsgHandler) {
                    ((BusinessMsgHandler) businessMsgHandler).handleMessageWithId(message.getData().getBody().getData().toString(), GsonUtils.toJson(message), message.getUniqueId());
                } else {
                    businessMsgHandler.handleMessage(message.getData().getBody().getData().toString(), GsonUtils.toJson(message));
                }
            } catch (Exception e) {
                PushLog.error(TAG, "handler handle msg error: " + e.getMessage());
            }
        } else {
            PushLog.info(TAG, "no msg handler registered for businessType: " + businessType);
        }

        if (broadcastMsgHandle != null) {
            try {
                if (broadcastMsgHandle instanceof BusinessMsgHandler) {
                    ((BusinessMsgHandler) broadcastMsgHandle).handleMessageWithId(message.getData().getBody().getData().toString(), GsonUtils.toJson(message), message.getUniqueId());
                } else {
                    broadcastMsgHandle.handleMessage(message.getData().getBody().getData().toString(), GsonUtils.toJson(message));
                }
            } catch (Exception e) {
                PushLog.error(TAG, "handler handle all msg error: " + e.getMessage());
            }
        } else {
            PushLog.info(TAG, "no msg handler registered for businessType: BUSINESS_TYPE_ALL");
        }
    }


    /**
     * 分发异常消息
     */
    void dispatchError(final String msg) {
        // Error messages also run on the callback executor, so handleError never runs on the
        // caller's thread.
        PushManager.getInstance().getCallbackExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (errorHandler != null) {
                    try {
                        errorHandler.handleError(msg);
                    } catch (Exception e) {
                        PushLog.error(TAG, "create error handler new instance error: " + e.getMessage());
                    }
                } else {
                    PushLog.warn(TAG, "no error handler registered, msg is: " + msg);
                }
            }
        });
    }

    @Override
    public void onAck(List<String> uniqueId, boolean success) {
        // Ids are marked acked and counted only when the ack succeeds. A failed ack is only
        // logged, and the ids keep their previous store status.
        if (success) {
            msgStore.markAcked(uniqueId);
            for (String s : uniqueId) {
                XPushStatisticsUtils.recordAck(s);
            }
            PushLog.info(TAG, MessageFormat.format("ack messages succeed:{0}", uniqueId));
        } else {
            PushLog.info(TAG, MessageFormat.format("ack messages failed: {0}", uniqueId));
        }
    }
}
