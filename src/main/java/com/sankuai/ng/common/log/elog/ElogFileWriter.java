/*
 * Writes log lines to a ring of size-capped files under logDir/RuntimeLog. log formats each entry
 * on a shared scheduled executor and hands it to the synchronized writeToFile, which appends to
 * the active file. Once that file reaches 5 MiB, writeToFile moves to the next index modulo
 * fileCount and deletes the file already using that index. recoverState, run from the constructor,
 * picks the newest matching file on disk so writing resumes in it. Content is encrypted with
 * LogEncryptor only when encryption is enabled and a key is present, and the file suffix follows
 * the same condition.
 */
package com.sankuai.ng.common.log.elog;

import com.sankuai.ng.common.log.LogLevel;
import com.sankuai.ng.common.threadpool.ThreadPools;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.StringUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 实现Elog日志写入文件
 *
 */
public class ElogFileWriter {

    private static final String DATE_PATTERN = "yyyyMMddHHmm";

    private static final String UNDERSCORE = "_";

    private static final String LOG_FILE_NAME = "log.txt";

    private static final String ENCRYPTED_LOG_FILE_NAME = "encrylog.txt";

    private static final String LOG_DIR_NAME = "RuntimeLog";

    /**
     * Per-file cap of 5 MiB (5,242,880 bytes). Rotation is checked before each write, so a file
     * can end up slightly over it.
     */
    private static final int MAX_FILE_SIZE = 5 * 1024 * 1024;

    /**
     * 文本分隔符
     */
    private static final String SEPARATOR = "|";

    private static final String DASHES = "--";

    /**
     * Index of the active file, kept from 0 to fileCount - 1 and used as the file name prefix.
     */
    private int fileIndex;

    private File logDir;

    private String logName;

    private long maxTotalSize;

    private String encryptKey;

    private boolean encrypted;

    private File currentFile;

    /**
     * Number of files in the ring.
     */
    private int fileCount;

    private ScheduledExecutorService executor;

    public ElogFileWriter(String logDir, String logName, long maxTotalSize, String encryptKey, boolean encrypted) {
        if (StringUtils2.isEmpty(logDir)) {
            throw new IllegalArgumentException("logDir == null");
        }
        this.logDir = new File(logDir, LOG_DIR_NAME);
        this.logName = logName;
        this.maxTotalSize = maxTotalSize;
        this.encryptKey = encryptKey;
        this.encrypted = encrypted;
        // Ring length is the total budget divided by the per-file cap, rounded up: 12 MiB gives
        // ceil(2.4) = 3 files. maxTotalSize must be positive, because a fileCount of 0 makes the
        // modulo in writeToFile throw ArithmeticException.
        this.fileCount = (int) Math.ceil(1.0 * this.maxTotalSize / MAX_FILE_SIZE);


        executor = ThreadPools.getScheduledExecutor();
        recoverState();
    }

