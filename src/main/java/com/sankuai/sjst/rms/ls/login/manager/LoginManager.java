/*
 * Runs a login on the local service: the account facade verifies the request, and then the path
 * splits by device type. A master POS records itself as the store's master. Any other device must
 * pass the master check, and it must log out the same account's sessions on other devices or else
 * be rejected. Both paths then register the device with ControlService, save a per-device user row
 * with a fresh token and post login events. Logout goes through LoginService and clears the master
 * state when the device is a master. Device type and id come from RequestContext, so both methods
 * must run inside a request that set them.
 */
package com.sankuai.sjst.rms.ls.login.manager;

import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.event.LoginEvent;
import com.sankuai.sjst.rms.ls.common.event.MasterLoginEvent;
import com.sankuai.sjst.rms.ls.common.event.MasterLogoutEvent;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.login.db.dao.UserDao;
import com.sankuai.sjst.rms.ls.login.domain.UserDO;
import com.sankuai.sjst.rms.ls.login.service.ControlService;
import com.sankuai.sjst.rms.ls.login.service.LoginService;
import com.sankuai.sjst.rms.ls.login.service.UserService;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade;
import com.sankuai.sjst.rms.ls.login.to.LoginReq;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 在本地服务上登录（离线登录）：帐号密码或员工卡校验通过后，主收银登录即成为本店的主收银（发出主收银登录事件），
 * 其他设备须主收银已登录、门店一致并占用点位；同一帐号已在其他设备登录时，除非强制登录，否则拒绝，强制登录把对方登出。
 * 登录用户按设备保存并发给新 token。登出时主收银登出发出主收银登出事件。
 */
@Slf4j
@Singleton
public class LoginManager {

    @Inject
    Lazy<IEventService> eventService;

    @Inject
    LoginService loginService;

    @Inject
    UserService userService;

    @Inject
    AccountServiceFacade accountServiceFacade;

    @Inject
    ControlService controlService;

    @Inject
    UserDao userDao;

    @Inject
    public LoginManager() {
    }

    /**
     * The order of steps matters: the master context is set before ControlService.login and
     * UserService.save so their writes see the master's store, and events are posted only after
     * the user row exists.
     */
    public UserTO login(LoginReq loginReq) {
        if (loginReq == null) {
            throw new RmsException(ExceptionCode.PARAM_ERROR);
        }
        DeviceType deviceType = RequestContext.getDeviceType();
        int deviceId = RequestContext.getDeviceId();
        // A device id of 0 counts as missing.
        if (deviceType == null || deviceId == 0) {
            throw new RmsException(ExceptionCode.PARAM_ERROR);
        }
        UserTO userTO = accountServiceFacade.login(loginReq);
        boolean master = deviceType == DeviceType.MASTER_POS;
        MasterPosContext.User masterUser = null;
        if (master) {
            masterUser = new MasterPosContext.User();
            masterUser.setLogin(userTO.getLogin());
            masterUser.setAccountId(userTO.getAccountId());
            masterUser.setAccountName(userTO.getAccountName());
            masterUser.setDeviceId(deviceId);
            masterUser.setPoiId(userTO.getPoiId());
            masterUser.setPoiName(userTO.getPoiName());
            masterUser.setMerchantNo(userTO.getMerchantNo());
        } else {
            // This branch is for non-master devices. It rejects the login when no master is logged
            // in or the master's store differs. Other devices using the same account (the master
            // excluded) cause a rejection unless the request forces it. When forced, each of those
            // devices is logged out with a kick-off message.
            loginService.checkMaster(userTO.getPoiId());
            List<UserDO> others = userService.queryOtherDevices(userTO.getAccountId(), deviceId);
            if (!others.isEmpty() && !loginReq.isForce()) {
                throw new RmsException(ExceptionCode.ACCOUNT_IS_REPEAT_LOGIN);
            }
            for (UserDO other : others) {
                controlService.logout(other.getDeviceId(), MessageEnum.LOGOUT_POINT_KICKOFF);
            }
        }
        // This row is read before save overwrites it, so its token can be reported as oldToken in
        // the LoginEvent. It is null on a device's first login.
        UserDO old = userService.queryByDeviceId(deviceId);
        if (master) {
            // 主收银的门店先设上，本次登录写入的设备与用户记录归属该门店
            MasterPosContext.setUser(masterUser);
        }
        controlService.login(deviceId, deviceType.getType(), RequestContext.getIpAddress());
        // Clearing the token makes UserService.save generate a new UUID instead of reusing any
        // token the facade returned.
        userTO.setToken(null);
        UserDO user = userService.save(userTO, deviceId, deviceType.getType());
        UserTO result = UserService.toUserTO(user);
        // The master context is set a second time so it carries the saved row's id and token,
        // which did not exist at the first set.
        if (master) {
            masterUser.setId(user.getId());
            masterUser.setToken(user.getToken());
            MasterPosContext.setUser(masterUser);
            eventService.get().post(MasterLoginEvent.builder().build());
        }
        eventService.get().post(LoginEvent.builder().newToken(user.getToken()).oldToken(old == null ? null : old.getToken())
                .deviceType(deviceType).deviceId(deviceId).build());
        return result;
    }

    /**
     * The device's user row is read and then deleted, and the device is marked offline, before the
     * master state is cleared. Returns the removed user, or null if none was saved.
     */
    public UserDO logout() {
        int deviceId = RequestContext.getDeviceId();
        if (deviceId == 0) {
            throw new RmsException(ExceptionCode.PARAM_ERROR);
        }
        UserDO user = loginService.logout(deviceId);
        if (RequestContext.getDeviceType() == DeviceType.MASTER_POS) {
            MasterPosContext.reset();
            eventService.get().post(MasterLogoutEvent.builder().build());
        }
        return user;
    }
}
