/*
 * 活动（ICampaign 的实现）：包住促销中心的活动规则 AbstractCampaign，标题、类型、执行时机、会员专享、
 * 生效时间（及按当前时间的时间状态）、限购与菜品匹配都读规则本身，折扣率表、门槛份数、是否二级选菜由该类型的活动解析器读规则；
 * 使用状态、不可用原因与可选档位由 Builder 按算价器的匹配结果给出（活动匹配器 toCampaigns），不给时为未使用、无档位；
 * 未选档位与菜品。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.consants.enums.campain.CampaignTimeState;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.RoleLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 活动
 */
public class Campaign implements ICampaign {

    /**
     * Set only through Builder.setCampaignRule. Most getters dereference it, so a campaign built
     * without a rule throws NullPointerException from them.
     */
    private AbstractCampaign campaignRule;

    /**
     * UNUSED unless the builder sets another state.
     */
    private DiscountUseStateEnum state = DiscountUseStateEnum.UNUSED;

    /**
     * An empty immutable list by default. The builder setter stores whatever list it gets, null
     * included, without copying.
     */
    private List<String> disableReason = Collections.emptyList();

    private List<CampaignLevel> availableLevels = Collections.emptyList();

    /**
     * Private, so instances come only from Builder.
     */
    private Campaign() {
    }

    @Override
    public AbstractCampaign getCampaign() {
        return campaignRule;
    }

    @Override
    public long getCampaignId() {
        return campaignRule.getCampaignId();
    }

    @Override
    public CampaignType getCampaignType() {
        // Converts the same raw type code that getSubModeValue returns unchanged.
        return CampaignType.valueOf(campaignRule.getCampaignType());
    }

    @Override
    public String getTitle() {
        return campaignRule.getTitle();
    }

    /**
     * All three title getters read the rule title, so getTitle, getCampaignShowTitle and
     * getDiscountTitle always agree.
     */
    @Override
    public String getCampaignShowTitle() {
        return campaignRule.getTitle();
    }

    @Override
    public String getDiscountTitle() {
        return campaignRule.getTitle();
    }

    @Override
    public DiscountMode getDiscountMode() {
        return DiscountMode.CAMPAIGN;
    }

    @Override
    public DiscountUseStateEnum getState() {
        return state;
    }

    @Override
    public long getDiscountAmount() {
        return 0L;
    }

    @Override
    public List<String> getDisableReason() {
        return disableReason;
    }

    @Override
    public int getSubModeValue() {
        return campaignRule.getCampaignType();
    }

    @Override
    public Integer getExecutionType() {
        return campaignRule.getExecutionType();
    }

    @Override
    public boolean isMemberCampaign() {
        return campaignRule.ifOnlyCrmMemberUsable();
    }

    @Override
    public boolean isCampaignSupportPosChannel() {
        // Reported true for every campaign; the rule is not consulted.
        return true;
    }

    @Override
    public boolean isAvailableWhenCheckTime(Date date) {
        return campaignRule.isAvailableWhenCheckTime(date);
    }

    /** 按当前时间：在活动的生效时间内为 NORMAL，否则为 TIMEOUT */
    @Override
    public CampaignTimeState getCampaignTimeState() {
        // Takes now from TimeManager and runs the same rule check as isAvailableWhenCheckTime. Any
        // time the rule rejects yields TIMEOUT, and there is no third state.
        Date now = new Date(TimeManager.getInstance().currentTimeMillis());
        return campaignRule.isAvailableWhenCheckTime(now) ? CampaignTimeState.NORMAL : CampaignTimeState.TIMEOUT;
    }

    /**
     * Counts, rate, threshold and amount are fixed at zero here. The rule-derived numbers come
     * only from getDiscountRateMap and getConditionGoodsCount.
     */
    @Override
    public int getDiscountCount() {
        return 0;
    }

    @Override
    public int getUsedDiscountCount() {
        return 0;
    }

    @Override
    public int getDiscountRate() {
        return 0;
    }

    @Override
    public Map<Long, Integer> getDiscountRateMap() {
        // Recomputed from the rule by the parser factory on every call; nothing is cached here.
        return CampaignParseFactory.getDiscountRateMap(campaignRule);
    }

    @Override
    public int getThreshold() {
        return 0;
    }

    @Override
    public int getConditionGoodsCount() {
        // Likewise read from the rule through the factory each time it is called.
        return CampaignParseFactory.getConditionGoodsCount(campaignRule);
    }

    @Override
    public boolean isConditionNeedSameGoods() {
        return false;
    }

    @Override
    public int getAdditionalCount() {
        return 0;
    }

    @Override
    public Integer getMaxCount() {
        return 0;
    }

    @Override
    public List<CampaignLevel> getAvailableLevels() {
        return availableLevels;
    }

    @Override
    public List<CampaignUseLevel> getSelectedLevels() {
        return Collections.emptyList();
    }

    /**
     * Picks the parser by this campaign's type on each call, then asks that parser about the rule.
     */
    @Override
    public boolean shouldSelectInSecondLevel() {
        return CampaignParseFactory.getDiscountParser(getCampaignType()).shouldSelectInSecondLevel(campaignRule);
    }

    @Override
    public boolean isAutoUseNeedChooseGoods() {
        return false;
    }

    @Override
    public List<Long> getSelectAbleSkuList() {
        return Collections.emptyList();
    }

    @Override
    public Map<Long, Integer> getMaxSelectAbleSkuCount() {
        return Collections.emptyMap();
    }

    @Override
    public Map<String, Integer> getSelectedGoodsMap() {
        return Collections.emptyMap();
    }

    @Override
    public Map<Long, Integer> getSelectedSkuCountMap() {
        return Collections.emptyMap();
    }

    @Override
    public int getSelectedGoodsCount() {
        return 0;
    }

    /**
     * True only when the rule's discount-goods condition list is non-null and non-empty. A null
     * list and an empty list both give false.
     */
    @Override
    public boolean isCampaignLimitGoods() {
        return campaignRule.getDiscountGoodsConditionList() != null
                && !campaignRule.getDiscountGoodsConditionList().isEmpty();
    }

    @Override
    public boolean isGoodsMatchCampaign(GoodsInfo goods) {
        // The rule alone decides whether the goods match.
        return campaignRule.isGoodsMatchCampaign(goods);
    }

    @Override
    public boolean hasPurchaseLimit() {
        return campaignRule.hasPurchaseLimit();
    }

    @Override
    public PurchaseLimit getPurchaseLimit() {
        return campaignRule.getPurchaseLimit();
    }

    @Override
    public RoleLimit getRoleLimit() {
        return campaignRule.getRoleLimit();
    }

    /**
     * Holds one Campaign made together with the builder. build returns that same object, so
     * setters called after build change a campaign already handed out, and two build calls return
     * one instance.
     */
    public static class Builder {
        private final Campaign campaign = new Campaign();

        public Builder setCampaignRule(AbstractCampaign rule) {
            campaign.campaignRule = rule;
            return this;
        }

        public Builder setState(DiscountUseStateEnum state) {
            campaign.state = state;
            return this;
        }

        public Builder setDisableReason(List<String> disableReason) {
            campaign.disableReason = disableReason;
            return this;
        }

        /**
         * Stored as given. Passing null replaces the empty default, and getAvailableLevels then
         * returns null.
         */
        public Builder setAvailableLevels(List<CampaignLevel> availableLevels) {
            campaign.availableLevels = availableLevels;
            return this;
        }

        public Campaign build() {
            return campaign;
        }
    }
}
