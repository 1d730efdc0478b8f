/*
 * Groups one or more payment configs of the same kind, such as several channels of one bank,
 * behind one object and exposes the fields of a single chosen config. getPreferredConfig picks
 * that config on every call, and most getters delegate to it, so they stay consistent with each
 * other. The list starts with one config from the constructor and grows only through the
 * package-private addConfig, which PayWrapperProvider calls while grouping; outside code only gets
 * copies. The display helpers walk every config in list order instead of only the preferred one.
 */
package com.sankuai.ng.deal.data.sdk.converter.pay;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.pay.PayConfigStatusEnum;
import com.sankuai.ng.config.sdk.pay.PayDiscountConfig;
import com.sankuai.ng.config.sdk.pay.PayModeEnum;
import com.sankuai.ng.config.sdk.pay.PayValueRange;
import com.sankuai.ng.config.sdk.pay.PaymentCodeType;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.config.sdk.pay.PaymentFormType;
import com.sankuai.ng.config.sdk.pay.SystemPaymentAttr;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 包装类 不能直接修改这个类里面的字段
 */
public final class PayConfigWrapper {

    private static final String TAG = "PayConfigWrapper";
    /**
     * 相同类型的配置信息 -> bankPay ICBC_WECHAT / SPDB_WECHAT / ..
     */
    private List<PaymentConfig> payConfigs = new ArrayList<>();

    public PayConfigWrapper(@NotNull PaymentConfig paymentConfig) {
        payConfigs.add(paymentConfig);
    }

    /**
     * The first config decides the bank family through PayHelper. For an ICBC family the first
     * config whose sequence equals the ICBC_WECHAT type id wins, and for SPDB the SPDB_WECHAT one
     * does. Otherwise, or when nothing matches, the first config is returned. Example: list [ICBC
     * config X, ICBC_WECHAT config Y] returns Y; list [X] alone returns X.
     */
    public PaymentConfig getPreferredConfig() {
        PaymentConfig config = payConfigs.get(0);
        if (PayHelper.isIcbcConfig(config)) {
            // 工行微信优先级最高
            for (PaymentConfig temp : payConfigs) {
                if (null != temp && PayTypeEnum.ICBC_WECHAT.getTypeId() == (temp.getSequence())) {
                    return temp;
                }
            }
        } else if (PayHelper.isSpdbConfig(config)) {
            // 浦发微信优先级最高
            for (PaymentConfig temp : payConfigs) {
                if (null != temp && PayTypeEnum.SPDB_WECHAT.getTypeId() == (temp.getSequence())) {
                    return temp;
                }
            }
        }
        return config;
    }

    /**
     * Always returns a new list, so callers cannot change the wrapper's own list.
     */
    public List<PaymentConfig> getConfigList() {
        if (CollectionUtils2.isEmpty(payConfigs)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(payConfigs);
    }

    /**
     * No null or duplicate check is made here; null entries are tolerated by the display helpers,
     * which skip them.
     */
    void addConfig(PaymentConfig config) {
        payConfigs.add(config);
    }

    /**
     * True only when the preferred config has a system attribute whose attr type is 1; a missing
     * attribute gives false.
     */
    public boolean isPrimaryEnabled() {
        if (null != getPreferredConfig().getSystemAttr()) {
            return getPreferredConfig().getSystemAttr().getAttrType() == 1;
        }
        return false;
    }


    /**
     * Collects at most six label/hint pairs, in list order, from configs whose system attribute
     * has a non-empty hint. Null configs and empty hints are skipped and do not count toward the
     * limit.
     */
    public List<TopPayInfo> getTopPayInfos() {
        List<TopPayInfo> result = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < payConfigs.size() && count < 6; i++) {
            PaymentConfig paymentConfig = payConfigs.get(i);
            if (null != paymentConfig) {
                SystemPaymentAttr systemPaymentAttr = paymentConfig.getSystemAttr();
                if (null != systemPaymentAttr && !StringUtils2.isEmpty(systemPaymentAttr.getHint())) {
                    count++;
                    result.add(new TopPayInfo(systemPaymentAttr.getLabel(), systemPaymentAttr.getHint()));
                }
            }
        }
        return result;
    }

    /**
     * Joins up to three non-empty tips with a slash, then drops the trailing slash and prefixes
     * the result. Example: tips A, B, C, D give "支持A/B/C"; when no config has a usable tip, the
     * result is an empty string without the prefix.
     */
    public String getSupportText() {
        StringBuilder buffer = new StringBuilder();
        int count = 0;
        for (int i = 0; i < payConfigs.size() && count < 3; i++) {
            PaymentConfig paymentConfig = payConfigs.get(i);
            if (null != paymentConfig) {
                SystemPaymentAttr systemPaymentAttr = paymentConfig.getSystemAttr();
                if (null != systemPaymentAttr && !StringUtils2.isEmpty(systemPaymentAttr.getTip())) {
                    count++;
                    buffer.append(systemPaymentAttr.getTip() + "/");
                }
            }
        }
        String result = buffer.toString();
        if (StringUtils2.isEmpty(result)) {
            return "";
        }
        return "支持" + result.substring(0, result.length() - 1);
    }

