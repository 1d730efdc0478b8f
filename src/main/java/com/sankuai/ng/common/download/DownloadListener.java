package com.sankuai.ng.common.download;

/**
 * 文件下载监听器
 */
public interface DownloadListener {

    /**
     * 开始下载文件
     */
    void onStart(String requestKey);

    /**
     * 下载进度
     *
     * @param downloadSize 已下载的大小, 单位byte
     * @param totalSize    文件总大小, 单位byte
     */
    void onProgress(String requestKey, long downloadSize, long totalSize);

    /**
     * 下载失败
     */
    void onError(String requestKey, DownloadException e);

    /**
     * 下载完成
     *
     * @param downloadFile 已下载的文件地址
     */
    void onComplete(String requestKey, String downloadFile);
}
