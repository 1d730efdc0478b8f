/*
 * 单一布局的列表适配器：每项用同一布局生成子类声明的 ViewHolder（K，构造不了时用 BaseViewHolder），交给子类的 convert 填充；
 * setData 换数据并刷新，点击一项时回调 OnItemClickListener。
 */
package com.sankuai.ng.common.widget.mobile.view.recyclerviewadapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses fix T and K and implement convert; the holder class K is found by reflection from the
 * subclass's generic declaration.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    private final int layoutResId;
    private List<T> data;
    /**
     * Only one listener is kept: a later call replaces it, and null turns clicks off.
     */
    private OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one so that getItemCount and getItem never see null; a
        // non-null list is kept by reference, not copied.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void setData(@Nullable List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Nullable
    public T getItem(int position) {
        // Out-of-range positions, including -1, give null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        final K holder = createHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind time, because the
                // holder may have moved since binding. NO_POSITION, seen while the item is being
                // removed or not yet laid out, is skipped.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        for (Class<?> z = getClass(); z != null; z = z.getSuperclass()) {
            Type type = z.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type t : ((ParameterizedType) type).getActualTypeArguments()) {
                if (t instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) t)) {
                    Class<?> k = (Class<?>) t;
                    try {
                        // A non-static inner class takes its enclosing instance as a hidden first
                        // constructor argument, so the adapter itself is passed; this works when
                        // the holder is declared inside the adapter class.
                        if (k.isMemberClass() && !Modifier.isStatic(k.getModifiers())) {
                            Constructor<?> c = k.getDeclaredConstructor(k.getDeclaringClass(), View.class);
                            c.setAccessible(true);
                            return (K) c.newInstance(this, view);
                        }
                        // Static nested or top-level holders need a constructor that takes only
                        // the View; setAccessible lets a private one be used.
                        Constructor<?> c = k.getDeclaredConstructor(View.class);
                        c.setAccessible(true);
                        return (K) c.newInstance(view);
                    } catch (Exception ignored) {
                        // 无法构造时退回到 BaseViewHolder
                    }
                }
            }
        }
        // Reached when no candidate class was found or every construction attempt threw.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // There is no bounds check here; RecyclerView only binds positions below getItemCount.
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
