/*
 * Shows a preview of up to three quick payment types, each with a background, icon, text colour
 * and name. setPaymentConfig first resets every slot to hidden and the empty hint to shown. It
 * then fills one slot per entry. Each slot's styling comes from the PaymentConfig found for the
 * type id. When that config or the ICkMobileSelfService is missing, styling falls back to per-id
 * icons and colours. The service is looked up once when the view is built and may be null, which
 * every styling helper checks.
 */
package com.sankuai.ng.business.setting.ui.mobile.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.setting.common.interfaces.payment.PaymentType;
import com.sankuai.ng.checkout.service.bitmap.RoundCornerTransformation;
import com.sankuai.ng.checkout.service.common.ICkMobileSelfService;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 快捷支付预览控件
 */
public class SettingMobileQuickPaymentPreview extends LinearLayout {
    /**
     * There are exactly three fixed slots, each a layout, icon and label. Entries past the third
     * are never shown.
     */
    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private LinearLayout thirdLayout;
    private ImageView firstImage;
    private ImageView secondImage;
    private ImageView thirdImage;
    private TextView firstText;
    private TextView secondText;
    private TextView thirdText;
    private TextView emptyText;
    private TextView moreText;
    /**
     * This may be null when no implementation is registered. Every use checks for null and falls
     * back to defaults.
     */
    private ICkMobileSelfService selfService;

    public SettingMobileQuickPaymentPreview(Context context) {
        this(context, null);
    }

    public SettingMobileQuickPaymentPreview(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingMobileQuickPaymentPreview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews();
    }

    private void initViews() {
        // Inflates the layout into this view. It must run before the findViewById calls, which
        // would otherwise find nothing.
        View.inflate(this.getContext(), R.layout.setting_mobile_quick_payment_preview, this);
        this.emptyText = this.findViewById(R.id.tv_empty);
        this.moreText = this.findViewById(R.id.tv_more);
        this.firstLayout = this.findViewById(R.id.layout_first);
        this.firstImage = this.findViewById(R.id.iv_payment_first);
        this.firstText = this.findViewById(R.id.tv_payment_first);
        this.secondLayout = this.findViewById(R.id.layout_second);
        this.secondImage = this.findViewById(R.id.iv_payment_second);
        this.secondText = this.findViewById(R.id.tv_payment_second);
        this.thirdLayout = this.findViewById(R.id.layout_third);
        this.thirdImage = this.findViewById(R.id.iv_payment_third);
        this.thirdText = this.findViewById(R.id.tv_payment_third);
        selfService = ServiceLocator.getService(ICkMobileSelfService.class);
    }

    public void setPaymentConfig(List<PaymentType> paymentTypes) {
        // Clears state from any earlier call, so a shorter list leaves no stale slots visible.
        this.resetViews();

        if (paymentTypes != null && !paymentTypes.isEmpty()) {
            // The "more" label shows for any non-empty list, even one with a single entry.
            this.moreText.setVisibility(VISIBLE);
            this.emptyText.setVisibility(GONE);
            int size = paymentTypes.size();
            PaymentType first = paymentTypes.get(0);
            // A null entry leaves its slot hidden while the empty hint is still hidden. For
            // example, [null, A] shows only the second slot.
            if (first != null) {
                this.firstLayout.setVisibility(VISIBLE);
                // The config is looked up once per slot and shared by the background, icon and
                // text colour helpers.
                PaymentConfig payConfig = findPaymentConfig(first.id);
                setItemBackground(firstLayout, first, payConfig);
                setItemImage(firstImage, first, payConfig);
                setItemTextColor(firstText, payConfig);
                this.firstText.setText(first.name);
            }
            if (size > 1) {
                PaymentType second = paymentTypes.get(1);
                if (second != null) {
                    this.secondLayout.setVisibility(VISIBLE);
                    PaymentConfig payConfig = findPaymentConfig(second.id);
                    setItemBackground(secondLayout, second, payConfig);
                    setItemImage(secondImage, second, payConfig);
                    setItemTextColor(secondText, payConfig);
                    this.secondText.setText(second.name);
                }
            }
            if (size > 2) {
                PaymentType third = paymentTypes.get(2);
                if (third != null) {
                    this.thirdLayout.setVisibility(VISIBLE);
                    PaymentConfig payConfig = findPaymentConfig(third.id);
                    setItemBackground(thirdLayout, third, payConfig);
                    setItemImage(thirdImage, third, payConfig);
                    setItemTextColor(thirdText, payConfig);
                    this.thirdText.setText(third.name);
                }
            }
        }
    }

