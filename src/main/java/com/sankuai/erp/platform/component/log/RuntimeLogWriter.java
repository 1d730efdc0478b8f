/*
 * Writes runtime log lines to rotating files on external storage from one background
 * HandlerThread. log formats each line and posts it as a message. WriterHandler adds the time and
 * calls writeToFile, which creates the directory and file on demand, keeps a free slot ahead, and
 * moves to the next numbered file after 5 MiB. init must run before lines are kept: until
 * configure sets dirName, resolveLogDir returns an empty path and each line is dropped. configure
 * also posts MSG_WRITE, which picks up the index of the most recently modified file, so a restart
 * appends where logging left off.
 */
package com.sankuai.erp.platform.component.log;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/**
 * 运行日志写文件的封装
 * <p/>
 * 每条日志通过msg分发到单独的线程写入文件
 * <p/>
 * 每条日志包含 生成时间（时间戳 + 时区） + 使用者日志内容，文件达到最大容量后写入新文件(日志名称前加上序号)
 * <p/>
 */
public class RuntimeLogWriter {

    private static final String THREAD_NAME = "LogMonitor";

    private static final boolean DEBUG_ENABLED = false;

    private static final String FILE_NAME_SEPARATOR = "_";

    private static final String LOG_FILE_NAME = "log.txt";

    private static final String RUNTIME_LOG_DIR = "RuntimeLog";

    /**
     * 5 * 1024 * 1024 = 5242880 bytes, checked after each append.
     */
    private static final int MAX_FILE_SIZE = 5 * 1024 * 1024;

    private static final int DEFAULT_FILE_COUNT = 30;

    /**
     * Limit on messages queued but not yet handled. Further sends are refused and their lines are
     * lost.
     */
    private static final int MAX_PENDING_MESSAGES = 50;

    private static final int MSG_WRITE = 1;

    private static final int MSG_APPEND = 2;

    private static final String BUNDLE_KEY_LOG = "KEY_LOG";

    private static final String BUNDLE_KEY_DATE = "KEY_DATE";

    /**
     * volatile for the double-checked creation in getInstance.
     */
    private static volatile RuntimeLogWriter instance;

    private static Context appContext;

    /**
     * Static and shared by all lines. setLogPrefix changes it only for lines enqueued afterwards.
     */
    private static String logPrefix = "--";

    // 最大保留日志个数
    private int maxFiles = DEFAULT_FILE_COUNT;
    // 具体的日志文件夹地址
    private String logDir = "";
    // 相对于 /sdcard/ 下运行日志文件夹路径
    private String dirName = "";

    private String appName = "erp";

    private String subModule = "pos";

    // 写入文件的handler
    private WriterHandler handler;
    // 当前日志序号
    private AtomicInteger fileIndex;
    //待处理日志数量
    private AtomicInteger pendingCount;

    // 日期格式化器
    private SimpleDateFormat dateFormat;

    private RuntimeLogWriter() {
        // The thread starts here and runs until release. Every file access happens on it, in the
        // order the messages were queued.
        HandlerThread thread = new HandlerThread(THREAD_NAME);
        thread.start();

        final Looper looper = thread.getLooper();
        handler = new WriterHandler(looper);

        // Slot of the file being appended. It is set by MSG_WRITE and advanced by writeToFile, and
        // it normally stays between 0 and maxFiles - 1.
        fileIndex = new AtomicInteger();
        pendingCount = new AtomicInteger();
        // Used only from the handler thread, so this single SimpleDateFormat is never used by two
        // threads at once.
        dateFormat = LogFileHelper.newDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");

    }

    private static RuntimeLogWriter getInstance() {
        if (instance == null) {
            synchronized (RuntimeLogWriter.class) {
                if (instance == null) {
                    instance = new RuntimeLogWriter();
                }
            }
        }
        return instance;
    }

    /**
     * 记录日志
     *
     * @param tag 标签
     * @param log 日志内容
     */
    public static void log(String tag, String log) {
        // Creates the writer and its thread on first use. Logging before init therefore starts the
        // thread, but the line is discarded because dirName is still empty.
        getInstance().enqueue(tag, log);
    }

