/*
 * Holds one campaign discount on an order: an OrderDiscount, an optional campaign match result,
 * and an index and count that callers set. getCampaignId and getCampaignType read the match result
 * first, then fall back to parsing the discount's detail through CampaignUtil, and return 0 when
 * both are null. Each constructor sets only the objects it takes, and index and count stay 0 until
 * their setters run.
 */
package com.sankuai.erp.waiter.ng.campaign.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

/**
 * 包含活动相关的数据类
 */

public class CampaignDiscountInfo {

/**
 * A static hook checked by PatchProxy.isSupport in the constructors and both campaign getters;
 * when it applies, the call is dispatched there instead of running the body.
 */
public static ChangeQuickRedirect changeQuickRedirect;

    // 索引
    private int index;

    // 个数
    private int count;

    // 活动匹配结果
    private AbstractCampaignMatchResult matchResult;

    // 订单优惠
    private OrderDiscount discount;

    /**
     * Leaves every field at its default: index and count at 0, and matchResult and discount at
     * null. Both campaign getters therefore return 0 until something is set.
     */
    public CampaignDiscountInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1e77b71e2f00aeb67db24166f9f8a55", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1e77b71e2f00aeb67db24166f9f8a55", new Class[0], Void.TYPE);
            return;
        }
    }

    public CampaignDiscountInfo(OrderDiscount discount) {
        if (PatchProxy.isSupport(new Object[]{discount}, this, changeQuickRedirect, false, "dea8b6a88f890dac7536d8034c585b0f", 4611686018427387904L, new Class[]{OrderDiscount.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{discount}, this, changeQuickRedirect, false, "dea8b6a88f890dac7536d8034c585b0f", new Class[]{OrderDiscount.class}, Void.TYPE);
            return;
        }
        this.discount = discount;
    }


    /**
     * When both values are set, the getters take the id and type from matchResult and never read
     * discount.detail.
     */
    public CampaignDiscountInfo(OrderDiscount discount, AbstractCampaignMatchResult matchResult) {
        if (PatchProxy.isSupport(new Object[]{discount, matchResult}, this, changeQuickRedirect, false, "9408621f0f5f7e9cd91d72c73040d27f", 4611686018427387904L, new Class[]{OrderDiscount.class, AbstractCampaignMatchResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{discount, matchResult}, this, changeQuickRedirect, false, "9408621f0f5f7e9cd91d72c73040d27f", new Class[]{OrderDiscount.class, AbstractCampaignMatchResult.class}, Void.TYPE);
            return;
        }
        this.discount = discount;
        this.matchResult = matchResult;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public AbstractCampaignMatchResult getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(AbstractCampaignMatchResult matchResult) {
        this.matchResult = matchResult;
    }

    public OrderDiscount getDiscount() {
        return discount;
    }

    public void setDiscount(OrderDiscount discount) {
        this.discount = discount;
    }

    /**
     * Checks matchResult first and discount.detail second. Example: with both null the result is
     * 0L; with only discount set, the id is whatever CampaignUtil.parseCampaignId returns for its
     * detail. A 0 therefore also stands for no data at all.
     */
    public long getCampaignId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79818945620c6b61d1141cedc2b07ac2", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79818945620c6b61d1141cedc2b07ac2", new Class[0], Long.TYPE);
        }
        if (matchResult != null) {
            return matchResult.getCampaignId();
        }

        // Returning 0L here keeps a null discount from causing a NullPointerException when the
        // detail field is read.
        if (discount == null) {
            return 0L;
        }
        return CampaignUtil.parseCampaignId(discount.detail);
    }

    /**
     * Uses the same order as getCampaignId: matchResult's type, then the type parsed from
     * discount.detail, then 0 when both are null.
     */
    public int getCampaignType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04c02af516830c28e780b5a4563cac79", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04c02af516830c28e780b5a4563cac79", new Class[0], Integer.TYPE);
        }
        if (matchResult != null) {
            return matchResult.getCampaignType();
        }

        if (discount == null) {
            return 0;
        }
        return CampaignUtil.parseCampaignType(discount.detail);
    }
}
