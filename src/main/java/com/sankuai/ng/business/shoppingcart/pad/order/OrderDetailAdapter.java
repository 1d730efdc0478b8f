/*
 * Shows a flat list of OrderItemVO rows in a RecyclerView and picks each row's holder from the
 * row's own type. setOrderItems replaces the whole list and redraws everything. getItemViewType
 * feeds that type into createItemHolder, and binding is left to each holder's bindData. The click
 * listener reaches only goods holders created after it is set.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ng.business.shoppingcart.mobile.CartItemViewHolder;
import com.sankuai.ng.business.shoppingcart.mobile.order.bean.OrderItemVO;
import com.sankuai.ng.business.shoppingcart.pad.order.holder.OrderGoodsItemHolder;
import com.sankuai.ng.business.shoppingcart.pad.order.holder.OrderInfoHolder;
import com.sankuai.ng.business.shoppingcart.pad.order.holder.OrderTitleHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<CartItemViewHolder> {

    private Context context;

    /**
     * Starts empty so the adapter can be attached before any data arrives; getItemCount is 0 until
     * then.
     */
    private List<OrderItemVO> orderItems = new ArrayList<>();

    private View.OnClickListener clickListener;

    public OrderDetailAdapter(Context context) {
        this.context = context;
    }

    public void setOrderItems(List<OrderItemVO> orderItems) {
        // Keeps the caller's list reference rather than a copy; it must be non-null because size
        // and get are called on it directly.
        this.orderItems = orderItems;
        notifyDataSetChanged();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        // Only stored here and handed to goods holders at creation, so holders built earlier keep
        // whatever listener was set then.
        this.clickListener = clickListener;
    }

    /**
     * For example, a row of type 2 is neither 3 nor 1, so it gets a goods holder wired to
     * clickListener.
     */
    @NonNull
    public CartItemViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // 3：订单信息项，1：标题项，其余为菜品项
        return viewType == 3 ? OrderInfoHolder.createOrderInfoHolder(context, parent) :
                viewType == 1 ? OrderTitleHolder.createTitleHolder(context, parent) :
                        OrderGoodsItemHolder.createGoodsHolder(context, parent, clickListener);
    }

    public void bindItemHolder(@NonNull CartItemViewHolder holder, int position) {
        holder.bindData(orderItems.get(position));
    }

    @Override
    @NonNull
    public CartItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull CartItemViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the row's type unchanged, so the values 1 and 3 tested in createItemHolder come
        // straight from OrderItemVO.getType().
        return orderItems.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return orderItems.size();
    }
}
