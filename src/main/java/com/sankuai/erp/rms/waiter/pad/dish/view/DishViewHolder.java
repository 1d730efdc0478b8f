/*
 * Holds the child views of one dish card in a RecyclerView, looked up by id once in the
 * constructor so that binding code can set them directly. Which views get looked up depends on the
 * view type: type 3 looks up none, type 1 looks up only the dish name, and every other type looks
 * up all of them. Any field that is not looked up stays null, so binding code has to respect the
 * view type before it touches a field. getVisibleIndex reports where a visible view sits inside
 * the price flow layout.
 */
package com.sankuai.erp.rms.waiter.pad.dish.view;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;
import com.sankuai.ng.business.goods.pad.view.FlowLayout;

public class DishViewHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView hotSaleTag;
    public TopRoundImageView dishImage;
    public FlowLayout priceFlowLayout;
    public AppCompatTextView priceText;
    public AppCompatTextView originalPriceText;
    public AppCompatTextView labelsText;
    public AppCompatTextView dishName;
    public AppCompatTextView detailInfo;
    public View shadowView;
    public NumberPeekLayoutV2 copyPicker;
    public AppCompatTextView selectButton;
    public FrameLayout selectContainer;
    public AppCompatTextView selectedCountText;

    public AppCompatTextView saleTag;
    public PadDishVipPriceView vipPriceView;
    public LinearLayout spicyContainer;
    public LinearLayout discountContainer;

    public DishViewHolder(@NonNull View itemView, int viewType) {
        super(itemView);
        // view type 3 binds no views, view type 1 binds only the dish name
        if (viewType != 3) {
            dishName = itemView.findViewById(R.id.dish_name);
            if (viewType != 1) {
                hotSaleTag = itemView.findViewById(R.id.dish_hot_sale_tag);
                dishImage = itemView.findViewById(R.id.dish_image);
                detailInfo = itemView.findViewById(R.id.dish_detail_info);
                priceText = itemView.findViewById(R.id.dish_price);
                selectButton = itemView.findViewById(R.id.dish_select_button);
                copyPicker = itemView.findViewById(R.id.dish_copy_picker);
                originalPriceText = itemView.findViewById(R.id.dish_first_original_price);
                vipPriceView = itemView.findViewById(R.id.dish_vip);
                saleTag = itemView.findViewById(R.id.dish_sale_tag);
                discountContainer = itemView.findViewById(R.id.dish_discount_container);
                spicyContainer = itemView.findViewById(R.id.dish_spicy_container);
                shadowView = itemView.findViewById(R.id.dish_shadow);
                selectContainer = itemView.findViewById(R.id.dish_select_container);
                selectedCountText = itemView.findViewById(R.id.selected_count);
                priceFlowLayout = itemView.findViewById(R.id.price_flow_layout);
                labelsText = itemView.findViewById(R.id.dish_labels);

                // The strike-through and anti-alias flags are ORed onto the current flags, so the
                // paint flags already on the view are kept. This is done once per holder, so the
                // original price always draws crossed out, however many times the holder is
                // rebound.
                originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint
                    .ANTI_ALIAS_FLAG);
            }
        }
    }

    /**
     * Returns -1 for a null view and for one that is INVISIBLE or GONE, and otherwise hands the
     * lookup to priceFlowLayout. That field is set only for view types other than 1 and 3.
     */
    public int getVisibleIndex(View view) {
        if (view ==null || view.getVisibility() != View.VISIBLE) {
            return -1;
        }
        return priceFlowLayout.indexOfView(view);
    }
}
