/*
 * Tracks each device's online state in DeviceLoginInfoDao and ties it to quota points. Login
 * checks the linked-upgrade version, consumes a quota for quota-bearing device types and marks the
 * device online. Logout marks the device offline and deletes its user row; unbind also recovers
 * the quota and deletes the device row. A timeout sweep logs out stale non-master devices. Unbind,
 * point naming, timeouts and any logout given a message push a message to the affected device
 * through PushSender. A master login refreshes the linked-upgrade rules, and other devices are
 * checked against whatever rules the cache holds.
 */
package com.sankuai.sjst.rms.ls.login.service;

import com.sankuai.sjst.local.server.push.message.Message;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.event.UnbindEvent;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.control.common.QuotaNoEnum;
import com.sankuai.sjst.rms.ls.control.interfaces.QuotaConsumeIface;
import com.sankuai.sjst.rms.ls.login.db.dao.DeviceLoginInfoDao;
import com.sankuai.sjst.rms.ls.login.db.dao.UserDao;
import com.sankuai.sjst.rms.ls.login.domain.DeviceLoginInfoDO;
import com.sankuai.sjst.rms.ls.push.service.PushSender;

import dagger.Lazy;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 设备管控：设备登录时按设备类型占用配额点位（主收银、点菜宝不占用），记录设备在线；登出、超时下线、
 * 解绑（收回点位）、设置点位名称，并把点位变化推给该设备。
 */
@Slf4j
@Singleton
public class ControlService implements IDeviceService {

    @Inject
    Lazy<IEventService> eventService;

    @Inject
    DeviceLoginInfoDao deviceLoginInfoDao;

    @Inject
    Lazy<PushSender> pushSender;

    @Inject
    UserDao userDao;

    /**
     * Lazy means the service is created on its first get() call, not when ControlService is built.
     */
    @Inject
    Lazy<LinkedVersionService> linkedVersionService;

    @Inject
    QuotaConsumeIface quotaConsume;

    @Inject
    public ControlService() {
    }

    /**
     * 设备占用的配额种类，不占用时为 null
     */
    static QuotaNoEnum quotaOf(int deviceType) {
        // For example, SLAVE_POS maps to POS, and any type not listed here, MASTER_POS included,
        // returns null and consumes nothing.
        if (deviceType == DeviceType.SLAVE_POS.getType()) {
            return QuotaNoEnum.POS;
        }
        if (deviceType == DeviceType.WAITER_APP.getType()) {
            return QuotaNoEnum.DIAN_CAN_ZHU_SHOU;
        }
        if (deviceType == DeviceType.KDS.getType()) {
            return QuotaNoEnum.KDS;
        }
        if (deviceType == DeviceType.PAD.getType()) {
            return QuotaNoEnum.DIAN_CAN_PAD;
        }
        return null;
    }

    /**
     * 设备登录：占用点位（不足时拒绝），记为在线
     */
    public void login(int deviceId, int deviceType, String ip) {
        // Master logins refresh the rules instead of being checked. Other devices are checked
        // against the cached rules and rejected with VERSION_CHECK_LOW before any quota is used.
        if (deviceType == DeviceType.MASTER_POS.getType()) {
            syncLinkedVersionRules();
        } else {
            linkedVersionService.get().checkVersion(RequestContext.getAppCode(), RequestContext.getVersion());
        }
        QuotaNoEnum quotaNo = quotaOf(deviceType);
        if (quotaNo != null) {
            // This runs before the device row is written, so a rejection here leaves the row
            // untouched.
            quotaConsume.consume(quotaNo, deviceId);
        }
        try {
            // The existing row is reused, so the device's point name survives a re-login; a new
            // row is made only on the device's first login.
            DeviceLoginInfoDO device = deviceLoginInfoDao.queryByDeviceId(deviceId);
            if (device == null) {
                device = new DeviceLoginInfoDO();
                device.setDeviceId(deviceId);
            }
            device.setDeviceType(deviceType);
            device.setIp(ip);
            device.setOnline(true);
            // offlineTimeoutDevices compares this stamp against its deadline.
            device.setActiveTime(System.currentTimeMillis());
            deviceLoginInfoDao.saveOrUpdate(device);
        } catch (SQLException e) {
            log.error("保存设备登录信息失败, deviceId:{}", deviceId, e);
            throw new RmsException(ExceptionCode.DB_ACCESS_FAIL);
        }
    }

    /**
     * 主收银登录时按其应用与版本拉取联动升级规则；拉取失败（如断网）时沿用库中已有的规则
     */
    private void syncLinkedVersionRules() {
        Integer appCode = RequestContext.getAppCode();
        Integer version = RequestContext.getVersion();
        // Without an app code or version in the request, no pull happens and the stored rules
        // stay.
        if (appCode == null || version == null) {
            return;
        }
        try {
            // Failures are logged and swallowed, so a master can still log in without network.
            linkedVersionService.get().syncRules(appCode, version);
        } catch (Exception e) {
            log.warn("拉取联动升级规则失败，沿用本地规则", e);
        }
    }

