/*
 * Keeps one static, process-wide cache of areas and tables for the table screen. loadAreas
 * converts AreaTables into NgAreaVO and NgTableVO view objects, folds records that share a table
 * id into one shared-table entry, and fills a per-area map and a flat display list.
 * findAreaByTableId fills a table-to-area cache lazily from that map. loadAreas, hasTable and
 * findAreaByTableId are static synchronized, so a rebuild and these lookups never interleave.
 */
package com.sankuai.erp.waiter.ng.table;

import android.util.SparseArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.table.base.ViewModelHolder;
import com.sankuai.erp.waiter.ng.table.bean.NgAreaVO;
import com.sankuai.erp.waiter.ng.table.bean.NgTableVO;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.table.model.AreaTO;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TableDataRepository {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Each area maps to its rank-sorted tables; loadAreas fills it, and findAreaByTableId scans it
     * in whatever order ConcurrentHashMap iterates.
     */
    private static Map<NgAreaVO, List<NgTableVO>> areaTablesMap = new ConcurrentHashMap<>();
    /**
     * Flat display list holding each area's NgAreaVO followed by that area's tables, with areas in
     * input order; loadAreas and getTableList hand out this same instance.
     */
    private static List<ViewModelHolder> tableList = new CopyOnWriteArrayList<>();
    /**
     * Lazy cache from table id to area; only findAreaByTableId adds to it, and loadAreas clears it
     * so areas from an earlier load are not returned.
     */
    private static SparseArray<NgAreaVO> areaByTableId = new SparseArray<>();
    private static final String TAG = "TableDataRepository";
    /**
     * Orders tables ascending by rank; applied to each area's list and to each shared group.
     */
    private static final Comparator<NgTableVO> tableRankComparator = new Comparator<NgTableVO>() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public int compare(NgTableVO o1, NgTableVO o2) {
            return compareTableRank(o1, o2);
        }

        public int compareTableRank(NgTableVO o1, NgTableVO o2) {
            return o1.rank - o2.rank;
        }
    };

    public static final Comparator<TableComboTO> tableComboComparator = new Comparator<TableComboTO>() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public int compare(TableComboTO o1, TableComboTO o2) {
            return compareTableComboRank(o1, o2);
        }

        public int compareTableComboRank(TableComboTO o1, TableComboTO o2) {
            return o1.rank - o2.rank;
        }
    };

    public static final Comparator<AreaTables> areaTablesComparator = new Comparator<AreaTables>() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public int compare(AreaTables o1, AreaTables o2) {
            return compareAreaTables(o1, o2);
        }

        public int compareAreaTables(AreaTables o1, AreaTables o2) {
            return o1.area.rank - o2.area.rank;
        }
    };

    /**
     * All data lives in static fields, so the constructor does nothing beyond the patch check.
     */
    public TableDataRepository() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c6be141cfc7557aa0fbaa7a6fd5ee070",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c6be141cfc7557aa0fbaa7a6fd5ee070",
                    new Class[0], Void.TYPE);
        }
    }

    /**
     * Not synchronized: it returns the live list, and because it is a CopyOnWriteArrayList, an
     * iterator taken during loadAreas sees a fixed snapshot that may be cleared or half filled.
     */
    public static List<ViewModelHolder> getTableList() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "c04b8fc2e856320b318fe8e0f6703d7b",
                4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true,
                    "c04b8fc2e856320b318fe8e0f6703d7b", new Class[0], List.class);
        }
        return tableList;
    }

    public static synchronized boolean hasTable(int tableId) {
        // Shares the class lock with loadAreas, so the list is never read partway through a
        // rebuild.
        if (PatchProxy.isSupport(new Object[]{tableId}, null, patchRedirect, true, "490cd0de960daf64f43d06c26f18665f",
                4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{tableId}, null, patchRedirect, true,
                    "490cd0de960daf64f43d06c26f18665f", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Area headers sit in the same list and are skipped. Only top-level entries are compared,
        // and for a shared group that is the wrapper carrying the group's id. An empty list gives
        // false.
        if (!CollectionUtils2.isEmpty(tableList)) {
            for (ViewModelHolder viewModelHolder : tableList) {
                if (!(viewModelHolder instanceof NgTableVO)) {
                    continue;
                }
                if (((NgTableVO) viewModelHolder).tableId == tableId) {
                    return true;
                }
            }
        }
        return false;
    }

    // 用区域桌台数据重建区域、桌台缓存
    public static synchronized List<ViewModelHolder> loadAreas(List<AreaTables> areaVoList) {
        if (PatchProxy.isSupport(new Object[]{areaVoList}, null, patchRedirect, true, "6d5e8209e7ec82a68927b3a44ac16d60",
                4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{areaVoList}, null, patchRedirect, true,
                    "6d5e8209e7ec82a68927b3a44ac16d60", new Class[]{List.class}, List.class);
        }
        // All three structures are cleared first, so even an empty input leaves nothing from the
        // previous load.
        areaTablesMap.clear();
        tableList.clear();
        areaByTableId.clear();
        if (CollectionUtils2.isEmpty(areaVoList)) {
            // On empty input a fresh ArrayList is returned rather than tableList, though tableList
            // is now empty as well.
            return new ArrayList<>();
        }
        for (AreaTables areaTables : areaVoList) {
            AreaTO areaInfoTO = areaTables.area;
            // process1: 转换区域视图对象
            NgAreaVO areaVo = new NgAreaVO();
            areaVo.areaId = areaInfoTO.id;
            areaVo.areaName = areaInfoTO.name;
            areaVo.rank = areaInfoTO.rank;

            // process2: 转换桌号视图对象
            List<TableComboTO> tableInfoTOList = areaTables.tableComboTOList;
            List<NgTableVO> tableVoList = new ArrayList<>();
            Map<Integer, List<NgTableVO>> tmpTableVoMap = new LinkedHashMap<>();
            for (TableComboTO tableInfoTO : tableInfoTOList) {
                NgTableVO tableVo = new NgTableVO();
                tableVo.activityId = tableInfoTO.activityId;
                // The long id is narrowed to int and keeps only its low 32 bits; every lookup in
                // this class compares that int.
                tableVo.tableId = (int) tableInfoTO.tableId;
                tableVo.tableName = tableInfoTO.name;
                tableVo.seats = tableInfoTO.seats;
                tableVo.customerCount = tableInfoTO.customerCount;
                tableVo.showStatus = NgTableVO.TableStatus.findByStatus(tableInfoTO.showStatus);
                tableVo.createdTime = tableInfoTO.createdTime;
                tableVo.debt = tableInfoTO.debt;
                tableVo.orderId = tableInfoTO.orderId;
                tableVo.rank = tableInfoTO.rank;
                tableVo.type = tableInfoTO.type;
                tableVo.source = tableInfoTO.source;
                tableVo.member = tableInfoTO.member;
                tableVo.strike = tableInfoTO.strike;
                tableVo.unionNum = tableInfoTO.virtualNum;
                tableVo.tableType = tableInfoTO.tableType;

                int tableId = (int) tableInfoTO.tableId;
                // Records are grouped by table id within the area; LinkedHashMap keeps the groups
                // in first-seen order.
                if (!tmpTableVoMap.containsKey(tableId)) {
                    tmpTableVoMap.put(tableId, new ArrayList<NgTableVO>());
                }
                List<NgTableVO> sharedTables = tmpTableVoMap.get(tableId);
                if (sharedTables != null) {
                    sharedTables.add(tableVo);
                }
            }
            // 同一桌台的多条记录合并为一个拼台
            for (Map.Entry<Integer, List<NgTableVO>> e : tmpTableVoMap.entrySet()) {
                List<NgTableVO> sharedTableList = e.getValue();
                if (CollectionUtils2.isEmpty(sharedTableList)) {
                    continue;
                }
                // Example: records A(id 5, rank 2), B(id 5, rank 1) and C(id 7, rank 3) form
                // groups 5:[A,B] and 7:[C]; group 5 becomes a new entry holding A and B in shared,
                // while C is added as is.
                if (CollectionUtils2.size(sharedTableList) > 1) {
                    // The wrapper copies only tableId and rank from the first record, so in the
                    // example it gets rank 2 from A; no other field is set here.
                    NgTableVO tableVo = new NgTableVO();
                    tableVo.tableId = sharedTableList.get(0).tableId;
                    tableVo.rank = sharedTableList.get(0).rank;

                    tableVo.shared.addAll(sharedTableList);
                    tableVoList.add(tableVo);
                } else {
                    tableVoList.add(sharedTableList.get(0));
                }
            }

            // Continuing the example, the area list becomes [wrapper rank 2, C rank 3] and the
            // wrapper's shared list becomes [B, A]; Collections.sort is stable, so equal ranks
            // keep first-seen order.
            Collections.sort(tableVoList, tableRankComparator);
            for (NgTableVO tableVO : tableVoList) {
                Collections.sort(tableVO.shared, tableRankComparator);
            }
            // store <<area-tables>> mapping relation
            areaTablesMap.put(areaVo, tableVoList);
            // tidy up all tables into one list.
            tableList.add(areaVo);
            tableList.addAll(tableVoList);
        }

        return tableList;
    }

    public static synchronized NgAreaVO findAreaByTableId(int tableId) {
        if (PatchProxy.isSupport(new Object[]{tableId}, null, patchRedirect, true, "5b792d3ba6b8e6f24db356089ed7a155",
                4611686018427387904L, new Class[]{Integer.TYPE}, NgAreaVO.class)) {
            return (NgAreaVO) PatchProxy.accessDispatch(new Object[]{tableId}, null, patchRedirect, true,
                    "5b792d3ba6b8e6f24db356089ed7a155", new Class[]{Integer.TYPE}, NgAreaVO.class);
        }
        NgAreaVO cachedAreaVo = areaByTableId.get(tableId);
        if (cachedAreaVo != null) {
            return cachedAreaVo;
        }
        // On a cache miss the areas are scanned; the first area whose top-level entries include
        // the id is cached and returned.
        for (Map.Entry<NgAreaVO, List<NgTableVO>> e : areaTablesMap.entrySet()) {
            for (NgTableVO tableVo : e.getValue()) {
                if (tableVo.tableId == tableId) {
                    NgAreaVO foundAreaVo = e.getKey();
                    areaByTableId.put(tableId, foundAreaVo);
                    return foundAreaVo;
                }
            }
        }
        // A missing id is not cached, so every later call for it scans again and logs both errors;
        // callers get NgAreaVO.EMPTY, never null.
        LoganLogger.e(TAG, "the specific table's area not found, is an illegal table?");
        LoganLogger.e(TAG, String.format("tableId: %s, rawAreaTableMap: %s", tableId, areaTablesMap));
        return NgAreaVO.EMPTY;
    }
}
