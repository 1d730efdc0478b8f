/*
 * Base for first-login tasks that report progress and notify LoginInitManager when they end.
 * Unlike the once-only tasks, it stores no result and runs every time executeTask is called.
 */
package com.sankuai.sjst.rms.ls.login;

import lombok.extern.slf4j.Slf4j;

/**
 * 首次登录异步任务
 *
 */
@Slf4j
public abstract class FirstLoginAsyncTask {


    /**
     * 任务名称
     */
    public abstract String name();

    /**
     * 执行进度
     */
    public abstract int progress();

    /**
     * 执行
     */
    public abstract void run() throws Exception;


    public int getProgress() {
        int progress = progress();
        log.info("[first-login] get progress task:{}, progress:{}", name(), progress);
        return progress;
    }


    public void executeTask() {
        log.info("[first-login] start task:{}", name());
        boolean finalResult = true;
        try {
            run();
            log.info("[first-login] run success  task:{}", name());
            LoginInitManager.calFirstLoginAsyncProgress();
            // The return still passes through finally, so a success reports progress first and
            // then finishes with true. A failure skips the progress step and finishes with false.
            return;
        } catch (Exception e) {
            finalResult = false;
            log.info("[first-login] run error  task:{}", name(), e);
        } finally {
            LoginInitManager.finishFirstLoginTask(finalResult);
        }
    }
}
