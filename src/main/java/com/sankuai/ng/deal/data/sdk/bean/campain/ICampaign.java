/*
 * 购物车/优惠面板看到的一个活动：活动规则本身、它在当前订单上的使用状态（已用次数、已选档位与菜品）
 * 以及展示所需的标题、门槛与限购信息。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

import com.sankuai.ng.consants.enums.campain.CampaignTimeState;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.RoleLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 活动
 */
public interface ICampaign extends IDiscount {

    /**
     * This is a primitive long, the same type that
     * BaseCampaignParser.getUsedDiscountsCountForSameCampaign takes to add up the uses across one
     * campaign's details.
     */
    long getCampaignId();

    CampaignType getCampaignType();

    /** 活动规则 */
    AbstractCampaign getCampaign();

    /**
     * This and getCampaignShowTitle are two title getters, and IDiscount adds a third,
     * getDiscountTitle. The interface states no rule linking the three.
     */
    String getTitle();

    String getCampaignShowTitle();

    /** 不可用原因 */
    List<String> getDisableReason();

    /**
     * Together with getDiscountMode from IDiscount, this gives the mode and int sub-mode pair that
     * DiscountParserFactory.getDiscountDetailParser takes.
     */
    int getSubModeValue();

    /** 执行时机，见 ExecutionType 的 value */
    Integer getExecutionType();

    boolean isMemberCampaign();

    boolean isCampaignSupportPosChannel();

    /**
     * The moment to test is passed in by the caller.
     */
    boolean isAvailableWhenCheckTime(Date date);

    /** 可用次数 */
    int getDiscountCount();

    /** 已用次数 */
    int getUsedDiscountCount();

    /**
     * The parsers in this package give rates on a scale whose top, FULL_RATE, is 100.
     */
    int getDiscountRate();

    /** 档位 -> 折扣率 */
    Map<Long, Integer> getDiscountRateMap();

    int getThreshold();

    int getConditionGoodsCount();

    boolean isConditionNeedSameGoods();

    int getAdditionalCount();

    /**
     * Unlike the int counts here, this returns Integer, so the signature allows null.
     */
    Integer getMaxCount();

    /**
     * On the parser side, levels on offer are read from a match result, while selected levels are
     * read from a detail, optionally with the order.
     */
    List<CampaignLevel> getAvailableLevels();

    List<CampaignUseLevel> getSelectedLevels();

    /**
     * GoodsNthDiscountCampaignParser answers true unless the campaign's sameGoodsDiscount is
     * Boolean.TRUE, so a null flag also means a second-level choice. The base parser answers
     * false.
     */
    boolean shouldSelectInSecondLevel();

    boolean isAutoUseNeedChooseGoods();

    /** 可选规格 id */
    List<Long> getSelectAbleSkuList();

    /** 规格 id -> 最多可选数量 */
    Map<Long, Integer> getMaxSelectAbleSkuCount();

    /** 已选菜品 key -> 数量 */
    Map<String, Integer> getSelectedGoodsMap();

    /** 已选规格 id -> 数量 */
    Map<Long, Integer> getSelectedSkuCountMap();

    int getSelectedGoodsCount();

    boolean isCampaignLimitGoods();

    boolean isGoodsMatchCampaign(GoodsInfo goods);

    /**
     * This pairs with getPurchaseLimit below; check it first.
     */
    boolean hasPurchaseLimit();

    PurchaseLimit getPurchaseLimit();

    /** 活动所处的时间状态（生效中 / 已过生效时间） */
    CampaignTimeState getCampaignTimeState();

    /** 角色限制，null 或角色列表为空表示不限 */
    RoleLimit getRoleLimit();
}
