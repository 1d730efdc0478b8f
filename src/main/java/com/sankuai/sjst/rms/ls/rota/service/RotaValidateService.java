/*
 * Gathers the checks the client runs around the shift flows. The establish check is handed to
 * RotaEstablishService. The start-handover check combines the unchecked-out and unsynced order
 * counts from OrderRemote with an expiry test by RotaTime over the shift's window, plus network
 * status. The confirm, logout and login checks look only at whether the account has an on-duty
 * shift. validateOnDuty is the one method that writes: it records a login before answering.
 * Network status comes from NetWorkStatusManager's offline flag.
 */
package com.sankuai.sjst.rms.ls.rota.service;

import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.net.NetWorkStatusManager;
import com.sankuai.sjst.rms.ls.permission.service.PermissionService;
import com.sankuai.sjst.rms.ls.rota.common.RotaTime;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaBaseDao;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaLoginInfoDao;
import com.sankuai.sjst.rms.ls.rota.domain.RotaBaseDO;
import com.sankuai.sjst.rms.ls.rota.remote.OrderRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaAccountRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaBookRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaConfigRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaVipRemote;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaEventService;
import com.sankuai.sjst.rms.ls.rota.service.stats.RotaStatsService;
import com.sankuai.sjst.rms.ls.rota.to.RotaConfirmValidateResp;
import com.sankuai.sjst.rms.ls.rota.to.RotaEstablishValidateResp;
import com.sankuai.sjst.rms.ls.rota.to.RotaInfoValidateResp;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;

/**
 * 交班前后的校验：开班弹窗、开始交班（未结账、未上传订单，开班超过 7 天，网络）、确认交班（班次是否已关闭）、
 * 登录时是否当班（同时记下登录）、登出时是否仍当班、网络
 */
@Singleton
public class RotaValidateService {

    @Inject
    RotaBaseDao rotaBaseDao;

    @Inject
    Lazy<RotaEstablishService> rotaEstablishService;

    @Inject
    Lazy<RotaAccountRemote> rotaAccountRemote;

    @Inject
    RotaBaseService rotaBaseService;

    @Inject
    RotaLoginInfoDao rotaLoginInfoDao;

    @Inject
    Lazy<RotaConfigRemote> rotaConfigRemote;

    @Inject
    Lazy<OrderRemote> orderRemote;

    @Inject
    Lazy<RotaService> rotaService;

    @Inject
    RotaLoginInfoService rotaLoginInfoService;

    @Inject
    Lazy<RotaEventService> rotaEventService;

    @Inject
    Lazy<RotaBookRemote> rotaBookRemote;

    @Inject
    Lazy<RotaVipRemote> rotaVipRemote;

    @Inject
    Lazy<CloudApi> cloudApi;

    @Inject
    Lazy<RotaStatsService> rotaStatsService;

    @Inject
    Lazy<PermissionService> permissionService;

    @Inject
    public RotaValidateService() {
    }

    public RotaEstablishValidateResp validateEstablish(int poiId, Integer accountId) {
        // Returns exactly the response built by RotaEstablishService.validateEstablish.
        return rotaEstablishService.get().validateEstablish(poiId, accountId);
    }

    /**
     * 开始交班的校验，须有当班班次
     */
    public RotaInfoValidateResp validateAbnormal(int poiId, Integer accountId) {
        // The shift is dereferenced below without a null check, so an on-duty shift is a
        // precondition here.
        RotaBaseDO rota = rotaBaseService.getOnDutyRota(poiId, accountId);
        RotaInfoValidateResp resp = new RotaInfoValidateResp();
        // The unchecked-out order count is narrowed to int for the response field.
        resp.setUnCheckoutOrders((int) orderRemote.get().queryUnCheckoutOrderCount());
        resp.setUnSyncOrderNum(orderRemote.get().queryUnSyncOrderCount());
        // Expiry is measured from the data begin time, not the establish time, so a shift that
        // continues an old end can count as overdue sooner than its establish time suggests.
        resp.setOvertime(new RotaTime(rota.getDataBeginTime(), DateUtils.getTime()).isExpired());
        resp.setNetwork(isNetworkOk());
        return resp;
    }

    /**
     * 确认交班前的校验：班次已不当班（已被交班）时 rotaClosed 为 true
     */
    public RotaConfirmValidateResp validateConfirm(int poiId, Integer accountId) {
        RotaConfirmValidateResp resp = new RotaConfirmValidateResp();
        // The flag is true when the account has no on-duty shift, for example after confirm closed
        // it by rotaId from another device.
        resp.setRotaClosed(rotaBaseService.queryOnDutyRota(poiId, accountId) == null);
        resp.setNetwork(isNetworkOk());
        return resp;
    }

    /**
     * 收银员登录时：记下登录，返回是否有当班班次
     */
    public Boolean validateOnDuty(int poiId, Integer accountId, Integer deviceId, boolean masterDevice) {
        // The login is recorded on every call and before the check, whether or not a shift exists;
        // exit later removes these rows.
        rotaLoginInfoService.recordLogin(poiId, accountId, deviceId, masterDevice);
        return rotaBaseService.queryOnDutyRota(poiId, accountId) != null;
    }

    /**
     * 登出前：仍有当班班次时返回 false（需先交班）
     */
    public Boolean validateLogout(int poiId, Integer accountId) {
        // A return of true means no on-duty shift remains and the cashier may log out.
        return rotaBaseService.queryOnDutyRota(poiId, accountId) == null;
    }

    public Boolean validateNetwork() {
        return isNetworkOk();
    }

    private static boolean isNetworkOk() {
        // The network counts as OK whenever the status is not offline.
        return !NetWorkStatusManager.getNetStatus().isOffline();
    }
}
