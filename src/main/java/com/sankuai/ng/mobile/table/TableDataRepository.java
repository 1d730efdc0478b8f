/*
 * A process-wide static cache of dining areas and their tables, built from server responses.
 * initAreas clears everything and then, for each area, turns each combo record into a TableTO.
 * Records that share a tableId go under a new parent TableTO as sub-tables, and the result is
 * sorted by rank into areaTableMap, displayList (each area followed by its tables) and
 * localTableCache. getTableTO later finds one order's table in that cache, and
 * updateLocalTableMap, updateTableTO and putTableToCache patch it. fetchTableTO asks for one table
 * asynchronously, and TableLoadConsumer passes the reply through updateTableTOFromLS into the
 * cache.
 */
package com.sankuai.ng.mobile.table;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.BaseTableObject;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.rms.ls.table.common.SpecialTypeEnum;
import com.sankuai.sjst.rms.ls.table.model.AreaTO;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTOList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 桌台 数据仓库
 */
public class TableDataRepository {

    /**
     * Holds the tables of each area as built by initAreas. Each rebuild makes new AreaVO keys, so
     * getAreaByTableId finds an area by scanning entries, not by looking up a key.
     */
    private static Map<AreaVO, List<TableTO>> areaTableMap = new ConcurrentHashMap<>();

    /**
     * Copy-on-write, so a loop in containsTable keeps iterating a snapshot even while initAreas
     * clears and refills the list.
     */
    private static List<BaseTableObject> displayList = new CopyOnWriteArrayList<>();

    /**
     * Filled lazily by getAreaByTableId and emptied only by clearAll; both run inside synchronized
     * methods.
     */
    private static SparseArray<AreaVO> areaByTableId = new SparseArray<>();

    private static final String logTag = "TableDataRepository";

    /**
     * 桌台+订单快照
     * key:tableBaseId
     */
    private static Map<Long, TableTO> localTableCache = new ConcurrentHashMap<>();

    /**
     * Table id 0 counts as no table, so fetchTableTO and updateTableTO reject it.
     */
    private static final int defaultValue = 0;

    private TableDataRepository(){}

    /**
     * Returns the live list, not a copy, so callers see every later rebuild or clearAll.
     */
    public static List<BaseTableObject> getDisplayList() {
        return displayList;
    }

    /**
     * Finds the entry by tableBaseId, then matches the order: a plain entry must carry exactly
     * that orderId, and a shared-table parent returns its first sub-table with that orderId. For
     * example, if entry 12 has sub-tables with orderIds "a" and "b", getTableTO(12, "b") returns
     * the second. Every miss, including a null orderId, returns null.
     */
    public static TableTO getTableTO(long tableBaseId, String orderId) {
        Logger2.info(logTag,"getTableTO参数：tableBaseId: " + tableBaseId + " orderId=" + orderId);
        TableTO tableTO = localTableCache.get(tableBaseId);
        if (tableTO == null) {
            Logger2.error(logTag,"当前本地缓存下未查找tableTO");
            return null ;
        }
        // A non-empty sub-table list marks a parent built by initAreas or updateLocalTableMap; the
        // parent's own orderId is never checked.
        if (CollectionUtils2.isEmpty(tableTO.getSubTables())) {
            if (tableTO.getOrderId() != null && tableTO.getOrderId().equals(orderId)) {
                return tableTO;
            }else {
                Logger2.error(logTag,"查找到的tableTO与orderId不匹配 || tableTO下的orderId为null");
                return null;
            }
        }else {
           for (TableTO effectTableTo : tableTO.getSubTables()) {
                if ( effectTableTo.getOrderId() != null && effectTableTo.getOrderId().equals(orderId)) {
                    return effectTableTo ;
                }
            }
            Logger2.error(logTag,"拼桌桌台下未查询到orderId对应的tableTO");
            return null ;
        }
    }

