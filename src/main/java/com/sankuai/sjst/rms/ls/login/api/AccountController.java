/*
 * Backs the account endpoints: login, login control, user queries and deletion go straight to
 * LoginManager or LoginService, logout may also post a LogoutEvent, and loginInit fills a
 * LoginInitContext before running the init steps. The context flags come from the request's device
 * type, from MasterPosContext, and from the shop and version code kept by AccountStorageHelper.
 * Only a main POS writes that shop and version back afterwards, so its next loginInit compares
 * against this call's values.
 */
package com.sankuai.sjst.rms.ls.login.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.login.LoginInitContext;
import com.sankuai.sjst.rms.ls.login.LoginInitManager;
import com.sankuai.sjst.rms.ls.login.LogoutEvent;
import com.sankuai.sjst.rms.ls.login.db.dao.IDCardInfoDao;
import com.sankuai.sjst.rms.ls.login.domain.UserDO;
import com.sankuai.sjst.rms.ls.login.helper.AccountStorageHelper;
import com.sankuai.sjst.rms.ls.login.manager.LoginManager;
import com.sankuai.sjst.rms.ls.login.service.ControlService;
import com.sankuai.sjst.rms.ls.login.service.LoginService;
import com.sankuai.sjst.rms.ls.login.to.LoginInitResp;
import com.sankuai.sjst.rms.ls.login.to.LoginReq;
import com.sankuai.sjst.rms.ls.login.to.QueryUserTO;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import dagger.Lazy;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 帐号接口：本地服务上登录（/api/v1/account/login）、云端登录后的登录控制（login/control，v2 返回登录用户）、
 * 登出（发出注销事件，云端作废 token）、查询与删除登录用户；登录初始化（login/init：执行各模块登记的同步与校验任务，
 * 主POS上还记下门店与版本并启动首登异步任务）。
 */
@RestController
@Singleton
public class AccountController {

    @Inject
    Lazy<IEventService> eventService;

    @Inject
    LoginService loginService;

    @Inject
    LoginManager loginManager;

    @Inject
    ControlService controlService;

    @Inject
    IDCardInfoDao idCardInfoDao;

    @Inject
    public AccountController() {
    }

    public UserTO login(LoginReq loginReq) {
        return loginManager.login(loginReq);
    }

    public Boolean loginControl(UserTO userTO) {
        return loginService.loginControl(userTO);
    }

    public UserTO loginControlV2(UserTO userTO) {
        return loginService.loginControlV2(userTO);
    }

    public Boolean logout() {
        // When LoginManager.logout returns null no event is posted, but the reply is still true;
        // otherwise the event carries that user's token and device id and the calling request's
        // device type.
        UserDO user = loginManager.logout();
        if (user != null) {
            eventService.get().post(LogoutEvent.builder().token(user.getToken()).deviceType(RequestContext.getDeviceType())
                    .deviceId(user.getDeviceId()).build());
        }
        return true;
    }

    public List<QueryUserTO> queryUsers() {
        return loginService.queryUsers();
    }

    public Boolean deleteUser(Long id) {
        return loginService.deleteUser(id);
    }

    /**
     * 登录初始化：modules 为端上要的配置模块（逗号分隔，空为全部），traceId 为登录链路号
     */
    public LoginInitResp loginInit(String modules, String traceId) {
        LoginInitContext context = new LoginInitContext(RequestContext.get());
        boolean mainPos = RequestContext.getDeviceType() == DeviceType.MASTER_POS;
        int poiId = MasterPosContext.getPoiId();
        int oldVersionCode = AccountStorageHelper.getVersionCode();
        Integer versionCode = HostContext.getVersionCode();
        context.setMainPos(mainPos);
        context.setOnline(MasterPosContext.isOnline());
        // Both this flag and firstLogin are false on any device other than the main POS.
        context.setAccountChanged(mainPos && AccountStorageHelper.getPoi() != poiId);
        // Example: on a main POS with stored shop 100 and current shop 200, accountChanged is
        // true, which forces firstLogin even when a first-login time is recorded.
        context.setFirstLogin(mainPos && (LoginInitManager.getFirstLoginTime() == 0L || context.isAccountChanged()));
        context.setOldVersionCode(oldVersionCode);
        // A missing host version falls back to the stored one; for example, stored 50 and null
        // gives 50, so versionChanged is false.
        context.setNewVersionCode(versionCode == null ? oldVersionCode : versionCode);
        context.setVersionChanged(context.getNewVersionCode() != oldVersionCode);
        // Split on commas as sent, so "goods,kds" gives [goods, kds]; a blank value yields null.
        context.setModules(StringUtils.isBlank(modules) ? null : Arrays.asList(modules.split(",")));
        context.setConfigCv(RequestContext.getConfigVersion() == null ? 0L : RequestContext.getConfigVersion());
        context.setLoginTracerId(traceId);
        if (context.isFirstLogin()) {
            // Runs before runAllListener, so first-login setup is done ahead of every init step.
            LoginInitManager.initFirstLogin();
        }
        LoginInitResp resp = LoginInitManager.runAllListener(context);
        // Reached only if the steps return normally; an exception from runAllListener leaves the
        // stored shop, the version and the init flags untouched.
        if (mainPos) {
            AccountStorageHelper.updatePoi(poiId);
            AccountStorageHelper.updateVersionCode(context.getNewVersionCode());
            LoginInitManager.setInit(true);
            MasterPosContext.setInitFinish(true);
            LoginInitManager.startFirstLoginAsyncTasks(null);
        }
        return resp;
    }
}
