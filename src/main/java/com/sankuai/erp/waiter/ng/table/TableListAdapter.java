/*
 * Supplies a RecyclerView with one flat list of area headers and table cards, filtered by a status
 * value and updated by diffing against what is already shown. filterTables filters a list and
 * recounts tables per status into countByType. computeDiff compares the shown tables with a new
 * list and packs the result into a DiffUpdate. applyUpdate then installs that update through
 * replaceData and notifies the RecyclerView. The tables and areaPositions lists are shared between
 * these steps and the RecyclerView callbacks, so writers take dataLock's write lock and readers
 * its read lock. Most methods first ask PatchProxy for a redirect registered in patchRedirect and,
 * if one applies, return its result instead of running their own body.
 */
package com.sankuai.erp.waiter.ng.table;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.databinding.NwAdapterTableItemBinding;
import com.sankuai.erp.waiter.ng.table.base.TableDataCallback;
import com.sankuai.erp.waiter.ng.table.base.TableAdapter;
import com.sankuai.erp.waiter.ng.table.base.ViewModelHolder;
import com.sankuai.erp.waiter.ng.table.bean.NgAreaVO;
import com.sankuai.erp.waiter.ng.table.bean.NgTableVO;
import com.sankuai.erp.waiter.ng.table.bean.NgTableViewModel;
import com.sankuai.erp.waiter.ng.table.filter.TableFilter;
import com.sankuai.erp.waiter.ng.table.holder.AreaHolder;
import com.sankuai.erp.waiter.ng.table.holder.BaseTableHolder;
import com.sankuai.erp.waiter.ng.table.holder.TableHolder;
import com.sankuai.erp.waiter.ng.table.listener.TableItemListener;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Item view type 0 is a table card and type 1 an area header; TableAdapter learns which rows are
 * headers through getStickyIndexes and isStickyPosition.
 */
public class TableListAdapter extends TableAdapter<RecyclerView.ViewHolder> {
    /**
     * Consulted by PatchProxy.isSupport at the top of each guarded method; while no redirect
     * applies, the method runs its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Tag under which LoganLogger records refresh errors and header/type mismatches from
     * isStickyPosition.
     */
    private static final String logTag = "TablesAdapter";
    /**
     * Status value handed to TableFilter.hasFlag by matchesFilter; it starts at 62, the same key
     * countTableItem uses for the all-tables total.
     */
    private int filterType;
    /**
     * Receives table clicks and long clicks forwarded by onTableClicked and onTableLongClicked;
     * while null, those clicks are dropped.
     */
    private com.sankuai.erp.waiter.ng.table.base.TableItemListener clickListener;
    /**
     * Told through onDataLoaded after new data is installed and before the RecyclerView is
     * notified.
     */
    private TableDataCallback changeListener;

    /**
     * Per-status table counts from the last filterTables pass, keyed by
     * TableFilter.getStatusFlags, plus key 62 for the total.
     */
    private SparseIntArray countByType;


    /**
     * Changes to either {@link TableListAdapter#tables} or {@link TableListAdapter#areaPositions}
     * must be behind the protection of this lock. Methods that read these lists should hold the read
     * lock to guard against writing operations happening on another thread.
     */
    private ReentrantReadWriteLock dataLock;
    /**
     * The list to show: all of the visible items and headers.
     */
    private List<ViewModelHolder> tables;
    /**
     * Indices of headers in the {@code tables}. This is required by the
     * {@linkplain TableAdapter} to tell headers apart from normal
     * items.
     */
    private List<Integer> areaPositions;

