/*
 * Base file appender. log fills a pooled event on the caller's thread, and the subclass's dispatch
 * decides where writeEvent later runs. writeEvent sweeps expired day directories and rotates an
 * oversized file through resolveLogFile, then formats the line. It notifies the listener,
 * optionally transforms the line, returns the event to the pool and appends to the file. The
 * reused Date, the static formats and lastCleanTime are shared by every writeEvent call on an
 * instance.
 */
package com.sankuai.print.log.impl;

import com.sankuai.print.log.LogListener;
import com.sankuai.print.log.MessageTransformer;
import com.sankuai.print.log.event.Level;
import com.sankuai.print.log.pool.ObjectPool;

import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 类说明: 文件日志 appender
 */
public abstract class AbstractFileLogger implements LogAppender {
    static final String LOG_DIR_NAME = "printSdk";
    private static final String LOG_FILE_PREFIX = "print.sdk";
    private static final String LOG_FILE_SUFFIX = ".log";
    private static final long MS_PER_DAY = 86400000;
    /**
     * 20 minutes between directory sweeps.
     */
    private static final long MIN_CLEAN_INTERVAL_MS = 1200000;
    private final static DateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS ", Locale.CHINA);
    /**
     * Names the per-day directories that hold rotated files, and cleanOldLogs parses these names
     * back into dates.
     */
    private final static DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Recycles LogEvent holders between log and writeEvent; create is the pool's factory for new
     * ones.
     */
    private final ObjectPool<LogEvent> eventPool = new ObjectPool<LogEvent>(30) {
        @Override
        public LogEvent create() {
            return createEvent();
        }

        public LogEvent createEvent() {
            return new LogEvent();
        }
    };
    /**
     * One Date reused for every formatted timestamp.
     */
    private final Date date = new Date();
    /**
     * Starts at construction time, so the first sweep waits until MIN_CLEAN_INTERVAL_MS has
     * passed.
     */
    private long lastCleanTime = System.currentTimeMillis();

    AbstractFileLogger() {
    }

    @Override
    public void log(com.sankuai.print.log.event.Level level, String tag, String msg) {
        LogFileUtils.requireNonNull(msg);
        if (!isLoggable(tag, level)) {
            return;
        }
        // The event is filled on the caller's thread, so getName records the logging thread, not
        // the writer.
        LogEvent event = eventPool.acquire();
        event.setLevel(level.toInt());
        event.setMessage(msg);
        event.setLoggerName(tag);
        event.setThreadName(Thread.currentThread().getName());
        event.setTimestamp(System.currentTimeMillis());
        dispatch(level, event);
    }

    abstract LogConfig getConfig();

    abstract void dispatch(com.sankuai.print.log.event.Level level, LogEvent event);

    /**
     * Builds a line of the form "time LEVEL[ thread ] tag : message" plus a newline and appends it
     * to the current log file.
     */
    void writeEvent(LogEvent e) {
        FileWriter writer = null;
        try {
            LogConfig config = getConfig();
            File f = resolveLogFile(config);
            date.setTime(e.timestamp);
            String msg = TIME_FORMAT.format(date) + LogFileUtils.levelName(e.level) + "[ " + e.getThreadName() + " ] " + e.getLoggerName() + " : " + e.getMessage() + "\n";
            LogListener listener = config.getListener();
            if (listener != null) {
                // Maps the stored int back to a Level; INFO is used when no level's toInt matches.
                Level lv = Level.INFO;
                for (Level l : Level.values()) {
                    if (e.level == l.toInt()) {
                        lv = l;
                    }
                }
                listener.onEvent(e.timestamp, lv, e.getThreadName(), e.getLoggerName(), e.getMessage());
            }
            // The transformer runs only when the process suffix is enabled, and only on the file
            // line; the listener above already received the raw message.
            if (config.isProcessSuffixEnabled()) {
                MessageTransformer filter = config.getFilter();
                if (filter != null) {
                    msg = filter.transform(msg);
                }
            }
            // The event goes back to the pool only after every field has been copied into msg and
            // passed to the listener, so its reuse cannot change this line.
            eventPool.release(e);
            // Opened in append mode for each event and closed in finally, also after an exception.
            writer = new FileWriter(f, true);
            LogFileUtils.requireNonNull(writer);
            LogFileUtils.requireNonNull(msg);
            writer.append(msg);
            writer.flush();
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            LogFileUtils.closeQuietly(writer);
        }
    }

