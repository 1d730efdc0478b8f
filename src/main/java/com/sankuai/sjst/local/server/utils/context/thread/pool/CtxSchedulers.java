/*
 * Hands out RxJava schedulers whose directly scheduled tasks carry the caller's thread context.
 * One wrapper is cached per underlying scheduler, so repeated calls return the same instance.
 */
package com.sankuai.sjst.local.server.utils.context.thread.pool;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * 替代默认的scheduler
 */
public class CtxSchedulers {

    /**
     * Keyed by the underlying scheduler instance. The standard io, computation and newThread
     * schedulers are shared singletons, so each of them gets one wrapper.
     */
    private static Map<Scheduler, Scheduler> wrapperMap = new ConcurrentHashMap<>();

    /**
     * 按名字的固定大小线程池，同名共用一个
     */
    private static Map<String, Scheduler> namedMap = new ConcurrentHashMap<>();

    public static Scheduler io() {
        return getScheduler(Schedulers.io());
    }

    private static Scheduler getScheduler(Scheduler scheduler) {
        if (!wrapperMap.containsKey(scheduler)) {
            wrapperMap.put(scheduler, new RxSchedulerWrapper(scheduler));
        }
        return wrapperMap.get(scheduler);
    }

    public static Scheduler computation() {
        return getScheduler(Schedulers.computation());
    }

    public static Scheduler newThread() {
        return getScheduler(Schedulers.newThread());
    }

    /**
     * 名为 name、最多 size 个线程的 io 池（线程名 name-序号）；同名只建一次
     */
    public static synchronized Scheduler io(String name, int size) {
        // Only the first call for a name builds the pool. A later call with the same name returns
        // that pool and ignores size. Threads are daemons named name-0, name-1 and so on.
        if (!namedMap.containsKey(name)) {
            namedMap.put(name, getScheduler(Schedulers.from(Executors.newFixedThreadPool(size,
                    new ThreadFactoryBuilder().setNameFormat(name + "-%d").setDaemon(true).build()))));
        }
        return namedMap.get(name);
    }

}
