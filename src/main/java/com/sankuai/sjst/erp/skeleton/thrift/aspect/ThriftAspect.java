/*
 * Wraps Thrift service methods so that each call can be validated, enriched with a ThriftContext
 * and rate-limited before it runs, and so that any exception becomes an error response of the
 * method's return type. preHandle runs those pre-steps in a fixed order. errorHandle walks the
 * exception's cause chain, letting doErrorHandle map each known exception type to an error code,
 * and falls back to rootErrorCode when nothing matches. Every response is built by
 * Thrifts.respError with a status class chosen by resolveThriftStatusClass.
 */
package com.sankuai.sjst.erp.skeleton.thrift.aspect;

import com.dianping.cat.Cat;
import com.google.common.base.Throwables;
import com.meituan.mtrace.Tracer;
import com.sankuai.sjst.erp.skeleton.core.aspect.AbstractAspect;
import com.sankuai.sjst.erp.skeleton.core.aspect.AspectContext;
import com.sankuai.sjst.erp.skeleton.core.aspect.SkeletonAspect;
import com.sankuai.sjst.erp.skeleton.core.config.SkeletonConfig;
import com.sankuai.sjst.erp.skeleton.core.context.TraceContext;
import com.sankuai.sjst.erp.skeleton.core.enums.ErrorCodes;
import com.sankuai.sjst.erp.skeleton.core.exception.BizException;
import com.sankuai.sjst.erp.skeleton.core.exception.CircuitBreakException;
import com.sankuai.sjst.erp.skeleton.core.exception.RequestLimitException;
import com.sankuai.sjst.erp.skeleton.core.exception.auth.DpmAuthException;
import com.sankuai.sjst.erp.skeleton.core.exception.auth.FieldAuthException;
import com.sankuai.sjst.erp.skeleton.core.exception.auth.LoginAuthException;
import com.sankuai.sjst.erp.skeleton.core.exception.auth.UnauthorizedException;
import com.sankuai.sjst.erp.skeleton.core.exception.auth.UpmAuthException;
import com.sankuai.sjst.erp.skeleton.core.support.ha.OneRequestLimitCtx;
import com.sankuai.sjst.erp.skeleton.core.support.ha.OneRequestLimitHandler;
import com.sankuai.sjst.erp.skeleton.core.util.Logs;
import com.sankuai.sjst.erp.skeleton.core.util.Thrifts;
import com.sankuai.sjst.erp.skeleton.core.util.Validates;

import java.util.Collections;

import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * thrift 切面
 *
 */
public class ThriftAspect extends AbstractAspect implements SkeletonAspect, InitializingBean {
    /**
     * Bounds the cause-chain walk in errorHandle; because count starts at 1, the loop runs at most
     * nine times.
     */
    private static final int MAX_EXCEPTION_LEVEL = 10;
    private static final String THRIFT_TYPE_NAME = "THRIFT";
    private static final Logger log = LoggerFactory.getLogger(ThriftAspect.class);
    /**
     * Optional. When it is absent, buildRequestLimitCtx builds the limit context itself from the
     * ThriftContext.
     */
    @Autowired(required = false)
    private OneRequestLimitHandler oneRequestLimitHandler;
    /**
     * Every constructor ends in the three-argument one, which overwrites this default, so only
     * that constructor can turn limiting on.
     */
    private Boolean requestLimit = Boolean.TRUE;
    /**
     * Stays off unless setValidateParameter turns it on; preHandle reads it on every call.
     */
    private Boolean validateParameter = Boolean.FALSE;
    /**
     * Error code used when no handler in doErrorHandle recognises any exception in the cause
     * chain.
     */
    private Integer rootErrorCode;
    private ThriftPreHandler thriftPreHandler;

    public ThriftAspect(Integer rootErrorCode, ThriftPreHandler thriftPreHandler, Boolean requestLimit) {
        this.rootErrorCode = rootErrorCode;
        this.thriftPreHandler = thriftPreHandler;
        this.requestLimit = requestLimit;
    }

    public ThriftAspect(Integer rootErrorCode) {
        // Gives no pre-handler and, through the two-argument constructor, no request limiting.
        this(rootErrorCode, null);
    }

    public ThriftAspect(Integer rootErrorCode, ThriftPreHandler thriftPreHandler) {
        // Request limiting is switched off here.
        this(rootErrorCode, thriftPreHandler, false);
    }

    @Override
    public String type() {
        return THRIFT_TYPE_NAME;
    }

    public void setValidateParameter(Boolean validateParameter) {
        this.validateParameter = validateParameter;
    }

