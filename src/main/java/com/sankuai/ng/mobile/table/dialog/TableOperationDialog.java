/*
 * Builds a grouped action sheet of table operations. Callers add items under a group order, show()
 * turns the ordered groups into the sheet's data, and a click runs the item's listener and then
 * the selection listener before dismissing. Items are kept twice: in a TreeMap keyed by group
 * order for layout, and in a map keyed by a running counter for click lookup. show() empties the
 * group map, while dismissal clears the key map, resets the counter and drops the selection
 * listener, so items must be added again before each showing.
 */
package com.sankuai.ng.mobile.table.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.monitor.analysis.AnalysisCallbacks;
import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.common.widget.mobile.dialog.ActionSheetDialogFragment;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.permission.Permissions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 桌台操作弹出框，默认不显示"取消"选项
 */
public class TableOperationDialog extends ActionSheetDialogFragment<TableOperationDialog.OperationItem> implements ActionSheetDialogFragment.OnItemClickListener<TableOperationDialog.OperationItem> {
    public static final String TAG = "TableOperationDialog";
    /**
     * Items of the current showing by key; onItemClick accepts only items found here.
     */
    private final ConcurrentHashMap<Integer, OperationItem> itemsById = new ConcurrentHashMap<>();
    /**
     * Hands out a unique key per item, starting at 0 and reset to 0 on dismiss.
     */
    private final AtomicInteger idCounter = new AtomicInteger(0);
    /**
     * Keeps group orders ascending, e.g. groups added at 2, 0 and 1 are laid out as 0, 1, 2.
     */
    private final Map<Integer, List<OperationItem>> itemsByOrder = new TreeMap<>(new Comparator<Integer>() {
        @Override
        public int compare(Integer lhs, Integer rhs) {
            return lhs - rhs;
        }
    });
    private OperationSelectListener operationListener;

    /**
     * The dialog listens to its own item clicks, and the cancel row is hidden by default.
     */
    public TableOperationDialog() {
        this.setItemClickListener(this);
        this.setShowCancelItem(false);
    }

    /**
     * 向弹出框添加操作项
     * item会添加到order为0的分组中，如果想要指定分组，请使用addItemAt()
     *
     * @param word     操作文案
     * @param listener 点击回调监听
     */
    public void addItem(String word, View.OnClickListener listener) {
        // Items added this way all go to group 0.
        addItemAt(0, word, listener);
    }

    /**
     * 向弹出框第order组添加操作项，分组按order升序显示
     *
     * @param order    分组序号
     * @param word     操作文案
     * @param listener 点击回调监听
     */
    public void addItemAt(int order, String word, View.OnClickListener listener) {
        // The list for a group order is created on its first use.
        if (!itemsByOrder.containsKey(order)) {
            itemsByOrder.put(order, new ArrayList<OperationItem>());
        }
        // The constructor's first parameter is named id, so item.id stores the group order and
        // item.key the counter value, e.g. the third item added overall, placed in group 1, gets
        // id 1 and key 2.
        final OperationItem item = new OperationItem(order, idCounter.getAndIncrement(), word, listener);
        // The list cannot be null here because it was created just above if absent.
        Objects.requireNonNull(itemsByOrder.get(order)).add(item);
        itemsById.put(item.key, item);
    }

    /**
     * Despite the name, this sets the listener told about selected items; it is called on item
     * click and cleared on dismiss.
     */
    public void setViewCreatedListener(OperationSelectListener listener) {
        this.operationListener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports a view event for this page once the view exists.
        AnalysisClient.getInstance().getReporter().reportView(AnalysisCallbacks.getPageInfo(this), "b_eco_bd3y4s51_mv", "c_eco_n9oyc09n", null);
    }


    /**
     * 统一将OperationItem转化为groups数据后显示
     */
    @Override
    public void show(FragmentManager fm, String tag) {
        // values() follows the TreeMap's ascending order, so groups are shown by order; the group
        // map is then cleared while itemsById keeps the keys for click lookup.
        List<List<OperationItem>> groups = new ArrayList(itemsByOrder.values());
        this.setGroups(groups);
        this.itemsByOrder.clear();
        super.show(fm, tag);
    }

    /**
     * 弹出框消失后的回调
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing here makes late clicks on the old items fail the key check, and resetting the
        // counter restarts keys at 0 for the next batch.
        itemsById.clear();
        idCounter.set(0);
        operationListener = null;
    }

    /**
     * 操作项点击回调，权限校验通过后执行对应操作并关闭弹出框
     *
     * @param dialog    弹出框
     * @param tMenuItem 被点击的操作项
     */
    @Override
    public void onItemClick(DialogFragment dialog, OperationItem tMenuItem) {
        //弹出框空or没有该item不进行处理
        if (CollectionUtils2.isEmpty(itemsById) || !itemsById.containsKey(tMenuItem.key)) {
            // Clicks arriving after dismissal, or for a key outside the current batch, are
            // dropped.
            return;
        }
        //权限判断
        if (tMenuItem.title.equals("转台") && !PermissionChecker2.getInstance().hasPermission(Permissions.Table.TRANSFER_TABLE)) {
            // Titles are compared literally against fixed strings; each listed title is blocked
            // when PermissionChecker2 denies its permission, and any other title needs no check.
            return;
        }
        if (tMenuItem.title.equals("并台") && !PermissionChecker2.getInstance().hasPermission(Permissions.Table.MERGE_TABLE)) {
            return;
        }
        if (tMenuItem.title.equals("锁台") && !PermissionChecker2.getInstance().hasPermission(Permissions.Pay.LOCK_TABLE)) {
            return;
        }
        if (tMenuItem.title.equals("撤单") && !PermissionChecker2.getInstance().hasPermission(Permissions.Menu.RETREAT_ORDER)) {
            return;
        }
        if (tMenuItem.title.equals("撤台") && !PermissionChecker2.getInstance().hasPermission(Permissions.Menu.CANCEL_TABLE)) {
            return;
        }
        if (tMenuItem.title.equals("打印预结单") && !PermissionChecker2.getInstance().hasPermission(Permissions.Menu.PRINT_STATEMENT)) {
            return;
        }

        // The item's listener is always invoked with a null view.
        if (tMenuItem.listener != null) {
            tMenuItem.listener.onClick(null);
        }
        // The selection listener runs after the item's own listener.
        if (operationListener != null) {
            operationListener.onOperationSelected(tMenuItem);
        }
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the activity
        // state has been saved.
        dialog.dismissAllowingStateLoss();
    }

    /**
     * 弹出框的item
     */
    public static class OperationItem {
        /**
         * Holds the group order passed as the constructor's first argument.
         */
        public final int id;
        /**
         * Unique within one showing; the lookup key in itemsById.
         */
        public final int key;
        public final String title;
        public final View.OnClickListener listener;

        OperationItem(int id, int key, String title, View.OnClickListener listener) {
            this.id = id;
            this.key = key;
            this.title = title;
            this.listener = listener;
        }

        @Override
        public String toString() {
            // The item prints as its title text.
            return title;
        }
    }

    /**
     * 选择item的回调
     */
    public interface OperationSelectListener {
        /**
         * Called after the item's own click listener, once the permission checks pass.
         */
        void onOperationSelected(OperationItem item);
    }
}
