/*
 * Uploads to the cloud, in one batch, each local sale plan updated after the last successful
 * upload. doAction filters all plan rows against the in-memory watermark uploadedTime and builds
 * each entry through toSync, which joins in the item's sale status, total stock and per-meal
 * remainders. The watermark moves only when the service returns true. A false result or an
 * exception leaves it in place, so the same plans go out again on the next call.
 */
package com.sankuai.sjst.rms.ls.goods.sync;

import com.sankuai.sjst.ls.sync.AbstractPollingTask;
import com.sankuai.sjst.rms.ls.common.cloud.request.SalePlanReq;
import com.sankuai.sjst.rms.ls.goods.content.GoodsSalePlanOperateType;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTimeIntervalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTotalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSaleStatusDao;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanDO;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanTimeIntervalDO;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanTotalDO;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSaleStatusDO;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 售卖计划上传：把上次上传成功后改过的计划（总库存、餐段剩余、今日售卖状态）传到云端，成功后记下上传到的时间。
 */
@Slf4j
@Singleton
public class GoodsSalePlanDataUploadTask extends AbstractPollingTask {

    @Inject
    GoodsSalePlanDao goodsSalePlanDao;

    @Inject
    GoodsSalePlanTotalDao goodsSalePlanTotalDao;

    @Inject
    GoodsSalePlanTimeIntervalDao goodsSalePlanTimeIntervalDao;

    @Inject
    GoodsSaleStatusDao goodsSaleStatusDao;

    @Inject
    IGoodsSalePlanService goodsSalePlanService;

    /**
     * Highest plan update time included in a successful upload; it is held only in memory and
     * starts at 0, so after a restart every plan with a positive update time is sent again.
     */
    private long uploadedTime;

    @Inject
    public GoodsSalePlanDataUploadTask() {
    }

    @Override
    public void doAction() {
        try {
            // Example: with a watermark of 100 and plans updated at 150, 120, 90 and null, only
            // the first two are sent and newest becomes 150.
            long newest = uploadedTime;
            List<SalePlanReq.GoodsSalePlanSync> planList = new ArrayList<>();
            for (GoodsSalePlanDO plan : goodsSalePlanDao.queryAll()) {
                if (plan.getUpdateTime() == null || plan.getUpdateTime() <= uploadedTime) {
                    continue;
                }
                newest = Math.max(newest, plan.getUpdateTime());
                planList.add(toSync(plan));
            }
            if (planList.isEmpty()) {
                return;
            }
            SalePlanReq req = new SalePlanReq();
            req.setPlanList(planList);
            // Only a true result advances the watermark, to 150 in that example; false keeps 100.
            if (goodsSalePlanService.uploadGoodsSalePlans(req)) {
                uploadedTime = newest;
            }
        } catch (Exception e) {
            log.error("上传售卖计划失败", e);
        }
    }

    private SalePlanReq.GoodsSalePlanSync toSync(GoodsSalePlanDO plan) throws Exception {
        SalePlanReq.GoodsSalePlanSync sync = new SalePlanReq.GoodsSalePlanSync();
        sync.setOperate(GoodsSalePlanOperateType.SET_GOODS_SALE_PLAN.getType());
        sync.setItemId(plan.getItemId());
        sync.setItemType(plan.getItemType());
        sync.setPlanId(plan.getId());
        sync.setPlanType(plan.getPlanType());
        // The status, total and interval rows are looked up by item id, not plan id; any DAO
        // exception here aborts the whole batch in doAction.
        GoodsSaleStatusDO status = goodsSaleStatusDao.queryByItemId(plan.getItemId());
        sync.setSaleStatus(status != null ? status.getStatus() : plan.getStatus());
        GoodsSalePlanTotalDO total = goodsSalePlanTotalDao.queryByItemId(plan.getItemId());
        // Without a total row the entry's total stays unset rather than zero.
        if (total != null) {
            SalePlanReq.TotalPlanSync totalSync = new SalePlanReq.TotalPlanSync();
            totalSync.setTotalQuantity(total.getTotalQuantity());
            totalSync.setRemainQuantity(total.getRemainQuantity());
            sync.setTotal(totalSync);
        }
        List<SalePlanReq.IntervalPlanSync> intervals = new ArrayList<>();
        for (GoodsSalePlanTimeIntervalDO interval : goodsSalePlanTimeIntervalDao.queryByItemId(plan.getItemId())) {
            SalePlanReq.IntervalPlanSync intervalSync = new SalePlanReq.IntervalPlanSync();
            intervalSync.setMealId(interval.getMealId());
            intervalSync.setRemainQuantity(interval.getRemainQuantity());
            intervals.add(intervalSync);
        }
        // Always set, as an empty list when the item has no meal-period rows.
        sync.setIntervalList(intervals);
        return sync;
    }
}
