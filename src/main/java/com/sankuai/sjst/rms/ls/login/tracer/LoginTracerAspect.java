/*
 * Around advice that times methods annotated with LoginTracer and reports the thread's LoginInfo
 * through Tracer. Callers must call initThreadLocal before such methods, or calls run untraced,
 * and call clearThreadLocal afterwards. Code inside a call can use initException to flag a handled
 * failure, so a normal return is still reported with that exception. A thrown exception is
 * reported with the method's arguments, then rethrown.
 */
package com.sankuai.sjst.rms.ls.login.tracer;

import com.google.common.collect.Maps;
import com.sankuai.ng.business.common.monitor.bean.manage.bean.LoginInfo;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.rms.ls.common.monitor.tracer.Tracer;
import com.sankuai.sjst.rms.ls.common.monitor.tracer.TracerAction;
import com.sankuai.sjst.rms.ls.common.monitor.tracer.TracerType;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;

@Singleton
@Aspect
@Slf4j
public class LoginTracerAspect {
    /**
     * Per-thread LoginInfo shared by every annotated call on this thread until clearThreadLocal
     * removes it.
     */
    private static ThreadLocal<LoginInfo> local = new ThreadLocal<>();
    /**
     * Set through initException during a call and read once it returns; the finally block removes
     * it so it cannot leak into the next call on a reused thread.
     */
    private static ThreadLocal<Exception> exception = new ThreadLocal<>();

    @Inject
    public LoginTracerAspect() {

    }

    /**
     * 环绕带 LoginTracer 注解的方法，上报登录埋点及耗时
     *
     * @param pjp
     */
    @Around("@annotation(com.sankuai.sjst.rms.ls.login.tracer.LoginTracer) && execution(* *(..))")
    public Object markBasicData(ProceedingJoinPoint pjp) throws Throwable {
        MethodSignature signature = (MethodSignature) pjp.getSignature();
        java.lang.reflect.Method method = signature.getMethod();
        LoginTracer thriftTracer = method.getAnnotation(LoginTracer.class);
        LoginInfo info = local.get();
        // With no annotation or no LoginInfo there is nothing to report, so the call simply
        // proceeds.
        if (thriftTracer == null || info == null) {
            try {
                return pjp.proceed();
            } finally {
                exception.remove();
            }
        }
        TracerType type = thriftTracer.type();
        TracerAction action = thriftTracer.action();
        Object result;
        try {
            long time = DateUtils.getTime();
            result = pjp.proceed();
            // Elapsed time in DateUtils.getTime units, e.g. a start of 1000 and an end of 1250
            // gives 250; a call that throws never sets cost time.
            long costTime = DateUtils.getTime() - time;
            info.setCostTime(costTime);
            Exception exceptionThrow = exception.get();
            if (exceptionThrow == null) {
                Tracer.infoExtend(type, action, info, 0);
            } else {
                Tracer.infoExtend(type, action, info,  exceptionThrow);
            }
            log.info("登录链路埋点上报 - {} , 耗时 - {} ", signature.getMethod().getName(), costTime);
        } catch (Exception e) {
            Map<String, Object> context = info.getContext();
            fillMethodParam(info, pjp);
            Tracer.infoExtend(type, action, info,  e);
            // Restores the saved context so the method arguments appear only in this failure
            // report, not in later reports using the same LoginInfo.
            info.setContext(context);
            throw e;
        } finally {
            exception.remove();
        }
        return result;


    }

    /**
     * 清除当前线程数据
     */
    public static void clearThreadLocal() {
        log.debug("清除埋点数据");
        local.remove();
    }

    /**
     * 初始化当前线程数据
     */
    public static void initThreadLocal(LoginInfo info) {
        log.debug("设置埋点数据");
        local.set(info);
    }

    public static void initException(Exception e) {
        exception.set(e);
    }


    /**
     * 切面中填充请求方法参数
     */
    private void fillMethodParam(LoginInfo info, ProceedingJoinPoint pjp) {
        try {
            Object[] args = pjp.getArgs();
            String[] parameterNames = ((CodeSignature) pjp.getSignature()).getParameterNames();
            Map methodParams = Maps.newHashMap();
            // Pairs parameter names with arguments by position.
            for (int i = 0; i < parameterNames.length; i++) {
                methodParams.put(parameterNames[i], args[i]);
            }
            Map<String, Object> context = info.getContext();
            // A new map is built so the caller's saved context reference stays unchanged and can
            // be restored.
            Map<String, Object> newContext = Maps.newHashMap();
            if (context != null) {
                newContext.putAll(context);
            }
            newContext.put("methodParam", methodParams);
            info.setContext(newContext);
        } catch (Exception e) {
            // Failures here are only logged, so the original exception is still reported and
            // rethrown.
            log.error("切面填充异常方法参数出现错误，忽略当前操作", e);

        }
    }

}