    /**
     * Order matters: parameters are validated before any pre-handling, and the ThriftContext
     * produced by the pre-handler feeds the request limit context.
     */
    @Override
    protected void preHandle(AspectContext aspectContext) throws Throwable {
        if(validateParameter) {
            preValidate(aspectContext);
        }

        ThriftContext thriftContext = null;
        if (thriftPreHandler != null){
            thriftContext = thriftPreHandler.handle(aspectContext.getPoint());
            // A null context from the handler is not stored, and the limit context then gets no
            // account id.
            if(null != thriftContext) {
                aspectContext.setExtra(thriftContext);
            }
        }

        if (requestLimit) {
            OneRequestLimitCtx oneRequestLimitCtx = buildRequestLimitCtx(aspectContext, thriftContext);
            doRequestLimit(aspectContext, oneRequestLimitCtx);
        }
    }

    private OneRequestLimitCtx buildRequestLimitCtx(AspectContext aspectContext, ThriftContext thriftContext) {
        OneRequestLimitCtx oneRequestLimitCtx;
        // An injected handler takes priority and builds the context from the join point alone,
        // ignoring thriftContext.
        if (oneRequestLimitHandler != null) {
            oneRequestLimitCtx = oneRequestLimitHandler.thrift(aspectContext.getPoint());
        } else {
            String accId = null;
            // Only a positive account id becomes the limit key: an accId of 42 gives "42", while
            // null or 0 leaves the key null.
            if (thriftContext != null && thriftContext.getAccId() != null && thriftContext.getAccId() > 0) {
                accId = thriftContext.getAccId() + "";
            }
            oneRequestLimitCtx = new OneRequestLimitCtx(accId, Collections.emptyMap());
        }
        return oneRequestLimitCtx;
    }


    @Override
    protected Object errorHandle(AspectContext aspectContext, Throwable throwable) throws Throwable {

        Object result = null;
        Throwable cause = throwable;
        int count = 1;
        // walk the cause chain, at most MAX_EXCEPTION_LEVEL - 1 levels deep
        while (result == null && cause != null && count++ < MAX_EXCEPTION_LEVEL) {
            // The outermost recognised exception wins: for a wrapper holding a BizException, the
            // first pass returns null for the wrapper and the second pass maps the BizException.
            result = doErrorHandle(aspectContext, cause);
            cause = cause.getCause();
        }

        // Nothing in the chain was recognised, so the full throwable is logged with the inputs and
        // a generic THRIFT_ERROR response carries rootErrorCode.
        if (result == null) {
            log.error("[{}({},{})]: {} {} Exception, input=[{}], cause=[{}]",type()
                    , Tracer.b()
                    , Cat.getCurrentMessageId()
                    , aspectContext.getClazz().getSimpleName()
                    , aspectContext.getMethod().getName()
                    , Logs.buildLog(aspectContext.getArgs())
                    , Throwables.f(throwable));
            result = Thrifts.respError(getReturnType(aspectContext),
                    resolveThriftStatusClass(),
                    rootErrorCode,
                    ErrorCodes.THRIFT_ERROR.getDescription());
        }
        return result;
    }

    /**
     * Returns null for unrecognised types so that errorHandle moves on to the cause. The checks
     * run in order, so a class that matches several branches takes the first one.
     */
    private Object doErrorHandle(AspectContext aspectContext, Throwable throwable) throws Throwable {
        Object result = null;
        if (throwable instanceof BizException) {
            result = handleBizException(aspectContext, throwable, (BizException) throwable);
        } else if (throwable instanceof IllegalArgumentException) {
            // NumberFormatException is a subclass of IllegalArgumentException, so it also yields
            // PARAM_INVALID, but it is the only one logged as an error.
            if (throwable instanceof NumberFormatException) {
                log.error("[{}({},{})]: {} {} context={} BizException({}), input=[{}], cause=[{}]", type(), Tracer.b(), Cat.getCurrentMessageId(), TraceContext.print()
                        , aspectContext.getClazz().getSimpleName(), aspectContext.getMethod().getName(), throwable, Logs.buildLog(aspectContext.getArgs()), Throwables.f(throwable));
            }
            // The exception's own message is returned to the caller as the error description.
            result = Thrifts.respError(getReturnType(aspectContext),
                    resolveThriftStatusClass(),
                    ErrorCodes.PARAM_INVALID.getCode(),
                    throwable.getMessage());
        } else if (throwable instanceof UnauthorizedException) {
            // Unauthorized failures and login failures both map to LOGIN_AUTH_FAIL.
            result = responseError(aspectContext, ErrorCodes.LOGIN_AUTH_FAIL);
        } else if (throwable instanceof LoginAuthException) {
            result = responseError(aspectContext, ErrorCodes.LOGIN_AUTH_FAIL);
        } else if (throwable instanceof UpmAuthException) {
            result = responseError(aspectContext, ErrorCodes.UPM_AUTH_FAIL);
        } else if (throwable instanceof DpmAuthException) {
            result = responseError(aspectContext, ErrorCodes.DPM_AUTH_FAIL);
        } else if (throwable instanceof FieldAuthException) {
            // Field-level auth failures share the DPM_AUTH_FAIL code.
            result = responseError(aspectContext, ErrorCodes.DPM_AUTH_FAIL);
        } else if (throwable instanceof RequestLimitException) {
            // Limit rejections and circuit-break rejections are reported to Cat before the
            // response is built with their own codes.
            Cat.logError(throwable);
            result = responseError(aspectContext, ErrorCodes.REQUEST_TOO_MANY);
        } else if (throwable instanceof CircuitBreakException) {
            Cat.logError(throwable);
            result = responseError(aspectContext, ErrorCodes.CIRCUIT_BROKEN);
        }
        return result;
    }