    /**
     * 当桌台状态更新 同步更新 本地桌台信息map
     */
    public static void updateLocalTableMap(TableTO subTableTO) {
        if (subTableTO == null) {
            Logger2.error(logTag,"updateLocalTableMap传入参数tableTO为null");
            return;
        }
        // The merge key is the incoming table's base id. If nothing is cached under that id, the
        // call does nothing.
        long tableBaseId = subTableTO.getTableBaseId() ;
        TableTO combineTableTO = localTableCache.get(tableBaseId);
        if (combineTableTO == null) {
            Logger2.error(logTag,"从本地缓存map中获取的tableTO为null");
            return;
        }
        if (CollectionUtils2.isEmpty(combineTableTO.getSubTables())) {
            // A FREE single table is simply replaced by the new state. An occupied one becomes the
            // first sub-table of a new parent, with the incoming table as the second.
            if (combineTableTO.getStatus() == TableShowStatus.FREE) {
                localTableCache.put(tableBaseId, subTableTO);
            }else {
                // The new parent copies only the base id and rank from the existing entry.
                TableTO parentTable = new TableTO();
                parentTable.setTableBaseId(tableBaseId);
                parentTable.setRank(combineTableTO.getRank());
                List<TableTO> subTables = new ArrayList<>();
                subTables.add(combineTableTO);
                subTables.add(subTableTO);
                parentTable.setSubTables(subTables);
                combineTableTO = parentTable;
                localTableCache.put(tableBaseId, combineTableTO);
            }
        }else {
            // Appends in place without re-sorting by rank. A parent built by initAreas is the same
            // object held in areaTableMap and displayList, so the new sub-table shows there too.
            combineTableTO.getSubTables().add(subTableTO);
        }
    }

    /**
     * 更新本地与缓存桌台
     */
    public static void putTableToCache(long tableBaseId, TableTO tableTO) {
        if (tableTO == null) {
            Logger2.error(logTag,"传入的tableTo为null --tableBaseId= " + tableBaseId);
            return;
        }
        // Any exception from put is logged and swallowed, so callers never see a failure.
        try {
            localTableCache.put(tableBaseId, tableTO);
        } catch (Exception e) {
            Logger2.error(logTag,"更新 mAllTablesForSearch 失败: ", e);
        }
    }

