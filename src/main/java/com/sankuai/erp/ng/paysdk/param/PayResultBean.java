/*
 * Holds a payment result's trade number, type, status, amount and channel details, filled through
 * public fields, setters or Gson. When Gson reads JSON, keys that are absent leave ints at 0 and
 * strings at null, so callers cannot tell a missing value from a real zero. toString prints every
 * field, so it reflects whatever the JSON supplied.
 */
package com.sankuai.erp.ng.paysdk.param;

import com.google.gson.annotations.SerializedName;
import com.sankuai.ng.common.annotation.Keep;

@Keep
public class PayResultBean {

    /**
     * Filled from the JSON key tradeno; for example, {"tradeno":5,"payStatus":1} gives tradeNo 5
     * and payStatus 1, with payType left at 0.
     */
    @SerializedName("tradeno")
    public long tradeNo;//订单流水号
    public int payType;//支付类型
    public int payStatus;//支付状态
    public int merchantSource;//商户来源
    /**
     * Not annotated, so only the exact key pTradeno fills it; Gson key matching is case-sensitive,
     * so ptradeno leaves it null.
     */
    public String pTradeno;//外部业务单号
    public int totalFee;//收款金额
    public String stateMessage;//支付状态消息
    public int payChannel;//支付方式编码
    public String cardNoMask;//带有*的银行卡交易卡号
    public String paySceneName;//交易渠道名称：可展示

    public long getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(long tradeNo) {
        this.tradeNo = tradeNo;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getMerchantSource() {
        return merchantSource;
    }

    public void setMerchantSource(int merchantSource) {
        this.merchantSource = merchantSource;
    }

    public String getpTradeno() {
        return pTradeno;
    }

    public void setpTradeno(String pTradeno) {
        this.pTradeno = pTradeno;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public String getStateMessage() {
        return stateMessage;
    }

    public void setStateMessage(String stateMessage) {
        this.stateMessage = stateMessage;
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

    public String getPaySceneName() {
        return paySceneName;
    }

    public void setPaySceneName(String paySceneName) {
        this.paySceneName = paySceneName;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null value prints as 'null' rather than an
        // empty string.
        return "PayResultBean{" +
                "tradeNo=" + tradeNo +
                ", payType=" + payType +
                ", payStatus=" + payStatus +
                ", merchantSource=" + merchantSource +
                ", pTradeno='" + pTradeno + '\'' +
                ", totalFee=" + totalFee +
                ", stateMessage='" + stateMessage + '\'' +
                ", payChannel=" + payChannel +
                ", cardNoMask='" + cardNoMask + '\'' +
                ", paySceneName='" + paySceneName + '\'' +
                '}';
    }

}
