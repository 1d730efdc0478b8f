/*
 * Runs intercepted calls through a fixed sequence of hooks. handle builds an AspectContext from
 * the join point, then runs initExtraContext, input logging, preHandle, doHandle (which proceeds
 * to the target), output logging, postHandle, and success and timing metrics. On failure it runs
 * errorHandle, and it always runs finalHandle. Subclasses override the hooks, and the context is
 * the only state passed between them. Instance flags switch logging and error handling, and
 * doRequestLimit is a helper subclasses may call to apply limiting chosen by SkeletonConfig.
 */
package com.sankuai.sjst.erp.skeleton.core.aspect;

import com.dianping.cat.Cat;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.meituan.mtrace.Tracer;
import com.sankuai.sjst.erp.skeleton.core.config.SkeletonConfig;
import com.sankuai.sjst.erp.skeleton.core.context.TraceContext;
import com.sankuai.sjst.erp.skeleton.core.exception.BizException;
import com.sankuai.sjst.erp.skeleton.core.metric.Metric;
import com.sankuai.sjst.erp.skeleton.core.metric.Metrics;
import com.sankuai.sjst.erp.skeleton.core.sensitive.SensitiveInfoLogger;
import com.sankuai.sjst.erp.skeleton.core.support.ha.OneRequestLimitCtx;
import com.sankuai.sjst.erp.skeleton.core.support.ha.OneRequestLimiters;
import com.sankuai.sjst.erp.skeleton.core.support.ha.RequestLimiters;
import com.sankuai.sjst.erp.skeleton.core.util.Jsons;
import com.sankuai.sjst.erp.skeleton.core.util.Logs;

import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.Map;

import org.apache.thrift.TException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.annotation.AnnotationUtils;

public abstract class AbstractAspect implements SkeletonAspect {

    private static final Logger log = LoggerFactory.getLogger(AbstractAspect.class);

    /**
     * Both flags are unboxed in handle and the log methods, so they must not be set to null.
     */
    private Boolean enableLog = Boolean.TRUE;
    private Boolean enableErrorHandle = Boolean.TRUE;

    /**
     * The logger is created only by the setter, and logOutput checks the topic before using it, so
     * the two are always set together.
     */
    private String sensitiveLogTopic;
    private SensitiveInfoLogger sensitiveLogger;

    public void setSensitiveLogTopic(String sensitiveLogTopic) {
        this.sensitiveLogTopic = sensitiveLogTopic;
        this.sensitiveLogger = new SensitiveInfoLogger(this.sensitiveLogTopic);
    }

    public Boolean getEnableLog() {
        return enableLog;
    }

    public void setEnableLog(Boolean enableLog) {
        this.enableLog = enableLog;
    }

    public Boolean getEnableErrorHandle() {
        return enableErrorHandle;
    }

    public void setEnableErrorHandle(Boolean enableErrorHandle) {
        this.enableErrorHandle = enableErrorHandle;
    }

    @Override
    public Object handle(ProceedingJoinPoint point) throws Throwable {
        // Timing starts before the context is built, so the elapsed metric covers the whole
        // interception.
        long startTime = System.currentTimeMillis();
        // The context is built outside the try, so if building it throws, neither errorHandle nor
        // finalHandle runs.
        AspectContext context = buildContext(point);
        try {
            initExtraContext(context);
            logInput(context);
            preHandle(context);
            // The result is stored in the context so that output logging, postHandle and the
            // sensitive logger all read the same value.
            context.setResult(doHandle(context));
            logOutput(context, startTime);
            postHandle(context);
            // The metric is null when the method has no @Metric. Success is counted only after
            // postHandle returns, so an exception in postHandle goes to the catch instead.
            if (context.getMetric() != null && context.getMetric().countSuccess()) {
                Metrics.success(context.getPointKey());
            }
            if (context.getMetric() != null && context.getMetric().timeElapsed()) {
                Metrics.timeElapsed(context.getPointKey(), System.currentTimeMillis() - startTime);
            }
            return context.getResult();
        } catch (Throwable e) {
            if (enableErrorHandle) {
                if (context.getMetric() != null && context.getMetric().countFail()) {
                    // Only system BizExceptions and TExceptions count as failures. The check runs
                    // before unwrapping, so a TException wrapped in UndeclaredThrowableException
                    // is not counted.
                    if ((e instanceof BizException && BizException.isSysException((BizException)e)) || e instanceof TException) {
                        Metrics.fail(context.getPointKey());
                    }
                }
                // With the default errorHandle, callers receive the unwrapped cause rather than
                // the wrapper.
                return errorHandle(context, resolveUndeclaredThrowableException(e));
            } else {
                // When error handling is off, the original throwable is rethrown without
                // unwrapping and no failure metric is recorded.
                throw e;
            }
        } finally {
            finalHandle(context);
        }
    }

