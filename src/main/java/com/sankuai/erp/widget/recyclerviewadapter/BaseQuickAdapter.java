/*
 * Drives a RecyclerView list. getItemViewType and onCreateViewHolder use the multi-type delegate
 * when one is set; otherwise every row inflates the single layout given at construction. Each new
 * holder is linked back to this adapter, and its root view gets click and long-click handlers that
 * read the holder's current position and call the registered listeners. onBindViewHolder hands the
 * item at that position to the subclass's convert.
 */
package com.sankuai.erp.widget.recyclerviewadapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.widget.recyclerviewadapter.util.MultiTypeDelegate;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：每项用布局（或多类型代理按类型给出的布局）生成 ViewHolder（子类在泛型参数中声明的 BaseViewHolder 子类型，没有则为 BaseViewHolder），交给子类的 convert 填充；
 * 持有数据，回调项的点击、长按与子 View 点击
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected Context mContext;
    /**
     * Never null: both the constructor and setNewData replace null with an empty list, and getData
     * returns this same list object.
     */
    protected List<T> mData;
    private int layoutResId;
    private MultiTypeDelegate<T> multiTypeDelegate;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        // Out-of-range positions, including RecyclerView.NO_POSITION (-1), return null instead of
        // throwing; e.g. position 3 on a 3-item list gives null.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        this.multiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a delegate every row gets the default view type, so all rows share one layout.
        return multiTypeDelegate != null ? multiTypeDelegate.getDefItemViewType(mData, position) : super.getItemViewType(position);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // viewType is whatever getItemViewType returned, so the delegate needs a layout registered
        // for every type its getItemType can produce.
        int layout = multiTypeDelegate != null ? multiTypeDelegate.getLayoutId(viewType) : layoutResId;
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        final K holder = createHolder(view);
        holder.setAdapter(this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because a recycled holder shows different
                // rows over its life; NO_POSITION means the holder is no longer tied to a row, and
                // the click is dropped.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                // Returns false, leaving the event unconsumed, when no listener is set or the
                // position is gone; otherwise the listener's own result decides.
                return onItemLongClickListener != null && position != RecyclerView.NO_POSITION
                        && onItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        // Walks from the runtime class up through its superclasses and checks the type arguments
        // of each generic superclass. For example, OrderAdapter extends BaseQuickAdapter<Order,
        // OrderHolder> yields OrderHolder, the first argument that extends BaseViewHolder.
        for (Class<?> z = getClass(); z != null; z = z.getSuperclass()) {
            Type type = z.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        // The holder class needs a constructor taking just a View, and
                        // setAccessible lets a private one be used. A non-static inner holder
                        // class has no such constructor, because its constructor also takes the
                        // enclosing instance. Any failure becomes an IllegalStateException.
                        Constructor<?> constructor = ((Class<?>) arg).getDeclaredConstructor(View.class);
                        constructor.setAccessible(true);
                        return (K) constructor.newInstance(view);
                    } catch (Exception e) {
                        throw new IllegalStateException("Cannot create view holder " + arg, e);
                    }
                }
            }
        }
        return (K) new BaseViewHolder(view);
    }
}
