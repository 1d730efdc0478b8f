/*
 * 算价 SDK 的日志输出，由宿主应用在启动时提供（CalculatorInit）
 */
package com.sankuai.sjst.rms.order.calculator.log;

public interface ILogService {
    /**
     * The single hook: each call carries a level and a message that is already built.
     */
    void print(LogLevel level, String message);
}
