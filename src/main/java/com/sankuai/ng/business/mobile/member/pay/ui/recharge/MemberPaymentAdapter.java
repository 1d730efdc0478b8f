/*
 * Lists payment methods for a recharge and tracks which one is chosen. The constructor wires a
 * click handler that reports every tapped PaymentConfig to the listener. It remembers and
 * highlights the payment only when PayHelper does not classify it as a third-party other payment.
 * bindItem draws the name, background and icon through the ICkMobileSelfService looked up at
 * construction and loads the icon image with Picasso. It then sets the row's selected state by
 * comparing sequences with the remembered payment.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.recharge;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.adapter.BaseMemberAdapter;
import com.sankuai.ng.checkout.service.bitmap.RoundCornerTransformation;
import com.sankuai.ng.checkout.service.common.ICkMobileSelfService;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 支付方式
 */
public class MemberPaymentAdapter extends BaseMemberAdapter<PaymentConfig> {

    private PaymentConfig selectedPayment;
    /**
     * Fetched once from ServiceLocator. bindItem calls it without a null check, so the service
     * must be registered before the adapter is built.
     */
    private ICkMobileSelfService selfService;

    public MemberPaymentAdapter(List<PaymentConfig> list, final OnItemSelectListener<PaymentConfig> listener) {
        super(list);
        selfService = ServiceLocator.getService(ICkMobileSelfService.class);
        setItemClickListener(new BaseMemberAdapter.ItemClickListener<PaymentConfig>() {
            @Override
            public void onItemClick(View itemView, int position, PaymentConfig paymentConfig) {
                // Such configs leave selectedPayment and the highlighted row unchanged, so the
                // earlier choice stays marked.
                if (PayHelper.isThirdOtherPayConfig(paymentConfig)) {
                    // 不记录为当前选中的支付方式
                    listener.onItemSelected(paymentConfig);
                } else {
                    // Stored before the refresh so that bindItem sees the new choice when rows
                    // redraw.
                    selectedPayment = paymentConfig;
                    notifyDataSetChanged();
                    listener.onItemSelected(paymentConfig);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mobile_member_recharge_item_payment;
    }

    @Override
    public void bindItem(MemberViewHolder holder, PaymentConfig data, int position) {
        // A null item gets no binding at all.
        if (data != null) {
            ((TextView)holder.findViewById(R.id.mobile_member_recharge_tv_pay_name)).setText(selfService.getPayMethodName(data));

            ImageView iconView = (ImageView) holder.findViewById(R.id.mobile_member_recharge_iv_pay_icon);
            // The same dp_3 size is passed both here and to RoundCornerTransformation for the
            // loaded image.
            iconView.setBackground(selfService.createBackground(data, ResourceUtils.getDimensionPixelSize(R.dimen.dp_3), 0, true, GradientDrawable.Orientation.TOP_BOTTOM));

            Picasso.with(holder.itemView.getContext())
                    .load(getIconUrl(data))
                    .placeholder(selfService.getIconRes(data))
                    .transform(new RoundCornerTransformation(
                            holder.itemView.getContext(),
                            ResourceUtils.getDimensionPixelSize(R.dimen.dp_3)
                    ))
                    .into(iconView);

            holder.itemView.setSelected(isPaymentSelected(data));

        }
    }

    private String getIconUrl(PaymentConfig data) {
        // Falls back to null when the data or its icon is null: Picasso then shows the placeholder.
        return data!=null && data.getPaymentIcon()!=null ? data.getPaymentIcon().getUrl(): null;
    }

    /**
     * Matches by sequence, not by object identity. A different PaymentConfig instance with the
     * same sequence still shows as selected, and a null on either side or a null sequence gives
     * false.
     */
    private boolean isPaymentSelected(PaymentConfig payment) {
        if (selectedPayment != null && payment != null && selectedPayment.getSequence() != null &&
                payment.getSequence() != null && selectedPayment.getSequence().equals(payment.getSequence())) {
            return true;
        }
        return false;
    }


}
