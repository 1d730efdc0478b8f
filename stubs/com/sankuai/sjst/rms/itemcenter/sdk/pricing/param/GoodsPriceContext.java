/*
 * 代替品：代替物品中心定价 SDK（该 SDK 不在本项目中）。
 * 定价上下文：端、业务类型、版本、桌台区域价格类目、渠道、菜单。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.pricing.param;

import com.sankuai.sjst.rms.itemcenter.sdk.pricing.enums.ChannelEnum;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.enums.PricingBusinessTypeEnum;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.enums.PricingClientEnum;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class GoodsPriceContext {
    private PricingClientEnum pricingClient;
    private PricingBusinessTypeEnum pricingBusinessType;
    private int posMasterVersionCode;
    private int tableAreaPriceCategoryCode;
    private ChannelEnum channelEnum;
    private List<PricingMenu> pricingMenuList;
}
