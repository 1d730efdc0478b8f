/*
 * Caches the coupon row's name, description, query-tip and delete-icon views so CouponAdapter can
 * set their text and visibility without looking them up on every bind; the fields are
 * package-private for that adapter.
 */
package com.sankuai.ng.checkout.pad.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.adapter.ItemViewHolder;

class CouponViewHolder extends ItemViewHolder {
    TextView nameView;
    ImageView deleteView;
    TextView descView;
    TextView queryView;

    public CouponViewHolder(View itemView) {
        super(itemView);

        nameView = (TextView) itemView.findViewById(R.id.tv_coupon_name);
        deleteView = (ImageView) itemView.findViewById(R.id.img_delete);
        descView = (TextView) itemView.findViewById(R.id.tv_coupon_desc);
        queryView = (TextView) itemView.findViewById(R.id.coupon_query);
    }
}
