/*
 * Builds an action sheet of table operations grouped by integer index. Callers add titled click
 * listeners before show, which hands the groups to the sheet in ascending index order and empties
 * the staging map. Each item gets a sequential id recorded in operationsById. A selection runs
 * only if its id is still registered: the item's listener is called with a null view, then the
 * OperationListener, then the dialog dismisses. Dismissal clears the ids, resets the counter and
 * drops the listener, so all of these must be set again before the next show.
 */
package com.sankuai.erp.waiter.ng.table.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.dialog.ActionSheetDialogFragment;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class TableOperationDialog extends ActionSheetDialogFragment<TableOperationDialog.TableOperationItem> implements ActionSheetDialogFragment.ItemClickListener<TableOperationDialog.TableOperationItem> {
    public static final String TAG10 = "TableOperationDialog";
    /**
     * Items added since the last dismissal, keyed by id; onItemSelected ignores any item whose id
     * is missing here.
     */
    private ConcurrentHashMap<Integer, TableOperationItem> operationsById;
    private AtomicInteger idCounter;
    /**
     * Staging groups sorted by ascending index, which show empties once it hands them to the
     * sheet.
     */
    private Map<Integer, List<TableOperationItem>> operationsByIndex;
    private OperationListener operationListener;

    public TableOperationDialog() {
        operationsById = new ConcurrentHashMap<>();
        idCounter = new AtomicInteger(0);
        operationsByIndex = new TreeMap<>(OperationIndexComparator.INSTANCE);
        setDismissListener(this);
        setShowCancel(false);
    }

    public void addOperation(String title, View.OnClickListener listener) {
        addOperationToGroup(0, title, listener);
    }

    public void addOperationToGroup(int index, String title, View.OnClickListener listener) {
        if (!operationsByIndex.containsKey(index)) {
            operationsByIndex.put(index, new ArrayList<TableOperationItem>());
        }
        // The first item after construction or dismissal gets id 0, and each later item gets the
        // next id.
        TableOperationItem item = new TableOperationItem(index, idCounter.getAndIncrement(), title, listener);
        Objects.requireNonNull(operationsByIndex.get(index)).add(item);
        operationsById.put(item.id, item);
    }
    public void setOperationListener(OperationListener listener) {
        this.operationListener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //上报mv
        AnalyticsUtils.reportView(AppHelper.encodeStatsData(this),
                "b_eco_bd3y4s51_mv",
                null,
                "c_eco_n9oyc09n");
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // The groups are copied before clearing, so adding to index 2 and then index 0 still lists
        // the index 0 group first.
        setItemGroups(new ArrayList<List<TableOperationItem>>(operationsByIndex.values()));
        operationsByIndex.clear();
        super.show(fragmentManager, tag);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Once the ids are forgotten, a late selection from this sheet is ignored.
        operationsById.clear();
        idCounter.set(0);
        operationListener = null;
    }

    @Override
    public void onItemSelected(DialogFragment dialog, TableOperationItem data) {
        if (CollectionUtils2.isEmpty(operationsById)) {
            return;
        }
        if (!operationsById.containsKey(data.id)) {
            return;
        }
        if (data.listener != null) {
            // The listener receives a null view, so it must not depend on the clicked view.
            data.listener.onClick(null);
        }
        if (operationListener != null) {
            operationListener.onOperationSelected(data);
        }
        dialog.dismissAllowingStateLoss();
    }

    public static final int compareByIndex(Integer lhs, Integer rhs) {
        // Returns the sign of the index order, so 1 and 3 give -2 and index 1 sorts first.
        return lhs - rhs;
    }

    public interface OperationListener {
        void onOperationSelected(TableOperationItem operation);
    }

    public static class TableOperationItem {
        public int index;
        public int id;
        public String title;
        public View.OnClickListener listener;

        public TableOperationItem(int index, int id, String title, View.OnClickListener listener) {
            this.index = index;
            this.id = id;
            this.title = title;
            this.listener = listener;
        }

        @Override
        public String toString() {
            return title;
        }
    }
}
