/*
 * Adds optional field-level authorization and error logging to service calls. When a
 * DataFieldAuthHandler bean is present, the AuthField annotation's request codes gate the call
 * beforehand and its response codes go to postAuth afterwards. Without the bean, both steps are
 * skipped. errorHandle logs system-level and unexpected exceptions to Cat and always rethrows.
 */
package com.sankuai.sjst.erp.skeleton.core.aspect.service;

import com.dianping.cat.Cat;
import com.sankuai.sjst.erp.skeleton.core.aspect.AbstractAspect;
import com.sankuai.sjst.erp.skeleton.core.aspect.AspectContext;
import com.sankuai.sjst.erp.skeleton.core.aspect.SkeletonAspect;
import com.sankuai.sjst.erp.skeleton.core.auth.field.AuthField;
import com.sankuai.sjst.erp.skeleton.core.auth.field.DataFieldAuthContext;
import com.sankuai.sjst.erp.skeleton.core.auth.field.DataFieldAuthHandler;
import com.sankuai.sjst.erp.skeleton.core.exception.BizException;
import com.sankuai.sjst.erp.skeleton.core.exception.CircuitBreakException;
import com.sankuai.sjst.erp.skeleton.core.exception.StateInvalidException;
import com.sankuai.sjst.erp.skeleton.core.exception.auth.FieldAuthException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.AnnotationUtils;

/**
 * @className ServiceAspect
 * @description 对外服务AOP实现
 **/
public class ServiceAspect extends AbstractAspect implements SkeletonAspect {

    private static final String SERVICE_TYPE_NAME = "SERVICE";

    private static final Logger log = LoggerFactory.getLogger(ServiceAspect.class);

    /**
     * Optional injection: when no bean exists this stays null and all field authorization is
     * skipped.
     */
    @Autowired(required = false)
    private DataFieldAuthHandler dataFieldAuthHandler;


    @Override
    public String type() {
        return SERVICE_TYPE_NAME;
    }

    @Override
    protected void preHandle(AspectContext context) {
        preAuthField(context);
    }

    private void preAuthField(AspectContext context) {
        if (dataFieldAuthHandler != null) {
            // Spring's AnnotationUtils also finds the annotation on overridden interface or
            // superclass methods and as a meta-annotation, not only directly on the method.
            AuthField authField = AnnotationUtils.findAnnotation(context.getMethod(), AuthField.class);
            // An empty reqCodes array means no request check. A false result from preAuth aborts
            // the call with FieldAuthException.
            if (authField != null && authField.reqCodes().length > 0) {
                if (!dataFieldAuthHandler.preAuth(new DataFieldAuthContext(context, authField.reqCodes()))) {
                    throw new FieldAuthException();
                }
            }
        }
    }

    @Override
    protected void postHandle(AspectContext context) {
        if (dataFieldAuthHandler != null) {
            AuthField authField = AnnotationUtils.findAnnotation(context.getMethod(), AuthField.class);
            if (authField != null && authField.respCodes().length > 0) {
                // Runs only when respCodes is non-empty, and unlike preAuth no result is checked
                // here.
                dataFieldAuthHandler.postAuth(new DataFieldAuthContext(context, authField.respCodes()));
            }
        }
    }

    @Override
    protected Object errorHandle(AspectContext aspectContext, Throwable throwable) throws Throwable {

        // BizException is tested first, so a non-system business error is rethrown without being
        // logged.
        if (throwable instanceof BizException) {
            BizException bizException = (BizException) throwable;
            if (BizException.isSysException(bizException)){
                Cat.logError(throwable);
            }
            throw throwable;
        } else if (throwable instanceof StateInvalidException || throwable instanceof IllegalArgumentException) {
            throw throwable;
        } else if (throwable instanceof CircuitBreakException || throwable instanceof Exception) {
            Cat.logError(throwable);
            throw throwable;
        } else {
            // Throwables that are not Exceptions, such as Errors, are rethrown without logging.
            throw throwable;
        }
    }
}
