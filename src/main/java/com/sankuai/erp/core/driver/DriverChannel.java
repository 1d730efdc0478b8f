/*
 * Printer connection contract: connect with the result given to a callback, poll status and
 * hardware info, and release the connection.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;

/**
 * 打印机连接接口
 */
public interface DriverChannel {

    void connect(ConnectionCallback callback);

    DriverStatus monitor();

    DriverHardWareInfo queryDriverHardWareInfo();

    void release();

    interface ConnectionCallback {

        void onConnected(boolean completed);
    }
}
