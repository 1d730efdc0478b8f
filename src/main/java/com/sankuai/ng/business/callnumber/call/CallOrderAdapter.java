/*
 * 叫号订单列表的 Adapter 基类：持有订单，给每行填取餐号、下单时间与菜品，点行交给 OnOrderClickListener；
 * 行的样式与按钮由子类的 createOrderHolder / bindOrderHolder 定
 */
package com.sankuai.ng.business.callnumber.call;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.sankuai.ng.business.callnumber.bean.CNOrder;

import java.util.ArrayList;
import java.util.List;

public abstract class CallOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter: setData copies the elements into it instead of keeping the caller's
     * list.
     */
    private final List<CNOrder> orders = new ArrayList<>();
    private OnOrderClickListener onOrderClickListener;

    @NonNull
    public abstract OrderViewHolder createOrderHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * onBindViewHolder is not implemented here, so subclasses provide it and can delegate to this
     * method. The listener is read at click time, so setting it after binding still works.
     */
    public void bindOrderHolder(@NonNull OrderViewHolder holder, int position) {
        final CNOrder order = orders.get(position);
        holder.bind(order);
        // The clicked order is captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (onOrderClickListener != null) {
                onOrderClickListener.onOrderClick(order);
            }
        });
    }

    public void setData(List<CNOrder> orderList, String totalCount) {
        orders.clear();
        // A null list just empties the adapter.
        if (orderList != null) {
            orders.addAll(orderList);
        }
        // Redraws every row.
        notifyDataSetChanged();
    }

    public List<CNOrder> getOrders() {
        // Returns the live internal list, so changing it without a notify call leaves the rows
        // stale.
        return orders;
    }

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.onOrderClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public interface OnOrderClickListener {
        void onOrderClick(CNOrder order);
    }
}
