/*
 * Samples one target thread's stack at a fixed interval from a separate worker thread and collects
 * the samples into a text log for flame graphs. run() calls trace in a loop until end() sets the
 * end flag or the target thread terminates, takes one last sample, then calls the onEnd hook and
 * sets finished, which waitFinish polls. Each sample appends the frames root-first, joined by ';',
 * followed by the microseconds since the previous sample; those gaps also add up in totalTime. The
 * static helpers build a task whose onEnd writes the log as a flame graph file, and profile wraps
 * a Callable with start, end and wait.
 */
package com.sankuai.sjst.local.server.monitor.profile;

import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.ProfileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 *按照固定时间来抽取方法调用栈任务(原理：以固定时间来捕获java调用栈并统计各方法执行耗时时间，分析该统计结果来
 * 确认热点方法)
 */
public class BaseProfileTask implements Runnable {
    private final Thread thread;
    private final String name;
    private final long startTime;
    private long endTime;
    /**
     * end can be set from any thread through end(); finished is set only as the last step of
     * run(), after onEnd.
     */
    private final AtomicBoolean end = new AtomicBoolean();
    private final AtomicBoolean finished = new AtomicBoolean();
    /**
     * The worker running run(), kept so end() can interrupt its sleep; reset to null when run()
     * finishes.
     */
    private volatile Thread taskThread;
    /**
     * Sampling interval in milliseconds; trace treats zero or less as 1.
     */
    private int interval = 5;
    /**
     * Sum of sample gaps in nanoseconds, logged in milliseconds when sampling ends.
     */
    private long totalTime = 0;
    private StringBuilder traceLog;
    private final String threadName;
    /**
     * 如果要记录调用栈请设置该标志，为false表示只是抽样统计
     */
    private boolean logTrace = false;
    /**
     * 序号
     */
    private int id;

