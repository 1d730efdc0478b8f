/*
 * 代替品：代替物品中心定价 SDK（该 SDK 不在本项目中）。
 * 菜单：所含菜品与套餐。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.pricing.param;

import java.util.List;

import lombok.Data;

@Data
public class PricingMenu {
    private long menuId;
    private List<Long> comboIdList;
    private List<PricingMenuSpu> priceSpuList;
}
