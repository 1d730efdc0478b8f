/*
 * Admits into the local service a device that logged in elsewhere. It checks that the master is
 * logged in for the same store, registers the device with ControlService (version check, quota,
 * online mark) and saves its user row. Both logout and deleteUser log the device out through
 * ControlService.logout, which deletes its user row.
 */
package com.sankuai.sjst.rms.ls.login.service;

import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.login.db.dao.UserDao;
import com.sankuai.sjst.rms.ls.login.domain.UserDO;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.login.to.QueryUserTO;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 其他设备（副收银、服务员端、平板、KDS）在云端登录后交给本地服务的登录控制：主收银须已登录且门店一致，
 * 设备占用配额点位后记为登录用户；以及设备登出。
 */
@Slf4j
@Singleton
public class LoginService {

    @Inject
    ControlService controlService;

    @Inject
    UserService userService;

    @Inject
    UserDao userDao;

    @Inject
    public LoginService() {
    }

    /**
     * Boolean form of loginControlV2: it returns true or throws.
     */
    public boolean loginControl(UserTO userTO) {
        loginControlV2(userTO);
        return true;
    }

    /**
     * 登录控制通过后返回保存的登录用户（带设备 id 与 token）
     */
    public UserTO loginControlV2(UserTO userTO) {
        if (userTO == null) {
            throw new RmsException(ExceptionCode.PARAM_ERROR);
        }
        checkMaster(userTO.getPoiId());
        // The request's device id wins; the id carried in userTO is used only when the request has
        // none.
        int deviceId = RequestContext.getDeviceId() == 0 ? userTO.getDeviceId() : RequestContext.getDeviceId();
        DeviceType deviceType = RequestContext.getDeviceType();
        if (deviceType == null || deviceId == 0) {
            throw new RmsException(ExceptionCode.PARAM_ERROR);
        }
        // The user row is saved only after the device passes the ControlService checks, so a
        // rejected device gets no user row.
        controlService.login(deviceId, deviceType.getType(), RequestContext.getIpAddress());
        // A token already in userTO is kept; a blank one gets a new UUID in save.
        return UserService.toUserTO(userService.save(userTO, deviceId, deviceType.getType()));
    }

    public List<QueryUserTO> queryUsers() {
        return userService.queryUsers();
    }

    /**
     * 删除登录用户（主收银的设备管理）：该设备随之登出
     */
    public boolean deleteUser(long id) {
        // Logs out the user's device with LOGOUT_POINT, which also deletes this user row.
        UserDO user = userDao.queryById(id);
        if (user == null) {
            throw new RmsException(ExceptionCode.USER_NOT_FOUND);
        }
        controlService.logout(user.getDeviceId(), MessageEnum.LOGOUT_POINT);
        return true;
    }

    /**
     * 主收银已登录、且与登录的门店相同
     */
    public void checkMaster(int poiId) {
        if (!MasterPosContext.isLogin()) {
            throw new RmsException(ExceptionCode.USER_CHECK_ERROR);
        }
        // Example: with the master logged in for store 10, a request for store 11 gets
        // POI_CHECK_ERROR.
        if (poiId != MasterPosContext.getPoiId()) {
            throw new RmsException(ExceptionCode.POI_CHECK_ERROR);
        }
    }

    public UserDO logout(int deviceId) {
        // The user is read first because ControlService.logout deletes the row.
        UserDO user = userService.queryByDeviceId(deviceId);
        controlService.logout(deviceId, null);
        return user;
    }
}
