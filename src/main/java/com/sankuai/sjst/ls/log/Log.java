/*
 * Annotation for controller classes or methods that carries a Level, which is INFO unless set.
 */
package com.sankuai.sjst.ls.log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * @Description: 这个在使用时需要注意请求入参和响应数据的结构属性不能太多,否则打印日志超长
 * 日志切面
 * 用于配置在控制层的类或者方法
 */
@Target({ElementType.TYPE,ElementType.METHOD})
public @interface Log {
    Level value() default Level.INFO;
}
