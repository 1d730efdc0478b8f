/*
 * 监控上报的错误过滤：返回 true 的错误（如未插卡、设备未找到）不上报。
 */
package com.sankuai.erp.hid.monitor;

public interface ErrorFilter {

    boolean isIgnorableError(Object object);
}
