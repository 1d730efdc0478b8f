/*
 * Logs public method calls on classes annotated as Controller or RestController. It writes one
 * info line with the declaring type, method name and arguments before the call, and another with
 * the result and elapsed milliseconds after a normal return. Weaving obtains the one static
 * instance through aspectOf, while the injectable constructor lets the Dagger graph build its own.
 * On an exception it logs the cost with the exception at warn level and rethrows it unchanged, so
 * callers see the same failure.
 */
package com.sankuai.sjst.ls.log;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;

/**
 * @Description: http请求日志切面
 */
@Singleton
@Aspect
public class ControllerRequestLogAspect {
    private static final Logger log = LoggerFactory.getLogger(ControllerRequestLogAspect.class);

    /**
     * The static instance is what aspectOf returns, so woven advice uses this object and not the
     * one Dagger creates.
     */
    private static final ControllerRequestLogAspect INSTANCE = new ControllerRequestLogAspect();

    /**
     * 织入的控制器方法经它取切面实例
     */
    public static ControllerRequestLogAspect aspectOf() {
        return INSTANCE;
    }

    @Inject
    public ControllerRequestLogAspect() {
    }

    /**
     * 环绕切点
     */
    @Around("(execution(public * (@com.sankuai.sjst.local.server.annotation.Controller *).*(..))"
            + " || execution(public * (@com.sankuai.sjst.local.server.annotation.RestController *).*(..)))"
            + "&& !staticinitialization(*)")
    public Object logController(ProceedingJoinPoint joinPoint) throws Throwable {
        // The start time is taken before the request line, so cost covers that logging plus
        // proceed; for example, a start of 1000 and an end of 1042 logs 42ms.
        long start = System.currentTimeMillis();
        log.info("[request] [method]={}.{}, [args]={}", joinPoint.getSignature().getDeclaringTypeName(),
                joinPoint.getSignature().getName(), joinPoint.getArgs());

        try {
            Object result = joinPoint.proceed();
            // The async MDC flag is set on the current thread only after a normal return, and
            // nothing here removes it, so it stays for later log lines on that thread.
            MDC.put(com.sankuai.sjst.ls.log.Constants.ASYNC, "true");
            log.info("[response] [method]={}.{}, [result]={}, [cost]={}ms", joinPoint.getSignature().getDeclaringTypeName(),
                    joinPoint.getSignature().getName(), result, System.currentTimeMillis() - start);
            return result;
        } catch (Exception e) {
            log.warn("[response][error] [method]={}.{}, [cost]={}ms", joinPoint.getSignature().getDeclaringTypeName(),
                    joinPoint.getSignature().getName(), System.currentTimeMillis() - start, e);
            throw e;
        }
    }
}
