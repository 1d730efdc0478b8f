package com.sankuai.ng.business.messagecenter.common;

import android.support.annotation.NonNull;

import com.sankuai.ng.business.messagecenter.common.bean.BackendMsgEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.OperateMessageTO;
import com.sankuai.ng.business.messagecenter.common.model.UserActionVO;
import com.sankuai.ng.business.messagecenter.common.ui.MessageCallback;
import com.sankuai.ng.business.messagecenter.common.ui.MessageEventListener;
import com.sankuai.ng.business.messagecenter.common.ui.MessageListener;
import com.sankuai.ng.business.messagecenter.common.ui.MessageSchedulerCallback;
import com.sankuai.ng.business.messagecenter.common.ui.MessageTypeFilter;
import com.sankuai.ng.business.messagecenter.common.ui.MessageVoicePlayer;
import com.sankuai.ng.business.messagecenter.common.ui.MessageView;
import com.sankuai.ng.business.messagecenter.common.utils.MessageTransferUtil;
import com.sankuai.ng.business.messagecenter.common.utils.SettingEntranceCheckUtil;
import com.sankuai.ng.business.messagecenter.common.utils.SoundUtil;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.threadpool.ThreadPools;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.websocket.SocketClient;
import com.sankuai.ng.common.websocket.WebSocketClient;
import com.sankuai.ng.common.websocket.WebSocketManager;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.rxbus.RxEvent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.util.TextUtils;

/**
 * 1.窗口消息管理
 * 2.显示：按策略显示/排队后处理
 * 3.监听：按指令移除/自动关闭/手动动作
 * 4.播放：优先语音合成/备播放语音文件
 */
public class MessageCenterManager {

    /**
     * 日志标识
     */
    private static final String TAG = "MessageCenterManager";

    /**
     * 长连接订阅Key
     */
    private static final String CHANNEL_KEY = "MSG_CENTER";

    /**
     * 提示音文本
     */
    private static final String SOUND_MARK = "叮";

    /**
     * 单例
     */
    private volatile static MessageCenterManager instance;

