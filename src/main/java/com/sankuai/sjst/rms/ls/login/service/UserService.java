/*
 * Keeps one logged-in user row per device in UserDao and converts rows to UserTO. save overwrites
 * the device's row with the new account, keeps a supplied token or creates a random one, and
 * stamps the login time. The lookups by device, token and account serve LoginManager's
 * repeat-login check and old-token report, and LoginService's logout record.
 */
package com.sankuai.sjst.rms.ls.login.service;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.login.db.dao.UserDao;
import com.sankuai.sjst.rms.ls.login.domain.UserDO;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade;
import com.sankuai.sjst.rms.ls.login.to.QueryUserTO;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 登录用户：登录成功后按设备保存（一台设备一个用户，没有 token 的发一个新 token），按设备、token 查询，
 * 删除。
 */
@Slf4j
@Singleton
public class UserService {

    @Inject
    UserDao userDao;

    @Inject
    AccountServiceFacade accountServiceFacade;

    @Inject
    public UserService() {
    }

    public UserDO save(UserTO userTO, int deviceId, int deviceType) {
        try {
            // Updating the existing row keeps devices and users one to one; a new row is created
            // only for a device not yet seen.
            UserDO user = userDao.queryByDeviceId(deviceId);
            if (user == null) {
                user = new UserDO();
                user.setDeviceId(deviceId);
            }
            user.setDeviceType(deviceType);
            user.setAccountId(userTO.getAccountId());
            user.setAccountName(userTO.getAccountName());
            user.setLogin(userTO.getLogin());
            // Example: a null or blank token yields a random UUID string. LoginManager clears the
            // token before calling, so each of its logins gets a fresh one.
            user.setToken(StringUtils.isBlank(userTO.getToken()) ? UUID.randomUUID().toString() : userTO.getToken());
            user.setPoiId(userTO.getPoiId());
            user.setPoiName(userTO.getPoiName());
            user.setMerchantNo(userTO.getMerchantNo());
            user.setLoginTime(System.currentTimeMillis());
            userDao.saveOrUpdate(user);
            return user;
        } catch (SQLException e) {
            log.error("保存登录用户失败, deviceId:{}", deviceId, e);
            throw new RmsException(ExceptionCode.DB_ACCESS_FAIL);
        }
    }

    public UserDO queryByDeviceId(int deviceId) {
        try {
            // Returns null when the device has no user.
            return userDao.queryByDeviceId(deviceId);
        } catch (SQLException e) {
            log.error("查询登录用户失败, deviceId:{}", deviceId, e);
            throw new RmsException(ExceptionCode.DB_ACCESS_FAIL);
        }
    }

    public UserDO queryByToken(String token) {
        try {
            return userDao.queryByToken(token);
        } catch (SQLException e) {
            log.error("按 token 查询登录用户失败", e);
            throw new RmsException(ExceptionCode.DB_ACCESS_FAIL);
        }
    }

    /**
     * 同一帐号已登录的其他设备（主收银除外）
     */
    public List<UserDO> queryOtherDevices(int accountId, int deviceId) {
        // Loads every row and filters in memory. Example: with account 7 logged in on devices 3
        // and 4 and on the master, a call for device 3 returns only device 4's row. Rows with a
        // null type count as other devices.
        List<UserDO> others = new ArrayList<>();
        for (UserDO user : userDao.queryAll()) {
            // A null account id never matches.
            if (user.getAccountId() != null && user.getAccountId() == accountId && user.getDeviceId() != deviceId
                    && (user.getDeviceType() == null || user.getDeviceType() != DeviceType.MASTER_POS.getType())) {
                others.add(user);
            }
        }
        return others;
    }

    public List<QueryUserTO> queryUsers() {
        List<QueryUserTO> users = new ArrayList<>();
        // The returned entries leave out the token and the device id.
        for (UserDO user : userDao.queryAll()) {
            QueryUserTO to = new QueryUserTO();
            to.setId(user.getId());
            to.setPoiId(user.getPoiId());
            to.setPoiName(user.getPoiName());
            to.setMerchantNo(user.getMerchantNo());
            to.setLogin(user.getLogin());
            to.setAccountName(user.getAccountName());
            to.setAccountId(user.getAccountId());
            users.add(to);
        }
        return users;
    }

    public void delete(long id) {
        userDao.deleteById(id);
    }

    /**
     * A null account id or device id becomes 0 in the transfer object.
     */
    public static UserTO toUserTO(UserDO user) {
        UserTO userTO = new UserTO();
        userTO.setMerchantNo(user.getMerchantNo());
        userTO.setToken(user.getToken());
        userTO.setAccountId(user.getAccountId() == null ? 0 : user.getAccountId());
        userTO.setAccountName(user.getAccountName());
        userTO.setLogin(user.getLogin());
        userTO.setPoiId(user.getPoiId());
        userTO.setPoiName(user.getPoiName());
        userTO.setDeviceId(user.getDeviceId() == null ? 0 : user.getDeviceId());
        return userTO;
    }
}