    /**
     * With both the config and the service present, the background is a top-to-bottom gradient
     * drawable sized from the xn8 and xn1 dimensions. Otherwise it is a flat colour by type id.
     */
    private void setItemBackground(View itemLayout, PaymentType paymentType, PaymentConfig paymentConfig) {
        if (itemLayout == null) {
            return;
        }
        if (paymentConfig != null && selfService != null) {
            itemLayout.setBackground(selfService.getBackgroundDrawable(paymentConfig,
                    ResourceUtils.getDimen(R.dimen.xn8),
                    ResourceUtils.getDimen(R.dimen.xn1),
                    true,
                    GradientDrawable.Orientation.TOP_BOTTOM));
        } else {
            // getPaymentColor returns 0 when the service is missing. In Android colour terms 0 is
            // fully transparent.
            itemLayout.setBackgroundColor(getPaymentColor(paymentType.id));
        }
    }

    private void setItemTextColor(TextView textView, PaymentConfig paymentConfig) {
        // Without a config or a service the label keeps its current text colour.
        if (textView == null || paymentConfig == null || selfService == null) {
            return;
        }
        int color = selfService.getConfigTextColor(paymentConfig);
        // A 0 from the service is treated as "no colour set" and replaced by the widget title
        // colour.
        textView.setTextColor(color == 0 ? ResourceUtils.getColor(R.color.widgetTitleColor) : color);
    }

    private void resetViews() {
        this.emptyText.setVisibility(VISIBLE);
        this.moreText.setVisibility(GONE);
        this.firstLayout.setVisibility(GONE);
        this.secondLayout.setVisibility(GONE);
        this.thirdLayout.setVisibility(GONE);
    }

    private void setItemImage(ImageView imageView, PaymentType paymentType, PaymentConfig paymentConfig) {
        if (imageView == null) {
            return;
        }
        // With a config, the icon is loaded through Picasso with rounded corners of radius xn6,
        // and the config's icon resource is also passed to the request. Without a config, a local
        // drawable chosen by type id is used.
        if (paymentConfig != null && selfService != null) {
            //获取图标资源
            int iconRes = selfService.getConfigIconRes(paymentConfig);
            //获取图标地址
            String iconUrl = (paymentConfig.getPaymentIcon() != null ?
                    paymentConfig.getPaymentIcon().getUrl() : "");
            // A null or empty URL is normalised to null before it goes to Picasso, so the placeholder
            // is shown.
            if (StringUtils2.isEmpty(iconUrl)) {
                iconUrl = null;
            }
            Picasso.o(imageView.getContext()).d(iconUrl).a(new
                    RoundCornerTransformation(imageView.getContext(),
                    ResourceUtils.getDimen(R.dimen.xn6))).a(iconRes).a(imageView);
        } else {
            imageView.setImageResource(getPaymentIcon(paymentType.id));
        }
    }

    /**
     * 根据支付类型ID获取图标资源ID
     *
     * @param payTypeId 支付类型ID
     * @return 图标资源ID
     */
    public int getPaymentIcon(int payTypeId) {
        // Returns the generic "other payment" drawable when the service is missing or reports 0
        // for the id.
        int iconResId = 0;
        if (selfService != null) {
            iconResId = selfService.getIconRes(payTypeId);
        }
        if (iconResId == 0) {
            iconResId = R.drawable.widget_no_bg_ic_pay_other;
        }
        return iconResId;
    }

    /**
     * 根据支付类型ID获取相应的颜色
     *
     * @param payTypeId 支付类型ID
     * @return 颜色值
     */
    private int getPaymentColor(int payTypeId) {
        // Returns 0 when the service is missing. This is not replaced by a default here.
        int textColor = 0;
        if (selfService != null) {
            textColor = selfService.getTextColor(payTypeId);
        }
        return textColor;
    }

    private PaymentConfig findPaymentConfig(int paymentTypeId) {
        // The generic scan type has no config of its own here, so it is looked up under the WeChat
        // scan id instead.
        if (paymentTypeId == PayTypeEnum.SCAN.getTypeId()) {
            paymentTypeId = PayTypeEnum.SCAN_WECHAT.getTypeId();
        }
        return PayHelper.getPayConfigById(paymentTypeId);
    }
}
