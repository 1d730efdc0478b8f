/*
 * Runs the handover side of a shift. queryRotaInfo, queryOverview and prePrint compute order
 * statistics live, from the shift's data begin time up to now. print and queryHistory instead read
 * the statistics stored as a JSON summary when the shift was closed. confirm and finish both go
 * through close, which computes the statistics, stamps the end times, marks the shift finished,
 * updates it and saves the summary. Both methods are synchronized on the singleton, so two closes
 * cannot interleave in this process. exit only removes login records and leaves the shift on duty.
 */
package com.sankuai.sjst.rms.ls.rota.service;

import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.permission.service.PermissionService;
import com.sankuai.sjst.rms.ls.rota.common.RotaOrderStats;
import com.sankuai.sjst.rms.ls.rota.common.enums.RotaStatusEnum;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaBaseDao;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaLoginInfoDao;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaSummaryDao;
import com.sankuai.sjst.rms.ls.rota.domain.RotaBaseDO;
import com.sankuai.sjst.rms.ls.rota.domain.RotaLoginInfoDO;
import com.sankuai.sjst.rms.ls.rota.domain.RotaSummaryDO;
import com.sankuai.sjst.rms.ls.rota.remote.OrderRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaAccountRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaBookRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaConfigRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaGoodsRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaPrintRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaVipRemote;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaEventService;
import com.sankuai.sjst.rms.ls.rota.to.RotaConfirmReq;
import com.sankuai.sjst.rms.ls.rota.to.RotaHistoryTo;
import com.sankuai.sjst.rms.ls.rota.to.RotaInfoTo;
import com.sankuai.sjst.rms.ls.rota.to.RotaOverviewTo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;

/**
 * 交班：当班班次的交班信息（区间内结账单数、实收、备用金），确认交班（上交金额、留给下一班的备用金，
 * 写入汇总后结束班次，需要时打印交班单），结束班次，退出班次，预打印与补打交班单
 */
@Singleton
public class RotaService {

    @Inject
    RotaBaseDao rotaBaseDao;

    @Inject
    RotaSummaryDao rotaSummaryDao;

    @Inject
    Lazy<RotaAccountRemote> rotaAccountRemote;

    @Inject
    RotaBaseService rotaBaseService;

    @Inject
    Lazy<RotaBookRemote> rotaBookRemote;

    @Inject
    Lazy<OrderRemote> orderRemote;

    @Inject
    Lazy<RotaConfigRemote> rotaConfigRemote;

    @Inject
    Lazy<RotaPrintRemote> rotaPrintRemote;

    @Inject
    Lazy<RotaGoodsRemote> rotaGoodsRemote;

    @Inject
    RotaLoginInfoDao rotaLoginInfoDao;

    @Inject
    RotaEventService rotaEventService;

    @Inject
    Lazy<RotaEstablishService> rotaEstablishService;

    @Inject
    Lazy<RotaVipRemote> rotaVipRemote;

    @Inject
    Lazy<CloudApi> cloudApi;

    @Inject
    Lazy<RotaCompatibleService> rotaCompatibleService;

    @Inject
    Lazy<RotaDataDetailService> rotaDataDetailService;

    @Inject
    Lazy<PermissionService> permissionService;

    @Inject
    public RotaService() {
    }

    /**
     * 当班班次的交班信息，统计区间为开班时的起点到此刻
     */
    public RotaInfoTo queryRotaInfo(int poiId, Integer accountId) {
        // The shift is used without a null check, so an on-duty shift for the account is a
        // precondition of this method.
        RotaBaseDO rota = rotaBaseService.getOnDutyRota(poiId, accountId);
        long now = DateUtils.getTime();
        // The window runs from data begin time to now; data begin time can be earlier than the
        // establish time when it continues the previous shift's end.
        RotaOrderStats stats = rotaDataDetailService.get().statsOrders(rota.getDataBeginTime(), now);
        RotaInfoTo info = new RotaInfoTo();
        info.setRotaId(rota.getRotaId());
        // A null shift number is reported as 0.
        info.setRotaNo(rota.getRotaNo() == null ? 0 : rota.getRotaNo());
        info.setRotaEstablishTime(rota.getEstablishTime());
        info.setRotaTime(now);
        info.setDataBeginTime(rota.getDataBeginTime());
        // dataBeginTime and dataStartTime always carry the same value.
        info.setDataStartTime(rota.getDataBeginTime());
        info.setDataEndTime(now);
        if (rota.getOperatorName() != null) {
            info.setOperatorName(rota.getOperatorName());
        }
        info.setCheckoutOrderCount(stats.getCheckoutOrderCount());
        info.setTotalMoney(stats.getTotalMoney());
        // A null float is reported as 0.
        long imprestMoney = rota.getImprestMoney() == null ? 0L : rota.getImprestMoney();
        info.setImprestMoney(imprestMoney);
        info.setPreImprestMoney(rota.getPreImprestMoney() == null ? 0L : rota.getPreImprestMoney());
        // Boolean.TRUE.equals treats a null needImprestMoney as false.
        info.setShowImprestMoney(Boolean.TRUE.equals(rota.getNeedImprestMoney()));
        return info;
    }

