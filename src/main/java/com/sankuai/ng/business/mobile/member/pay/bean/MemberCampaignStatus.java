/*
 * 会员权益页交给活动选择、券选择页的状态快照：会员价、会员折扣、营销活动是否已应用，
 * 已选与已取消的券，以及会员卡详情；放进 Bundle 传递，所以可序列化。
 */
package com.sankuai.ng.business.mobile.member.pay.bean;

import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.vo.CertifyCouponVO;

import java.io.Serializable;
import java.util.List;

/**
 * Setters store each value as given. Lists and card info are not copied, so changes the caller
 * makes before the Bundle is written still show in the snapshot. Every field type must stay
 * Serializable, since Java serialization fails at runtime on any member that is not.
 */
public class MemberCampaignStatus implements Serializable {

    /**
     * The three check flags default to false, so a flag that is never set reads as not applied.
     */
    private boolean priceCheck;
    private boolean discountCheck;
    private boolean campaignCheck;
    private List<CertifyCouponVO> selectCoupons;
    private List<CertifyCouponVO> canceledCoupons;
    private CompleteCardInfoDTO completeCardInfoDTO;

    public void setPriceCheck(boolean priceCheck) {
        this.priceCheck = priceCheck;
    }

    public void setDiscountCheck(boolean discountCheck) {
        this.discountCheck = discountCheck;
    }

    public void setCampaignCheck(boolean campaignCheck) {
        this.campaignCheck = campaignCheck;
    }

    public void setSelectCoupons(List<CertifyCouponVO> selectCoupons) {
        this.selectCoupons = selectCoupons;
    }

    public void setCanceledCoupons(List<CertifyCouponVO> canceledCoupons) {
        this.canceledCoupons = canceledCoupons;
    }

    /**
     * The card info is the only field with a getter, so a receiving page reads the card details
     * from here.
     */
    public CompleteCardInfoDTO getCompleteCardInfoDTO() {
        return completeCardInfoDTO;
    }

    public void setCompleteCardInfoDTO(CompleteCardInfoDTO completeCardInfoDTO) {
        this.completeCardInfoDTO = completeCardInfoDTO;
    }
}
