package com.sankuai.sjst.rms.ls.login.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.login.LogoutEvent;
import com.sankuai.sjst.rms.ls.login.db.dao.IDCardInfoDao;
import com.sankuai.sjst.rms.ls.login.domain.UserDO;
import com.sankuai.sjst.rms.ls.login.manager.LoginManager;
import com.sankuai.sjst.rms.ls.login.service.ControlService;
import com.sankuai.sjst.rms.ls.login.service.LoginService;
import com.sankuai.sjst.rms.ls.login.to.LoginReq;
import com.sankuai.sjst.rms.ls.login.to.QueryUserTO;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 帐号接口：本地服务上登录（/api/v1/account/login）、云端登录后的登录控制（login/control，v2 返回登录用户）、
 * 登出（发出注销事件，云端作废 token）、查询与删除登录用户。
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
}
