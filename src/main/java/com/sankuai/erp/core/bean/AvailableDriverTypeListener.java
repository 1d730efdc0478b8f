/*
 * 监听驱动上报的可用连接类型。
 */
package com.sankuai.erp.core.bean;

public interface AvailableDriverTypeListener {
    /**
     * Receives the reporting driver's puid and its connection type details.
     */
    void onAvailableDriverType(String puid, AvailableDriverTypeInfo info);
}
