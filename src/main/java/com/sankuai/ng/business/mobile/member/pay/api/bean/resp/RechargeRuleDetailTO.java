/*
 * One tier of a recharge rule: a starting amount, gift money and gift points, with money in cents
 * as passed to MoneyUtils.centToYuan. getStr renders the tier as a display sentence. equals and
 * hashCode compare all six fields.
 */
package com.sankuai.ng.business.mobile.member.pay.api.bean.resp;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.commonutils.MoneyUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * 充赠详情
 */
@Keep

public class RechargeRuleDetailTO implements Serializable {
    public long id;
    public int lowValue;
    public int highValue;
    public long giftValue;
    public byte conditionType;
    public long giftPoints;


    /**
     * 获取比例赠送金额
     */
    public long getGiftValueForRate() {

        // Returns the stored giftValue unchanged, so getStr prints the same amount for both gift
        // types.
        return giftValue;
    }

    public String getStr(int giftType) {

        long giftValue = this.giftValue;
        if (giftType == CompleteRechargeRuleTO.GIFT_RATE) {
            giftValue = getGiftValueForRate();
        }
        // Rate rules use the "每满" (per each full amount) wording, and any other type uses the "满"
        // (on reaching) wording. For example, lowValue 10000, giftValue 1000 and giftPoints 50 put
        // centToYuan(10000), centToYuan(1000) and 50 into the text.
        return giftType == CompleteRechargeRuleTO.GIFT_RATE ? "每满" + MoneyUtils.centToYuan(lowValue) + "元，赠" + MoneyUtils.centToYuan(giftValue)
                + "元，赠" + giftPoints
                + "积分" : "满" + MoneyUtils.centToYuan(lowValue)
                + "元，赠" + MoneyUtils.centToYuan(giftValue) + "元，赠" + giftPoints + "积分";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RechargeRuleDetailTO that = (RechargeRuleDetailTO) o;
        return id == that.id &&
                lowValue == that.lowValue &&
                highValue == that.highValue &&
                giftValue == that.giftValue &&
                conditionType == that.conditionType &&
                giftPoints == that.giftPoints;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, lowValue, highValue, giftValue, conditionType, giftPoints);
    }
}
