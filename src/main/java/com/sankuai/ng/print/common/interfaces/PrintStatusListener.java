/*
 * 打印中心状态变化的监听
 */
package com.sankuai.ng.print.common.interfaces;

public interface PrintStatusListener {

    void onPrintStatusChanged(PrintStatus printStatus);
}
