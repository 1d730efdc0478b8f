/*
 * Converts between the sale plan tables and their API objects, and derives how much of an item can
 * still be sold. available combines the total-stock remainder, the plan's daily remainder and the
 * sale-status row. toTO and toListItem both call available, so the remainQuantity they report is
 * computed rather than the stored column. Plan type checks go through GoodsSalePlanTypeUtil, and
 * log builds unuploaded log rows stamped with the current time. Every method is static, and the
 * class holds no state.
 */
package com.sankuai.sjst.rms.ls.goods.helper;

import com.sankuai.sjst.rms.ls.goods.content.AllowOversoldEnum;
import com.sankuai.sjst.rms.ls.goods.content.GoodsSalePlanTypeUtil;
import com.sankuai.sjst.rms.ls.goods.content.SaleStatusEnum;
import com.sankuai.sjst.rms.ls.goods.content.StockConstants;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanDO;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanLogDO;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanTimeIntervalDO;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanTotalDO;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSaleStatusDO;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlan;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanTO;
import com.sankuai.sjst.rms.ls.goods.to.SalePlanTimeIntervalTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 售卖计划的换算：计划、总库存、餐段几张表的行与接口 TO 之间的转换，某商品当前可售数量
 * （总库存与每日限售中较小的剩余；售罄状态为 0；未设置为 -1 即不限），以及计划日志行。
 */
public final class GoodsSalePlanHelper {

    /**
     * Private so the utility class cannot be instantiated.
     */
    private GoodsSalePlanHelper() {
    }

    /** 计划带总库存（总库存或总库存加限售） */
    public static boolean hasTotal(int planType) {
        // Either form of total stock counts, so total-only plans and total-plus-limit plans both
        // read GoodsSalePlanTotalDO.
        return GoodsSalePlanTypeUtil.isTotalStock(planType) || GoodsSalePlanTypeUtil.isTotalStockAndLimitSell(planType);
    }

    /** 计划带按营业日的每日限售 */
    public static boolean hasDailyLimit(int planType) {
        // A limit-sell plan that is not in business-day mode gets false here, so available ignores
        // its remainQuantity.
        return (GoodsSalePlanTypeUtil.isLimitSell(planType) || GoodsSalePlanTypeUtil.isTotalStockAndLimitSell(planType))
                && GoodsSalePlanTypeUtil.isBusinessDayMode(planType);
    }

    /**
     * 当前可售数量：售罄为 0；无计划为不限（-1）；否则取计划中各项剩余的最小值
     */
    public static double available(GoodsSalePlanDO plan, GoodsSalePlanTotalDO total, GoodsSaleStatusDO status) {
        // Sale-out is checked before the null-plan check, so a SALE_OUT status row with no plan
        // still yields 0.
        if (isSaleOut(plan, status)) {
            return 0;
        }
        if (plan == null) {
            return StockConstants.NO_SET;
        }
        // Starts at NO_SET; a negative value from here on means no cap has been found yet.
        double available = StockConstants.NO_SET;
        if (hasTotal(plan.getPlanType()) && total != null) {
            // The total's remainder is used only when both the plan type and a total row exist.
            available = total.getRemainQuantity();
        }
        if (hasDailyLimit(plan.getPlanType()) && isSet(plan.getRemainQuantity())) {
            // For example, a total remainder of 30 and a daily remainder of 12 give min(30, 12) =
            // 12. With no total, available is still negative, so 12 is taken as it is. A daily
            // remainder of 0 counts as set and gives 0.
            available = available < 0 ? plan.getRemainQuantity() : Math.min(available, plan.getRemainQuantity());
        }
        // When neither cap applies, NO_SET is returned, meaning the quantity is unlimited.
        return available;
    }

    public static boolean isSaleOut(GoodsSalePlanDO plan, GoodsSaleStatusDO status) {
        // A status row wins even when its status is null; the plan's own status is read only when
        // no status row exists, and both being null gives false.
        Integer saleStatus = status != null ? status.getStatus() : plan != null ? plan.getStatus() : null;
        return saleStatus != null && saleStatus == SaleStatusEnum.SALE_OUT.getStatus();
    }

    public static boolean allowOversold(GoodsSalePlanDO plan) {
        // Only code 1 allows overselling; null, 0 or any other value does not.
        return plan != null && plan.getAllowOversold() != null && plan.getAllowOversold() == AllowOversoldEnum.ALLOW_OVERSOLD.getCode();
    }

    public static boolean isSet(Double quantity) {
        // Zero counts as set, so an exhausted limit still caps sales; null and negative values
        // such as NO_SET do not.
        return quantity != null && quantity >= 0;
    }

