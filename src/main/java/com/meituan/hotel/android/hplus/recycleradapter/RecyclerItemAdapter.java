/*
 * Declares the four operations that a RecyclerView item adapter must provide: creating and binding
 * view holders, choosing a view type for each position, and counting items.
 */
package com.meituan.hotel.android.hplus.recycleradapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class RecyclerItemAdapter {
    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    public abstract int getItemViewType(int position);

    public abstract int getItemCount();
}
