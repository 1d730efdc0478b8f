package com.sankuai.erp.waiter.service.core.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 监听线程类
 * <p>{@link WatchThread#postDelayed(long, Runnable)} 传入的runnable在指定的delayMillis后于主线程执行</p>
 */
public final class WatchThread extends HandlerThread {
	public static ChangeQuickRedirect redirectProxy;
	private static final String threadName = "watch";
	/**
	 * Created and started once when the class loads. The public constructor still lets each extra
	 * instance start its own thread.
	 */
	private static WatchThread INSTANCE;

	static {
		if (PatchProxy.isSupport(new Object[0], null, redirectProxy, true, "457365851deb50d44d40f7e02db8ebb7", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], null, redirectProxy, true, "457365851deb50d44d40f7e02db8ebb7", new Class[0], Void.TYPE);
		} else {
			INSTANCE = new WatchThread();
		}
	}

	private Handler handler;

	public WatchThread() {
		super("watch");
		if (PatchProxy.isSupport(new Object[0], this, redirectProxy, false, "68c3c998ae4d5fdab7279259c08d4990", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, redirectProxy, false, "68c3c998ae4d5fdab7279259c08d4990", new Class[0], Void.TYPE);
			return;
		}
		// The handler is bound to the main looper, so it does not wait for this thread's looper.
		// Posted runnables run on the main thread, not on this one.
		handler = null;
		start();
		handler = new Handler(Looper.getMainLooper());
	}

	public static WatchThread getInstance() {
		if (PatchProxy.isSupport(new Object[0], null, redirectProxy, true, "41ca1d693cde4bb679045c6ad8117c50", 4611686018427387904L, new Class[0], WatchThread.class)) {
			return (WatchThread) PatchProxy.accessDispatch(new Object[0], null, redirectProxy, true, "41ca1d693cde4bb679045c6ad8117c50", new Class[0], WatchThread.class);
		}
		return INSTANCE;
	}

	/**
	 * Causes the Runnable r to be added to the message queue, to be run
	 * after the specified amount of time elapses.
	 * The runnable will be run on the main thread.
	 *
	 * @param delayMillis  The delay (in milliseconds) until the Runnable
	 *                     will be executed.
	 * @param watchRunnable The Runnable that will be executed.
	 */
	public final void postDelayed(long delayMillis, Runnable watchRunnable) {
		if (PatchProxy.isSupport(new Object[]{new Long(delayMillis), watchRunnable}, this, redirectProxy, false, "4b479353c55fc473db76a71c75ba7116", 4611686018427387904L, new Class[]{Long.TYPE, Runnable.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Long(delayMillis), watchRunnable}, this, redirectProxy, false, "4b479353c55fc473db76a71c75ba7116", new Class[]{Long.TYPE, Runnable.class}, Void.TYPE);
			return;
		}
		// Removes earlier pending posts of the same runnable first. Repeated calls restart the
		// delay instead of queueing duplicates.
		handler.removeCallbacks(watchRunnable);
		handler.postDelayed(watchRunnable, delayMillis);
	}

	/**
	 * 取消线程的任务
	 *
	 * @param watchRunnable 被取消的任务
	 */
	public final void cancel(Runnable watchRunnable) {
		if (PatchProxy.isSupport(new Object[]{watchRunnable}, this, redirectProxy, false, "292a1d18f8433fb860dcfe6297cc4e4e", 4611686018427387904L, new Class[]{Runnable.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{watchRunnable}, this, redirectProxy, false, "292a1d18f8433fb860dcfe6297cc4e4e", new Class[]{Runnable.class}, Void.TYPE);
			return;
		}
		// Removes every pending post of this runnable. It has no effect on a run already in
		// progress or a runnable that was never posted.
		handler.removeCallbacks(watchRunnable);
	}
}
