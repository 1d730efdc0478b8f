/*
 * Payment summary data for the order detail view, held as public fields of preformatted text
 * pairs, text triples and coupon lists that other code fills in; this class does no calculation of
 * its own. Some entries, such as fixedDiscount, vipDiscount and change, pair a top-level text with
 * a nested list of text pairs for detail rows.
 */
package com.sankuai.ng.business.order.common.data.vo.instore;

import com.sankuai.ng.business.order.common.data.vo.provider.instore.PayCouponItem;
import com.sankuai.ng.commonutils.Pair;

import java.util.List;

import org.apache.commons.lang3.tuple.ImmutableTriple;

public class PayInfoVO {
    public String cashierName; // 订单收银员名
    public Pair<String, String> totalPrice; // 菜品总额
    public Pair<String, String> orderOriginPrice; // 订单原价
    public Pair<String, String> memberPrice; // 会员价
    public Pair<String, List<Pair<String, String>>> fixedDiscount; // 固定折扣金额
    public List<ImmutableTriple<String, String, String>> customDiscount; // 自定义折扣
    public Pair<String, List<Pair<String, String>>> vipDiscount; // 会员折扣
    public List<ImmutableTriple<String, String, String>> couponDiscount; // 优惠券
    public Pair<String, String> autoOddment; // 餐厅自动抹零(自动抹零)
    public Pair<String, String> oddment; // 手动抹零
    public ImmutableTriple<String, String, String> serviceFee; // 服务费
    public List<ImmutableTriple<String, String, String>> serviceFeeDetails; // 服务费明细
    public List<ImmutableTriple<String, String, String>> receivableDetails; // 应收金额明细
    public Pair<String, String> receivable; // 应收金额
    public Pair<String, String> totalPayed; // 实收金额
    public Pair<String, List<Pair<String, String>>> change; // 找零
    public List<ImmutableTriple<String, String, String>> payList; // 支付信息
    /**
     * The coupon lists are kept apart, and each is stored and passed on unchanged.
     */
    public List<PayCouponItem> payCoupons;
    public List<PayCouponItem> vipCoupons;
    public List<PayCouponItem> memberCoupons;
    public List<PayCouponItem> campaignCoupons;
    public List<ImmutableTriple<String, String, String>> promotionDetails; // 活动折扣
    public List<ImmutableTriple<String, String, String>> couponDetails; // 优惠券
    /**
     * Unlike the other amount entries, this one is a single string rather than a pair.
     */
    public String freeChangeV2; // 抹零V2
    public List<ImmutableTriple<String, String, String>> oddmentDetails; // 全单溢收
    public List<ImmutableTriple<String, String, String>> discountPrice; // 折扣价
    public Pair<String, String> paysExpense; // 支付费用
    public List<Pair<String, String>> allOrderCampaign; // 所有订单级活动
    public List<ImmutableTriple<String, String, String>> orderIncomeDetail; // 订单净收入明细
    public Pair<String, String> orderIncome; // 订单净收入
    public boolean thirdOrder; // 是否第三方订单


    /**
     * Only some fields are printed: receivableDetails, the four coupon lists, promotionDetails,
     * couponDetails and oddmentDetails are left out, and the labels use m-prefixed names that
     * differ from the field names.
     */
    @Override
    public String toString() {
        return "PayInfoVO{" +
                "mCashierName='" + cashierName + '\'' +
                ", mTotalPrice=" + totalPrice +
                ", mOrderOriginPrice=" + orderOriginPrice +
                ", mMemberPrice=" + memberPrice +
                ", mFixedDiscount=" + fixedDiscount +
                ", mCustomDiscount=" + customDiscount +
                ", mVipDiscount=" + vipDiscount +
                ", mCouponDiscount=" + couponDiscount +
                ", mAutoOddment=" + autoOddment +
                ", mOddment=" + oddment +
                ", mServiceFee=" + serviceFee +
                ", mServiceFeeDetails=" + serviceFeeDetails +
                ", mReceivable=" + receivable +
                ", mTotalPayed=" + totalPayed +
                ", mChange=" + change +
                ", mPayList=" + payList +
                ", mFreeChangeV2='" + freeChangeV2 + '\'' +
                ", mDiscountPrice=" + discountPrice +
                ", mPaysExpense=" + paysExpense +
                ", mAllOrderCampaign=" + allOrderCampaign +
                ", mOrderIncomeDetail=" + orderIncomeDetail +
                ", mOrderIncome=" + orderIncome +
                ", isThirdOrder=" + thirdOrder +
                '}';
    }
}
