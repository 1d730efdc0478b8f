package com.sankuai.sjst.ls.log;

/**
 * 日志切面记录请求与响应的级别（@Log 的取值）
 */
public enum Level {
    INFO
}
