package com.meituan.android.common.sniffer.annotation.path;

import com.meituan.android.common.sniffer.annotation.type.SnifferCondition;
import com.meituan.android.common.sniffer.annotation.type.SnifferScope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法级注解， 标记业务链的开始点
 *
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface SnifferStart {

    /**
     * Api业务名
     *
     * @return business name
     */
    String business() default "default";

    /**
     * Api名称
     *
     * @return api name
     */
    String eventName();

    /**
     * Api唯一标识
     *
     * @return uuid
     */
    String tag();

    /**
     * 配置额外key
     *
     * @return key
     */
    String description() default "";

    /**
     * 敏感信息
     *
     * @return detail
     */
    String detail() default "";

    /**
     * Api采样层级
     *
     * @return scope
     */
    SnifferScope scope() default SnifferScope.UNSPECIFIED;

    /**
     * 延时采点的时间
     *
     * @return 单位:毫秒
     */
    long delayMillis() default 0;

    /**
     * 关注参数满足某一条件
     *
     * @return sniffer conditions
     */
    SnifferCondition[] conditions() default {};

}
