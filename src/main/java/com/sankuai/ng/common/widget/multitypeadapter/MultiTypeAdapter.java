/*
 * 单一布局的列表适配器：每条数据用同一个布局，由子类在 convert 里填充；点击条目回调 OnItemClickListener
 */
package com.sankuai.ng.common.widget.multitypeadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Every row uses the layout id given to the constructor and the viewType is ignored, so all
 * holders are interchangeable; subclasses bind rows in convert.
 */
public abstract class MultiTypeAdapter<T> extends RecyclerView.Adapter<MultiTypeViewHolder> {
    protected final Context mContext;
    private final int layoutId;
    private List<T> data;
    /**
     * One listener serves both click and long click; null disables both.
     */
    private ItemListeners.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener extends ItemListeners.OnItemClickListener {
    }

    public MultiTypeAdapter(Context context, int layoutId, List<T> data) {
        this.mContext = context;
        this.layoutId = layoutId;
        // Kept by reference and may be null; getItemCount then reports 0.
        this.data = data;
    }

    protected abstract void convert(MultiTypeViewHolder holder, T item, int position);

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemListeners.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public MultiTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's own context rather than the parent's; RecyclerView attaches
        // the view, not this method.
        final MultiTypeViewHolder holder = new MultiTypeViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time, so it follows any moves since binding.
                    onItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener the long press is not consumed, which lets the ordinary click
                // fire.
                return onItemClickListener != null && onItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MultiTypeViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
