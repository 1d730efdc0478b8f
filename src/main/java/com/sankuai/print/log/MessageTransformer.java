/*
 * 打印组件文件日志的消息变换：开启进程后缀时，每行日志写入文件前先经它变换。
 */
package com.sankuai.print.log;

public interface MessageTransformer {

    /**
     * Returns the line written in place of msg.
     */
    String transform(String msg);
}
