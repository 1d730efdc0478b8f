package com.sankuai.sjst.ls.log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * @Description: 不加入日志切面(class上使用Log，但method不用日志切面)
 */
@Target(ElementType.METHOD)
public @interface NotLog {
}
