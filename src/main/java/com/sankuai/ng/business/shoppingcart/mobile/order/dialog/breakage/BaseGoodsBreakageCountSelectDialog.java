/*
 * 套餐子菜报损数量选择弹层：每个子菜一行（名称、单位、报损数量），确定后把报损项回传给退菜弹窗。
 * 布局由子类给出（getLayoutId），弹层高度由子类给出（getCount，px）。
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog.breakage;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;
import com.sankuai.ng.common.widget.mobile.view.NumberLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseGoodsBreakageCountSelectDialog extends BaseDialogFragment {

    /**
     * The list starts empty and is never null, because setBreakageItems replaces null with an
     * empty list.
     */
    private List<BreakageItem> breakageItems = Collections.emptyList();
    /**
     * Holds one count widget per item, in the same order as breakageItems; onConfirm relies on the
     * indexes matching.
     */
    private final List<NumberLayout> countLayouts = new ArrayList<>();
    /**
     * The listener is optional; without one, confirming only writes the counts into the items and
     * closes the layer.
     */
    private OnBreakageSelectedListener listener;

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 弹层高度（px）
     */
    protected abstract int getCount();

    /**
     * Call this before the view is created, because the rows are built from this list in
     * onCreateView. The list is kept by reference, so onConfirm writes the counts into the
     * caller's own items.
     */
    public void setBreakageItems(List<BreakageItem> breakageItems) {
        this.breakageItems = breakageItems == null ? Collections.<BreakageItem>emptyList() : breakageItems;
    }

    public void setOnBreakageSelectedListener(OnBreakageSelectedListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        ViewGroup itemsView = root.findViewById(R.id.breakage_items_ll);
        // Cleared so that recreating the view does not leave stale widgets that would shift the
        // index matching.
        countLayouts.clear();
        for (BreakageItem item : breakageItems) {
            View row = inflater.inflate(R.layout.shopping_mobile_breakage_count_item, itemsView, false);
            ((TextView) row.findViewById(R.id.goods_name_tv)).setText(item.getName() + "（" + item.getUnit() + "）");
            NumberLayout countLayout = row.findViewById(R.id.breakage_count_nl);
            // The range is 0 to the item's count; the doubles are cast to int, so a count of 2.5
            // gives a maximum of 2 and a breakage count of 1.9 shows as 1.
            countLayout.setMinNum(0);
            countLayout.setMaxNum((int) item.getCount());
            countLayout.setNum((int) item.getBreakageCount());
            countLayouts.add(countLayout);
            itemsView.addView(row);
        }
        root.findViewById(R.id.breakage_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
        return root;
    }

    void onConfirm() {
        // Widget i matches item i only because both lists were filled in the same loop.
        for (int i = 0; i < breakageItems.size(); i++) {
            breakageItems.get(i).setBreakageCount(countLayouts.get(i).getNum());
        }
        if (listener != null) {
            // The same list instance is sent back, now holding the chosen counts.
            listener.onBreakageSelected(breakageItems);
        }
        // Allowing state loss means that confirming after the host has saved its state does not
        // throw.
        dismissAllowingStateLoss();
    }

    @Override
    protected int getDialogHeight() {
        // A getCount of 0 or less falls back to the base height; note that getCount is called
        // twice.
        return getCount() > 0 ? getCount() : super.getDialogHeight();
    }

    public interface OnBreakageSelectedListener {
        /**
         * The parameter is a raw List; the receiver gets the BreakageItem objects.
         */
        void onBreakageSelected(List items);
    }
}
