/*
 * 购物车/提单页列表项 ViewHolder 的基类：子类按列表项数据绑定视图。
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds only an abstract bindData(T) to RecyclerView.ViewHolder; the constructor passes the item
 * view to the superclass unchanged.
 */
public abstract class CartItemViewHolder<T> extends RecyclerView.ViewHolder {

    public CartItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindData(T data);
}
