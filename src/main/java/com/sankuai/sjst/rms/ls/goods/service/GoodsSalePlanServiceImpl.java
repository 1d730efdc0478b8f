/*
 * Manages the locally stored sale plans. Each item has one plan row whose id is the item id, plus
 * an optional total-stock row, per-meal interval rows and a separate today-status row. Editing
 * methods write a log row per changed item, then hand the changed items to the quantity-change
 * service, which posts the local event and pushes to devices; the cloud savers and
 * setSyncSellingOff do neither. Most writing methods are synchronized on this singleton, which
 * serializes them with each other but not with GoodsSalePlanCheckServiceImpl, since that class
 * locks its own instance. Data errors are rethrown through sqlError, except where a method catches
 * them and returns false.
 */
package com.sankuai.sjst.rms.ls.goods.service;

import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
import com.sankuai.sjst.local.server.db.exception.DataAccessException;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosAllGoodsV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.DownloadSellingPlanLogListResp;
import com.sankuai.sjst.rms.ls.common.cloud.request.SalePlanReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.stock.WaiMaiBatchOperateStockReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.ElemeWaiMaiStockTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.SalePlanResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.WaiMaiStockTO;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.goods.content.GoodsSalePlanOperateType;
import com.sankuai.sjst.rms.ls.goods.content.QuantityChangeReason;
import com.sankuai.sjst.rms.ls.goods.content.SaleStatusEnum;
import com.sankuai.sjst.rms.ls.goods.content.StockConstants;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanLogDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTimeIntervalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTotalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSaleStatusDao;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanDO;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanLogDO;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanTimeIntervalDO;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanTotalDO;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSaleStatusDO;
import com.sankuai.sjst.rms.ls.goods.helper.GoodsSalePlanHelper;
import com.sankuai.sjst.rms.ls.goods.pojo.BatchCancelGoodsSalePlanResult;
import com.sankuai.sjst.rms.ls.goods.pojo.BatchSetGoodsSalePlanResult;
import com.sankuai.sjst.rms.ls.goods.pojo.BatchSetWMStockResult;
import com.sankuai.sjst.rms.ls.goods.pojo.CancelGoodsSalePlanResult;
import com.sankuai.sjst.rms.ls.goods.pojo.OrderGoodsStockInfo;
import com.sankuai.sjst.rms.ls.goods.pojo.SetGoodsSalePlanResult;
import com.sankuai.sjst.rms.ls.goods.pojo.SyncSellingOffReq;
import com.sankuai.sjst.rms.ls.goods.pojo.SyncSellingOffResp;
import com.sankuai.sjst.rms.ls.goods.pojo.WmStockSyncResult;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlan;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanTO;
import com.sankuai.sjst.rms.ls.goods.to.SalePlanTimeIntervalTO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.thrift.TException;

import lombok.extern.slf4j.Slf4j;

/**
 * 商品售卖计划（沽清）：按商品存计划（一个商品一份，计划 id 即商品 id）、总库存与餐段，设置、查询、取消、
 * 今日售卖状态、批量改剩余数量都记计划日志并通知各设备库存变化；新营业日把每日限售与餐段的剩余恢复为限售数；
 * 与云端之间上传、下载计划。本店没有外卖渠道库存的来源：外卖库存的同步、查询、设置不做任何事。
 */
@Slf4j
@Singleton
public class GoodsSalePlanServiceImpl implements IGoodsSalePlanService {

    @Inject
    GoodsSalePlanDao goodsSalePlanDao;

    @Inject
    GoodsSalePlanTotalDao goodsSalePlanTotalDao;

    @Inject
    GoodsSalePlanTimeIntervalDao goodsSalePlanTimeIntervalDao;

    @Inject
    GoodsSaleStatusDao goodsSaleStatusDao;

    @Inject
    GoodsSalePlanLogDao goodsSalePlanLogDao;

    /**
     * Every call from this class passes null as the selling-off type, and an empty list makes that
     * service do nothing.
     */
    @Inject
    IGoodsQuantityChangeService goodsQuantityChangeService;

    /**
     * Supplies the goods configuration that cloudGoodsChangeHandle compares plans against.
     */
    @Inject
    IGoodsService goodsService;

    /**
     * Used only by downloadGoodsSalePlans and uploadGoodsSalePlans, both of which block on the
     * returned future.
     */
    @Inject
    CloudApi cloudApi;

    @Inject
    ConfigServiceFacade.Iface configServiceFacade;

    @Inject
    public GoodsSalePlanServiceImpl() {
    }

