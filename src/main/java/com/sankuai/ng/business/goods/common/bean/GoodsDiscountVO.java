/*
 * Mutable display data for one campaign discount on a goods item: title, purchase-limit tag, color
 * and campaign id. hasPurchaseLimited derives its answer from the tag alone, and equals and
 * hashCode cover all four fields, so instances compare by value.
 */
package com.sankuai.ng.business.goods.common.bean;

import com.sankuai.ng.commonutils.StringUtils2;

import java.util.Objects;

public class GoodsDiscountVO {
    private String title;
    private String purchaseLimitTag;
    private int campaignColor;
    private long campaignId;

    /**
     * Leaves color and campaign id at 0 and both strings null.
     */
    public GoodsDiscountVO() {
    }

    public GoodsDiscountVO(String title, int campaignColor) {
        this.title = title;
        this.campaignColor = campaignColor;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPurchaseLimitTag() {
        return this.purchaseLimitTag;
    }

    public void setPurchaseLimitTag(String purchaseLimitTag) {
        this.purchaseLimitTag = purchaseLimitTag;
    }

    public boolean hasPurchaseLimited() {

        // Reads only purchaseLimitTag; the color and id play no part in the answer.
        return !StringUtils2.isEmpty((CharSequence) this.purchaseLimitTag);
    }

    public int getCampaignColor() {
        return this.campaignColor;
    }

    public void setCampaignColor(int campaignColor) {
        this.campaignColor = campaignColor;
    }

    public long getCampaignId() {
        return this.campaignId;
    }

    public void setCampaignId(long campaignId) {
        this.campaignId = campaignId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            // Requires the exact same class, so a subclass instance never equals this one; the
            // strings are compared null-safely through Objects.equals.
            return o != null && this.getClass() == o.getClass() ? Objects.equals(this.title, ((GoodsDiscountVO) o).title) && Objects.equals(this.purchaseLimitTag, ((GoodsDiscountVO) o).purchaseLimitTag) && this.campaignColor == ((GoodsDiscountVO) o).campaignColor && this.campaignId == ((GoodsDiscountVO) o).campaignId : false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.title, this.purchaseLimitTag, this.campaignColor, this.campaignId);
    }
}
