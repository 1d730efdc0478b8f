/*
 * 打印组件的日志接口（新版名称），与 Logger 相同。
 */
package com.sankuai.print.log;

public interface Logger2 extends Logger {
}
