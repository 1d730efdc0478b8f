/*
 * Wraps one OrderPay together with its linked refund pays and the display flags a pay-record list
 * needs (expanded, sub item, common sub record or title, parse state, more view). The amount and
 * point getters net out only refunds whose status is CANCEL, meaning the refund has completed, and
 * ignore refunds that are in progress or failed. The two-argument constructor leaves
 * relatedRefundsPays null when handed an empty list, and every reader checks it with
 * CollectionUtils2.isEmpty, so null and empty behave the same. Equality keys the wrapped pay on
 * its payNo rather than on the whole object.
 */
package com.sankuai.ng.checkout.service.common.bean;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;

import java.util.List;
import java.util.Objects;

/**
 * description: 包裹 pay 和 refundItems 的类
 */
public class OrderPayBean {
    private static final String TAG = "OrderPayBean";
    /**
     * These are the possible values of parseState; within this class only the default,
     * PARSE_NO_OP, is ever assigned.
     */
    public static final int PARSE_NO_OP = 0;
    public static final int PARSE_PAYING = 1;
    public static final int PARSE_REFUNDING = 2;
    public static final int PARSE_ENABLE_DELETE = 3;
    public static final int PARSE_DISABLE_DELETE = 4;

    public OrderPay orderPay;
    /**
     * Refund pays linked to orderPay; only CANCEL entries reduce the remaining amount and points,
     * while REFUNDING entries are only detected by hasRefundingTrade.
     */
    public List<OrderPay> relatedRefundsPays;
    public List<String> payNoList;
    public boolean isExpand = false;

    public List<OrderPay> groupPurchasePays;

    //是否是子支付的流水
    public boolean isSubItem = false;

    /**
     * Set together with commonSubRecord when this bean stands for a summary sub-record row rather
     * than a real pay.
     */
    public boolean isCommonSubRecord = false;
    public TradeRecordVo commonSubRecord = null;

    //是否是通用的汇总子流水标题
    public boolean isCommonSubRecordTitle = false;
    public String commonSubRecordTitle = null;

    /**
     * These parse fields are plain display state set by callers; equals compares all of them.
     */
    public boolean isParsed = false;
    public String parseName = null;
    public long parsePayCount = 0L;
    public int parseState = PARSE_NO_OP;
    //是否起更多的UI
    public boolean hasMoreView = false;
    /**
     * Both stay at -1 until a caller assigns a value.
     */
    public long maxUsedMemberPointNum = -1L;
    public long maxDeductMoney = -1L;
    //专门标记是否是实际支付流程中的流水
    public boolean isFromPayFlow = false;

    public OrderPayBean(OrderPay orderPay) {
        this.orderPay = orderPay;
    }

    /**
     * An empty refund list is not stored, so relatedRefundsPays stays null rather than holding an
     * empty list.
     */
    public OrderPayBean(OrderPay orderPay, List<OrderPay> relatedRefundsPays) {
        this.orderPay = orderPay;
        if (!CollectionUtils2.isEmpty(relatedRefundsPays)) {
            this.relatedRefundsPays = relatedRefundsPays;
        }
    }

    /**
     * 获取支付流水实际支付金额
     * 支付金额 - 退款完成金额
     *
     * @return 流水实际支付金额
     */
    public long getRemainedPayAmount() {

        // 无支付流水时返回0
        if (orderPay == null) {
            return 0;
        }
        // 先累加支付流水金额
        long amount = orderPay.getPayed();

        // 判断是否有关联的退款流水
        if (!CollectionUtils2.isEmpty(relatedRefundsPays)) {
            // Example: payed 10000 with a CANCEL refund of 3000 and a REFUNDING refund of 2000
            // gives 10000 - 3000 = 7000.
            for (OrderPay refundPay : relatedRefundsPays) {
                // 退款中、退款失败的不计入金额
                // 退款完成的实际已退回，需要计入金额
                if (refundPay.getStatus() == OrderPayStatusEnum.CANCEL) {
                    amount -= refundPay.getPayed();
                } else {
                    Logger2.log(TAG, "金额计算忽略退款中、退款失败流水:{}", refundPay);
                }
            }

            // Logs only when refunds exist, so a bean with no refunds returns its payed amount
            // without a log line.
            Logger2.log(TAG, "该支付流水：" + orderPay.getTradeNo() + " 剩余金额为(分):" + amount);
        }
        return amount;
    }

