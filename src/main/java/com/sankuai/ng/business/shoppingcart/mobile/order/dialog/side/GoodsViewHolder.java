/*
 * Binds one add-on row of the return list: an index label, the name, the formatted price, a refund
 * counter and, only for manual selection, a breakage counter. setListener and setSaleType must be
 * called before bind, because bind reads both when wiring the counters. Refund counter changes go
 * to RefundCountListener, which receives the breakage counter, the item and the refresh listener.
 * Breakage changes go to BreakageCountListener with the item.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog.side;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.view.NumberLayout;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;

public class GoodsViewHolder extends RecyclerView.ViewHolder {

    private RefreshListener listener;
    private ReturnDishContinueSellCanSaleType saleType;

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    public void setSaleType(ReturnDishContinueSellCanSaleType saleType) {
        this.saleType = saleType;
    }

    private TextView indexView;
    private TextView goodsNameView;
    private TextView priceView;
    private ViewGroup breakageLayout;
    private NumberLayout refundCountLayout;
    private NumberLayout breakageCountLayout;

    private GoodsViewHolder(@NonNull View itemView) {
        super(itemView);

        indexView = itemView.findViewById(R.id.index_tv);
        goodsNameView = itemView.findViewById(R.id.goods_name_tv);
        priceView = itemView.findViewById(R.id.goods_price);
        breakageLayout = itemView.findViewById(R.id.breakage_layout);
        refundCountLayout = itemView.findViewById(R.id.refund_count_nl);
        breakageCountLayout = itemView.findViewById(R.id.breakage_count_nl);
    }

    /**
     * Inflates the row layout without attaching it to parent.
     */
    public static GoodsViewHolder create(Context context, @NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.shopping_mobile_refunds_side_goods_dialog_item, parent, false);
        return new GoodsViewHolder(itemView);
    }

    public void bind(RefundItem item, int index, int step) {
        // The label is one-based, so position 0 shows 加料 1.
        this.indexView.setText(String.format("加料 %d", index + 1));
        this.goodsNameView.setText(item.getName());
        this.priceView.setText(MoneyUtils.formatPrice(item.getPrice()));

        // The refund counter ranges from 0 to the add-on's total, starts at the item's stored
        // refund count and moves by the given step. setNum fires the count listener, so this
        // item's listener is set first and a recycled row never writes into its previous item.
        refundCountLayout.setCountListener(new RefundCountListener(breakageCountLayout, item, this.listener));
        refundCountLayout.setMinNum(0);
        refundCountLayout.setMaxNum(item.getTotalCount());
        refundCountLayout.setNum(item.getRefundCount());
        refundCountLayout.setStep(step);

        // The breakage counter uses the same 0-to-total range and starts at the item's stored
        // breakage count. With any other sale type, its section is hidden.
        if (saleType == ReturnDishContinueSellCanSaleType.MANUAL_SELECTION) {
            breakageLayout.setVisibility(View.VISIBLE);
            breakageCountLayout.setCountListener(new BreakageCountListener(item));
            breakageCountLayout.setMinNum(0);
            breakageCountLayout.setMaxNum(item.getTotalCount());
            breakageCountLayout.setNum(item.getBreakageCount());
        } else {
            breakageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores count as the item's refund count.
     */
    static void setItemCount(RefundItem item, int count, boolean refreshBreak) {
        item.setRefundCount(count);
    }
}
