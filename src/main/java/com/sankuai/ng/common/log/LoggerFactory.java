package com.sankuai.ng.common.log;

/**
 * 日志工厂接口
 */
public interface LoggerFactory {

    /**
     * 创建日志行为声明接口
     *
     * @return 日志行为声明接口
     */
    Logger createLogger();

}
