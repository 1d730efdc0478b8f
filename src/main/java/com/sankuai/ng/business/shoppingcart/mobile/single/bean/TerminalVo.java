/*
 * 点菜弹窗顶部与底部的展示数据：菜名、规格、数量或重量、价格、库存提示、确认按钮状态等，由 presenter 每次刷新时重建。
 */
package com.sankuai.ng.business.shoppingcart.mobile.single.bean;

import com.sankuai.ng.business.discount.common.bean.ConfigGoodsCampaignInfo;
import com.sankuai.ng.business.shoppingcart.sdk.stock.StockState;

import java.util.List;

import lombok.Data;

@Data
public class TerminalVo {
    private boolean canEditCount;
    private boolean weight;
    private int weightStyle;
    private long skuId;
    private long spuId;
    private double currentCount;
    private String spuNameTitle;
    private List<String> titleSuffixLabel;
    private String unit;
    private String specName;
    private double minSaleCount;
    private boolean enableModifyPrice;
    private boolean edit;
    private long comboAddPrice;
    private StockState stockState;
    private boolean goodsEnough;
    private String stockTips;
    private boolean confirmButtonEnable;
    private boolean campaign;
    private boolean comboInner;
    private double comboRequireCount;
    private long currentPrice;
    private long originPrice;
    private boolean showOriginalPrice;
    private boolean showMemberPrice;
    private long memberPrice;
    private List<ConfigGoodsCampaignInfo> campaignTagList;
    private String stateText;
    private boolean showOriginalTotalPrice;
    private long originalTotalPrice;
    private boolean showEditLayout;
    private boolean countOrWeightEditable;
    private String poster;
    private int spicyDegree;
    private String spuDesc;
    private String recommend;
    private String spuDescDetail;
}
