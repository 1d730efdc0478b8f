/*
 * Creates row holders for the pad combo dialog list. View type 1 becomes a header row, and any
 * other type becomes a dish row wired to the adapter's listener.
 */
package com.sankuai.ng.business.shoppingcart.pad.combo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.sankuai.ng.business.shoppingcart.mobile.combo.BaseComboAdapter;

public class ComboGoodsAdapter extends BaseComboAdapter {

    public ComboGoodsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every type other than 1 falls through to a dish row, so an unknown type still gets a
        // dish holder.
        if (viewType == 1) {
            return ComboHeaderViewHolder.create(context, parent);
        }
        return ComboDishViewHolder.create(listener, context, parent);
    }
}