    public TableListAdapter() {
        // When PatchProxy.isSupport finds a redirect for this method, accessDispatch runs it and
        // the body below is skipped; the same guard opens most methods of this class.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6cb48a47c5547f3949ec88f522b43db5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6cb48a47c5547f3949ec88f522b43db5", new Class[0], Void.TYPE);
            return;
        }
        filterType = 62;
        countByType = new SparseIntArray();
        // CopyOnWriteArrayList means any iteration over these lists works on a snapshot, even if a
        // writer changes them meanwhile.
        tables = new CopyOnWriteArrayList<>();
        areaPositions = new CopyOnWriteArrayList<>();
        dataLock = new ReentrantReadWriteLock();
    }

    /**
     * 设置筛选类型
     *
     * @param filterType 筛选状态
     */
    public void setFilterType(int filterType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(filterType)}, this, patchRedirect, false, "e5a2c306601dfa53dc1f6fcf401edd8f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(filterType)}, this, patchRedirect, false, "e5a2c306601dfa53dc1f6fcf401edd8f", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The new value is stored before the pipeline below is built and run.
        this.filterType = filterType;
        // Reruns the filter over TableDataRepository.getTableList() and passes the collected list
        // to createRefreshMapper; subscribing is what starts the work, because rx Observables do
        // nothing until subscribed.
        rx.Observable.from(TableDataRepository.getTableList())
                .filter(createFilterPredicate())
                .toList()
                .compose(createRefreshMapper())
                .subscribe(SubscriberFactory.createEmpty());
    }

    /**
     * 按筛选条件对桌台
     *
     * @param tables 所有桌台
     * @return 筛选结果
     */
    public rx.Observable<Object> filterAsync(List<ViewModelHolder> tables) {
        if (PatchProxy.isSupport(new Object[]{tables}, this, patchRedirect, false, "6fcbe682357e5ee4dd32f3467352d768", 4611686018427387904L, new Class[]{List.class}, rx.Observable.class)) {
            return (rx.Observable<Object>) PatchProxy.accessDispatch(new Object[]{tables}, this, patchRedirect, false, "6fcbe682357e5ee4dd32f3467352d768", new Class[]{List.class}, rx.Observable.class);
        }
        // Maps each holder through PreLoadFunc, collects them with toList, hands the list to
        // TableListFunc and then createRefreshMapper; doOnError only observes a failure through
        // ErrorHandler, so the error still reaches the subscriber.
        return rx.Observable.from(tables).map(PreLoadFunc.instance).toList().map(new TableListFunc(this)).compose(createRefreshMapper()).doOnError(ErrorHandler.instance);
    }

    /**
     * 按筛选条件过滤桌台，并统计各状态的桌台数量
     *
     * @param targetTables 原始数据
     * @return 筛选后的数据
     */
    @NonNull
    public final List filterTables(List targetTables) {
        if (PatchProxy.isSupport(new Object[]{targetTables}, this, patchRedirect, false, "cb2718fe75ff4a848217b04e61985ab5", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{targetTables}, this, patchRedirect, false, "cb2718fe75ff4a848217b04e61985ab5", new Class[]{List.class}, List.class);
        }
        // The write lock covers the whole pass, so two passes cannot interleave while countByType
        // is cleared and refilled.
        dataLock.writeLock().lock();
        try {
            List<ViewModelHolder> filteredTables = new ArrayList<>();
            // The counting function runs on every item before the filter check, so countByType
            // also counts tables the filter drops.
            rx.functions.Func1<ViewModelHolder, ViewModelHolder> itemCountFunc = createCountMapper();
            rx.functions.Func1<ViewModelHolder, Boolean> filterFunc = createFilterPredicate();
            // Counts restart from zero on each pass; an empty input leaves countByType empty and
            // returns an empty list.
            countByType.clear();
            // Elements must be ViewModelHolder instances, since the raw list is cast element by
            // element.
            for (ViewModelHolder table : (List<ViewModelHolder>) targetTables) {
                itemCountFunc.call(table);
                if (filterFunc.call(table)) {
                    filteredTables.add(table);
                }
            }
            return filteredTables;
        } finally {
            dataLock.writeLock().unlock();
        }
    }

    /**
     * Static and stateless; logs the throwable under logTag with a message that reports an error
     * while refreshing the table list.
     */
    public static final void logRefreshError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, null, patchRedirect, true, "065a2fd076d3b5571ea6b1c1b797da14", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, null, patchRedirect, true, "065a2fd076d3b5571ea6b1c1b797da14", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            LoganLogger.e(logTag, "刷新桌台列表发生错误", error);
        }
    }

    /**
     * 获取item宽度
     *
     * @return item宽度
     */
    public int getColumnWidth() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "889f8357bc2570cbfc2334a622fcfef3", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "889f8357bc2570cbfc2334a622fcfef3", new Class[0], Integer.TYPE)).intValue();
        }
        // Three columns share the screen width minus the dp_20 margin, and the int cast truncates:
        // a 1200px screen with a 40px margin gives (1200 - 40) / 3 = 386.
        float screenWidth = UiUtils.getScreenSize().width;
        float columnMargin = AppUtils.getResources().getDimension(R.dimen.dp_20);
        return (int) ((screenWidth - columnMargin) / 3);
    }

    /**
     * Card height is this ratio times the column width; a 386px column gives (int) (1.25 * 386) =
     * (int) 482.5 = 482 in onCreateViewHolder.
     */
    public double getWidthRatio() {
        return 1.25d;
    }

    /**
     * Returns a new ItemFunc bound to this adapter each time, one per filterTables pass.
     */
    private rx.functions.Func1<ViewModelHolder, ViewModelHolder> createCountMapper() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4f61cd4c1326ef1a6cb782c8a9625c1f", 4611686018427387904L, new Class[0], rx.functions.Func1.class)) {
            return (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4f61cd4c1326ef1a6cb782c8a9625c1f", new Class[0], rx.functions.Func1.class);
        }
        return new ItemFunc(this);
    }

    @NonNull
    public final ViewModelHolder countTable(ViewModelHolder item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "9a9d2c99686f502e9eb9920e24bc5581", 4611686018427387904L, new Class[]{ViewModelHolder.class}, ViewModelHolder.class)) {
            return (ViewModelHolder) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "9a9d2c99686f502e9eb9920e24bc5581", new Class[]{ViewModelHolder.class}, ViewModelHolder.class);
        }
        if (item.isArea || !(item instanceof NgTableVO)) {
            return item;
        }
        NgTableVO tableItem = (NgTableVO) item;
        // 如果是多人桌，不算自己，计算合并的桌台
        if (tableItem.isShared()) {
            // For a shared entry merging two tables with status flags F and G, countByType gains 1
            // at F, 1 at G and 2 at key 62, and the shared entry itself adds nothing.
            for (NgTableVO sharedTab : tableItem.shared) {
                countTableItem(sharedTab);
            }
            return item;
        }
        countTableItem(tableItem);
        return item;
    }

    private void countTableItem(NgTableVO tableItem) {
        if (PatchProxy.isSupport(new Object[]{tableItem}, this, patchRedirect, false, "c67ace85b3bdf248ec198685a20b48dd", 4611686018427387904L, new Class[]{NgTableVO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableItem}, this, patchRedirect, false, "c67ace85b3bdf248ec198685a20b48dd", new Class[]{NgTableVO.class}, Void.TYPE);
            return;
        }
        // SparseIntArray.get with a default of 0 makes a missing key start at zero, so the first
        // table of a status stores 1.
        int flag = TableFilter.getStatusFlags(tableItem);
        countByType.put(flag, countByType.get(flag, 0) + 1);
        // 62 统计全部桌台数量
        countByType.put(62, countByType.get(62, 0) + 1);
    }

    /**
     * Returns a new ItemCheckFunc bound to this adapter; setFilterType and filterTables each build
     * one per run.
     */
    private rx.functions.Func1<ViewModelHolder, Boolean> createFilterPredicate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a2f01f41a34b19056f4173b1a10101dd", 4611686018427387904L, new Class[0], rx.functions.Func1.class)) {
            return (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a2f01f41a34b19056f4173b1a10101dd", new Class[0], rx.functions.Func1.class);
        }
        return new ItemCheckFunc(this);
    }

    @NonNull
    public final Boolean matchesFilter(ViewModelHolder item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "fcacec07466adf5a6a137a719032f5f3", 4611686018427387904L, new Class[]{ViewModelHolder.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "fcacec07466adf5a6a137a719032f5f3", new Class[]{ViewModelHolder.class}, Boolean.class);
        }
        if (item.isArea || !(item instanceof NgTableVO)) {
            return true;
        }
        NgTableVO ngTable = (NgTableVO) item;
        // The cast requires an NgTableVO's viewModel() to be an NgTableViewModel; any other type
        // throws ClassCastException here.
        NgTableViewModel vm = (NgTableViewModel) ngTable.viewModel();
        return TableFilter.hasFlag(filterType, vm.attr);
    }

    private rx.Observable.Transformer<List<ViewModelHolder>, Object> createRefreshMapper() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "85288f3cf7a7bc8ea5b7a0e9fc77c6eb", 4611686018427387904L, new Class[0], rx.Observable.Transformer.class)) {
            return (rx.Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "85288f3cf7a7bc8ea5b7a0e9fc77c6eb", new Class[0], rx.Observable.Transformer.class);
        }
        // A new ObservableFunc per call, bound to this adapter; both setFilterType and filterAsync
        // end their chains with it.
        return new ObservableFunc(this);
    }

    public final rx.Observable applyRefreshSchedulers(rx.Observable source) {
        if (PatchProxy.isSupport(new Object[]{source}, this, patchRedirect, false, "0f99ff164d0f4bd5f2fe8fa758875ec0", 4611686018427387904L, new Class[]{rx.Observable.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{source}, this, patchRedirect, false, "0f99ff164d0f4bd5f2fe8fa758875ec0", new Class[]{rx.Observable.class}, rx.Observable.class);
        }
        // subscribeOn moves the upstream work and the ListFunc step onto the computation pool, and
        // observeOn then hands each value to the Android main thread, so ResultFunc runs on the UI
        // thread.
        return source.map(new ListFunc(this))
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(new ResultFunc(this));
    }

    /**
     * Must run before replaceData swaps the lists, since the diff compares the currently shown
     * tables with newTables.
     */
    public final DiffUpdate computeDiff(List<ViewModelHolder> newTables) {
        if (PatchProxy.isSupport(new Object[]{newTables}, this, patchRedirect, false, "2561649f1ceb3dc0e74989fbd8e36a26", 4611686018427387904L, new Class[]{List.class}, DiffUpdate.class)) {
            return (DiffUpdate) PatchProxy.accessDispatch(new Object[]{newTables}, this, patchRedirect, false, "2561649f1ceb3dc0e74989fbd8e36a26", new Class[]{List.class}, DiffUpdate.class);
        }
        // Held as the write lock so tables cannot be replaced while DiffUtil walks it.
        dataLock.writeLock().lock();
        try {
            List<Integer> areaIndices = collectAreaPositions(newTables);
            android.support.v7.util.DiffUtil.DiffResult diff;
            // With nothing shown yet no diff is computed; the null DiffResult makes
            // applyDiffResult fall back to notifyDataSetChanged.
            if (CollectionUtils2.isEmpty(tables)) {
                diff = null;
            } else {
                // TableDiffCallback receives the live tables list, so its view of the old list is
                // fixed only while this lock is held.
                diff = android.support.v7.util.DiffUtil.calculateDiff(new TableDiffCallback(tables, newTables));
            }
            return new DiffUpdate(diff, areaIndices, newTables);
        } finally {
            dataLock.writeLock().unlock();
        }
    }

    /**
     * Always returns null; its work is the side effect of applyDiffResult.
     */
    public final Object applyUpdate(DiffUpdate diffUpdate) {
        if (PatchProxy.isSupport(new Object[]{diffUpdate}, this, patchRedirect, false, "57eb2409dc40d9124fc49fbfdb6b00d5", 4611686018427387904L, new Class[]{DiffUpdate.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{diffUpdate}, this, patchRedirect, false, "57eb2409dc40d9124fc49fbfdb6b00d5", new Class[]{DiffUpdate.class}, Object.class);
        }
        applyDiffResult(diffUpdate);
        return null;
    }

    private void applyDiffResult(@NonNull DiffUpdate diffResult) {
        if (PatchProxy.isSupport(new Object[]{diffResult}, this, patchRedirect, false, "b62a919e939d48430a2a7d84ba81c3a5", 4611686018427387904L, new Class[]{DiffUpdate.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{diffResult}, this, patchRedirect, false, "b62a919e939d48430a2a7d84ba81c3a5", new Class[]{DiffUpdate.class}, Void.TYPE);
            return;
        }
        // The data is swapped before dispatching, because the RecyclerView reads getItemCount and
        // binds rows from the new list while it handles the notifications.
        replaceData(diffResult.positions, diffResult.tables);
        if (changeListener != null) {
            // The callback sees the new tables and areaPositions but runs before any row is
            // redrawn.
            changeListener.onDataLoaded(this);
        }
        if (diffResult.diffResult != null) {
            // dispatchUpdatesTo sends the insert, remove, move and change notifications computed
            // in computeDiff, so only affected rows are rebound.
            diffResult.diffResult.dispatchUpdatesTo(this);
        } else {
            notifyDataSetChanged();
        }
    }

    @UiThread
    private void replaceData(List<Integer> newAreaIndices, List<ViewModelHolder> newTables) {
        if (PatchProxy.isSupport(new Object[]{newAreaIndices, newTables}, this, patchRedirect, false, "6ea8bf22292e759656042887facb094f", 4611686018427387904L, new Class[]{List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newAreaIndices, newTables}, this, patchRedirect, false, "6ea8bf22292e759656042887facb094f", new Class[]{List.class, List.class}, Void.TYPE);
            return;
        }
        dataLock.writeLock().lock();
        try {
            // The lists are refilled in place rather than reassigned, so references handed out by
            // getStickyIndexes and getTables keep tracking the current data.
            areaPositions.clear();
            areaPositions.addAll(newAreaIndices);
            tables.clear();
            tables.addAll(newTables);
        } finally {
            dataLock.writeLock().unlock();
        }
    }

    /**
     * Returns the live list, not a copy; its contents change whenever replaceData, clearTables or
     * release run.
     */
    public List<ViewModelHolder> getTables() {
        return tables;
    }

    /**
     * Returns the live array, which the next filterTables pass clears and refills and release
     * empties.
     */
    public SparseIntArray getCountByType() {
        return countByType;
    }

    /**
     * Collects positions of headers in the given {@code items}
     *
     * @param items List of tables/headers to search through
     * @return Indices of headers in the given list
     */
    private List<Integer> collectAreaPositions(List<ViewModelHolder> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, patchRedirect, false, "c3f79d75088076433db617656c5e33e3", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{items}, this, patchRedirect, false, "c3f79d75088076433db617656c5e33e3", new Class[]{List.class}, List.class);
        }
        // For [area, table, table, area, table] the result is [0, 3]; null or empty input yields
        // an empty list, never null.
        List<Integer> headerIndices = new ArrayList<>();

        if (CollectionUtils2.isEmpty(items)) {
            return headerIndices;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isArea) {
                headerIndices.add(i);
            }
        }
        return headerIndices;
    }

    /**
     * 获取当前列表中所有桌台的 id，多人桌取其合并的桌台
     *
     * @return 桌台 id 列表，列表为空时返回 null
     */
    public ArrayList<Integer> getTableIds() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "76fbd842108be3cf63bc718554983424", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList<Integer>) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "76fbd842108be3cf63bc718554983424", new Class[0], ArrayList.class);
        }
        // The read lock stops replaceData from swapping tables during the walk, while other
        // readers can still run at the same time.
        dataLock.readLock().lock();
        ArrayList<Integer> tableIds;
        try {
            if (CollectionUtils.isEmpty((Collection) tables)) {
                tableIds = null;
            } else {
                tableIds = new ArrayList<>();
                for (ViewModelHolder item : tables) {
                    // Areas are skipped, so a list holding only headers returns an empty list
                    // rather than null.
                    if (!item.isArea && item instanceof NgTableVO) {
                        NgTableVO ngTable = (NgTableVO) item;
                        // Shared entries contribute the ids of their merged tables instead of
                        // their own; a shared entry merging two tables adds two ids.
                        if (!CollectionUtils2.isEmpty(ngTable.shared)) {
                            for (NgTableVO sharedTab : ngTable.shared) {
                                tableIds.add(sharedTab.tableId);
                            }
                            continue;
                        }
                        tableIds.add(ngTable.tableId);
                    }
                }
            }
        } finally {
            dataLock.readLock().unlock();
        }
        return tableIds;
    }


    /**
     * Carries what applyDiffResult needs, built in computeDiff under the write lock; diffResult is
     * null when no list was shown before.
     */
    static class DiffUpdate {
        public static ChangeQuickRedirect patchRedirect;
        @Nullable
        public final android.support.v7.util.DiffUtil.DiffResult diffResult;
        /**
         * Header indices within tables, as computed by collectAreaPositions.
         */
        public final List<Integer> positions;
        public final List<ViewModelHolder> tables;

        public DiffUpdate(@Nullable android.support.v7.util.DiffUtil.DiffResult diffResult, List<Integer> positions, List<ViewModelHolder> tables) {
            this.diffResult = diffResult;
            this.positions = positions;
            this.tables = tables;
        }
    }

    /**
     * Item identity is tableId for tables and areaId for areas; content equality is left to
     * viewModel().equals.
     */
    private class TableDiffCallback extends android.support.v7.util.DiffUtil.Callback {
        public static ChangeQuickRedirect patchRedirect;
        public List<ViewModelHolder> oldList;
        public List<ViewModelHolder> newList;

        public TableDiffCallback(List<ViewModelHolder> oldList, List<ViewModelHolder> newList) {
            if (PatchProxy.isSupport(new Object[]{TableListAdapter.this, oldList, newList}, this, patchRedirect, false, "770658d7282cbdd833a767f3095dbb3c", 4611686018427387904L, new Class[]{TableListAdapter.class, List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TableListAdapter.this, oldList, newList}, this, patchRedirect, false, "770658d7282cbdd833a767f3095dbb3c", new Class[]{TableListAdapter.class, List.class, List.class}, Void.TYPE);
                return;
            }
            this.oldList = oldList;
            this.newList = newList;
        }

        /**
         * Returns the size of the old list.
         *
         * @return The size of the old list.
         */
        @Override
        public int getOldListSize() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "df7b54e06233ac0afe8286727cc2505c", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "df7b54e06233ac0afe8286727cc2505c", new Class[0], Integer.TYPE)).intValue();
            }
            return oldList.size();
        }

        /**
         * Returns the size of the new list.
         *
         * @return The size of the new list.
         */
        @Override
        public int getNewListSize() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b1800e68c77a4e61d3d60cea42e01e19", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b1800e68c77a4e61d3d60cea42e01e19", new Class[0], Integer.TYPE)).intValue();
            }
            return newList.size();
        }

        /**
         * Called by the DiffUtil to decide whether two objects represent the same Item.
         * <p>
         * For example, if your items have unique ids, this method should check their id equality.
         *
         * @param oldItemPosition The position of the item in the old list
         * @param newItemPosition The position of the item in the new list
         * @return True if the two items represent the same object or false if they are different.
         */
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            if (PatchProxy.isSupport(new Object[]{new Integer(oldItemPosition), new Integer(newItemPosition)}, this, patchRedirect, false, "b405492e1207c848c5cf62b85bfd6c6e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(oldItemPosition), new Integer(newItemPosition)}, this, patchRedirect, false, "b405492e1207c848c5cf62b85bfd6c6e", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
            }
            ViewModelHolder oldTable = oldList.get(oldItemPosition);
            ViewModelHolder newTable = newList.get(newItemPosition);
            // A table and an area at paired positions never count as the same item, so a row that
            // changes kind is reported as a removal plus an insertion.
            if (oldTable instanceof NgTableVO && newTable instanceof NgTableVO) {
                return ((NgTableVO) oldTable).tableId == ((NgTableVO) newTable).tableId;
            } else if (oldTable instanceof NgAreaVO && newTable instanceof NgAreaVO) {
                return ((NgAreaVO) oldTable).areaId == ((NgAreaVO) newTable).areaId;
            }
            return false;
        }

        /**
         * Called by the DiffUtil when it wants to check whether two items have the same data.
         * DiffUtil uses this information to detect if the contents of an item has changed.
         * <p>
         * DiffUtil uses this method to check equality instead of {@link Object#equals(Object)}
         * so that you can change its behavior depending on your UI.
         * <p>
         * This method is called only if {@link #areItemsTheSame(int, int)} returns
         * {@code true} for these items.
         *
         * @param oldItemPosition The position of the item in the old list
         * @param newItemPosition The position of the item in the new list which replaces the
         *                        oldItem
         * @return True if the contents of the items are the same or false if they are different.
         */
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            if (PatchProxy.isSupport(new Object[]{new Integer(oldItemPosition), new Integer(newItemPosition)}, this, patchRedirect, false, "d77e36af8cdae52cac2ed995278f217a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(oldItemPosition), new Integer(newItemPosition)}, this, patchRedirect, false, "d77e36af8cdae52cac2ed995278f217a", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
            }
            ViewModelHolder oldTable = oldList.get(oldItemPosition);
            ViewModelHolder newTable = newList.get(newItemPosition);
            // Reached only for pairs with matching ids, so both items are tables or both are
            // areas; false here makes DiffUtil report a change and the row is rebound.
            return oldTable.viewModel().equals(newTable.viewModel());
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "969398241ed5e107cb9183119cef6330", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "969398241ed5e107cb9183119cef6330", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 0 gets a data-bound table card; any other type gets the header layout wrapped
        // in an AreaHolder.
        if (viewType == 0) {
            NwAdapterTableItemBinding binding = (NwAdapterTableItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.nw_adapter_table_item_binding, parent, false);
            // Width and height both come from getColumnWidth, so every card on a given screen has
            // the same size.
            binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(getColumnWidth(),
                    (int) (getWidthRatio() * getColumnWidth())));
            TableHolder holder = new TableHolder(binding);

            // The listener is attached once per created holder and looks the item up by position
            // at click time, so a recycled holder acts on whatever row it now shows.
            holder.setListener(new TableItemListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onItemClick(int position) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "abe704e47924cdefadf3f2e2d2d80b98", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "abe704e47924cdefadf3f2e2d2d80b98", new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }

                    // The read lock guards the lookup against a concurrent replaceData; a position
                    // outside the list, for example after it shrank, is ignored.
                    dataLock.readLock().lock();
                    try {
                        if (isInvalidPosition(position)) {
                            return;
                        }
                        ViewModelHolder table = tables.get(position);
                        // Area headers ignore clicks; only NgTableVO rows reach onTableClicked.
                        if (table instanceof NgTableVO) {

                            onTableClicked((NgTableVO) table);
                        }
                    } finally {
                        dataLock.readLock().unlock();
                    }
                }

                @Override
                public void onItemLongClick(int position) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "82c0130d6a495a40000692f21ffbc5ee", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "82c0130d6a495a40000692f21ffbc5ee", new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    dataLock.readLock().lock();
                    try {
                        if (isInvalidPosition(position)) {
                            return;
                        }
                        ViewModelHolder table = tables.get(position);
                        if (table instanceof NgTableVO) {
                            // binding is captured from the enclosing method, so a long click
                            // always reports this holder's own root view.
                            onTableLongClicked(binding.getRoot(), (NgTableVO) table);
                        }
                    } finally {
                        dataLock.readLock().unlock();
                    }

                }

            });
            return holder;
        }
        View view = inflater.inflate(R.layout.nw_adapter_table_header, parent, false);
        return new AreaHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position)}, this, patchRedirect, false, "6b7ddf205c49fc63304e7d8f66e8a12a", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(position)}, this, patchRedirect, false, "6b7ddf205c49fc63304e7d8f66e8a12a", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // Binding happens under the read lock; a position past the end of tables leaves the holder
        // as it was.
        dataLock.readLock().lock();
        try {
            if (isInvalidPosition(position)) {
                return;
            }
            ViewModelHolder item = tables.get(position);
            // Only holders that extend BaseTableHolder are bound.
            if (viewHolder instanceof BaseTableHolder) {
                ((BaseTableHolder) viewHolder).bind(item);
            }
        } finally {
            dataLock.readLock().unlock();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "bdef6f94457669397144e1fe8b8b9c8b", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "bdef6f94457669397144e1fe8b8b9c8b", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        dataLock.readLock().lock();
        try {
            // Returns 1 for headers and 0 otherwise, matching the viewType == 0 check in
            // onCreateViewHolder; an invalid position is treated as a table.
            if (!isInvalidPosition(position) && tables.get(position).isArea) {
                return 1;
            }
            return 0;
        } finally {
            dataLock.readLock().unlock();
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "308f7337f300e31fb32877bb34033e57", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "308f7337f300e31fb32877bb34033e57", new Class[0], Integer.TYPE)).intValue();
        }
        return CollectionUtils2.size(tables);
    }

    @Override
    public boolean isStickyPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "1e909d7bb228e3dba697002133b88c41", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "1e909d7bb228e3dba697002133b88c41", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // The result follows the isArea flag alone; a null item or invalid position gives false.
        boolean isArea = false;

        dataLock.readLock().lock();
        try {
            if (isInvalidPosition(position)) {
                return false;
            }
            ViewModelHolder item = tables.get(position);
            if (item != null && item.isArea) {
                isArea = true;
            }

            // When the flag disagrees with the holder's class, an NgTableVO marked as area or an
            // NgAreaVO not marked, the mismatch is logged but the flag still decides.
            if ((isArea && item instanceof NgTableVO) || (!isArea && item instanceof NgAreaVO)) {
                LoganLogger.e(logTag,
                        String.format("position: %s, 期望 isArea: %s，实际 %s", position, isArea, (item instanceof NgAreaVO)));
            }
        } finally {
            dataLock.readLock().unlock();
        }
        return isArea;
    }

    /**
     * Callers hold the read lock, so the size checked here and their following get use the same
     * list.
     */
    private boolean isInvalidPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "78549c958165057224159d912be5a394", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "78549c958165057224159d912be5a394", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        boolean invalidPosition = (position < 0 || position >= tables.size());
        return invalidPosition;
    }

    @Override
    public List<Integer> getStickyIndexes() {
        // Returns the live list that replaceData refills, so TableAdapter always reads the
        // current header indices.
        return areaPositions;
    }


    public void onTableClicked(NgTableVO ngTable) {
        if (PatchProxy.isSupport(new Object[]{ngTable}, this, patchRedirect, false, "b3efbc9dba949d3efd9f66d93bb13f91", 4611686018427387904L, new Class[]{NgTableVO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ngTable}, this, patchRedirect, false, "b3efbc9dba949d3efd9f66d93bb13f91", new Class[]{NgTableVO.class}, Void.TYPE);
            return;
        }
        // A null table or a missing clickListener ends the click silently.
        if (ngTable == null) {
            return;
        }

        if (clickListener != null) {
            clickListener.onTableClick(ngTable);
        }
    }

    public void onTableLongClicked(View view, NgTableVO ngTable) {
        if (PatchProxy.isSupport(new Object[]{view, ngTable}, this, patchRedirect, false, "40f77a8594e6aa47050e4a31b3fef345", 4611686018427387904L, new Class[]{View.class, NgTableVO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, ngTable}, this, patchRedirect, false, "40f77a8594e6aa47050e4a31b3fef345", new Class[]{View.class, NgTableVO.class}, Void.TYPE);
            return;
        }
        if (ngTable == null) {
            return;
        }

        // 多人桌不能长按
        if (clickListener != null && !ngTable.isShared()) {
            // Long clicks reach clickListener.onItemClick together with the card's root view; null
            // tables and a missing listener are ignored.
            clickListener.onItemClick(view, ngTable);
        }
    }

    public void setClickListener(com.sankuai.erp.waiter.ng.table.base.TableItemListener clickListener) {
        // Replaces any earlier listener; release sets it back to null.
        this.clickListener = clickListener;
    }

    public void setChangeListener(TableDataCallback changeListener) {
        // Replaces any earlier callback; release sets it back to null.
        this.changeListener = changeListener;
    }

    public void clearTables() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f155df2a51c89b1d0bc0b24470f9358e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f155df2a51c89b1d0bc0b24470f9358e", new Class[0], Void.TYPE);
            return;
        }
        // Tables and areaPositions are cleared together; countByType keeps its contents.
        dataLock.writeLock().lock();
        try {
            tables.clear();
            areaPositions.clear();
        } finally {
            dataLock.writeLock().unlock();
        }
        // Notified after the lock is released; the RecyclerView then reads an item count of zero.
        notifyDataSetChanged();
    }

    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8cf1ccc04ac1d8237c458430a4eb2186", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8cf1ccc04ac1d8237c458430a4eb2186", new Class[0], Void.TYPE);
            return;
        }
        // Both listeners are dropped before the data is cleared, so no callback reaches the
        // previous owner afterwards.
        clickListener = null;
        changeListener = null;
        dataLock.writeLock().lock();
        try {
            tables.clear();
            areaPositions.clear();
            // Unlike clearTables, this also empties countByType and sends no notification to the
            // RecyclerView.
            countByType.clear();
        } finally {
            dataLock.writeLock().unlock();
        }
    }
}