    /**
     * Unlike getSupportText, this lists every non-empty tip in list order with no limit.
     */
    public List<String> getPayNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < payConfigs.size(); i++) {
            PaymentConfig paymentConfig = payConfigs.get(i);
            if (null != paymentConfig) {
                SystemPaymentAttr systemPaymentAttr = paymentConfig.getSystemAttr();
                if (null != systemPaymentAttr && !StringUtils2.isEmpty(systemPaymentAttr.getTip())) {
                    names.add(systemPaymentAttr.getTip());
                }
            }
        }
        return names;
    }


    /**
     * 是否支持退款
     */
    public boolean isSupportRefund(){
        // Returns the preferred config's isEnabled flag, and false when the config or its system
        // attribute is missing. The two methods below use the same null rules but read
        // isRefundable and isPrintable.
        PaymentConfig paymentConfig = getPreferredConfig();
        if(null == paymentConfig){
            return false;
        }
        SystemPaymentAttr systemAttr = paymentConfig.getSystemAttr();
        if(null == systemAttr){
            return false;
        }
        return systemAttr.isEnabled();
    }

    public boolean isSupportCancel(){
        PaymentConfig paymentConfig = getPreferredConfig();
        if(null == paymentConfig){
            return false;
        }
        SystemPaymentAttr systemAttr = paymentConfig.getSystemAttr();
        if(null == systemAttr){
            return false;
        }
        return systemAttr.isRefundable();
    }

    public boolean isSupportDiscount(){
        PaymentConfig paymentConfig = getPreferredConfig();
        if(null == paymentConfig){
            return false;
        }
        SystemPaymentAttr systemAttr = paymentConfig.getSystemAttr();
        if(null == systemAttr){
            return false;
        }
        return systemAttr.isPrintable();
    }



    /**
     * Each getter from here on runs getPreferredConfig again and returns one field of the chosen
     * config unchanged. Read the delegated accessor to see which config field a getter actually
     * returns.
     */
    public Integer getPayTypeId() {
        return getPreferredConfig().getSequence();
    }

    public String getPayCode() {
        return getPreferredConfig().getLegacyCode();
    }

    public String getPayChannel() {
        return getPreferredConfig().getName();
    }

    public String getPayIcon() {
        return getPreferredConfig().getShortName();
    }

    public String getPayTitle() {
        return getPreferredConfig().getRemark();
    }

    public String getPayTag() {
        return getPreferredConfig().getCode();
    }

    public String getPaySubtitle() {
        return getPreferredConfig().getSubtitle();
    }

    public PayConfigStatusEnum getPayConfigStatus() {
        return getPreferredConfig().getStatus();
    }

    public boolean isPayAvailable() {
        return getPreferredConfig().isCanInvoice();
    }

    public boolean isPayOffline() {
        return getPreferredConfig().isCanRealReceive();
    }

    public boolean isPayOnline() {
        return getPreferredConfig().isCanRepayment();
    }

    public boolean isPayHidden() {
        return getPreferredConfig().isCanDeposit();
    }

    public boolean isPayDisplayed() {
        return getPreferredConfig().isCanRisePoints();
    }

    public PayModeEnum getPayMode() {
        return getPreferredConfig().getPayMode();
    }

    public boolean isPayRequiresCode() {
        return getPreferredConfig().isCustom();
    }

    public boolean isPayNeedsAuth() {
        return getPreferredConfig().isCanGivenBalanceRealReceive();
    }

    public boolean isPayNeedsConfirm() {
        return getPreferredConfig().isCanPointsDeductionRealReceive();
    }

    public boolean isPayRefundable() {
        return getPreferredConfig().isCouponRealReceiveType();
    }

    public boolean isPayVoidable() {
        return getPreferredConfig().isDcHelperDisplay();
    }

    public PaymentCodeType getPaymentCodeType() {
        return getPreferredConfig().getPaymentCodeType();
    }

    public boolean isPaymentBarcode() {
        return getPreferredConfig().isPosDisplay();
    }

    public boolean isPaymentQr() {
        return getPreferredConfig().isDeleted();
    }

    public PaymentFormType getPaymentFormType() {
        return getPreferredConfig().getFormType();
    }

    public PayDiscountConfig getPayDetailInfo() {
        return getPreferredConfig().getVoucherInfo();
    }

    public PayValueRange getPayProvider() {
        return getPreferredConfig().getLimitRange();
    }

    public boolean isPayValid() {
        return getPreferredConfig().isCanReceiveDeposit();
    }

    public String getPayLabel() {
        return getPreferredConfig().getAttribute1();
    }

    public String getPayNote() {
        return getPreferredConfig().getAttribute2();
    }

    public String getPayUrl() {
        return getPreferredConfig().getAttribute3();
    }

    public long getPayTimeout() {
        return getPreferredConfig().getMaxAmount();
    }

    public boolean isPayEnabledSwitch() {
        return getPreferredConfig().isCanBuyGiftCard();
    }



}
