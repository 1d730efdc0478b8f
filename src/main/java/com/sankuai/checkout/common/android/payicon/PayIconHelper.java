/*
 * Maps a PaymentConfig to display resources: gradient, end, border, background and font colors,
 * and an icon drawable. Most methods classify the config's sequence with PayHelper predicates
 * tested in a fixed order. When a sequence satisfies several predicates the first branch wins, so
 * reordering branches changes the result. Only getBackgroundColor and getFontColor read the hex
 * strings in the config's payment icon; the others use color resources alone.
 * PayIconBackgroundFactory falls back to these methods when icon strings are absent or unparsable.
 */
package com.sankuai.checkout.common.android.payicon;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;

public final class PayIconHelper {

    private PayIconHelper() {
    }

    //region ---------------------------抽取的共同方法 begin---------------------------


    public static int[] getGradientColors(PaymentConfig payment) {
        // Returns a new two-element array of start and end colors. When no branch matches, both
        // entries stay 0, unlike getGradientEndColor, which falls back to cyan.
        int[] colorValues = new int[2];

        // A null config gets the cyan pair, the same pair used for above-limit types that are not
        // custom offline.
        if (payment == null) {
            colorValues[0] = ResourceUtils.getColor(R.color.ck_common_cyan_start);
            colorValues[1] = ResourceUtils.getColor(R.color.ck_common_cyan_end);
            return colorValues;
        }

        // Every branch below reads this one int, except isVoucherConfig and isCustomOfflineConfig,
        // which inspect the whole config.
        int sequence = payment.getSequence();

        // Branch order: cash and currency types get red; scan, front-desk and bank types get blue;
        // CRM and group types get yellow; voucher, gift card and isKoubeiType get orange;
        // debtor and deposit get green. Above-limit ids, isDouyinGroupType and isKuaishouType are
        // tested last.
        if (PayHelper.isCashierPayType(sequence) || PayHelper.isCashierCurrencyType(sequence)) {
            // 现金者分为 人民币 + 外币
            colorValues[0] = ResourceUtils.getColor(R.color.ck_common_red_start);
            colorValues[1] = ResourceUtils.getColor(R.color.ck_common_red_end);
        } else if (PayHelper.isScanPayCapable(sequence)
                || PayHelper.isFrontDeskCodeType(sequence)
                || PayHelper.isBankOrUnionPayType(sequence)) {
            //分为 直联 + 前台扫码 + 智能pos
            colorValues[0] = ResourceUtils.getColor(R.color.ck_common_blue_start);
            colorValues[1] = ResourceUtils.getColor(R.color.ck_common_blue_end);
        } else if (PayHelper.isCrmPayType(sequence) || PayHelper.isMtGroupPayType(sequence)) {
            //会员特有 + 团购券
            colorValues[0] = ResourceUtils.getColor(R.color.ck_common_yellow_start);
            colorValues[1] = ResourceUtils.getColor(R.color.ck_common_yellow_end);
        } else if (PayHelper.isVoucherConfig(payment)
                || PayHelper.isGiftCardPayType(sequence)
                || PayHelper.isKoubeiType(sequence)) {
            // 离线券、预充值、口碑
            colorValues[0] = ResourceUtils.getColor(R.color.ck_common_orange_start);
            colorValues[1] = ResourceUtils.getColor(R.color.ck_common_orange_end);
        } else if (PayHelper.isDebtorPayType(sequence) || PayHelper.isDepositPayType(sequence)) {
            // 赊账、储值
            colorValues[0] = ResourceUtils.getColor(R.color.ck_common_green_start);
            colorValues[1] = ResourceUtils.getColor(R.color.ck_common_green_end);
        } else if (PayHelper.isPayTypeIdAboveLimit(sequence)) {
            // 自定义线下、计次卡
            if (PayHelper.isCustomOfflineConfig(payment)) {
                colorValues[0] = ResourceUtils.getColor(R.color.ck_common_orange_start);
                colorValues[1] = ResourceUtils.getColor(R.color.ck_common_orange_end);
            } else {
                colorValues[0] = ResourceUtils.getColor(R.color.ck_common_cyan_start);
                colorValues[1] = ResourceUtils.getColor(R.color.ck_common_cyan_end);
            }
        } else if (PayHelper.isDouyinGroupType(sequence)){
            // 抖音券
            colorValues[0] = ResourceUtils.getColor(R.color.ck_douyin_icon_start);
            colorValues[1] = ResourceUtils.getColor(R.color.ck_douyin_icon_end);
        } else if (PayHelper.isKuaishouType(sequence)) {
            // 快手券
            colorValues[0] = ResourceUtils.getColor(R.color.ck_kuaishou_icon_start);
            colorValues[1] = ResourceUtils.getColor(R.color.ck_kuaishou_icon_end);
        }

        return colorValues;
    }

