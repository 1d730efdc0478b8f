/*
 * Models one balance-recharge option: its recharge and gift amounts, gift points, selection and
 * position, and the label shown for it. Setters return the instance so options can be built in one
 * chain. buildText() then derives the label. Fixed options format both amounts, while the custom
 * option keeps its placeholder until an amount has actually been entered. createCustomBean()
 * builds that custom option with its placeholder label, and Gift is a separate chainable holder of
 * amount, points and reason.
 */
package com.sankuai.ng.business.mobile.member.pay.bean;

import com.sankuai.ng.commonutils.MoneyUtils;

import java.util.Locale;

/**
 * 描述：余额充值标准
 */

public class MemberChargeRuleVO {
    private long mId;//id
    private long mGiftAmount;//赠送金额
    private long mGiftPoint;//赠送积分
    private long mRechargeAmount;//充值金额
    private String mText;//展示文案
    private boolean isCustom;//是否为自定义选项
    private int mIndex;
    private boolean isSelected;
    /**
     * Records whether a recharge amount has been entered. It lets buildText tell an entered amount
     * apart from the default 0 on a custom option.
     */
    private boolean isRechargeSet;


    public boolean isSelected() {
        return isSelected;
    }

    public MemberChargeRuleVO setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public long getGiftAmount() {
        return mGiftAmount;
    }

    public MemberChargeRuleVO setGiftAmount(long giftAmount) {
        mGiftAmount = giftAmount;
        return this;
    }

    public long getGiftPoint() {
        return mGiftPoint;
    }

    public MemberChargeRuleVO setGiftPoint(long giftPoint) {
        mGiftPoint = giftPoint;
        return this;
    }

    public long getId() {
        return mId;
    }

    public MemberChargeRuleVO setId(long id) {
        mId = id;
        return this;
    }

    public String getText() {
        return mText;
    }

    public MemberChargeRuleVO setText(String text) {
        mText = text;
        return this;
    }

    public long getRechargeAmount() {
        return mRechargeAmount;
    }

    /**
     * Marks the amount as set, so for a custom option the next buildText replaces the label with
     * this amount.
     */
    public MemberChargeRuleVO setRechargeAmount(long rechargeAmount) {
        mRechargeAmount = rechargeAmount;
        isRechargeSet = true;
        return this;
    }

    /**
     * Lets a caller store an amount without marking it as entered, for example to reset a custom
     * option so buildText keeps its placeholder label.
     */
    public MemberChargeRuleVO setRechargeAmount(long rechargeAmount, boolean rechargeSet) {
        mRechargeAmount = rechargeAmount;
        isRechargeSet = rechargeSet;
        return this;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public MemberChargeRuleVO setCustom(boolean custom) {
        isCustom = custom;
        return this;
    }

    public static class Gift {
        private long mAmount;
        private long mPoints;
        private String mReason;

        public long getAmount() {
            return mAmount;
        }

        public Gift setAmount(long amount) {
            mAmount = amount;
            return this;
        }

        public long getPoints() {
            return mPoints;
        }

        public Gift setPoints(long points) {
            mPoints = points;
            return this;
        }

        public String getReason() {
            return mReason;
        }

        public Gift setReason(String reason) {
            mReason = reason;
            return this;
        }
    }

    /**
     * Rebuilds mText from the current fields, so it must be called after the amounts change. For a
     * custom option with no amount marked as set, the existing text stays, such as the label from
     * createCustomBean.
     */
    public void buildText() {
        if (isCustom) {
            if (isRechargeSet) {
                mText = MoneyUtils.formatNumber(Long.valueOf(mRechargeAmount));
            }
        } else {
            // The locale is fixed, so the output does not depend on the device locale. The gift
            // amount is always included, even when it is 0.
            mText = String.format(Locale.SIMPLIFIED_CHINESE, "充%s，送%s", MoneyUtils.format(mRechargeAmount), MoneyUtils.format(mGiftAmount));
        }
    }

    /**
     * Builds the custom-amount option with a placeholder label and no amount marked as set. A
     * later setRechargeAmount(x) followed by buildText() swaps the label for the formatted amount.
     */
    public static MemberChargeRuleVO createCustomBean() {
        MemberChargeRuleVO copy = new MemberChargeRuleVO();
        copy.setCustom(true);
        copy.setText("自定义金额");
        return copy;
    }

    public int getIndex() {
        return mIndex;
    }

    public MemberChargeRuleVO setIndex(int index) {
        mIndex = index;
        return this;
    }
}
