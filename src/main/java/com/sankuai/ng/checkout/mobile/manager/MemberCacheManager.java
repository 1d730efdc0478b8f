/*
 * Wraps the member card cached in the deal data context, so checkout code can store, clear
 * and read member data through one enum singleton. refreshMemberData and clearMemberData replace
 * the cached card. The getters all read it back through getCardInfo. Each getter guards against a
 * missing card or missing sub-object and returns a neutral value (0, false or null) rather than
 * throwing, so callers see "no member" and "member with nothing" the same way.
 */
package com.sankuai.ng.checkout.mobile.manager;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.MemberInfoAndCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.PointsPayRule;
import com.sankuai.sjst.rms.order.calculator.util.point.PointRule;

public enum MemberCacheManager {
    INSTANCE;

    String TAG = "MemberCacheManager";

    public void refreshMemberData(CompleteCardInfoDTO cardInfoDTO) {
        Logger2.info(TAG, "[method = refreshMemberData] cardInfoDTO = " + cardInfoDTO);
        // Replaces whatever card was cached before; clearMemberData stores null, after which every
        // getter below returns its default.
        DealDataContext.getInstance().updateCardInfo(cardInfoDTO);
    }
    public void clearMemberData() {
        DealDataContext.getInstance().updateCardInfo((CompleteCardInfoDTO) null);
    }

    /**
     * 获取当前用户会员信息,如果没有,则返回为null
     */
    public CompleteCardInfoDTO getCardInfo() {
        MemberInfoAndCardInfoDTO info = DealDataContext.getInstance().getMemberInfoAndCardInfo();
        return info == null ? null : info.cardInfo;
    }

    /**
     * 获取当前缓存中会员积分余额
     */
    public long getMemberPointsNumFromCache() {
        CompleteCardInfoDTO completeCardInfoDTO = getCardInfo();
        // Returns 0 both when no member is cached and when the card has no assets, so callers
        // cannot tell these cases from a zero balance.
        if (completeCardInfoDTO == null || completeCardInfoDTO.getAssets() == null) {
            return 0;
        }
        return completeCardInfoDTO.getAssets().getPointsNum();
    }

    public PointRule getPointRuleFromCache() {
        PointRule pointRule = null;
        CompleteCardInfoDTO completeCardInfoDTO = getCardInfo();
        if(completeCardInfoDTO != null && completeCardInfoDTO.getRule() != null) {
            // The NullPointerException catch covers a null getPointRule() or getPointsPayRule()
            // result, which the null check above does not test; in that case the method returns
            // null.
            try {
                PointsPayRule pointsPayRule = completeCardInfoDTO.getRule().getPointRule().getPointsPayRule();
                pointRule = new PointRule();
                // Copies five fields one to one into the calculator's PointRule: cash value,
                // points amount, limit rule type, rate limit and absolute use limit.
                pointRule.setAsAmount(pointsPayRule.getAsMoney());
                pointRule.setPointNum(pointsPayRule.getPointsAmount());
                pointRule.setPointLimitRuleType(pointsPayRule.getPointLimitRuleType());
                pointRule.setPointLimitPercentage(pointsPayRule.getPointUseRateLimit());
                pointRule.setMaxPointLimit(pointsPayRule.getPointUseLimit());
            } catch (NullPointerException e) {
                Logger2.error(TAG, "point rule is null");
                pointRule = null;
            }
        }
        return pointRule;
    }

    public boolean isMustAllUseMemberAsset() {
        boolean mustAllUse = false;
        CompleteCardInfoDTO completeCardInfoDTO = getCardInfo();
        // Without a card or its rights the asset does not have to be used in full, so the result
        // is false.
        if(completeCardInfoDTO != null && completeCardInfoDTO.getRight() != null) {
            mustAllUse = completeCardInfoDTO.getRight().isFullAssetUseDiscount();
        }
        return mustAllUse;
    }

    public long getMemberAmountFromCache() {
        CompleteCardInfoDTO completeCardInfoDTO = getCardInfo();
        if (completeCardInfoDTO == null || completeCardInfoDTO.getAssets() == null) {
            return 0;
        }
        return completeCardInfoDTO.getAssets().getBalance();
    }

}