    /**
     * Checks only top-level TableTO entries; area headers are skipped, and a shared-table parent
     * matches through its own base id.
     */
    public static boolean containsTable(int tableId) {
        if (!CollectionUtils2.isEmpty(displayList)) {
            for (BaseTableObject displayItem : displayList) {
                if (displayItem instanceof TableTO) {
                    long tableBaseId = ((TableTO) displayItem).getTableBaseId();
                    if (tableBaseId == tableId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 清空初始化区域桌台数据
     */
    public static synchronized void clearAll(){
        // Resets all four structures together, and this is synchronized with initAreas, so a
        // rebuild never mixes with leftover data.
        areaTableMap.clear();
        displayList.clear();
        areaByTableId.clear();
        localTableCache.clear();
    }


    /**
     * Returns the live displayList. Empty input returns a new empty list after everything has been
     * cleared. Example: combos with tableId 5 (rank 3), tableId 5 (rank 1) and tableId 7 group
     * into {5: [r3, r1], 7: [c]}. Table 7 is cached as is; table 5 becomes a parent with base id 5
     * and rank 3, whose sub-tables are sorted to [r1, r3].
     */
    public static synchronized List<BaseTableObject> initAreas(List<AreaTables> areaTables) {

        clearAll();

        if (CollectionUtils2.isEmpty(areaTables)) {
            return new ArrayList<>();
        }

        for (AreaTables areaTable : areaTables) {
            // 数据转换：API响应对象 -> 内部数据对象
            AreaTO thatArea = areaTable.area;
            AreaVO areaVO = new AreaVO();
            areaVO.setId(thatArea.getId());
            areaVO.setName(thatArea.getName());
            areaVO.setRank(thatArea.rank);
            List<TableComboTO> comboTOList = areaTable.tableComboTOList;
            List<TableTO> tableTOList = new ArrayList<>();

            // 同桌台ID的TableTO (有拼桌的情况下，每一份子桌台都保持一个TableTO)
            // LinkedHashMap绝对尊重插入顺序
            Map<Integer, List<TableTO>> tableIdItemsMap = new LinkedHashMap<>();

            for (TableComboTO comboTO : comboTOList) {
                TableTO tableTO = convertComboTo(comboTO);
                tableTO.setAreaId(thatArea.getId());
                tableTO.setAreaName(thatArea.getName());
                // The grouping key narrows the long tableId to int.
                int tableId = (int) comboTO.tableId;

                // 将同桌台的tableTO保存在一个List<TableTO>中
                if (!tableIdItemsMap.containsKey(tableId)) {
                    tableIdItemsMap.put(tableId, new ArrayList<>());
                }
                List<TableTO> tableTOs = tableIdItemsMap.get(tableId);
                if (tableTOs != null) {
                    tableTOs.add(tableTO);
                }
            }

            // 这里实现了再次封装， 同桌台下的所有子桌台，全部放在了父桌台的mSubTables中
            for (Map.Entry<Integer, List<TableTO>> entry : tableIdItemsMap.entrySet()) {
                List<TableTO> tableTOs = entry.getValue();
                if (CollectionUtils2.isEmpty(tableTOs)) {
                    continue;
                }
                // A group with one record uses that TableTO directly, with no parent.
                if (CollectionUtils2.isEmpty(tableTOs) || tableTOs.size() <= 1) {
                    TableTO tableTO = tableTOs.get(0);
                    tableTOList.add(tableTO);
                    localTableCache.put(tableTO.getTableBaseId(), tableTO);
                } else {
                    TableTO parentTable = new TableTO();
                    // The parent takes the rank of the first record to arrive, before the
                    // sub-tables are sorted.
                    parentTable.setTableBaseId(tableTOs.get(0).getTableBaseId());
                    parentTable.setRank(tableTOs.get(0).getRank());
                    parentTable.getSubTables().addAll(tableTOs);
                    tableTOList.add(parentTable);
                    localTableCache.put(parentTable.getTableBaseId(), parentTable);
                }
            }

            // Collections.sort is stable, so tables with equal rank keep the server's order.
            Collections.sort(tableTOList, tableRankComparator);
            for (TableTO tableTO : tableTOList) {
                Collections.sort(tableTO.getSubTables(), tableRankComparator);
            }

            areaTableMap.put(areaVO, tableTOList);
            // The area header goes first, so displayList reads header, its tables, next header,
            // and so on.
            displayList.add(areaVO);
            displayList.addAll(tableTOList);
        }
        return displayList;
    }

    /**
     * 将同桌台的数据合并为最终桌台
     */
    public static List<TableTO> groupTableCombos(List<TableComboTO> comboTOList) {
        // Groups records the same way as initAreas but leaves the caches alone and does not sort.
        // Groups come out in the order each tableId first appears, and empty input returns null.
        if (CollectionUtils2.isEmpty(comboTOList)) {
            return null;
        }

        List<TableTO> tableTOList = new ArrayList<>();

        if (CollectionUtils2.isEmpty(comboTOList) || comboTOList.size() == 1) {
            tableTOList.add(convertComboTo(comboTOList.get(0)));
        } else {
            Map<Integer, List<TableTO>> tableIdItemsMap = new LinkedHashMap<>();

            for (TableComboTO comboTO : comboTOList) {
                TableTO tableTO = convertComboTo(comboTO);
                int tableId = (int) comboTO.tableId;
                if (!tableIdItemsMap.containsKey(tableId)) {
                    tableIdItemsMap.put(tableId, new ArrayList<>());
                }
                List<TableTO> tableTOs = tableIdItemsMap.get(tableId);
                if (tableTOs != null) {
                    tableTOs.add(tableTO);
                }
            }

            for (Map.Entry<Integer, List<TableTO>> entry : tableIdItemsMap.entrySet()) {
                List<TableTO> tableTOs = entry.getValue();
                if (CollectionUtils2.isEmpty(tableTOs)) {
                    continue;
                }
                if (CollectionUtils2.isEmpty(tableTOs) || tableTOs.size() <= 1) {
                    tableTOList.add(tableTOs.get(0));
                } else {
                    TableTO parentTable = new TableTO();
                    parentTable.setTableBaseId(tableTOs.get(0).getTableBaseId());
                    parentTable.setRank(tableTOs.get(0).getRank());
                    parentTable.getSubTables().addAll(tableTOs);
                    tableTOList.add(parentTable);
                }
            }
        }
        return tableTOList;
    }

    /**
     * 数据转换：API响应对象 -> 内部数据对象
     */
    public static TableTO convertComboTo(TableComboTO comboTO) {
        // Copies fields one to one, except for the derived flags. strike is set by the strike flag
        // or by abnormalProcessStatus 1, cancelledOrder by abnormalProcessStatus 2, takenAway by
        // tableType 1, and orderChargeBack by any non-zero value.
        TableTO tableTO = new TableTO();
        tableTO.setId(comboTO.activityId);
        tableTO.setTableBaseId(comboTO.tableId);
        tableTO.setName(comboTO.name);
        tableTO.setSeats(comboTO.seats);
        tableTO.setCustomCount(comboTO.customerCount);
        tableTO.setStatus(TableShowStatus.getStatus(comboTO.getShowStatus()));
        tableTO.setCreatedTime(comboTO.createdTime);
        tableTO.setDebt(comboTO.debt);
        tableTO.setOrderId(comboTO.orderId);
        tableTO.setRank(comboTO.rank);
        tableTO.setType(comboTO.type);
        tableTO.setGoodsPriceCategory(comboTO.goodsPriceCategoryCode);
        tableTO.setSource(comboTO.source);
        tableTO.setMember(comboTO.member);
        tableTO.setThirdMember(comboTO.thirdMember);
        tableTO.setStrike(comboTO.strike || comboTO.getAbnormalProcessStatus() == 1);
        tableTO.setVirtualNum(comboTO.virtualNum);
        tableTO.setBanquetName(comboTO.bookName);
        tableTO.setBookOrderIds(comboTO.bookOrderIds);
        tableTO.setTakenAway(comboTO.tableType == 1);
        tableTO.setLockOperatorId(comboTO.lockOperatorId);
        tableTO.setLockOperatorName(comboTO.lockOperatorName);
        tableTO.setWeighingDish(comboTO.weightConfirmed);
        tableTO.setCancelledOrder(comboTO.getAbnormalProcessStatus() == 2);
        tableTO.setOrderChargeBack(comboTO.orderChargeBack != 0);
        tableTO.setManualRecordType(SpecialTypeEnum.getByType(comboTO.getSpecialType()));
        return tableTO;
    }

    /**
     * 由tableId获取包含该桌的区域信息
     */
    public static synchronized AreaVO getAreaByTableId( int tableId) {
        // Tries the memo first, then scans only the top-level tables in areaTableMap and stores
        // any hit.
        AreaVO areaVO = areaByTableId.get(tableId);
        if (areaVO == null) {
            loop:
            for (Map.Entry<AreaVO, List<TableTO>> entry : areaTableMap.entrySet()) {
                for (TableTO tableTO : entry.getValue()) {
                    if (tableTO.getTableBaseId() == tableId) {
                        areaVO = entry.getKey();
                        areaByTableId.put(tableId, areaVO);
                        break loop;
                    }
                }
            }
        }

        if (areaVO == null) {
            Logger2.error(logTag,"the specific table's area not found, is an illegal table?");
            Logger2.error(logTag,String.format("tableId: %s, rawAreaTableMap: %s", tableId, areaTableMap));
            // A miss is not stored, so an unknown id is scanned again on every call. An empty
            // AreaVO is returned instead of null.
            areaVO = new AreaVO();
        }
        return areaVO;
    }

    /**
     * Only the subscription is synchronized; the reply arrives later through TableLoadConsumer and
     * errors go through ErrorLogConsumer2. The returned Disposable is discarded, which is what the
     * lint suppression covers.
     */
    @SuppressLint("CheckResult")
    public static synchronized void fetchTableTO(long tableBaseId) {
        Logger2.error(logTag,"getTableTOFromLS: " + tableBaseId);
        if (tableBaseId == defaultValue) {
            Logger2.error(logTag,"getTableTOFromLS查询tableTO参数无效: tableBaseId= " + tableBaseId);
            return;
        }

        TableModelImpl.INSTANCE.queryTableListByTableId(tableBaseId)
                .subscribe(new TableLoadConsumer(tableBaseId), ErrorLogConsumer2.INSTANCE);

    }

    static void updateTableTOFromLS(long tableBaseId, TableComboTOList tableInfoResp) {
        List<TableComboTO> tableComboTOList = tableInfoResp.TableComboTOs;
        if (CollectionUtils2.isEmpty(tableComboTOList)) {
            Logger2.error("updateTableTOFromLS empty");
            return;
        }
        // Keeps only the first grouped table, the one whose tableId appears first in the response,
        // and caches it under the requested tableBaseId.
        TableTO tableTO = groupTableCombos(tableComboTOList).get(0);
        updateTableTO(tableBaseId,tableTO);
    }

    static void logLoadError(Throwable throwable) {
        Logger2.error(throwable.getMessage());
    }

    public static synchronized void updateTableTO(long tableBaseId, TableTO tableTO) {
        // A null table or id 0 is logged and dropped, leaving the cache unchanged.
        if (tableTO == null || (tableBaseId == defaultValue)) {
            Logger2.error(logTag,"updateTableTO: tableBaseId || tableTO 为空 tableBaseId" + tableBaseId);
        }else {
            putTableToCache(tableBaseId, tableTO);
        }
    }

    /**
     * Sorts by ascending rank and is used by initAreas for both tables and sub-tables.
     */
    private static final Comparator<TableTO> tableRankComparator = new Comparator<TableTO>() {
        @Override
        public int compare(TableTO e1, TableTO e2) {
            return e1.getRank() - e2.getRank();
        }
    };

    /**
     * Sorts combo records by ascending rank; nothing in this class uses it.
     */
    public static final Comparator<TableComboTO> comboRankComparator =
            new Comparator<TableComboTO>() {
                @Override
                public int compare(TableComboTO e1, TableComboTO e2) {
                    return e1.rank - e2.rank;
                }
            };

    /**
     * Sorts areas by their area's ascending rank; nothing in this class uses it.
     */
    public static final Comparator<AreaTables> areaRankComparator = new Comparator<AreaTables>() {
        @Override
        public int compare(AreaTables e1, AreaTables e2) {
            return e1.area.rank - e2.area.rank;
        }
    };
}
