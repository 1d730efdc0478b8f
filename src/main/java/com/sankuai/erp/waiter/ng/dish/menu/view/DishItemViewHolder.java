/*
 * Holds the child views of one dish row, looked up by id once in the constructor. An adapter can
 * then fill the row on each bind without searching the view tree again.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;
import com.sankuai.ng.common.widget.mobile.view.FlowLayout;
import com.sankuai.ng.common.widget.mobile.view.TipView;

public class DishItemViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public TextView statusView;
    public NumberPeekLayoutV2 numberPeekLayout;
    public TextView priceView;
    public View memberPriceLayout;
    public TextView memberPriceView;
    public FlowLayout flowLayout;
    public TextView selectView;
    public TextView attachMessageView;
    public TipView tipView;
    public Space itemSpace;

    public DishItemViewHolder(View itemView) {
        super(itemView);
        // Each cast assumes the row layout uses that widget type for the id. A different type
        // throws ClassCastException here. A missing id leaves the field null, which fails only on
        // first use.
        titleView = (TextView) itemView.findViewById(R.id.title);
        statusView = (TextView) itemView.findViewById(R.id.status);
        numberPeekLayout = (NumberPeekLayoutV2) itemView.findViewById(R.id.numberpeek);
        priceView = (TextView) itemView.findViewById(R.id.price);
        // Kept as a plain View with no cast, so any container type works for this id.
        memberPriceLayout = itemView.findViewById(R.id.nw_ll_member_price);
        memberPriceView = (TextView) itemView.findViewById(R.id.nw_tv_member_price);
        flowLayout = (FlowLayout) itemView.findViewById(R.id.flowlayout);
        selectView = (TextView) itemView.findViewById(R.id.select);
        attachMessageView = (TextView) itemView.findViewById(R.id.attachmessage);
        tipView = (TipView) itemView.findViewById(R.id.tip);
        itemSpace = (Space) itemView.findViewById(R.id.item_space);
    }
}