    /**
     * 设置相对于 /sdcard/ 下运行日志文件夹路径及后缀名称，其余将由本类自动生成
     * 调用此方法，相关的设置将在之后运行过程中生效
     *
     * @param dirName 基础路径
     * @param appName APP名称
     * @param moudle  模块名
     */
    public static void init(@NonNull String dirName, @NonNull String appName, @NonNull String moudle, int maxFiles, Context context) {
        if (context == null) {
            throw new NullPointerException("context cannot be null.");
        }
        // Only the application context is kept in the static field, so a passed Activity is not
        // held.
        appContext = context.getApplicationContext();
        getInstance().configure(dirName, appName, moudle, maxFiles);
    }

    /**
     * 在退出程序之后，需要释放本类
     */
    public static void release() {
        // After release the same instance stays in place with its looper stopped, and no later
        // line is written.
        getInstance().stop();
    }

    /**
     * 设置日志默认前缀
     *
     * @param prefix 前缀
     */
    public synchronized static void setLogPrefix(String prefix) {
        logPrefix = prefix;
    }

    private void configure(@NonNull String dirName, @NonNull String appName, @NonNull String subModoule,
                           int maxFiles) {
        // An empty dirName leaves every setting unchanged and posts no MSG_WRITE.
        if (TextUtils.isEmpty(dirName)) {
            return;
        }
        this.dirName = dirName;
        this.appName = appName;
        this.subModule = subModoule;
        // A zero or negative maxFiles falls back to 30.
        this.maxFiles = maxFiles <= 0 ? DEFAULT_FILE_COUNT : maxFiles;
        // MSG_WRITE goes through the same capped queue, so it is handled before any line enqueued
        // after this call.
        Message msg = handler.obtainMessage();
        msg.what = MSG_WRITE;
        handler.sendMessage(msg);
    }

    /**
     * 运行前调用此方法，获取日志文件夹
     *
     * @return 保存地址
     */
    private String resolveLogDir() {
        // Checked first, so appContext is never needed before init has set it.
        if (TextUtils.isEmpty(dirName)) {
            return "";
        }
        String logFilePath = LogFileHelper.getLogFilePath(appContext, dirName);
        if (TextUtils.isEmpty(logFilePath)) {
            return "";
        }
        // Example: with dirName logs, the result is the external storage root followed by
        // /logs/RuntimeLog.
        return logFilePath + "/" + RUNTIME_LOG_DIR;
    }

    /**
     * 清除待处理的日志并结束handler线程
     * 程序运行后，添加日志请直接调用 log(String tag, String log)
     */
    private void stop() {
        // Lines still pending are removed unwritten.
        handler.removeCallbacksAndMessages(null);
        handler.getLooper().quit();
    }

    /**
     * 每条日志前加入前缀及标签后交给handler写入
     */
    private synchronized void enqueue(String tag, String log) {
        // Builds the text as [prefix]tag : message plus a newline, for example [--]Net : ok with
        // the default prefix. The timestamp is taken here rather than when the line is written, so
        // queued lines keep the time they were logged. The StringBuilder goes into the Bundle as a
        // Serializable.
        Message msg = handler.obtainMessage();
        StringBuilder data = new StringBuilder()
                .append("[").append(logPrefix).append("]").append(tag)
                .append(" : ").append(log)
                .append("\n");

        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_LOG, data);
        bundle.putLong(BUNDLE_KEY_DATE, LogFileHelper.getTimestamp());
        msg.what = MSG_APPEND;
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * 写入流，写完关闭流
     *
     * @param data 数据
     */
    private void writeToFile(String data) throws IOException {
        // logDir is resolved lazily and kept once it is non-empty. While storage or permission is
        // missing it stays empty, so every write tries again and drops its line.
        if (TextUtils.isEmpty(logDir)) {
            logDir = resolveLogDir();
        }

        if (TextUtils.isEmpty(logDir)) {
            return;
        }

        File logDirFile = new File(logDir);

        // A directory or file that cannot be created drops this line silently.
        if (!logDirFile.exists()) {
            if (!logDirFile.mkdirs()) {
                return;
            }
        }

        File file = new File(logDir, buildFileName(fileIndex.get()));
        if (!file.exists()) {
            if (!file.createNewFile()) {
                return;
            }
        }

        Sink mBufferSink = null;

        try {
            // appendingSink adds to the end of the file. Write errors are ignored and the line is
            // lost.
            mBufferSink = Okio.appendingSink(file);
            BufferedSink bufferedSink = Okio.buffer(mBufferSink);
            bufferedSink.writeUtf8(data);
            bufferedSink.close();

        } catch (IOException e) {
        } finally {
            try {
                if (mBufferSink != null) {
                    mBufferSink.close();
                }
            } catch (IOException ignored) {
            }
        }

        // Deletes the slot after the current one, wrapping with maxFiles, so an empty slot always
        // lies ahead and at most maxFiles - 1 files remain. Example: with maxFiles 30 and index
        // 29, slot 0 is deleted.
        File olderFile = new File(logDir, buildFileName((fileIndex.get() + 1) % maxFiles));
        if (olderFile.exists()) {
            olderFile.delete();
        }

        // Rotation is checked after the append, so a file can pass 5 MiB by one line. With
        // maxFiles 30, index 29 advances to 30 and wraps to 0.
        if (file.length() > MAX_FILE_SIZE) {//达到最大值，写入新文件
            fileIndex.incrementAndGet();
            if (fileIndex.get() == maxFiles) {
                fileIndex.set(0);
            }
        }
    }

