/*
 * Wraps remote calls in a circuit breaker keyed by the context's point key. It checks the breaker
 * before the call, records success after the result passes response validation, records failure on
 * system errors, and calls complete in the final hook. initExtraContext puts a RemoteContext into
 * the context's extra slot, and postHandle casts it back, so initExtraContext must run first on
 * the same context.
 */
package com.sankuai.sjst.erp.skeleton.core.aspect.remote;

import com.sankuai.sjst.erp.skeleton.core.aspect.AbstractAspect;
import com.sankuai.sjst.erp.skeleton.core.aspect.AspectContext;
import com.sankuai.sjst.erp.skeleton.core.aspect.SkeletonAspect;
import com.sankuai.sjst.erp.skeleton.core.exception.BizException;
import com.sankuai.sjst.erp.skeleton.core.support.ha.CircuitBreakers;
import com.sankuai.sjst.erp.skeleton.core.util.Thrifts;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @className RemoteAspect
 * @description 远程AOP拦截实现
 **/
public class RemoteAspect extends AbstractAspect implements SkeletonAspect {

    private static final String ASPECT_TYPE_NAME = "REMOTE";

    private static final Logger log = LoggerFactory.getLogger(RemoteAspect.class);

    @Override
    public String type() {
        return ASPECT_TYPE_NAME;
    }

    @Override
    protected void initExtraContext(AspectContext aspectContext) {
        // Either annotation is null when it is absent from the class or method. A null
        // RemoteMethod later means responses are checked.
        RemoteContext remoteContext = new RemoteContext();
        remoteContext.setRemote(aspectContext.getClazz().getAnnotation(Remote.class));
        remoteContext.setRemoteMethod(aspectContext.getMethod().getAnnotation(RemoteMethod.class));
        aspectContext.setExtra(remoteContext);
    }

    @Override
    protected void preHandle(AspectContext aspectContext) {
        //检查熔断状态
        CircuitBreakers.check(aspectContext.getPointKey());
    }


    @Override
    protected void postHandle(AspectContext aspectContext) {

        RemoteContext remoteContext = (RemoteContext) aspectContext.getExtra();
        RemoteMethod remoteMethod = remoteContext.getRemoteMethod();
        boolean isCheckRpcResp = isCheckResp(remoteMethod);
        Object resultObj = aspectContext.getResult();

        // If either Thrifts check throws, the exception propagates and the success call below is
        // never reached. Example: a result of class OrderQueryResp gets checkResp, one named
        // Status gets checkRespStatus, and one named FooStatus gets neither.
        if (isCheckRpcResp && aspectContext.getResult() != null) {
            String objName = resultObj.getClass().getSimpleName();
            /**
             *  返回值对象分为两种：
             *  1. 类名后缀为Resp的对象
             *  2. Status 对象
             */
            if (objName.endsWith("Resp")) {
                Thrifts.checkResp(resultObj);
            }
            if (objName.equals("Status")){
                Thrifts.checkRespStatus(resultObj);
            }

        }
        //熔断成功处理
        CircuitBreakers.success(aspectContext.getPointKey());
    }

    private boolean isCheckResp(RemoteMethod remoteMethod) {
        // Validation is on by default: a method without the annotation is checked, and only
        // checkResp() returning false turns it off.
        return remoteMethod == null || remoteMethod.checkResp();
    }

    @Override
    protected Object errorHandle(AspectContext aspectContext, Throwable throwable) throws Throwable {
        // Every branch rethrows, so this hook never returns a value. Only system BizExceptions and
        // other Exceptions count as breaker failures. Non-system business errors and non-Exception
        // throwables pass through without marking one.
        if (throwable instanceof BizException) {
            BizException bizException = (BizException) throwable;
            if (BizException.isSysException(bizException)) {
                //熔断失败处理
                CircuitBreakers.fail(aspectContext.getPointKey(), throwable);
            }
            throw throwable;
        } else if (throwable instanceof Exception) {
            CircuitBreakers.fail(aspectContext.getPointKey(), throwable);
            throw throwable;
        } else {
            throw throwable;
        }
    }

    @Override
    protected void finalHandle(AspectContext context) {
        CircuitBreakers.complete(context.getPointKey());
    }

}
