/*
 * 完整的会员卡信息：卡信息、积分储值资产、会员权益、会员类型和卡的规则（积分与储值）。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;

/**
 * Groups four parts reached through getters, while memberType is a public field with no getter.
 * Any part may be null, since nothing in this class sets them.
 */
@Keep
public class CompleteCardInfoDTO implements Serializable {

    /** 会员卡信息 */
    private CardInfoDTO cardInfo;

    /** 积分储值信息 */
    private SimpleAssetsDTO assets;

    /** 会员权益信息 */
    private GradeRightDTO right;

    /** 会员类型 */
    public int memberType;

    /** 积分与储值规则 */
    private RuleDTO rule;

    public CardInfoDTO getCardInfo() {
        return cardInfo;
    }

    public SimpleAssetsDTO getAssets() {
        return assets;
    }

    public GradeRightDTO getRight() {
        return right;
    }

    public RuleDTO getRule() {
        return rule;
    }
}
