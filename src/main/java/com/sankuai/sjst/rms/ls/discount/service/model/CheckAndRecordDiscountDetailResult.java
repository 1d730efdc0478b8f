/*
 * Collects the result of a discount limit check: a pass flag set at construction, plus failure
 * details and usage records appended afterwards.
 */
package com.sankuai.sjst.rms.ls.discount.service.model;

import com.sankuai.sjst.rms.promotioncenter.base.bo.limit.DiscountLimitUsed;
import com.sankuai.sjst.rms.ls.discount.util.Validator;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class CheckAndRecordDiscountDetailResult {

    /**
     * 校验是否通过
     */
    private boolean checkSuccess;

    /**
     * 优惠限制校验失败详情
     */
    private List<CampaignLimitCheckFail> campaignLimitCheckFails;

    /**
     * 使用优惠情况
     */
    private List<DiscountLimitUsed> discountLimitUseds;

    /**
     * This is the only constructor, so both lists start null and stay null until something is
     * added.
     */
    public CheckAndRecordDiscountDetailResult(boolean checkSuccess) {
        this.checkSuccess = checkSuccess;
    }

    /**
     * Creates the list on first use and then appends all given entries; the argument must not be
     * null, because addAll is called on it.
     */
    public void addCampaignLimitCheckFailDetailList(List<CampaignLimitCheckFail> campaignLimitCheckFails) {
        if(Validator.isNull(this.campaignLimitCheckFails)) {
            this.campaignLimitCheckFails = new ArrayList<>();
        }
        this.campaignLimitCheckFails.addAll(campaignLimitCheckFails);
    }

    /**
     * A null record is ignored and does not create the list.
     */
    public void addDiscountLimitUsedList(DiscountLimitUsed discountLimitUsed) {
        if(Validator.nonNull(discountLimitUsed)) {
            if(Validator.isNull(this.discountLimitUseds)) {
                this.discountLimitUseds = new ArrayList<>();
            }
            this.discountLimitUseds.add(discountLimitUsed);
        }
    }
}
