/*
 * Turns authentication failures thrown from a Thrift call into a normal error response of the
 * method's return type. afterThrowing picks an error code from the exception subtype and builds
 * the response through buildErrorResp. The before and after hooks do nothing.
 */
package com.sankuai.sjst.erp.skeleton.thrift;

import com.dianping.cat.Cat;
import com.meituan.service.mobile.mtthrift.proxy.InvokerContext;
import com.meituan.service.mobile.mtthrift.proxy.ThriftInterceptor;
import com.sankuai.sjst.erp.skeleton.core.config.SkeletonConfig;
import com.sankuai.sjst.erp.skeleton.core.enums.ErrorCodes;
import com.sankuai.sjst.erp.skeleton.core.exception.auth.DpmAuthException;
import com.sankuai.sjst.erp.skeleton.core.exception.auth.LoginAuthException;
import com.sankuai.sjst.erp.skeleton.core.exception.auth.UnifiedAuthException;
import com.sankuai.sjst.erp.skeleton.core.exception.auth.UpmAuthException;
import com.sankuai.sjst.erp.skeleton.core.util.Thrifts;

/**
 * 异常拦截
 *
 */
public class ThriftExceptionInterceptor implements ThriftInterceptor {
    @Override
    public void beforeInvoker(InvokerContext invokerContext) {

    }

    @Override
    public void afterInvoker(InvokerContext invokerContext) {

    }

    @Override
    public void afterThrowing(InvokerContext invokerContext) {
        Throwable throwable = invokerContext.getThrowable();
        // Any other throwable, or a UnifiedAuthException subtype that none of the branches below
        // matches, leaves the return value untouched.
        if (throwable instanceof UnifiedAuthException) {
            try {
                Class<?> clazz = invokerContext.getMethod().getReturnType();
                if (throwable instanceof LoginAuthException) {
                    invokerContext.setReturnVal(buildErrorResp(clazz, ErrorCodes.LOGIN_AUTH_FAIL));
                } else if (throwable instanceof UpmAuthException) {
                    invokerContext.setReturnVal(buildErrorResp(clazz, ErrorCodes.UPM_AUTH_FAIL));
                } else if (throwable instanceof DpmAuthException) {
                    invokerContext.setReturnVal(buildErrorResp(clazz, ErrorCodes.DPM_AUTH_FAIL));
                }
            } catch (Throwable e) {
                // If building the response fails, the failure is logged and swallowed, so no
                // return value is set.
                Cat.logError(e);
            }
        }
    }

    private Object buildErrorResp(Class<?> clazz, ErrorCodes errorCodes) throws Exception {
        // Passes the status class exactly as SkeletonConfig gives it, without the default-class
        // lookup that ThriftAspect uses.
        return Thrifts.respError(clazz, SkeletonConfig.getThriftStatusClass(), errorCodes.getCode(), errorCodes.getDescription());
    }
}
