/*
 * Opens a cashier shift and prepares the data the client shows before opening it.
 * validateEstablish tells the client whether to show the open-shift popup, which happens when the
 * account has no on-duty shift. It also offers the next-shift float left by the store's last
 * finished shift. establish runs the on-duty check again and builds a new on-duty RotaBaseDO whose
 * statistics window starts where the store's last finished shift ended, then saves it through
 * RotaBaseService. Both methods depend on the same two RotaBaseService queries: the on-duty shift
 * for this account and the store's last finished shift.
 */
package com.sankuai.sjst.rms.ls.rota.service;

import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.rota.common.enums.RotaStatusEnum;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaBaseDao;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaSummaryDao;
import com.sankuai.sjst.rms.ls.rota.domain.RotaBaseDO;
import com.sankuai.sjst.rms.ls.rota.remote.RotaAccountRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaConfigRemote;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaEventService;
import com.sankuai.sjst.rms.ls.rota.to.RotaEstablishReq;
import com.sankuai.sjst.rms.ls.rota.to.RotaEstablishValidateResp;
import com.sankuai.sjst.rms.ls.rota.to.RotaShiftTo;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;

/**
 * 开班：每位收银员同时只能有一个当班班次；统计区间接着门店上一次交班的结束时间，
 * 备用金为上一班留下的金额，清点不一致时以实际清点的金额为准
 */
@Singleton
public class RotaEstablishService {

    @Inject
    RotaBaseDao rotaBaseDao;

    @Inject
    RotaSummaryDao rotaSummaryDao;

    @Inject
    RotaBaseService rotaBaseService;

    @Inject
    Lazy<RotaAccountRemote> rotaAccountRemote;

    @Inject
    Lazy<RotaConfigRemote> rotaConfigRemote;

    @Inject
    RotaEventService rotaEventService;

    @Inject
    public RotaEstablishService() {
    }

    /**
     * 开班前的校验：无当班班次时需要弹出开班；上一班留下的备用金作为预留备用金
     */
    public RotaEstablishValidateResp validateEstablish(int poiId, Integer accountId) {
        RotaEstablishValidateResp resp = new RotaEstablishValidateResp();
        // The popup flag is true exactly when queryOnDutyRota finds no on-duty shift for this
        // account.
        resp.setPopup(rotaBaseService.queryOnDutyRota(poiId, accountId) == null);
        RotaBaseDO last = rotaBaseService.queryLastFinishedRota(poiId);
        // The float is editable only when the store has no finished shift to carry an amount from.
        resp.setEditImprestMoney(last == null);
        // A missing last shift and a null next-shift float both give 0, so the first shift ever in
        // a store is offered 0.
        resp.setPreImprestMoney(last == null || last.getNextImprestMoney() == null ? 0L : last.getNextImprestMoney());
        resp.setShiftList(new ArrayList<RotaShiftTo>());
        // The operator name is looked up remotely; a null name leaves operatorName unset in the
        // response.
        String operatorName = rotaAccountRemote.get().queryOperatorName(accountId);
        if (operatorName != null) {
            resp.setOperatorName(operatorName);
        }
        return resp;
    }

    /**
     * 开班，返回新班次；已有当班班次时抛 ROTA_ESTABLISH_VALIDATE_ERROR
     */
    public synchronized RotaBaseDO establish(RotaEstablishReq req, int poiId, Integer accountId, Integer deviceId) {
        // A null request is rejected before any lookup or write.
        if (req == null) {
            throw new RmsException(ExceptionCode.ROTA_PARAM_ERROR);
        }
        // The method is synchronized on the singleton, so two establish calls in this process
        // cannot both pass this check and open two shifts for one account.
        if (rotaBaseService.queryOnDutyRota(poiId, accountId) != null) {
            throw new RmsException(ExceptionCode.ROTA_ESTABLISH_VALIDATE_ERROR);
        }
        // One timestamp serves as the establish time and, when there is no previous end, as the
        // window start.
        long now = DateUtils.getTime();
        RotaBaseDO last = rotaBaseService.queryLastFinishedRota(poiId);
        RotaBaseDO rota = new RotaBaseDO();
        rota.setPoiId(poiId);
        // The shift id is a random UUID with its hyphens removed, which leaves 32 hex characters.
        rota.setRotaId(UUID.randomUUID().toString().replace("-", ""));
        rota.setRotaNo(rotaBaseService.nextRotaNo(poiId));
        rota.setRotaStatus(RotaStatusEnum.ON_DUTY.getCode());
        rota.setAccountId(accountId);
        rota.setOperatorName(rotaAccountRemote.get().queryOperatorName(accountId));
        rota.setDeviceId(deviceId);
        rota.setShiftCode(req.getShiftCode());
        rota.setShiftName(req.getShiftName());
        rota.setEstablishTime(now);
        // For example, if the last shift ended at 1000 and now is 5000, the window starts at 1000,
        // so orders placed between the two shifts count toward this one.
        rota.setDataBeginTime(last == null || last.getDataEndTime() == null ? now : last.getDataEndTime());
        rota.setNeedImprestMoney(req.isNeedImprestMoney());
        rota.setCashAbnormal(req.isCashAbnormal());
        rota.setPreImprestMoney(req.getPreImprestMoney());
        // When the counted cash differs from the carried amount, the counted currentImprestMoney
        // becomes the float; otherwise the carried preImprestMoney is used.
        rota.setImprestMoney(req.isCashAbnormal() ? req.getCurrentImprestMoney() : req.getPreImprestMoney());
        rota.setRemark(req.getRemark());
        // The object returned is the same instance that was passed to save.
        rotaBaseService.save(rota);
        return rota;
    }
}
