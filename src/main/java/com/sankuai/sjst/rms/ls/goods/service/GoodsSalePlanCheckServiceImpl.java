/*
 * Decides whether an order can be served from the local sale plans, and moves the stored
 * remainders when it can. Every public entry point ends in one of two private routines. check sums
 * the order per item and lists the items that cannot be sold. change can run check first, then
 * adds or subtracts each item's summed count from the daily remainder and from the total-stock
 * remainder. change is synchronized on this singleton, and check is covered by that lock only when
 * change calls it.
 */
package com.sankuai.sjst.rms.ls.goods.service;

import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosAllGoodsV1TO;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.goods.content.AllowOversoldEnum;
import com.sankuai.sjst.rms.ls.goods.content.GoodsSalePlanOperateType;
import com.sankuai.sjst.rms.ls.goods.content.OrderGoodsTypeEnum;
import com.sankuai.sjst.rms.ls.goods.content.QuantityChangeReason;
import com.sankuai.sjst.rms.ls.goods.content.SaleStatusEnum;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanLogDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTimeIntervalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTotalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSaleStatusDao;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanDO;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanTotalDO;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSaleStatusDO;
import com.sankuai.sjst.rms.ls.goods.event.GoodsSaleQuantityChangeEvent;
import com.sankuai.sjst.rms.ls.goods.helper.GoodsSalePlanHelper;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;
import com.sankuai.sjst.rms.ls.goods.pojo.OrderGoodsInfo;
import com.sankuai.sjst.rms.ls.goods.pojo.OrderGoodsInfoReq;
import com.sankuai.sjst.rms.ls.goods.pojo.StockCheckResult;
import com.sankuai.sjst.rms.ls.goods.pojo.StockReduceResult;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlan;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 沽清校验与库存增减：订单菜品（含套餐子项）按商品合计数量，对照各商品的售卖计划（总库存、每日限售、售罄状态）
 * 校验是否够卖；扣减时先整单校验，不够且不允许超卖则整单不扣并报库存校验失败；归还时加回、不超过设置的数量。
 * 数量有变化的商品记计划日志并发出库存变化事件，返回值告诉调用方是否需要广播库存变化。
 */
@Slf4j
@Singleton
public class GoodsSalePlanCheckServiceImpl implements IGoodsSalePlanCheckService {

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

    @Inject
    IGoodsService goodsService;

    /**
     * change posts the quantity event here directly. It sends no selling-off type and none of the
     * device push that GoodsQuantityChangeServiceImpl sends.
     */
    @Inject
    IEventService eventService;

    @Inject
    ConfigServiceFacade.Iface configServiceFacade;

    @Inject
    public GoodsSalePlanCheckServiceImpl() {
    }

    @Override
    public List<GoodsCountCheckResult> goodsSalePlanCheck(OrderGoodsInfoReq ordered) {
        // Short items come back as a list instead of an exception; an empty list means every item
        // can be sold.
        try {
            return check(ordered);
        } catch (SQLException e) {
            log.error("库存校验失败", e);
            throw new RmsException(ExceptionCode.GOODS_QUANTITY_CHECK_FAIL);
        }
    }

    /**
     * Runs the checked reduction, so stock is taken when the order passes and RmsException is
     * thrown when an item is short. A fresh empty result is returned.
     */
    @Override
    public StockCheckResult goodsSalePlanCheckV2(OrderGoodsInfoReq ordered, CommonBusinessSettingTO commonBusinessSettingTO,
                                                 PosAllGoodsV1TO posAllGoodsV1TO) {
        goodsQuantityReduce(ordered);
        return new StockCheckResult();
    }

    @Override
    public Boolean reduceStockAgain(OrderGoodsInfoReq ordered) {
        return goodsQuantityReduce(ordered);
    }

