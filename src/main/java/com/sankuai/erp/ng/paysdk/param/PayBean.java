/*
 * Holds the fields of one payment request as public fields with matching getters and setters, none
 * of which validate input. Its only Gson annotation renames tradeNo's JSON key. It has no
 * toString, so printing it shows only the default object identity.
 */
package com.sankuai.erp.ng.paysdk.param;

import com.google.gson.annotations.SerializedName;
import com.sankuai.ng.common.annotation.Keep;

/**
 * 支付请求参数封装类
 */
@Keep
public class PayBean {

    public String authCode;//刷卡码
    public int totalFee;//订单价格
    /**
     * Gson reads and writes this field under the key tradeno while the Java name stays tradeNo;
     * unannotated fields use their own names as keys unless the Gson instance sets a naming
     * policy.
     */
    @SerializedName("tradeno")
    public long tradeNo;
    public String subject;//交易订单主题
    public String body;//交易订单描述
    public int merchantSource;//商户来源
    public int source;//接入方
    public int businessType;//业务类型
    public String outOrderId;//业务订单号
    public int expireMinutes;//过期分钟时间
    /**
     * No annotation, so the key is orderno; it is a separate String from outOrderId, and nothing
     * here links the two.
     */
    public String orderno;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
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

    public int getMerchantSource() {
        return merchantSource;
    }

    public void setMerchantSource(int merchantSource) {
        this.merchantSource = merchantSource;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public int getExpireMinutes() {
        return expireMinutes;
    }

    public void setExpireMinutes(int expireMinutes) {
        this.expireMinutes = expireMinutes;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

}
