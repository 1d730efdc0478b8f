/*
 * 下载失败的原因（如网络状态不允许、文件大小不符、文件下载出错），经 DownloadListener.onError 交给调用方。
 */
package com.sankuai.ng.common.download;

/**
 * Checked, so every caller must catch or declare it.
 */
public class DownloadException extends Exception {

    public DownloadException(String message) {
        super(message);
    }
}
