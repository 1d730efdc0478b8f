/*
 * Turns a sale-plan response into a map from item id to the stock available right now.
 * buildStockMap walks each plan, and getPlanStock picks a value by status and plan type: a total,
 * a day remainder, or the remainder of the meal period now running. For meal-period plans,
 * getCurrentMealId reads meal periods from the business settings in ConfigCenter2, splits periods
 * that cross midnight into two same-day parts, and matches them against server time. No state is
 * kept between calls, and a stock of -1 marks a side with no limit.
 */
package com.sankuai.erp.waiter.ng.dish.stock;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.time.ServerTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.ListUtils;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.utils.DateUtils2;
import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
import com.sankuai.rmsconfig.config.thrift.model.business.MealInfoTO;
import com.sankuai.sjst.rms.ls.goods.content.GoodsSalePlanTypeUtil;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanDetailsResp;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanTO;
import com.sankuai.sjst.rms.ls.goods.to.SalePlanTimeIntervalTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SalePlanStockUtil {
    public static ChangeQuickRedirect patchRedirect;

    public SalePlanStockUtil() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5958ab5ce0226adb9367b8aa0271cd61", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5958ab5ce0226adb9367b8aa0271cd61", new Class[0], Void.TYPE);
        }
    }

    /**
     * 将售价计划接口响应结果整理成售价计划map，（k，v）=（skuId，curSalePlanStock）
     *
     * @param goodsSalePlanDetailsResp 商品售价计划接口的响应结果
     * @return 返回映射map
     */
    @NonNull
    public static synchronized Map<Long, Double> buildStockMap(GoodsSalePlanDetailsResp goodsSalePlanDetailsResp) {
        // When a replacement implementation is registered in patchRedirect, the call is forwarded
        // to it and its result returned; the same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{goodsSalePlanDetailsResp}, null, patchRedirect, true, "7107b834585d9e30207272930dc7a006", 4611686018427387904L, new Class[]{GoodsSalePlanDetailsResp.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{goodsSalePlanDetailsResp}, null, patchRedirect, true, "7107b834585d9e30207272930dc7a006", new Class[]{GoodsSalePlanDetailsResp.class}, Map.class);
        }
        // ConcurrentHashMap rejects null values, which is one reason null stocks are skipped
        // below; a missing response or an empty plan list yields an empty map, never null.
        Map<Long, Double> stockMap = new ConcurrentHashMap<>();

        if (goodsSalePlanDetailsResp == null) {
            return stockMap;
        }

        if (ListUtils.isEmpty(goodsSalePlanDetailsResp.goodsSalePlanDetailsList)) {
            return stockMap;
        }

        // Plans sharing an itemId overwrite each other, so the last one in the list wins.
        for (GoodsSalePlanTO curPlan : goodsSalePlanDetailsResp.goodsSalePlanDetailsList) {
            Double curStockValue = getPlanStock(curPlan);
            // Null means the plan is null, its type matched no branch, or no meal-period stock was
            // found; such items are left out of the map rather than stored as zero.
            if (curStockValue == null) {
                continue;
            }
            stockMap.put(curPlan.itemId, curStockValue);
        }
        return stockMap;
    }

    /**
     * 解析售价计划中剩余库存
     *
     * @param curPlan 当前售价计划
     * @return 售价计划对象中解析出来的售价计划剩余库存值
     * <li/>
     * [null] 表示没有找到适合的处理算法，出现意外情况
     * <li/>
     * [-1] 表示存在针对当前时段不限量的售卖
     * <li/>
     * [其他] 剩余库存值
     */
    private static Double getPlanStock(final GoodsSalePlanTO curPlan) {
        if (PatchProxy.isSupport(new Object[]{curPlan}, null, patchRedirect, true, "e946bd012752ce2206034daf37e3a50b", 4611686018427387904L, new Class[]{GoodsSalePlanTO.class}, Double.class)) {
            return (Double) PatchProxy.accessDispatch(new Object[]{curPlan}, null, patchRedirect, true, "e946bd012752ce2206034daf37e3a50b", new Class[]{GoodsSalePlanTO.class}, Double.class);
        }
        if (curPlan == null) {
            return null;
        }

        // 状态为2时直接返回0，先忽略售价计划具体类型
        if (curPlan.status == 2) {
            return 0D;
        }

        //当前总库存模式  totalQuantity 字段取出来即可
        if (GoodsSalePlanTypeUtil.isTotalStock(curPlan.planType)) {
            return curPlan.totalQuantity;
        }
        //当天实时库存  当前“当天”内 remainQuantity 字段取出来即可
        else if (GoodsSalePlanTypeUtil.isLimitSell(curPlan.planType) && GoodsSalePlanTypeUtil.isBusinessDayMode(curPlan.planType)) {
            return curPlan.remainQuantity;
        }
        //当前餐段实时库存  当前时间所在餐段，对应售价计划时间段 remainQuantity 字段取出来即可
        else if (GoodsSalePlanTypeUtil.isLimitSell(curPlan.planType) && GoodsSalePlanTypeUtil.isMealSectionMode(curPlan.planType)) {
            // May be null when no meal period contains the current time or the plan has no
            // interval for that meal; the caller then drops the item.
            return getCurrentMealStock(curPlan.salePlanTimeIntervalTOList);
        }
        // 当天总量+当天剩余：取当天remainQuantity和totalQuantity中不为-1的较小值
        else if (GoodsSalePlanTypeUtil.isTotalStockAndLimitSell(curPlan.planType) && GoodsSalePlanTypeUtil.isBusinessDayMode(curPlan.planType)) {
            // For example, remain 5 and total 8 gives 5, remain -1 and total 8 gives 8, and both
            // -1 gives null, which leaves the item out of the map.
            return minPositiveStock(curPlan.remainQuantity, curPlan.totalQuantity);
        }

        // 当天总量+餐段剩余：取当前时间所在餐段，对应售价计划时间段 remainQuantity 和 totalQuantity 两个字段中不为-1的较小值
        else if (GoodsSalePlanTypeUtil.isTotalStockAndLimitSell(curPlan.planType) && GoodsSalePlanTypeUtil.isMealSectionMode(curPlan.planType)) {
            Double remainQuantity = getCurrentMealStock(curPlan.salePlanTimeIntervalTOList);
            if (remainQuantity == null) {
                // 没有当前餐段的剩余量，只看总量
                return minPositiveStock(curPlan.totalQuantity, -1d);
            }
            // 餐段有剩余量，同时有总量
            return minPositiveStock(remainQuantity, curPlan.totalQuantity);
        }

        // Any plan type not handled above ends here, so its item is omitted from the map.
        return null;
    }

    /**
     * <li/>若 first 和 second 都是 -1 则返回 null
     * <li/>若 first 是 -1 而 second 不是，则返回 second
     * <li/>若 second 是 -1 而 first 不是，则返回 first
     * <li/>若上述条件都不满足，则返回两者更小值
     *
     * @param first  第一个库存值
     * @param second 第二个库存值
     * @return 见上描述
     */
    private static Double minPositiveStock(double first, double second) {
        if (PatchProxy.isSupport(new Object[]{first, second}, null, patchRedirect, true, "679880f588b4dd60451e67ff96b07518", 4611686018427387904L, new Class[]{double.class, double.class}, Double.class)) {
            return (Double) PatchProxy.accessDispatch(new Object[]{first, second}, null, patchRedirect, true, "679880f588b4dd60451e67ff96b07518", new Class[]{double.class, double.class}, Double.class);
        }
        // Comparisons test exact equality with -1; any other negative value counts as an ordinary
        // stock and takes part in Math.min.
        if (first == -1 && second == -1) {
            return null;
        }

        if (first == -1) {
            return second;
        }

        if (second == -1) {
            return first;
        }

        return Math.min(first, second);
    }

    @Nullable
    private static Double getCurrentMealStock(List<SalePlanTimeIntervalTO> data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, patchRedirect, true, "60e4290080df077350321e6731e98ae2", 4611686018427387904L, new Class[]{List.class}, Double.class)) {
            return (Double) PatchProxy.accessDispatch(new Object[]{data}, null, patchRedirect, true, "60e4290080df077350321e6731e98ae2", new Class[]{List.class}, Double.class);
        }
        // Null when the business settings are missing or no configured meal period contains the
        // current server time.
        Integer curMealNo = getCurrentMealId();
        if (curMealNo == null) {
            return null;
        }

        if (ListUtils.isEmpty(data)) {
            return null;
        }

        // The first interval whose mealId equals the current meal number wins; later intervals
        // with the same id are ignored.
        for (SalePlanTimeIntervalTO cur : data) {
            if (cur.mealId == curMealNo.intValue()) {
                return cur.remainQuantity;
            }
        }

        return null;
    }

    @Nullable
    private static Integer getCurrentMealId() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "b4da2006d085386a6f5df5aa495ed089", 4611686018427387904L, new Class[0], Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "b4da2006d085386a6f5df5aa495ed089", new Class[0], Integer.class);
        }
        CommonBusinessSettingTO setting = ConfigCenter2.getInstance().getBusinessSettingConfig();
        if (setting == null) {
            return null;
        }

        // Cross-midnight periods are split first so that each entry can be tested with a plain
        // start <= now < end check.
        List<MealInfoTO> meals = splitCrossDayMeals(setting.mealInfos);

        if (ListUtils.isEmpty(meals)) {
            return null;
        }

        for (MealInfoTO cur : meals) {
            // Server time is read inside the loop, so each period is compared with a fresh
            // timestamp.
            long curTime = ServerTimeUtils.currentTimeMillis();

            // Both bounds are anchored to today's date and the end is exclusive: for a period from
            // 11:00 to 14:00, a time of exactly 14:00 matches no period unless another one starts
            // then.
            long start = DateUtils2.getTimestampOfToday(cur.startTime);
            long end = DateUtils2.getTimestampOfToday(cur.endTime);

            if (curTime >= start && curTime < end) {
                // Overlapping periods resolve to the one that comes first in the split list.
                return cur.mealNo;
            }
        }

        return null;
    }


    /**
     * 跨天的餐段拆成当天结束前和当天开始后两段
     */
    @NonNull
    private static List<MealInfoTO> splitCrossDayMeals(List<MealInfoTO> mealInfos) {
        if (PatchProxy.isSupport(new Object[]{mealInfos}, null, patchRedirect, true, "240b942bf04cd88a950a05e62ce23ad8", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{mealInfos}, null, patchRedirect, true, "240b942bf04cd88a950a05e62ce23ad8", new Class[]{List.class}, List.class);
        }
        if (ListUtils.isEmpty(mealInfos)) {
            return Collections.emptyList();
        }

        List<MealInfoTO> result = new ArrayList<>();

        for (MealInfoTO curMeal : mealInfos) {
            // A period whose start is not before its end on today's date is treated as crossing
            // midnight; 22:00 to 02:00 becomes 22:00 to 23:59:59 and 00:00:00 to 02:00, both
            // keeping the same mealNo. Equal start and end times also take the split branch.
            if (DateUtils2.getTimestampOfToday(curMeal.startTime) < DateUtils2.getTimestampOfToday(curMeal.endTime)) {
                result.add(curMeal);
            } else {
                result.add(copyMealWithTime(curMeal, curMeal.startTime, "23:59:59"));
                result.add(copyMealWithTime(curMeal, "00:00:00", curMeal.endTime));
            }
        }

        return result;
    }


    @NonNull
    private static MealInfoTO copyMealWithTime(@NonNull MealInfoTO source, String startTime, String endTime) {
        if (PatchProxy.isSupport(new Object[]{source, startTime, endTime}, null, patchRedirect, true, "de981ea18635831ab0d58abc22caeeb9", 4611686018427387904L, new Class[]{MealInfoTO.class, String.class, String.class}, MealInfoTO.class)) {
            return (MealInfoTO) PatchProxy.accessDispatch(new Object[]{source, startTime, endTime}, null, patchRedirect, true, "de981ea18635831ab0d58abc22caeeb9", new Class[]{MealInfoTO.class, String.class, String.class}, MealInfoTO.class);
        }
        // The source is deep-copied so that setting the new times leaves the configured meal entry
        // unchanged.
        MealInfoTO result = source.deepCopy();
        result.setStartTime(startTime);
        result.setEndTime(endTime);
        return result;
    }
}
