/*
 * Runs the listeners registered for each OperationType on every login, and manages the separate
 * first-login async tasks. execute joins any listener failure messages into one RmsException, and
 * runAllListener then runs the login limit check. For first login, initFirstLogin stores the time
 * and the starting progress. startFirstLoginAsyncTasks schedules every task once the init flag is
 * set and the POS is logged in, and calFirstLoginAsyncProgress folds the tasks' progress into a
 * stored percentage. All state is static and shared, and synchronized methods guard the task list
 * and progress.
 */
package com.sankuai.sjst.rms.ls.login;

import com.google.common.util.concurrent.RateLimiter;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.server.utils.context.thread.pool.CtxSchedulers;
import com.sankuai.sjst.local.server.utils.context.thread.pool.ReqCtxCallable;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.monitor.tracer.TracerAction;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.login.check.IFirstLoginProgressChangedListener;
import com.sankuai.sjst.rms.ls.login.check.LoginLimitCheckManager;
import com.sankuai.sjst.rms.ls.login.helper.AccountStorageHelper;
import com.sankuai.sjst.rms.ls.login.to.LoginInitResp;
import com.sankuai.sjst.rms.ls.login.tracer.LoginTracer;
import com.sankuai.sjst.rms.ls.login.tracer.LoginTracerAspect;
import com.sankuai.sjst.rms.ls.login.tracer.LoginTracerUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.extern.slf4j.Slf4j;

/**
 * 登录初始化管理
 */
@Slf4j
public class LoginInitManager {

    /**
     * 登录初始化数据同步任务
     */
    private static Map<OperationType, List<LoginInitListener>> listenerMap = new ConcurrentHashMap<>();

    /**
     * 首登异步任务
     */
    private static List<FirstLoginAsyncTask> firstLoginAsyncTasks = new ArrayList<>();

    /**
     * 更新进度
     */
    private static int oldProgress;

    /**
     * Guava limiter with a rate of 0.75 permits per second, so steady acquisition yields one
     * permit about every 1.33 seconds.
     */
    public static RateLimiter rateLimiter = RateLimiter.create(0.75);

    /**
     * Receives each newly computed first-login progress; while null, calFirstLoginAsyncProgress
     * only stores the value.
     */
    private static IFirstLoginProgressChangedListener progressChangedListener;

    /**
     * 记录当前首登异步任务的执行数量
     */
    private static AtomicInteger firstLoginRunningTaskCnt = new AtomicInteger(0);

    /**
     * Gates startFirstLoginAsyncTasks: no first-login task starts until setInit(true) has been
     * called.
     */
    private static boolean init = false;

    /**
     * Private so the class is used only through its static members.
     */
    private LoginInitManager() {

    }

    public static IFirstLoginProgressChangedListener getProgressChangedListener() {
        return progressChangedListener;
    }

    public static void setProgressChangedListener(IFirstLoginProgressChangedListener progressChangedListener) {
        LoginInitManager.progressChangedListener = progressChangedListener;
    }

    /**
     * Duplicates are not filtered, so registering the same listener twice makes execute run it
     * twice.
     */
    public static void addListener(OperationType operationType, LoginInitListener listener) {
        synchronized (operationType) {
            getListener(operationType).add(listener);
            log.info("登录初始化添加任务-{}:{}", operationType, listener.name());
        }
    }

    /**
     * 根据类型获取任务
     */
    public static List<LoginInitListener> getListener(OperationType type) {
        // Returns the mapped list, creating and storing an empty ArrayList when the type is
        // absent, so callers can append to the returned list directly.
        List<LoginInitListener> result = listenerMap.get(type);
        if (null == result) {
            result = listenerMap.get(type);
        }
        if (null == result) {
            result = new ArrayList<>();
        }
        listenerMap.put(type, result);
        return result;
    }

    /**
     * The login limit check runs only if execute does not throw; the response carries whatever the
     * listeners wrote into it.
     */
    @LoginTracer(action = TracerAction.LS_LOGIN_INIT_PULL_CHECK)
    public static LoginInitResp runAllListener(LoginInitContext context) {
        LoginInitResp resp = new LoginInitResp();
        execute(context, resp);
        LoginLimitCheckManager.checkLoginLimit(context);
        return resp;
    }

