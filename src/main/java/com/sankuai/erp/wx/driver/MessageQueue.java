/*
 * Wraps a PriorityQueue of Messages, with every method synchronized on the wrapper so the queue
 * can be shared across threads.
 */
package com.sankuai.erp.wx.driver;

import com.sankuai.erp.wx.bean.Message;

import java.util.Comparator;
import java.util.PriorityQueue;

public class MessageQueue {

    private final PriorityQueue<Message> queue;

    public MessageQueue() {
        Comparator<Message> comparator = new Comparator<Message>() {
            @Override
            public int compare(Message o1, Message o2) {
                return compareByPriority(o1, o2);
            }

            public int compareByPriority(Message o1, Message o2) {
                int priority1 = o1.getPriority();
                int priority2 = o2.getPriority();
                // Higher priority comes out first. Priorities 5 and 2 compare as 2 - 5 = -3, so
                // the 5 is polled first. Equal priorities have no guaranteed order.
                return priority2 - priority1;
            }
        };
        queue = new PriorityQueue<Message>(20, comparator);
    }

    public synchronized int size() {
        return queue.size();
    }

    public synchronized boolean isEmpty() {
        return (queue.size() == 0);
    }

    public synchronized void clear() {
        queue.clear();
    }

    public synchronized boolean offer(Message msg) {
        // A null message is refused by returning false and is never offered.
        return msg != null && queue.offer(msg);
    }

    public synchronized Message poll() {
        return queue.poll();
    }
}