    public Thread getThread() {
        return thread;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * thread is the sampled thread, not the one that runs this task; startTime must come from
     * System.nanoTime(), because trace and getUseTime subtract nanoTime values from it.
     */
    public BaseProfileTask(Thread thread, String name, long startTime) {
        this.thread = thread;
        this.name = name;
        this.startTime = startTime;
        threadName = "profile-" + name + "-" + thread.getId();
    }

    /**
     * 设置抽样时间间隔，默认为5ms
     *
     * @param interval 抽样时间间隔，单位为毫秒
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getInterval() {
        return interval;
    }

    public String getThreadName() {
        return threadName;
    }

    public StringBuilder getTraceLog() {
        return traceLog;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogTrace(boolean logTrace) {
        this.logTrace = logTrace;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * nanoTime of the previous sample, used to measure the gap written after each stack.
     */
    private long preTime;

    /**
     * Samples the calling thread, so run() has to execute on a different thread.
     */
    public BaseProfileTask(String name, long startTime) {
        this(Thread.currentThread(), name, startTime);
    }

    @Override
    public void run() {
        try {
            taskThread = Thread.currentThread();
            taskThread.setName(threadName);
            logInfo("start trace {}", name);
            // The buffer is created here, so getTraceLog returns null until run() has started.
            traceLog = new StringBuilder(100 * 1024);
            // The first gap is measured from the task's start time, not from when sampling began.
            preTime = startTime;
            while (!end.get()) {
                preTime = trace(interval);
            }
            // One more sample after the loop, with interval 0 (a 1 ms budget), so the stack at the
            // moment of ending is also recorded.
            trace(0);
        } catch (Exception e) {
            logError("profile fail", e);
        }
        taskThread = null;
        logInfo("end trace {} useTime={}毫秒 totalTime={}", name, (System.nanoTime() - startTime) / 1e6, totalTime
                / 1e6);
        // onEnd runs before finished is set, so waitFinish returns only after onEnd, such as
        // writing the flame graph, has completed.
        onEnd();
        finished.set(true);
    }

    protected void logInfo(String message, Object... args) {
    }

    protected void logError(String message, Throwable e) {
    }

    /**
     * Returns time2, the moment the stack was captured, which run() stores as preTime for the next
     * gap.
     */
    long trace(final int interval) {
        final long time = System.nanoTime();
        final int newInterval = interval <= 0 ? 1 : interval;
        StackTraceElement[] traces = thread.getStackTrace();
        long time2 = System.nanoTime();
        long traceTime = time2 - time;
        Runtime runtime = Runtime.getRuntime();
        long totalMemory = runtime.totalMemory();
        long usedMemory = totalMemory - runtime.freeMemory();
        String traceLog = getStackTraceString(traces, time2 - preTime);
        if (logTrace) {
            logInfo("traceTime={}毫秒 usedMemory={}K totalMemory={}K trace={}", traceTime / 1e6, usedMemory / 1024, totalMemory
                    / 1024
                    , traceLog);
        }
        // If the sampled thread has died, end() is called and the sleep is skipped, so the loop
        // stops after this sample.
        if (!end.get() && thread.getState() == Thread.State.TERMINATED) {
            end();
        } else {
            // Sleeps for what is left of the interval after the sampling work: with interval 5 and
            // 2 ms already spent it sleeps 3 ms; if the work took longer, sleepTime is zero or
            // negative and safeSleep returns at once.
            long sleepTime = newInterval + ((time - System.nanoTime()) / 1000000);
            IOTool.safeSleep(sleepTime);
        }
        return time2;
    }

    public String getStackTraceString(StackTraceElement[] traces, long timeNano) {
        String traceLog = "";
        if (traces != null && traces.length >= 1) {
            int startPos = this.traceLog.length();
            // Walks from the last element (the outermost frame) to index 0 (the innermost), so
            // each line reads root-first: frames [c, b, a] become "a;b;c " followed by the gap.
            for (int i = traces.length - 1; i >= 0; i--) {
                this.traceLog.append(traces[i]).append(i == 0 ? ' ' : ';');
            }
            // Nanoseconds are divided down to microseconds: a 5,200,000 ns gap is written as 5200.
            this.traceLog.append(timeNano / 1000).append('\n');
            this.totalTime += timeNano;
            // Returns only this sample's line, for logging; an empty stack appends nothing and
            // returns "".
            traceLog = this.traceLog.substring(startPos, this.traceLog.length());
        }
        return traceLog;
    }

    /**
     * 结束抽样
     */
    public void end() {
        end.set(true);
        // endTime is set only here, so getUseTime is meaningful only after end().
        endTime = System.nanoTime();
        Thread worker = taskThread;
        if (worker != null) {
            // Interrupting wakes the sampling sleep early. safeSleep restores the interrupt flag
            // on the worker, so the final sample's sleep returns at once as well.
            worker.interrupt();
        }
    }

    /**
     * 统计抽样任务执行的时间，单位为毫秒
     */
    public int getUseTime() {
        // Nanoseconds to milliseconds, truncated to int.
        long timeMillis = ((endTime - startTime) / 1000000);
        return (int) timeMillis;
    }

    protected void onEnd() {
    }

    /**
     * 等待任务完成
     */
    public void waitFinish() {
        // Polls every 5 ms until run() completes; if the task was never started on a thread, this
        // never returns.
        while (!finished.get()) {
            IOTool.safeSleep(5);
        }
    }

    /**
     * 将文件参数中的非法字符替换
     *
     * @param filename 文件名
     * @return 替换后的文件名
     */
    public static String getFileName(String filename) {
        // Each of : / \ ? | < > " * becomes '-'; for example "p-a:b 12:30" becomes "p-a-b 12-30".
        char[] fileNameChars = filename.toCharArray();
        for (int i = 0; i < fileNameChars.length; i++) {
            switch (fileNameChars[i]) {
                case ':':
                case '/':
                case '\\':
                case '?':
                case '|':
                case '<':
                case '>':
                case '"':
                case '*':
                    fileNameChars[i] = '-';
                    break;
                default:
            }
        }
        return new String(fileNameChars);
    }

    public void saveFlameGraph(File dir) {
        String value = traceLog.toString();
        FlameGraph flameGraph = new FlameGraph("");
        try {
            flameGraph.parse(new StringReader(value));
        } catch (Exception e) {
            logError("parse flameGraph fail", e);
            return;
        }
        // dir is the output file itself, so its parent directory is created before the stream is
        // opened.
        dir.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(dir)) {
            flameGraph.dump(os);
        } catch (Exception e) {
            logError("save flameGraph fail", e);
        }
    }

