/*
 * Holds the title text and icon image of a payment tile, looked up once per inflated row so
 * PadPayTypeAdapter can bind them directly.
 */
package com.sankuai.ng.checkout.pad.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.adapter.ItemViewHolder;

public class PayTypeViewHolder extends ItemViewHolder {
    TextView titleView;
    ImageView iconView;

    public PayTypeViewHolder(View itemView) {
        super(itemView);

        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        iconView = (ImageView) itemView.findViewById(R.id.img_icon);
    }
}
