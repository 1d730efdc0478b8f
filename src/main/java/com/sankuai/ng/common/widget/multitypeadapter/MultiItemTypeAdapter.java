/*
 * 多类型列表适配器：按 viewType 登记若干 ItemViewDelegate，每条数据交给第一个认领它的 delegate
 * 决定布局并填充；setData 换掉整份数据并刷新；点击、长按条目回调 OnItemClickListener。
 */
package com.sankuai.ng.common.widget.multitypeadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Each viewType key maps to one delegate, which supplies both the layout and the binding for rows
 * of that type.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected final Context mContext;

    private List<T> data;

    /**
     * SparseArray keeps its keys sorted, so getItemViewType iterates from the lowest viewType up.
     */
    private final SparseArray<ItemViewDelegate<T>> delegates = new SparseArray<>();

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener extends ItemListeners.OnItemClickListener {
    }

    public MultiItemTypeAdapter(Context context, List<T> data) {
        this.mContext = context;
        // The list is kept by reference and may be null; getItemCount then reports 0.
        this.data = data;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(int viewType, ItemViewDelegate<T> delegate) {
        // Adding a delegate at an existing viewType replaces the earlier one.
        delegates.put(viewType, delegate);
        return this;
    }

    public void setData(List<T> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: if delegates at types 0 and 1 both accept an item, type 0 is returned. If none
        // accepts it, IllegalArgumentException is thrown during layout.
        T item = data.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added for item at position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = delegates.get(viewType).getItemViewLayoutId();
        // Every row gets a CommonViewHolder whatever its delegate, and the cast in CommonAdapter
        // relies on this.
        final ViewHolder holder = new CommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The adapter position is read when the click happens, so it reflects any
                    // moves since binding.
                    onItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener, false is returned, so the long press is not consumed and the
                // normal click can still fire afterwards.
                return onItemClickListener != null && onItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The delegate is found again from the item's type, so getItemViewType runs once more for
        // each bind.
        delegates.get(getItemViewType(position)).convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
