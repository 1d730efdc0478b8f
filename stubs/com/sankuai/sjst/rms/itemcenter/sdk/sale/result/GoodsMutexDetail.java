/*
 * 代替品：代替物品中心售卖规则 SDK（该 SDK 不在本项目中）。
 * 与某个做法或加料互斥的做法、加料。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.sale.result;

import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.TradeMethodTO;
import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.TradeSideSkuTO;

import java.util.List;

import lombok.Data;

@Data
public class GoodsMutexDetail {
    private List<TradeMethodTO> mutexMethodTOList;
    private List<TradeSideSkuTO> mutexSideTOList;
}
