/*
 * Builds the rectangle GradientDrawable drawn behind a payment icon. Colors come first from hex
 * strings in the config's payment icon, parsed with Color.parseColor. They fall back to
 * PayIconHelper's per-payment-type resource colors when that data is missing or fails to parse.
 * The class keeps no state; create is its entry point and returns null for a null config.
 */
package com.sankuai.checkout.common.android.payicon;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

public final class PayIconBackgroundFactory {

    private static final String LOG_TAG = "PayIconBackgroundFactory";

    private PayIconBackgroundFactory() {
    }

    public static Drawable create(PaymentConfig paymentConfig, float cornerRadius, int strokeWidth,
                                  boolean useGradient, GradientDrawable.Orientation orientation) {
        return PayIconBackgroundFactory.buildBackground(paymentConfig, cornerRadius, strokeWidth, useGradient,
                orientation);
    }

    /**
     * Corner radius and stroke are applied only when positive, so 0 gives sharp corners and no
     * border. The orientation is used only in gradient mode.
     */
    private static GradientDrawable buildBackground(PaymentConfig paymentConfig, float cornerRadius, int strokeWidth,
                                                    boolean useGradient, GradientDrawable.Orientation orientation) {
        if (paymentConfig == null) {
            return null;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (cornerRadius > 0) {
            drawable.setCornerRadius(cornerRadius);
        }
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, PayIconBackgroundFactory.resolveBorderColor(paymentConfig));
        }
        if (useGradient) {
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            drawable.setOrientation(orientation);
            drawable.setColors(PayIconBackgroundFactory.resolveGradientColors(paymentConfig));
        } else {
            // Solid mode delegates to PayIconHelper.getBackgroundColor, which tries the icon's
            // bgColor before the type color.
            drawable.setColor(PayIconHelper.getBackgroundColor(paymentConfig));
        }

        return drawable;
    }

    /**
     * A null or unparsable border string makes parseColor throw. The exception is logged and
     * PayIconHelper's type-based border color is used instead.
     */
    private static @ColorInt
    int resolveBorderColor(PaymentConfig paymentConfig) {
        @ColorInt int color;
        if (paymentConfig != null && paymentConfig.getPaymentIcon() != null) {
            try {
                color = Color.parseColor(paymentConfig.getPaymentIcon().getBorderColor());
            } catch (Exception e) {
                Logger2.error(LOG_TAG, e.getMessage());
                color = PayIconHelper.getBorderColor(paymentConfig);
            }
        } else {
            color = PayIconHelper.getBorderColor(paymentConfig);
        }
        return color;
    }

    /**
     * Start and end are parsed separately, and a failed parse leaves its slot at the array default
     * of 0.
     */
    private static int[] resolveGradientColors(PaymentConfig paymentConfig) {
        int[] colors;
        if (paymentConfig != null && paymentConfig.getPaymentIcon() != null) {
            colors = new int[2];
            try {
                colors[0] = Color.parseColor(paymentConfig.getPaymentIcon().getStartColor());
            } catch (Exception e) {
                Logger2.error(LOG_TAG, "parse start color = " + paymentConfig.getPaymentIcon().getStartColor()
                        + " failed. e = " + e.getMessage());
            }
            try {
                colors[1] = Color.parseColor(paymentConfig.getPaymentIcon().getEndColor());
            } catch (Exception e) {
                Logger2.error(LOG_TAG, "parse end color = " + paymentConfig.getPaymentIcon().getEndColor()
                        + " failed. e = " + e.getMessage());
            }
            // 0 doubles as "not parsed", so a parsed "#00000000" also counts as missing. For
            // example, start "#FF0000" parses to 0xFFFF0000 and an unparsable end leaves 0, so
            // both slots become 0xFFFF0000 and the gradient renders flat.
            if (colors[0] == 0 || colors[1] == 0) {
                if (colors[0] == 0 && colors[1] == 0) {
                    // 都为空，赋值为默认
                    int[] defaultColors = PayIconHelper.getGradientColors(paymentConfig);
                    colors[0] = defaultColors[0];
                    colors[1] = defaultColors[1];
                } else {
                    // 一个值为空，另一个值有值
                    int value = colors[0] == 0 ? colors[1] : colors[0];
                    colors[0] = value;
                    colors[1] = value;
                }
            }
        } else {
            //color不存在
            colors = PayIconHelper.getGradientColors(paymentConfig);
        }
        return colors;
    }

}
