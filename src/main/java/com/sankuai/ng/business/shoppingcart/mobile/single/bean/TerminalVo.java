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
    /**
     * Declared as a double so the same field can hold a weight for weighed goods as well as a
     * count.
     */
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

    /**
     * 套餐内菜品与活动菜显示提示（套餐加价与所需份数、活动的规格）
     */
    public boolean showComboTips() {
        // Either flag alone is enough; the two are not checked against each other.
        return comboInner || campaign;
    }

    /**
     * 起售数多于一份（称重菜有起售重量）时显示起售数
     */
    public boolean showMinMsg() {
        // Weighed goods show the minimum whenever it is positive, counted goods only when it is
        // above one. With minSaleCount 1, a weighed dish shows it and a counted dish does not;
        // with 0.5, a counted dish does not either.
        return weight ? minSaleCount > 0 : minSaleCount > 1;
    }

    /**
     * 有库存限制（售罄、不足、估清等）时显示库存说明
     */
    public boolean showRetainMsg() {
        // Hidden when stockState is null, is the no-stock state, or has a null or empty message.
        // The message is tested for null before isEmpty, so a null message cannot throw here.
        return stockState != null && !stockState.isStockNone() && stockState.getMessage() != null
                && !stockState.getMessage().isEmpty();
    }
}
