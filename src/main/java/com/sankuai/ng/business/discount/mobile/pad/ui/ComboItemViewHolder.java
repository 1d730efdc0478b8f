/*
 * Binds one regular combo goods tile in the campaign goods grid: title, warning text, a stock
 * status line, a selected border, a count badge and reduce and plus buttons. Taps become
 * ItemActionListener calls: reduce cancels, plus selects and tapping the tile confirms. Every bind
 * resets visibility, enabled state and click listeners, so a recycled holder shows only the state
 * of the item bound last.
 */
package com.sankuai.ng.business.discount.mobile.pad.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;
import com.sankuai.ng.common.utils.TextFormatter;
import com.sankuai.ng.common.utils.ViewUtils2;

/**
 * 套餐选品列表holder
 */
public class  ComboItemViewHolder extends RecyclerView.ViewHolder {

    private RelativeLayout itemContainer;
    private View borderView;
    private FrameLayout bottomLayout;
    private TextView bottomStatusText;
    private LinearLayout bottomBtnLayout;
    private FrameLayout reduceBtn;
    private TextView countText;
    private FrameLayout plusBtn;
    private ImageView plusIcon;
    private TextView titleText;
    private TextView dishInfoText;

    /**
     * Supplied by the adapter; it receives every action from this tile.
     */
    CampaignGoodsAdapter.ItemActionListener listener;

    public ComboItemViewHolder(View view, CampaignGoodsAdapter.ItemActionListener listener) {
        super(view);
        this.listener = listener;
        itemContainer = view.findViewById(R.id.nw_combo_item_container);
        borderView = view.findViewById(R.id.nw_combo_border);
        bottomLayout = view.findViewById(R.id.nw_bottom);
        bottomStatusText = view.findViewById(R.id.nw_bottom_status_txt);
        bottomBtnLayout = view.findViewById(R.id.nw_bottom_btn_layout);
        reduceBtn = view.findViewById(R.id.nw_bottom_reduce_btn);
        countText = view.findViewById(R.id.nw_combo_count);
        plusBtn = view.findViewById(R.id.nw_bottom_plus_btn);
        plusIcon = view.findViewById(R.id.nw_bottom_plus_iv);
        titleText = view.findViewById(R.id.nw_combo_title);
        dishInfoText = view.findViewById(R.id.nw_dish_info);
    }

    public void bindItem(CartItem item) {
        titleText.setText(item.getNote());
        // A tile is disabled only when stock is unavailable and none of the item is counted yet.
        // An unavailable item that already has a count stays enabled and keeps its buttons shown.
        if (item.getStockState().isUnavailable() && item.getCount() == 0) {
            bottomStatusText.setVisibility(View.VISIBLE);
            bottomStatusText.setText(item.getStockState().getMessage());
            bottomBtnLayout.setVisibility(View.GONE);
            itemView.setEnabled(false);
            dishInfoText.setEnabled(false);
            borderView.setEnabled(false);
        } else {
            bottomBtnLayout.setVisibility(View.VISIBLE);
            itemView.setEnabled(true);
            dishInfoText.setEnabled(true);
            borderView.setEnabled(true);
            bottomStatusText.setVisibility(View.GONE);
        }
        // The reduce button's enabled state follows hasStock, independently of the disabled branch
        // above.
        reduceBtn.setEnabled(item.hasStock());
        // Listeners are attached again on every bind, so each one captures the current item and
        // not an item from an earlier binding.
        ViewUtils2.setClickListener(reduceBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(item);
            }
        });
        // A positive count marks the border as selected and shows the count badge and the reduce
        // button. A count of zero hides both.
        if (item.getCount() > 0) {
            borderView.setSelected(true);
            countText.setVisibility(View.VISIBLE);
            countText.setText(String.valueOf(item.getCount()));
            reduceBtn.setVisibility(View.VISIBLE);
        } else {
            borderView.setSelected(false);
            countText.setVisibility(View.GONE);
            reduceBtn.setVisibility(View.GONE);
        }

        // The plus icon's enabled state mirrors isGift. Only the icon changes here; the plus
        // button's own enabled state is left as it is.
        plusIcon.setEnabled(item.isGift());

        ViewUtils2.setClickListener(plusBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(item);
            }
        });

        ViewUtils2.setClickListener(itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm(item);
            }
        });
        dishInfoText.setText(TextFormatter.format(item.getWarning(), null));
    }
}
