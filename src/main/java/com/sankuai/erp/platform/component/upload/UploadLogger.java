/*
 * Package-private logging hook for upload code, with an optional throwable.
 */
package com.sankuai.erp.platform.component.upload;

/**
 * 文件上传过程的日志输出
 */
interface UploadLogger {

    void log(String tag, String msg);

    void log(String tag, String msg, Throwable tr);
}
