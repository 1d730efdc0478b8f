/*
 * Inflates service-fee rule rows into a container supplied by the caller, and adds small discount
 * badges next to rules that carry a discount description. bindServiceFeeRules chooses between a
 * comma-joined layout for several rules and a single-rule layout, and uses createDiscountIcon for
 * the badges. bindDiscountIcon styles an existing TextView on its own. Views are only appended,
 * never removed, so binding again needs the container cleared first.
 */
package com.sankuai.ng.business.shoppingcart.mobile.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.sjst.rms.order.calculator.common.ServiceFeeTypeEnum;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.ServiceFeeItemVO;
import com.sankuai.ng.common.utils.DensityUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.util.ServiceFeeUtils;

import java.util.List;
import java.util.Objects;

public final class ServiceFeeViewHelper {
    private static final String SERVICE_FEE_FORMAT = "本桌另外收服务费：%s";
    private static final String MAKE_UP_FORMAT = "本桌消费补齐：%s";

    /**
     * Created from the constructor's context and used for every inflate call in this helper.
     */
    private LayoutInflater inflater;

    public ServiceFeeViewHelper(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void bindServiceFeeRules(List<ServiceFeeItemVO> dataList, ViewGroup container) {
        // Several rules use the short rule format. Only index 0 gets the service-fee prefix, so if
        // the first rule's text is empty, no row carries it. A badge takes the place of the
        // trailing comma; e.g. rules A and B with no badges give the rows "本桌另外收服务费：A," and "B".
        if (dataList.size() > 1) {
            for (int i = 0; i < dataList.size(); i++) {
                ServiceFeeItemVO item = dataList.get(i);
                StringBuilder builder = new StringBuilder();
                String desc = ServiceFeeUtils.formatRule(item.getServiceFee().rule, true);
                if (!StringUtils2.isEmpty(desc)) {
                    // Inflating with attach set to false takes layout params from the container
                    // without adding the view, so the explicit addView adds it exactly once,
                    // before its text is set.
                    TextView tv = (TextView) inflater.inflate(R.layout.shopping_mobile_waiter_service_fee_rule, container, false);
                    container.addView(tv);
                    if (i == 0) {
                        builder.append(String.format(SERVICE_FEE_FORMAT, desc));
                    } else {
                        builder.append(desc);
                    }
                    if (Objects.nonNull(item.getGoodsDiscountInfo()) && !TextUtils.isEmpty(item.getGoodsDiscountInfo().getDes())) {
                        container.addView(createDiscountIcon(item, container));
                    } else if (i != (dataList.size() - 1)) {
                        builder.append(",");
                    }
                    tv.setText(builder.toString());
                }
            }
        } else {
            // Single-rule path, also taken for an empty list, where get(0) throws, so dataList
            // must be non-empty. It uses the long rule format, and the make-up wording when the
            // rule's type is MAKE_UP_AMOUNT; a null rule adds nothing.
            ServiceFeeItemVO item = dataList.get(0);
            if (Objects.nonNull(item.getServiceFee().rule)) {
                String desc = ServiceFeeUtils.formatRule(item.getServiceFee().rule, false);
                String text = item.getServiceFee().rule.type == ServiceFeeTypeEnum.MAKE_UP_AMOUNT.getType() ? ServiceFeeViewHelper.MAKE_UP_FORMAT : ServiceFeeViewHelper.SERVICE_FEE_FORMAT;
                TextView tv = (TextView) inflater.inflate(R.layout.shopping_mobile_waiter_service_fee_rule, container, false);
                container.addView(tv);
                tv.setText(String.format(text, desc));
                if (Objects.nonNull(item.getGoodsDiscountInfo()) && !TextUtils.isEmpty(item.getGoodsDiscountInfo().getDes())) {
                    container.addView(createDiscountIcon(item, container));
                }
            }
        }
    }

    /**
     * Callers check getGoodsDiscountInfo for null before calling; the returned badge is not yet
     * attached to the container.
     */
    public TextView createDiscountIcon(ServiceFeeItemVO item, ViewGroup container) {
        TextView tv = (TextView) inflater.inflate(R.layout.shopping_mobile_waiter_service_fee_icon, container, false);
        tv.setText(item.getGoodsDiscountInfo().getDes());
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public static void bindDiscountIcon(TextView textView, GoodsDiscountInfo goodsDiscountInfo) {
        // Hidden when there is no info or its description is empty. Otherwise shown with a new
        // background built on each call: 2 dp rounded corners, an ARGB fill and a stroke whose
        // width comes from the dp_1 dimension.
        if (Objects.isNull(goodsDiscountInfo) || TextUtils.isEmpty(goodsDiscountInfo.getDes())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(goodsDiscountInfo.getDes());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(DensityUtils.dp2px(2.0F));
            drawable.setColor(0xFFFFF9EC);
            drawable.setStroke(ResourceUtils.getDimen(R.dimen.dp_1), 0xFFFFB000);
            drawable.setUseLevel(true);
            textView.setBackground(drawable);
        }
    }
}