    /**
     * 获取支付方式对应的渐变色的结束颜色
     */
    @ColorInt
    public static int getGradientEndColor(PaymentConfig paymentConfig) {
        // Follows the same branch order as getGradientColors and mostly returns its end color. The
        // isDouyinGroupType and isKuaishouType branches use *_icon_bg resources instead of
        // *_icon_end, and an unmatched sequence gets cyan end rather than 0.
        @ColorInt
        int color;
        if (paymentConfig == null) {
            return ResourceUtils.getColor(R.color.ck_common_cyan_end);
        }

        int sequence = paymentConfig.getSequence();
        if (PayHelper.isCashierPayType(sequence) || PayHelper.isCashierCurrencyType(sequence)) {
            color = ResourceUtils.getColor(R.color.ck_common_red_end);
        } else if (PayHelper.isScanPayCapable(sequence)
                || PayHelper.isFrontDeskCodeType(sequence)
                || PayHelper.isBankOrUnionPayType(sequence)) {
            color = ResourceUtils.getColor(R.color.ck_common_blue_end);
        } else if (PayHelper.isCrmPayType(sequence) || PayHelper.isMtGroupPayType(sequence)) {
            color = ResourceUtils.getColor(R.color.ck_common_yellow_end);
        } else if (PayHelper.isVoucherConfig(paymentConfig)
                || PayHelper.isGiftCardPayType(sequence)
                || PayHelper.isKoubeiType(sequence)) {
            color = ResourceUtils.getColor(R.color.ck_common_orange_end);
        } else if (PayHelper.isDebtorPayType(sequence) || PayHelper.isDepositPayType(sequence)) {
            color = ResourceUtils.getColor(R.color.ck_common_green_end);
        } else if (PayHelper.isPayTypeIdAboveLimit(sequence)) {
            if (PayHelper.isCustomOfflineConfig(paymentConfig)) {
                color = ResourceUtils.getColor(R.color.ck_common_orange_end);
            } else {
                color = ResourceUtils.getColor(R.color.ck_common_cyan_end);
            }
        } else if (PayHelper.isDouyinGroupType(sequence)) {
            color = ResourceUtils.getColor(R.color.ck_douyin_icon_bg);
        } else if (PayHelper.isKuaishouType(sequence)) {
            color = ResourceUtils.getColor(R.color.ck_kuaishou_icon_bg);
        } else {
            color = ResourceUtils.getColor(R.color.ck_common_cyan_end);
        }
        return color;
    }

    /**
     * 获取支付方式对应的描边颜色
     */
    @ColorInt
    public static int getBorderColor(PaymentConfig paymentConfig) {
        @ColorInt
        int color;
        // Uses the same branch order as getGradientColors, but scan, front-desk and bank types get
        // a cyan border while their gradient is blue. Null, unmatched and non-custom above-limit
        // configs all get the blue border.
        if (paymentConfig == null) {
            return ResourceUtils.getColor(R.color.ck_common_blue_border);
        }
        int sequence = paymentConfig.getSequence();
        if (PayHelper.isCashierPayType(sequence) || PayHelper.isCashierCurrencyType(sequence)) {
            color = ResourceUtils.getColor(R.color.ck_common_red_border);
        } else if (PayHelper.isScanPayCapable(sequence)
                || PayHelper.isFrontDeskCodeType(sequence)
                || PayHelper.isBankOrUnionPayType(sequence)) {
            color = ResourceUtils.getColor(R.color.ck_common_cyan_border);
        } else if (PayHelper.isCrmPayType(sequence) || PayHelper.isMtGroupPayType(sequence)) {
            color = ResourceUtils.getColor(R.color.ck_common_yellow_border);
        } else if (PayHelper.isVoucherConfig(paymentConfig)
                || PayHelper.isGiftCardPayType(sequence)
                || PayHelper.isKoubeiType(sequence)) {
            color = ResourceUtils.getColor(R.color.ck_common_orange_border);
        } else if (PayHelper.isDebtorPayType(sequence) || PayHelper.isDepositPayType(sequence)) {
            color = ResourceUtils.getColor(R.color.ck_common_green_border);
        } else if (PayHelper.isPayTypeIdAboveLimit(sequence)) {
            if (PayHelper.isCustomOfflineConfig(paymentConfig)) {
                color = ResourceUtils.getColor(R.color.ck_common_orange_border);
            } else {
                color = ResourceUtils.getColor(R.color.ck_common_blue_border);
            }
        } else if (PayHelper.isDouyinGroupType(sequence)) {
            color = ResourceUtils.getColor(R.color.ck_douyin_border);
        } else if (PayHelper.isKuaishouType(sequence)) {
            color = ResourceUtils.getColor(R.color.ck_kuaishou_border);
        } else {
            color = ResourceUtils.getColor(R.color.ck_common_blue_border);
        }
        return color;
    }

