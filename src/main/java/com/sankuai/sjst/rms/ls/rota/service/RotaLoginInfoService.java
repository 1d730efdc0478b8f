/*
 * Writes a new login row for each call. The row records the store, the account, the device, and
 * whether the device is the master, stored as 1 or 0. The login, created and modified times are
 * all set to the same moment. The sync flag starts as not synchronized, which is the flag
 * RotaSyncService.uploadLogins selects on.
 */
package com.sankuai.sjst.rms.ls.rota.service;

import com.sankuai.sjst.local.server.db.entity.SyncFlagEnum;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaLoginInfoDao;
import com.sankuai.sjst.rms.ls.rota.domain.RotaLoginInfoDO;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 收银员登录记录：开班时记下收银员与设备，退出班次时删除
 */
@Singleton
public class RotaLoginInfoService {

    @Inject
    RotaLoginInfoDao rotaLoginInfoDao;

    @Inject
    public RotaLoginInfoService() {
    }

    public void recordLogin(int poiId, Integer accountId, Integer deviceId, boolean masterDevice) {
        long now = DateUtils.getTime();
        RotaLoginInfoDO info = new RotaLoginInfoDO();
        info.setPoiId(poiId);
        info.setLoginAccountId(accountId);
        info.setDeviceId(deviceId);
        info.setIsMasterDevice(masterDevice ? 1 : 0);
        info.setLoginTime(now);
        info.setSyncFlag(SyncFlagEnum.NO_SYNCHRONIZED.getValue());
        info.setCreatedTime(now);
        info.setModifyTime(now);
        rotaLoginInfoDao.save(info);
    }
}
