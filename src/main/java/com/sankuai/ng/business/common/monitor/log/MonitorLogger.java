package com.sankuai.ng.business.common.monitor.log;

import com.sankuai.ng.common.log.LogHandler;

/**
 * rms自定义日志接口
 */
public interface MonitorLogger extends LogHandler {

}
