package com.sankuai.ng.business.messagecenter.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.ng.business.messagecenter.common.bean.BackendMsg;
import com.sankuai.ng.business.messagecenter.common.bean.ForceMessageReceivedEvent;
import com.sankuai.ng.business.messagecenter.common.bean.MessageCountEvent;
import com.sankuai.ng.business.messagecenter.common.bean.MessageDataReceivedEvent;
import com.sankuai.ng.business.messagecenter.common.model.MessageCatalogEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.net.MessageModel;
import com.sankuai.ng.business.messagecenter.common.ui.MessageSchedulerCallback;
import com.sankuai.ng.business.messagecenter.common.ui.TodoChangeListener;
import com.sankuai.ng.business.messagecenter.common.utils.MessageTransferUtil;
import com.sankuai.ng.business.messagecenter.common.utils.RepeatMsgChecker;
import com.sankuai.ng.business.messagecenter.common.utils.SettingEntranceCheckUtil;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.message.bean.MessageDetail;
import com.sankuai.ng.common.message.bean.MessageList;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.http.util.TextUtils;

/**
 * There is one instance, so the to-do list, the listener set, the model and the count are shared
 * by every caller.
 */
public class MessageCenterCore {

    private static final String TAG = "TodoMessageManager";

    /**
     * Page size for force-message requests; getForceMessageById searches only one page of this
     * size, so it can match at most 50 messages.
     */
    private static final int FORCE_PAGE_SIZE = 50;

    /**
     * Page size for both the in-memory slices and the LETTERS requests; 23 cached entries give
     * pages of 10, 10 and 3.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Pages are numbered from 1, and getPageSlice returns nothing for a lower page.
     */
    private static final int FIRST_PAGE = 1;

    /**
     * volatile so that the double-checked locking in getInstance publishes only a fully
     * constructed instance.
     */
    private static volatile MessageCenterCore instance;

    /**
     * addTodo inserts at the front, so its entries run newest first, while updateTodoList appends
     * at the end.
     */
    private List<MessageVO> todoList = new LinkedList<>();

    /**
     * Set only by the LETTERS count request, reset to 0 by clearData or a failed count request,
     * and added to the list size in getCount and in notifications.
     */
    private int netMessageCount;

    /**
     * A HashSet, so a listener added twice is kept once, and the order in which listeners are
     * called is not defined.
     */
    private Set<TodoChangeListener> todoChangeListeners = new HashSet<>();

    /**
     * Carries both the change Runnables and the result events; the model callbacks post through it
     * without a null check.
     */
    private MessageSchedulerCallback postOnUiThreadHelper;

    private Scheduler uiScheduler;

    private MessageModel messageModel;

    /**
     * Started once in the constructor, then switched on by reset and off by stop.
     */
    private RepeatMsgChecker messageTracker = new RepeatMsgChecker();

    private MessageCenterCore() {
        messageTracker.start();
    }

