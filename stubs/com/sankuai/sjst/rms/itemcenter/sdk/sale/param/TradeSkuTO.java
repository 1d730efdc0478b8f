/*
 * 代替品：代替物品中心售卖规则 SDK（该 SDK 不在本项目中）。
 * 交易中的一个规格：已选与未选的做法、加料。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.sale.param;

import java.util.List;

import lombok.Data;

@Data
public class TradeSkuTO {
    private long spuId;
    private long skuId;
    private String goodsNo;
    private List<TradeMethodTO> tradeMethodTOList;
    private List<TradeMethodTO> unselectedTradeMethodTOList;
    private List<TradeSideSkuTO> tradeSideTOList;
    private List<TradeSideSkuTO> unselectedTradeSideTOList;
}
