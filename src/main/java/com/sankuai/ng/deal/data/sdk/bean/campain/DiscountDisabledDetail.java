/*
 * 一项优惠失效（或部分失效）的明细：优惠的名称、方式与子方式，恢复的菜品、移除的菜品（名称与 uuid）；
 * 与优惠冲突的支付带上它的支付方式作活动 id（见 DiscountDisabledDetailBuilder.build(OrderPay)）。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;

import java.util.List;

/**
 * Every field except campaignId is set only by the constructor. campaignId is not a constructor
 * argument, so it keeps the long default 0 until setCampaignId is called.
 */
public class DiscountDisabledDetail {

    private String title;
    private DiscountMode mode;
    /**
     * This is a raw int kept beside mode, and nothing here checks its range.
     */
    private int subDiscountMode;
    private boolean partlyDisable;
    private List<String> goodsRecovers;
    /**
     * goodsRecoversUid is a separate list from goodsRecovers. Nothing here checks that the two
     * lists have the same length or order.
     */
    private List<String> goodsRecoversUid;
    private List<String> goodsDeletes;
    private long campaignId;

    /**
     * The lists are stored by reference and are not copied, so later changes to the caller's lists
     * show through the getters. Null lists are accepted and returned as null.
     */
    public DiscountDisabledDetail(String title, DiscountMode mode, int subDiscountMode, boolean partlyDisable,
                                  List<String> goodsRecovers, List<String> goodsRecoversUid, List<String> goodsDeletes) {
        this.title = title;
        this.mode = mode;
        this.subDiscountMode = subDiscountMode;
        this.partlyDisable = partlyDisable;
        this.goodsRecovers = goodsRecovers;
        this.goodsRecoversUid = goodsRecoversUid;
        this.goodsDeletes = goodsDeletes;
    }

    public String getTitle() {
        return title;
    }

    public DiscountMode getMode() {
        return mode;
    }

    public int getSubDiscountMode() {
        return subDiscountMode;
    }

    public boolean isPartlyDisable() {
        return partlyDisable;
    }

    public List<String> getGoodsRecovers() {
        return goodsRecovers;
    }

    public List<String> getGoodsRecoversUid() {
        return goodsRecoversUid;
    }

    public List<String> getGoodsDeletes() {
        return goodsDeletes;
    }

    public long getCampaignId() {
        return campaignId;
    }

    /**
     * This is the only setter; call it after construction when a campaign id is needed.
     */
    public void setCampaignId(long campaignId) {
        this.campaignId = campaignId;
    }
}
