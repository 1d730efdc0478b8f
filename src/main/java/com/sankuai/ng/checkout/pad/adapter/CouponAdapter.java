/*
 * Shows the order's applied discounts as rows whose name, delete icon, query tip and description
 * are shown or hidden by an editable flag and by each discount's status. Taps on the delete icon
 * and on the query tip both go to one listener, which forwards the view and the row position
 * stored in its tag, so the receiver tells the two actions apart by the view. updateCoupons swaps
 * the list and the flag together before one full refresh.
 */
package com.sankuai.ng.checkout.pad.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.adapter.BaseRecyclerAdapter;
import com.sankuai.ng.checkout.mobile.adapter.CouponAdapter.CouponItem2;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 优惠列表适配器
 */
public class CouponAdapter extends BaseRecyclerAdapter<CouponItem2, CouponViewHolder> {

    /**
     * When false, rows hide both the delete icon and the query tip and never show the description.
     */
    private boolean editable = false;

    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            if (onItemClickListener != null) {
                // The Integer tag is the adapter position set during binding, so the reported
                // position is the one from the last bind.
                onItemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        }
    };

    public CouponAdapter(List<CouponItem2> items, boolean editable) {
        super(items);
        this.editable = editable;
    }

    @Override
    public CouponViewHolder createItemViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new CouponViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.ck_pad_checkout_coupon_item, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull @NotNull CouponViewHolder holder, int position) {
        CouponItem2 item = getItem(position);
        if (item != null) {
            // 优惠名称
            if (item.discount != null) {
                holder.nameView.setText(item.discount.getDiscountInfo());

                if (!editable) {
                    holder.queryView.setVisibility(View.GONE);
                    holder.deleteView.setVisibility(View.GONE);
                } else {
                    OrderDiscountStatusEnum status = item.discount.getStatus();
                    // Discounts still paying or refunding cannot be deleted yet, so the delete
                    // icon is swapped for a status query tip.
                    if (status == OrderDiscountStatusEnum.PLACE_PAYING || status == OrderDiscountStatusEnum.REFUNDING) {
                        // 支付中和退款中优惠状态，需要展示查询提示文案
                        holder.queryView.setVisibility(View.VISIBLE);
                        holder.deleteView.setVisibility(View.GONE);

                        int resId = status == OrderDiscountStatusEnum.REFUNDING ? R.string.ck_pad_coupon_refund_tips : R.string.ck_pad_coupon_query_tips;
                        SpannableString spannableString = new SpannableString(holder.itemView.getContext().getString(resId));
                        // The last four characters of the tip are tinted orange; a string of four
                        // characters or fewer stays uncolored.
                        if (spannableString.length() > 4) {
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(), R.color.NcAssistOrange)), spannableString.length() - 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                        holder.queryView.setText(spannableString);

                    } else {
                        holder.queryView.setVisibility(View.GONE);
                        holder.deleteView.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The description needs both editable mode and the item's own descVisible flag.
            if (!editable || !item.descVisible) {
                // 优惠细则
                holder.descView.setVisibility(View.GONE);
            } else {
                holder.descView.setVisibility(View.VISIBLE);
            }
        }

        // Tags and listeners are set even for a null item, so every row's clicks report its
        // position.
        holder.deleteView.setTag(position);
        holder.deleteView.setOnClickListener(clickListener);

        holder.queryView.setTag(position);
        holder.queryView.setOnClickListener(clickListener);
    }

    public void updateCoupons(List<CouponItem2> discounts, boolean editable) {
        super.setItems(discounts);
        setEditable(editable);
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; updateCoupons issues the refresh afterwards.
     */
    private void setEditable(boolean editable) {
        if (this.editable != editable) {
            this.editable = editable;
        }
    }
}
