/*
 * Holds the views for one RecyclerView row in one of two layouts chosen at construction: a table
 * row with a name and check mark, or an area header with a name and select-all label. The
 * constructor looks up only the views of its layout, and bind fills them from a TableItem, tagging
 * the item on the view so it can be read back later.
 */
package com.sankuai.erp.waiter.ng.table.manager;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.table.TableGuide;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;

public class TableItemViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Values of the viewType given to the constructor; the constructor and bind compare against
     * the literals 0 and 1, so these must keep those values.
     */
    public static final int TYPE_DISH = 0;
    public static final int TYPE_SELECT_ALL = 1;
    private CheckedTextView checkBoxView;
    private TextView dishNameView;
    private TextView nameView;
    private TextView selectAllView;
    private int viewType;

    public TableItemViewHolder(View view, int i) {
        super(view);
        // If a patch for this constructor is installed, it runs instead and the view lookups below
        // are skipped.
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, patchRedirect, false, "e40ae3c507c27188c4502f52f94b751c", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, patchRedirect, false, "e40ae3c507c27188c4502f52f94b751c", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.viewType = i;
        // Any other view type leaves all four view fields null, and bind then does nothing.
        if (i == 1) {
            this.nameView = (TextView) view.findViewById(R.id.tv_name);
            this.selectAllView = (TextView) view.findViewById(R.id.tv_select_all);
        } else if (i == 0) {
            this.dishNameView = (TextView) view.findViewById(R.id.tv_name);
            this.checkBoxView = (CheckedTextView) view.findViewById(R.id.check_box_selected);
        }
    }

    public void bind(TableItem tableItem) {
        if (PatchProxy.isSupport(new Object[]{tableItem}, this, patchRedirect, false, "02114932df3168088b37e38708d78c3f", 4611686018427387904L, new Class[]{TableItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableItem}, this, patchRedirect, false, "02114932df3168088b37e38708d78c3f", new Class[]{TableItem.class}, Void.TYPE);
        } else if (tableItem == null) {
        } else {
            // Table rows tag the whole itemView, header rows tag only selectAllView; a null item
            // returns early and leaves the previous text and tag in place.
            if (this.viewType == 0) {
                bindDishItem(tableItem);
                this.itemView.setTag(tableItem);
            } else if (this.viewType != 1) {
            } else {
                this.nameView.setText(tableItem.getAreaName());
                this.selectAllView.setTag(tableItem);
                // The label offers cancel-all when the area is already checked and select-all
                // otherwise.
                this.selectAllView.setText(tableItem.isAreaChecked() ? R.string.nw_dish_cancel_all_select : R.string.nw_dish_all_select);
            }
        }
    }

    private void bindDishItem(TableItem tableItem) {
        if (PatchProxy.isSupport(new Object[]{tableItem}, this, patchRedirect, false, "7108c86be7dfea5038cc427d84b25b22", 4611686018427387904L, new Class[]{TableItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableItem}, this, patchRedirect, false, "7108c86be7dfea5038cc427d84b25b22", new Class[]{TableItem.class}, Void.TYPE);
            return;
        }
        this.dishNameView.setText(TableGuide.abbreviate(tableItem.getTableName()));
        TextView textView = this.dishNameView;
        Resources resources = AppHelper.getApplication().getResources();
        // Text color and check mark both follow isChecked, so they stay in step.
        textView.setTextColor(resources.getColor(tableItem.isChecked() ? R.color.nw_table_management_selection_selected : R.color.nw_table_management_selection_normal));
        this.checkBoxView.setChecked(tableItem.isChecked());
    }
}