    /**
     * Without force, an item that already has a plan is reported as failed and left as it is, and
     * the others go to saveGoodsSalePlans. The result lists the refused items first and the saved
     * ones after, not in input order. This method only ever sets the overall success to false,
     * never to true.
     */
    @Override
    public BatchSetGoodsSalePlanResult batchSaveGoodsSalePlans(List<GoodsSalePlanTO> goodsSalePlans, Integer organizationId, boolean force) {
        BatchSetGoodsSalePlanResult result = new BatchSetGoodsSalePlanResult();
        List<SetGoodsSalePlanResult> results = new ArrayList<>();
        List<GoodsSalePlanTO> toSave = new ArrayList<>();
        try {
            for (GoodsSalePlanTO to : goodsSalePlans) {
                if (!force && goodsSalePlanDao.queryById(to.getItemId()) != null) {
                    // 不强覆盖时，已有计划的商品不改
                    SetGoodsSalePlanResult kept = newResult(to);
                    kept.setSuccess(false);
                    results.add(kept);
                    result.setSuccess(false);
                } else {
                    toSave.add(to);
                }
            }
        } catch (DataAccessException e) {
            throw sqlError(e);
        }
        // Still called when every item was refused: the empty list saves nothing, and the empty
        // change list sends no notification.
        results.addAll(saveGoodsSalePlans(toSave, organizationId));
        result.setGoodsSalePlanResultList(results);
        return result;
    }

    @Override
    public synchronized List<SetGoodsSalePlanResult> saveGoodsSalePlans(List<GoodsSalePlanTO> goodsSalePlans, Integer organizationId) {
        List<SetGoodsSalePlanResult> results = new ArrayList<>();
        List<GoodsSalePlan> changed = new ArrayList<>();
        try {
            for (GoodsSalePlanTO to : goodsSalePlans) {
                // A non-positive item id throws before that item is written. The exception leaves
                // the method, so the notification at the end is never sent for the batch.
                if (to.getItemId() <= 0) {
                    throw new RmsException(ExceptionCode.GOODS_PARAM_ERROR);
                }
                GoodsSalePlanDO plan = new GoodsSalePlanDO();
                // Plan id equals item id, so each item has at most one plan and saveOrUpdate
                // replaces any earlier one.
                plan.setId(to.getItemId());
                plan.setItemId(to.getItemId());
                plan.setItemType(to.getItemType());
                plan.setItemName(to.getItemName());
                plan.setPlanType(to.getPlanType());
                plan.setLimitQuantity(to.getLimitQuantity());
                // When isSet rejects the given remaining, the daily remaining starts from the
                // limit.
                plan.setRemainQuantity(GoodsSalePlanHelper.isSet(to.getRemainQuantity()) ? to.getRemainQuantity() : to.getLimitQuantity());
                // A status of 0 is stored as SALEABLE; any other value is cast to int and stored
                // as sent.
                plan.setStatus(to.getStatus() == 0 ? SaleStatusEnum.SALEABLE.getStatus() : (int) to.getStatus());
                plan.setSyncSellingOff((int) to.getSyncSellingOff());
                plan.setAllowOversold(to.getAllowOversold());
                plan.setScmLinkSwitch(to.getScmLinkSwitch());
                plan.setUpdateTime(System.currentTimeMillis());
                goodsSalePlanDao.saveOrUpdate(plan);
                // The old total row is always removed first. A plan type without total stock is
                // therefore left with no total row, and total stays null below.
                goodsSalePlanTotalDao.deleteByItemId(to.getItemId());
                GoodsSalePlanTotalDO total = null;
                if (GoodsSalePlanHelper.hasTotal(to.getPlanType())) {
                    // Example for the remaining chosen below: a type with total stock and a daily
                    // limit, total 100 and remaining 20, gives a total row remaining of 100 while
                    // the plan keeps 20. A total-only type with total 100 and remaining 30 gives a
                    // total row remaining of 30, or 100 when the remaining is unset.
                    total = new GoodsSalePlanTotalDO();
                    total.setItemId(to.getItemId());
                    total.setItemType(to.getItemType());
                    total.setTotalQuantity(to.getTotalQuantity());
                    // 总库存加限售时 remainQuantity 是当日剩余，总库存的剩余从设置的总数起算
                    total.setRemainQuantity(GoodsSalePlanHelper.hasDailyLimit(to.getPlanType()) || !GoodsSalePlanHelper.isSet(to.getRemainQuantity())
                            ? to.getTotalQuantity() : to.getRemainQuantity());
                    goodsSalePlanTotalDao.save(total);
                }
                // Intervals are replaced wholesale from the request; a null list leaves the item
                // with no intervals at all.
                goodsSalePlanTimeIntervalDao.deleteByItemId(to.getItemId());
                if (to.getSalePlanTimeIntervalTOList() != null) {
                    for (SalePlanTimeIntervalTO intervalTO : to.getSalePlanTimeIntervalTOList()) {
                        GoodsSalePlanTimeIntervalDO interval = new GoodsSalePlanTimeIntervalDO();
                        interval.setPlanId(to.getItemId());
                        interval.setItemId(to.getItemId());
                        interval.setMealId(intervalTO.getMealId());
                        interval.setLimitQuantity(intervalTO.getLimitQuantity());
                        // Same fallback as the plan: an interval's remaining defaults to its own
                        // limit.
                        interval.setRemainQuantity(GoodsSalePlanHelper.isSet(intervalTO.getRemainQuantity())
                                ? intervalTO.getRemainQuantity() : intervalTO.getLimitQuantity());
                        goodsSalePlanTimeIntervalDao.save(interval);
                    }
                }
                // An existing status row is updated, but none is created here, so an item without
                // one still has none afterwards.
                GoodsSaleStatusDO status = goodsSaleStatusDao.queryByItemId(to.getItemId());
                if (status != null) {
                    // 设置计划时带的售卖状态即今日售卖状态
                    status.setStatus(plan.getStatus());
                    goodsSaleStatusDao.update(status);
                }
                // Built from the objects just written rather than re-read, so it matches what was
                // saved.
                GoodsSalePlan item = GoodsSalePlanHelper.toListItem(plan, total, status);
                changed.add(item);
                // The log takes the item's total quantity as its quantity and the item's remaining
                // as the result, and records no operator.
                goodsSalePlanLogDao.save(GoodsSalePlanHelper.log(plan.getItemId(), plan.getItemType(),
                        GoodsSalePlanOperateType.SET_GOODS_SALE_PLAN.getType(), QuantityChangeReason.QUANTITY_SET.getReason(),
                        item.getTotalQuantity(), item.getRemainQuantity(), null));
                results.add(newResult(to));
            }
        } catch (SQLException e) {
            throw sqlError(e);
        }
        // One notification covers the whole batch, sent only after every item is saved.
        goodsQuantityChangeService.quantityChanged(changed, null);
        return results;
    }

