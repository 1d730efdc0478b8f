/*
 * 单一布局的多类型适配器：只登记一个条目类型，每条数据都用同一个布局，由子类在 convert（或 onBindItem）里填充；
 * setItemListener 设置条目的点击、长按回调。
 */
package com.sankuai.ng.common.widget.multitypeadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Built on MultiItemTypeAdapter with a single delegate, so the multi-type lookup always resolves
 * to one layout.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    /**
     * Keeps the listener as given for subclasses; the adapter's real callbacks go through the
     * wrapper set in setItemListener.
     */
    protected MultiTypeAdapter.OnItemClickListener itemClickListener;

    public CommonAdapter(Context context, final int layoutId, List<T> data) {
        super(context, data);
        // The delegate sits at viewType 0 and claims every item, so getItemViewType never throws
        // for this adapter.
        addItemViewDelegate(0, new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T item, int position) {
                // Routes through this class's overridable convert rather than binding here.
                CommonAdapter.this.convert(holder, item, position);
            }
        });
    }

    protected void convert(ViewHolder holder, T item, int position) {
        // The cast holds because MultiItemTypeAdapter.onCreateViewHolder always creates a
        // CommonViewHolder.
        onBindItem((CommonViewHolder) holder, item, position);
    }

    /**
     * Does nothing by default; subclasses override either this method or convert.
     */
    protected void onBindItem(CommonViewHolder holder, T item, int position) {
    }

    public List<T> getItems() {
        return getData();
    }

    public void setItemListener(final MultiTypeAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
        // A wrapper is needed because the parent expects its own OnItemClickListener type; null
        // removes both callbacks.
        setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                listener.onItemClick(view, holder, position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return listener.onItemLongClick(view, holder, position);
            }
        });
    }
}
