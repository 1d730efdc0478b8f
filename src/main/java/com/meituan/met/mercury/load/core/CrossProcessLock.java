/*
 * Serializes database access across threads and processes. A static ReentrantLock orders the
 * threads inside this process, and an exclusive lock on a shared file under the base directory
 * orders the processes. open acquires both; release must later run on the same thread.
 */
package com.meituan.met.mercury.load.core;

import com.sankuai.common.utils.IOUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 通过文件锁来实现进程同步及线程互斥
 */
class CrossProcessLock {
    /**
     * Static so that all instances share it. A second file-lock attempt on the same region from
     * this process throws OverlappingFileLockException, so threads queue here first.
     */
    private static ReentrantLock threadLock = new ReentrantLock();

    private final RandomAccessFile lockFile;
    private FileChannel lockChannel;
    private FileLock fileLock;

    private static final int maxAttempts = 3;
    private static final int retryDelayMs = 10;

    public static CrossProcessLock open() throws IOException {
        return new CrossProcessLock();
    }

    private CrossProcessLock() throws IOException {
        File file = new File(GroupCodeInputLongClickListener.getBaseDir(), "ddd.lock");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            file.createNewFile();
        }

        lockFile = threadLock.isHeldByCurrentThread() ? null : new RandomAccessFile(file, "rw");
        if (lockFile != null) {
            lockChannel = lockFile.getChannel();

            if (lockChannel != null) {
                FileLock lock = null;
                // a thread already holding the lock takes no second file lock
                if (!threadLock.isHeldByCurrentThread()) {
                    threadLock.lock();

                    int attempts = 0;
                    Exception lastError = null;

                    // lock() blocks until granted; a null result sleeps retryDelayMs, an exception
                    // retries at once, for up to maxAttempts tries.
                    while (attempts++ < maxAttempts) {
                        try {
                            lock = lockChannel.lock();
                            if (lock == null) {
                                Thread.sleep(retryDelayMs);
                                continue;
                            }
                            break;
                        } catch (Exception e) {
                            lastError = e;
                            continue;
                        }
                    }

                    fileLock = lock;
                    if (fileLock == null) {
                        threadLock.unlock();
                        IOUtils.closeQuietly(lockChannel);
                        IOUtils.closeQuietly(lockFile);
                        throw new IOException("unable to acquire file lock", lastError);
                    }
                }
            }
        }
    }

    public void release() throws IOException {
        // When the thread already held threadLock, no file lock was taken, so the thread lock is
        // left for the outer holder.
        if (fileLock != null) {
            try {
                if (fileLock.isValid()) {
                    fileLock.release();
                }
            } catch (IOException ignored) {
                // do nothing
            }

            try {
                threadLock.unlock();
            } catch (IllegalMonitorStateException ignored) {
            }
        }

        // Closed only when this instance opened the file.
        if (lockFile != null) {
            IOUtils.closeQuietly(lockChannel);
            IOUtils.closeQuietly(lockFile);
        }
    }
}
