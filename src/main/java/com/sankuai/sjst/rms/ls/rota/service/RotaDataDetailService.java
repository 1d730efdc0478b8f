/*
 * Derives a shift's figures from the order module and the rota tables. statsOrders counts and sums
 * the orders checked out in a time range. queryImprestMoney compares the float a shift opened with
 * against what was counted and names the previous hand-over. saveSummary stores the order figures
 * as JSON on the shift's summary row, marking it unsynchronized without posting any change event.
 */
package com.sankuai.sjst.rms.ls.rota.service;

import com.sankuai.sjst.local.server.db.entity.SyncFlagEnum;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.rota.common.RotaOrderStats;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaBaseDao;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaSummaryDao;
import com.sankuai.sjst.rms.ls.rota.domain.RotaBaseDO;
import com.sankuai.sjst.rms.ls.rota.domain.RotaSummaryDO;
import com.sankuai.sjst.rms.ls.rota.remote.OrderRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaAccountRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaBookRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaGoodsRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaMemberRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaVipRemote;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaEventService;
import com.sankuai.sjst.rms.ls.rota.to.detail.RotaImprestMoneyInfoTo;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;

/**
 * 班次的数据明细：班次区间内已结账订单的统计，交班时写入班次汇总
 */
@Singleton
public class RotaDataDetailService {

    @Inject
    RotaBaseDao rotaBaseDao;

    @Inject
    RotaSummaryDao rotaSummaryDao;

    @Inject
    Lazy<RotaBaseService> rotaBaseService;

    @Inject
    Lazy<RotaService> rotaService;

    @Inject
    OrderRemote orderRemote;

    @Inject
    Lazy<RotaEventService> rotaEventService;

    @Inject
    Lazy<RotaBookRemote> rotaBookRemote;

    @Inject
    Lazy<RotaAccountRemote> rotaAccountRemote;

    @Inject
    Lazy<RotaVipRemote> rotaVipRemote;

    @Inject
    Lazy<ConfigServiceFacade.Iface> configServiceFacade;

    @Inject
    Lazy<RotaMemberRemote> rotaMemberRemote;

    @Inject
    Lazy<RotaGoodsRemote> rotaGoodsRemote;

    @Inject
    public RotaDataDetailService() {
    }

    /**
     * 结账时间在 [beginTime, endTime] 内的订单：单数与实收合计
     */
    public RotaOrderStats statsOrders(long beginTime, long endTime) {
        // OrderRemote never returns null, so an empty range gives a count of 0 and a total of 0.
        List<OrderBase> orders = orderRemote.queryCheckoutOrders(beginTime, endTime);
        RotaOrderStats stats = new RotaOrderStats();
        long total = 0L;
        for (OrderBase order : orders) {
            // Payments are summed per order. For example, orders paying 1200 and 3300 give a
            // totalMoney of 4500.
            total += order.getPayed();
        }
        stats.setCheckoutOrderCount(orders.size());
        stats.setTotalMoney(total);
        return stats;
    }

    /**
     * 班次的备用金：上一班（此班开班前最近交班的班次）留下的金额与交班人，本班实际清点的金额与差额
     */
    public RotaImprestMoneyInfoTo queryImprestMoney(String rotaId) {
        // An unknown or null id throws ROTA_NOT_EXIST before anything is built.
        RotaBaseDO rota = rotaBaseService.get().getRota(rotaId);
        RotaImprestMoneyInfoTo info = new RotaImprestMoneyInfoTo();
        info.setRotaId(rota.getRotaId());
        // The previous shift is the latest one handed over at or before this shift's establish
        // time. establishTime must be non-null because it unboxes to a long. If no previous shift
        // exists, the last-operator fields stay unset.
        RotaBaseDO last = rotaBaseDao.queryFinishedBefore(rota.getPoiId(), rota.getEstablishTime());
        if (last != null) {
            info.setLastOperatorId(last.getAccountId() == null ? 0 : last.getAccountId());
            if (last.getOperatorName() != null) {
                info.setLastOperatorName(last.getOperatorName());
            }
            info.setCheckoutTime(last.getRotaTime());
        }
        long pre = rota.getPreImprestMoney() == null ? 0L : rota.getPreImprestMoney();
        // The counted float defaults to the opening float, so an uncounted shift shows a
        // difference of 0. For example, opening 50000 and counted 48000 give a diffMoney of -2000.
        long real = rota.getImprestMoney() == null ? pre : rota.getImprestMoney();
        info.setOperatorId(rota.getAccountId() == null ? 0 : rota.getAccountId());
        if (rota.getOperatorName() != null) {
            info.setOperatorName(rota.getOperatorName());
        }
        info.setPreImprestMoney(pre);
        info.setRealImprestMoney(real);
        info.setDiffMoney(real - pre);
        if (rota.getRemark() != null) {
            info.setRemark(rota.getRemark());
        }
        return info;
    }

    /**
     * 交班时写入（或更新）班次汇总：订单统计
     */
    public RotaSummaryDO saveSummary(RotaBaseDO rota, RotaOrderStats stats) {
        long now = DateUtils.getTime();
        // rota.getId() unboxes to a long, so it must be non-null, which means the shift has
        // already been saved.
        RotaSummaryDO summary = rotaSummaryDao.queryByRotaPkId(rota.getId());
        // A row is created only when none exists, which respects the unique rotaPkId. Store, shift
        // id and creation time are set only on a new row.
        if (summary == null) {
            summary = new RotaSummaryDO();
            summary.setPoiId(rota.getPoiId());
            summary.setRotaPkId(rota.getId());
            summary.setCreatedTime(now);
        }
        // Only orderSummary is replaced. paySummary and imprestMoneyDetail on an existing row keep
        // their values.
        summary.setOrderSummary(GsonUtil.getGson().toJson(stats));
        summary.setModifyTime(now);
        summary.setSyncFlag(SyncFlagEnum.NO_SYNCHRONIZED.getValue());
        rotaSummaryDao.saveOrUpdate(summary);
        return summary;
    }
}
