/*
 * Base for login tasks that must succeed once per reset, with completion recorded in account
 * preferences under a key built from the task name. executeTask skips work already recorded as
 * done, runs the subclass body, and stores true or false. A missing preference reads as done, so a
 * task runs only after the manager's init has stored false for it.
 */
package com.sankuai.sjst.rms.ls.login;

import com.sankuai.sjst.rms.ls.login.helper.AccountStorageHelper;

import lombok.extern.slf4j.Slf4j;

/**
 * 首次登录异步不检查的任务
 *
 */
@Slf4j
public abstract class AbstractFirstLoginAsyncNotCheckTask {

    /**
     * 任务名称
     */
    public abstract String name();

    /**
     * 执行
     */
    public abstract void run();


    /**
     * 只执行一次
     */
    synchronized void executeTask() {
        if (getExecuteResult()) {
            return;
        }

        log.info("[first-login] start task:{}", name());
        boolean finalResult = true;
        try {
            run();
            log.info("[first-login] run success task:{}", name());
        } catch (Exception e) {
            // A failure stores false, so the next manager run retries the task, while a success
            // stores true and later calls return early.
            finalResult = false;
            log.info("[first-login] run error  task:{}", name(), e);
        } finally {
            setExecuteResult(finalResult);
        }
    }

    boolean getExecuteResult() {
        boolean executeResult = AccountStorageHelper.getPreference().getBoolean(getKey(), true);
        log.info("[first-login] get result is {}, task:{}", executeResult, name());
        return executeResult;
    }

    void setExecuteResult(boolean executeResult) {
        log.info("[first-login] set result is {}, task:{}", executeResult, name());
        AccountStorageHelper.getPreference().putBoolean(getKey(), executeResult);
    }


    /**
     * Names must be unique across tasks, because two tasks with the same name would share one
     * stored result.
     */
    private String getKey() {
        return "FIRST_LOGIN_ASYNC_NOT_CHECK_TASK_" + name();
    }


}