    /**
     * Example with the default names: index 3 gives 3_erp_pos_log.txt. The leading number is what
     * MSG_WRITE parses back.
     */
    private String buildFileName(long fileIndex) {
        return String.valueOf(fileIndex) + FILE_NAME_SEPARATOR + appName + FILE_NAME_SEPARATOR + subModule + FILE_NAME_SEPARATOR + LOG_FILE_NAME;
    }

    private final class WriterHandler extends Handler {

        WriterHandler(Looper looper) {
            super(looper);
        }

        /**
         * Swallows any exception from handling, so one failing message does not end the looper
         * thread.
         */
        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
            }
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // sendMessage reaches this method through sendMessageDelayed, so the limit covers
            // every send in this class. pendingCount rises only for accepted messages.
            if (pendingCount.get() >= MAX_PENDING_MESSAGES) {
                return false;
            }
            pendingCount.incrementAndGet();
            return super.sendMessageAtTime(msg, uptimeMillis);
        }

        @Override
        public void handleMessage(Message msg) {
            // Decremented first, so the count is released even when a branch below returns early.
            pendingCount.decrementAndGet();
            switch (msg.what) {
                case MSG_APPEND:
                    Bundle data = msg.getData();
                    Long dateStr = data.getLong(BUNDLE_KEY_DATE, 0);
                    Date date = new Date(dateStr);
                    StringBuilder log = (StringBuilder) data.getSerializable(BUNDLE_KEY_LOG);
                    // The line is the formatted time, with milliseconds and a +0800 offset, then "
                    // | ", then the enqueued text.
                    String line = dateFormat.format(date) + " | " + log;

                    try {
                        writeToFile(line);
                    } catch (IOException e) {
                    }
                    break;
                case MSG_WRITE:
                    // Recovers the write position when the writer is configured, so files left
                    // from an earlier run are continued rather than overwritten from slot 0.
                    if (TextUtils.isEmpty(logDir)) {
                        logDir = resolveLogDir();
                    }

                    if (TextUtils.isEmpty(logDir)) {
                        return;
                    }

                    File logDirFile = new File(logDir);
                    if (!logDirFile.exists()) {
                        if (!logDirFile.mkdirs()) {
                            return;
                        }
                    }

                    // 找到最近修改的日志文件，并删除名称不合规范的文件
                    long difference = 0;
                    int fileIndexTmp = 0;
                    // difference collects the newest lastModified among files whose name, up to
                    // the first underscore, is an integer. Any other file is deleted: for example
                    // notes.txt is removed while 4_erp_pos_log.txt is kept.
                    if (logDirFile.listFiles() != null && logDirFile.listFiles().length != 0) {
                        File[] files = logDirFile.listFiles();
                        for (int i = files.length - 1; i >= 0; i--) {
                            File file = files[i];
                            try {
                                Integer.valueOf(file.getName().split(FILE_NAME_SEPARATOR)[0]);
                                difference = Math.max(file.lastModified(), difference);
                            } catch (Exception e) {
                                file.delete();
                            }
                        }
                    }

                    // Takes the index of the file with that newest time. If several share it, the
                    // last one listed wins, and with no files the index stays 0.
                    if (logDirFile.listFiles() != null && logDirFile.listFiles().length != 0) {
                        File[] files = logDirFile.listFiles();
                        for (File file : files) {
                            if (file.lastModified() == difference) {
                                try {
                                    fileIndexTmp = Integer.valueOf(file.getName().split(FILE_NAME_SEPARATOR)[0]);
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }

                    // Writing resumes by appending to that file rather than starting a new one.
                    fileIndex.set(fileIndexTmp);
                    break;
                default:
                    break;
            }
        }
    }

}
