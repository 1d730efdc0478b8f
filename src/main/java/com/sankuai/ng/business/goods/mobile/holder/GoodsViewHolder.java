/*
 * Holds the views of one goods row. They are looked up once by id when the row is created, and the
 * title's line mode is set then from a config flag.
 */
package com.sankuai.ng.business.goods.mobile.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.model.utils.ConfigFlagUtils;
import com.sankuai.ng.common.posui.widgets.BadgeView;
import com.sankuai.ng.common.widget.mobile.view.FlowLayout;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;

public class GoodsViewHolder extends RecyclerView.ViewHolder {

    /**
     * 商品名
     */
    public TextView titleView;
    /**
     * 商品规则等
     */
    public TextView statusView;
    /**
     * 添加按钮
     */
    public NumberPeekLayout numberPeekLayout;
    /**
     * 商品价格
     */
    public TextView priceView;

    /**
     * 会员价layout
     */
    public View memberPriceLayout;

    /**
     * 会员价格
     */
    public TextView memberPriceView;

    public FlowLayout flowLayout;
    /**
     * 已选记录 数量
     */
    public TextView selectView;
    /**
     * 特殊要求 文案
     */
    public TextView attachMessageView;
    /**
     * 商品提醒
     */
    public BadgeView tipBadge;

    public Space itemSpace;
    /**
     * 选规格按钮
     */
    public TextView chooseButton;
    /**
     * 售卖状态（停售、售罄等）文案
     */
    public TextView saleStatusView;

    /**
     * findViewById returns null for ids missing from the row layout. Only titleView is used here,
     * so the layout must contain R.id.title; the other fields may be null for simpler rows.
     */
    public GoodsViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        statusView = itemView.findViewById(R.id.status);
        numberPeekLayout = itemView.findViewById(R.id.numberpeek);
        priceView = itemView.findViewById(R.id.price);
        memberPriceLayout = itemView.findViewById(R.id.nw_ll_member_price);
        memberPriceView = itemView.findViewById(R.id.nw_tv_member_price);
        flowLayout = itemView.findViewById(R.id.flowlayout);
        selectView = itemView.findViewById(R.id.select);
        attachMessageView = itemView.findViewById(R.id.attachmessage);
        tipBadge = itemView.findViewById(R.id.tip);
        itemSpace = itemView.findViewById(R.id.item_space);
        chooseButton = itemView.findViewById(R.id.choose_button);
        saleStatusView = itemView.findViewById(R.id.sale_status);

        // The line mode is fixed when the holder is constructed, so a later change of the flag
        // only affects rows created afterwards.
        updateTitleLines();
    }

    private void updateTitleLines() {
        // With the flag on, the title wraps over any number of lines; with it off, the title is
        // held to a single line.
        if (ConfigFlagUtils.isConfigEnabled()) {
            titleView.setMaxLines(Integer.MAX_VALUE);
            titleView.setSingleLine(false);
        } else {
            titleView.setSingleLine();
            titleView.setMaxLines(1);
        }
    }
}