    /**
     * 获取支付方式对应的背景色
     */
    @ColorInt
    public static int getBackgroundColor(PaymentConfig paymentConfig) {
        // A null config gives cyan end, and a config without icon data gives getGradientEndColor.
        // Otherwise the icon's bgColor is parsed, and a parse failure is logged and also falls
        // back to getGradientEndColor. For example, "#FFFFFF" returns 0xFFFFFFFF, while "abc"
        // falls back.
        @ColorInt
        int color;
        if (paymentConfig == null) {
            return ResourceUtils.getColor(R.color.ck_common_cyan_end);
        }

        if (paymentConfig.getPaymentIcon() == null) {
            return getGradientEndColor(paymentConfig);
        }

        try {
            color = Color.parseColor(paymentConfig.getPaymentIcon().getBgColor());
        } catch (Exception e) {
            Logger2.error("PayIconHelper", "parse bgColor " + paymentConfig.getPaymentIcon().getBgColor()
                    + " failed. ex = " + e.getMessage());
            color = getGradientEndColor(paymentConfig);
        }
        return color;
    }

    /**
     * 获取支付方式对应的图标
     */
    @DrawableRes
    public static int getIconRes(PaymentConfig paymentConfig) {
        // Starts from the custom icon and keeps it for null configs and unmatched sequences. The
        // order differs from the color methods: cash is checked alone first and currency types
        // much later, and isAutoPayTypeId shares the scan icon.
        int res = R.drawable.ck_common_icon_custom;
        if (paymentConfig != null) {
            int sequence = paymentConfig.getSequence();
            if (PayHelper.isCashierPayType(sequence)) {
                res = R.drawable.ck_common_icon_cash;
            } else if (PayHelper.isScanPayCapable(sequence) || PayHelper.isAutoPayTypeId(sequence)) {
                res = R.drawable.ck_common_icon_scan;
            } else if (PayHelper.isCrmPayType(sequence)) {
                res = R.drawable.ck_common_icon_vip;
            } else if (PayHelper.isVoucherConfig(paymentConfig)) {
                res = R.drawable.ck_common_icon_offline_voucher;
            } else if (PayHelper.isDebtorPayType(sequence)) {
                res = R.drawable.ck_common_icon_debtor;
            } else if (PayHelper.isPayTypeIdAboveLimit(sequence) || PayHelper.isChargePayType(sequence)) {
                if (PayHelper.isCustomOfflineConfig(paymentConfig)) {
                    res = R.drawable.ck_common_icon_discount;
                }
            } else if (PayHelper.isMtGroupPayType(sequence)) {
                res = R.drawable.ck_common_icon_group_mt;
            } else if (PayHelper.isFrontDeskCodeType(sequence)) {
                res = R.drawable.ck_common_icon_front_desk;
            } else if (PayHelper.isBankOrUnionPayType(sequence)) {
                res = R.drawable.ck_common_icon_smart_pos;
            } else if (PayHelper.isGiftCardPayType(sequence)) {
                res = R.drawable.ck_common_icon_gift;
            } else if (PayHelper.isDepositPayType(sequence)) {
                res = R.drawable.ck_common_icon_deposit;
            } else if (PayHelper.isCashierCurrencyType(sequence)) {
                res = R.drawable.ck_common_icon_cash_foreign;
            } else if (PayHelper.isKoubeiType(sequence)) {
                res = R.drawable.ck_common_icon_koubei;
            } else if (PayHelper.isDouyinGroupType(sequence)) {
                res = R.drawable.ck_common_icon_douyin;
            } else if (PayHelper.isKuaishouType(sequence)) {
                res = R.drawable.ck_common_icon_kuaishou;
            }
        }
        return res;
    }

    /**
     * 获取支付方式对应的字体颜色
     */
    @ColorInt
    public static int getFontColor(PaymentConfig paymentConfig) {
        // Returns 0 when there is no icon data or fontColor cannot be parsed. A parsed "#00000000"
        // also yields 0, so 0 cannot tell these cases apart.
        if (paymentConfig == null || paymentConfig.getPaymentIcon() == null) {
            return 0;
        }

        int color;
        try {
            // Color.parseColor accepts #RRGGBB or #AARRGGBB and some color names. Anything else,
            // including null, throws and ends in the catch.
            color = Color.parseColor(paymentConfig.getPaymentIcon().getFontColor());
        } catch (Exception e) {
            Logger2.error("PayIconHelper", "parse fontColor : "
                    + paymentConfig.getPaymentIcon().getFontColor() + " failed; ex = " + e.getMessage());
            return 0;
        }

        return color;
    }

    //endregion ---------------------------抽取的共同方法 end---------------------------

}
