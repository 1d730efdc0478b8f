/*
 * 退加料弹窗的列表：每个加料一行（GoodsViewHolder），行的步长为菜品份数。
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog.side;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;

import java.util.ArrayList;
import java.util.List;

public class RefundGoodsAdapter extends RecyclerView.Adapter<GoodsViewHolder> {
    private final Context context;
    /**
     * The list is replaced as a whole by setItems and kept by reference, so rows bind the caller's
     * own RefundItem objects.
     */
    private List<RefundItem> items = new ArrayList<>();
    /**
     * This step is passed to every row and defaults to 1 until setStep is called.
     */
    private int step = 1;
    private ReturnDishContinueSellCanSaleType saleType;
    private RefreshListener refreshListener;

    public RefundGoodsAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<RefundItem> items) {
        this.items = items;
        // Rebinds every row, because the whole list may have changed.
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter; call it before setItems, or existing rows keep the old step
     * until they are rebound.
     */
    public void setStep(int step) {
        this.step = step;
    }

    /**
     * Does not notify the adapter either; rows already shown pick up the new sale type only when
     * they are rebound.
     */
    public void setSaleType(ReturnDishContinueSellCanSaleType saleType) {
        this.saleType = saleType;
    }

    /**
     * Takes effect on the next bind, just like the step and sale type.
     */
    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return GoodsViewHolder.create(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        // The listener and sale type are set on every bind, so recycled holders always get the
        // current values before bind runs.
        holder.setListener(refreshListener);
        holder.setSaleType(saleType);
        holder.bind(items.get(position), position, step);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