    /**
     * 获取支付流水实际支付金额 字符串
     *
     * @return 流水实际支付金额 字符串
     */
    public String getRemainedPayAmountStr() {
        // Formats the same cents value that getRemainedPayAmount returns, so a null orderPay gives
        // the formatted zero.
        return MoneyUtils.format(getRemainedPayAmount());
    }

    /**
     * 当前支付流水是否有退款中的流水
     *
     * @return true-有退款中流水  false-无
     */
    public boolean hasRefundingTrade() {
        if (!CollectionUtils2.isEmpty(this.relatedRefundsPays)) {
            // Returns true as soon as any linked refund is REFUNDING; a null or empty list logs
            // and falls through to false.
            return this.relatedRefundsPays.stream().anyMatch(pay -> pay.getStatus() == OrderPayStatusEnum.REFUNDING);
        } else {
            Logger2.log(TAG, "当前退款支付流水列表为空，请检查");
        }
        return false;
    }

    //是否有退款流水
    public boolean hasRefundTrade() {
        if (!CollectionUtils2.isEmpty(this.relatedRefundsPays)) {
            // Mirrors hasRefundingTrade but looks for completed CANCEL refunds, and returns false
            // without logging when there are none.
            return this.relatedRefundsPays.stream().anyMatch(pay -> pay.getStatus() == OrderPayStatusEnum.CANCEL);
        } else {
            return false;
        }
    }

    /**
     * 获取积分支付包中实际使用积分
     */
    public long getPointNumPayed() {
        // Example: pointNum 500 on the pay, with CANCEL refunds of 100 and 50 and a REFUNDING
        // refund of 30, gives 500 - 150 = 350.
        return getPointNum() - getRefundTotalPointNum();
    }

    private long getPointNum() {
        // Reads the "pointNum" key from the pay's extra JSON and truncates it to long, with 0 when
        // it is absent; unlike getRemainedPayAmount there is no null check on orderPay, so this
        // method must only be called once orderPay is set.
        Double pointNum = (Double) JsonUtils.getValue(orderPay.getExtra(), "pointNum");
        return pointNum != null ? pointNum.longValue() : 0;
    }

    private long getRefundTotalPointNum() {
        long totalPointNum = 0;
        if (!CollectionUtils2.isEmpty(this.relatedRefundsPays)) {
            for (OrderPay pay : this.relatedRefundsPays) {
                if (pay.getStatus() == OrderPayStatusEnum.CANCEL) {
                    // Refunds lacking a pointNum entry add nothing, so they do not break the sum.
                    Double pointNum = (Double) JsonUtils.getValue(pay.getExtra(), "pointNum");
                    if (pointNum != null) {
                        totalPointNum += pointNum.longValue();
                    }
                }
            }
        }
        return totalPointNum;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderPayBean that = (OrderPayBean) o;
        // Two beans whose orderPay is null are equal only when they are the same instance, because
        // the null check comes before the payNo comparison.
        return isExpand == that.isExpand &&
                isSubItem == that.isSubItem &&
                isParsed == that.isParsed &&
                parsePayCount == that.parsePayCount &&
                parseState == that.parseState &&
                hasMoreView == that.hasMoreView &&
                maxUsedMemberPointNum == that.maxUsedMemberPointNum &&
                maxDeductMoney == that.maxDeductMoney &&
                orderPay != null && that.orderPay != null &&
                StringUtils2.equals(orderPay.getPayNo(), that.orderPay.getPayNo()) &&
                Objects.equals(relatedRefundsPays, that.relatedRefundsPays) &&
                Objects.equals(payNoList, that.payNoList) &&
                Objects.equals(groupPurchasePays, that.groupPurchasePays) &&
                Objects.equals(parseName, that.parseName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderPay, relatedRefundsPays, payNoList, groupPurchasePays, isExpand, isSubItem, isParsed, parseName, parsePayCount, parseState, hasMoreView, maxUsedMemberPointNum, maxDeductMoney);
    }
}
