/*
 * Describes a recharge rule: how gifts are computed, how the balance is consumed, a usage limit,
 * and a list of tiered details. reArrange sorts the tiers by lowValue, ascending and in place.
 * getConsumeType maps a consume-type code to its label. equals compares id, giftType and the
 * details as same-size lists regardless of order.
 */
package com.sankuai.ng.business.mobile.member.pay.api.bean.resp;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * 充值规则
 */

@Keep

public class CompleteRechargeRuleTO implements Serializable {

    /**
     * 无
     */
    public static final int LIMIT_NONE = 0;
    /**
     * 首充
     */
    public static final int LIMIT_FIRST_DAT_PAY = 1;
    /**
     * 固定金额
     */
    public static final int GIFT_FIX = 1;
    /**
     * 充值比例
     */
    public static final int GIFT_RATE = 2;

    /**
     * 按比例
     */
    public static final int CONSUME_TYPE_RATE = 1;
    /**
     * 先主后赠
     */
    public static final int CONSUME_TYPE_MAIN = 2;
    /**
     * 先赠后主
     */
    public static final int CONSUME_TYPE_GIFT = 3;

    public long id;
    /**
     * Compared against GIFT_FIX and GIFT_RATE, for example by RechargeRuleDetailTO.getStr.
     */
    public byte giftType;
    /**
     * Holds one of the CONSUME_TYPE codes that getConsumeType turns into a label.
     */
    public byte consumeType;
    public List<RechargeRuleDetailTO> rechargeRuleDetails;
    /**
     * 充赠次数限制
     */
    public int limitType;

    /**
     * 充赠次数限制次数
     */
    public String limitValue;
    public String limitExpiredTime;
    public byte customerRecharge;

    /**
     * 按起充金额重新排序
     */
    public void reArrange() {
        // A null or empty list is left as it is.
        if (CollectionUtils2.isEmpty(rechargeRuleDetails)) {
            return;
        }
        Collections.sort(rechargeRuleDetails, new Comparator<RechargeRuleDetailTO>() {
            @Override
            public int compare(RechargeRuleDetailTO o1, RechargeRuleDetailTO o2) {
                // Sorts ascending by starting amount, so tiers with lowValue 10000 and 5000 end up
                // with 5000 first. The list is sorted in place, so any holder of the same list
                // sees the new order.
                return o1.lowValue - o2.lowValue;
            }
        });
    }

    public String getConsumeType(int t) {
        // Codes other than 1, 2 and 3 keep this default label.
        String s = "无";
        switch (t) {
            case CONSUME_TYPE_GIFT:
                s = "先赠后主";
                break;
            case CONSUME_TYPE_MAIN:
                s = "先主后赠";
                break;
            case CONSUME_TYPE_RATE:
                s = "按比例";
                break;
            default:
                break;
        }
        return s;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CompleteRechargeRuleTO rule = (CompleteRechargeRuleTO) o;
        // consumeType, the limit fields and customerRecharge play no part in equality.
        return id == rule.id &&
                Objects.equals(giftType, rule.giftType) &&
                isEqualRechargeRuleDetails(rechargeRuleDetails, rule.rechargeRuleDetails) ;
    }

    @Override
    public int hashCode() {
        int detailsHash = 0;
        if (rechargeRuleDetails != null) {
            for (RechargeRuleDetailTO detail : rechargeRuleDetails) {
                detailsHash += Objects.hashCode(detail);
            }
        }
        return Objects.hash(id, giftType, detailsHash);
    }

    private boolean isEqualRechargeRuleDetails(List<RechargeRuleDetailTO> details1, List<RechargeRuleDetailTO> details2) {
        if (CollectionUtils2.isEmpty(details1) && CollectionUtils2.isEmpty(details2)) {
            return true;
        }
        if (CollectionUtils2.isEmpty(details1) || CollectionUtils2.isEmpty(details2)) {
            return false;
        }
        // Equal sizes plus equal counts of each detail ignore order, so details [a, b] match [b, a]
        // but not [a, a]. Element matching uses RechargeRuleDetailTO.equals over all six fields.
        if (details1.size() != details2.size()) {
            return false;
        }
        for (RechargeRuleDetailTO detail : details1) {
            if (Collections.frequency(details1, detail) != Collections.frequency(details2, detail)) {
                return false;
            }
        }
        return true;
    }
}