    public static MessageCenterCore getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // keeps two threads that both passed the first check from each creating an instance.
        if (instance == null) {
            synchronized (MessageCenterCore.class) {
                if (instance == null) {
                    instance = new MessageCenterCore();
                }
            }
        }
        return instance;
    }

    /**
     * 消息中心恢复
     */
    public void reset() {
        MessageCenterManager.getInstance().removeForceReadMessages();
        messageTracker.enable();
        // This clear sends no notification; listeners hear of the reset only if the count refresh
        // below finds a changed remote count.
        todoList.clear();
        // Starts an asynchronous count refresh; the value it returns is the old cached count and
        // is ignored here.
        getMessageCount(MessageCatalogEnum.LETTERS);
    }

    /**
     * 消息中心停止，清除待办数据
     */
    public void stop() {
        messageTracker.disable();
        // clearData notifies listeners, unlike the plain clear in reset.
        clearData();
    }

    /**
     * 设置通知方式
     */
    public void setPostOnUiThreadHelper(MessageSchedulerCallback helper) {
        // A null helper is ignored and any earlier helper is kept.
        if (helper == null) {
            Logger2.error(TAG, "[setPostOnUiThreadHelper] postOnUiThreadHelper is null");
            return;
        }
        postOnUiThreadHelper = helper;
    }

    /**
     * 设置UI线程调度器
     */
    public void setUiScheduler(@NonNull Scheduler scheduler) {
        // @NonNull is not enforced at run time, so null is checked here; a null leaves the old
        // scheduler and model in place.
        if (scheduler == null) {
            Logger2.error(TAG, "[setUiThread] scheduler is null");
            return;
        }
        this.uiScheduler = scheduler;
        // Every call builds a new MessageModel on the given scheduler and replaces the one that
        // earlier requests used.
        this.messageModel = new MessageModel(uiScheduler);
    }

    public void addTodoChangeListener(TodoChangeListener listener) {
        if (listener == null) {
            Logger2.error(TAG, "[addTodoChangeListener] listener is null");
            return;
        }
        todoChangeListeners.add(listener);
    }

    public void removeTodoChangeListener(TodoChangeListener listener) {
        if (listener == null) {
            Logger2.error(TAG, "[removeTodoChangeListener] listener is null");
            return;
        }
        todoChangeListeners.remove(listener);
    }

    /**
     * 获取代办事项总数
     */
    public int getCount() {
        // Counts local entries of every catalog plus the remote LETTERS count; 3 cached entries
        // and 5 unread letters give 8.
        return todoList.size() + netMessageCount;
    }

    /**
     * 按照不同的类目来分类查询
     */
    public List<MessageVO> getTodoListByCatalog(@NonNull MessageCatalogEnum catalog) {
        // A null catalog returns a copy of the whole list instead of failing.
        if (catalog == null) {
            return new ArrayList<>(todoList);
        }

        List<MessageVO> result = new ArrayList<>();
        for (MessageVO temp : todoList) {
            if (catalog == temp.getCatalog()) {
                result.add(temp);
            }
        }
        return result;
    }

    public void getDataByPage(MessageCatalogEnum messageCatalog, int page) {
        if (messageCatalog == null) {
            Logger2.error(TAG, "[getDataByPage]:messageCatalog is null");
            return;
        }
        // Only LETTERS are paged through the model; every other catalog is sliced from the local
        // list, and both paths deliver results as posted MessageDataReceivedEvents.
        if (messageCatalog == MessageCatalogEnum.LETTERS) {
            getPageListFromNet(messageCatalog, page);
        } else {
            getPageListFromCache(messageCatalog, page);
        }
    }

    public int getMessageCount(MessageCatalogEnum messageCatalog) {
        if (messageCatalog == null) {
            Logger2.error(TAG, "[getMessageCount] messageCatalog is null");
            return 0;
        }
        // For LETTERS this returns the count cached before the call; the refreshed count arrives
        // later as a MessageCountEvent.
        if (messageCatalog == MessageCatalogEnum.LETTERS) {
            getMessageCountFromNet(messageCatalog);
            return netMessageCount;
        } else {
            return getMessageCountFromCache(messageCatalog);
        }
    }

    /**
     * 清除待办数据
     */
    public void clearData() {
        // Clears both parts of getCount, then notifies listeners of a removal with no message.
        todoList.clear();
        netMessageCount = 0;
        notifyChanged(false, null);
    }

    /**
     * 添加待办事项
     */
    public void addTodo(MessageVO messageVO) {
        if (messageVO == null) {
            Logger2.error(TAG, "[add]:messageVO is null");
            return;
        }
        // An entry without an id gets one built from nanoTime and a random number, so the
        // duplicate checks below have a key.
        if (TextUtils.isEmpty(messageVO.getId())) {
            messageVO.setId(System.nanoTime() + "_" + Math.random());
        }

        // This runs before the duplicate and slave-POS checks, so it also runs for a message that
        // is then rejected.
        GroupCodeScanEventConsumer.addEvent(messageVO.getId(), messageVO.getType());
        // An id match on a FORCE_BACKEND_MSG entry does not count as a duplicate (see
        // containsInList), so such a message can be added again.
        if (containsInList(messageVO.getId(), todoList)) {
            Logger2.info(TAG, "待办事项中已经存在消息:" + messageVO.toString());
            return;
        }
        // 判断是否可以在当前pos展示
        if (!SettingEntranceCheckUtil.getInstance().canShowOnSlavePos(messageVO)) {
            Logger2.info(TAG, "该消息不能展示在当前副pos:" + messageVO.toString());
            return;
        }
        // Stamps the first showing time; handleRepeatMessage measures the repeat interval from
        // this value.
        if (messageVO.getLastShowTime() <= 0) {
            messageVO.setLastShowTime(TimeManager.getInstance().currentTimeMillis());
        }
        if (messageVO.getStatus() == null) {
            messageVO.setStatus(1);
        }
        // Inserting at index 0 puts the newest entry first in the list that listeners receive.
        todoList.add(0, messageVO);
        Logger2.info(TAG, "[add]:添加进入代办 " + messageVO.toString());
        notifyChanged(true, messageVO);
    }


    /**
     * 从待办移除消息
     */
    public boolean removeTodo(String messageId) {
        Logger2.info(TAG, "从代办移除消息：" + messageId);
        // An empty id returns false without scanning the list.
        if (StringUtils2.isEmpty(messageId)) {
            return false;
        }

        Iterator<MessageVO> iterator = todoList.iterator();
        while (iterator.hasNext()) {
            MessageVO temp = iterator.next();
            // Only the first entry with this id is removed, and listeners are notified once for
            // it; later entries with the same id stay in the list.
            if (temp != null && StringUtils2.isEqual(messageId, temp.getId())) {
                GroupCodeScanEventConsumer.removeEvent(messageId, temp.getType());
                iterator.remove();
                notifyChanged(false, temp);
                return true;
            }
        }

        return false;
    }

    /**
     * 判断是否存在该消息
     */
    public boolean hasTodo(String messageId) {
        // Uses the rule of containsInList, so an id held only by a force message gives false.
        return containsInList(messageId, todoList);
    }

    /**
     * Answers from the first non-null entry whose id matches: a FORCE_BACKEND_MSG match gives
     * false even if a later non-force entry has the same id. A null id or an empty list also gives
     * false.
     */
    public boolean containsInList(String messageId, List<MessageVO> todoList) {
        if (messageId == null || CollectionUtils2.isEmpty(todoList)) {
            return false;
        }
        for (MessageVO temp : todoList) {
            if (temp == null) {
                continue;
            }
            if (StringUtils2.isEqual(messageId, temp.getId())) {
                return !isForceBackendMsg(temp);
            }
        }

        return false;
    }

    /**
     * 是否是强制的消息
     **/
    private boolean isForceBackendMsg(MessageVO messageVO) {
        return messageVO.getType() == MessageTypeEnum.FORCE_BACKEND_MSG;
    }


    /**
     * 消息已读不带回调
     */
    public void readMessageQuietly(MessageVO messageVO) {
        // Passes requiredRequest false and no callback down to the model request.
        readMessage(messageVO, false, null);
    }


    public void readMessage(MessageVO messageVO, MessageModel.Callback<MessageDetail> callback) {
        readMessage(messageVO, true, callback);
    }

    /**
     * 消息已读
     */
    public void readMessage(MessageVO messageVO, boolean requiredRequest, MessageModel.Callback<MessageDetail> callback) {
        Logger2.debug(TAG, "[readMessage]");
        if (messageVO == null) {
            Logger2.error(TAG, "[readMessage] messageVO is null");
            if (callback != null) {
                callback.onError("[readMessage] messageVO is null");
            }
            return;
        }

        // The message id is taken from the data payload, cast to BackendMsg; any other payload
        // type throws ClassCastException, which is caught and passed to the callback like any
        // other failure.
        if (messageVO.getData() != null) {
            try {
                readMessageFromNet(((BackendMsg) messageVO.getData()).getMessageId(), requiredRequest, callback);
            } catch (Exception e) {
                Logger2.logException(e);
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
            }
        } else {
            Logger2.error(TAG, "[readMessage] messageVO getData is null");
            if (callback != null) {
                callback.onError("[readMessage] messageVO getData is null");
            }
        }

    }

    public void readMessageQuietly(String messageId) {
        readMessage(messageId, false, null);
    }

    // messageId已读
    public void readMessage(String messageId, boolean requiredRequest, MessageModel.Callback<MessageDetail> callback) {
        Logger2.debug(TAG, "[readMessage]:" + messageId);
        // An empty id returns without calling the callback, whereas the MessageVO overload reports
        // its failures to it.
        if (StringUtils2.isEmpty(messageId)) {
            return;
        }

        MessageCenterCore.getInstance().readMessageFromNet(messageId, requiredRequest, callback);
    }

    public void readMessage(String messageId, MessageModel.Callback<MessageDetail> callback) {
        readMessage(messageId, true, callback);
    }

    /**
     * 更新本地待办缓存
     */
    public synchronized void updateTodoList(List<MessageVO> messageVOs) {
        // A null or empty input changes nothing and sends no notification.
        if (CollectionUtils2.isEmpty(messageVOs)) {
            return;
        } else {
            // Drops each local entry whose id appears in the new list, so re-sent messages are
            // replaced, not doubled; containsInList does the match, so an entry whose id matches
            // only a force message in the new list is kept.
            Iterator<MessageVO> iterator = todoList.iterator();
            while (iterator.hasNext()) {
                MessageVO temp = iterator.next();
                if (containsInList(temp.getId(), messageVOs)) {
                    iterator.remove();
                }
            }
            // Incoming entries go to the end of the list, unlike addTodo, which inserts at the
            // front.
            todoList.addAll(messageVOs);
            // One addition notification, with no message, covers the whole batch.
            notifyChanged(true, null);
        }
    }

    private void readMessageFromNetSilently(String messageId) {
        requestMessageRead(messageId, false);
    }

    private void requestMessageRead(String messageId, boolean requiredRequest) {
        readMessageFromNet(messageId, requiredRequest, null);
    }


    // 需要发送网络请求
    private void readMessageFromNet(final String msgId, boolean requiredRequest, final MessageModel.Callback<MessageDetail> callback) {
        Logger2.debug(TAG, "[readMessagFromNet]:" + msgId);
        // Without a model or an id, no request is made, and only the callback, if given, hears of
        // it.
        if (messageModel == null || StringUtils2.isEmpty(msgId)) {
            if (callback != null) {
                callback.onError("[readMessagFromNet]:" + msgId);
            }
            return;
        }
        try {
            // The id must parse as a long; ids built by addTodo contain an underscore and fail
            // here, and the NumberFormatException message goes to the callback.
            long messageId = Long.parseLong(msgId);
            messageModel.getMessageDetail(messageId, new MessageModel.Callback<MessageDetail>() {
                @Override
                public void onSuccess(MessageDetail item) {
                    Logger2.error(TAG, "[onSuccess]:" + msgId);
                    // After a successful read, a LETTERS count refresh is requested before the
                    // caller's callback runs.
                    getMessageCountFromNet(MessageCatalogEnum.LETTERS);
                    if (callback != null) {
                        callback.onSuccess(item);
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    Logger2.error(TAG, "[onError]:" + errorMsg);
                    if (callback != null) {
                        callback.onError(errorMsg);
                    }
                }
            }, requiredRequest);
        } catch (Exception e) {
            Logger2.logException(e);
            if (callback != null) {
                callback.onError(e.getMessage());
            }

        }
    }

    private void notifyChanged(final boolean isAdd, final @Nullable MessageVO messageVO) {
        if (todoList == null || postOnUiThreadHelper == null || todoChangeListeners == null) {
            Logger2.error(TAG, "noteChanged get null:" + todoList + postOnUiThreadHelper + todoChangeListeners);
            return;
        }
        postOnUiThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                for (TodoChangeListener listener : todoChangeListeners) {
                    // Each listener gets the live list itself and the combined total.
                    listener.onListChanged(todoList, todoList.size() + netMessageCount);
                    if (isAdd) {
                        // messageVO is null for batch changes, clears and count updates.
                        listener.onTodoAdded(messageVO);
                    } else {
                        listener.onTodoRemoved(messageVO);
                    }
                }
            }
        });
    }

    public void getPageListFromCache(MessageCatalogEnum messageCatalog, int curPage) {
        if (messageCatalog == null) {
            Logger2.error(TAG, "[getPageListFromCache]:messageCatalog is null");
            return;
        }
        Logger2.debug(TAG, "[getPageListFromCache]:" + messageCatalog.getCatalogName() + "/" + curPage);

        // The list is filtered by catalog before slicing, so page numbers count only that
        // catalog's entries.
        List<MessageVO> filter = new ArrayList<>();
        List<MessageVO> result = new ArrayList<>();
        for (MessageVO messageVO : todoList) {
            if (messageCatalog == messageVO.getCatalog()) {
                filter.add(messageVO);
            }
        }
        result = getPageSlice(filter, curPage);
        if (postOnUiThreadHelper != null) {
            // The success flag is true even for an empty page, and the page total comes from the
            // filtered list.
            postOnUiThreadHelper.post(new MessageDataReceivedEvent(
                    messageCatalog,
                    curPage,
                    true,
                    getTotalPage(filter),
                    result));
        } else {
            Logger2.error(TAG, "[getPageListFromCache] mPostOnUiThreadHelper is null");
        }
    }


    public void loadForceMessagesOnLogin() {
        // A null catalog marks the load at login; it is used in the log line and is passed on in
        // the event.
        getForceMessageList(null, FIRST_PAGE);
    }

    /**
     * 获取强制的消息
     */
    public void getForceMessageList(MessageCatalogEnum messageCatalog, int curPage) {
        if (messageCatalog == null) {
            Logger2.debug(TAG, "[getForceMessageList]: login/" + curPage);
        } else {
            Logger2.debug(TAG, "[getForceMessageList]:" + messageCatalog.getCatalogName() + "/" + curPage);
        }
        if (messageModel != null) {
            messageModel.getForceMessageList(curPage, FORCE_PAGE_SIZE, true, new MessageModel.Callback<MessageList>() {
                @Override
                public void onSuccess(MessageList messageList) {
                    // A null list or null page info ends the request with only a log line; no
                    // event is posted.
                    if (messageList == null || messageList.getPage() == null) {
                        Logger2.error("[getForceMessageList] result is null" + messageList);
                        return;
                    }
                    Logger2.info(TAG, "[getForceMessageList]success" + messageList.toString());
                    List<MessageVO> messageVOItems = MessageTransferUtil.toMessageVOs(messageList.getItems());
                    // Posts through the helper without a null check, so the helper must be set
                    // before this request.
                    postOnUiThreadHelper.post(new ForceMessageReceivedEvent(
                            messageCatalog,
                            curPage,
                            true,
                            curPage,
                            messageVOItems));
                }

                @Override
                public void onError(String error) {
                    Logger2.error(TAG, "[getForceMessageList]:" + error);
                }
            });
        } else {
            Logger2.info("[getForceMessageList] mMessageModel is null");
        }
    }

    /**
     * @param msgId    消息ID
     * @param callback 异步回调
     */
    public void getForceMessageById(String msgId, MessageModel.Callback<MessageList.MessageItem> callback) {
        // An empty id returns without calling the callback.
        if (TextUtils.isEmpty(msgId)) {
            Logger2.error(TAG, "[getForceMessageListGetOnes] msgId is null");
            return;
        }
        if (messageModel != null) {
            // Only the first page, up to 50 force messages, is fetched, so a message further back
            // is reported as not matched.
            messageModel.getForceMessageList(FIRST_PAGE, FORCE_PAGE_SIZE, true, new MessageModel.Callback<MessageList>() {
                @Override
                public void onSuccess(MessageList messageList) {
                    if (messageList == null || messageList.getPage() == null) {
                        Logger2.error("[getForceMessageListGetOnes] result is null" + messageList);
                        if (callback != null) {
                            callback.onError("[getForceMessageListGetOnes] result is null");
                        }
                        return;
                    }
                    Logger2.info(TAG, "[getForceMessageListGetOnes]success" + messageList.toString());
                    matchMessageItems(messageList.getItems());
                }

                private void matchMessageItems(List<MessageList.MessageItem> items) {
                    if (CollectionUtils2.isEmpty(items)) {
                        if (callback != null) {
                            callback.onError("[getForceMessageListGetOnes] no message matched:" + msgId);
                        }
                        return;
                    }
                    for (MessageList.MessageItem temp : items) {
                        // Numeric ids are compared as text, so an id "007" does not match the
                        // number 7.
                        if (("" + temp.getMessageId()).equals(msgId)) {
                            if (callback != null) {
                                callback.onSuccess(temp);
                            }
                            return;
                        }
                    }
                    if (callback != null) {
                        callback.onError("[getForceMessageListGetOnes] no message matched:" + msgId);
                    }
                }

                @Override
                public void onError(String error) {
                    Logger2.error(TAG, "[getForceMessageListGetOnes]:" + error);
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
            });
        } else {
            Logger2.error("[getForceMessageListGetOnes] mMessageModel is null");
        }
    }

    /**
     * 获取消息中心中待办数据
     */
    public void getPageListFromNet(final MessageCatalogEnum messageCatalog, final int curPage) {
        if (messageCatalog == null) {
            Logger2.error(TAG, "[getPageListFromNet] messageCatalog is null");
            return;
        }
        Logger2.debug(TAG, "[getPageListFromNet]:" + messageCatalog.getCatalogName() + "/" + curPage);
        if (messageModel != null) {
            messageModel.getMessageList(curPage, PAGE_SIZE, new MessageModel.Callback<MessageList>() {
                @Override
                public void onSuccess(MessageList messageList) {
                    if (messageList == null || messageList.getPage() == null) {
                        Logger2.error("[getPageListFromNet] result is null" + messageList);
                        return;
                    }
                    Logger2.info(TAG, "[getPageListFromNet]success" + messageList.toString());
                    List<MessageVO> messageVOItems = MessageTransferUtil.toMessageVOs(messageList.getItems());
                    // The page number and page total come from the response, not from the request.
                    int totalPageSize = messageList.getPage().getTotalPageSize();
                    int pageNo = messageList.getPage().getPageNo();
                    postOnUiThreadHelper.post(new MessageDataReceivedEvent(
                            messageCatalog,
                            pageNo,
                            true,
                            totalPageSize,
                            messageVOItems));
                }

                @Override
                public void onError(String error) {
                    Logger2.error(TAG, "[getPageListFromNet]:" + error);
                    // On failure, the requested page is sent back together with the error text.
                    postOnUiThreadHelper.post(new MessageDataReceivedEvent(
                            messageCatalog,
                            curPage,
                            false,
                            error));
                }
            });
        }
    }

    private int getMessageCountFromCache(MessageCatalogEnum messageCatalog) {
        if (messageCatalog == null) {
            Logger2.error(TAG, "[getMessageCountFromCache] messageCatalog is null");
            return 0;
        }
        Logger2.debug(TAG, "[getMessageCountFromCache]:" + messageCatalog.getCatalogName());
        // Filters the whole list on every call to get the count.
        return getTodoListByCatalog(messageCatalog).size();
    }

    private void getMessageCountFromNet(final MessageCatalogEnum messageCatalog) {
        if (messageCatalog == null) {
            Logger2.error(TAG, "[getMessageCountFromNet] messageCatalog is null");
            return;
        }
        Logger2.debug(TAG, "[getMessageCountFromNet]:" + messageCatalog.getCatalogName());
        if (messageModel != null) {
            messageModel.getMessageCount(1, new MessageModel.Callback<Integer>() {
                @Override
                public void onSuccess(Integer messageCount) {
                    Logger2.debug(TAG, "[getMessageCountFromNet]success" + messageCount);
                    if (messageCount != null) {
                        // Listeners are notified only when the count changes, but the count event
                        // is posted after every successful request.
                        if (netMessageCount != messageCount) {
                            netMessageCount = messageCount;
                            notifyChanged(false, null);
                        }
                        postOnUiThreadHelper.post(new MessageCountEvent(messageCatalog,
                                netMessageCount,
                                true,
                                ""));
                    } else {
                        Logger2.error("[getMessageCountFromNet] result is null");
                    }
                }

                @Override
                public void onError(String error) {
                    // A failed request sets the count to 0 without notifying listeners; they see
                    // the lower total only at the next list change.
                    netMessageCount = 0;
                    Logger2.error(TAG, "[getMessageCountFromNet]:" + error);
                    postOnUiThreadHelper.post(new MessageCountEvent(messageCatalog,
                            netMessageCount,
                            false,
                            error));
                }
            });
        }
    }


    private List<MessageVO> getPageSlice(List<MessageVO> beanList, int curPage) {
        // An empty list or a page below 1 gives an empty result.
        if (!CollectionUtils2.isEmpty(beanList) && curPage >= FIRST_PAGE) {
            int totalPage = getTotalPage(beanList);
            // A page past the end gives an empty result; 23 entries make 3 pages, so page 4
            // returns nothing.
            if (curPage > totalPage) {
                Logger2.error(TAG, "[getPageFromTotal] curPage > totalPage:" + curPage + "/" + totalPage);
                return new ArrayList<>();
            }
            // For page 3 of 23 entries, start is (3-1)*10 = 20.
            int startIndex = (curPage - 1) * PAGE_SIZE;
            int endIndex;    //slice实际上是左闭右开
            // The last page ends at the list size (23 in the example); any other page ends at
            // curPage*10, so page 2 covers entries 10 to 19.
            if (curPage == totalPage) {
                endIndex = beanList.size();
            } else {
                endIndex = curPage * PAGE_SIZE;
            }
            // subList returns a view of the caller's filter list, not a copy.
            return beanList.subList(startIndex, endIndex);
        }
        return new ArrayList<>();
    }

    /**
     * 获取总页数
     */
    private int getTotalPage(List<MessageVO> arrayList) {
        if (CollectionUtils2.isEmpty(arrayList)) {
            return 0;
        }
        // Rounds up: 10 entries give 9/10+1 = 1 page and 11 entries give 10/10+1 = 2.
        return (arrayList.size() - 1) / PAGE_SIZE + 1;
    }

    /**
     * 清除代办事项中的接单消息
     */
    public synchronized boolean clearReceiveOrderTodo() {
        if (CollectionUtils2.isEmpty(todoList)) {
            Logger2.debug(TAG, "[clearReceiveOrderTodo]todoData is empty");
            return false;
        }
        // When every slave receive option is open, no entry is checked and false is returned.
        if (SettingEntranceCheckUtil.getInstance().isSlaveReceiveConfigAllOpen()) {
            return false;
        }
        boolean isSuccess = false;
        Iterator<MessageVO> iterator = todoList.iterator();
        while (iterator.hasNext()) {
            MessageVO messageVO = iterator.next();
            // Removes each entry that the slave-POS check now rejects, the same check addTodo
            // applies when an entry is added.
            if (!SettingEntranceCheckUtil.getInstance().canShowOnSlavePos(messageVO)) {
                iterator.remove();
                isSuccess = true;
            }
        }
        Logger2.debug(TAG, "[clearReceiveOrderTodo]clear todoData success:" + isSuccess);
        if (isSuccess) {
            // One notification, with no message, covers the whole sweep.
            notifyChanged(false, null);
        }
        return isSuccess;
    }

    /**
     * 处理重复的消息
     */
    public synchronized void handleRepeatMessage() {
        if (CollectionUtils2.isEmpty(todoList)) {
            return;
        }
        boolean hasRepeatMsg = false;
        // Takes one timestamp so every entry in the sweep is judged against the same moment.
        long curTime = TimeManager.getInstance().currentTimeMillis();
        Iterator<MessageVO> iterator = todoList.iterator();
        while (iterator.hasNext()) {
            MessageVO temp = iterator.next();
            // An entry is due when the elapsed time is strictly greater than its interval: with an
            // interval of 60000 and lastShowTime 1000, at 62000 the elapsed 61000 is due, while at
            // 61000 the elapsed time equals the interval and the entry waits. An interval of 0 or
            // less never repeats.
            if (temp != null && temp.getRepeatInterval() > 0 && temp.getRepeatInterval() < curTime - temp.getLastShowTime()) {
                Logger2.debug(TAG, "[handleRepeatMessage]" +
                        "temp.getRepeatInterval()=" + temp.getRepeatInterval() +
                        ";curTime=" + curTime +
                        ";temp.getLastShowTime()=" + temp.getLastShowTime() +
                        ";" + (curTime - temp.getLastShowTime()));
                hasRepeatMsg = true;
                iterator.remove();
                // The due entry leaves the list and goes to MessageCenterManager.addMessage; its
                // lastShowTime is not changed here.
                MessageCenterManager.getInstance().addMessage(temp);
            }
        }
        if (hasRepeatMsg) {
            notifyChanged(false, null);
        }
    }

}
