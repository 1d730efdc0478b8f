/*
 * Shows an order's discounts as a list of coupon rows: each OrderDiscount is wrapped in a
 * CouponItem2 that adds a selected flag, and bindItem sets the name text and chooses which of the
 * description, delete and paying views are visible from that flag and the discount's status. Each
 * view holder gets CouponClickListener instances on its delete and pay-query views when it is
 * created; a click looks up the row's current position and forwards to the delete or pay-query
 * listener registered through the setters, doing nothing if that listener is unset.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.ng;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.adapter.ItemListAdapter;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;

import java.util.List;

public class CouponAdapter extends ItemListAdapter<CouponAdapter.CouponItem2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Called for taps on a row's ll_delete view; while null, such taps are ignored.
     */
    private ItemListAdapter.OnItemClickListener deleteListener;
    /**
     * Called for taps on a row's tv_pay_query view; while null, such taps are ignored.
     */
    private ItemListAdapter.OnItemClickListener payQueryListener;

    public CouponAdapter(List<CouponItem2> items) {
        super(items);
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "8ec9bec756744eca665beaf485a5b60d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "8ec9bec756744eca665beaf485a5b60d", new Class[]{List.class}, Void.TYPE);
        }
    }

    public void setDeleteListener(ItemListAdapter.OnItemClickListener<CouponItem2> deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setPayQueryListener(ItemListAdapter.OnItemClickListener payQueryListener) {
        this.payQueryListener = payQueryListener;
    }

    @Override
    public void bindItem(ItemListAdapter.ItemViewHolder holder, CouponItem2 item, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "ccb350c19b66878255e12ff970b7767c", 4611686018427387904L, new Class[]{ItemViewHolder.class, CouponItem2.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "ccb350c19b66878255e12ff970b7767c", new Class[]{ItemViewHolder.class, CouponItem2.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // discountInfo is the row title; the rest of bindItem only toggles visibility.
        holder.findView(R.id.tv_coupon_name, TextView.class).setText(item.discount.discountInfo);
        holder.findView(R.id.tv_coupon_desc, TextView.class).setVisibility(item.selected ? View.VISIBLE : View.GONE);
        // Selected rows hide ll_delete and tv_paying, so a recycled view keeps nothing the
        // previous row set there.
        if (item.selected) {
            holder.findView(R.id.tv_coupon_desc, TextView.class).setVisibility(View.VISIBLE);
            holder.findView(R.id.ll_delete, LinearLayout.class).setVisibility(View.GONE);
            holder.findView(R.id.tv_paying, LinearLayout.class).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.tv_coupon_desc, TextView.class).setVisibility(View.GONE);
            // Unselected rows pick between the delete button and the paying indicator: a discount
            // whose status equals PLACE_PAYING's status shows tv_paying and hides ll_delete, and
            // any other status shows ll_delete instead. For example, an unselected row in that
            // paying status offers no delete view, so its delete listener cannot fire.
            if (item.discount.status == OrderDiscountStatusEnum.PLACE_PAYING.getStatus().intValue()) {
                holder.findView(R.id.ll_delete, LinearLayout.class).setVisibility(View.GONE);
                holder.findView(R.id.tv_paying, LinearLayout.class).setVisibility(View.VISIBLE);
            } else {
                holder.findView(R.id.ll_delete, LinearLayout.class).setVisibility(View.VISIBLE);
                holder.findView(R.id.tv_paying, LinearLayout.class).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutRes(int viewType) {
        // All rows share one layout, so viewType is ignored.
        return R.layout.nw_checkout_coupon_item;
    }

    /**
     * Holds the ItemViewHolder rather than a position because holders are reused; the position is
     * read at click time from getLayoutPosition, so a row moved since binding reports the index it
     * currently occupies.
     */
    private class CouponClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ItemListAdapter.ItemViewHolder holder;

        public CouponClickListener(ItemListAdapter.ItemViewHolder holder) {
            if (PatchProxy.isSupport(new Object[]{CouponAdapter.this, holder}, this, changeQuickRedirect, false, "50f3ddadd4cde8935d0ecc36771795f1", 4611686018427387904L, new Class[]{CouponAdapter.class, ItemListAdapter.ItemViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{CouponAdapter.this, holder}, this, changeQuickRedirect, false, "50f3ddadd4cde8935d0ecc36771795f1", new Class[]{CouponAdapter.class, ItemListAdapter.ItemViewHolder.class}, Void.TYPE);
                return;
            }
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c3e9e4bc3b45ada0f59ae195e317f5dc", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c3e9e4bc3b45ada0f59ae195e317f5dc", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // One class serves both views; the clicked view's id picks the listener, and taps on
            // any other id fall through without effect.
            if (view.getId() == R.id.ll_delete) {
                if (CouponAdapter.this.deleteListener != null) {
                    // The listener receives the whole row view (holder.itemView), not the tapped
                    // child, together with the row's entry from items at that position.
                    int position = holder.getLayoutPosition();
                    CouponAdapter.this.deleteListener.onItemClick(holder.itemView, position, items.get(position));
                }
            } else if (view.getId() == R.id.tv_pay_query) {
                if (CouponAdapter.this.payQueryListener != null) {
                    int position = holder.getLayoutPosition();
                    CouponAdapter.this.payQueryListener.onItemClick(holder.itemView, position, items.get(position));
                }
            }
        }
    }

    @Override
    public void onViewHolderCreated(ItemViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "498690a0c8164f4150f24f7a878f020d", 4611686018427387904L, new Class[]{ItemViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "498690a0c8164f4150f24f7a878f020d", new Class[]{ItemViewHolder.class}, Void.TYPE);
            return;
        }
        // The superclass setup runs first; afterwards both click views get listeners once per
        // holder rather than per bind, so rebinding never adds more listeners.
        super.onViewHolderCreated(holder);
        holder.findView(R.id.ll_delete).setOnClickListener(new CouponClickListener(holder));
        holder.findView(R.id.tv_pay_query).setOnClickListener(new CouponClickListener(holder));
    }

    /**
     * Per-row model: the discount is fixed at construction, while selected starts false and is
     * public and mutable; bindItem reads both on every bind, so a change shows only after the row
     * is rebound.
     */
    public static class CouponItem2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final OrderDiscount discount;
        public boolean selected = false;

        public CouponItem2(OrderDiscount discount) {
            this.discount = discount;
        }
    }
}