    private Object responseError(AspectContext aspectContext, ErrorCodes errorCodes) throws Exception {
        return Thrifts.respError(getReturnType(aspectContext),
                resolveThriftStatusClass(),
                errorCodes.getCode(),
                errorCodes.getDescription());
    }

    /**
     * When a custom status class is configured, the configured name is used directly. Otherwise
     * the skeleton's common Status is preferred, and the configured name is tried only when that
     * class is not on the classpath. A ClassNotFoundException from the configured name propagates
     * to the caller.
     */
    private Class<?> resolveThriftStatusClass() throws ClassNotFoundException {
        Class<?> clazz;
        if (SkeletonConfig.getUseCustomStatusClass()) {
            clazz = Class.forName(SkeletonConfig.getThriftStatusClass());
        } else {
            try {
                clazz = Class.forName("com.sankuai.sjst.erp.skeleton.thrift.common.Status");
            } catch (ClassNotFoundException e) {
                clazz = Class.forName(SkeletonConfig.getThriftStatusClass());
            }
        }
        return clazz;
    }

    private Class<?> getReturnType(AspectContext aspectContext) {
        // The cast assumes the join point is a method execution; the declared return type is
        // passed to respError so the response can match it.
        return ((MethodSignature) aspectContext.getPoint().getSignature()).getReturnType();
    }

    private Object handleBizException(AspectContext aspectContext, Throwable throwable, BizException e) throws Exception {
        Object result;
        Class<?> returnType = getReturnType(aspectContext);
        // Cat or System 异常
        if (e.getReport() || ErrorCodes.isRpcUnknownException(e.getCode()) || SkeletonConfig.isSysException(e.getCode())) {
            // Reported, unknown-RPC and system codes keep the exception's code but hide its
            // message behind the generic THRIFT_ERROR description, and they are logged as errors
            // together with the inputs.
            log.error("[{}({},{})]: {} {} context={} BizException({}), input=[{}], cause=[{}]", type(), Tracer.b(), Cat.getCurrentMessageId(), TraceContext.print()
                    , aspectContext.getClazz().getSimpleName(), aspectContext.getMethod().getName(), e, Logs.buildLog(aspectContext.getArgs()), Throwables.f(throwable));
            result = Thrifts.respError(returnType,
                    resolveThriftStatusClass(),
                    e.getCode(),
                    ErrorCodes.THRIFT_ERROR.getDescription());
        } else {
            // Ordinary business errors pass their own message to the caller; logging them is
            // optional and happens only at warn level.
            if (SkeletonConfig.enableLogBizException()) {
                log.warn("[{}({},{})]: {} {} context={}, BizException", type(), Tracer.b(), Cat.getCurrentMessageId(), TraceContext.print(), aspectContext.getClazz().getSimpleName(), aspectContext.getMethod().getName(), e);
            }

            result = Thrifts.respError(returnType,
                    resolveThriftStatusClass(),
                    e.getCode(),
                    e.getMessage());
        }
        return result;
    }

    @Override
    public void afterPropertiesSet() throws Exception {

    }

    private void preValidate(AspectContext aspectContext) {
        // Arguments are checked only for methods that Validates reports as validated, using the
        // target object, the method and the call arguments.
        if(Validates.isValidated(aspectContext.getMethod())) {
            Validates.validateMethodParameter(aspectContext.getPoint().getThis(), aspectContext.getMethod(), aspectContext.getArgs());
        }
    }
}
