/*
 * Base list adapter for a flow of tappable labels. It holds the items and a separate
 * insertion-ordered set of selected items. getView fills each label from the subclass's
 * getItemLabel. The activated state comes from isChecked, and the selected and bold state comes
 * from the selected set. A tap never changes the selection itself. It only reports the toggled
 * state to the listener, which must then call setSelectedItem or setSelectedItems to update the
 * view.
 */
package com.sankuai.ng.business.shoppingcart.mobile.single.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecOption;
import com.sankuai.ng.business.shoppingcart.mobile.CartUtils;
import com.sankuai.ng.common.widget.mobile.view.BaseFlowAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

abstract public class SelectableFlowAdapter<T> extends BaseFlowAdapter {

    public interface SelectionListener<T> {
        void onSelected(T item, boolean select);
    }

    protected List<T> items = new ArrayList<>();
    protected Set<T> selectedItems = new LinkedHashSet<>();
    private SelectionListener<T> listener;
    private boolean boldActive = false;
    /**
     * A value of -1 means the label keeps its layout width. Any other value is forced onto the
     * label's layout params on every getView.
     */
    private int fixedWidth = -1;

    public SelectableFlowAdapter(final List<T> data) {
        super();
        setItems(data);
    }

    public void setItems(final List<T> selectedItems) {
        // The list reference is stored rather than copied, so clear() empties the caller's list
        // too. A null list is allowed and counts as zero items.
        this.items = selectedItems;
        notifyDataSetChanged();
    }

    public Collection<T> getItems() {
        return items;
    }

    public void setSelectedItems(final T[] items) {
        selectedItems.clear();
        if (items != null) {
            // Duplicates collapse inside the set, and a null array simply clears the selection.
            selectedItems.addAll(Arrays.asList(items));
        }
        notifyDataSetChanged();
    }

    public void setSelectedItem(final T item) {
        selectedItems.clear();
        // Single-choice replacement. Passing null stores null as the only selected entry.
        selectedItems.add(item);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * 创建一个新的ItemView用于显示
     */
    protected View createItemView(final Context context) {
        return View.inflate(context, R.layout.shopping_mobile_nw_attr_flow_item, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final FlowViewHolder holder;
        final View view;
        if (convertView != null) {
            view = convertView;
            // The holder was attached as the view's tag in the FlowViewHolder constructor, which
            // is why reused views can be read back this way.
            holder = (FlowViewHolder) view.getTag();
        } else {
            view = createItemView(parent.getContext());
            holder = new FlowViewHolder(view);
        }

        final T item = this.getItemAt(position);
        // The click listener is reattached on every bind, so a recycled view always reports its
        // current item and never an earlier one.
        view.setOnClickListener(v -> onItemClicked(item, v));

        holder.textView.setText(getItemLabel(position));
        final boolean active = isChecked(position);
        holder.itemView.setActivated(active);
        holder.textView.setActivated(active);
        // Activated reflects the item's own enabled state, while selected reflects membership in
        // selectedItems. The two are styled independently.
        holder.bindSelected(selectedItems.contains(item));
        if (fixedWidth != -1) {
            holder.textView.getLayoutParams().width = fixedWidth;
        }
        return holder.itemView;
    }

    /**
     * 选项被点击
     */
    @SuppressWarnings("unchecked")
    final void onItemClicked(final Object item, final View v) {
        // Disabled views ignore taps. The listener receives the opposite of the current selection,
        // for example false for an item that is already selected.
        if (v.isEnabled()) {
            // 切换状态
            final boolean alreadySelected = isSelected((T) item);
            if (listener != null) {
                listener.onSelected((T) item, !alreadySelected);
            }
        }
    }

    /**
     * Affects only views bound after this call, because no refresh is triggered.
     */
    public void setFixedWidth(final int fixedWidth) {
        this.fixedWidth = fixedWidth;
    }

    /**
     * 返回某一项的显示文本
     *
     * @param position 索引
     * @return 返回文本
     */
    public abstract String getItemLabel(int position);

    /**
     * 判断某一项是否处于激活状态
     */
    protected boolean isChecked(final int position) {
        // Assumes the items are SpecOption instances. An out-of-range position yields null and
        // counts as active.
        final SpecOption option = (SpecOption) this.getItemAt(position);
        return option == null ? true : CartUtils.isItemEnabled(option.isSelected(), option.isAvailable());
    }

    @Override
    public T getItem(final int position) {
        return getItemAt(position);
    }

    public T getItemAt(final int index) {
        return index >= 0 && index < getCount() ? items.get(index) : null;
    }

    /**
     * Neither list change triggers a refresh.
     */
    public void clear() {
        items.clear();
        selectedItems.clear();
    }

    public boolean isBoldActive() {
        return boldActive;
    }

    public void setBoldActive(final boolean boldActive) {
        this.boldActive = boldActive;
    }

    public boolean isSelected(final T item) {
        return selectedItems.contains(item);
    }

    public void setListener(final SelectionListener<T> listener) {
        this.listener = listener;
    }

    public class FlowViewHolder {

        public View itemView;
        public TextView textView;
        public int position;

        public FlowViewHolder(final View view) {
            this.itemView = view;
            this.textView = view.findViewById(R.id.pop_flow_item);
            itemView.setTag(this);
        }

        public void bindSelected(final boolean activated) {
            itemView.setSelected(activated);
            textView.setSelected(activated);
            // Bold applies only when the item is selected and boldActive is on, and every other
            // case resets the label to normal weight, because recycled views would otherwise keep
            // a previous style.
            if (activated && boldActive) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
}
