/*
 * Deprecated holder of one payment choice: title, subtitle, remark, payment configuration and
 * payment type. All fields are null until set through the setters.
 */
package com.sankuai.ng.business.shoppingcart.vo;

import android.support.annotation.NonNull;

import com.sankuai.ng.business.setting.common.interfaces.payment.PaymentType;
import com.sankuai.ng.business.shoppingcart.OperateButtonNullable;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

@Deprecated
public class PaymentOption {

    private String title;
    private String subtitle;
    private PaymentConfig payConfig;
    private PaymentType paymentType;
    private String remark;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PaymentConfig getPayConfig() {
        return payConfig;
    }

    public void setPayConfig(PaymentConfig payConfig) {
        this.payConfig = payConfig;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    @OperateButtonNullable
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Converting the object to a string yields its title alone, so anything that prints the option
     * shows just the title.
     */
    @NonNull
    @Override
    public String toString() {
        return title;
    }
}
