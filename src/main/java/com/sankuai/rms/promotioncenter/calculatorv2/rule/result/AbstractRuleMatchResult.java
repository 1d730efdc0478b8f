/*
 * 券/活动规则的匹配结果：没有不可用原因即规则满足。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.rule.result;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared base that each rule's match result extends with its own match data.
 */
@Data
public abstract class AbstractRuleMatchResult {

    /**
     * Starts as an empty list, so calculators can add reasons directly without a null check.
     */
    private List<UnusableReason> unusableReasonList = new ArrayList<>();
}
