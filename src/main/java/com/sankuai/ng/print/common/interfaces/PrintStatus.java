/*
 * 打印中心的状态：失败的打印任务数与是否有打印机异常
 */
package com.sankuai.ng.print.common.interfaces;

public class PrintStatus {

    public int failedCount;

    public boolean hasError;
}
