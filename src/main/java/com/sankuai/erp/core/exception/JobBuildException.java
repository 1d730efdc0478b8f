/*
 * 打印任务在渲染/组装指令时出错（与链路无关）。
 */
package com.sankuai.erp.core.exception;

public class JobBuildException extends Exception {

    /**
     * The cause is kept as is, so its stack trace stays with the exception.
     */
    public JobBuildException(Throwable cause) {
        super(cause);
    }
}
