/*
 * Serializable snapshot of a member's assets: benefit card entries, several balance figures, a
 * points count and a coupon count. It is a bare bean whose getters and setters store and return
 * values unchanged. No relation between the balance fields is enforced here.
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SimpleAssetsDTO implements Serializable {

    /** 权益卡资产 */
    private List<BenefitCardAssetTO> benefitCards;

    /** 主钱包余额 */
    private long mainBalance;

    /**
     * Primitive long fields default to 0, so an unset value cannot be told apart from a real zero.
     */
    private long giftBalance;

    private long pointsNum;

    /** 优惠券张数 */
    private int coupons;

    private long balance;

    private long availableBalance;

    private long limitBalance;

    /**
     * Hands back the stored list itself, which stays null if it was never set.
     */
    public List<BenefitCardAssetTO> getBenefitCards() {
        return benefitCards;
    }

    public void setBenefitCards(List<BenefitCardAssetTO> benefitCards) {
        this.benefitCards = benefitCards;
    }

    public long getMainBalance() {
        return mainBalance;
    }

    public void setMainBalance(long mainBalance) {
        this.mainBalance = mainBalance;
    }

    public long getGiftBalance() {
        return giftBalance;
    }

    public void setGiftBalance(long giftBalance) {
        this.giftBalance = giftBalance;
    }

    public long getPointsNum() {
        return pointsNum;
    }

    public void setPointsNum(long pointsNum) {
        this.pointsNum = pointsNum;
    }

    public int getCoupons() {
        return coupons;
    }

    public void setCoupons(int coupons) {
        this.coupons = coupons;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public long getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(long availableBalance) {
        this.availableBalance = availableBalance;
    }

    public long getLimitBalance() {
        return limitBalance;
    }

    public void setLimitBalance(long limitBalance) {
        this.limitBalance = limitBalance;
    }
}