    @Override
    public Boolean goodsSalePlanCheck4PreOrderMade(OrderGoodsInfoReq req) {
        // Only checks and reduces nothing; true means no item is short.
        return goodsSalePlanCheck(req).isEmpty();
    }

    @Override
    public Boolean goodsQuantityReduce(OrderGoodsInfoReq orderGoodsInfoReq) {
        // Checks the whole order first, then subtracts. Returns false when the request is empty or
        // no item had a remainder to change, and true once any did.
        return change(orderGoodsInfoReq, -1, true);
    }

    @Override
    public StockReduceResult goodsQuantityReduceV2(OrderGoodsInfoReq orderGoodsInfoReq) {
        // The boolean from the reduction is dropped, so callers see only an empty result or the
        // thrown exception.
        goodsQuantityReduce(orderGoodsInfoReq);
        return new StockReduceResult();
    }

    /**
     * 平台外卖单已在平台成交，只扣不校验
     */
    @Override
    public void reduceStockPlatformWm(OrderGoodsInfoReq orderGoodsInfoReq) {
        // Without the check, bound still floors each remainder at zero: remaining 2 with 5 sold
        // becomes max(-3, 0) = 0, not -3.
        change(orderGoodsInfoReq, -1, false);
    }

    @Override
    public Boolean goodsQuantityRestore(OrderGoodsInfoReq orderGoodsInfoReq) {
        // Adds counts back without a check, and bound caps the result at the set limit or total.
        // Example: limit 10, remaining 8 and 5 returned give min(13, 10) = 10.
        return change(orderGoodsInfoReq, 1, false);
    }

    /**
     * This method and the next two return variants all pass the request unchanged to
     * goodsQuantityRestore.
     */
    @Override
    public Boolean returnStock(OrderGoodsInfoReq orderGoodsInfoReq) {
        return goodsQuantityRestore(orderGoodsInfoReq);
    }

    @Override
    public Boolean returnStock4SelfRunWm(OrderGoodsInfoReq orderGoodsInfoReq) {
        return goodsQuantityRestore(orderGoodsInfoReq);
    }

    @Override
    public void returnStockPlatformWm(OrderGoodsInfoReq orderGoodsInfoReq) {
        goodsQuantityRestore(orderGoodsInfoReq);
    }

    /**
     * 不够卖的商品：售罄，或可售数量少于点的数量且不允许超卖
     */
    private List<GoodsCountCheckResult> check(OrderGoodsInfoReq req) throws SQLException {
        List<GoodsCountCheckResult> results = new ArrayList<>();
        // Only an explicit ALLOW_OVERSOLD code on the request counts; null or any other code
        // leaves the decision to the plan's own setting.
        boolean reqOversold = req.getAllowOversold() != null && req.getAllowOversold() == AllowOversoldEnum.ALLOW_OVERSOLD.getCode();
        // Counts are summed first, so a sku on two lines, or also inside a combo, is checked
        // against its combined amount.
        for (Map.Entry<Long, OrderGoodsInfo> entry : sumByItem(req).entrySet()) {
            GoodsSalePlanDO plan = goodsSalePlanDao.queryById(entry.getKey());
            GoodsSaleStatusDO status = goodsSaleStatusDao.queryByItemId(entry.getKey());
            // Total stock is looked up only when a plan exists; otherwise the helper gets null for
            // both plan and total.
            GoodsSalePlanTotalDO total = plan == null ? null : goodsSalePlanTotalDao.queryByItemId(entry.getKey());
            double available = GoodsSalePlanHelper.available(plan, total, status);
            double ordered = entry.getValue().getCount();
            boolean saleOut = GoodsSalePlanHelper.isSaleOut(plan, status);
            // A negative available skips the quantity test, so the sale-out flag is then the only
            // reason to list the item. Example: available 3, ordered 5, with no oversell on the
            // request or the plan, is listed; available 5, ordered 5 passes.
            if (saleOut || (available >= 0 && available < ordered && !reqOversold && !GoodsSalePlanHelper.allowOversold(plan))) {
                GoodsCountCheckResult result = new GoodsCountCheckResult();
                result.setSkuId(entry.getKey());
                result.setName(entry.getValue().getName());
                result.setOrderedCount(ordered);
                result.setRemainQuantity(available);
                // SALE_OUT marks a sold-out item, while SALEABLE with remainQuantity below
                // orderedCount marks a short one.
                result.setSaleStatus(saleOut ? SaleStatusEnum.SALE_OUT : SaleStatusEnum.SALEABLE);
                // Plan fields are filled only when a plan exists; total quantity stays null when
                // there is no total row.
                if (plan != null) {
                    result.setPlanType(plan.getPlanType());
                    result.setLimitQuantity(plan.getLimitQuantity());
                    result.setTotalQuantity(total == null ? null : total.getTotalQuantity());
                    result.setAllowOversold(plan.getAllowOversold());
                    result.setScmLinkSwitch(plan.getScmLinkSwitch());
                }
                result.setMealTime(req.getMealTime());
                results.add(result);
            }
        }
        return results;
    }

