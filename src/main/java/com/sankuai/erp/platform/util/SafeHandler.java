/*
 * Wraps an Android Handler so the message queue reaches posted Runnables and the message Callback
 * only through weak references. Each posted Runnable is stored in a TaskNode on a doubly linked
 * list after the sentinel head, which holds it strongly while this object is reachable. The queue
 * gets only the node's RunnableWrapper, which unlinks the node and then runs the task.
 * removeCallbacks finds the node by identity to learn which wrapper was actually queued. Messages
 * go straight to the inner CallbackHandler, which forwards them to the weakly held callback, and
 * one shared lock guards all list links.
 */
package com.sankuai.erp.platform.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 解决内存泄露问题的handler
 */

public class SafeHandler {

    private final CallbackHandler handler;
    /**
     * Kept as a strong field so the callback lives as long as this object, since the inner handler
     * holds it only weakly.
     */
    private final Handler.Callback callback;
    /**
     * Must be declared before head: field initializers run in order, and head captures this lock.
     */
    private Lock lock = new ReentrantLock();
    @VisibleForTesting
    final TaskNode head = new TaskNode(lock, null);

    public SafeHandler() {
        this.callback = null;
        this.handler = new CallbackHandler();
    }

    public SafeHandler(@Nullable Handler.Callback callback) {
        this.callback = callback;
        this.handler = new CallbackHandler(new WeakReference<Handler.Callback>(callback));
    }

    public SafeHandler(@NonNull Looper looper) {
        this.callback = null;
        this.handler = new CallbackHandler(looper);
    }

    public SafeHandler(@NonNull Looper looper, @NonNull Handler.Callback callback) {
        this.callback = callback;
        this.handler = new CallbackHandler(looper, new WeakReference<Handler.Callback>(callback));
    }

    public final boolean post(@NonNull Runnable r) {
        return handler.post(wrapRunnable(r));
    }

    public final boolean postAtTime(@NonNull Runnable r, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(r), uptimeMillis);
    }

    public final boolean postAtTime(Runnable r, Object token, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(r), token, uptimeMillis);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrapRunnable(r), delayMillis);
    }

    public final boolean postAtFrontOfQueue(Runnable r) {
        return handler.postAtFrontOfQueue(wrapRunnable(r));
    }

    public final void removeCallbacks(Runnable r) {
        // Removes only the first match, which is the most recently posted copy of r; once r has
        // run, its node is already unlinked and nothing is removed.
        RunnableWrapper wrapper = head.findAndUnlink(r);
        if (wrapper != null) {
            handler.removeCallbacks(wrapper);
        }
    }

    public final void removeCallbacks(Runnable r, Object token) {
        RunnableWrapper wrapper = head.findAndUnlink(r);
        if (wrapper != null) {
            handler.removeCallbacks(wrapper, token);
        }
    }

    /**
     * Messages skip the node list and go straight to the inner handler.
     */
    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return handler.sendMessageDelayed(msg, delayMillis);
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return handler.sendMessageAtTime(msg, uptimeMillis);
    }

    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return handler.sendMessageAtFrontOfQueue(msg);
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public final void removeMessages(int what, Object object) {
        handler.removeMessages(what, object);
    }

    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    public final boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    public final boolean hasMessages(int what, Object object) {
        return handler.hasMessages(what, object);
    }

    public final Looper getLooper() {
        return handler.getLooper();
    }

    /**
     * Rejects null before creating a node, links the node at the front of the list and returns its
     * wrapper, which is what gets queued instead of the original Runnable.
     */
    private RunnableWrapper wrapRunnable(@NonNull Runnable runnable) {
        if (runnable == null) {
            throw new NullPointerException("Runnable can't be null");
        }
        TaskNode task = new TaskNode(lock, runnable);
        head.addFirst(task);

        return task.wrapper;
    }

    static class TaskNode {
        @NonNull
        final Runnable task;
        @Nullable
        TaskNode prev;
        @Nullable
        TaskNode next;
        @NonNull
        final RunnableWrapper wrapper;
        @NonNull
        Lock lock;

        public TaskNode(@NonNull Lock lock, @NonNull Runnable task) {
            this.task = task;
            this.lock = lock;
            // The wrapper holds the task and this node only weakly, so a queued wrapper alone
            // keeps neither alive.
            this.wrapper = new RunnableWrapper(new WeakReference<>(task), new WeakReference<>(this));
        }

        /**
         * Joins the neighbours and clears this node's own links, so a second call changes nothing;
         * returns the wrapper so it can be removed from the queue.
         */
        public RunnableWrapper unlink() {
            try {
                lock.lock();
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }
                prev = null;
                next = null;
            } finally {
                lock.unlock();
            }

            return wrapper;
        }

        /**
         * Inserts task directly after this node, so head, A becomes head, task, A.
         */
        public void addFirst(@NonNull TaskNode task) {
            try {
                lock.lock();
                if (next != null) {
                    next.prev = task;
                }
                task.next = next;
                this.next = task;
                task.prev = this;
            } finally {
                lock.unlock();
            }
        }

        @Nullable
        public RunnableWrapper findAndUnlink(Runnable r) {

            try {
                lock.lock();
                TaskNode taskNode = next;
                while (taskNode != null) {
                    if (taskNode.task == r) {
                        return taskNode.unlink();
                    }
                    taskNode = taskNode.next;
                }
            } finally {
                lock.unlock();
            }

            return null;
        }
    }

    static class RunnableWrapper implements Runnable {
        private final WeakReference<Runnable> taskRef;
        private final WeakReference<TaskNode> nodeRef;

        RunnableWrapper(WeakReference<Runnable> taskRef, WeakReference<TaskNode> nodeRef) {
            this.taskRef = taskRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            // A cleared task reference means nothing else held the task any more, and the wrapper
            // then does nothing.
            Runnable r = taskRef.get();
            TaskNode node = nodeRef.get();
            // Unlinking before running lets the task post itself again or call removeCallbacks
            // without meeting its own finished node.
            if (node != null) {
                node.unlink();
            }
            if (r != null) {
                r.run();
            }
        }

    }

    private static class CallbackHandler extends Handler {

        private final WeakReference<Handler.Callback> callbackRef;

        CallbackHandler() {
            super();
            callbackRef = null;
        }

        CallbackHandler(WeakReference<Handler.Callback> callbackRef) {
            super();
            this.callbackRef = callbackRef;
        }

        CallbackHandler(Looper looper) {
            super(looper);
            callbackRef = null;
        }

        CallbackHandler(Looper looper, WeakReference<Handler.Callback> callbackRef) {
            super(looper);
            this.callbackRef = callbackRef;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {

            // With no callback, or once the weakly held one is collected, messages are dropped;
            // the callback's boolean result is ignored.
            if (callbackRef == null) {
                return;
            }

            Handler.Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }

            callback.handleMessage(msg);

        }
    }
}
