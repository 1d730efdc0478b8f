/*
 * Renders one row of the selection list with title, quantity and checkbox. bind applies the item's
 * enabled state to colours and clickability and shows its selected state; a click on an enabled
 * row toggles the item's flag, mirrors it on the checkbox and reports it through the listener the
 * adapter sets.
 */
package com.sankuai.ng.business.shoppingcart.mobile.select;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;
import com.sankuai.ng.business.shoppingcart.sdk.helper.CartMessageHelper;
import com.sankuai.ng.business.shoppingcart.sdk.helper.ConfigSwitchHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.common.utils.ViewUtils2;

public class GoodsViewHolder extends RecyclerView.ViewHolder {
    private final CheckBox checkBox;
    private final TextView countView;
    private SelectGoodsAdapter.OnGoodsCheckedListener selectListener;
    private final TextView titleView;

    public GoodsViewHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.goods_title);
        this.checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        this.countView = (TextView) itemView.findViewById(R.id.goods_count);
        // The checkbox takes no taps itself, so selection changes only through the row click.
        this.checkBox.setClickable(false);
    }

    public static GoodsViewHolder create(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_mobile_batch_select_item, parent, false);
        return new GoodsViewHolder(root);
    }

    public void bind(BatchSelectGoodsItem item) {
        // Holders are reused, so bind resets listener, enabled and checked state for every item.
        this.checkBox.setOnCheckedChangeListener(null);
        this.itemView.setEnabled(item.isEnable());
        updateTitleLines();
        this.checkBox.setEnabled(item.isEnable());
        this.checkBox.setChecked(item.isSelected());
        if (item.isEnable()) {
            this.titleView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.NcTextNormalDark));
            this.countView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.NcTextNormalDark));
            // Only enabled rows get a click listener; disabled rows have it removed, so a reused
            // holder cannot toggle a disabled item.
            ViewUtils2.setOnClickListener(this.itemView, new GoodsItemClickListener(this, item));
        } else {
            this.titleView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.NcBorderColor));
            this.countView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.NcBorderColor));
            this.itemView.setOnClickListener(null);
        }
        this.countView.setText(CartMessageHelper.formatQuantity(item.getGoods()));
        this.titleView.setText(GoodsHelper.getDisplayName(item.getGoods()));
    }

    /**
     * Without a listener the tap is ignored. The flag flips first so checkbox and callback both
     * see the new value.
     */
    final void onItemClicked(BatchSelectGoodsItem item, View v) {
        if (this.selectListener != null) {
            item.setSelected(!item.isSelected());
            this.checkBox.setChecked(item.isSelected());
            this.selectListener.onGoodsChecked(item, item.isSelected());
        }
    }

    public void setSelectListener(SelectGoodsAdapter.OnGoodsCheckedListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * With the feature switch on, titles wrap to any number of lines; otherwise they are cut to
     * one line.
     */
    private void updateTitleLines() {
        if (ConfigSwitchHelper.isFeatureEnabled()) {
            this.titleView.setSingleLine(false);
            this.titleView.setMaxLines(Integer.MAX_VALUE);
            return;
        }
        this.titleView.setSingleLine();
        this.titleView.setMaxLines(1);
    }
}
