/*
 * 算价 SDK 取服务器时间的来源，由宿主应用在启动时提供（CalculateInit）
 */
package com.sankuai.sjst.rms.order.calculator.util;

public interface ServerTimeInterface {
    /**
     * Implemented by the host; returns the server's current time as a long.
     */
    long getServerTime();
}
