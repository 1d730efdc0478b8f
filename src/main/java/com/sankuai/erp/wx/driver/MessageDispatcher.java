/*
 * Runs a background thread that drains a priority MessageQueue. Messages received from the dcb go
 * to the receiver, and messages bound for it go to the sender. dispatch drops a received message
 * when the same unique key was recorded no more than 7000 ms earlier. start launches the thread
 * only when stopped, and stop or clear end the loop at its next check.
 */
package com.sankuai.erp.wx.driver;

import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.listener.MessageConsumer;
import com.sankuai.erp.wx.listener.MessageReceiver;
import com.sankuai.erp.wx.util.CommonUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageDispatcher extends SafeRunnable implements Dispatcher {

    private static final Logger logger = LoggerFactory.getLogger("dcb.MessageDispatcher");

    private static final long TIMEOUT_MILLIS = 7000;

    private MessageQueue queue;

    private MessageReceiver receiver;

    private MessageConsumer sender;

    private volatile boolean stopped = true;

    /**
     * Maps a message's unique key to the relative time first recorded for it. The entry stays
     * until an outgoing message with that key is polled for sending.
     */
    private final Map<String, Long> messageTimes = new ConcurrentHashMap<String, Long>();


    public MessageDispatcher() {
        queue = new MessageQueue();
    }

    @Override
    public void dispatch(Message message) {
        if (message != null) {
            String key = message.getUniqueKey();
            if (!message.isRcvdMessage()) {
                //发给dcb 的数据不去重
                queue.offer(message);
                logger.info("message offer start queue size:{}  ,message:{}", queue.size(), message.getMessageTypeEnum().getInfo());
            } else {
                // Example: a received key first seen at 1000 is stored. A repeat at 5000 (4000
                // later) is dropped, and one at 9000 (8000 later) is queued. Because the stored
                // time is not updated, every later repeat is also queued.
                Long lastTime = messageTimes.get(key);
                if (lastTime == null
                        || (message.getLastMessageRelativeTime() - lastTime > TIMEOUT_MILLIS)) {
                    queue.offer(message);
                    logger.info("message offer start queue size:{}  ,message:{}", queue.size(), message.getMessageTypeEnum().getInfo());
                }
            }
            //统一更新时间
            if (messageTimes.get(key) == null) {
                messageTimes.put(key, message.getLastMessageRelativeTime());
            }
        }
    }

    public void setReceiver(MessageReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void setSender(MessageConsumer sender) {
        this.sender = sender;
    }

    @Override
    public void start() {
        if (stopped) {
            stopped = false;
            new Thread(this).start();
        }
    }


    protected void doWork() {
        while (!stopped) {
            Message msg = queue.poll();
            if (msg == null) {
                CommonUtils.safeSleep(100L);
                continue;
            }
            //dcb 返回过来的数据
            if (msg.isRcvdMessage()) {
                logger.info("poll msg from  dcb:  {}", msg.getMessageTypeEnum().getInfo());
                // The dispatcher sets itself as the message's target before the receiver runs.
                // Receiver exceptions are logged and the loop continues.
                msg.setTarget(this);
                try {
                    receiver.onMessage(msg);
                } catch (Exception e) {
                    logger.error("outer handler error", e);
                }
            } else {
                //发给dcb
                if (sender != null) {
                    String key = msg.getUniqueKey();
                    //从发给dcb 开始，计时
                    if (messageTimes.get(key) != null) {
                        // Removing the key lets the next received message with it pass the
                        // duplicate check regardless of time.
                        messageTimes.remove(key);
                    }

                    logger.info("poll msg to dcb:  {}", msg.getMessageTypeEnum().getInfo());
                    try {
                        sender.onMessage(msg);
                    } catch (Exception e) {
                        logger.error("sender handler error", e);
                    }
                }
            }
        }
        stopped = true;
        logger.info("MessageDispatcher stop");
    }

    @Override
    public void stop() {
        stopped = true;
    }

    @Override
    public void clear() {
        stopped = true;
        queue.clear();
    }

    @Override
    public boolean isStopped() {
        return stopped;
    }

}
