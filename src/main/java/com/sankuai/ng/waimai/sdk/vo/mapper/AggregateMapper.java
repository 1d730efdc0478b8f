/*
 * Builds the per-status order counters shown for a platform and fills them from aggregate results.
 * buildAggregates fixes which counter types exist and their order, all starting at "0".
 * mapAggregates and OrderStatisticsMapper.mapStatistics then overwrite counts in that list: each
 * incoming status is matched, via toAggregateType, against a counter type, and formatCount caps
 * the text. summarize reads only the accept count. All methods are static and share no state.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.business.onlineorder.utils.ServicePackageManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.waimai.sdk.api.bean.result.OrderAggregateTO;
import com.sankuai.ng.waimai.sdk.constant.WmAggregateTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.vo.OrderAggregateVO;
import com.sankuai.ng.waimai.sdk.vo.OrderSummaryVO;

import io.reactivex.annotations.NonNull;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 外卖SDKTO转换为VO(映射)工具类
 *
 */
public final class AggregateMapper {
    private static final String LOG_TAG = "WM_LOG_AggregateMapper";

    private AggregateMapper() {
        throw new UnsupportedOperationException("u can't instance me");
    }

    /**
     * 构建订单聚合列表，数量默认为0
     *
     * @param platform 平台类型，{@link WmPlatformTypeEnum}
     * @return 返回转换结果`订单列表集合`
     */
    @NonNull
    public static List<OrderAggregateVO> buildAggregates(WmPlatformTypeEnum platform) {
        // Capacity 7 matches the longest branch, the default one: the three shared counters plus
        // DELIVERY, DELIVERING, REFUND and HISTORY.
        List<OrderAggregateVO> list = new ArrayList<>(7);
        list.add(new OrderAggregateVO(WmAggregateTypeEnum.ACCEPT, "0"));
        list.add(new OrderAggregateVO(WmAggregateTypeEnum.CONFIRMED, "0"));
        list.add(new OrderAggregateVO(WmAggregateTypeEnum.PREPARED, "0"));
        if (WmPlatformTypeEnum.SELF_PICK.equals(platform)) {
            list.add(new OrderAggregateVO(WmAggregateTypeEnum.TO_PICK, "0"));
            list.add(new OrderAggregateVO(WmAggregateTypeEnum.HISTORY, "0"));
        } else if (WmPlatformTypeEnum.SELF_RUN.equals(platform) && ServicePackageManager.getInstance().isAvailable()) {
            list.add(new OrderAggregateVO(WmAggregateTypeEnum.DELIVERING, "0"));
            list.add(new OrderAggregateVO(WmAggregateTypeEnum.REFUND, "0"));
            list.add(new OrderAggregateVO(WmAggregateTypeEnum.HISTORY, "0"));
        } else {
            list.add(new OrderAggregateVO(WmAggregateTypeEnum.DELIVERY, "0"));
            list.add(new OrderAggregateVO(WmAggregateTypeEnum.DELIVERING, "0"));
            list.add(new OrderAggregateVO(WmAggregateTypeEnum.REFUND, "0"));
            list.add(new OrderAggregateVO(WmAggregateTypeEnum.HISTORY, "0"));
        }
        return list;
    }

    public static List<OrderAggregateVO> defaultAggregates() {
        //默认订单聚合列表
        return Arrays.asList(
                new OrderAggregateVO(WmAggregateTypeEnum.ACCEPT, "0"),
                new OrderAggregateVO(WmAggregateTypeEnum.CONFIRMED, "0"),
                new OrderAggregateVO(WmAggregateTypeEnum.PREPARED, "0"),
                new OrderAggregateVO(WmAggregateTypeEnum.DELIVERY, "0"),
                new OrderAggregateVO(WmAggregateTypeEnum.HISTORY, "0"));
    }

    /**
     * OrderAggregateTO 对象转换为 OrderAggregateVO 对象
     *
     * @param aggregateTOList 订单聚合对象列表
     * @param platform        平台类型
     * @return 订单聚合对象列表
     */
    @NonNull
    public static List<OrderAggregateVO> mapAggregates(@NonNull List<OrderAggregateTO> aggregateTOList,
                                                       WmPlatformTypeEnum platform) {
        List<OrderAggregateVO> list = buildAggregates(platform);
        // Counters are updated in place. A status whose type has no counter in this platform's
        // list is dropped, and that includes OTHER, which buildAggregates never adds. If two items
        // share a type, the later one wins: ACCEPT 3 then ACCEPT 5 leaves "5".
        if (!CollectionUtils2.isEmpty(aggregateTOList)) {
            for (OrderAggregateTO item : aggregateTOList) {
                WmAggregateTypeEnum outType = toAggregateType(item.status);

                for (OrderAggregateVO aggregate : list) {   //更新计数
                    if (aggregate.type == outType) {
                        aggregate.count = formatCount(item.count);
                        break;
                    }
                }
            }
        }
        return list;
    }

    /**
     * 整数转字符串，需要格式化，超过3个字符变成999+
     *
     * @param count 订单计数
     * @return 转成字符串格式计数
     */
    @NonNull
    static String formatCount(int count) {
        //最大支持3个字符
        int il = 999;
        // Counts above 999 become "999+": 1200 gives "999+", while 999 gives "999". Values at or
        // below the cap, negatives included, are printed as they are.
        return count > il ? MessageFormat.format("{0}+", il) : String.valueOf(count);
    }

    /**
     * 状态转类型
     *
     * @param status 订单聚合状态
     * @return 订单聚合类型枚举 {@link WmAggregateTypeEnum}
     */
    @NonNull
    static WmAggregateTypeEnum toAggregateType(int status) {
        // 状态转类型
        WmAggregateTypeEnum aggregateType = WmAggregateTypeEnum.getType(status);
        // 日志记录,缺少注册status
        if (WmAggregateTypeEnum.OTHER.equals(aggregateType)) {
            // Unregistered statuses are logged but still returned as OTHER, so callers get a value
            // rather than an exception.
            Logger2.e(LOG_TAG, "mapAggregateType:illegal status=" + status);
        }
        return aggregateType;
    }

    /**
     * 订单聚合统计 {@link OrderSummaryVO}
     *
     * @param aggregateTOList 订单聚合对象列表
     * @return 聚合统计对象
     */
    @NonNull
    public static OrderSummaryVO summarize(@NonNull List<OrderAggregateTO> aggregateTOList) {
        OrderSummaryVO.Builder acceptSummary = OrderSummaryVO.builder();//统计
        if (CollectionUtils2.isEmpty((Collection<?>) aggregateTOList)) {
            // An empty list yields a summary built with no fields set.
            return acceptSummary.build();//空的
        }
        // Only the ACCEPT entry is read, and its count is taken raw, without the 999 cap. With
        // several ACCEPT entries the last one wins; with none the count stays 0.
        int acceptCount = 0;
        for (OrderAggregateTO item : aggregateTOList) {
            WmAggregateTypeEnum outType = WmAggregateTypeEnum.getType(item.status);
            if (WmAggregateTypeEnum.ACCEPT.equals(outType)) {
                acceptCount = item.count;
            }
        }
        return OrderSummaryVO.builder().acceptCount(acceptCount).build();
    }
}
