/*
 * 代替品：代替物品中心售卖规则 SDK（该 SDK 不在本项目中）。
 * 交易中的菜品：各规格行。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.sale.param;

import java.util.List;

import lombok.Data;

@Data
public class TradeGoodsTO {
    private List<TradeSkuTO> tradeSkuTOList;
}
