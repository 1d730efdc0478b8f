/*
 * Feeds a RecyclerView grid of area headers and table cells, followed by a settings footer that is
 * always the last item. Incoming lists move through an Rx chain. Tables first get display configs.
 * Then tableCounts is rebuilt and items are filtered by filterType. A DiffPayload is computed
 * before the chain switches to the main thread. On the main thread, updateData swaps in the new
 * rows and area positions and the diff (or a full refresh) is dispatched. The read/write lock
 * guards tables and tableCounts between the Rx work and main-thread binding, clicks and queries.
 * Small wrapper classes route each Rx callback back into the package-private methods here.
 */
package com.sankuai.ng.mobile.table;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.monitor.bean.manage.MetricsReportBuilder;
import com.sankuai.ng.business.common.monitor.bean.utls.BizIdHelper;
import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.BaseTableObject;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ScreenUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.mobile.table.base.BaseTableAdapter;
import com.sankuai.ng.mobile.table.base.TableClickListener;
import com.sankuai.ng.mobile.table.base.TableDataListener;
import com.sankuai.ng.mobile.table.base.TableFooterListener;
import com.sankuai.ng.mobile.table.bean.TableItemConfig;
import com.sankuai.ng.mobile.table.filter.TableFilter;
import com.sankuai.ng.mobile.table.holder.AreaHolder;
import com.sankuai.ng.mobile.table.holder.TableHolder;
import com.sankuai.ng.mobile.table.holder.TableHolder2;
import com.sankuai.ng.mobile.table.holder.TableSettingHolder;
import com.sankuai.ng.mobile.table.listener.TableItemListener;
import com.sankuai.ng.mobile.table.util.SubscriberFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TableAdapter extends BaseTableAdapter<RecyclerView.ViewHolder> {

    private static final String TAG = "TablesAdapter";

    /**
     * Action name sent by reportRefreshMetrics on every footer click.
     */
    private static final String requestStartAction = "TABLE_MANAGER_FRAGMENT_REQUEST_START";

    // ==================== 回调 ====================
    private TableClickListener clickListener;
    /**
     * Notified by onFooterClick after the metrics report, and skipped when null.
     */
    private TableFooterListener footerClickListener;
    /**
     * Told about each applied update before the RecyclerView receives its change notifications;
     * release sets it back to null.
     */
    private TableDataListener dataChangeListener;

    // ==================== 数据 ====================
    private int filterType = 62;
    // 按筛选类型统计的桌台数，key 62 为总数
    private final SparseIntArray tableCounts = new SparseIntArray();
    /**
     * Rows currently shown, in display order. The footer is not stored here; it occupies index
     * size(). Only updateData refills this list, and only clearTables and release empty it. It is
     * copy-on-write, so iterating it does not fail when another thread swaps its contents.
     */
    private final List<BaseTableObject> tables = new CopyOnWriteArrayList<>();
    /**
     * Index into tables of every AreaVO row, taken from the newest DiffPayload.
     */
    private final List<Integer> areaPositions = new CopyOnWriteArrayList<>();
    /**
     * Write-locked while counts are rebuilt, diffs computed and rows swapped or cleared;
     * read-locked while binding, resolving clicks, checking view types and collecting ids.
     */
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    // ==================== 生命周期：加载 ====================

    public void loadTables(int filterType) {
        // Stored before the chain is built so the predicate created below tests against the new
        // type. Counts are left untouched here; only the cached list is filtered and diffed.
        this.filterType = filterType;
        // The subscription is not returned; the default observer from SubscriberFactory receives
        // the result.
        Observable.fromIterable(TableDataRepository.getDisplayList()).filter(filterPredicate()).toList()
                .flatMapObservable(LoadedTablesFunc.INSTANCE).compose(tableTransformer())
                .subscribe(SubscriberFactory.createEmptyObserver());
    }

    /**
     * Wraps a whole list as a one-item Observable so the list can be emitted into a chain as a
     * single value.
     */
    static Observable wrapLoadedList(List list) throws Exception {
        return Observable.just(list);
    }

    /**
     * Returns a cold Observable: nothing runs until the caller subscribes, and it emits true once
     * a list has been applied on the main thread. Every object first gets its display config.
     * Errors are logged by ErrorLogger and still reach the subscriber.
     */
    public Observable<Boolean> updateTables(List<BaseTableObject> tableList) {
        return Observable.fromIterable(tableList).map(TableConfigMapper.INSTANCE).toList()
                .map(new FilteredTablesFunc(this)).flatMapObservable(UpdatedTablesFunc.INSTANCE)
                .compose(tableTransformer()).doOnError(ErrorLogger.INSTANCE);
    }

    /**
     * Attaches a TableItemConfig built from the table itself; areas pass through unchanged.
     * DiffCallback compares these configs, so a table without one always counts as changed.
     */
    static BaseTableObject initTableConfig(BaseTableObject object) throws Exception {
        if (object instanceof TableTO) {
            object.setTableDisplayConfig(new TableItemConfig((TableTO) object));
        }
        return object;
    }

    /**
     * Rebuilds tableCounts from the whole list and returns a new list holding only the objects
     * that pass the current filter. Counting happens before the filter test, so counts include
     * tables that are filtered out. Example: an area plus two tables, one matching, counts both
     * tables and returns the area and the matching table.
     */
    final List filterAndCount(List list) throws Exception {
        // The write lock keeps readers from seeing counts half rebuilt.
        lock.writeLock().lock();
        List<BaseTableObject> result;
        try {
            result = new ArrayList<>();
            Func1<BaseTableObject, BaseTableObject> countFunc = countFunc();
            Predicate<BaseTableObject> predicate = filterPredicate();
            // Cleared first so counts reflect only this list instead of accumulating across
            // updates.
            tableCounts.clear();
            for (BaseTableObject object : (List<BaseTableObject>) list) {
                countFunc.call(object);
                if (predicate.test(object)) {
                    result.add(object);
                }
            }
        } finally {
            lock.writeLock().unlock();
        }
        return result;
    }

    /**
     * Same one-item wrapping as wrapLoadedList, for lists coming from updateTables.
     */
    static Observable wrapUpdatedList(List list) throws Exception {
        return Observable.just(list);
    }

    /**
     * Only logs; the error still ends the chain it came from.
     */
    static void logRefreshError(Throwable throwable) throws Exception {
        Logger2.e(TAG, "刷新桌台列表发生错误", throwable);
    }

    /**
     * Width of one cell: the screen width minus the dp_20 dimension, split into three columns.
     * Example: a 1080 px screen and a 40 px margin give (1080 − 40) / 3 = 346 px, truncated by the
     * int cast.
     */
    protected int getItemWidth() {
        return (int) ((ScreenUtils.getScreenSize().width - ResourceUtils.getResources().getDimension(R.dimen.dp_20)) / 3);
    }

    private Func1<BaseTableObject, BaseTableObject> countFunc() {
        return new TableCountFunc(this);
    }

    /**
     * Counts tables into tableCounts and returns the object unchanged, so it can sit inside a
     * mapping step. Areas are skipped, and any object that is not an AreaVO is cast to TableTO. A
     * table with sub-tables is counted once per sub-table instead of once for itself. For example,
     * a parent holding three sub-tables adds 3 to key 62.
     */
    BaseTableObject countTables(BaseTableObject object) {
        if (!(object instanceof AreaVO)) {
            TableTO tableTO = (TableTO) object;
            if (!CollectionUtils2.isEmpty(tableTO.getSubTables())) {
                for (TableTO subTable : tableTO.getSubTables()) {
                    countTable(subTable);
                }
            } else {
                countTable(tableTO);
            }
        }
        return object;
    }

    /**
     * Raises the bucket for the table's filter type, starting from 0 when the key is absent, and
     * raises key 62 in the same call.
     */
    private void countTable(TableTO tableTO) {
        int type = TableFilter.statusMask(tableTO);
        tableCounts.put(type, tableCounts.get(type, 0) + 1);
        tableCounts.put(62, tableCounts.get(62, 0) + 1);
    }

    private Predicate<BaseTableObject> filterPredicate() {
        return new TableFilterPredicate(this);
    }

    /**
     * Area headers always pass, so every area keeps its header even when none of its tables match.
     * A table passes when TableFilter.matches accepts the current filterType against the table's
     * own filter type.
     */
    boolean matchesFilter(BaseTableObject object) throws Exception {
        boolean matched;
        if (object instanceof AreaVO) {
            matched = true;
        } else {
            TableTO tableTO = (TableTO) object;
            matched = TableFilter.intersects(filterType, TableFilter.statusMask(tableTO));
        }
        return matched;
    }

    /**
     * DiffPayloads are built with DiffPayloadFunc on the subscribeOn scheduler. The chain then
     * moves to the main thread, where DiffResultApplier applies each payload. Applying must stay
     * after observeOn because it rewrites the adapter's lists and notifies the RecyclerView.
     */
    ObservableSource processTables(Observable observable) {
        return observable.map(new DiffPayloadFunc(this)).subscribeOn(Schedulers.computation())
                .observeOn(RxSchedulers.mainThread()).map(new DiffResultApplier(this));
    }

    private ObservableTransformer<List<BaseTableObject>, Boolean> tableTransformer() {
        return new TableTransformer(this);
    }

    /**
     * Diffs the current rows against the new list and records where the new list's areas sit. With
     * no current rows the diff result is null, which makes dispatchDiff fall back to
     * notifyDataSetChanged. The write lock keeps tables from being read or changed through the
     * lock while the diff runs.
     */
    final DiffPayload buildDiffPayload(List list) throws Exception {
        lock.writeLock().lock();
        try {
            List<Integer> positions = findAreaPositions(list);
            DiffUtil.DiffResult diffResult = !CollectionUtils2.isEmpty(tables)
                    ? DiffUtil.calculateDiff(new DiffCallback(tables, list)) : null;
            return new DiffPayload(diffResult, positions, list);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Always returns true, giving the Rx chain one completion value per applied list.
     */
    Boolean applyDiff(DiffPayload payload) throws Exception {
        dispatchDiff(payload);
        return true;
    }

    /**
     * Order matters here. The lists are swapped first, so the item count and binding already
     * reflect the new data when the RecyclerView handles the notifications. The data listener is
     * called before those notifications are sent.
     */
    private void dispatchDiff(@NonNull DiffPayload payload) {
        updateData(payload.areaPositions, payload.tables);
        if (dataChangeListener != null) {
            dataChangeListener.onTableAdapterChanged(this);
        }
        if (payload.diffResult != null) {
            payload.diffResult.dispatchUpdatesTo(this);
        } else {
            notifyDataSetChanged();
        }
    }

    @UiThread
    private void updateData(List<Integer> positions, List<BaseTableObject> tableList) {
        lock.writeLock().lock();
        try {
            areaPositions.clear();
            areaPositions.addAll(positions);
            tables.clear();
            tables.addAll(tableList);
        } finally {
            lock.writeLock().unlock();
        }
    }

    // ==================== 公开数据查询 ====================

    public List<BaseTableObject> getTables() {
        // Returns the adapter's own list, not a copy, so callers see later updates and clears.
        return tables;
    }

    public SparseIntArray getTableCounts() {
        // The live array, rebuilt by filterAndCount and emptied by clearTables and release.
        return tableCounts;
    }

    /**
     * Collects the index of each AreaVO; null or empty input gives an empty list. Example: [area,
     * table, table, area, table] gives [0, 3].
     */
    private List<Integer> findAreaPositions(List<BaseTableObject> list) {
        List<Integer> positions = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof AreaVO) {
                    positions.add(Integer.valueOf(i));
                }
            }
        }
        return positions;
    }

    /**
     * Returns null, not an empty list, when no rows are shown. Areas are skipped. A table with
     * sub-tables contributes each sub-table's id instead of its own, matching how countTables
     * counts.
     */
    public ArrayList<Integer> getTableIds() {
        lock.readLock().lock();
        ArrayList<Integer> ids;
        try {
            if (CollectionUtils2.isEmpty(tables)) {
                return null;
            }
            ids = new ArrayList<>();
            for (BaseTableObject object : tables) {
                if (!(object instanceof AreaVO)) {
                    TableTO tableTO = (TableTO) object;
                    if (!CollectionUtils2.isEmpty(tableTO.getSubTables())) {
                        for (TableTO subTable : tableTO.getSubTables()) {
                            ids.add(Integer.valueOf((int) subTable.getTableBaseId()));
                        }
                        continue;
                    }
                    ids.add(Integer.valueOf((int) tableTO.getTableBaseId()));
                }
            }
        } finally {
            lock.readLock().unlock();
        }
        return ids;
    }

    // ==================== RecyclerView 核心方法 ====================

    // viewType：0 桌台，3 页脚，其余为区域头
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TableHolder holder;
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.table_adapter_table_item, parent, false);
            // Cell height is getSpanRatio times the width; for example, 346 px wide gives 432 px
            // tall at 1.25.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(getItemWidth(), (int) (getSpanRatio() * getItemWidth())));
            TableHolder2 tableHolder = new TableHolder2(itemView);
            holder = tableHolder;
            tableHolder.setItemListener(new TableItemListener() {
                @Override
                public void onItemClick(int position) {
                    // The position is checked again under the read lock because the rows may have
                    // been replaced since this view was bound. Only TableTO rows raise callbacks.
                    TableAdapter.this.lock.readLock().lock();
                    try {
                        if (TableAdapter.this.isOutOfRange(position)) {
                            return;
                        }
                        BaseTableObject object = TableAdapter.this.tables.get(position);
                        if (object instanceof TableTO) {
                            TableAdapter.this.onClick((TableTO) object);
                        }
                    } finally {
                        TableAdapter.this.lock.readLock().unlock();
                    }
                }

                @Override
                public void onItemLongClick(int position) {
                    TableAdapter.this.lock.readLock().lock();
                    try {
                        if (TableAdapter.this.isOutOfRange(position)) {
                            return;
                        }
                        BaseTableObject object = TableAdapter.this.tables.get(position);
                        if (object instanceof TableTO) {
                            // The inflated cell view is handed on so the listener can anchor its
                            // response to the pressed cell.
                            TableAdapter.this.onTableLongClick(itemView, (TableTO) object);
                        }
                    } finally {
                        TableAdapter.this.lock.readLock().unlock();
                    }
                }
            });
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.nw_adapter_table_footer, parent, false);
            TableSettingHolder settingHolder = new TableSettingHolder(view);
            holder = settingHolder;
            // Visibility set here is only the initial state; onBindViewHolder sets it again on
            // every bind.
            settingHolder.settingText.setOnClickListener(new FooterClickListener(this));
            if (isFooterVisible()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            View view = inflater.inflate(R.layout.nw_adapter_table_header, parent, false);
            holder = new AreaHolder(view);
        }
        return holder;
    }

    /**
     * Metrics are reported on every click, even when no listener is set, and always before the
     * listener runs.
     */
    void onFooterClick(View view) {
        reportRefreshMetrics();
        if (footerClickListener != null) {
            footerClickListener.onManageTableClick(view);
        }
    }

    // ==================== 埋点上报（Footer 点击） ====================

    protected void reportRefreshMetrics() {
        BizIdHelper.getInstance().refreshBizIdByKey("TABLE_MANAGER");
        RmsMonitorManager.getInstance().report(MetricsReportBuilder.aMetricsReportBuilder("TABLE_MANAGER")
                .withAction(requestStartAction)
                .withDesc("点击去设置开始请求选择桌台页面")
                .build());
    }

    /**
     * Height-to-width ratio for table cells; subclasses may override it.
     */
    protected double getSpanRatio() {
        return 1.25;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An out-of-range position is the footer. It is shown only when there are rows and
        // isFooterVisible is true, so an empty grid hides it. Other positions bind their object
        // through TableHolder, which the table, area and footer holders all extend.
        lock.readLock().lock();
        try {
            if (isOutOfRange(position)) {
                if (holder instanceof TableHolder) {
                    if (!CollectionUtils2.isEmpty(tables) && isFooterVisible()) {
                        holder.itemView.setVisibility(View.VISIBLE);
                    } else {
                        holder.itemView.setVisibility(View.GONE);
                    }
                }
            } else {
                BaseTableObject object = tables.get(position);
                if (holder instanceof TableHolder) {
                    ((TableHolder) holder).bind(object);
                }
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at the index equal to size and gets 3. AreaVO rows get 1 and everything
        // else 0. onCreateViewHolder turns every type other than 0 and 3 into an area header.
        int viewType = 0;
        lock.readLock().lock();
        try {
            if (position == (tables == null ? 0 : tables.size())) {
                return 3;
            }
            if (!isOutOfRange(position) && tables.get(position) instanceof AreaVO) {
                viewType = 1;
            }
        } finally {
            lock.readLock().unlock();
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Always one more than the row count because the footer is always an item, so an empty
        // list still reports 1.
        int count;
        if (tables == null) {
            count = 0;
        } else {
            count = tables.size();
        }
        count++;
        return count;
    }

    // ==================== 列表查询 ====================

    @Override
    public boolean isAreaItem(int position) {
        // Out-of-range positions, including the footer, are never areas. The logging branch
        // reports when the returned flag disagrees with the object's type.
        boolean isArea = false;
        lock.readLock().lock();
        try {
            if (isOutOfRange(position)) {
                return false;
            }
            BaseTableObject object = tables.get(position);
            if (object != null && object instanceof AreaVO) {
                isArea = true;
            }
            if (isArea && object instanceof TableTO || !isArea && object instanceof AreaVO) {
                Logger2.e(TAG,
                        String.format("position: %s, 期望 isArea: %s，实际 %s", Integer.valueOf(position),
                        Boolean.valueOf(isArea), Boolean.valueOf(object instanceof AreaVO)));
            }
        } finally {
            lock.readLock().unlock();
        }
        return isArea;
    }

    @Override
    public boolean isFooterPosition(int position) {
        // Any index at or beyond size counts as the footer; no lock is taken.
        return position >= (tables == null ? 0 : tables.size());
    }

    public boolean isFooterVisible() {
        // Always true here; subclasses can override it to hide the footer.
        return true;
    }

    private boolean isOutOfRange(int position) {
        // All callers hold the read lock, so this size check and the get that follows see the same
        // rows.
        return position < 0 || position >= tables.size();
    }

    @Override
    public List<Integer> getAreaPositions() {
        // Returns the live list refilled by updateData; its values index into tables.
        return areaPositions;
    }

    // ==================== 点击事件 ====================

    public void onClick(TableTO tableTO) {
        // A null table or a missing listener makes the click a no-op.
        if (tableTO != null && clickListener != null) {
            clickListener.onItemClick(tableTO);
        }
    }

    public void onTableLongClick(View view, TableTO tableTO) {
        // A long press is passed on only for tables that have no sub-tables.
        if (tableTO != null && clickListener != null && CollectionUtils2.isEmpty(tableTO.getSubTables())) {
            clickListener.onItemLongClick(view, tableTO);
        }
    }

    // ==================== 配置方法 ====================

    public void setClickListener(TableClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setFooterClickListener(TableFooterListener listener) {
        this.footerClickListener = listener;
    }

    public void setDataChangeListener(TableDataListener listener) {
        this.dataChangeListener = listener;
    }

    // ==================== 生命周期管理 ====================

    /**
     * 清空桌台数据与统计并刷新列表
     */
    public void clearTables() {
        // Rows, area positions and counts are cleared together; the notification is sent after
        // the lock is released.
        lock.writeLock().lock();
        try {
            tables.clear();
            areaPositions.clear();
            tableCounts.clear();
        } finally {
            lock.writeLock().unlock();
        }
        notifyDataSetChanged();
    }

    /**
     * 释放资源：清空点击与数据回调引用以及列表数据
     */
    public void release() {
        // Drops the click and data listeners, then empties rows, area positions and counts without
        // notifying the RecyclerView.
        clickListener = null;
        dataChangeListener = null;
        lock.writeLock().lock();
        try {
            tables.clear();
            areaPositions.clear();
            tableCounts.clear();
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Carries a computed diff to the main thread together with the new rows and their area
     * positions. diffResult is null when there were no previous rows.
     */
    static class DiffPayload {
        @Nullable
        final DiffUtil.DiffResult diffResult;
        final List<Integer> areaPositions;
        final List<BaseTableObject> tables;

        DiffPayload(@Nullable DiffUtil.DiffResult diffResult, List<Integer> areaPositions, List<BaseTableObject> tables) {
            this.diffResult = diffResult;
            this.areaPositions = areaPositions;
            this.tables = tables;
        }
    }

    private class DiffCallback extends DiffUtil.Callback {
        List<BaseTableObject> oldList;
        List<BaseTableObject> newList;

        DiffCallback(List<BaseTableObject> oldList, List<BaseTableObject> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldPosition, int newPosition) {
            BaseTableObject oldObject = oldList.get(oldPosition);
            BaseTableObject newObject = newList.get(newPosition);
            // Tables are matched by tableBaseId and areas by id; a table and an area are never the
            // same item.
            return oldObject instanceof TableTO && newObject instanceof TableTO
                    ? ((TableTO) oldObject).getTableBaseId() == ((TableTO) newObject).getTableBaseId()
                    : oldObject instanceof AreaVO && newObject instanceof AreaVO
                    ? ((AreaVO) oldObject).getId() == ((AreaVO) newObject).getId() : false;
        }

        @Override
        public boolean areContentsTheSame(int oldPosition, int newPosition) {
            BaseTableObject oldObject = oldList.get(oldPosition);
            BaseTableObject newObject = newList.get(newPosition);
            // Two tables have equal contents only when both have display configs, the configs are
            // equal and the lock operator ids match; a missing config always counts as changed.
            // Every other pair falls back to equals.
            return oldObject instanceof TableTO && newObject instanceof TableTO
                    ? oldObject.getTableDisplayConfig() != null && newObject.getTableDisplayConfig() != null
                    ? oldObject.getTableDisplayConfig().equals(newObject.getTableDisplayConfig())
                    && ((TableTO) oldObject).getLockOperatorId() == ((TableTO) newObject).getLockOperatorId() : false
                    : oldObject.equals(newObject);
        }
    }
}