    /**
     * sign 为 -1 扣减、1 归还；check 为真时先整单校验
     */
    private synchronized boolean change(OrderGoodsInfoReq req, int sign, boolean check) {
        // An empty request returns false before any read, so nothing is checked, written or
        // posted.
        if (req == null || req.getOrderGoodsInfoList() == null || req.getOrderGoodsInfoList().isEmpty()) {
            return false;
        }
        try {
            // The check runs inside the same lock as the writes, so no other change call can take
            // stock between checking and reducing.
            if (check) {
                List<GoodsCountCheckResult> shortItems = check(req);
                // One short item rejects the whole order before any remainder is touched.
                if (!shortItems.isEmpty()) {
                    // 收银端按 JSON 的 GoodsCountCheckResult 列表读这条错误信息（沽清警告弹窗列出各菜）
                    throw new RmsException(ExceptionCode.GOODS_QUANTITY_CHECK_FAIL.getCode(), GsonUtil.t2Json(shortItems));
                }
            }
            List<GoodsSalePlan> changed = new ArrayList<>();
            for (Map.Entry<Long, OrderGoodsInfo> entry : sumByItem(req).entrySet()) {
                GoodsSalePlanDO plan = goodsSalePlanDao.queryById(entry.getKey());
                // Items without a plan have nothing to adjust and are skipped.
                if (plan == null) {
                    continue;
                }
                // Negative for reductions: sign -1 and count 2.5 give -2.5.
                double delta = sign * entry.getValue().getCount();
                GoodsSalePlanTotalDO total = goodsSalePlanTotalDao.queryByItemId(entry.getKey());
                boolean planChanged = false;
                // Both remainders move for one item when its plan type has both total stock and a
                // daily limit.
                if (GoodsSalePlanHelper.hasTotal(plan.getPlanType()) && total != null) {
                    total.setRemainQuantity(bound(total.getRemainQuantity() + delta, total.getTotalQuantity()));
                    // The total row is written at once; the plan row is written below only when
                    // something changed.
                    goodsSalePlanTotalDao.update(total);
                    planChanged = true;
                }
                // The daily remainder moves only when isSet accepts the plan's current value.
                if (GoodsSalePlanHelper.hasDailyLimit(plan.getPlanType()) && GoodsSalePlanHelper.isSet(plan.getRemainQuantity())) {
                    plan.setRemainQuantity(bound(plan.getRemainQuantity() + delta, plan.getLimitQuantity()));
                    planChanged = true;
                }
                // A planned item with nothing to adjust gets no write, no log row and no event
                // entry.
                if (!planChanged) {
                    continue;
                }
                plan.setUpdateTime(System.currentTimeMillis());
                goodsSalePlanDao.update(plan);
                // Status is only read here, to build the event item; change never writes it.
                GoodsSaleStatusDO status = goodsSaleStatusDao.queryByItemId(entry.getKey());
                GoodsSalePlan item = GoodsSalePlanHelper.toListItem(plan, total, status);
                changed.add(item);
                // The log quantity is the absolute change, and the remaining comes from the built
                // item. The operator is null when there is no request context.
                goodsSalePlanLogDao.save(GoodsSalePlanHelper.log(plan.getItemId(), plan.getItemType(),
                        sign < 0 ? GoodsSalePlanOperateType.REDUCE_QUANTITY.getType() : GoodsSalePlanOperateType.RETURN_QUANTITY.getType(),
                        sign < 0 ? QuantityChangeReason.ORDER_SALE.getReason() : QuantityChangeReason.ORDER_CANCEL.getReason(),
                        Math.abs(delta), item.getRemainQuantity(), operator()));
            }
            if (changed.isEmpty()) {
                return false;
            }
            GoodsSaleQuantityChangeEvent event = new GoodsSaleQuantityChangeEvent();
            event.setGoodsSalePlanList(changed);
            event.setPoiId(MasterPosContext.getPoiId());
            eventService.post(event);
            return true;
        } catch (SQLException e) {
            log.error("库存变更失败, orderId:{}", req.getOrderId(), e);
            throw new RmsException(ExceptionCode.GOODS_QUANTITY_CHECK_FAIL);
        }
    }

