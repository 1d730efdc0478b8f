/*
 * A RecyclerView adapter whose positions run headers first, then data rows, then footers. Data
 * rows inflate one layout id, while each header or footer view is placed in a fresh full-width
 * FrameLayout holder. Subclasses implement bindItem for data rows, and this class attaches click
 * and long-click handlers that map the holder's position back to a data index. In a
 * GridLayoutManager, headers and footers span the whole row. The plain list mutators change data
 * without notifying, except addAll, which refreshes everything.
 */
package com.sankuai.erp.platform.ui.recyclerview;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.erp.platform.ui.recyclerview.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerAdapter 使用事项：
 * <p>
 * 继承RecyclerAdapter<T>并传入item布局id，重写 bindItem()方法
 */

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter
{
    /**
     * 数据列表
     */
    private List<T> data;

    /**
     * Item类型：普通item、header、footer
     */
    public static final int ITEM_TYPE = 0;
    public static final int HEADER_TYPE = 1;
    /**
     * Both non-item types differ from ITEM_TYPE, so onCreateViewHolder sends each of them to a
     * container holder.
     */
    public static final int FOOTER_TYPE = Integer.MIN_VALUE;

    /**
     * Item布局文件id
     */
    private int layoutId;

    /**
     * 是否显示Footer
     */
    private boolean footerVisible;

    // 头部和尾部View
    List<View> headerViews = new ArrayList<View>();
    /**
     * Package-private; setFooter keeps at most one footer, though removeFooter and the position
     * math work for any count.
     */
    List<View> footerViews = new ArrayList<View>();

    // 点击事件监听器
    private ItemClickListener<T> itemClickListener = null;

    /**
     * @param layoutId item布局文件id
     */
    public RecyclerAdapter(@LayoutRes int layoutId)
    {
        this.data = new ArrayList<T>();
        this.layoutId = layoutId;
    }

    /**
     * @param layoutId item布局文件id
     * @param data     返回数据源
     */
    public RecyclerAdapter(@LayoutRes int layoutId, @Nullable List<T> data)
    {
        // A given list is kept, not copied, so the caller and the adapter share it.
        if (data == null)
        {
            this.data = new ArrayList<T>();
        }
        else
        {
            this.data = data;
        }
        this.layoutId = layoutId;
    }

    /**
     * 设置Item点击事件
     *
     * @param itemClickListener 点击事件监听器
     */
    public void setItemClickListener(ItemClickListener<T> itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // 创建获得ViewHolder
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Header and footer types get an empty full-width container; the actual view goes in at
        // bind time, since all headers share one type.
        if (viewType == ITEM_TYPE)
        {
            View view = inflater.inflate(layoutId, viewGroup, false);
            return new CommonViewHolder(view);
        }
        else
        {
            FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ContainerHolder(frameLayout);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {
        // With 1 header, 3 items and 1 footer, position 0 is the header, 1 to 3 are data indexes 0
        // to 2, and 4 is footer index 4 - 3 - 1 = 0.
        if (position < headerViews.size())
        {
            View child = headerViews.get(position);
            bindContainer((ContainerHolder) holder, child);
        }
        else if (position >= headerViews.size() + data.size())
        {
            View child = footerViews.get(position - data.size() - headerViews.size());
            bindContainer((ContainerHolder) holder, child);
        }
        else
        {
            // Listeners are reattached on each bind of a recycled holder and replace the earlier
            // ones.
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (itemClickListener != null)
                    {
                        // Uses the current layout position rather than the bound one, so clicks
                        // still map correctly after rows shift; the bounds check drops clicks on a
                        // row that no longer maps to data.
                        int i = holder.getLayoutPosition() - headerViews.size();
                        if (i >= 0 && i < data.size())
                        {
                            itemClickListener.onItemClick(v, i, data.get(i));
                        }
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    if (itemClickListener != null)
                    {
                        int i = holder.getLayoutPosition() - headerViews.size();
                        if (i >= 0 && i < data.size())
                        {
                            itemClickListener.onLongItemClick(v, i, data.get(i));
                        }
                    }
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
            int dataPos = position - headerViews.size();
            // The index passed to bindItem excludes headers, matching the index used by the click
            // handlers.
            bindItem((CommonViewHolder) holder, data.get(dataPos), dataPos);
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        if (position < headerViews.size())
        {
            return HEADER_TYPE;
        }
        if (position >= headerViews.size() + data.size())
        {
            return FOOTER_TYPE;
        }
        return ITEM_TYPE;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);

        // Read once at attach time, so the layout manager must already be set for the span rule to
        // apply.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager)
        {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
            {
                @Override
                public int getSpanSize(int position)
                {
                    // With a span count of 3, each data row takes one cell and each header or
                    // footer fills all 3.
                    return (getItemViewType(position) == ITEM_TYPE) ? 1 :
                            gridLayoutManager.getSpanCount();
                }
            });
        }
    }

    /**
     * 将头部或尾部View放入容器中
     *
     * @param holder 容器holder
     * @param child  头部或尾部View
     */
    private void bindContainer(ContainerHolder holder, View child)
    {
        if (child != null)
        {
            // A view can have only one parent, so it is detached from any earlier container; the
            // holder's previous content is cleared before adding, and a null view leaves the
            // holder untouched.
            ViewGroup parent = (ViewGroup) child.getParent();
            if (parent != null)
            {
                parent.removeView(child);
            }
            holder.container.removeAllViews();
            holder.container.addView(child);
        }
    }

    public void addHeader(View view)
    {
        // Duplicates are ignored; a new header goes at the end of the header block and is
        // announced at that index.
        if (!headerViews.contains(view))
        {
            headerViews.add(view);
            notifyItemInserted(headerViews.size() - 1);
        }
    }

    public void removeHeader(View view)
    {
        if (headerViews.contains(view))
        {
            // The index is read before removal, because the view cannot be found afterwards.
            notifyItemRemoved(headerViews.indexOf(view));
            headerViews.remove(view);
        }
    }

    public void setFooter(View view)
    {
        if (!footerViews.isEmpty())
        {
            // With 1 header and 4 items, the old footer is announced removed at 5 and the new one
            // inserted at 5.
            notifyItemRemoved(headerViews.size() + data.size());
        }
        footerViews.clear();
        footerViews.add(view);
        notifyItemInserted(headerViews.size() + data.size() + footerViews.size() - 1);
    }

    public void removeFooter(View view)
    {
        if (footerViews.contains(view))
        {
            // Footer positions are offset by both headers and data rows.
            notifyItemRemoved(headerViews.size() + data.size() + footerViews.indexOf(view));
            footerViews.remove(view);
        }
    }

    public static class ContainerHolder extends RecyclerView.ViewHolder
    {
        FrameLayout container;

        public ContainerHolder(View itemView)
        {
            super(itemView);
            // The holder's root view is the container that onCreateViewHolder created.
            container = (FrameLayout) itemView;
        }
    }

    protected abstract void bindItem(CommonViewHolder holder, T data, int position);

    /**
     * 返回数据源
     *
     * @return 数据源
     */
    public List<T> getData()
    {
        return this.data;
    }

    public int addAll(List<T> data)
    {
        if (data == null)
        {
            return 0;
        }
        this.data.addAll(data);
        // Refreshes the whole list; the returned count covers data rows only, without headers or
        // footers.
        notifyDataSetChanged();
        return this.data.size();
    }

    public void addItem(T data)
    {
        // This and the following mutators change only the list; callers such as BaseRecyclerView
        // send the notifications.
        this.data.add(data);
    }

    public void insertItem(int pos, T data)
    {
        // pos may equal the size to append; anything larger makes List.add throw
        // IndexOutOfBoundsException.
        this.data.add(pos, data);
    }

    public void appendItems(List<T> data)
    {
        this.data.addAll(data);
    }

    public void insertItems(int pos, List<T> data)
    {
        this.data.addAll(pos, data);
    }

    public void removeItem(int pos)
    {
        this.data.remove(pos);
    }

    public void clearData()
    {
        this.data.clear();
    }

    @Override
    public int getItemCount()
    {
        // Counts headers, data rows and footers. BaseRecyclerView adds none to its adapter, so
        // there this is the data count that its index checks rely on.
        return headerViews.size() + data.size() + footerViews.size();
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are positions, so they change whenever rows move.
        return position;
    }

    /**
     * 是否显示Footer
     *
     * @return true显示Footer；false反之
     */
    public boolean isFooterVisible()
    {
        return footerVisible;
    }


    /**
     * 设置是否显示Footer
     *
     * @param footerVisible true显示Footer；false反之
     */
    public void setFooterVisible(boolean footerVisible)
    {
        // Setting the same value does nothing; a change triggers a full refresh.
        if (this.footerVisible != footerVisible)
        {
            this.footerVisible = footerVisible;
            notifyDataSetChanged();
        }
    }

}