    /**
     * 设备登出：记为离线，删除其登录用户；messageEnum 不为空时通知该设备
     */
    public void logout(int deviceId, MessageEnum messageEnum) {
        // A device with no row still has its user row deleted.
        try {
            DeviceLoginInfoDO device = deviceLoginInfoDao.queryByDeviceId(deviceId);
            if (device != null) {
                device.setOnline(false);
                deviceLoginInfoDao.update(device);
            }
            userDao.deleteByDeviceId(deviceId);
        } catch (SQLException e) {
            log.error("设备登出失败, deviceId:{}", deviceId, e);
            throw new RmsException(ExceptionCode.DB_ACCESS_FAIL);
        }
        // LoginService.logout passes null, so a logout the device asked for is not pushed back to
        // it.
        if (messageEnum != null) {
            notifyDevice(deviceId, messageEnum);
        }
    }

    /**
     * 解绑设备：收回点位，删除设备与登录用户，通知该设备
     */
    public void unbind(int deviceId) {
        // This stays null when the device had no row, and the UnbindEvent is then posted with a
        // null type.
        DeviceType deviceType = null;
        try {
            DeviceLoginInfoDO device = deviceLoginInfoDao.queryByDeviceId(deviceId);
            if (device != null) {
                deviceType = DeviceType.getByType(device.getDeviceType());
                // A null stored type is passed as 0, so quotaOf never unboxes a null.
                QuotaNoEnum quotaNo = quotaOf(device.getDeviceType() == null ? 0 : device.getDeviceType());
                if (quotaNo != null) {
                    quotaConsume.recover(quotaNo, deviceId);
                }
                deviceLoginInfoDao.delete(device);
            }
            userDao.deleteByDeviceId(deviceId);
        } catch (SQLException e) {
            log.error("解绑设备失败, deviceId:{}", deviceId, e);
            throw new RmsException(ExceptionCode.DB_ACCESS_FAIL);
        }
        // The notification and the event are sent even when the device had no row.
        notifyDevice(deviceId, MessageEnum.UNBIND_POINT);
        eventService.get().post(UnbindEvent.builder().deviceType(deviceType).deviceId(deviceId).build());
    }

    /**
     * 设置点位名称：与其他设备重名时拒绝
     */
    public void setPointName(int deviceId, String pointName) {
        if (StringUtils.isBlank(pointName)) {
            throw new RmsException(ExceptionCode.PARAM_ERROR);
        }
        try {
            // Every device is scanned, and the device's own current name does not count as a
            // clash. Example: giving device 5 a name that device 8 already uses throws
            // POINT_NAME_REPEAT, while re-setting device 5's own name passes.
            for (DeviceLoginInfoDO other : deviceLoginInfoDao.queryAll()) {
                if (pointName.equals(other.getPointName()) && other.getDeviceId() != deviceId) {
                    throw new RmsException(ExceptionCode.POINT_NAME_REPEAT);
                }
            }
            DeviceLoginInfoDO device = deviceLoginInfoDao.queryByDeviceId(deviceId);
            if (device == null) {
                throw new RmsException(ExceptionCode.PARAM_ERROR);
            }
            device.setPointName(pointName);
            deviceLoginInfoDao.update(device);
        } catch (SQLException e) {
            log.error("设置点位名称失败, deviceId:{}", deviceId, e);
            throw new RmsException(ExceptionCode.DB_ACCESS_FAIL);
        }
        notifyDevice(deviceId, MessageEnum.SET_POINT_NAME);
    }

    /**
     * 超过 timeout 毫秒没有活跃的在线设备下线，返回下线的设备 id
     */
    public List<Integer> offlineTimeoutDevices(long timeout) {
        List<Integer> offline = new ArrayList<>();
        // Example: with timeout 60000 and the current time 1,000,000, an online device last active
        // before 940,000, or never stamped, is logged out.
        long deadline = System.currentTimeMillis() - timeout;
        try {
            for (DeviceLoginInfoDO device : deviceLoginInfoDao.queryOnline()) {
                // Master devices are never timed out.
                if (device.getDeviceType() != null && device.getDeviceType() == DeviceType.MASTER_POS.getType()) {
                    continue;
                }
                if (device.getActiveTime() == null || device.getActiveTime() < deadline) {
                    // logout turns its own database errors into RmsException, which this method
                    // does not catch. Only a failing queryOnline is logged here, and in that case
                    // an empty list is returned.
                    logout(device.getDeviceId(), MessageEnum.LOGOUT_POINT_TIMEOUT);
                    offline.add(device.getDeviceId());
                }
            }
        } catch (SQLException e) {
            log.error("设备超时下线失败", e);
        }
        return offline;
    }

    public List<DeviceLoginInfoDO> queryOnlineDevices() {
        try {
            return deviceLoginInfoDao.queryOnline();
        } catch (SQLException e) {
            log.error("查询在线设备失败", e);
            throw new RmsException(ExceptionCode.DB_ACCESS_FAIL);
        }
    }

    @Override
    public List<Integer> getDeviceIdsByDeviceType(int deviceType) {
        List<Integer> deviceIds = new ArrayList<>();
        try {
            for (DeviceLoginInfoDO device : deviceLoginInfoDao.queryOnlineByDeviceType(deviceType)) {
                deviceIds.add(device.getDeviceId());
            }
        } catch (SQLException e) {
            log.error("按设备类型查询设备失败, deviceType:{}", deviceType, e);
        }
        return deviceIds;
    }

    /**
     * Builds a push message typed by the MessageEnum and addressed to this one device.
     */
    private void notifyDevice(int deviceId, MessageEnum messageEnum) {
        pushSender.get().send(Message.builder()
                .msgType(messageEnum.getType())
                .targetDeviceId(deviceId)
                .build());
    }
}