    @Override
    public GoodsSalePlanTO getGoodsSalePlanDetails(Long itemId) {
        try {
            GoodsSalePlanDO plan = goodsSalePlanDao.queryById(itemId);
            // Null when the item has no plan; toTO joins in the total, interval and status rows.
            return plan == null ? null : toTO(plan);
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    @Override
    public List<GoodsSalePlanTO> getAllGoodsSalePlanDetails(Integer organizationId) {
        List<GoodsSalePlanTO> result = new ArrayList<>();
        try {
            for (GoodsSalePlanDO plan : goodsSalePlanDao.queryAll()) {
                result.add(toTO(plan));
            }
            // 没有计划、只设了今日售罄的商品：不限量，售罄
            for (GoodsSaleStatusDO status : goodsSaleStatusDao.queryAll()) {
                // isSaleOut gets null for the plan, so only the status row decides. The plan
                // lookup drops items already listed by the first loop.
                if (GoodsSalePlanHelper.isSaleOut(null, status) && goodsSalePlanDao.queryById(status.getItemId()) == null) {
                    result.add(new GoodsSalePlanTO().setId(status.getItemId()).setItemId(status.getItemId())
                            .setTotalQuantity(StockConstants.NO_SET).setLimitQuantity(StockConstants.NO_SET).setRemainQuantity(0)
                            .setStatus((short) SaleStatusEnum.SALE_OUT.getStatus()));
                }
            }
        } catch (SQLException e) {
            throw sqlError(e);
        }
        return result;
    }

    @Override
    public GoodsSalePlan getGoodsPlanByItemId(long itemIds, int type) {
        try {
            GoodsSalePlanDO plan = goodsSalePlanDao.queryById(itemIds);
            // A stored null item type matches any requested type; otherwise the stored and
            // requested types must be equal.
            if (plan == null || (plan.getItemType() != null && plan.getItemType() != type)) {
                return null;
            }
            // The helper combines the plan, total and status rows into the same list form that
            // notifications carry.
            return GoodsSalePlanHelper.toListItem(plan, goodsSalePlanTotalDao.queryByItemId(itemIds), goodsSaleStatusDao.queryByItemId(itemIds));
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    @Override
    public List<GoodsSalePlan> listAllGoodsPlan(Integer poiId) {
        List<GoodsSalePlan> result = new ArrayList<>();
        try {
            for (GoodsSalePlanDO plan : goodsSalePlanDao.queryAll()) {
                // Each plan costs two further queries, one for its total row and one for its
                // status row.
                result.add(GoodsSalePlanHelper.toListItem(plan, goodsSalePlanTotalDao.queryByItemId(plan.getItemId()),
                        goodsSaleStatusDao.queryByItemId(plan.getItemId())));
            }
        } catch (SQLException e) {
            throw sqlError(e);
        }
        return result;
    }

    /**
     * 预订单占用的数量：本店的预订单不占售卖计划，为 0
     */
    @Override
    public Double getTodayReserveCount(Long itemIds) {
        return 0D;
    }

    @Override
    public BatchCancelGoodsSalePlanResult batchCancelGoodsPlan(Set<Long> itemIds, Integer organizationId) {
        BatchCancelGoodsSalePlanResult result = new BatchCancelGoodsSalePlanResult();
        List<CancelGoodsSalePlanResult> results = new ArrayList<>();
        // Each id goes through cancelGoodsPlan separately, so each takes the lock on its own and
        // each success sends its own notification. N cancelled items therefore send N
        // notifications.
        for (Long itemId : itemIds) {
            CancelGoodsSalePlanResult one = new CancelGoodsSalePlanResult();
            one.setItemId(itemId);
            // Plan id is set to the item id, matching how plans are keyed.
            one.setPlanId(itemId);
            one.setSuccess(cancelGoodsPlan(organizationId, itemId, null, null));
            // Overall success is the AND over all items, starting from the result's default value;
            // an id without a plan counts as a failure.
            result.setSuccess(result.isSuccess() && one.isSuccess());
            results.add(one);
        }
        result.setCancelGoodsSalePlanResultList(results);
        return result;
    }

    /**
     * 取消一个商品的计划（type 不为空时只在计划类型相同时取消）；没有计划返回 false
     */
    @Override
    public synchronized Boolean cancelGoodsPlan(Integer organizationId, Long itemId, Integer type, Integer userId) {
        try {
            GoodsSalePlanDO plan = goodsSalePlanDao.queryById(itemId);
            // type.equals compares values, so a plan whose type is null never matches a non-null
            // type.
            if (plan == null || (type != null && !type.equals(plan.getPlanType()))) {
                return false;
            }
            // The today-status row is kept, so an item marked sold out stays sold out after its
            // plan is gone.
            removePlan(plan, GoodsSalePlanOperateType.CANCEL_GOODS_SALE_PLAN, userId);
            // The notified item is built by cancelledItem from the surviving status row.
            goodsQuantityChangeService.quantityChanged(Collections.singletonList(cancelledItem(plan)), null);
            return true;
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    @Override
    public synchronized Boolean cancelAllGoodsPlan(Integer organizationId, Integer userId) {
        List<GoodsSalePlan> changed = new ArrayList<>();
        try {
            for (GoodsSalePlanDO plan : goodsSalePlanDao.queryAll()) {
                // Every plan is removed and logged with the cancel-all operation type, and the
                // method returns true even when there were no plans.
                removePlan(plan, GoodsSalePlanOperateType.CANCEL_ALL_GOODS_SALE_PLAN, userId);
                changed.add(cancelledItem(plan));
            }
        } catch (SQLException e) {
            throw sqlError(e);
        }
        // With no plans the list is empty and no notification goes out.
        goodsQuantityChangeService.quantityChanged(changed, null);
        return true;
    }

    /**
     * 设置今日售卖状态（可售 / 售罄），有计划时计划的状态一并改
     */
    @Override
    public synchronized Boolean setSaleStatus(Long itemIds, Integer organizationId, Integer saleStatus, Integer userId, Integer terminal) {
        // Only the SALEABLE and SALE_OUT codes are accepted; anything else, or a null id or
        // status, is a parameter error.
        if (itemIds == null || saleStatus == null
                || (saleStatus != SaleStatusEnum.SALEABLE.getStatus() && saleStatus != SaleStatusEnum.SALE_OUT.getStatus())) {
            throw new RmsException(ExceptionCode.GOODS_PARAM_ERROR);
        }
        try {
            GoodsSaleStatusDO status = goodsSaleStatusDao.queryByItemId(itemIds);
            // The status row is created on the item's first use and then written by saveOrUpdate
            // either way.
            if (status == null) {
                status = new GoodsSaleStatusDO();
                status.setItemId(itemIds);
            }
            status.setStatus(saleStatus);
            goodsSaleStatusDao.saveOrUpdate(status);
            GoodsSalePlanDO plan = goodsSalePlanDao.queryById(itemIds);
            GoodsSalePlan item;
            // With a plan, its status is overwritten too, so the plan and the today-status row
            // agree.
            if (plan != null) {
                plan.setStatus(saleStatus);
                plan.setUpdateTime(System.currentTimeMillis());
                goodsSalePlanDao.update(plan);
                item = GoodsSalePlanHelper.toListItem(plan, goodsSalePlanTotalDao.queryByItemId(itemIds), status);
            } else {
                // Without a plan, the notified item carries remaining 0 when sold out and -1
                // otherwise, the same values cancelledItem uses.
                item = new GoodsSalePlan();
                item.setId(itemIds);
                item.setItemId(itemIds);
                item.setStatus(saleStatus);
                item.setRemainQuantity(saleStatus == SaleStatusEnum.SALE_OUT.getStatus() ? 0 : -1);
            }
            // The log's item type comes from the status row, which this method never sets. The
            // quantity is null and the remaining is the notified item's.
            goodsSalePlanLogDao.save(GoodsSalePlanHelper.log(itemIds, status.getItemType(), GoodsSalePlanOperateType.CHANGE_SALE_STATUS.getType(),
                    QuantityChangeReason.SALE_STATUS_CHANGE.getReason(), null, item.getRemainQuantity(), userId));
            goodsQuantityChangeService.quantityChanged(Collections.singletonList(item), null);
            return true;
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    /**
     * 按盘点结果批量改剩余数量：总库存计划改总库存的剩余，每日限售计划改当日剩余
     */
    @Override
    public synchronized Boolean batchUpdateGoodsStock(List<OrderGoodsStockInfo> orderGoodsStockInfo) {
        List<GoodsSalePlan> changed = new ArrayList<>();
        try {
            for (OrderGoodsStockInfo info : orderGoodsStockInfo) {
                GoodsSalePlanDO plan = goodsSalePlanDao.queryById(info.getSkuId());
                // realRemainQuantity wins when present. Items without a plan, or whose value isSet
                // rejects, are skipped with no log or notification.
                Double remain = info.getRealRemainQuantity() != null ? info.getRealRemainQuantity() : info.getRemainQuantity();
                if (plan == null || !GoodsSalePlanHelper.isSet(remain)) {
                    continue;
                }
                GoodsSalePlanTotalDO total = goodsSalePlanTotalDao.queryByItemId(plan.getItemId());
                // The value is written as given, with none of the floor or cap that bound applies
                // on the order path. A plan type with both total stock and a daily limit gets the
                // value in both places: 12 sets the total remaining and the daily remaining to 12.
                if (GoodsSalePlanHelper.hasTotal(plan.getPlanType()) && total != null) {
                    total.setRemainQuantity(remain);
                    goodsSalePlanTotalDao.update(total);
                }
                if (GoodsSalePlanHelper.hasDailyLimit(plan.getPlanType())) {
                    plan.setRemainQuantity(remain);
                }
                // The plan row is rewritten even when only the total row changed, which refreshes
                // its update time.
                plan.setUpdateTime(System.currentTimeMillis());
                goodsSalePlanDao.update(plan);
                GoodsSalePlan item = GoodsSalePlanHelper.toListItem(plan, total, goodsSaleStatusDao.queryByItemId(plan.getItemId()));
                changed.add(item);
                // Logged as a plan set, with the given value as the quantity.
                goodsSalePlanLogDao.save(GoodsSalePlanHelper.log(plan.getItemId(), plan.getItemType(),
                        GoodsSalePlanOperateType.SET_GOODS_SALE_PLAN.getType(), QuantityChangeReason.QUANTITY_SET.getReason(),
                        remain, item.getRemainQuantity(), null));
            }
        } catch (SQLException e) {
            throw sqlError(e);
        }
        goodsQuantityChangeService.quantityChanged(changed, null);
        return true;
    }

    @Override
    public boolean saveSalePlanLogsFromCloud(List<DownloadSellingPlanLogListResp.SellingPlanLogDTO> planLogList) {
        try {
            for (DownloadSellingPlanLogListResp.SellingPlanLogDTO dto : planLogList) {
                // This local named log hides the logger only inside the loop; the catch below
                // still reaches the logger field.
                GoodsSalePlanLogDO log = GoodsSalePlanHelper.log(dto.getItemId(), dto.getItemType(), dto.getOperateType(),
                        dto.getReason(), dto.getQuantity(), dto.getRemainQuantity(), dto.getOperator());
                // Saved with the cloud's operate time and marked uploaded, rather than stamped
                // with the time of saving.
                log.setOperateTime(dto.getOperateTime());
                log.setUploaded(true);
                goodsSalePlanLogDao.save(log);
            }
            return true;
        } catch (DataAccessException e) {
            log.error("保存云端售卖计划日志失败", e);
            return false;
        }
    }

    /**
     * 云端商品变更后，商品配置里已没有的单品、套餐的计划随之取消
     */
    @Override
    public synchronized void cloudGoodsChangeHandle() throws TException {
        PosAllGoodsV1TO all = goodsService.getGoodsConfig();
        // A null config cancels nothing, instead of treating every plan as gone.
        if (all == null) {
            return;
        }
        // Holds every sku id under every spu plus every combo id, the same ids that plans are
        // keyed by.
        Set<Long> itemIds = new HashSet<>();
        if (all.getPosGoodsSpuList() != null) {
            for (PosGoodsSpuV1TO spu : all.getPosGoodsSpuList()) {
                if (spu.getGoodsSkuList() != null) {
                    for (PosGoodsSkuV1TO sku : spu.getGoodsSkuList()) {
                        itemIds.add(sku.getId());
                    }
                }
            }
        }
        if (all.getPosComboList() != null) {
            for (PosComboV1TO combo : all.getPosComboList()) {
                itemIds.add(combo.getId());
            }
        }
        List<GoodsSalePlan> changed = new ArrayList<>();
        try {
            for (GoodsSalePlanDO plan : goodsSalePlanDao.queryAll()) {
                // Removed plans keep their today-status rows, since removePlan does not touch
                // them.
                if (!itemIds.contains(plan.getItemId())) {
                    removePlan(plan, GoodsSalePlanOperateType.CANCEL_GOODS_SALE_PLAN, null);
                    changed.add(cancelledItem(plan));
                }
            }
        } catch (SQLException e) {
            throw sqlError(e);
        }
        // One notification covers all removals, and none is sent when nothing was removed.
        goodsQuantityChangeService.quantityChanged(changed, null);
    }

    /**
     * 本服务不带打印：售卖计划小票不打
     */
    @Override
    public Boolean salePlanPrint(Integer itemId, Integer poiId) {
        return false;
    }

    @Override
    public Boolean downloadGoodsSalePlans() {
        try {
            // Blocks until the cloud call completes; any exception, including one from waiting on
            // the future, is logged and returned as false.
            SalePlanResp resp = cloudApi.downloadGoodsSalePlans(MasterPosContext.getPoiId()).get();
            // A null response counts as failure; otherwise the result is whatever saving the plans
            // returns.
            return resp != null && saveGoodsSalePlansFromCloud(resp);
        } catch (Exception e) {
            log.error("下载售卖计划失败", e);
            return false;
        }
    }

    @Override
    public Boolean uploadGoodsSalePlans(SalePlanReq planReq) {
        try {
            // Waits for the upload to finish, but does not read its response value.
            cloudApi.uploadGoodsSalePlans(planReq).get();
            return true;
        } catch (Exception e) {
            log.error("上传售卖计划失败", e);
            return false;
        }
    }

    @Override
    public synchronized boolean saveGoodsSalePlansFromCloud(SalePlanResp planResp) {
        // A missing plan list counts as success, with nothing written.
        if (planResp.getPlanList() == null) {
            return true;
        }
        try {
            for (SalePlanResp.GoodsSalePlanData data : planResp.getPlanList()) {
                // An existing plan is updated in place, so fields this loop never sets keep their
                // local values: name, limit, remaining and allowOversold. A new plan starts with
                // only its id and item id set.
                GoodsSalePlanDO plan = goodsSalePlanDao.queryById(data.getItemId());
                if (plan == null) {
                    plan = new GoodsSalePlanDO();
                    plan.setId(data.getItemId());
                    plan.setItemId(data.getItemId());
                }
                plan.setItemType(data.getItemType());
                plan.setPlanType(data.getPlanType());
                plan.setStatus(data.getSaleStatus());
                plan.setUpdateTime(System.currentTimeMillis());
                goodsSalePlanDao.saveOrUpdate(plan);
                // The total row is always deleted and re-created only when the cloud sends one, so
                // a missing total clears the local one.
                goodsSalePlanTotalDao.deleteByItemId(data.getItemId());
                if (data.getTotal() != null) {
                    GoodsSalePlanTotalDO total = new GoodsSalePlanTotalDO();
                    total.setItemId(data.getItemId());
                    total.setItemType(data.getItemType());
                    total.setTotalQuantity(data.getTotal().getTotalQuantity());
                    total.setRemainQuantity(data.getTotal().getRemainQuantity());
                    goodsSalePlanTotalDao.save(total);
                }
                // Unlike the total row, intervals are replaced only when the cloud sends a list,
                // so a null list keeps the local intervals. Saved intervals get no limit quantity.
                if (data.getIntervalList() != null) {
                    goodsSalePlanTimeIntervalDao.deleteByItemId(data.getItemId());
                    for (SalePlanResp.IntervalPlanData intervalData : data.getIntervalList()) {
                        GoodsSalePlanTimeIntervalDO interval = new GoodsSalePlanTimeIntervalDO();
                        interval.setPlanId(data.getItemId());
                        interval.setItemId(data.getItemId());
                        interval.setMealId(intervalData.getMealId());
                        interval.setRemainQuantity(intervalData.getRemainQuantity());
                        goodsSalePlanTimeIntervalDao.save(interval);
                    }
                }
            }
            // Plans saved from the cloud produce no log rows and no quantity-change notification.
            return true;
        } catch (SQLException e) {
            log.error("保存云端售卖计划失败", e);
            return false;
        }
    }

    @Override
    public void refreshGoodsSalePlans(boolean checkSync) throws TException {
        // Passes null settings and a null goods config to the full refresh.
        refreshGoodsSalePlansStatusAndRemainQuantity(checkSync, null, null);
    }

    /**
     * 新营业日：今日售卖状态清掉，每日限售的剩余恢复为限售数，餐段剩余恢复为餐段限售数
     */
    @Override
    public synchronized void refreshGoodsSalePlansStatusAndRemainQuantity(boolean checkSync, CommonBusinessSettingTO commonBusinessSettingTO,
                                                                         PosAllGoodsV1TO posAllGoodsV1TO) throws TException {
        List<GoodsSalePlan> changed = new ArrayList<>();
        try {
            // The rows are deleted rather than reset, so setSaleStatus recreates a status row on
            // the item's next status change.
            goodsSaleStatusDao.batchDelete(goodsSaleStatusDao.queryAll());
            for (GoodsSalePlanDO plan : goodsSalePlanDao.queryAll()) {
                // Every plan becomes SALEABLE, but only daily-limit plans get their remaining
                // reset, so total-stock remainders carry over to the new day. Example: limit 20
                // with remaining 3 becomes 20, while a total row at 40 stays at 40.
                plan.setStatus(SaleStatusEnum.SALEABLE.getStatus());
                if (GoodsSalePlanHelper.hasDailyLimit(plan.getPlanType())) {
                    plan.setRemainQuantity(plan.getLimitQuantity());
                }
                plan.setUpdateTime(System.currentTimeMillis());
                goodsSalePlanDao.update(plan);
                // Status is passed as null because every status row was just deleted.
                changed.add(GoodsSalePlanHelper.toListItem(plan, goodsSalePlanTotalDao.queryByItemId(plan.getItemId()), null));
            }
        } catch (SQLException e) {
            throw sqlError(e);
        }
        // Intervals are reset inside the same lock, before the notification; entering the other
        // synchronized method on this instance does not block.
        refreshGoodsSalePlansTimeInterval(checkSync, commonBusinessSettingTO, posAllGoodsV1TO);
        // One notification covers every plan, whether or not its values changed.
        goodsQuantityChangeService.quantityChanged(changed, null);
    }

    @Override
    public synchronized void refreshGoodsSalePlansTimeInterval(boolean checkSync, CommonBusinessSettingTO commonBusinessSettingTO,
                                                               PosAllGoodsV1TO posAllGoodsV1TO) throws TException {
        try {
            List<GoodsSalePlanTimeIntervalDO> intervals = goodsSalePlanTimeIntervalDao.queryAll();
            for (GoodsSalePlanTimeIntervalDO interval : intervals) {
                // Every interval's remaining goes back to its own limit, across all items in one
                // pass.
                interval.setRemainQuantity(interval.getLimitQuantity());
            }
            // Written in one batch; interval changes send no notification.
            goodsSalePlanTimeIntervalDao.batchUpdate(intervals);
        } catch (DataAccessException e) {
            throw sqlError(e);
        }
    }

    @Override
    public Boolean syncComboSellingOff(Set<Long> itemIds, Set<Long> skuIds) {
        // Always returns false, and no combo selling-off is synced.
        return false;
    }

    @Override
    public SyncSellingOffResp getSyncSellingOff(SyncSellingOffReq req) {
        SyncSellingOffResp resp = new SyncSellingOffResp();
        resp.setSkuId(req.getSkuId());
        resp.setSource(req.getSource());
        try {
            GoodsSalePlanDO plan = goodsSalePlanDao.queryById(req.getSkuId());
            // Null when the sku has no plan; the sku id and source are echoed from the request
            // either way.
            resp.setSyncSellingOff(plan == null ? null : plan.getSyncSellingOff());
        } catch (DataAccessException e) {
            throw sqlError(e);
        }
        return resp;
    }

    @Override
    public Boolean setSyncSellingOff(SyncSellingOffReq req) {
        try {
            GoodsSalePlanDO plan = goodsSalePlanDao.queryById(req.getSkuId());
            // Only an existing plan is changed; without one the method returns false and creates
            // nothing.
            if (plan == null) {
                return false;
            }
            plan.setSyncSellingOff(req.getSyncSellingOff());
            plan.setUpdateTime(System.currentTimeMillis());
            // This flag change writes no log row and sends no notification.
            goodsSalePlanDao.update(plan);
            return true;
        } catch (DataAccessException e) {
            throw sqlError(e);
        }
    }

    @Override
    public boolean syncWmStockRetryAsynchronous() {
        return false;
    }

    @Override
    public void syncWmStockRetry(boolean needDegradeCheck) {
    }

    @Override
    public void syncWmStock(Set<Long> spuIds, List<Integer> wmTypes) {
    }

    @Override
    public void syncWmStockWithOnceRetry(Set<Long> spuIds, List<Integer> wmTypes) {
    }

    @Override
    public WmStockSyncResult queryWmStockSyncResult() {
        return new WmStockSyncResult();
    }

    @Override
    public BatchSetWMStockResult batchOperateWaiMaiStock(WaiMaiBatchOperateStockReq waiMaiBatchOperateStockReq) {
        BatchSetWMStockResult result = new BatchSetWMStockResult();
        result.setSuccess(false);
        return result;
    }

    @Override
    public List<WaiMaiStockTO> queryMeiTuanStock() {
        return new ArrayList<>();
    }

    @Override
    public boolean setMeiTuanStock(WaiMaiStockTO waiMaiStock) {
        return false;
    }

    @Override
    public List<ElemeWaiMaiStockTO> queryElemeStock() {
        return new ArrayList<>();
    }

    @Override
    public boolean setElemeStock(ElemeWaiMaiStockTO elemeWaiMaiStockTO) {
        return false;
    }

    private GoodsSalePlanTO toTO(GoodsSalePlanDO plan) throws SQLException {
        // Costs three queries per plan, for its total, interval and status rows.
        return GoodsSalePlanHelper.toTO(plan, goodsSalePlanTotalDao.queryByItemId(plan.getItemId()),
                goodsSalePlanTimeIntervalDao.queryByItemId(plan.getItemId()), goodsSaleStatusDao.queryByItemId(plan.getItemId()));
    }

    private void removePlan(GoodsSalePlanDO plan, GoodsSalePlanOperateType operateType, Integer userId) throws SQLException {
        // Deletes the plan, total and interval rows, then logs with the cancel reason and no
        // quantities. The status row and earlier log rows are kept, and callers send the
        // notification.
        goodsSalePlanDao.deleteById(plan.getId());
        goodsSalePlanTotalDao.deleteByItemId(plan.getItemId());
        goodsSalePlanTimeIntervalDao.deleteByItemId(plan.getItemId());
        goodsSalePlanLogDao.save(GoodsSalePlanHelper.log(plan.getItemId(), plan.getItemType(), operateType.getType(),
                QuantityChangeReason.QUANTITY_CANCEL.getReason(), null, null, userId));
    }

    /**
     * 取消后的商品：不限量；今日售卖状态仍按售卖状态表
     */
    private GoodsSalePlan cancelledItem(GoodsSalePlanDO plan) throws SQLException {
        GoodsSalePlan item = new GoodsSalePlan();
        item.setId(plan.getId());
        item.setItemId(plan.getItemId());
        // A null item type becomes 0 in the notified item.
        item.setItemType(plan.getItemType() == null ? 0 : plan.getItemType());
        item.setItemName(plan.getItemName());
        GoodsSaleStatusDO status = goodsSaleStatusDao.queryByItemId(plan.getItemId());
        // isSaleOut gets null for the plan, so only the surviving status row decides the state.
        boolean saleOut = GoodsSalePlanHelper.isSaleOut(null, status);
        item.setStatus(saleOut ? SaleStatusEnum.SALE_OUT.getStatus() : SaleStatusEnum.SALEABLE.getStatus());
        item.setRemainQuantity(saleOut ? 0 : -1);
        item.setTotalQuantity(-1);
        item.setLimitQuantity(-1);
        return item;
    }

    private static SetGoodsSalePlanResult newResult(GoodsSalePlanTO to) {
        SetGoodsSalePlanResult result = new SetGoodsSalePlanResult();
        // Sets identity fields only; success is left at the result's default, which
        // batchSaveGoodsSalePlans overrides to false for refused items.
        result.setPlanId(to.getItemId());
        result.setPlanType(to.getPlanType());
        result.setItemId(to.getItemId());
        result.setItemType(to.getItemType());
        result.setItemName(to.getItemName());
        return result;
    }

    /**
     * Returns the exception rather than throwing it, so callers write throw sqlError(e) and the
     * compiler knows the branch ends. The original message goes out under GOODS_PARAM_ERROR.
     */
    private static RmsException sqlError(Exception e) {
        log.error("售卖计划数据访问失败", e);
        return new RmsException(ExceptionCode.GOODS_PARAM_ERROR.getCode(), e.getMessage());
    }
}
