/*
 * 付款方式图标配置：图标地址与图块的渐变起止色、背景色、边框色、文字色（十六进制色值串），取自本地服务配置的
 * paymentIconTO；未配置时各值为 null，端上按付款方式类型取默认颜色与图标。
 */
package com.sankuai.ng.config.sdk.pay;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * Icon URL and tile colors for one payment method. The fields have getters only and stay null
 * until filled by conversion.
 */
public class PaymentIconConfig {

    private String url;
    /**
     * Annotated with the source name beginColor, which differs from the field name startColor.
     */
    @ConvertField("beginColor")
    private String startColor;
    private String endColor;
    private String bgColor;
    private String borderColor;
    /**
     * All colors are plain strings, and nothing here checks their format.
     */
    private String fontColor;

    public String getUrl() {
        return url;
    }

    public String getStartColor() {
        return startColor;
    }

    public String getEndColor() {
        return endColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getFontColor() {
        return fontColor;
    }
}