    private void logInput(AspectContext context) {
        // Input is logged only when logging is enabled, debug is on for this aspect's type, and
        // the point key is not ignored. Trace context is printed only when a tenant id is set.
        if (enableLog && SkeletonConfig.getDebug(this.type())
                && !SkeletonConfig.getLogIgnorePoints().contains(context.getPointKey())) {
            log.info("[{}({},{})]: {} {} input=[{}] context={}",
                    this.type(),
                    Tracer.b(),
                    Cat.getCurrentMessageId(),
                    context.getClazz().getSimpleName(),
                    context.getMethod().getName(),
                    Logs.buildLog(context.getArgs()),
                    TraceContext.getTenantId() == null ? null : TraceContext.print());
        }
    }

    private void logOutput(AspectContext context, long startTime) {
        if (enableLog && SkeletonConfig.getDebug(this.type())
                && !SkeletonConfig.getLogIgnorePoints().contains(context.getPointKey())) {
            log.info("[{}({},{})]: {} {} output=[{}]",
                    this.type(),
                    Tracer.b(),
                    Cat.getCurrentMessageId(),
                    context.getClazz().getSimpleName(),
                    context.getMethod().getName(),
                    Jsons.stringifySafely(context.getResult()));
        }
        // Sensitive logging ignores enableLog and the debug switch. It runs only on the success
        // path, because logOutput is called only after doHandle returns.
        if (this.sensitiveLogTopic != null && !"".equals(this.sensitiveLogTopic)) {
            this.sensitiveLogger.log(context.getClazz().getName(), context.getMethod().getName(), startTime, context.getArgs(), context.getResult());
        }
    }

    private AspectContext buildContext(ProceedingJoinPoint point) {
        Class<?> clazz = point.getTarget().getClass();
        Method method = ((MethodSignature) point.getSignature()).getMethod();
        Metric metric = AnnotationUtils.findAnnotation(method, Metric.class);

        // The key joins simple names, so overloaded methods share one key, as do same-named
        // classes in different packages. For example, OrderService.query is used for every query
        // overload.
        AspectContext context = AspectContext.builder().point(point).pointKey(clazz.getSimpleName() + "." + method.getName())
                .clazz(clazz).method(method).args(point.getArgs()).metric(metric)
                .build();
        return context;
    }

    /**
     * 初始化个性化上下文
     * @param context context
     */
    protected void initExtraContext(AspectContext context) {
    }

    /**
     * 执行
     * @param context context
     */
    protected Object doHandle(AspectContext context) throws Throwable {
        // proceed() with no arguments calls the target with its original arguments.
        return context.getPoint().proceed();
    }

    /**
     * 前置处理
     * @param context context
     */
    protected void preHandle(AspectContext context) throws Throwable {
    }

    /**
     * 后置处理
     * @param context context
     */
    protected void postHandle(AspectContext context) {
    }

    /**
     * 异常处理
     * @param context context
     */
    protected Object errorHandle(AspectContext context, Throwable throwable) throws Throwable {
        // By default the throwable is rethrown, so callers see it as if there were no aspect.
        throw throwable;
    }


    /**
     * 最终执行
     * @param context context
     */
    protected void finalHandle(AspectContext context) {
    }


    /**
     * UndeclaredThrowableException异常处理
     */
    protected Throwable resolveUndeclaredThrowableException(Throwable throwable) {
        if (throwable instanceof UndeclaredThrowableException) {
            // Only one level of wrapping is removed.
            return ((UndeclaredThrowableException)throwable).getUndeclaredThrowable();
        } else {
            return throwable;
        }
    }

    /**
     * 通用请求限流
     * @param context AspectContext
     */
    protected void doRequestLimit(AspectContext context, OneRequestLimitCtx limitContext) {
        // 是否跳过限流
        if (SkeletonConfig.getLimitSkip()) {
            // The skip switch overrides both limiting modes.
            return;
        }
        if (SkeletonConfig.getLimitOneEnable()) {
            // 对一个请求限流
            Map<String, String> tags = Maps.newHashMap();
            if (!Strings.isNullOrEmpty(limitContext.getUuid())) {
                tags.put("uuid", limitContext.getUuid());
            }
            tags.put("method", context.getMethod().getName());
            if (limitContext.getParams() != null && !limitContext.getParams().isEmpty()) {
                tags.putAll(limitContext.getParams());
            }
            OneRequestLimiters.checkLimit(context.getClazz().getSimpleName(), tags);
        } else {
            // 对一类请求限流
            RequestLimiters.checkLimit(context.getPointKey());
        }
    }

}
