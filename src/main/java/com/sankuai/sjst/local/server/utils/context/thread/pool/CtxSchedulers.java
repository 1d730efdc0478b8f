package com.sankuai.sjst.local.server.utils.context.thread.pool;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 替代默认的scheduler
 */
public class CtxSchedulers {

    /**
     * Keyed by the underlying scheduler, so a later call reuses the wrapper stored for it.
     */
    private static Map<Scheduler, Scheduler> wrapperMap = new ConcurrentHashMap<>();

    public static Scheduler io() {
        return getScheduler(Schedulers.b());
    }

    /**
     * The returned scheduler wraps directly scheduled tasks so they carry the caller's thread
     * context.
     */
    private static Scheduler getScheduler(Scheduler scheduler) {
        if (!wrapperMap.containsKey(scheduler)) {
            wrapperMap.put(scheduler, new RxSchedulerWrapper(scheduler));
        }
        return wrapperMap.get(scheduler);
    }

    public static Scheduler computation() {
        return getScheduler(Schedulers.a());
    }

}
