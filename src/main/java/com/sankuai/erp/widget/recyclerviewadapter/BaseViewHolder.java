/*
 * Wraps one list row's root view. getView looks each child up by id once and caches it. The
 * setters build on getView and return this, so calls can be chained. addOnClickListener routes a
 * child's clicks to the owning adapter's child-click listener.
 */
package com.sankuai.erp.widget.recyclerviewadapter;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 列表项的 ViewHolder：缓存查找过的子 View，提供设文字、颜色、可见性、tag 的便捷方法，
 * 并登记需要回调子 View 点击的 id
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Id-to-view cache; a lookup that finds nothing stores null, so that id is searched again on
     * the next call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
        this.convertView = view;
    }

    /**
     * Package-private; BaseQuickAdapter sets it right after creating the holder, so a holder built
     * any other way keeps a null adapter and its child clicks report nothing.
     */
    void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        // INVISIBLE keeps the view's space in the layout, whereas setGone frees it.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setGone(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setTag(@IdRes int viewId, int key, Object tag) {
        getView(viewId).setTag(key, tag);
        return this;
    }

    /**
     * 该 id 的子 View 被点击时回调适配器的 OnItemChildClickListener
     */
    public BaseViewHolder addOnClickListener(@IdRes final int viewId) {
        View view = getView(viewId);
        // A missing id registers nothing instead of throwing.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (adapter != null && position != RecyclerView.NO_POSITION
                            && adapter.getOnItemChildClickListener() != null) {
                        adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
                    }
                }
            });
        }
        return this;
    }
}
