/*
 * 代替品：代替物品中心售卖规则 SDK（该 SDK 不在本项目中）。
 * 交易中的一个加料规格。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.sale.param;

import lombok.Data;

@Data
public class TradeSideSkuTO {
    private long skuId;
    private long spuId;
    private int tradeCount;
    private long groupId;
}
