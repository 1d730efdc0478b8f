/*
 * Process-wide entry point for downloads. createInstance3 builds the single instance around a
 * DownloadTask using the given network provider. getInstance3 returns that instance, but throws
 * IllegalStateException if createInstance3 was never called. download and cancel both delegate to
 * the task, linked by the request key it returns.
 */
package com.sankuai.ng.common.download;

public final class DownloadManager2 {
    /**
     * Read and written only inside static synchronized methods, so the class lock orders every
     * access.
     */
    private static boolean initialized = false;

    private static volatile DownloadManager2 instance;

    /**
     * Only the first call builds the instance; later calls return the existing one and do not use
     * their argument.
     */
    public static synchronized DownloadManager2 createInstance3(NetworkStateProvider networkStateProvider) {
        markCreated();
        if (instance == null) {
            instance = new DownloadManager2(networkStateProvider);
        }
        return instance;
    }

    public static synchronized DownloadManager2 getInstance3() {
        verify();
        return instance;
    }

    private static void markCreated() {
        initialized = true;
    }

    private static void verify() {
        if (!initialized) {
            throw new IllegalStateException("DownloadManager::createInstance() needs to be called before DownloadManager::getInstance()");
        }
    }

    private DownloadTask task;

    private DownloadManager2(NetworkStateProvider networkStateProvider) {
        this.task = new DownloadTask(networkStateProvider);
    }

    /**
     * Returns the request key, which is passed to the listener's callbacks and is the argument
     * cancel needs.
     */
    public String download(DownloadRequest request, DownloadListener listener) {
        if (request == null) {
            throw new IllegalArgumentException("request == null");
        }
        return task.execute(request, listener);
    }

    public void cancel(String requestKey) {
        task.cancel(requestKey);
    }
}
