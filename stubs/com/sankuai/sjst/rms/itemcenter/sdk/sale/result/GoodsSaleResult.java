/*
 * 代替品：代替物品中心售卖规则 SDK（该 SDK 不在本项目中）。
 * 售卖规则的结果：是否成功，被互斥的做法、加料及其互斥明细。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.sale.result;

import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.TradeMethodTO;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.TradeSideSkuTO;

import java.util.Map;

import lombok.Data;

@Data
public class GoodsSaleResult {
    private boolean success;
    private Map<TradeMethodTO, GoodsMutexDetail> mutexMethodTOMap;
    private Map<TradeSideSkuTO, GoodsMutexDetail> mutexSideTOMap;
}
