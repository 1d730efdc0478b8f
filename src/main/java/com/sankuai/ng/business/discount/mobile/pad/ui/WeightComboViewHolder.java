/*
 * Binds one weighed combo goods tile: title, warning text, a stock status line and a bottom area
 * that shows either a weight entry button or the entered amount. Taps go to ItemActionListener:
 * the edit button and the tile itself confirm, and the clear text toggles. Unlike
 * ComboItemViewHolder, click listeners are attached only when the tile is available; in the
 * disabled branch none are set and the item view is disabled instead.
 */
package com.sankuai.ng.business.discount.mobile.pad.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;
import com.sankuai.ng.common.utils.TextFormatter;
import com.sankuai.ng.common.utils.ViewUtils2;

public class WeightComboViewHolder extends RecyclerView.ViewHolder {

    private RelativeLayout itemContainer;
    private View borderView;
    private FrameLayout bottomLayout;
    private TextView titleText;
    private TextView dishInfoText;
    private TextView editWeightBtn;
    private TextView countText;
    private TextView clearText;
    private TextView statusText;

    CampaignGoodsAdapter.ItemActionListener listener;

    public WeightComboViewHolder(View view, CampaignGoodsAdapter.ItemActionListener listener) {
        super(view);
        this.listener = listener;
        itemContainer = view.findViewById(R.id.nw_weight_combo_item_container);
        borderView = view.findViewById(R.id.nw_weight_combo_border);
        bottomLayout = view.findViewById(R.id.nw_weight_bottom);
        titleText = view.findViewById(R.id.nw_weight_combo_title);
        dishInfoText = view.findViewById(R.id.nw_weight_dish_info);
        editWeightBtn = view.findViewById(R.id.nw_edit_weight);
        countText = view.findViewById(R.id.nw_weight_count);
        clearText = view.findViewById(R.id.tv_clear);
        statusText = view.findViewById(R.id.nw_bottom_status_txt);
    }


    public void bindItem(final CartItem item) {
        titleText.setText(item.getNote());
        dishInfoText.setText(TextFormatter.format(item.getWarning(), null));
        // The tile is disabled only when stock is unavailable and the count is zero. In that case
        // the bottom area is hidden and the stock status message is shown.
        if (item.getStockState().isUnavailable() && item.getCount() == 0) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(item.getStockState().getMessage());
            bottomLayout.setVisibility(View.GONE);
            itemView.setEnabled(false);
            dishInfoText.setEnabled(false);
            borderView.setEnabled(false);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            itemView.setEnabled(true);
            dishInfoText.setEnabled(true);
            borderView.setEnabled(true);
            statusText.setVisibility(View.GONE);
            // Price decides which control appears. Above zero, the amount text replaces the edit
            // button; at zero or below, the edit button shows and the amount text is hidden.
            editWeightBtn.setVisibility(item.getPrice() > 0 ? View.GONE : View.VISIBLE);
            countText.setVisibility(item.getPrice() > 0 ? View.VISIBLE : View.GONE);

            // The clear text appears only for locked items, and tapping it calls onToggle.
            clearText.setVisibility(item.isLocked()? View.VISIBLE: View.GONE);

            ViewUtils2.setClickListener(clearText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onToggle(item);
                }
            });

            ViewUtils2.setClickListener(editWeightBtn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onConfirm(item);
                }
            });

            // The amount text is written only for a positive price: the helper's formatted price,
            // a space, then getCategory(). Otherwise the text stays hidden, so stale text from an
            // earlier binding never shows.
            if (item.getPrice() > 0) {
                countText.setText(String.format("%s %s", GoodsHelper.formatThreeDecimals(item.getPrice()), item.getCategory()));
            }

            ViewUtils2.setClickListener(itemView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onConfirm(item);
                }
            });
        }
    }
}
