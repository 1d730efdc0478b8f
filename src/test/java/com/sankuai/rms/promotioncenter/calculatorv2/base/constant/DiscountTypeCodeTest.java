/*
 * Checks that discount type codes map back to their own constants. Each global discount type must
 * be found again from its mode and sub-type value. Each campaign type and member discount type
 * must be found again from its integer value. Codes with no match must give null.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.constant;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;

import org.junit.Test;

/**
 * 优惠类型编码：计算器按 (优惠方式, 子类型编码) 找回全局优惠类型，活动、会员权益编码需各自唯一
 */
public class DiscountTypeCodeTest {

    @Test
    public void everyGlobalTypeIsFoundByItsModeAndSubType() {
        for (GlobalDiscountType type : GlobalDiscountType.values()) {
            assertSame(type, GlobalDiscountType.getByModeAndSubType(type.getMode(), type.getSubTypeValue()));
        }
        // The UNKNOWN campaign code under the campaign mode has no global type, so the lookup must
        // return null rather than some other type.
        assertNull(GlobalDiscountType.getByModeAndSubType(DiscountMode.CAMPAIGN, CampaignType.UNKNOWN.getValue()));
    }

    @Test
    public void campaignAndMemberCodesMapBackToTheirOwnType() {
        for (CampaignType type : CampaignType.values()) {
            assertSame(type, CampaignType.valueOf(type.getValue()));
        }
        // -1 is not a campaign code, so valueOf must give null instead of a default.
        assertNull(CampaignType.valueOf(-1));
        // 会员权益类活动的编码取自 CampaignType，不能与会员价、会员折扣的编码相撞
        for (MemberDiscountType type : MemberDiscountType.values()) {
            assertSame(type, MemberDiscountType.valueOf(type.getValue()));
        }
    }
}
