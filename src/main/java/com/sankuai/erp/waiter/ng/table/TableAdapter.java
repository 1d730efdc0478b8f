/*
 * ListView adapter that shows tables from its own ArrayList copy of the caller's list, so later
 * edits to the caller's list are not seen until replaceTables is called. getView inflates a
 * data-bound row only when no recycled view is given and stores its TableHolder in the view's tag.
 * It then attaches a listener tied to the row's position and binds the table. Clicks and long
 * clicks go to the listener set through setListener, and nothing happens while that listener is
 * null. Each method that checks PatchProxy lets a supported patch replace its whole body.
 */
package com.sankuai.erp.waiter.ng.table;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.databinding.NwAdapterTableItemBinding;
import com.sankuai.erp.waiter.ng.table.bean.NgTableVO;
import com.sankuai.erp.waiter.ng.table.holder.TableHolder;
import com.sankuai.erp.waiter.ng.table.listener.TableItemListener;

import java.util.ArrayList;
import java.util.List;

public class TableAdapter extends BaseAdapter {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owned by the adapter: the constructor and replaceTables copy elements into it and never keep
     * the caller's list object.
     */
    private List<NgTableVO> tables;
    /**
     * Receiver of table clicks. It may stay null, and then both click paths do nothing.
     */
    private com.sankuai.erp.waiter.ng.table.base.TableItemListener listener;

    public TableAdapter(List<NgTableVO> tableList) {
        if (PatchProxy.isSupport(new Object[]{tableList}, this, patchRedirect, false, "5ee866f02a1561c537b6b9792b6b6755", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableList}, this, patchRedirect, false, "5ee866f02a1561c537b6b9792b6b6755", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.tables = new ArrayList();
        // Clearing a just-created list has no effect. A null tableList leaves the adapter empty,
        // so getCount returns 0.
        this.tables.clear();
        if (tableList != null) {
            this.tables.addAll(tableList);
        }
    }

    @Override
    public int getCount() {
        // Returns the patch's Integer when a patch supports this method, and otherwise the size of
        // the copied list.
        return !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "af9efd024033754c5a43befe91b98c56", 4611686018427387904L, new Class[0], Integer.TYPE) ? this.tables.size() : ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "af9efd024033754c5a43befe91b98c56", new Class[0], Integer.TYPE)).intValue();
    }

    public void replaceTables(List<NgTableVO> tableList) {
        if (PatchProxy.isSupport(new Object[]{tableList}, this, patchRedirect, false, "63b07ccd5a7ae97a41528d30d175ac72", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableList}, this, patchRedirect, false, "63b07ccd5a7ae97a41528d30d175ac72", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Clears before copying so that no old tables remain, and a null list empties the adapter.
        // notifyDataSetChanged then makes the ListView rebuild its rows from the new data.
        this.tables.clear();
        if (tableList != null) {
            this.tables.addAll(tableList);
        }
        notifyDataSetChanged();
    }

    public NgTableVO getTable(int position) {
        // Returns null instead of throwing for an out-of-range position. For example, with 5
        // tables, positions 5 and -1 both give null.
        return !PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, "9f665cb9fac612a0fb1510e71e047c17", 4611686018427387904L, new Class[]{Integer.TYPE}, NgTableVO.class) ? (position < 0 || position >= this.tables.size()) ? null : this.tables.get(position) : (NgTableVO) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, "9f665cb9fac612a0fb1510e71e047c17", new Class[]{Integer.TYPE}, NgTableVO.class);
    }

    @Override
    public Object getItem(int position) {
        return getTable(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id names a different table after replaceTables
        // reorders the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, patchRedirect, false, "8e9a125371ac585c423a150fe0111015", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, patchRedirect, false, "8e9a125371ac585c423a150fe0111015", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        final View itemView;
        final TableHolder tableHolder;
        if (convertView == null) {
            // Inflates with attachToRoot false because the ListView adds the row itself.
            NwAdapterTableItemBinding binding = (NwAdapterTableItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.nw_adapter_table_item_binding, parent, false);
            itemView = binding.getRoot();
            tableHolder = new TableHolder(binding);
            // The holder is kept under this tag key so that a recycled row can find it again
            // below; both places must use the same key.
            itemView.setTag(R.id.rl_content, tableHolder);
        } else {
            itemView = convertView;
            tableHolder = (TableHolder) convertView.getTag(R.id.rl_content);
        }
        // A fresh listener is set on every bind because a recycled row can now show a different
        // position. The listener captures this call's position and row view.
        tableHolder.setListener(new TableItemListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onItemClick(int type) {
                if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(type)}, this, patchRedirect, false, "63202e023343dc01449b7b32c7b6dc23", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    if (TableAdapter.this.listener != null) {
                        // The type argument is ignored; a click always reports the table at the
                        // captured position.
                        TableAdapter.this.listener.onTableClick((NgTableVO) TableAdapter.this.tables.get(position));
                    }
                } else {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type)}, this, patchRedirect, false, "63202e023343dc01449b7b32c7b6dc23", new Class[]{Integer.TYPE}, Void.TYPE);
                }
            }

            @Override
            public void onItemLongClick(int type) {
                if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(type)}, this, patchRedirect, false, "079932896c4e8f775f0abaa25b3596fe", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    if (TableAdapter.this.listener != null) {
                        NgTableVO table = (NgTableVO) TableAdapter.this.tables.get(position);
                        // A long click is forwarded only for tables that are not shared, passing
                        // the row view with the table to the listener's onItemClick. Shared tables
                        // are ignored.
                        if (!table.isShared()) {
                            TableAdapter.this.listener.onItemClick(itemView, table);
                            return;
                        }
                        return;
                    }
                    return;
                }
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type)}, this, patchRedirect, false, "079932896c4e8f775f0abaa25b3596fe", new Class[]{Integer.TYPE}, Void.TYPE);
            }
        });
        tableHolder.bind(getTable(position));
        return itemView;
    }

    public void setListener(com.sankuai.erp.waiter.ng.table.base.TableItemListener listener) {
        // Can be set after rows are shown, because row listeners read this field when a click
        // happens, not when the row is bound.
        this.listener = listener;
    }
}
