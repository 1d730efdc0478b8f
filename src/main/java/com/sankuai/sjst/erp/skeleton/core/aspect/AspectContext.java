/*
 * Carries one intercepted call through AbstractAspect's hooks: the join point, its key, target
 * class, method, arguments, result, @Metric annotation and an untyped extra slot that subclasses
 * fill. It is created through the builder, and the setters let hooks replace the result.
 */
package com.sankuai.sjst.erp.skeleton.core.aspect;

import com.sankuai.sjst.erp.skeleton.core.metric.Metric;

import java.lang.reflect.Method;

import lombok.Builder;
import lombok.Data;

import org.aspectj.lang.ProceedingJoinPoint;

@Data
@Builder
public class AspectContext {

    private ProceedingJoinPoint point;

    private String pointKey;

    private Class<?> clazz;

    private Method method;

    private Object[] args;

    private Object result;

    private Metric metric;

    private Object extra;

    /**
     * 按调用方期望的类型返回附加上下文
     */
    @SuppressWarnings("unchecked")
    public <T> T getExtra() {
        // The cast is unchecked, so a wrong expected type fails with ClassCastException where the
        // caller assigns the value, not here.
        return (T) extra;
    }

}
