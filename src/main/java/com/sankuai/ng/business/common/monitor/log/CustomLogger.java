package com.sankuai.ng.business.common.monitor.log;

import com.sankuai.ng.common.log.Logger;

/**
 * @Description 自定义日志
 */
public interface CustomLogger extends Logger {
}
