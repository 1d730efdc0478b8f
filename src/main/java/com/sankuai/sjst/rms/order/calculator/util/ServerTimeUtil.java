/*
 * 算价 SDK 的服务器时间来源：宿主启动时设置
 */
package com.sankuai.sjst.rms.order.calculator.util;

public class ServerTimeUtil {
    /**
     * Volatile, so the source the host sets at startup is seen by all threads. It is null until
     * set.
     */
    private static volatile ServerTimeInterface serverTimeInterface;

    public static void setServerTimeInterface(ServerTimeInterface timeInterface) {
        serverTimeInterface = timeInterface;
    }

}
