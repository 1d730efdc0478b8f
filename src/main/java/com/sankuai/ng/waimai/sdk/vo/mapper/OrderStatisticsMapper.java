/*
 * Fills the platform's counter list from a map of status code to statistic. It reuses
 * AggregateMapper's layout, status lookup and 999+ formatting. getInstance returns one shared,
 * stateless instance.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderStatisticsV2TO;
import com.sankuai.ng.waimai.sdk.constant.WmAggregateTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.vo.OrderAggregateVO;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.List;
import java.util.Map;

/**
 * 订单统计数据转换对象
 **/
public final class OrderStatisticsMapper {

  /**
   * 转换统计map
   *
   * @param statisticsMap 原map
   * @param platform      平台类型
   * @return 订单聚合列表
   */
  @NonNull
  public List<OrderAggregateVO> mapStatistics(@NonNull Map<Long, WmOrderStatisticsV2TO> statisticsMap,
      WmPlatformTypeEnum platform) {
    List<OrderAggregateVO> list = AggregateMapper.buildAggregates(platform);
    if (!CollectionUtils2.isEmptyMap((Map<?, ?>) statisticsMap)) {
      // Each long key is narrowed to int before lookup, and statuses without a counter in the list
      // are skipped.
      for (long status : statisticsMap.keySet()) {
        WmAggregateTypeEnum outType = AggregateMapper.toAggregateType((int) status);
        for (OrderAggregateVO aggregate : list) {
          // Self-pick lists have no DELIVERY counter, so a DELIVERY status is written into TO_PICK
          // instead. If the map also holds a TO_PICK status, whichever key the map's iteration
          // order visits last sets the value.
          if (aggregate.type.equals(outType)) {
            aggregate.count = formatStatistic(statisticsMap.get(status));
            break;
          } else if (WmPlatformTypeEnum.SELF_PICK.equals(platform)
              && aggregate.type == WmAggregateTypeEnum.TO_PICK
              && outType == WmAggregateTypeEnum.DELIVERY) {
            // 自提平台下，待配送状态的统计计入待取餐
            aggregate.count = formatStatistic(statisticsMap.get(status));
            break;
          }
        }
      }
    }
    return list;
  }

  /**
   * 状态统计值转字符串
   *
   * @param statistic 统计
   * @return 数量
   */
  @NonNull
  static String formatStatistic(@Nullable WmOrderStatisticsV2TO statistic) {
    // Both a missing entry and a null data value print as "0". Otherwise the value goes through
    // formatCount, so 1500 becomes "999+".
    return statistic == null ? "0" : AggregateMapper.formatCount(statistic.data != null ? statistic.data.intValue() : 0);
  }

  public static OrderStatisticsMapper getInstance() {
    return OrderStatisticsMapper.Holder.INSTANCE;
  }

  private static class Holder {
    static final OrderStatisticsMapper INSTANCE = new OrderStatisticsMapper();
  }

}
