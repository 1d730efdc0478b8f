/*
 * Keeps a static registry of once-only login tasks. init marks every registered task as not done,
 * and run starts each unfinished one on CtxSchedulers.newThread(). Tasks added after init keep the
 * default done state and are skipped.
 */
package com.sankuai.sjst.rms.ls.login;

import com.sankuai.sjst.local.server.utils.context.thread.pool.CtxSchedulers;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class FirstLoginAsyncNotCheckTaskManager {

    private static List<AbstractFirstLoginAsyncNotCheckTask> tasks = new ArrayList<>();


    public static synchronized void addTask(AbstractFirstLoginAsyncNotCheckTask task) {
        tasks.add(task);
        log.info("add new task {}", task);
    }


    public static synchronized void run() {
        for (AbstractFirstLoginAsyncNotCheckTask task : tasks) {
            // This check runs outside the task's own lock, but executeTask checks again, so a task
            // already finished by another thread is not repeated.
            if (!task.getExecuteResult()) {
                Flowable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        task.executeTask();
                        return true;
                    }
                }).subscribeOn(CtxSchedulers.newThread()).subscribe();

            }
        }
    }

    public static synchronized void init() {
        log.info("init");
        for (AbstractFirstLoginAsyncNotCheckTask task : tasks) {
            task.setExecuteResult(false);
        }
    }

}