    /**
     * 确认交班：记下上交金额、现金与留给下一班的备用金，写入汇总后结束班次。
     * rotaId 为空时交当前收银员的当班班次；班次已交班时抛 ROTA_CONFIRM_VALIDATE_ERROR
     */
    public synchronized boolean confirm(RotaConfirmReq req, int poiId, Integer accountId, DeviceType deviceType,
                                        Integer deviceId) {
        if (req == null) {
            throw new RmsException(ExceptionCode.ROTA_PARAM_ERROR);
        }
        // With a rotaId, any shift with that id is closed, whoever owns it; without one, the
        // caller's own on-duty shift is closed.
        RotaBaseDO rota = req.getRotaId() == null ? rotaBaseService.getOnDutyRota(poiId, accountId)
                : rotaBaseService.getRota(req.getRotaId());
        // This rejects a second confirm on a shift that is already finished; together with
        // synchronized, two confirms in this process cannot both pass it.
        if (RotaStatusEnum.FINISH.getCode().equals(rota.getRotaStatus())) {
            throw new RmsException(ExceptionCode.ROTA_CONFIRM_VALIDATE_ERROR);
        }
        // These three values are set before close, so the update inside close persists them
        // together with the finished status.
        rota.setHandInMoney(req.getHandInMoney());
        rota.setCash(req.getCash());
        // The request's preImprestMoney becomes the next shift's float, which
        // RotaEstablishService.validateEstablish later reads back.
        rota.setNextImprestMoney(req.getPreImprestMoney());
        // close sets rotaTime, which is then used as the print time, so the receipt matches the
        // stored end.
        RotaOrderStats stats = close(rota);
        if (req.isNeedPrint()) {
            // A null device id is sent to the printer as 0.
            rotaPrintRemote.get().print(rota, stats, rota.getRotaTime(), deviceType, deviceId == null ? 0 : deviceId);
        }
        return true;
    }

    /**
     * 交班前预打印当班班次到此刻的交班单
     */
    public boolean prePrint(int poiId, Integer accountId, DeviceType deviceType, Integer deviceId) {
        RotaBaseDO rota = rotaBaseService.getOnDutyRota(poiId, accountId);
        long now = DateUtils.getTime();
        // The statistics and the print time share one timestamp; nothing is stored, and the shift
        // stays on duty.
        RotaOrderStats stats = rotaDataDetailService.get().statsOrders(rota.getDataBeginTime(), now);
        rotaPrintRemote.get().print(rota, stats, now, deviceType, deviceId == null ? 0 : deviceId);
        return true;
    }

    /**
     * 补打已交班班次的交班单（统计取自交班时写入的汇总）
     */
    public boolean print(String rotaId, DeviceType deviceType, Integer deviceId) {
        RotaBaseDO rota = rotaBaseService.getRota(rotaId);
        // Only finished shifts have a stored summary, so reprinting a shift that is not finished
        // is a parameter error.
        if (!RotaStatusEnum.FINISH.getCode().equals(rota.getRotaStatus())) {
            throw new RmsException(ExceptionCode.ROTA_PARAM_ERROR);
        }
        rotaPrintRemote.get().print(rota, summaryStats(rota), rota.getRotaTime(), deviceType,
                deviceId == null ? 0 : deviceId);
        return true;
    }

    /**
     * 结束当前收银员的当班班次（不录入上交金额）
     */
    public synchronized boolean finish(int poiId, Integer accountId) {
        // The shift is closed without setting hand-in money, cash or the next float, so those
        // fields keep whatever values the shift already held.
        close(rotaBaseService.getOnDutyRota(poiId, accountId));
        return true;
    }

    /**
     * 退出班次：删除收银员的登录记录，班次保持当班
     */
    public boolean exit(int poiId, Integer accountId) {
        rotaBaseService.getOnDutyRota(poiId, accountId);
        List<RotaLoginInfoDO> logins = rotaLoginInfoDao.queryByAccount(poiId, accountId);
        // The batch delete is skipped when the account has no login rows.
        if (!logins.isEmpty()) {
            rotaLoginInfoDao.batchDelete(logins);
        }
        return true;
    }

