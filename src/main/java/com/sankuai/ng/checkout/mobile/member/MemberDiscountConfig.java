/*
 * Supplies member payment discount settings by reading the cached member card through
 * MemberCacheManager, and never allows partial use of member assets.
 */
package com.sankuai.ng.checkout.mobile.member;

import com.sankuai.checkout.common.interfaces.memberpart.AbstractMemberDiscountConfig;
import com.sankuai.ng.checkout.mobile.manager.MemberCacheManager;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;

/**
 * 会员支付优惠配置
 */
public class MemberDiscountConfig extends AbstractMemberDiscountConfig {
    @Override
    public int getDiscountType() {
        CompleteCardInfoDTO completeCardInfoDTO = MemberCacheManager.INSTANCE.getCardInfo();
        if (completeCardInfoDTO == null || completeCardInfoDTO.getRight() == null) {
            // With no cached card or no rights the discount type is 0.
            return 0;
        }
        return completeCardInfoDTO.getRight().getAssetUseDiscountType();
    }

    @Override
    protected boolean isPartialUseAllowed() {
        return false;
    }
}