    // 恢复写入active log文件状态
    private void recoverState() {
        if (logDir.exists()) {
            File[] files = logDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    File file = new File(dir, filename);
                    boolean valid;
                    String name = file.getName();
                    // The filter also deletes every entry that does not contain logName or does
                    // not end with the suffix for the current mode. Files from another name or
                    // from the other encryption mode are therefore removed.
                    if (name.contains(logName) && name.endsWith(UNDERSCORE + fileSuffix())) {
                        valid = true;
                    } else {
                        file.delete();
                        valid = false;
                    }
                    return valid;
                }
            });


            //选择最新日志文件作为当前活跃日志文件
            long lastModified = 0;
            // With no matching files, lastModified stays 0 and no file matches it below. The
            // writer then starts at index 0 with no current file.
            for (File file : files) {
                lastModified = Math.max(file.lastModified(), lastModified);
            }

            File file = null;
            int fileIndex = 0;
            for (File f : files) {
                if (f.lastModified() == lastModified) {
                    try {
                        // The index is the name's text before the first underscore. If that text
                        // is not a number, the next file with the same time is tried.
                        fileIndex = Integer.parseInt(f.getName().split(UNDERSCORE)[0]);
                        file = f;
                        break;
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            this.fileIndex = fileIndex;
            this.currentFile = file;
        } else {
            // A fresh directory leaves fileIndex at 0 and currentFile null, so the first write
            // creates file 0.
            logDir.mkdirs();
        }
    }

    /**
     * 输出 Elog 通用日志
     *
     * @param level    日志等级
     * @param tag      标签
     * @param messages 输出内容
     */
    public void log(final LogLevel level, final String tag, final Object... messages) {
        // Formatting and writing run on the executor, so the timestamp is taken when the task runs
        // and the caller never waits on disk I/O.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                StringBuilder sb = new StringBuilder(1024);
                sb.append(DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS"))
                        .append(SEPARATOR).append(level.getDesc())
                        .append(SEPARATOR).append("[").append(DASHES).append("]")
                        .append(tag).append(":");
                for (Object message : messages) {
                    if (message != null) {
                        if (message instanceof Throwable) {
                            sb.append("\n").append(StringUtils2.getStackTraceString((Throwable) message));
                        } else {
                            sb.append(message).append(" ");
                        }
                    }
                }
                sb.append("\n");
                ElogFileWriter.this.writeToFile(sb.toString());
            }
        });
    }

    /**
     * Synchronized so that tasks on different executor threads cannot interleave appends or the
     * rotation of fileIndex and currentFile.
     */
    private synchronized void writeToFile(String content) {

        // If the directory is missing and cannot be created, the entry is dropped.
        if (logDir.exists() || logDir.mkdirs()) {
            // Recreates the active file when none was recovered or when it was removed from disk.
            if (currentFile == null || !currentFile.exists()) {
                currentFile = createLogFile(fileIndex);
            }

            //如果当前日志文件存在且文件大小超过限制，生成新的日志文件
            if (currentFile != null && currentFile.exists() && currentFile.length() >= MAX_FILE_SIZE) {
                // Example with fileCount 3: index 2 wraps to 0, and the old file 0 is deleted
                // before a new one is created, so the oldest file in the ring is replaced.
                fileIndex = (fileIndex + 1) % fileCount;
                deleteFile(fileIndex);
                currentFile = createLogFile(fileIndex);
            }

            if (currentFile != null) {
                FileChannel fc = null;
                try {
                    // The file is opened in append mode for each entry and closed in finally, so
                    // no handle stays open between writes.
                    fc = new FileOutputStream(currentFile, true).getChannel();

                    // Uses the same condition as fileSuffix, so encrypted content only goes into
                    // encrylog files.
                    if(encrypted && !StringUtils2.isEmpty(encryptKey)){
                        fc.write(LogEncryptor.encrypt(content,encryptKey));
                    }else{
                        fc.write(Charset.forName("utf8").encode(content));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fc != null) {
                        try {
                            fc.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }
    }

    private boolean deleteFile(int fileIndex) {
        boolean success = false;
        for (File f : logDir.listFiles()) {
            // Matching on the index plus an underscore keeps index 1 from matching a file that
            // starts with 11_. Only the first match is deleted.
            if (f.getName().startsWith(fileIndex + UNDERSCORE)) {
                success = f.delete();
                break;
            }
        }

        return success;
    }

    private File createLogFile(int fileIndex) {
        // Name example: index 2 and logName pos give 2_pos_<yyyyMMddHHmm>_log.txt. The leading
        // index is what recoverState and deleteFile parse.
        String filename = fileIndex + UNDERSCORE + logName
                + UNDERSCORE + DateUtils.format(System.currentTimeMillis(), DATE_PATTERN)
                + UNDERSCORE + fileSuffix();
        File file;
        try {
            file = new File(logDir, filename);
            // createNewFile returns false without error for an existing file, and that File is
            // still returned. On IOException, null is returned, writeToFile skips the entry, and a
            // later call retries.
            file.createNewFile();
        } catch (IOException e1) {
            e1.printStackTrace();
            file = null;
        }

        return file;
    }

    private String fileSuffix() {
        return encrypted && !StringUtils2.isEmpty(encryptKey) ? ENCRYPTED_LOG_FILE_NAME : LOG_FILE_NAME;
    }

}
