/*
 * Walks the main thread's MessageQueue by reflection and dispatches chosen messages ahead of their
 * turn. register hooks one shared instance into the application's memory callbacks and activity
 * lifecycle. On TRIM_MEMORY_COMPLETE it dispatches ViewRootImpl app-visibility messages and
 * Choreographer doFrame messages. When the last started activity stops, it dispatches the pending
 * doFrame messages. Both paths require the remote enableFixHwuiCrash flag. In non-release builds
 * the stop-time pass also needs the shared hwuiFixed flag, which only a trim-memory dispatch sets.
 */
package com.sankuai.erp.waiter.init.crash;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.common.CommonUtils;
import com.sankuai.erp.waiter.common.SdkVersionUtil;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.business.common.horn.HornConfigCenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 手动从队列中取出针对Hwui的操作，在一定时机下执行
 */
public class HwuiCrashFixer implements ComponentCallbacks2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "FixHwuiCrash";
    /**
     * Cached reflective handle on Message.next; getNextMessage looks it up once and reuses it for
     * every later step through the queue.
     */
    public Field nextField;

    /**
     * ViewRootImpl 中 MSG_DISPATCH_APP_VISIBILITY 的消息值，-1 表示尚未获取
     */
    public int visibilityMessageWhat = -1;

    private HwuiCrashFixer() {
    }

    public static HwuiCrashFixer getInstance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "157f53f08d7ee2c75066491c8241ad47", 4611686018427387904L)) {
            return (HwuiCrashFixer) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "157f53f08d7ee2c75066491c8241ad47");
        }

        // The holder class is initialised on first use, so the instance is created lazily and only
        // once by JVM class initialisation.
        return SingletonHolder.instance();
    }

    private static class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final HwuiCrashFixer INSTANCE = new HwuiCrashFixer();

        public SingletonHolder() {
        }

        public static HwuiCrashFixer instance() {
            return INSTANCE;
        }
    }

    /**
     * Activities started and not yet stopped; reaching 0 means none is started any more.
     */
    public int startedCount = 0;
    /**
     * Set after a trim-memory dispatch and cleared on every activity start, so it records whether
     * a dispatch happened since the last start.
     */
    public boolean hwuiFixed = false;

    /**
     * Registers this object for trim-memory callbacks, plus an anonymous lifecycle listener that
     * keeps startedCount and hwuiFixed up to date.
     */
    public void register(Application application) {
        application.registerComponentCallbacks(this);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                hwuiFixed = false;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                // Release builds always qualify; other builds qualify only if onTrimMemory
                // dispatched since the last start. Example: two activities start (count 2) and one
                // stops (count 1, nothing happens). When the other stops (count 0) in a release
                // build with enableFixHwuiCrash on, dispatchPendingFrames runs.
                final boolean needFix = hwuiFixed || CommonUtils.isReleaseBuild();
                if (startedCount == 0 && needFix && HornConfigCenter.getInstance().businessConfig.enableFixHwuiCrash) {
                    Logger2.log(TAG, "removeDoFrameMessages", new Object[0]);
                    dispatchPendingFrames();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    /**
     * 内存完全回收时提前分发主线程队列中的 Hwui 相关消息
     */
    @Override
    public void onTrimMemory(int level) {
        if (PatchProxy.isSupport(new Object[]{level}, this, changeQuickRedirect, false, "b7b4be213771867c8297cf26b373f34b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{level}, this, changeQuickRedirect, false, "b7b4be213771867c8297cf26b373f34b");
            return;
        }
        // Only the TRIM_MEMORY_COMPLETE level triggers a dispatch. hwuiFixed is set afterwards
        // even if the walk returned early, because dispatchHwuiMessages catches its own errors.
        if (level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE && HornConfigCenter.getInstance().businessConfig.enableFixHwuiCrash) {
            dispatchHwuiMessages();
            hwuiFixed = true;
        }
    }

    private void dispatchHwuiMessages() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a2a5fac53c7b58a1b1bee2eb0d012bc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a2a5fac53c7b58a1b1bee2eb0d012bc0");
            return;
        }
        try {
            Field field;

            // The message code is resolved once and then kept. On Oreo and above, 8 is used
            // directly; below Oreo it is read from the static field of ViewRootImpl, falling back
            // to 8 if reflection fails.
            if (visibilityMessageWhat == -1) {
                Class<?> clazz = Class.forName("android.view.ViewRootImpl");
                if (SdkVersionUtil.isOreoOrAbove()) {
                    visibilityMessageWhat = 8;
                } else {
                    try {
                        field = clazz.getDeclaredField("MSG_DISPATCH_APP_VISIBILITY");
                        field.setAccessible(true);
                        visibilityMessageWhat = (Integer) field.get(null);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        visibilityMessageWhat = 8;
                    }
                }
            }
            final MessageQueue queue;
            // Looper.getQueue exists from API 23 (M); older versions read the private mQueue field
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                queue = Looper.getMainLooper().getQueue();
            } else {
                Field queueField = Looper.class.getDeclaredField("mQueue");
                queueField.setAccessible(true);
                queue = (MessageQueue) queueField.get(Looper.getMainLooper());
            }
            if (queue == null) {
                Logger2.log(TAG, "HwuiBugfixInit-find message queue is null", new Object[0]);
                return;
            }
            // mMessages is the head of the queue's linked list of pending messages; the walk
            // follows each message's next link from there.
            Field msgField = MessageQueue.class.getDeclaredField("mMessages");
            msgField.setAccessible(true);
            Message message = (Message) msgField.get(queue);

            while (message != null) {
                // Two cases are handled. A message with the visibility code sent to a
                // ViewRootHandler is dispatched. Any other message sent to a Choreographer
                // FrameHandler is dispatched only when its callback is a
                // FrameDisplayEventReceiver. Messages with no target are skipped, and everything
                // else is left alone.
                if (message.what != visibilityMessageWhat || message.getTarget() == null) {
                    if (message.getTarget() == null) {
                        message = getNextMessage(message);
                        continue;
                    }
                    if (TextUtils.equals(message.getTarget().getClass().getName(),
                            "android.view.Choreographer$FrameHandler")) {
                        if (message.getCallback() == null || !TextUtils.equals(message
                                .getCallback().getClass().getName(), "android.view" +
                                ".Choreographer$FrameDisplayEventReceiver")) {
                            message = getNextMessage(message);
                            continue;
                        }
                        Logger2.log(TAG, "dispatch doFrame message onTrimMemory", new Object[0]);
                        // dispatchMessage runs the message's callback directly on the calling
                        // thread.
                        message.getTarget().dispatchMessage(message);
                    }
                } else if (message.getTarget().getClass().getName().equals("android.view" +
                        ".ViewRootImpl$ViewRootHandler")) {
                    message.getTarget().dispatchMessage(message);
                    Logger2.log(TAG, "HwuiBugfixInit-invoke handleAppVisibility success :"
                            + message, new Object[0]);
                }
                message = getNextMessage(message);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void dispatchPendingFrames() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "26ea957561ba2a3b966d21de9c0105b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "26ea957561ba2a3b966d21de9c0105b0");
            return;
        }
        try {
            // Below API 23 this pass does nothing, because getQueue is not available there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }

            final MessageQueue queue = Looper.getMainLooper().getQueue();
            Field msgField = MessageQueue.class.getDeclaredField("mMessages");
            msgField.setAccessible(true);
            Message message = (Message) msgField.get(queue);
            // Matching messages are collected first and dispatched after the walk, so no callback
            // runs until the whole list has been read.
            List<Message> pendingList = new ArrayList<>();
            while (message != null) {
                // Kept only if the target is Choreographer's FrameHandler and the callback is a
                // FrameDisplayEventReceiver. Both are matched by class name because they are not
                // public types.
                if (message.getTarget() != null && TextUtils.equals(message.getTarget()
                        .getClass().getName(), "android.view.Choreographer$FrameHandler")) {
                    Logger2.log(TAG, "HwuiBugfixInit- find "
                            + "Choreographer$FrameHandler and callback is " + message
                            .getCallback(), new Object[0]);
                    if (message.getCallback() != null && TextUtils.equals(
                            message.getCallback().getClass().getName(), "android.view" +
                                    ".Choreographer$FrameDisplayEventReceiver")) {
                        pendingList.add(message);
                    }
                }
                message = getNextMessage(message);
            }
            // dispatch the doFrame messages here.
            for (Message msg : pendingList) {
                Logger2.log(TAG, "dispatch doFrame message onStop", new Object[0]);
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the private next link of a message. Returns null at the end of the list or if
     * reflection fails, and either case ends the caller's loop.
     */
    private Message getNextMessage(Message current) {
        if (PatchProxy.isSupport(new Object[]{current}, this, changeQuickRedirect, false, "01cdfbe891e685f79f78c87054ec88a8", 4611686018427387904L)) {
            return (Message) PatchProxy.accessDispatch(new Object[]{current}, this, changeQuickRedirect, false, "01cdfbe891e685f79f78c87054ec88a8");
        }
        Message next = null;
        try {
            if (nextField == null) {
                nextField = Message.class.getDeclaredField("next");
                nextField.setAccessible(true);
            }
            next = (Message) nextField.get(current);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return next;
    }
}
