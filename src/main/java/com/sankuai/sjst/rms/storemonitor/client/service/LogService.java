package com.sankuai.sjst.rms.storemonitor.client.service;

/**
 * @Description 日志服务
 */
public interface LogService {

    /**
     * info日志
     *
     * @param message msg
     */
    void info(String message);

    /**
     * error日志
     *
     * @param message msg
     */
    void error(String message);

    /**
     * error日志
     *
     * @param message   msg
     * @param throwable error
     */
    void error(String message, Throwable throwable);

}
