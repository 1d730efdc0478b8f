/*
 * Pad variant of the combo group title row. create inflates the pad header layout, and the private
 * constructor hands it with the context to ComboGroupTitleViewHolder, which does all the binding,
 * so instances can only come from create.
 */
package com.sankuai.ng.business.shoppingcart.pad.combo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.mobile.combo.viewholder.ComboGroupTitleViewHolder;

public class ComboHeaderViewHolder extends ComboGroupTitleViewHolder {

    public static ComboHeaderViewHolder create(Context context, @NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.shopping_pad_combo_item_header, parent, false);
        return new ComboHeaderViewHolder(context, itemView);
    }

    private ComboHeaderViewHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
    }
}
