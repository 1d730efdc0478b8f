/*
 * Carries one online payment's order, amounts, trade numbers, retry counts and outcome as a single
 * mutable object. Every field is public and also has a plain getter and setter, so callers may use
 * either path. Nothing here checks, clamps or derives any value; each field keeps exactly what was
 * last written, or the Java default. The nested PayStatusCallback is the only part beyond storage:
 * it lets whoever holds the object be told of a status change as a bare int. toString lists every
 * field except the callback.
 */
package com.sankuai.erp.ng.paysdk.param;

import com.sankuai.ng.common.annotation.Keep;

import java.util.List;

/**
 * OnlinePay透传参数
 */
@Keep
public class OnlinePaySdkParam {
    public String outOrderId; // 业务订单号
    public int payed; // 已付金额
    public int source; // 支付来源
    public String payNo; // 支付单号payNo
    public String refundReason; // 退款原因
    public int status; // 支付状态
    public int payTypeId; // 支付方式
    /**
     * No accessor logic beyond storage; isSnack/setSnack read and write this flag as the bean
     * property snack.
     */
    public boolean snack;
    /**
     * Stored independently of payed; nothing keeps payed at or below totalFee, so totalFee 1000
     * with payed 1200 is held as given.
     */
    public int totalFee; // 订单收款总价
    /**
     * Both trade numbers default to 0 when never set, so 0 cannot be told apart from an unset
     * number here.
     */
    public long tradeNo; // 订单收款号
    public long refundTradeNo; // 订单退款号
    public String failReason; // 支付或者退款失败原因
    public int errorCode; // 请求出错的错误码
    public int merchantSource; // 商户来源
    public String subject; // 交易订单主题
    public String body; // 交易订单描述
    public int businessType;//业务类型
    public int expireMinutes;//过期分钟时间
    /**
     * retryTimes and refundRetryTimes are separate counters; nothing in this class reads,
     * decrements or resets either one.
     */
    public int retryTimes;//查询支付结果次数
    public int refundRetryTimes; // 查询退款支付结果次数
    public int payChannel; // 支付方式编码
    public String cardNoMask; // 带有*的银行卡交易卡号
    public String pTradeno; // 合作方外部单号
    public String paySceneName; // 交易渠道名称：可展示
    /**
     * Not tied to tradeNos: setting a three-element list leaves tradeNoSize at its earlier value
     * (0 by default) until it is set separately.
     */
    public int tradeNoSize; // 交易单号个数
    /**
     * Held by reference, so later changes to the caller's list show through this field and in
     * toString.
     */
    public List<Long> tradeNos; // 交易单号集合
    /**
     * Null until set; nothing in this class invokes it, and toString leaves it out.
     */
    public PayStatusCallback callback; // 支付和退款状态变化的回调
    /**
     * Accessors drop the is prefix only for the setter, so the pair reads isPayError/setPayError.
     */
    public boolean isPayError; // 支付是否出错
    public int loopTimes;
    public int cancelState;
    /**
     * Independent of status and cancelState; no code here links or converts between these ints.
     */
    public int payStatus;


    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null string prints as 'null'; tradeNos uses
        // List.toString, or null if unset.
        return "OnlinePaySdkParam{" +
                "outOrderId='" + outOrderId + '\'' +
                ", payed=" + payed +
                ", source=" + source +
                ", payNo='" + payNo + '\'' +
                ", refundReason='" + refundReason + '\'' +
                ", status=" + status +
                ", payTypeId=" + payTypeId +
                ", snack=" + snack +
                ", totalFee=" + totalFee +
                ", tradeNo=" + tradeNo +
                ", refundTradeNo=" + refundTradeNo +
                ", failReason='" + failReason + '\'' +
                ", errorCode=" + errorCode +
                ", merchantSource=" + merchantSource +
                ", subject='" + subject + '\'' +
                ", body='" + body + '\'' +
                ", businessType=" + businessType +
                ", expireMinutes=" + expireMinutes +
                ", retryTimes=" + retryTimes +
                ", refundRetryTimes=" + refundRetryTimes +
                ", payChannel=" + payChannel +
                ", cardNoMask='" + cardNoMask + '\'' +
                ", pTradeno='" + pTradeno + '\'' +
                ", paySceneName='" + paySceneName + '\'' +
                ", tradeNoSize=" + tradeNoSize +
                ", tradeNos=" + tradeNos +
                ", isPayError=" + isPayError +
                ", loopTimes=" + loopTimes +
                ", cancelState=" + cancelState +
                ", payStatus=" + payStatus +
                '}';
    }

    /**
     * Has one method taking only the new status; no previous status or param object is passed, so
     * an implementer that needs more must capture it itself.
     */
    public interface PayStatusCallback {
        void onStatusChanged(int status);
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public int getPayed() {
        return payed;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(int payTypeId) {
        this.payTypeId = payTypeId;
    }

    public boolean isSnack() {
        return snack;
    }

    public void setSnack(boolean snack) {
        this.snack = snack;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public long getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(long tradeNo) {
        this.tradeNo = tradeNo;
    }

    public long getRefundTradeNo() {
        return refundTradeNo;
    }

    public void setRefundTradeNo(long refundTradeNo) {
        this.refundTradeNo = refundTradeNo;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getMerchantSource() {
        return merchantSource;
    }

    public void setMerchantSource(int merchantSource) {
        this.merchantSource = merchantSource;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getExpireMinutes() {
        return expireMinutes;
    }

    public void setExpireMinutes(int expireMinutes) {
        this.expireMinutes = expireMinutes;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public int getRefundRetryTimes() {
        return refundRetryTimes;
    }

    public void setRefundRetryTimes(int refundRetryTimes) {
        this.refundRetryTimes = refundRetryTimes;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public String getCardNoMask() {
        return cardNoMask;
    }

    public void setCardNoMask(String cardNoMask) {
        this.cardNoMask = cardNoMask;
    }

    /**
     * Accessor names keep the field's lowercase p, giving getpTradeno/setpTradeno rather than
     * getPTradeno.
     */
    public String getpTradeno() {
        return pTradeno;
    }

    public void setpTradeno(String pTradeno) {
        this.pTradeno = pTradeno;
    }

    public String getPaySceneName() {
        return paySceneName;
    }

    public void setPaySceneName(String paySceneName) {
        this.paySceneName = paySceneName;
    }

    public int getTradeNoSize() {
        return tradeNoSize;
    }

    public void setTradeNoSize(int tradeNoSize) {
        this.tradeNoSize = tradeNoSize;
    }

    public List<Long> getTradeNos() {
        return tradeNos;
    }

    /**
     * Stores the given reference as is, null included; tradeNoSize is not updated.
     */
    public void setTradeNos(List<Long> tradeNos) {
        this.tradeNos = tradeNos;
    }

    public boolean isPayError() {
        return isPayError;
    }

    /**
     * The parameter is named payError, but it writes the field isPayError.
     */
    public void setPayError(boolean payError) {
        isPayError = payError;
    }

    public int getLoopTimes() {
        return loopTimes;
    }

    public void setLoopTimes(int loopTimes) {
        this.loopTimes = loopTimes;
    }

    public int getCancelState() {
        return cancelState;
    }

    public void setCancelState(int cancelState) {
        this.cancelState = cancelState;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public PayStatusCallback getCallback() {
        return callback;
    }

    /**
     * Only one callback is held; a second call replaces the first, and passing null removes it.
     */
    public void setCallback(PayStatusCallback callback) {
        this.callback = callback;
    }

}
