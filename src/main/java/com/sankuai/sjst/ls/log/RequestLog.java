package com.sankuai.sjst.ls.log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * @Description: 记录请求日志的方法（对外接口的实现方法上使用）
 */
@Target(ElementType.METHOD)
public @interface RequestLog {
}