    /**
     * 交班时间在 [beginTime, endTime] 内的班次，实收取自交班时写入的汇总
     */
    public List<RotaHistoryTo> queryHistory(int poiId, long beginTime, long endTime) {
        List<RotaHistoryTo> result = new ArrayList<>();
        // Each finished shift in the range costs one summary query, through summaryStats.
        for (RotaBaseDO rota : rotaBaseService.queryFinishedRotas(poiId, beginTime, endTime)) {
            RotaHistoryTo history = new RotaHistoryTo();
            history.setRotaId(rota.getRotaId());
            history.setRotaNo(rota.getRotaNo() == null ? 0 : rota.getRotaNo());
            if (rota.getOperatorName() != null) {
                history.setOperator(rota.getOperatorName());
            }
            history.setRotaEstablishTime(rota.getEstablishTime());
            history.setRotaTime(rota.getRotaTime());
            // A null hand-in amount is reported as 0.
            history.setHandInMoney(rota.getHandInMoney() == null ? 0L : rota.getHandInMoney());
            // A shift with no summary gets a freshly constructed RotaOrderStats, so its total is
            // that object's default.
            history.setTotalMoney(summaryStats(rota).getTotalMoney());
            result.add(history);
        }
        return result;
    }

    /**
     * 门店开过班的收银员（账号 id -> 姓名，按账号 id 升序），供按收银员筛选交班记录
     */
    public Map<Integer, String> queryOperators(int poiId) {
        // All names are fetched once and then looked up per account; an account with no name keeps
        // its entry, with a null value.
        Map<Integer, String> names = rotaAccountRemote.get().queryNames();
        // LinkedHashMap keeps the order in which queryAccountIds returns the ids.
        Map<Integer, String> operators = new LinkedHashMap<>();
        for (Integer accountId : rotaBaseDao.queryAccountIds(poiId)) {
            operators.put(accountId, names.get(accountId));
        }
        return operators;
    }

    /**
     * 当班班次概况：开班时间、到此刻的结账单数，以及门店当班中的班次数
     */
    public RotaOverviewTo queryOverview(int poiId, Integer accountId) {
        RotaBaseDO rota = rotaBaseService.getOnDutyRota(poiId, accountId);
        long now = DateUtils.getTime();
        RotaOverviewTo overview = new RotaOverviewTo();
        overview.setRotaId(rota.getRotaId());
        overview.setRotaEstablishTime(rota.getEstablishTime());
        overview.setRotaTime(now);
        if (rota.getOperatorName() != null) {
            overview.setOperatorName(rota.getOperatorName());
        }
        overview.setCheckoutOrderCount(
                rotaDataDetailService.get().statsOrders(rota.getDataBeginTime(), now).getCheckoutOrderCount());
        // This counts on-duty shifts across the whole store and all cashiers, not just the
        // caller's.
        overview.setUnfinishedRota(rotaBaseDao.queryAllOnDuty(poiId).size());
        return overview;
    }

    /**
     * 交班时写入汇总的订单统计，无汇总时为空统计
     */
    private RotaOrderStats summaryStats(RotaBaseDO rota) {
        // The summary is keyed by the shift's database id from getId, not by rotaId.
        RotaSummaryDO summary = rotaSummaryDao.queryByRotaPkId(rota.getId());
        if (summary == null || summary.getOrderSummary() == null) {
            return new RotaOrderStats();
        }
        // The stored JSON is parsed back into RotaOrderStats with the shared Gson instance.
        return GsonUtil.getGson().fromJson(summary.getOrderSummary(), RotaOrderStats.class);
    }

    /**
     * Closes a shift in a fixed order. It computes the statistics up to now first, then uses that
     * same now as rotaTime and dataEndTime, so the stored window matches the counted one. It then
     * marks the shift finished and updates it, and saves the summary last. The statistics are
     * returned so the caller can print them.
     */
    private RotaOrderStats close(RotaBaseDO rota) {
        long now = DateUtils.getTime();
        RotaOrderStats stats = rotaDataDetailService.get().statsOrders(rota.getDataBeginTime(), now);
        rota.setRotaTime(now);
        rota.setDataEndTime(now);
        rota.setRotaStatus(RotaStatusEnum.FINISH.getCode());
        rotaBaseService.update(rota);
        rotaDataDetailService.get().saveSummary(rota, stats);
        return stats;
    }
}
