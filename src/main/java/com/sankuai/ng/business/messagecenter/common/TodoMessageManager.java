/*
 * Keeps an in-memory, newest-first list of pending to-do messages in a lazily created singleton,
 * and tells registered listeners about each add, removal or clear. Adding assigns a generated id
 * when none is set, drops messages whose id is already present and stamps the add time; removal
 * matches by id. Each change is posted to the UI executor as a task that gives every listener the
 * whole list and its size, then one delete or update callback. setUiExecutor must be called first,
 * or changes happen without any listener being told.
 */
package com.sankuai.ng.business.messagecenter.common;

import com.sankuai.ng.business.messagecenter.common.model.MessageCatalogEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.ui.MessageEventListener;
import com.sankuai.ng.business.messagecenter.common.ui.MessageUpdateListener;
import com.sankuai.ng.common.log.LogUtils;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.http.util.TextUtils;

public class TodoMessageManager {

    private static final String TAG = "TodoMessageManager";
    private List<MessageVO> messages = new LinkedList<>();
    private static volatile TodoMessageManager instance;
    private MessageEventListener uiExecutor;

    private Set<MessageUpdateListener> listeners = new HashSet<>();

    /**
     * Double-checked locking; the volatile field makes the published instance fully visible to
     * other threads.
     */
    public static TodoMessageManager getInstance() {
        if (instance == null) {
            synchronized (TodoMessageManager.class) {
                if (instance == null) {
                    instance = new TodoMessageManager();
                }
            }
        }
        return instance;
    }

    public void setUiExecutor(MessageEventListener uiExecutor) {
        this.uiExecutor = uiExecutor;
    }

    public void addListener(MessageUpdateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MessageUpdateListener listener) {
        listeners.remove(listener);
    }

    public int getMessageCount() {
        return messages.size();
    }

    /**
     * Null or ALL means no filter; either way a new list is returned, so callers can change it
     * without touching the stored messages.
     */
    public List<MessageVO> getMessagesByCatalog(MessageCatalogEnum catalog) {
        if (catalog == null || MessageCatalogEnum.ALL == catalog) {
            return new ArrayList<>(messages);
        }
        List<MessageVO> result = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            MessageVO tmp = messages.get(i);
            if (catalog == tmp.getCatalog()) {
                result.add(tmp);
            }
        }
        return result;
    }

    public void clearMessages() {
        messages.clear();
        // Passes a null message, so listeners get onMessageDeleted(null) after the empty list.
        notifyChanged(false, null);
    }

    public void addMessage(MessageVO messageVO) {
        if (TextUtils.isEmpty(messageVO.getId())) {
            // Generated ids take the form nanoTime_random, such as 123456789_0.42, which makes a
            // clash with a stored id unlikely.
            messageVO.setId(System.nanoTime() + "_" + Math.random());
        }
        //上报日志
        TodoMessageReporter.reportAddTodo(messageVO.getId());
        // A duplicate id keeps the stored message and its time unchanged and fires no
        // notification, though the add was already reported.
        if (containsMessageId(messageVO.getId())) {
            LogUtils.info(TAG, "待办事项中已经存在消息:" + messageVO.toString());
            return;
        }
        messageVO.setTime(TimeManager.getInstance().currentTimeMillis());
        // Index 0 keeps the list newest first.
        messages.add(0, messageVO);
        notifyChanged(true, messageVO);
    }

    public void removeMessage(MessageVO messageVO) {
        removeMessageById(messageVO.getId());
    }

    public boolean removeMessageById(String id) {
        LogUtils.info(TAG, "从代办移除消息：" + id);
        // An empty or null id returns false before anything is reported.
        if (StringUtil.isEmpty((CharSequence) id)) {
            return false;
        }
        //上报日志
        TodoMessageReporter.reportRemove(id);
        for (int i = 0; i < messages.size(); i++) {
            String msgId = messages.get(i).getId();
            if (id.equals(msgId)) {
                MessageVO removed = messages.remove(i);
                notifyChanged(false, removed);
                return true;
            }
        }
        return false;
    }

    public boolean containsMessageId(String id) {
        for (int i = 0; i < messages.size(); i++) {
            if (StringUtil.equals((CharSequence) id, messages.get(i).getId())) {
                return true;
            }
        }
        return false;
    }

    private void notifyChanged(boolean isAdd, MessageVO message) {
        // Without a UI executor the change is only logged; listeners are not told.
        if (messages == null || uiExecutor == null || listeners == null) {
            LogUtils.error(TAG, "noteChanged get null:" + messages + uiExecutor + listeners);
            return;
        }
        uiExecutor.post(new Runnable() {
            @Override
            public void run() {
                for (MessageUpdateListener listener : listeners) {
                    // Listeners receive the live list, not a copy.
                    listener.onMessagesLoaded(messages, messages.size());
                    if (!isAdd) {
                        listener.onMessageDeleted(message);
                    } else {
                        listener.onMessageUpdated(message);
                    }
                }
            }
        });
    }
}
