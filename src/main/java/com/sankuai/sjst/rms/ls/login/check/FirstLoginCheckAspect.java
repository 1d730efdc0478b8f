/*
 * Guards methods marked with FirstLoginCheck so they only run once first-login work is done or
 * exempt. A call goes straight through when the request does not ask for the first-login check, in
 * business-test mode, once LoginInitManager reports the async first-login work finished, or when
 * the annotation's skip bean says to skip. Otherwise the call is refused with an RmsException
 * whose code depends on whether NetUtil reports the device online. A non-blank onlineMsg or
 * offlineMsg on the annotation replaces that code's message.
 */
package com.sankuai.sjst.rms.ls.login.check;

import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.BeanUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.cloud.NetUtil;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.login.LoginInitManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

@Slf4j
@Aspect
@Singleton
public class FirstLoginCheckAspect {

    @Inject
    public FirstLoginCheckAspect() {
    }

    private boolean isFinished() {
        return LoginInitManager.isFirstLoginAsyncFinished();
    }

    /**
     * Adding execution(* *(..)) to the annotation test limits matches to method execution join
     * points, so each annotated method is advised at its execution.
     */
    @Around(value = "@annotation(com.sankuai.sjst.rms.ls.login.check.FirstLoginCheck) && execution(* *(..))")
    public Object invoke(ProceedingJoinPoint pjp) throws Throwable {
        try {
            if (!RequestContext.isCheckFirstLogin() || HostContext.isBusinessTest()) {
                return pjp.proceed();
            }

            if (isFinished()) {
                return pjp.proceed();
            }

            // The annotation is read from the executed method itself, so its skipClass and message
            // settings must be declared on that method.
            MethodSignature methodSignature = (MethodSignature) pjp.getSignature();
            FirstLoginCheck check = methodSignature.getMethod().getAnnotation(FirstLoginCheck.class);

            // FirstLoginSkipDefault means no skip rule; any other class is fetched as a bean and
            // its skip() is asked again on every blocked call.
            if (check.skipClass() != FirstLoginSkipDefault.class &&
                    BeanUtils.getBean(check.skipClass()).skip()) {
                return pjp.proceed();
            }

            if (NetUtil.isOnline()) {
                if (StringUtils.isNotBlank(check.onlineMsg())) {
                    throw new RmsException(ExceptionCode.FIRST_LOGIN_NOT_SYNC_COMPLETE_ONLINE.getCode(), check.onlineMsg());
                } else {
                    throw new RmsException(ExceptionCode.FIRST_LOGIN_NOT_SYNC_COMPLETE_ONLINE);
                }
            } else {
                if (StringUtils.isNotBlank(check.offlineMsg())) {
                    throw new RmsException(ExceptionCode.FIRST_LOGIN_NOT_SYNC_COMPLETE_OFFLINE.getCode(), check.offlineMsg());
                } else {
                    throw new RmsException(ExceptionCode.FIRST_LOGIN_NOT_SYNC_COMPLETE_OFFLINE);
                }
            }

        } catch (Exception e) {
            log.error("first login check error", e);
            throw e;
        }
    }
}
