/*
 * Feeds a ListView with table cells from a private copy of the given list. Each row is bound
 * through the same TableHolder2 the grid adapter uses, and taps are routed to a
 * TableClickListener. Rows are recycled through a view tag that holds the holder. The item
 * listener is replaced on every getView call, so callbacks always use that row's current position.
 */
package com.sankuai.ng.mobile.table;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.mobile.table.base.TableClickListener;
import com.sankuai.ng.mobile.table.holder.TableHolder2;
import com.sankuai.ng.mobile.table.listener.TableItemListener;

import java.util.ArrayList;
import java.util.List;

public class TableListAdapter extends BaseAdapter {

    @Override
    public Object getItem(int i) {
        return getTable(i);
    }

    private final List<TableTO> tables = new ArrayList<>();

    private TableClickListener listener;

    /**
     * Copies the list, so later changes to the caller's list are not seen; null gives an empty
     * adapter.
     */
    public TableListAdapter(List<TableTO> tableTOList) {
        this.tables.clear();
        if (tableTOList != null) {
            this.tables.addAll(tableTOList);
        }
    }

    @Override
    public int getCount() {
        return tables.size();
    }

    /**
     * Replaces the contents and redraws; null clears the list.
     */
    public void setTables(List<TableTO> tableTOList) {
        this.tables.clear();
        if (tableTOList != null) {
            this.tables.addAll(tableTOList);
        }
        notifyDataSetChanged();
    }

    public TableTO getTable(int position) {
        // Returns null for out-of-range positions instead of throwing; getItem relies on this.
        return (position < 0 || position >= tables.size()) ? null : tables.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids shift whenever setTables changes the rows.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final TableHolder2 holder;
        // holder 通过 setTag 与 convertView 关联
        final View view;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.table_adapter_table_item, parent, false);
            holder = new TableHolder2(view);
            // The holder is stored under the rl_content key so the else branch can get it back
            // from a recycled view.
            view.setTag(R.id.rl_content, holder);
        } else {
            view = convertView;
            holder = (TableHolder2) view.getTag(R.id.rl_content);
        }

        // The int passed to these callbacks is ignored; the position captured by getView picks the
        // table.
        holder.setItemListener(new TableItemListener() {
            @Override
            public void onItemClick(int v) {
                if (listener != null) {
                    listener.onItemClick(tables.get(position));
                }
            }

            @Override
            public void onItemLongClick(int v) {
                if (listener != null) {
                    TableTO tableTO = tables.get(position);

                    // Tables with sub-tables never raise a long click, the same rule TableAdapter
                    // applies.
                    if (CollectionUtils2.isEmpty(tableTO.getSubTables())) {
                        listener.onItemLongClick(view, tableTO);
                    }
                }
            }
        });

        holder.bind(getTable(position));

        return view;
    }

    public void setListener(TableClickListener listener) {
        this.listener = listener;
    }
}