    /**
     * The plan must be non-null because its getters are called directly, while total, intervals
     * and status may each be null.
     */
    public static GoodsSalePlanTO toTO(GoodsSalePlanDO plan, GoodsSalePlanTotalDO total, List<GoodsSalePlanTimeIntervalDO> intervals,
                                       GoodsSaleStatusDO status) {
        GoodsSalePlanTO to = new GoodsSalePlanTO();
        to.setId(plan.getId());
        to.setItemId(plan.getItemId());
        to.setItemType(value(plan.getItemType()));
        to.setItemName(plan.getItemName());
        to.setPlanType(value(plan.getPlanType()));
        // A missing total row reports NO_SET rather than zero.
        to.setTotalQuantity(total == null ? StockConstants.NO_SET : total.getTotalQuantity());
        to.setLimitQuantity(quantity(plan.getLimitQuantity()));
        // remainQuantity is the derived available amount, for example 0 for a sold-out item, not
        // the plan's stored remainder.
        to.setRemainQuantity(available(plan, total, status));
        List<SalePlanTimeIntervalTO> intervalTOs = new ArrayList<>();
        // Null intervals give an empty list, never null.
        if (intervals != null) {
            for (GoodsSalePlanTimeIntervalDO interval : intervals) {
                SalePlanTimeIntervalTO intervalTO = new SalePlanTimeIntervalTO();
                intervalTO.setId(interval.getId());
                intervalTO.setPlanId(interval.getPlanId());
                intervalTO.setMealId(interval.getMealId());
                intervalTO.setLimitQuantity(quantity(interval.getLimitQuantity()));
                // Interval remainders are copied as they are, with null mapped to NO_SET, and are
                // not combined with the daily or total caps.
                intervalTO.setRemainQuantity(quantity(interval.getRemainQuantity()));
                intervalTOs.add(intervalTO);
            }
        }
        to.setSalePlanTimeIntervalTOList(intervalTOs);
        // Status is recomputed through isSaleOut, so every status other than sale-out, including
        // null, is reported as SALEABLE.
        to.setStatus((short) (isSaleOut(plan, status) ? SaleStatusEnum.SALE_OUT.getStatus() : SaleStatusEnum.SALEABLE.getStatus()));
        // A null sync setting becomes 0 before the cast to short.
        to.setSyncSellingOff((short) value(plan.getSyncSellingOff()));
        to.setAllowOversold(value(plan.getAllowOversold()));
        to.setScmLinkSwitch(value(plan.getScmLinkSwitch()));
        return to;
    }

    /**
     * Same mapping as toTO for the list view, but without meal intervals or syncSellingOff, and
     * with status kept as an int.
     */
    public static GoodsSalePlan toListItem(GoodsSalePlanDO plan, GoodsSalePlanTotalDO total, GoodsSaleStatusDO status) {
        GoodsSalePlan item = new GoodsSalePlan();
        item.setId(plan.getId());
        item.setItemId(plan.getItemId());
        item.setItemType(value(plan.getItemType()));
        item.setItemName(plan.getItemName());
        item.setPlanType(value(plan.getPlanType()));
        item.setTotalQuantity(total == null ? StockConstants.NO_SET : total.getTotalQuantity());
        item.setLimitQuantity(quantity(plan.getLimitQuantity()));
        item.setRemainQuantity(available(plan, total, status));
        item.setStatus(isSaleOut(plan, status) ? SaleStatusEnum.SALE_OUT.getStatus() : SaleStatusEnum.SALEABLE.getStatus());
        item.setAllowOversold(value(plan.getAllowOversold()));
        item.setScmLinkSwitch(value(plan.getScmLinkSwitch()));
        return item;
    }

    public static GoodsSalePlanLogDO log(Long itemId, Integer itemType, int operateType, int reason, Double quantity,
                                         Double remainQuantity, Integer operator) {
        // The id is left unset so the database generates it on insert.
        GoodsSalePlanLogDO log = new GoodsSalePlanLogDO();
        log.setItemId(itemId);
        log.setItemType(itemType);
        log.setOperateType(operateType);
        log.setReason(reason);
        log.setQuantity(quantity);
        log.setRemainQuantity(remainQuantity);
        log.setOperator(operator);
        log.setOperateTime(System.currentTimeMillis());
        // Marked as not uploaded so that GoodsSalePlanLogDao.queryNotUploaded returns it.
        log.setUploaded(false);
        return log;
    }

    private static int value(Integer value) {
        // Null integer codes become 0 in the API objects.
        return value == null ? 0 : value;
    }

    private static double quantity(Double quantity) {
        // Null quantities become NO_SET, so a reader can tell "not set" (negative) from zero.
        return quantity == null ? StockConstants.NO_SET : quantity;
    }
}
