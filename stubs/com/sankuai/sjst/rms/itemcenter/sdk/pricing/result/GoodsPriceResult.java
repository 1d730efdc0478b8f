/*
 * 代替品：代替物品中心定价 SDK（该 SDK 不在本项目中）。
 * 定价结果。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.pricing.result;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class GoodsPriceResult {
    private boolean success;
    private String msg;
    private List<GoodsSpuPrice> spuPriceList = new ArrayList<>();
    private List<GoodsComboPrice> comboPriceList = new ArrayList<>();
}
