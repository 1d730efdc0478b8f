/*
 * 会员优惠券列表的 ViewHolder 基类：BaseCouponAdapter 按它建卡片与绑定数据。
 */
package com.sankuai.ng.business.mobile.member.pay.ui.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds nothing to RecyclerView.ViewHolder, but gives coupon card holders one common type.
 */
public class BaseCouponViewHolder extends RecyclerView.ViewHolder {

    public BaseCouponViewHolder(View itemView) {
        super(itemView);
    }
}
