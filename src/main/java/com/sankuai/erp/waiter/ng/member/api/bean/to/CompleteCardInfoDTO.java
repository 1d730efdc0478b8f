/*
 * Bundles one member's card, points and stored-value assets, grade rights, member type and profile
 * rule into one serializable object that only holds references.
 */
package com.sankuai.erp.waiter.ng.member.api.bean.to;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.io.Serializable;

/**
 * 完整的会员信息（卡信息+会员信息+会员权益+积分规则+折扣明细）
 */
@NoProGuard
public class CompleteCardInfoDTO implements Serializable {
    private static final long serialVersionUID = -7916897098498089858L;
    // 会员卡信息
    public CardInfoDTO cardInfo;

    // 积分储值信息
    public SimpleAssetsDTO assets;
    // 会员权益信息
    public GradeRightDTO right;
    // 会员类型
    public int memberType;
    /**
     * 画像规则
     */
    public RuleDTO rule;
}
