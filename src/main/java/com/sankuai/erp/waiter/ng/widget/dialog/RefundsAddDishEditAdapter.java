/*
 * Edits the selection and refund count of add-on rows, each row object coming from
 * OrderDishBean.cloneList. Row taps go to onDishItemClick and the minus and plus buttons go to
 * onDishEditClick. Both redraw the row and then notify OnAdapterChangedListener. getSelectedDishes
 * reads the same row objects back, so the counts it returns are the edited ones.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 退加料列表：每行一个加料，点击行选中/取消，减号、加号改要退的份数（1 到该加料的份数，称重加料整份退）。
 * 行的数据是加料的副本，份数即要退的份数；每次改动通知 OnAdapterChangedListener。
 */
public class RefundsAddDishEditAdapter extends BaseQuickAdapter<OrderDishBean, BaseViewHolder> {

    private OnAdapterChangedListener listener;

    public RefundsAddDishEditAdapter(List<OrderDishBean> addDishes) {
        super(R.layout.nw_dialog_refunds_add_dish_item, OrderDishBean.cloneList(addDishes));
        for (OrderDishBean dish : getData()) {
            // maxCount records each row's count before any edit and becomes the upper limit for
            // the plus button.
            dish.maxCount = dish.dish.count;
        }
    }

    public void setOnAdapterChangedListener(OnAdapterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDishBean item) {
        holder.setText(R.id.tv_name, item.dish.name);
        holder.setText(R.id.tv_count, item.dish.isWeight ? String.valueOf(item.dish.weight) : String.valueOf(item.dish.count));
        holder.setVisible(R.id.iv_check, item.isSelected);
        // Weighed rows hide minus and plus, so their count can't change here.
        holder.setVisible(R.id.btnDecrease, !item.dish.isWeight);
        holder.setVisible(R.id.btnIncrease, !item.dish.isWeight);
        // The row position is captured at bind time and used later to redraw the row.
        holder.getConvertView().setOnClickListener(new RefundsAddDishItemClickListener(this, item, holder.getLayoutPosition(), holder));
        holder.getView(R.id.btnDecrease).setOnClickListener(new RefundsDishEditClickListener(this, item, holder));
        holder.getView(R.id.btnIncrease).setOnClickListener(new RefundsDishEditClickListener(this, item, holder));
    }

    public final void onDishItemClick(OrderDishBean dish, int position, BaseViewHolder holder, View view) {
        // Flips selection only; the count keeps whatever value was last edited.
        dish.isSelected = !dish.isSelected;
        notifyItemChanged(position);
        notifyChanged();
    }

    public final void onDishEditClick(OrderDishBean dish, BaseViewHolder holder, View v) {
        // Example: maxCount 3 and count 3, so plus does nothing and minus gives 2. At count 1,
        // minus does nothing. Any minus or plus tap selects the row, even when the count stays the
        // same.
        if (v.getId() == R.id.btnDecrease && dish.dish.count > 1) {
            dish.dish.count--;
        } else if (v.getId() == R.id.btnIncrease && dish.dish.count < dish.maxCount) {
            dish.dish.count++;
        }
        dish.isSelected = true;
        notifyItemChanged(holder.getAdapterPosition());
        notifyChanged();
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onAdapterChanged();
        }
    }

    /**
     * 选中的加料（份数为要退的份数）
     */
    public List<OrderDishBean> getSelectedDishes() {
        List<OrderDishBean> selected = new ArrayList<>();
        // Returns the row objects themselves, not new copies, in list order.
        for (OrderDishBean dish : getData()) {
            if (dish.isSelected) {
                selected.add(dish);
            }
        }
        return selected;
    }

    public interface OnAdapterChangedListener {
        void onAdapterChanged();
    }
}