    /**
     * 获取MessageCenterManager单例
     */
    public static MessageCenterManager getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first read skip the lock
        // once the instance exists. The second check inside the lock stops two threads that both
        // saw null from creating two instances.
        if (instance == null) {
            synchronized (MessageCenterManager.class) {
                if (instance == null) {
                    instance = new MessageCenterManager();
                }
            }
        }
        return instance;
    }

    /**
     * 渐进ID,时间戳&渐进ID构成唯一键
     */
    private static volatile AtomicInteger idSequence = new AtomicInteger(0);

    /**
     * 待展现的消息列表
     */
    private List<MessageVO> messageQueue = new LinkedList<>();

    /**
     * 记录所有定时任务<messageID, schedule>
     */
    private Map<String, ScheduledFuture> scheduledFutures = new HashMap<>();

    /**
     * 当前正在显示的消息
     */
    private volatile MessageVO currentMessage = null;

    /**
     * 执行下一条消息的延时时间
     */
    private static final int NEXT_DELAY_MS = 400;

    /**
     * 消息中心定时任务线程池
     */
    private ScheduledExecutorService scheduler = ThreadPools.newScheduledExecutor("MessageCenterThread");
    /**
     * 默认优先级
     */
    private static final int DEFAULT_PRIORITY = 5;

    /**
     * 消息优先级映射表，整型数字，数字越大优先级越大
     */
    private static final Map<MessageTypeEnum, Integer> priorityMap = new HashMap<>();

    /**
     * 具体消息类型处理Handler
     */
    private MessageHandler webSocketHandler = new WebSocketHandler();
    /**
     * 窗口展现的回调
     */
    private MessageView windowActionListener = new WindowActionHandler();
    /**
     * 窗口展现，语言播报的多线程执行回调
     */
    private MessageSchedulerCallback uiThreadHelper;
    /**
     * 展示拦截和内容刷新的回调
     */
    private MessageCallback messageWindow;
    /**
     * 语音播报的回调
     */
    private MessageVoicePlayer voicePlayer;

    static {

        //设置优先级
        priorityMap.put(MessageTypeEnum.NETWORK_DISCONNECT, 9);
        // Larger numbers are shown earlier, because addMessage inserts ahead of the first queued
        // message with a strictly lower value. Types not listed here get DEFAULT_PRIORITY (5) from
        // getPriority.
        priorityMap.put(MessageTypeEnum.NETWORK_LOSS_LONG_WARING, 9);

        priorityMap.put(MessageTypeEnum.PRINT_DISCONNECT, 7);

        priorityMap.put(MessageTypeEnum.BACKEND_MSG, 7);

        priorityMap.put(MessageTypeEnum.ONLINE_ORDER_AUTO_RECEIPT, 8);
        priorityMap.put(MessageTypeEnum.ONLINE_ORDER_HAND_RECEIPT, 8);
        priorityMap.put(MessageTypeEnum.ONLINE_ORDER_CANCEL, 8);
        priorityMap.put(MessageTypeEnum.ONLINE_ORDER_REMIND, 8);
        priorityMap.put(MessageTypeEnum.ONLINE_ORDER_SELF_PAY, 8);
        priorityMap.put(MessageTypeEnum.ONLINE_ORDER_UNUSUAL, 8);
        priorityMap.put(MessageTypeEnum.ONLINE_ORDER_TIMEOUT, 8);
        priorityMap.put(MessageTypeEnum.ONLINE_ORDER_CONFIRM_TIMEOUT, 8);
        priorityMap.put(MessageTypeEnum.ONLINE_ORDER_URGE_RECEIPT, 8);
        priorityMap.put(MessageTypeEnum.ONLINE_ORDER_DUPLICATE_PAY, 8);

        priorityMap.put(MessageTypeEnum.WAIMAI_AUTO_RECEIPT, 9);
        priorityMap.put(MessageTypeEnum.WAIMAI_REFUND, 9);
        priorityMap.put(MessageTypeEnum.WAIMAI_CANCEL, 9);
        priorityMap.put(MessageTypeEnum.WAIMAI_HAND_RECEIPT, 9);

        priorityMap.put(MessageTypeEnum.PAY_B_SCAN_C, 10);
        priorityMap.put(MessageTypeEnum.PAY_C_SCAN_B, 10);
        priorityMap.put(MessageTypeEnum.PAY_DEPOSIT_REFUND, 10);
        priorityMap.put(MessageTypeEnum.PAY_DUPLICATE_PAYMENT, 10);
        priorityMap.put(MessageTypeEnum.PAY_FRONT_QR_CODE, 10);

        // 11 is the highest value in the table, so these backend types go ahead of everything
        // queued, including payment types at 10.
        priorityMap.put(MessageTypeEnum.FORCE_BACKEND_MSG, 11);
        priorityMap.put(MessageTypeEnum.FORCE_PUSH_BACKEND_MSG, 11);

        // Listed at 5, the same as DEFAULT_PRIORITY, so ONLY_VOICE ranks like any unmapped type.
        priorityMap.put(MessageTypeEnum.ONLY_VOICE, 5);

    }

    /**
     * 注册UI回调及语音播放回调
     *
     * @param callback      UI回调对象
     * @param handlerHelper 切UI线程回调对象
     * @param voicePlayerCallback    语音播放回调对象
     */
    public void register(MessageCallback callback, MessageSchedulerCallback handlerHelper, MessageVoicePlayer voicePlayerCallback) {
        // Uses the connection WebSocketManager holds right now. If it is null, no long-connection
        // handler is added, but messages passed to the public methods still display.
        register(callback, handlerHelper, voicePlayerCallback, WebSocketManager.getInstance().getClient());
    }

    /**
     * 注册UI回调及语音播放回调
     *
     * @param callback      UI回调对象
     * @param handlerHelper 切UI线程回调对象
     * @param player        语音播放回调对象
     * @param connection 长连接
     */
    public synchronized void register(MessageCallback callback, MessageSchedulerCallback handlerHelper, MessageVoicePlayer player, WebSocketClient connection) {
        Logger2.info(TAG, "注入UI实现:" + callback + ";" + handlerHelper + ";" + player);

        // These fields are replaced on every call, so the last registration serves all later
        // shows, updates and removals.
        this.voicePlayer = player;
        //切UI线程
        this.uiThreadHelper = handlerHelper;
        MessageCenterCore.getInstance().setPostOnUiThreadHelper(handlerHelper);
        this.messageWindow = callback;
        // Wires the window back to WindowActionHandler, so user clicks and closes end in
        // onViewAction, which frees the slot and starts the next message.
        this.messageWindow.setWindowActionListener(windowActionListener);
        Logger2.info(TAG, "注册来自LS长链的消息中心消息");
        if (connection != null) {
            // Every long-connection message under CHANNEL_KEY is then routed to
            // WebSocketHandler.handleMessage.
            connection.addMessageHandler(CHANNEL_KEY, webSocketHandler);
        }
    }

    /**
     * 取消注册
     */
    public void unregister() {
        // Only detaches the long-connection handler; the callbacks, the queue and any shown
        // message are left in place.
        WebSocketClient connection = WebSocketManager.getInstance().getClient();
        if (connection != null) {
            connection.removeMessageHandler(CHANNEL_KEY, webSocketHandler);
        }
    }

    /**
     * 以消息监听、事件执行、语音类型过滤和 socket.io 长连接接入消息中心：监听接收展示与移除的消息，
     * 执行器切线程并接收消息中心事件，语音过滤决定播报的类型并播放语音文件
     *
     * @param listener 消息监听
     * @param executor 切UI线程及事件回调
     * @param voiceFilter 语音播报类型过滤
     * @param socket 长连接
     */
    public synchronized void attach(final MessageListener listener, final MessageEventListener executor,
                                    final MessageTypeFilter voiceFilter, SocketClient socket) {
        final Map<String, MessageVO> shown = new HashMap<>();
        MessageCallback callback = new MessageCallback() {
            @Override
            public void setWindowActionListener(MessageView view) {
                listener.onDispatch(view);
            }

            @Override
            public boolean canShowMessage(MessageVO message) {
                return listener.isEnabled() && message.getType() != null && listener.isHandled(message.getType().name());
            }

            @Override
            public void showMessage(MessageVO message) {
                shown.put(message.getId(), message);
                listener.onMessageAdded(message);
            }

            @Override
            public boolean canUpdateDialog(MessageVO message) {
                return false;
            }

            @Override
            public void updateDialog(MessageVO message) {
            }

            @Override
            public boolean removeFromWindow(String messageId) {
                MessageVO message = shown.remove(messageId);
                if (message != null) {
                    listener.onMessageRemoved(message);
                }
                return true;
            }
        };
        MessageSchedulerCallback scheduler = new MessageSchedulerCallback() {
            @Override
            public void post(Runnable runnable) {
                executor.post(runnable);
            }

            @Override
            public void post(RxEvent event) {
                if (event instanceof MessageCenterEvent) {
                    executor.onEvent((MessageCenterEvent) event);
                }
            }
        };
        MessageVoicePlayer player = new MessageVoicePlayer() {
            @Override
            public boolean isTypeEnabled(MessageTypeEnum type) {
                return voiceFilter.accepts(type);
            }

            @Override
            public boolean isPlayEnabled(MessageTypeEnum type) {
                return voiceFilter.accepts(type);
            }

            @Override
            public boolean useSdkPlay() {
                return false;
            }

            @Override
            public void playSdkVoice(String messageId, String voiceText) {
            }

            @Override
            public void playVoiceFiles(String[] voices) {
                voiceFilter.setAllowedTypes(voices);
            }
        };
        register(callback, scheduler, player, null);
        if (socket != null) {
            socket.addMessageListener(CHANNEL_KEY, webSocketHandler);
        }
    }

    /**
     * 从待办列表中移除消息
     *
     * @param id 消息的ID
     * @return 是否移除成功
     */
    public synchronized boolean isInCenter(String id) {
        // Delegates to MessageCenterCore.removeTodo and returns its result. The long-connection
        // REMOVE_FORM_TODO operation reaches this method.
        return MessageCenterCore.getInstance().removeTodo(id);
    }

    /**
     * 清除弹窗及所有消息队列
     */
    public synchronized void clearAll() {
        Logger2.info(TAG, "移除所有消息");
        // The queue and core data are cleared under the lock. The shown message's removal timer is
        // cancelled and its slot freed, then its window is removed through messageWindow directly
        // on the calling thread, not through the UI-thread helper.
        messageQueue.clear();
        MessageCenterCore.getInstance().clearData();
        if (currentMessage != null) {
            String currentId = currentMessage.getId();
            cancelSchedule(currentId);
            messageWindow.removeFromWindow(currentId);
        }
    }

    /**
     * 清空强制阅读消息
     */
    public synchronized void removeForceReadMessages() {
        Logger2.info(TAG, "移除强制阅读消息");
        if (messageQueue != null) {
            // Rebuilds the queue without push-force messages, dropping null entries as well. Kept
            // messages keep their order, so the priority ordering still holds.
            List<MessageVO> newList = new LinkedList<>();
            for (MessageVO msg : messageQueue) {
                if (msg != null && !BackendMsgEnum.isPushForceMessage(msg)) {
                    newList.add(msg);
                }
            }
            messageQueue.clear();
            messageQueue.addAll(newList);
        }

        if (currentMessage != null && BackendMsgEnum.isPushForceMessage(currentMessage)) {
            // The current message is not in the queue, so removeMessage takes its window path. It
            // cancels the timer, clears currentMessage, removes the window on the UI thread and
            // then queues the next message.
            removeMessage(currentMessage.getId());
        }

    }


    /**
     * 添加一条消息成功返回该消息的ID，若返回null，说明消息已经存在或消息格式不合法
     *
     * @param message 待添加的消息
     * @return String
     */
    public synchronized String addMessage(@NonNull MessageVO message) {
        Logger2.info(TAG, "add message:" + JsonUtils.toJson(message));
        // Normalization runs first, so a blank id is generated before the duplicate check. A
        // message without a type is rejected and null is returned.
        if (!normalizeMessage(message)) {
            return null;
        }

        // Tracking happens before the duplicate check, so rejected duplicates are still recorded
        // as adds.
        MessageTracker.trackAdd(message.getId(), message.getType());

        //消息去重
        if (isDuplicate(message.getId())) {
            Logger2.info(TAG, "重复添加消息，忽略消息，ID：" + message.getId());
            return null;
        }

        boolean added = false;
        // Inserts before the first entry with a strictly lower priority, so equal priorities stay
        // first-in first-out. Example: queue priorities [10, 8, 8, 5] and a new 8. Indexes 0 to 2
        // are not lower, index 3 holds 5, so the new message goes to index 3, behind both existing
        // 8s.
        for (int i = 0; i < messageQueue.size(); i++) {
            if (messageQueue.get(i).getPriority() < message.getPriority()) {
                messageQueue.add(i, message);
                Logger2.info(TAG, "添加高优先级消息：" + i + message.toString());
                added = true;
                break;
            }
        }
        if (!added) {
            // Reached when the queue is empty or nothing queued has a lower priority; the message
            // goes to the tail.
            messageQueue.add(message);
        }
        //尝试执行下一条消息
        executeNextMessage();
        // If another message is showing, this call only checks that message for expiry, and the
        // new one waits in the queue.
        return message.getId();
    }

    /**
     * 判断给定消息是否已经存在
     *
     * @param id 消息的ID
     * @return 重复返回true
     */
    public boolean isDuplicate(String id) {
        // A null id never matches. From addMessage the id is already filled by normalizeMessage,
        // so this only matters for direct callers.
        if (id == null) {
            return false;
        }

        // 遍历消息队列，是否存在相同消息
        for (MessageVO messageVO : messageQueue) {
            if (messageVO != null && messageVO.getId() != null && id.equals(messageVO.getId())) {
                Logger2.info(TAG, "检测到 mMessageVOQueue 重复添加消息，忽略消息，ID：" + id);
                return true;
            }
        }

        if (MessageCenterCore.getInstance().hasTodo(id)) {
            Logger2.info(TAG, "检测到 消息中心 重复添加消息，忽略消息，ID：" + id);
            return true;
        }

        if (currentMessage != null && currentMessage.getId() != null && id.equals(currentMessage.getId())) {
            Logger2.info(TAG, "检测到 mCurrentMessage 重复添加消息，忽略消息，ID：" + id);
            return true;
        }
        return false;
    }

    /**
     * 更新消息
     *
     * @param message, 待更新的消息内容
     * @return 返回此消息是否存在消息中心,存在且更新成功,true
     * 1. 先查找消息队列，存在且满足更新规则，将消息替换
     * 2. 再查找待办列表，移除待办中的相同消息，将新消息按优先级添加
     * 3. 正在显示的消息满足更新规则时，更新当前显示的内容
     */
    public synchronized boolean updateMessage(MessageVO message) {
        Logger2.info(TAG, "update message:" + JsonUtils.toJson(message));
        // Unlike addMessage, a message without an id is rejected, since there is nothing to match.
        // updateOrAddMessage sends such messages straight to addMessage.
        if (message == null || message.getId() == null) {
            return false;
        }

        // Normalization overwrites the time and fills priority when it is 0, so the replacement
        // carries a fresh timestamp.
        if (!normalizeMessage(message)) {
            return false;
        }

        MessageTracker.trackUpdate(message.getId(), message.getType());

        //消息替换
        for (int i = 0; i < messageQueue.size(); i++) {
            // This local shadows the currentMessage field inside the loop. Matching uses
            // MessageVO.equals.
            MessageVO currentMessage = messageQueue.get(i);
            if (currentMessage.equals(message)) {

                // When canUpdateBy refuses, the queued entry is kept but the method still returns
                // true, so updateOrAddMessage does not add a second copy.
                if (currentMessage.canUpdateBy(message)) {
                    //替换消息队列
                    messageQueue.remove(i);
                    messageQueue.add(i, message);
                    Logger2.info(TAG, "在队列中更新消息");
                }
                return true;
            }
        }

        //消息替换，如果待办中存在同样的消息，先移除，然后当作新消息重新放入消息队列
        if (MessageCenterCore.getInstance().removeTodo(message.getId())) {
            addMessage(message);
            Logger2.info(TAG, "在代办中更新消息");
            return true;
        }

        //更新正在展示的页面的内容
        if (currentMessage != null
                && StringUtils2.equals(currentMessage.getId(), message.getId())
                && currentMessage.canUpdateBy(message)) {
            // Last case is the message on screen. Its removal timer is not rescheduled here, so
            // the replacement keeps the original close time.
            Logger2.info(TAG, "更新正在显示的消息");
            //替换新的UIMessage,内容有变化
            //强制消息不进行重新语音播报
            if (message.getType() != MessageTypeEnum.FORCE_BACKEND_MSG) {
                //判断播报内容是否有变化
                if (!Arrays.equals(message.getVoiceStr(), currentMessage.getVoiceStr())) {
                    // Voice is replayed only when the voice arrays differ, so a text-only update
                    // does not repeat the sound. FORCE_BACKEND_MSG never replays.
                    playMessageVoice(message);
                }
            }
            // Assigns the field, so later duplicate checks, expiry checks and removals see the new
            // message.
            currentMessage = message;
            updateMsgDialog(message);
            return true;
        }
        return false;
    }

    /**
     * 修改弹窗显示的消息
     * @param message the message
     */
    private void updateMsgDialog(MessageVO message) {
        // canUpdateDialog is asked on the calling thread under the lock; only the redraw itself is
        // posted to the UI thread.
        if (!messageWindow.canUpdateDialog(message)) {
            Logger2.info(TAG, "[updateMsgDialog] can not update message dialog");
            return;
        }
        if (uiThreadHelper != null) {
            uiThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    messageWindow.updateDialog(message);
                }
            });
        } else {
            Logger2.error("[update]mPostOnUiThreadHelper is null");
        }

    }

    /**
     * 如果存在则更新，不存在则直接添加到队列
     *
     * @param message 被更新的消息
     */
    public void updateOrAddMessage(MessageVO message) {
        Logger2.info(TAG, "updateOrAdd message:" + JsonUtils.toJson(message));
        if (message == null) {
            Logger2.error("updateOrAdd(null)");
            return;
        }

        // A message without an id cannot match anything, so it goes straight to addMessage, where
        // normalizeMessage generates one.
        if (message.getId() == null) {
            addMessage(message);
        } else {
            // This method is not synchronized. updateMessage and addMessage each take the lock, so
            // another thread may act between the two calls.
            if (!updateMessage(message)) {
                addMessage(message);
            }
        }
    }

    /**
     * 移除指定消息
     *
     * @param id 消息的ID
     */
    public synchronized void removeMessage(String id) {
        Logger2.info(TAG, "remove message:" + id);
        // Blank ids are ignored, with no tracking and no window work.
        if (TextUtils.isBlank(id)) {
            return;
        }
        //1.检查本地消息队列
        for (MessageVO messageVO : messageQueue) {
            // A queued message has not been shown yet, so dropping it from the queue is enough.
            // Returning right after the removal also ends the for-each before it reads the
            // modified list.
            if (messageVO != null && messageVO.getId().equals(id)) {
                MessageTracker.trackRemove(id, messageVO.getType());
                messageQueue.remove(messageVO);
                Logger2.info(TAG, "从消息队列中移除:" + id);
                return;
            }
        }

        //移除定时的的删除消息动作
        cancelSchedule(id);

        //开启UI线程移除窗口
        if (uiThreadHelper != null) {
            uiThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    // Only a successful window removal triggers the next message. It runs after
                    // NEXT_DELAY_MS (400 ms) on the shared scheduled executor, leaving a gap
                    // between one popup closing and the next opening.
                    if (messageWindow.removeFromWindow(id)) {
                        Logger2.info(TAG, "从正在显示窗口移除:" + id);
                        //移除弹窗及待办后执行下一条
                        ThreadPools.getScheduledExecutor().schedule(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        Logger2.debug(TAG, "[remove]add next msg after remove:" + id);
                                        executeNextMessage();
                                    }
                                }
                                , NEXT_DELAY_MS, TimeUnit.MILLISECONDS);
                    } else if (MessageCenterCore.getInstance().removeTodo(id)) {
                        Logger2.info(TAG, "从todo列表移除:" + id);
                    }
                }
            });
        } else {
            Logger2.error("[remove]mPostOnUiThreadHelper is null");
        }

    }


    /**
     * 仅转发消息事件，不展示消息
     *
     * @param message the messageVO
     * @return the boolean
     */
    public synchronized boolean dispatchEvent(MessageVO message) {

        if (message == null) {
            Logger2.error(TAG, "消息中心转发事件为空");
            return false;
        }

        // Posts an AUTO_CLOSE MessageCenterEvent without normalizing, queueing or showing the
        // message. uiThreadHelper must already be registered.
        MessageCenterEvent event = new MessageCenterEvent(false, message, UserActionVO.UserActionEnum.AUTO_CLOSE);
        Logger2.info(TAG, "消息中心转发事件：" + JsonUtils.toJson(event));
        uiThreadHelper.post(event);

        return true;
    }

    /**
     * 执行队列中的下一条消息
     */
    private synchronized void executeNextMessage() {
        // Only one message shows at a time. While one is showing, each call instead checks whether
        // it has outlived its duration and, if so, removes it; the waiting message then shows once
        // the removal path calls back here.
        if (currentMessage != null) {
            Logger2.info(TAG, "[executeNextMessage] mCurrentMessage != null (One message is showing)");
            //检查当前消息是否已过期
            checkMessageExpired(currentMessage);
            return;
        }

        //2.检查本地消息队列，最多同时弹出一个
        if (messageQueue.isEmpty()) {
            Logger2.info(TAG, "[executeNextMessage] mMessageVOQueue is empty,there is no message.");
            return;
        }

        // The head of the queue holds the highest priority, because addMessage keeps the list
        // ordered. lastShowTime is the starting point for checkMessageExpired.
        currentMessage = messageQueue.remove(0);
        currentMessage.setLastShowTime(TimeManager.getInstance().currentTimeMillis());

        // The window, voice and removal timer use the object returned by cloneMessageVO, while
        // currentMessage keeps the dequeued entry.
        MessageVO mUIMessage = MessageTransferUtil.cloneMessageVO(currentMessage);

        if(mUIMessage == null){
            Logger2.error(TAG, "[executeNextMessage] mUIMessage is null!!!");
            return;
        }

        // Show comes before voice, and voice before the timer check, because playMessageVoice may
        // set the duration that decides whether a timer is armed.
        showMsgDialog(mUIMessage);

        //强制消息不语音播放,其它的消息语音播放
        if (mUIMessage.getType() != MessageTypeEnum.FORCE_BACKEND_MSG) {
            // FORCE_BACKEND_MSG gets no voice. normalizeMessage set its duration to
            // Integer.MAX_VALUE, so it is still armed with a timer of about 24.8 days.
            playMessageVoice(mUIMessage);
        }

        Logger2.info(TAG, "ready to removeMessageAfterDuration：" + mUIMessage);
        // A message still at 0 or less here gets no timer; it stays current until a user action,
        // removeMessage or the next expiry check clears it. Example: duration 0 with voice enabled
        // becomes 5000 in playMessageVoice, so a 5 s timer is armed.
        if (mUIMessage.getDuration() > 0) {
            scheduleRemoval(mUIMessage);
        }
    }

    /**
     * 消息弹窗
     * @param uiMessage 弹窗的内容
     */
    private void showMsgDialog(MessageVO uiMessage) {
        //只有存在内容的消息才需要展示
        if (!TextUtils.isEmpty(uiMessage.getTitle())) {
            // Messages without a title skip the window entirely but still get voice and a timer in
            // executeNextMessage.
            if (messageWindow == null) {
                Logger2.info(TAG, "[showMsgDialog] mMessageWindowHelper = null");
                return;
            }
            // The callback may refuse a message. It then gets no window but stays current until
            // its timer or an expiry check clears it.
            if (!messageWindow.canShowMessage(uiMessage)) {
                Logger2.info(TAG, "[showMsgDialog] can not show message");
                return;
            }
            addMessageToWindow(uiMessage);
        }
    }

    /**
     * 播报消息的语音提醒
     * @param uiMessage 需要展示的消息数据
     */
    private void playMessageVoice(MessageVO uiMessage) {
        // On the executeNextMessage path, currentMessage and the UI copy get the same default, so
        // the timer (read from the copy) and checkMessageExpired (read from currentMessage) agree.
        // Example: an enabled type with duration 0 gets 5000 ms; a disabled type with no title
        // gets 100 ms, so a silent, invisible message frees the slot almost at once.
        boolean isPlayEnabled = voicePlayer.isTypeEnabled(uiMessage.getType());
        if (isPlayEnabled) {
            //未设置展示时长时，默认展示5s
            if (uiMessage.getDuration() <= 0) {
                //设置消息展示的时长
                currentMessage.setDuration(5 * 1000);
                uiMessage.setDuration(5 * 1000);
            }
            playVoiceData(uiMessage.getId(), uiMessage.getVoiceStr(), uiMessage.getVoice(), uiMessage.getType());
        } else {
            //商家关闭消息类型，只展示窗口
            Logger2.info(TAG, "商家关闭了[" + uiMessage.getType().getTypeName() + "]的语音播报");
            //没有标题的消息缩短展示时长
            if (TextUtils.isEmpty(uiMessage.getTitle())) {
                //设置消息展示的时长
                currentMessage.setDuration(100);
                uiMessage.setDuration(100);
            }
        }
        // Records currentMessage together with whether voice was allowed for its type.
        MessageTracker.trackVoice(currentMessage, isPlayEnabled);
    }


    /**
     * 如果当前消息存在但是已经过期，则移除
     * @param messageVO the messageVO
     * @return {@code true} 消息过期  {@code false} 消息未过期
     */
    private boolean checkMessageExpired(MessageVO messageVO) {
        // A message never shown has lastShowTime 0 or below and is never treated as expired.
        if (messageVO == null || messageVO.getLastShowTime() <= 0) {
            return false;
        }

        //显示时长>过期时长,自动关闭消息
        long displayTime = TimeManager.getInstance().currentTimeMillis() - messageVO.getLastShowTime();
        // Example: shown at time 1000, now 7000, duration 5000. 6000 > 5000, so removeMessage
        // clears the slot and removes the window.
        if (displayTime > messageVO.getDuration()) {
            Logger2.error(TAG, "[checkMessageExpired] remove " + messageVO.getId());
            removeMessage(messageVO.getId());
            return true;
        } else {
            return false;
        }
    }

    /**
     * 添加消息到浮窗上
     *
     * @param message 被添加的消息内容
     */
    private void addMessageToWindow(final MessageVO message) {
        Logger2.debug(TAG, "showMessageOnUIThread:" + message);
        //开启UI线程显示弹窗
        if (uiThreadHelper != null) {
            // The window call runs on the UI thread. Exceptions are logged so a failing view does
            // not escape the posted task.
            uiThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (message != null) {
                            MessageTracker.trackShow(message.getId(), message.getType());
                            messageWindow.showMessage(message);
                        }
                    } catch (Exception e) {
                        Logger2.exception(TAG, e);
                    }
                }
            });
        } else {
            Logger2.error("[addMessageToWindow]mPostOnUiThreadHelper is null");
        }

    }

    /**
     * 添加定时消息删除动作
     *
     * @param message 被删除的消息
     */
    private void scheduleRemoval(final MessageVO message) {
        Logger2.debug(TAG, "removeMessageAfterDuration:" + message + "sysTime:" + System.currentTimeMillis());
        // The timer runs on this manager's own scheduler thread and only posts the close to the UI
        // thread. There it follows the same onViewAction path as a user close. The delay is read
        // from the shown copy, after playMessageVoice may have set a default.
        ScheduledFuture future = scheduler.schedule(
                new Runnable() {
                    @Override
                    public void run() {
                        if (message == null) {
                            executeNextMessage();
                            return;
                        }
                        Logger2.debug(TAG, "定时自动移除弹窗：" + message.getId() + "sysTime:" + System.currentTimeMillis());
                        if (uiThreadHelper != null) {
                            uiThreadHelper.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (message != null) {
                                            Logger2.debug(TAG, "[removeMessageAfterDuration]：mPostOnUiThreadHelper.post:" + message.getId());
                                            MessageTracker.trackAutoClose(message.getId(), message.getType());
                                            windowActionListener.onViewAction(message, UserActionVO.UserActionEnum.AUTO_CLOSE, message.isAutoCancelAddToDo());
                                        }
                                    } catch (Exception e) {
                                        Logger2.exception(TAG, e);
                                    }
                                }
                            });
                        } else {
                            Logger2.error("[addMessageToWindow:ScheduledFuture]mPostOnUiThreadHelper is null");
                        }
                    }
                },
                message.getDuration(),
                TimeUnit.MILLISECONDS);
        // Keyed by message id, the same key cancelSchedule uses. A second timer for the same id
        // replaces the earlier entry in the map.
        scheduledFutures.put(message.getId(), future);
    }

    /**
     * 删除定时删除消息的动作
     *
     * @param messageID 消息的ID
     */
    private synchronized void cancelSchedule(String messageID) {
        Logger2.debug("[removeSchedule]:" + messageID);
        // Clearing currentMessage here is what frees the slot; removeMessage and onViewAction both
        // reach it through this call.
        if (messageID != null && currentMessage != null && messageID.equals(currentMessage.getId())) {
            currentMessage = null;
        }

        ScheduledFuture future = scheduledFutures.get(messageID);
        if (future != null) {
            // cancel(false) does not interrupt a timer task that has already started, so its UI
            // post may still run. The map entry is dropped either way.
            future.cancel(false);
            scheduledFutures.remove(messageID);
        }
    }

    /**
     * 播报方法如下：
     * 如果没有语音文件内容，则直接返回
     * 如果存在语音字串，且配置了SDK播报，使用SDK播报，否则使用本地文件播报
     *
     * @param messageId  消息的ID
     * @param voiceStr   消息播报的语音字符串内容
     * @param voiceArray 消息播报的语音文件内容
     * @param messageType 消息类型
     */
    private void playVoiceData(String messageId, String[] voiceArray, String voiceStr, MessageTypeEnum messageType) {
        // An empty or absent voice array means nothing is played, even when text is present.
        if (voiceArray == null || voiceArray.length == 0) {
            return;
        }

        //必须注入实现
        if (voicePlayer == null) {
            Logger2.error(TAG, "未注入语音播放的实现！！请注入语音播放实现");
            return;
        }

        //是否允许播报原文
        boolean isPlay = voicePlayer.isPlayEnabled(messageType);

        // The text derived from the voice array replaces voiceStr when no text came with the
        // message or the type may not be spoken as text.
        String text = SoundUtil.toSoundText(voiceArray);
        //没有原文或不允许播报原文时，使用语音文件转换的文本
        if (TextUtils.isEmpty(voiceStr) || !isPlay) {
            voiceStr = text;
        }

        boolean isUseSdkPlay = voicePlayer.useSdkPlay();

        // When the derived text and the spoken string are both just SOUND_MARK, the voice files
        // are played instead of speech synthesis.
        if (SOUND_MARK.equals(text) && SOUND_MARK.equals(voiceStr)) {
            //只有提示音时不使用SDK播报
            isUseSdkPlay = false;
        }

        Logger2.error(TAG, "isPlayTable :" + isPlay + "/isUseSdkPlay :" + isUseSdkPlay + "");

        // Speech synthesis speaks voiceStr. Otherwise the voice array goes to playVoiceFiles and
        // is tracked in its string form.
        if (isUseSdkPlay) {
            MessageTracker.trackPlay(messageId, voiceStr, messageType);
            voicePlayer.playSdkVoice(messageId, voiceStr);
        } else {
            MessageTracker.trackPlay(messageId, Arrays.toString(voiceArray), messageType);
            voicePlayer.playVoiceFiles(voiceArray);
        }
    }

    /**
     * 校验消息，并补全消息的ID、时间、优先级和展示时长
     *
     * @param messageVO 待处理消息
     * @return boolean 消息是否合法
     */
    private boolean normalizeMessage(MessageVO messageVO) {
        if (messageVO == null) {
            return false;
        }

        // The type is the only required field; the rest is filled in below.
        MessageTypeEnum event = messageVO.getType();
        if (event == null) {
            Logger2.warn(TAG, "消息格式不合法");
            return false;
        }

        //ID为空时，以时间戳、渐进ID和随机数生成
        idSequence.incrementAndGet();
        // The counter advances on every normalization, even when the message already has an id. A
        // generated id joins time, counter and a random fraction: time 1000 and counter 3 give
        // "1000_3_" followed by the Math.random() value.
        if (TextUtils.isBlank(messageVO.getId())) {
            messageVO.setId(TimeManager.getInstance().currentTimeMillis() + "_" + idSequence + "_" + Math.random());
        }
        // The time is overwritten on every add or update, not only when unset.
        messageVO.setTime(TimeManager.getInstance().currentTimeMillis());

        //设置优先级
        if (messageVO.getPriority() == 0) {
            // 0 counts as unset; any explicit non-zero priority from the sender is kept.
            messageVO.setPriority(getPriority(messageVO.getType()));
        }

        //兜底逻辑，保证后端返回的强制消息格式正确
        if (event == MessageTypeEnum.FORCE_BACKEND_MSG || event == MessageTypeEnum.FORCE_PUSH_BACKEND_MSG) {

            // FORCE_BACKEND_MSG gets the largest int as duration, so its timer and expiry check
            // practically never close it; FORCE_PUSH_BACKEND_MSG keeps its own duration. Both
            // force types default status to 1 when none is set.
            if (event == MessageTypeEnum.FORCE_BACKEND_MSG) {
                messageVO.setDuration(Integer.MAX_VALUE);
            }
            if (messageVO.getStatus() == null) {
                messageVO.setStatus(1);
            }
        }

        if (event == MessageTypeEnum.ONLY_VOICE) {
            // Voice-only messages need a positive duration so the slot is released; unset values
            // become 5000 ms.
            if (messageVO.getDuration() <= 0) {
                //未设置展示时长时，默认取5s
                messageVO.setDuration(5000);
            }
        }
        return true;
    }


    /**
     * 获取消息类型的优先级
     *
     * @param typeEnum 一级消息分类
     * @return int 消息优先级
     */
    public int getPriority(MessageTypeEnum typeEnum) {
        // Example: PAY_C_SCAN_B maps to 10, while a type not in priorityMap returns 5.
        if (priorityMap.containsKey(typeEnum)) {
            return priorityMap.get(typeEnum);
        }
        //默认是5
        return DEFAULT_PRIORITY;
    }

    /**
     * 具体消息类型处理
     */
    private class WebSocketHandler implements MessageHandler {

        @Override
        public void handleMessage(Message message) {

            if (message == null) {
                Logger2.error(TAG, "[IMessageHandler.handleMessage] message is null");
                return;
            }

            Logger2.info(TAG, "消息中心收到LS的消息：" + JsonUtils.toJson(message));

            //调用UI的登录信息接口
            if (!ShopInfoManager.getInstance().isLogin()) {
                // Messages that arrive while the shop is not logged in are dropped, not kept for
                // later.
                Logger2.info(TAG, "POS未登录，屏蔽该消息");
                return;
            }

            if (!TextUtils.isBlank(message.data)) {

                // data is parsed as OperateMessageTO; a result without a message is logged and
                // dropped.
                OperateMessageTO operateMessageTO = JsonUtils.fromJson(message.data, OperateMessageTO.class);
                if (operateMessageTO == null || operateMessageTO.getMessage() == null) {
                    Logger2.warn(TAG, "从长链收到的消息格式错误:" + message.data);
                    return;
                }

                // Each operation maps to one public method, which takes the instance lock itself.
                // An operation not listed here is ignored.
                if (operateMessageTO.getOperation() == OperateMessageTO.Operation.ADD) {
                    addMessage(operateMessageTO.getMessage());
                } else if (operateMessageTO.getOperation() == OperateMessageTO.Operation.UPDATE) {
                    updateMessage(operateMessageTO.getMessage());
                } else if (operateMessageTO.getOperation() == OperateMessageTO.Operation.REMOVE) {
                    removeMessage(operateMessageTO.getMessage().getId());
                } else if (operateMessageTO.getOperation() == OperateMessageTO.Operation.UPDATE_OR_ADD) {
                    updateOrAddMessage(operateMessageTO.getMessage());
                } else if (operateMessageTO.getOperation() == OperateMessageTO.Operation.REMOVE_FORM_TODO) {
                    isInCenter(operateMessageTO.getMessage().getId());
                } else if (operateMessageTO.getOperation() == OperateMessageTO.Operation.NOTIFY_ONLY) {
                    dispatchEvent(operateMessageTO.getMessage());
                }

            } else {
                Logger2.warn(TAG, "从长链收到的消息为空");
            }
        }
    }

    /**
     * 窗口展现处理
     */
    private class WindowActionHandler implements MessageView {

        @Override
        public void onViewAction(final MessageVO message, UserActionVO.UserActionEnum actionEnum, boolean addToTODO) {
            if (message == null) {
                Logger2.error(TAG, "[IWindowActionListener.onViewAction]: messageVO is null");
                return;
            }

            //删除定时删除消息任务
            cancelSchedule(message.getId());
            //从界面上移除
            boolean removed;
            // cancelSchedule has already cleared the timer and, for the current id, the slot.
            // Window removal runs under the manager lock so it does not interleave with clearAll
            // or updateMsgDialog.
            synchronized (MessageCenterManager.this) {
                removed = messageWindow.removeFromWindow(message.getId());
            }
            if (!removed && !TextUtils.isEmpty(message.getTitle())) {
                Logger2.verbose(TAG, "没有移除成功，可能是这条消息已经被手动处理:" + message.getId());
            } else {
                //满足条件时发送消息中心事件
                if (actionEnum != null && SettingEntranceCheckUtil.getInstance().checkActionPostOnSlave(message, actionEnum)) {
                    // The event is sent only when SettingEntranceCheckUtil approves this action
                    // for this message.
                    MessageCenterEvent centerEvent = new MessageCenterEvent(false, message, actionEnum);
                    Logger2.info(TAG, "消息中心发出事件：" + JsonUtils.toJson(centerEvent));
                    if (uiThreadHelper != null) {
                        uiThreadHelper.post(centerEvent);
                    } else {
                        Logger2.error("[IWindowActionListener]mPostOnUiThreadHelper is null");
                    }
                }

                //如果需要添加待办，添加到待办
                 if (addToTODO && !StringUtils2.isEmpty(message.getTitle())) {
                    MessageCenterCore.getInstance().addTodo(message);
                }
            }

            //延时执行下一条消息
            ThreadPools.getScheduledExecutor().schedule(
                    new Runnable() {
                        // The next message is always scheduled after NEXT_DELAY_MS, even when
                        // removal failed; executeNextMessage returns early if something is still
                        // current.
                        @Override
                        public void run() {
                            executeNextMessage();
                        }
                    }
                    , NEXT_DELAY_MS, TimeUnit.MILLISECONDS);

        }

    }

}