    /**
     * 按商品合计数量：单品按 sku id，套餐按套餐 id（spu id）；子项各自计入
     */
    private static Map<Long, OrderGoodsInfo> sumByItem(OrderGoodsInfoReq req) {
        // LinkedHashMap keeps first-seen order, so results and event items follow the order lines.
        Map<Long, OrderGoodsInfo> sums = new LinkedHashMap<>();
        if (req.getOrderGoodsInfoList() != null) {
            for (OrderGoodsInfo info : req.getOrderGoodsInfoList()) {
                add(sums, info);
            }
        }
        return sums;
    }

    /**
     * Recursive: counts the line, then each sub-line at any depth. Example: combo spu 7 with count
     * 1 and a sub-line sku 3 with count 2 yield 7 at 1 and 3 at 2. A separate sku 3 line of count
     * 1 then raises 3 to 3.
     */
    private static void add(Map<Long, OrderGoodsInfo> sums, OrderGoodsInfo info) {
        // Combo lines are keyed by spu id and all others by sku id; either way the key is stored
        // in the sum's skuId.
        Long itemId = info.getType() == OrderGoodsTypeEnum.COMBO_GOODS ? info.getSpuId() : info.getSkuId();
        // A line without an id or count adds nothing itself, but its sub-lines are still counted.
        if (itemId != null && info.getCount() != null) {
            OrderGoodsInfo sum = sums.get(itemId);
            if (sum == null) {
                sum = new OrderGoodsInfo();
                sum.setSkuId(itemId);
                sum.setName(info.getName());
                sum.setCount(0D);
                sums.put(itemId, sum);
            }
            sum.setCount(sum.getCount() + info.getCount());
        }
        if (info.getSubOrderGoodsInfos() != null) {
            for (OrderGoodsInfo sub : info.getSubOrderGoodsInfos()) {
                add(sums, sub);
            }
        }
    }

    /**
     * 剩余不小于 0，归还后不超过设置的数量（未设置则不封顶）
     */
    private static double bound(double remain, Double limit) {
        // Example: remaining -2 with limit 10 gives 0, 12 with limit 10 gives 10, and 12 with an
        // unset limit stays 12.
        double value = Math.max(remain, 0);
        return GoodsSalePlanHelper.isSet(limit) ? Math.min(value, limit) : value;
    }

    private static Integer operator() {
        // Account id of the current request, or null when RequestContext.get() returns null.
        return RequestContext.get() == null ? null : RequestContext.getAccountId();
    }
}
