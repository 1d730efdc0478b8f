/*
 * Declares how a payment method's icon resource, background drawable and background color are
 * derived from its PaymentConfig. PayIconHelper and PayIconBackgroundFactory offer static methods
 * with matching signatures.
 */
package com.sankuai.checkout.common.android.interfaces;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

import com.sankuai.ng.config.sdk.pay.PaymentConfig;

public interface PayIconProvider {

    /**
     * 获取支付方式的图标
     */
    @DrawableRes
    int getIconRes(PaymentConfig paymentConfig);

    /**
     * 创建一个支付方式的背景
     */
    Drawable createBackground(
            PaymentConfig paymentConfig,
            float cornerRadius,
            int strokeWidth,
            boolean useGradient,
            GradientDrawable.Orientation orientation);

    /**
     * 获取支付方式的背景色
     */
    @ColorInt
    int getBackgroundColor(PaymentConfig paymentConfig);

}
