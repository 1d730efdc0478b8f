/*
 * 优惠入口的提示结果：提示文字、已用优惠数、已优惠金额、可用的活动，以及是否还能选择或修改优惠。
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

import java.util.List;

/**
 * A mutable holder filled through setters; a fresh instance has null tips, 0 used discounts,
 * amount 0 and canPickOrModify false.
 */
public class DiscountTipResult {

    private String tips;
    private int usedDiscountCount;
    private long discountAmount;
    private boolean canPickOrModify;
    private List<ICampaign> discountList;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getUsedDiscountCount() {
        return usedDiscountCount;
    }

    public void setUsedDiscountCount(int usedDiscountCount) {
        this.usedDiscountCount = usedDiscountCount;
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public boolean isCanPickOrModify() {
        return canPickOrModify;
    }

    public void setCanPickOrModify(boolean canPickOrModify) {
        this.canPickOrModify = canPickOrModify;
    }

    /**
     * The list is kept by reference, not copied.
     */
    public void setDiscountList(List<ICampaign> discountList) {
        this.discountList = discountList;
    }
}