    protected void saveFlameGraph(long logTime, File flameDir) {
        try {
            // The name is the thread name plus the formatted log time, sanitised because it may
            // contain characters such as ':'.
            String htmlName = getThreadName() + " " + DateUtils
                    .formatDateTime(logTime) + ".html";
            htmlName = getFileName(htmlName);
            File flameGraphFile = new File(flameDir, htmlName);
            saveFlameGraph(flameGraphFile);
        } catch (Exception e) {
            logError("addFlameGraph fail", e);
        }
    }


    /**
     * 调用该方法后等待抽样任务执行结束才返回
     */
    public void endAndWaitFinish() {
        end();
        waitFinish();
    }

    /**
     * 执行抽样任务(按照固定的时间间隔来持续抽取方法调用栈结果)
     *
     * @param name     当前抽样任务名称
     * @param saveDir  保存抽样结果目录
     * @param interval 执行抽样时间间隔
     * @return 抽样任务
     */
    public static BaseProfileTask startProfile(String name, File saveDir, int interval) {
        // nanoTime serves for measuring intervals; the wall-clock logTime is only used in the file
        // name.
        final long startTime = System.nanoTime();
        final long logTime = System.currentTimeMillis();
        // The task samples whichever thread calls startProfile; the caller must run it on another
        // thread, and its onEnd writes the flame graph into saveDir.
        BaseProfileTask baseProfileTask = new BaseProfileTask(name, startTime) {
            @Override
            protected void onEnd() {
                saveFlameGraph(logTime, saveDir);
            }
        };
        baseProfileTask.setInterval(interval);
        return baseProfileTask;
    }

    /**
     * 执行抽样任务(按照固定的时间间隔来持续抽取方法调用栈结果)(该方法主要用于测试代码)
     *
     * @param name     当前抽样任务名称
     * @param interval 执行抽样时间间隔
     * @return 抽样任务
     */
    public static BaseProfileTask startProfileForTest(String name, int interval) {
        // Zero or negative intervals fall back to 5 ms.
        interval = interval <= 0 ? 5 : interval;
        BaseProfileTask baseProfileTask = startProfile(name, new File("target"), interval);
        new Thread(baseProfileTask).start();
        return baseProfileTask;
    }


    public static <T> T profile(String name, Callable<T> callable) {
        // Defaults to the "target" directory and a 2 ms interval.
        return profile(name, callable, new File("target"), 2);
    }

    /**
     * 执行抽样任务(按照指定的时间间隔来持续抽取方法调用栈结果)
     *
     * @param name     抽样任务名称
     * @param callable 被抽样执行的任务
     * @param saveDir  保存抽样结果目录
     * @param interval 执行时间间隔
     * @return callable的执行结果
     */
    public static <T> T profile(String name, Callable<T> callable, File saveDir, int interval) {
        // A null callable returns null without starting any sampling.
        if (callable == null) {
            return null;
        }
        BaseProfileTask baseProfileTask = startProfile(name, saveDir, interval);
        new Thread(baseProfileTask).start();
        try {
            return callable.call();
        } catch (Exception e) {
            // Checked exceptions are wrapped by ProfileUtil; finally still ends the task and
            // waits, so the graph is written before the result or the exception leaves.
            throw ProfileUtil.toRuntimeException(e);
        } finally {
            baseProfileTask.end();
            baseProfileTask.waitFinish();
        }
    }
}
