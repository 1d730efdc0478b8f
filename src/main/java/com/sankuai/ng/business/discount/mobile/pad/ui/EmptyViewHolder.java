/*
 * Holder for the adapter's view type 2 row; bindMessage copies a CartItem's note into the
 * tv_empty_msg text view.
 */
package com.sankuai.ng.business.discount.mobile.pad.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;
import com.sankuai.ng.commonutils.StringUtils;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    private TextView emptyMessageView;

    public EmptyViewHolder(View itemView) {
        super(itemView);

        emptyMessageView = itemView.findViewById(R.id.tv_empty_msg);
    }

    /**
     * Updates the text only when the view was found and the note is non-empty; otherwise the view
     * keeps whatever text it had. cartGroup must not be null.
     */
    public void bindMessage(CartItem cartGroup) {
        if (emptyMessageView != null && !StringUtils.isEmpty(cartGroup.getNote())) {
            emptyMessageView.setText(cartGroup.getNote());
        }
    }
}
