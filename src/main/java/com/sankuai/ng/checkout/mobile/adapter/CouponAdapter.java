/*
 * Shows the coupons applied to an order, one row per CouponItem2, each wrapping an OrderDiscount
 * and a flag for whether its description is visible. While the description is hidden, a discount
 * that is paying or refunding shows a query action in place of the delete action. Click listeners
 * are attached once per holder and pass the row's current position and item to the delete or
 * pay-query listener.
 */
package com.sankuai.ng.checkout.mobile.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;

import java.util.List;

public class CouponAdapter extends BaseRecyclerAdapter2<CouponAdapter.CouponItem2> {

    private OnItemClickListener deleteListener;

    private OnItemClickListener payQueryListener;
    /**
     * constructor with data object
     *
     * @param objects binding list
     */
    public CouponAdapter(List<CouponItem2> objects) {
        super(objects);
    }

    public void setDeleteListener(OnItemClickListener<CouponItem2> deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setPayQueryListener(OnItemClickListener payQueryListener){
        this.payQueryListener = payQueryListener;
    }
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.ck_mobile_checkout_coupon_item;
    }

    @Override
    public void bindItem(BaseViewHolder holder, CouponItem2 item, int position) {
        holder.findView(R.id.tv_coupon_name, TextView.class).setText(item.discount.getDiscountInfo());
        // descVisible decides which block of the row is shown; the status check below runs only
        // while it is false.
        holder.findView(R.id.tv_coupon_desc, TextView.class).setVisibility(item.descVisible ?
                View.VISIBLE : View.GONE);

        if(item.descVisible){
            holder.findView(R.id.tv_coupon_desc, TextView.class).setVisibility(View.VISIBLE);
        }else {
            holder.findView(R.id.tv_coupon_desc, TextView.class).setVisibility(View.GONE);
            OrderDiscountStatusEnum statusEnum = item.discount.getStatus();
            // PLACE_PAYING and REFUNDING share one layout and differ only in the query text:
            // refunding shows the refund query string, and paying shows the pay query string.
            if (statusEnum == OrderDiscountStatusEnum.PLACE_PAYING || statusEnum == OrderDiscountStatusEnum.REFUNDING) {
                holder.findView(R.id.tv_pay_query, TextView.class).setText(statusEnum
                        == OrderDiscountStatusEnum.REFUNDING ? R.string.nw_checkout_refund_result_query : R.string.nw_checkout_pay_result_query_2);
                holder.findView(R.id.ll_delete, LinearLayout.class).setVisibility(View.GONE);
                holder.findView(R.id.tv_paying, LinearLayout.class).setVisibility(View.VISIBLE);
            }else {
                // Any other status shows the delete action and hides the paying area.
                holder.findView(R.id.ll_delete, LinearLayout.class).setVisibility(View.VISIBLE);
                holder.findView(R.id.tv_paying, LinearLayout.class).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // Each view gets its own CouponClickListener holding the same holder, so recycled holders
        // keep working without registering again.
        holder.findView(R.id.ll_delete).setOnClickListener(new CouponClickListener(holder));
        holder.findView(R.id.tv_pay_query).setOnClickListener(new CouponClickListener(holder));
    }

    public static class CouponItem2 {
        public final OrderDiscount discount;
        public boolean descVisible;

        public CouponItem2(OrderDiscount discount) {
            this.discount = discount;
            // Rows start with the description hidden.
            this.descVisible = false;
        }
    }

    protected class CouponClickListener implements View.OnClickListener {
        private final BaseViewHolder holder;

        public CouponClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ll_delete) {
                if (deleteListener != null) {
                    // The position is read at click time with getAdapterPosition, so the item
                    // passed matches the current list; a row with no valid position is ignored.
                    int position = this.holder.getAdapterPosition();
                    if (!isValidPosition(position)) {
                        return;
                    }
                    deleteListener.onItemClick(this.holder.itemView, position, items.get(position));
                }
            } else if (v.getId() == R.id.tv_pay_query) {
                if (payQueryListener != null) {
                    int position = this.holder.getAdapterPosition();
                    if (!isValidPosition(position)) {
                        return;
                    }
                    payQueryListener.onItemClick(this.holder.itemView, position, items.get(position));
                }
            }
        }
    }
}
