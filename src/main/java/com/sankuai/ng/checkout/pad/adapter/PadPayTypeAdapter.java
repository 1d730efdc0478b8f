/*
 * Lists the configured payment methods as tappable tiles with a name, an icon and a generated
 * background, and reports taps through the inherited item-click listener. A member bean adds the
 * store-value balance under the matching tile, and setMemberBean redraws only when the login state
 * or the balance has changed. Icon backgrounds and fallback icon resources come from the
 * self-service obtained through ServiceLocator at construction.
 */
package com.sankuai.ng.checkout.pad.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.adapter.BaseRecyclerAdapter;
import com.sankuai.ng.checkout.mobile.bean.MemberBean;
import com.sankuai.ng.checkout.mobile.util.MobilePayTypeHelper;
import com.sankuai.ng.checkout.service.bitmap.RoundCornerTransformation;
import com.sankuai.ng.checkout.service.common.ICkMobileSelfService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PadPayTypeAdapter extends BaseRecyclerAdapter<PaymentConfig, PayTypeViewHolder> {

    /**
     * Looked up once in the constructor and reused on every bind for backgrounds and fallback icon
     * resources.
     */
    private ICkMobileSelfService selfService;

    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            // The tag is the position stored at bind; a missing tag, an out-of-range position or a
            // missing listener drops the tap.
            Integer position = (Integer) v.getTag();
            if (position != null) {
                if (isValidPosition(position) && onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        }
    };

    /**
     * 会员信息
     */
    private MemberBean memberBean;

    public PadPayTypeAdapter(List<PaymentConfig> paymentInfos, MemberBean memberBean, OnItemClickListener onItemClickListener) {
        super(paymentInfos, onItemClickListener);
        this.memberBean = memberBean;
        selfService = ServiceLocator.getService(ICkMobileSelfService.class);
    }

    public void setMemberBean(MemberBean memberBean) {
        // 会员数据没有发生变化，不刷新
        if (this.memberBean != null && memberBean != null && this.memberBean.isLogin == memberBean.isLogin && this.memberBean.balance == memberBean.balance) {
            Logger2.info("PadPayTypeAdapter", "member data is the same.");
        } else {
            this.memberBean = memberBean;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public PayTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayTypeViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.ck_pad_checkout_pay_item, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull PayTypeViewHolder holder, int position) {
        PaymentConfig paymentConfig = getItem(position);
        if (paymentConfig != null) {
            StringBuilder text = new StringBuilder(MobilePayTypeHelper.getPayDisplayName(paymentConfig));
            // The sequence value is treated as the pay type id; store-value pays get a second line
            // with the balance, only for a logged-in member whose balance is above 0.
            if (PayHelper.isCrmStorePayType(paymentConfig.getSequence().intValue())&& memberBean != null) {
                if (memberBean.isLogin && memberBean.balance > 0) {
                    text.append("\n").append(ResourceUtils.getFormattedString(R.string.ck_pad_vip_store_balance, MoneyUtils.format(memberBean.balance)));
                }
            }
            holder.titleView.setText(text.toString());
            holder.iconView.setBackground(selfService.createBackground(paymentConfig, ResourceUtils.getDimen(R.dimen.dp_8),
                    Color.TRANSPARENT, true, GradientDrawable.Orientation.TOP_BOTTOM));
            // The icon URL is null when the config has no icon (Picasso then shows the placeholder),
            // and the loaded image is passed through RoundCornerTransformation with dp_8.
            Picasso.with(holder.itemView.getContext()).load(getPayIconUrl(paymentConfig)).placeholder(selfService.getIconRes(paymentConfig))
                    .transform(new RoundCornerTransformation(holder.itemView.getContext(), ResourceUtils.getDimen(R.dimen.dp_8))).into(holder.iconView);
        }

        // Tag and listener are set even when the item is null, so the click listener always finds
        // a position tag.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(clickListener);
    }

    /**
     * Swaps the items and the member without the change check of setMemberBean and without
     * notifying here; any redraw comes from setItems or the caller.
     */
    public void updateData(List<PaymentConfig> payments, MemberBean member) {
        super.setItems(payments);
        this.memberBean = member;
    }


    /**
     * Returns null when the config or its icon is missing, otherwise the icon's URL.
     */
    private String getPayIconUrl(final PaymentConfig payTypeConfig) {
        if (payTypeConfig == null || payTypeConfig.getPaymentIcon() == null) {
            return null;
        }
        return payTypeConfig.getPaymentIcon().getUrl();
    }
}
