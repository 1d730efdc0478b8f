/*
 * 打印中心服务：当前状态、状态监听与打开打印中心
 */
package com.sankuai.ng.print.common.interfaces;

public interface PrintCenterService {

    PrintStatus getPrintStatus();

    void addPrintStatusListener(PrintStatusListener listener);

    void openPrintCenter();
}
