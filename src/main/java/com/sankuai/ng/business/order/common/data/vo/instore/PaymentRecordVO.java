/*
 * Models one payment or refund trade record for display, with recordType choosing between the
 * payment and the refund amount and label. Callers fill the state through setters and then read
 * derived text and flags. buildDisplayText and getAmount pick the amount by recordType, while
 * buildDisplayText picks which serial number to show by refundFlag. The flags cancelled,
 * closedFlag and confirmed combine with tradeStatus in isActionable, which in turn decides
 * getDisplayText and isAvailable.
 */
package com.sankuai.ng.business.order.common.data.vo.instore;

import com.sankuai.ng.business.order.constants.enums.TradeStatusEnum;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;

public class PaymentRecordVO {

    public static final int PAYMENT_TYPE = 0;
    public static final int REFUND_TYPE = 1;
    public static final String ABNORMAL_PAYMENT_LABEL = "异常支付";
    public static final String ABNORMAL_REFUND_LABEL = "异常退款";
    private static final String RECEIPT_TITLE_FORMAT = "%1$s 收到1笔%2$s";
    private static final String AMOUNT_LINE_FORMAT = "金额%1s 流水号:%2$s %3$s";
    public static final String PROMPT_MESSAGE_ONE = "请反结账后到“接单>扫码点餐”页面接单";
    public static final String PROMPT_MESSAGE_TWO = "请到“接单>扫码点餐”页面拒单后线下处理";

    /**
     * Only PAYMENT_TYPE (0) is tested, so any other value, not just REFUND_TYPE, is handled as a
     * refund.
     */
    private int recordType;
    protected String tradeLabel;
    private String primaryText;
    private String alternateText;
    protected String titleName;
    private boolean cancelled;
    private boolean closedFlag;
    /**
     * Starts false and is set only through setConfirmed, so a record is never actionable until
     * that call.
     */
    private boolean confirmed;
    private boolean refundFlag;
    private long paymentAmount;
    protected long refundAmount;
    protected long serialNumber;
    protected long refundOuterNo;
    protected long refundTradeNo;
    private String statusText;
    private int tradeStatus;
    private int retryCount;
    private String tradeNote;
    private String failReason;
    public PaymentRecordVO() {
    }
    public String buildReceiptTitle() {
        // Example: titleName T with recordType 1 fills RECEIPT_TITLE_FORMAT with T and the
        // abnormal-refund label.
        return OrderDisplayUtils.formatString(RECEIPT_TITLE_FORMAT, this.titleName, this.recordType == 0 ? ABNORMAL_PAYMENT_LABEL : ABNORMAL_REFUND_LABEL);
    }

    public String buildDisplayText() {
         // tradeLabel must be non-null, because the StringBuilder(String) constructor throws on
         // null.
         StringBuilder sb = new StringBuilder(this.tradeLabel).append("：");
         // The amount follows recordType while the serial number below follows refundFlag, so the
         // two are chosen independently.
         sb.append(this.recordType == PAYMENT_TYPE ? MoneyUtils.formatAmount(Long.valueOf(this.paymentAmount)) : MoneyUtils.formatAmount(Long.valueOf(this.refundAmount)));
         if(this.refundFlag){
            sb.append(" 退款流水号：");
            // A zero refundOuterNo counts as unset and falls back to refundTradeNo. For example,
            // outer 0 and trade 778 shows 778.
            if(this.refundOuterNo != 0){
                sb.append(this.refundOuterNo);
            }else{
                sb.append(this.refundTradeNo);
            }
         }else{
              sb.append(" 流水号：").append(this.serialNumber);
         }
         return sb.toString();
    }

    public boolean isRetryable() {
        // A refund-failure status still allows a retry. Only cancellation, refunding or refund
        // success blocks it.
        return !this.cancelled && TradeStatusEnum.REFUNDING.getStatus() != this.tradeStatus && TradeStatusEnum.REFUNDSUCCESS.getStatus() != this.tradeStatus;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public boolean isActionable() {
        // All four conditions must hold. Any of the three refund states, including refund failure,
        // makes the record not actionable.
        return !this.cancelled && !this.closedFlag && !this.isRefundState() && this.confirmed;
    }

    public boolean isClosed() {
        // A closed flag counts only while the record is not cancelled.
        return !this.cancelled && this.closedFlag;
    }

    public boolean isAvailable() {
        // isClosed already requires cancelled to be false, so the middle branch yields false. A
        // record is therefore available only when it is neither actionable nor closed.
        return this.isActionable() ? false : (this.isClosed() ? this.cancelled : true);
    }

    public long getAmount() {
        return this.recordType == PAYMENT_TYPE ? this.paymentAmount : this.refundAmount;
    }


    private boolean isRefundState() {
        return this.tradeStatus == TradeStatusEnum.REFUNDSUCCESS.getStatus() ||
                this.tradeStatus == TradeStatusEnum.REFUNDING.getStatus() ||
                this.tradeStatus == TradeStatusEnum.REFUNDFAIL.getStatus();
    }

    public String buildFailureText() {
        // Returns the empty string when the record is cancelled, when its status text equals the
        // literal compared here, or when failReason is empty. Otherwise failReason is formatted
        // into the failure line.
        return this.cancelled || StringUtils2.equals("待处理", this.getStatusText()) ||
                StringUtils2.isEmpty(this.failReason) ? "" :
                OrderDisplayUtils.formatString("失败原因：%1$s", new Object[] { this.failReason });
    }

    public String getDisplayText() {
        // Picks primaryText while the record is actionable and alternateText otherwise, so both
        // texts should be set before display.
        return this.isActionable() ? this.primaryText : this.alternateText;
    }

    public String getTradeLabel() {
        return this.tradeLabel;
    }

    public int getTradeStatus() {
        return this.tradeStatus;
    }

    public void setPrimaryText(final String primaryText) {
        this.primaryText = primaryText;
    }

    public String getStatusText() {
        return this.statusText;
    }

    public long getSerialNumber() {
        return this.serialNumber;
    }

    public void setPaymentAmount(final long paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setAlternateText(final String alternateText) {
        this.alternateText = alternateText;
    }

    public boolean isRefund() {
        return this.refundFlag;
    }

    public void setRefund(final boolean refundFlag) {
        this.refundFlag = refundFlag;
    }

    public long getPaymentAmount() {
        return this.paymentAmount;
    }

    public long getRefundTradeNo() {
        return this.refundTradeNo;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setRetryCount(final int retryCount) {
        this.retryCount = retryCount;
    }

    public void setRefundTradeNo(final long refundTradeNo) {
        this.refundTradeNo = refundTradeNo;
    }

    public void setRecordType(final int recordType) {
        this.recordType = recordType;
    }

    public void setStatusText(final String statusText) {
        this.statusText = statusText;
    }

    public void setTradeStatus(final int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setRefundAmount(final long refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setCancelled(final boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setTradeLabel(final String tradeLabel) {
        this.tradeLabel = tradeLabel;
    }

    public void setClosed(final boolean closedFlag) {
        this.closedFlag = closedFlag;
    }

    public void setSerialNumber(final long serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setFailReason(final String failReason) {
        this.failReason = failReason;
    }

    public void setRefundOuterNo(final long refundOuterNo) {
        this.refundOuterNo = refundOuterNo;
    }

    public void setTitleName(final String titleName) {
        this.titleName = titleName;
    }

    public long getRefundOuterNo() {
        return this.refundOuterNo;
    }

    public String getTradeNote() {
        return this.tradeNote;
    }

    public void setTradeNote(final String tradeNote) {
        this.tradeNote = tradeNote;
    }
}