    /**
     * The class-level lock lets only one login initialization run at a time, and every listener
     * writes into the same LoginInitResp.
     */
    public static synchronized boolean execute(final LoginInitContext context, final LoginInitResp resp) {
        List<Flowable<String>> allList = new ArrayList<>();
        for (OperationType operationType : OperationType.values()) {
            final String tag = operationType.tag;
            // Types are visited in declaration order, SYNC before CHECK, and a type with no
            // listeners is skipped.
            if (CollectionUtils.isEmpty(listenerMap.get(operationType))) {
                log.info("登录初始化:{}任务为空，执行完毕", tag);
                continue;
            }
            for (LoginInitListener listener : listenerMap.get(operationType)) {
                Flowable<String> runner = Flowable.fromCallable(
                    ReqCtxCallable.get(new Callable<String>() {
                        @Override
                        public String call() throws Exception {
                            long start = System.currentTimeMillis();
                            try {
                                // Tracer info is bound for the listener's run and cleared in
                                // finally, so a reused pool thread does not keep an earlier
                                // login's info.
                                LoginTracerAspect.initThreadLocal(LoginTracerUtils.createLoginInfo(context));
                                log.info("登录初始化:{}任务开始-{}", tag, listener.name());
                                listener.run(context, resp);
                                long end = System.currentTimeMillis();
                                log.info("登录初始化:{}任务完成-{}, cost={}", tag, listener.name(), end - start);
                                // An empty string marks success, and the collector below ignores
                                // blank results.
                                return "";
                            } catch (Exception e) {
                                long end = System.currentTimeMillis();
                                log.warn("登录初始化:{}任务失败-{}, cost={}", tag, listener.name(), end - start, e);
                                // Failures become messages instead of being rethrown: an
                                // RmsException gives its own message, and anything else gives the
                                // listener name followed by 失败.
                                return e instanceof RmsException ? e.getMessage() : listener.name() + "失败";
                            } finally {
                                LoginTracerAspect.clearThreadLocal();
                            }
                        }
                    })).subscribeOn(CtxSchedulers.io("login", 15));

                allList.add(runner);
            }
        }

        final StringBuilder errorMsg = new StringBuilder();
        // Joins non-blank results with a full-width semicolon, so failures A and B give the text
        // A；B.
        Flowable.mergeDelayError(allList).blockingSubscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (StringUtils.isNotBlank(s)) {
                    if (errorMsg.length() > 0) {
                        errorMsg.append("；");
                    }
                    errorMsg.append(s);

                }
            }
        });
        // The exception code is LOGIN_INIT_CHECK_FAIL whichever type failed; online environments
        // replace the detailed text with a generic network message.
        if (StringUtils.isNotBlank(errorMsg.toString())) {
            String text = errorMsg.toString();
            text = HostContext.getAppEnv().getEnv().isOnline() ? "获取门店数据失败，请检查网络后重试" : text;
            throw new RmsException(ExceptionCode.LOGIN_INIT_CHECK_FAIL.getCode(), text);
        }

        return true;
    }

    /**
     * 添加异步任务
     */
    public static synchronized void addFirstLoginAsyncTask(FirstLoginAsyncTask firstLoginAsyncTask) {
        // Tasks are only ever appended, and the list size sets both the running-task count and the
        // divisor of the progress average.
        firstLoginAsyncTasks.add(firstLoginAsyncTask);
        log.info("[first-login] addFirstLoginAsyncTask task is {}", firstLoginAsyncTask.name());
    }

    /**
     * 获取当前首登异步初始化任务的进度信息
     */
    public static int getFirstLoginAsyncProgress() {
        return AccountStorageHelper.getFirstLoginProgress();
    }

    /**
     * 是否首登异步初始化已完成
     */
    public static boolean isFirstLoginAsyncFinished() {
        return AccountStorageHelper.isFirstLoginFinished();
    }

    /**
     * 更新当前首登异步任务进度信息
     */
    public static synchronized void calFirstLoginAsyncProgress() {
        // Does nothing without tasks, or when the run began from a stored progress of 100.
        int size = firstLoginAsyncTasks.size();
        if (0 == size || oldProgress == 100) {
            return;
        }
        int count = 0;
        for (FirstLoginAsyncTask firstLoginAsyncTask : firstLoginAsyncTasks) {
            count += firstLoginAsyncTask.getProgress();
        }

        int newProgress;
        // 当平均进度为100%
        if (count / size == 100) {
            newProgress = 100;
        } else {
            // 更新进度  某个任务进度（比例）= （100-已同步进度）*总任务进度/ （100*总任务数）
            // newProgress = oldProgress +  （100-oldProgress）*总任务进度/ （100*总任务数）
            newProgress = oldProgress + Double.valueOf((100 - oldProgress) * count / (size * 1.0 * 100)).intValue();
        }

        log.info("[first-login] progress update to {}", newProgress);
        if (null != progressChangedListener) {
            progressChangedListener.onChanged(newProgress);
        }
        // The listener is notified before the value is stored.
        AccountStorageHelper.setFirstLoginProgress(newProgress);
    }

    /**
     * 获取首登异步任务初始化时的进度, 没有任务时设置为100
     */
    private static int getFirstLoginAsyncInitProgress() {
        // With no tasks, first login counts as complete, so progress starts at 100 instead of 0.
        if (CollectionUtils.isNotEmpty(firstLoginAsyncTasks)) {
            return 0;
        }
        return 100;
    }

    /**
     * 记录首登时间并初始化首登异步任务的进度
     */
    @LoginTracer(action = TracerAction.LS_LOGIN_INIT_FIRST_INIT)
    public static synchronized void initFirstLogin() {
        // This also overwrites the stored progress, so calling it again restarts progress at 0
        // whenever tasks exist.
        AccountStorageHelper.setFirstLoginTime(DateUtils.getTime());
        AccountStorageHelper.setFirstLoginProgress(getFirstLoginAsyncInitProgress());
        FirstLoginAsyncNotCheckTaskManager.init();
    }

    public static synchronized void finishFirstLoginTask(boolean success) {
        // The count never drops below zero: a call is ignored when it is already zero, and the
        // result is clamped to 0; the success flag does not affect it.
        if (firstLoginRunningTaskCnt.get() > 0) {
            firstLoginRunningTaskCnt.decrementAndGet();
            if (firstLoginRunningTaskCnt.get() <= 0) {
                firstLoginRunningTaskCnt.set(0);
            }
            log.info("[first-login] running tasks is {}", firstLoginRunningTaskCnt.get());
        }
    }

    /**
     * 首登异步任务入口
     */
    @LoginTracer(action = TracerAction.LS_LOGIN_INIT_START_ASYNC_TASK)
    public static synchronized void startFirstLoginAsyncTasks(IFirstLoginProgressChangedListener progressChangedListener) {
        // A null argument keeps the listener already set.
        if (null != progressChangedListener) {
            LoginInitManager.progressChangedListener = progressChangedListener;
        }

        // All three preconditions must hold: registered tasks, the init flag and a logged-in POS;
        // each miss only logs and returns, so a later call can try again.
        if (CollectionUtils.isEmpty(firstLoginAsyncTasks)) {
            log.info("[first-login] start skip case no tasks");
            return;
        }
        if (!LoginInitManager.isInit()) {
            log.info("[first-login] start skip cause not login-init");
            return;
        }
        if (!MasterPosContext.isLogin()) {
            log.info("[first-login] start skip case not login ");
            return;
        }
        runFirstLoginAsyncCheckedTasks();
        // Runs whether or not the checked tasks above were skipped.
        FirstLoginAsyncNotCheckTaskManager.run();
    }

    private static void runFirstLoginAsyncCheckedTasks() {
        // Once storage reports first login as finished, the checked tasks are never started again.
        if (isFirstLoginAsyncFinished()) {
            log.info("[first-login] start skip case finished and success");
            return;
        }
        // A non-zero count means an earlier batch has not fully reported back through
        // finishFirstLoginTask, so no second batch is started on top of it.
        if (firstLoginRunningTaskCnt.get() > 0) {
            log.info("[first-login] start skip case still have running tasks");
            return;
        }
        // The stored progress becomes the base for calFirstLoginAsyncProgress: from a stored 20,
        // only the remaining 80 points are spread across the tasks.
        oldProgress = getFirstLoginAsyncProgress();
        log.info("[first-login] start first login sync");
        // The full batch size is set before any task is scheduled; it returns to zero only after
        // finishFirstLoginTask has been called once per task.
        firstLoginRunningTaskCnt.set(firstLoginAsyncTasks.size());
        for (final FirstLoginAsyncTask firstLoginAsyncTask : firstLoginAsyncTasks) {
            Flowable<Boolean> runner = Flowable.fromCallable(
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        firstLoginAsyncTask.executeTask();
                        return true;
                    }
                });
            runner.subscribeOn(CtxSchedulers.newThread()).subscribe();
        }
    }

    public static boolean isInit() {
        return init;
    }

    public static void setInit(boolean init) {
        LoginInitManager.init = init;
    }

    /**
     * 获取首登时间
     */
    public static long getFirstLoginTime() {
        return AccountStorageHelper.getFirstLoginTime();
    }

    /**
     * Each type carries a numeric code, the tag used in execute's log lines and an exception code;
     * declaration order sets the order in which execute runs the types.
     */
    public enum OperationType {
        // 同步任务
        SYNC(1, "sync", ExceptionCode.LOGIN_INIT_SYNC_FAIL),
        // 校验任务
        CHECK(2, "check", ExceptionCode.LOGIN_INIT_CHECK_FAIL);

        int code;
        String tag;
        ExceptionCode exception;

        OperationType(int code, String tag, ExceptionCode exception) {
            this.code = code;
            this.tag = tag;
            this.exception = exception;
        }
    }
}
