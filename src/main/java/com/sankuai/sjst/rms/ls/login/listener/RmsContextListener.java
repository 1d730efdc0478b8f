/*
 * Restores login state after a restart. Every online device that is not the master cashier is
 * first marked offline. The master cashier's stored user, if there is one, is then copied into
 * MasterPosContext and a MasterLoginEvent is posted. A database error is logged and leaves
 * whatever was already done in place.
 */
package com.sankuai.sjst.rms.ls.login.listener;

import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.event.MasterLoginEvent;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.login.db.dao.DeviceLoginInfoDao;
import com.sankuai.sjst.rms.ls.login.db.dao.UserDao;
import com.sankuai.sjst.rms.ls.login.domain.DeviceLoginInfoDO;
import com.sankuai.sjst.rms.ls.login.domain.UserDO;

import dagger.Lazy;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.extern.slf4j.Slf4j;

/**
 * 本地服务重启后恢复主收银上下文：库中主收银的登录用户仍在线时重新设为主收银并发出主收银登录事件；
 * 其他设备须重新连接，统一记为离线。
 */
@Slf4j
@Singleton
public class RmsContextListener extends AbstractLSContextListener {

    @Inject
    Lazy<UserDao> userDao;

    @Inject
    Lazy<DeviceLoginInfoDao> deviceLoginInfoDao;

    @Inject
    Lazy<IEventService> eventService;

    @Inject
    public RmsContextListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        try {
            // Walks only rows currently marked online and writes each change back one row at a
            // time.
            for (DeviceLoginInfoDO device : deviceLoginInfoDao.get().queryOnline()) {
                // Rows with no device type and master cashier rows keep their online flag.
                if (device.getDeviceType() != null && device.getDeviceType() != DeviceType.MASTER_POS.getType()) {
                    device.setOnline(false);
                    deviceLoginInfoDao.get().update(device);
                }
            }
            List<UserDO> masters = userDao.get().queryByDeviceType(DeviceType.MASTER_POS.getType());
            // With no stored master user, MasterPosContext is left unset and no event is posted.
            if (masters.isEmpty()) {
                return;
            }
            // Only the first master row is restored if several exist.
            UserDO master = masters.get(0);
            MasterPosContext.User user = new MasterPosContext.User();
            user.setId(master.getId());
            user.setToken(master.getToken());
            user.setLogin(master.getLogin());
            // A null account id is stored as 0 in the context, which holds a primitive value.
            user.setAccountId(master.getAccountId() == null ? 0 : master.getAccountId());
            user.setAccountName(master.getAccountName());
            user.setDeviceId(master.getDeviceId());
            user.setPoiId(master.getPoiId());
            user.setPoiName(master.getPoiName());
            user.setMerchantNo(master.getMerchantNo());
            MasterPosContext.setUser(user);
            // Posted only after the context is filled, so listeners see the restored master.
            eventService.get().post(MasterLoginEvent.builder().build());
        } catch (SQLException e) {
            // Caught so a database error does not abort startup; any device already marked offline
            // stays offline.
            log.error("恢复主收银登录信息失败", e);
        }
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
    }
}
