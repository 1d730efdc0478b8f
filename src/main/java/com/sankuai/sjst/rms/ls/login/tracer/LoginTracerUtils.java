/*
 * Builds the LoginInfo tracing record for offline logins from a LoginReq, online logins from a
 * UserTO, and logins from a LoginInitContext. Every factory returns null when the tracer id is
 * blank or building throws, so callers must accept null. On success the tracer id becomes both the
 * record's seq id and the Tracer business id. Flags use 1 for true and 2 for false; the offline
 * path always sets first login and online to 2.
 */
package com.sankuai.sjst.rms.ls.login.tracer;

import com.google.common.collect.Maps;
import com.sankuai.ng.business.common.monitor.bean.manage.bean.LoginInfo;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.monitor.tracer.Tracer;
import com.sankuai.sjst.rms.ls.login.LoginInitContext;
import com.sankuai.sjst.rms.ls.login.to.LoginReq;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import java.util.HashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class LoginTracerUtils {
    /**
     * Context keys: login type, the request's or user's test flag, and this host's test flag.
     */
    private static final String LOGIN_TYPE_KEY = "loginType";
    private static final String LOGIN_ENV_TEST = "loginEnvTest";
    private static final String LS_ENV_TEST = "lsEnvTest";
    public static LoginInfo createOfflineLoginInfo(LoginReq loginReq, String loginTracerId){
        LoginInfo loginInfo = null;
        try {
            // A blank id means the login is not traced, and null returns before loginReq is read.
            if(StringUtils.isBlank(loginTracerId)){
                return loginInfo;
            }
            Map<String, Object> map = Maps.newHashMap();
            map.put(LOGIN_TYPE_KEY, loginReq.getLoginType());
            //登陆环境
            map.put(LOGIN_ENV_TEST, loginReq.isBusinessTest());
            map.put(LS_ENV_TEST, HostContext.isBusinessTest());
            LoginInfo builtInfo = LoginInfo.LoginInfoBuilder.aLoginInfo()
                    .withIsFirstLogin(2)
                    .withLoginDevice(RequestContext.getDeviceType().getType())
                    .withIsOnlineLogin(2)
                    .withLoginDeviceId(String.valueOf(RequestContext.getDeviceId()))
                    .withLoginMechartNo(loginReq.getMerchantNo())
                    .withContext(map)
                    .build();
            builtInfo.setSeqId(loginTracerId);
            Tracer.setBusinessId(loginTracerId);
            loginInfo = builtInfo;
        } catch (Exception e) {
            // Any failure, such as a null loginReq or a null device type, is logged and yields
            // null instead of breaking the login.
            log.error("构造登录埋点异常，忽略本次埋点", e);
        }
        return loginInfo;

    }

    /**
     * Online variant: the login type is passed in rather than read from a request, and the test
     * flag comes from userTO.
     */
    public static LoginInfo createOnlineLoginInfo(UserTO userTO, boolean firstLogin, String loginTracerId, int loginType){
        LoginInfo loginInfo = null;
        try {
            if(StringUtils.isBlank(loginTracerId)){
                return loginInfo;
            }
            Map<String, Object> map = Maps.newHashMap();
            map.put(LOGIN_TYPE_KEY, loginType);
            //登陆环境
            map.put(LOGIN_ENV_TEST, userTO.isBusinessTest());
            map.put(LS_ENV_TEST, HostContext.isBusinessTest());
            // firstLogin true gives 1 and false gives 2; the online flag here is always 1.
            LoginInfo builtInfo = LoginInfo.LoginInfoBuilder.aLoginInfo()
                    .withIsFirstLogin(!firstLogin ? 2 : 1)
                    .withLoginDevice(RequestContext.getDeviceType().getType())
                    .withIsOnlineLogin(1)
                    .withLoginDeviceId(String.valueOf(RequestContext.getDeviceId()))
                    .withLoginMechartNo(userTO.getMerchantNo())
                    .withContext(map)
                    .build();
            builtInfo.setSeqId(loginTracerId);
            Tracer.setBusinessId(loginTracerId);
            loginInfo = builtInfo;
        } catch (Exception e) {
            log.error("构造登录埋点异常，忽略本次埋点", e);
        }
        return loginInfo;

    }

    /**
     * Unlike the other factories, device data comes from the context instead of RequestContext,
     * the merchant number from MasterPosContext, and the context map holds the whole
     * LoginInitContext rather than type and test flags.
     */
    public static LoginInfo createLoginInfo(LoginInitContext loginInitContext){
        LoginInfo loginInfo = null;
        try {
            // A null loginInitContext throws here and is caught, so null is returned.
            if(StringUtils.isBlank(loginInitContext.getLoginTracerId())){
                return loginInfo;
            }
            LoginInfo builtInfo = LoginInfo.LoginInfoBuilder.aLoginInfo()
                    .withIsFirstLogin(loginInitContext.isFirstLogin() ? 1 : 2)
                    .withLoginDevice(loginInitContext.getDeviceType().getType())
                    .withIsOnlineLogin(loginInitContext.isOnline() ? 1 : 2)
                    .withLoginDeviceId(String.valueOf(loginInitContext.getDeviceId()))
                    .withLoginMechartNo(MasterPosContext.getMerchantNo())
                    .build();
            Tracer.setBusinessId(loginInitContext.getLoginTracerId());
            builtInfo.setSeqId(loginInitContext.getLoginTracerId());
            // A mutable map is set first so the following put always has a map to write to.
            builtInfo.setContext(new HashMap<>());
            builtInfo.getContext().put("LoginInitContext", loginInitContext);
            loginInfo = builtInfo;
        } catch (Exception e) {
            log.error("构造登录埋点异常，忽略本次埋点", e);
        }
        return loginInfo;
    }

}