    /**
     * Builds print.sdk plus suffix plus .log; for example, suffix x gives print.sdkx.log. The size
     * check uses the file as it was before this line is appended.
     */
    private File resolveLogFile(LogConfig config) {
        File baseDir = new File(config.getLogDir());
        LogFileUtils.requireNonNull(baseDir);
        cleanOldLogs(config);
        String suffix = "";
        if (config.isProcessSuffixEnabled()) {
            suffix = config.getProcessSuffix();
        }
        File f = new File(baseDir, LOG_FILE_PREFIX + suffix + LOG_FILE_SUFFIX);
        if (f.exists() && f.length() > config.getMaxFileSize()) {
            compressAndRotate(baseDir, f, config.getCompressionMode(), suffix);
        }
        return f;
    }

    private void compressAndRotate(File baseDir, File src, Compressor.CompressionMode mode, String suffix) {
        // Compressed copies go into today's date directory under the first free index: print.sdk0
        // plus suffix, .log and the mode suffix, then print.sdk1 and so on.
        File dateDir = new File(baseDir, DATE_FORMAT.format(new Date()));
        LogFileUtils.requireNonNull(dateDir);
        int i = 0;
        String ext = LOG_FILE_SUFFIX + mode.getSuffix();
        File targetFile = new File(dateDir, LOG_FILE_PREFIX + i + suffix + ext);
        while (targetFile.exists()) {
            i++;
            targetFile = new File(dateDir, LOG_FILE_PREFIX + i + suffix + ext);
        }
        Compressor compressor = new Compressor(mode);
        compressor.compress(src.getAbsolutePath(), targetFile.getAbsolutePath(), targetFile.getName());
    }

    private void cleanOldLogs(LogConfig config) {
        // Runs at most once per MIN_CLEAN_INTERVAL_MS; because of abs, a clock moved back by more
        // than that also triggers a sweep.
        if (lastCleanTime != 0 && Math.abs(System.currentTimeMillis() - lastCleanTime) < MIN_CLEAN_INTERVAL_MS) {
            return;
        }
        File dir = new File(config.getLogDir());
        if (!dir.isDirectory()) {
            return;
        }
        // Only subdirectories are considered. One whose name does not parse as yyyy-MM-dd prints a
        // ParseException and is kept, and plain files are not touched.
        for (String name : dir.list()) {
            File f = new File(dir, name);
            if (f.isDirectory()) {
                try {
                    Date date = DATE_FORMAT.parse(f.getName());
                    // Age is measured from the previous sweep time, not from now, and in either
                    // direction: with keepDays 5, a directory goes when its date lies more than 5
                    // × 86400000 ms from lastCleanTime.
                    if (Math.abs(date.getTime() - lastCleanTime) > config.getKeepDays() * MS_PER_DAY) {
                        LogFileUtils.deleteRecursively(f);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        lastCleanTime = System.currentTimeMillis();
    }

    /**
     * Mutable holder for one log call, filled by log and read by writeEvent; instances are
     * recycled through eventPool.
     */
    static class LogEvent {
        private String threadName;
        private long timestamp;
        private int level;
        private String loggerName;
        private String message;

        public String getThreadName() {
            return threadName;
        }

        public void setThreadName(String threadName) {
            this.threadName = threadName;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLoggerName() {
            return loggerName;
        }

        public void setLoggerName(String loggerName) {
            this.loggerName = loggerName;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
