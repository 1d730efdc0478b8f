/*
 * Keeps one activity record for each order at a table: opening and sharing a table create one,
 * clearing and merging mark it cleared, and transferring moves it to another table. A union is a
 * parent activity with table id 0 and customer count equal to the sum of its child requests. Each
 * child activity stores that parent's activityId as its parentId, so the parent is always saved
 * before its children. Table and area configuration comes from TableConfigCacheService, and
 * activities come from the dao's busy queries. Every SQLException is logged and rethrown as an
 * RmsException with TABLE_SQL_ERROR through sqlError.
 */
package com.sankuai.sjst.rms.ls.table.service;

import com.sankuai.sjst.rms.ls.common.context.thrift.Context;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService;
import com.sankuai.sjst.rms.ls.table.common.OpenTableType;
import com.sankuai.sjst.rms.ls.table.common.TableShowStatus;
import com.sankuai.sjst.rms.ls.table.common.TableType;
import com.sankuai.sjst.rms.ls.table.db.dao.AreaDao;
import com.sankuai.sjst.rms.ls.table.db.dao.TableActivityDao;
import com.sankuai.sjst.rms.ls.table.db.dao.TableDao;
import com.sankuai.sjst.rms.ls.table.db.dao.WaiterTablesDao;
import com.sankuai.sjst.rms.ls.table.domain.AreaDO;
import com.sankuai.sjst.rms.ls.table.domain.TableActivityDO;
import com.sankuai.sjst.rms.ls.table.domain.TableDO;
import com.sankuai.sjst.rms.ls.table.domain.WaiterTablesDO;
import com.sankuai.sjst.rms.ls.table.model.AreaTO;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;
import com.sankuai.sjst.rms.ls.table.model.OpenTableReq;
import com.sankuai.sjst.rms.ls.table.model.SimpleTableTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTOList;
import com.sankuai.sjst.rms.ls.table.model.TransferTableReq;
import com.sankuai.sjst.rms.ls.table.model.UnionItem;
import com.sankuai.sjst.rms.ls.table.model.UnionTableList;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.apache.thrift.TException;

/**
 * 桌台服务实现：桌台上的每一单是一条桌台活动（TableActivityDO），开台/拼桌新建活动，清台把活动标为已清台，
 * 转台改活动的桌台，并台清掉被并的活动，联台建一条主桌活动（无桌台）并把各子桌活动挂在它下面。
 * 桌台与区域配置经 TableConfigCacheService 读取。库访问出错时抛 TABLE_SQL_ERROR。
 */
@Slf4j
@Singleton
public class TableServiceImpl implements TableService.Iface {

    /** 开台人数的范围 */
    private static final int MIN_CUSTOMER_COUNT = 1;
    /**
     * Together with MIN_CUSTOMER_COUNT this gives an inclusive range checked by
     * checkCustomerCount: 1 and 99 pass, while 0 and 100 throw TABLE_OPEN_CUSTOMER_COUNT.
     */
    private static final int MAX_CUSTOMER_COUNT = 99;

    /** 服务员桌台设置方式：全选（负责全部桌台，应用全选时发来的所列桌台即全部） */
    private static final int WAITER_TABLES_ALL = 2;

    /** 联台至少的桌台数 */
    private static final int MIN_UNION_TABLE_SIZE = 2;

    @Inject
    TableActivityDao tableActivityDao;

    @Inject
    TableDao tableDao;

    @Inject
    AreaDao areaDao;

    @Inject
    WaiterTablesDao waiterTablesDao;

    @Inject
    TableConfigCacheService tableConfigCacheService;

    @Inject
    ActivityEventService activityEventService;

    @Inject
    public TableServiceImpl() {
    }

    /**
     * A share request (type equal to SHARE_TABLE's code) needs the table to be busy already and
     * gets the next share number. Any other type needs a free table and gets number 0. For
     * example, if orders with virtual numbers 0 and 2 are on the table, the shared order gets 3.
     */
    @Override
    public TableComboTO openTable(int poiId, OpenTableReq req, int type) throws TException {
        try {
            // The count is checked before any cache or dao access, so a bad count fails without
            // touching storage.
            checkCustomerCount(req.getCustomerCount());
            TableDO table = tableConfigCacheService.getTable(req.getTableId());
            if (table == null) {
                throw new RmsException(ExceptionCode.TABLE_NOT_FOUND);
            }
            List<TableActivityDO> busy = tableActivityDao.queryBusyByTableIds(Collections.singletonList(req.getTableId()));
            int virtualNum = 0;
            int tableType = TableType.DINNER_SINGLE.getType();
            // For a share, an empty busy list means there is nothing to share with, so the request
            // fails instead of opening a plain table.
            if (OpenTableType.SHARE_TABLE.getCode() == type) {
                if (busy.isEmpty()) {
                    throw new RmsException(ExceptionCode.TABLE_SHARE_NOT_FOUND);
                }
                virtualNum = nextVirtualNum(busy);
                tableType = TableType.DINNER_SHARE.getType();
            } else if (!busy.isEmpty()) {
                throw new RmsException(ExceptionCode.TABLE_OPEN_IS_BUSY);
            }
            TableActivityDO activity = newActivity(req.getTableId(), req.getOrderId(), req.getCustomerCount(), tableType, virtualNum, 0);
            tableActivityDao.save(activity);
            return toCombo(activity);
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    /**
     * Each order id that still has a busy activity is marked cleared; ids with none are skipped
     * without error.
     */
    @Override
    public boolean clearTable(int poiId, List<String> orderIds) throws TException {
        try {
            List<TableActivityDO> busy = tableActivityDao.queryBusyByOrderIds(orderIds);
            for (TableActivityDO activity : busy) {
                clear(activity);
            }
            // Returns false only when none of the given orders had a busy activity, including when
            // the list is empty.
            return !busy.isEmpty();
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    @Override
    public SimpleTableTO getActivityByOrderId(int poiId, String orderId) throws TException {
        try {
            TableActivityDO activity = tableActivityDao.queryBusyByOrderId(orderId);
            return activity == null ? null : toSimple(activity);
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    @Override
    public TableComboTO getTableComboByOrderId(int poiId, String orderId) throws TException {
        try {
            TableActivityDO activity = tableActivityDao.queryBusyByOrderId(orderId);
            return activity == null ? null : toCombo(activity);
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    /**
     * The new count must pass the same 1–99 check as opening, and the order must still have a busy
     * activity.
     */
    @Override
    public void updateCustomerCount(int poiId, String orderId, int customerCount) throws TException {
        try {
            checkCustomerCount(customerCount);
            TableActivityDO activity = tableActivityDao.queryBusyByOrderId(orderId);
            if (activity == null) {
                throw new RmsException(ExceptionCode.TABLE_NOT_FOUND);
            }
            activity.setCustomerCount(customerCount);
            activity.setModifyTime(System.currentTimeMillis());
            tableActivityDao.update(activity);
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    /**
     * 反结账的订单回到桌台：桌台空闲则开台，否则拼在已有的单后面
     */
    @Override
    public boolean strikeOpenTable(OpenTableReq req) throws TException {
        try {
            if (tableConfigCacheService.getTable(req.getTableId()) == null) {
                throw new RmsException(ExceptionCode.TABLE_NOT_FOUND);
            }
            List<TableActivityDO> busy = tableActivityDao.queryBusyByTableIds(Collections.singletonList(req.getTableId()));
            // The new activity's type depends on whether the table already has orders. On a free
            // table nextVirtualNum returns 0, so it becomes a single order with number 0.
            // Otherwise it is appended as a shared order numbered after the highest existing one,
            // so this path never fails because the table is busy.
            int tableType = busy.isEmpty() ? TableType.DINNER_SINGLE.getType() : TableType.DINNER_SHARE.getType();
            tableActivityDao.save(newActivity(req.getTableId(), req.getOrderId(), req.getCustomerCount(), tableType,
                    nextVirtualNum(busy), 0));
            return true;
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    /**
     * 反结账的联台单回到桌台：主桌活动与各子桌活动重新建立，子桌已被占用时拼在后面
     */
    @Override
    public boolean strikeUnionTable(String unionOrderId, List<OpenTableReq> reqList) throws TException {
        try {
            // The parent activity has table id 0 and a summed customer count. The children are
            // linked through the parent's activityId, which is read after the parent is saved.
            TableActivityDO parent = newActivity(0L, unionOrderId, sumCustomerCount(reqList), TableType.UNION.getType(), 0, 0);
            tableActivityDao.save(parent);
            for (OpenTableReq req : reqList) {
                // Each child checks its own table, so a table already taken is shared with a
                // higher virtual number instead of being rejected.
                List<TableActivityDO> busy = tableActivityDao.queryBusyByTableIds(Collections.singletonList(req.getTableId()));
                tableActivityDao.save(newActivity(req.getTableId(), req.getOrderId(), req.getCustomerCount(),
                        TableType.DINNER_UNION.getType(), nextVirtualNum(busy), parent.getActivityId()));
            }
            return true;
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    @Override
    public TableComboTOList getActivityByTableId(int poiId, List<Long> tableIdList) throws TException {
        try {
            // Tables with no busy orders add nothing here, unlike getTableByTableIds, which
            // reports them as free.
            return new TableComboTOList().setTableComboTOs(toCombos(tableActivityDao.queryBusyByTableIds(tableIdList)));
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    @Override
    public List<TableComboTO> getBusyActivity(int poiId, long tableId) throws TException {
        try {
            return toCombos(tableActivityDao.queryBusyByTableIds(Collections.singletonList(tableId)));
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    @Override
    public TableComboTOList listBusyTables(int poiId) throws TException {
        try {
            return new TableComboTOList().setTableComboTOs(toCombos(tableActivityDao.queryBusy()));
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    /**
     * 按桌台给出当前的单（每单一项），空闲桌台给一项空闲状态
     */
    @Override
    public TableComboTOList getTableByTableIds(int poiId, List<Long> tableIdList) throws TException {
        // Ids that the cache does not know are dropped, and the rest keep their input order. A
        // table may yield several entries, one per busy order.
        try {
            List<TableDO> tables = new ArrayList<>();
            for (Long tableId : tableIdList) {
                TableDO table = tableConfigCacheService.getTable(tableId);
                if (table != null) {
                    tables.add(table);
                }
            }
            return new TableComboTOList().setTableComboTOs(tableCombos(tables));
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    /**
     * Ids that the cache does not know are left out of the map.
     */
    @Override
    public Map<Long, Integer> getAreasByTableIds(int poiId, List<Long> tableIdList) throws TException {
        try {
            Map<Long, Integer> areaIds = new HashMap<>();
            for (Long tableId : tableIdList) {
                TableDO table = tableConfigCacheService.getTable(tableId);
                if (table != null) {
                    areaIds.put(tableId, table.getAreaId());
                }
            }
            return areaIds;
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    /**
     * 各区域及其桌台；areaIds 为空时给出全部区域
     */
    @Override
    public AreaTableList getAreaTables(int poiId, List<Integer> areaIds) throws TException {
        try {
            List<AreaTables> result = new ArrayList<>();
            for (AreaDO area : tableConfigCacheService.getAreas()) {
                // A null or empty filter keeps every area. Result order follows getAreas, not the
                // order of areaIds.
                if (areaIds == null || areaIds.isEmpty() || areaIds.contains(area.getAreaId())) {
                    result.add(new AreaTables().setArea(toAreaTO(area))
                            .setTableComboTOList(tableCombos(tableConfigCacheService.getTablesOfArea(area.getAreaId()))));
                }
            }
            return new AreaTableList().setAreaTables(result);
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    /**
     * 服务员负责的桌台，按区域分组
     */
    @Override
    public AreaTableList getWaiterTables(int poiId, int waiterId) throws TException {
        try {
            // The waiter's table ids go into a set so each table can be looked up quickly. Tables
            // are found only through the areas the cache returns.
            Set<Long> tableIds = new HashSet<>(waiterTablesDao.queryTableIdsByWaiterId(waiterId));
            List<AreaTables> result = new ArrayList<>();
            for (AreaDO area : tableConfigCacheService.getAreas()) {
                List<TableDO> tables = new ArrayList<>();
                for (TableDO table : tableConfigCacheService.getTablesOfArea(area.getAreaId())) {
                    if (tableIds.contains(table.getTableId())) {
                        tables.add(table);
                    }
                }
                // Areas that hold none of the waiter's tables are left out of the result entirely.
                if (!tables.isEmpty()) {
                    result.add(new AreaTables().setArea(toAreaTO(area)).setTableComboTOList(tableCombos(tables)));
                }
            }
            return new AreaTableList().setAreaTables(result);
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    /**
     * 设置服务员负责的桌台：type 1 为所列桌台，type 2 为全部桌台；原有的设置被替换
     */
    @Override
    public void bindWaiterTables(int poiId, int waiterId, int type, List<Long> tableIds) throws TException {
        // Only tables reachable through the cached areas can be bound. A listed id that belongs to
        // no returned area is silently dropped. With type 2 the list is ignored and every such
        // table is bound.
        try {
            Set<Long> listed = new HashSet<>(tableIds == null ? Collections.<Long>emptyList() : tableIds);
            List<Long> bound = new ArrayList<>();
            for (AreaDO area : tableConfigCacheService.getAreas()) {
                for (TableDO table : tableConfigCacheService.getTablesOfArea(area.getAreaId())) {
                    if (type == WAITER_TABLES_ALL || listed.contains(table.getTableId())) {
                        bound.add(table.getTableId());
                    }
                }
            }
            // The waiter's old rows are deleted and the new list is written, so the call replaces
            // the old binding. An empty list leaves the waiter with no tables.
            waiterTablesDao.deleteByWaiterId(waiterId);
            for (Long tableId : bound) {
                WaiterTablesDO row = new WaiterTablesDO();
                row.setWaiterId(waiterId);
                row.setTableId(tableId);
                waiterTablesDao.save(row);
            }
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    /**
     * 并台：被并的单离开桌台，返回目标单的桌台
     */
    @Override
    public TableComboTO mergeTable(Context context, String fromOrderId, String targetOrderId) throws TException {
        // Merging an order into itself is rejected before any lookup. Both orders must still have
        // busy activities.
        try {
            if (fromOrderId.equals(targetOrderId)) {
                throw new RmsException(ExceptionCode.TABLE_MERGE_BY_MYSELF);
            }
            TableActivityDO from = tableActivityDao.queryBusyByOrderId(fromOrderId);
            if (from == null) {
                throw new RmsException(ExceptionCode.TABLE_MERGE_ORIGIN_FREE);
            }
            TableActivityDO target = tableActivityDao.queryBusyByOrderId(targetOrderId);
            if (target == null) {
                throw new RmsException(ExceptionCode.TABLE_MERGE_TARGET_FREE);
            }
            // The merged-away order leaves its table, but its people are carried over. For
            // example, from 3 and target 4 become 7 on the target.
            clear(from);
            // 目标单的人数是两单相加，桌台上的人数随之
            target.setCustomerCount(target.getCustomerCount() + from.getCustomerCount());
            target.setModifyTime(System.currentTimeMillis());
            tableActivityDao.update(target);
            return toCombo(target);
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    /**
     * 转台：单搬到空闲的目标桌台
     */
    @Override
    public TableComboTO transferTable(Context context, TransferTableReq req) throws TException {
        // The target must exist in the cache and have no busy orders. The activity keeps its id,
        // order and table type and changes only its table.
        try {
            TableActivityDO activity = tableActivityDao.queryBusyByOrderId(req.getOrderId());
            if (activity == null) {
                throw new RmsException(ExceptionCode.TABLE_TRANSFER_SOURCE_NOT_FOUND);
            }
            if (tableConfigCacheService.getTable(req.getTableId()) == null) {
                throw new RmsException(ExceptionCode.TABLE_TRANSFER_TARGET_NOT_FOND);
            }
            if (!tableActivityDao.queryBusyByTableIds(Collections.singletonList(req.getTableId())).isEmpty()) {
                throw new RmsException(ExceptionCode.TABLE_TRANSFER_TARGET_BUSY);
            }
            activity.setTableId(req.getTableId());
            // The order is alone on the new table, so its share number goes back to 0.
            activity.setVirtualNum(0);
            activity.setModifyTime(System.currentTimeMillis());
            tableActivityDao.update(activity);
            return toCombo(activity);
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    @Override
    public UnionTableList getUnionTables(int poiId) throws TException {
        try {
            List<UnionItem> items = new ArrayList<>();
            // Only busy activities of UNION type become items. Each item carries the parent plus
            // its busy children.
            for (TableActivityDO activity : tableActivityDao.queryBusy()) {
                if (TableType.UNION.getType() == activity.getTableType()) {
                    items.add(toUnionItem(activity));
                }
            }
            return new UnionTableList().setTableComboTOList(items);
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    /**
     * 联台：所选桌台须空闲，或只有并入联台作子单的那一单（它原来的占台随之结束）
     */
    @Override
    public UnionItem unionTables(String unionOrderId, List<OpenTableReq> reqList) throws TException {
        try {
            // A union needs at least 2 tables; a null list fails here too.
            if (reqList == null || reqList.size() < MIN_UNION_TABLE_SIZE) {
                throw new RmsException(ExceptionCode.UNION_TABLE_SIZE_ILLEGAL);
            }
            List<TableActivityDO> joined = new ArrayList<>();
            for (OpenTableReq req : reqList) {
                if (tableConfigCacheService.getTable(req.getTableId()) == null) {
                    throw new RmsException(ExceptionCode.TABLE_NOT_FOUND);
                }
                // A table may only be occupied by the same order that joins the union as a child.
                // Every request is checked before anything is written, so a conflict on the last
                // table leaves earlier tables unchanged.
                for (TableActivityDO busy : tableActivityDao.queryBusyByTableIds(Collections.singletonList(req.getTableId()))) {
                    if (!busy.getOrderId().equals(req.getOrderId())) {
                        throw new RmsException(ExceptionCode.TABLE_BUSY_WHEN_UNION);
                    }
                    joined.add(busy);
                }
            }
            // The joining orders' old single or shared activities end here; they are recreated
            // below as union children.
            for (TableActivityDO activity : joined) {
                clear(activity);
            }
            TableActivityDO parent = newActivity(0L, unionOrderId, sumCustomerCount(reqList), TableType.UNION.getType(), 0, 0);
            tableActivityDao.save(parent);
            // Every child is created with virtual number 0 under the newly saved parent's id.
            addUnionSubs(parent.getActivityId(), reqList);
            return toUnionItem(parent);
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    /**
     * 更新联台的子桌：不在新列表里的子桌离开，新加的桌台须空闲
     */
    @Override
    public void updateUnion(int unionActivityId, List<OpenTableReq> reqList) throws TException {
        // Children are matched to the request list by table id. Busy children whose table is
        // missing from the list are cleared. Children whose table is listed stay as they are,
        // keeping their own order and customer count. Only listed tables with no child yet must be
        // free and get new child activities.
        try {
            // Fails with TABLE_CLEAN_ALREADY when the id is unknown or the parent is already
            // cleared.
            TableActivityDO parent = queryUnionParent(unionActivityId);
            Set<Long> keep = new HashSet<>();
            for (OpenTableReq req : reqList) {
                keep.add(req.getTableId());
            }
            Set<Long> present = new HashSet<>();
            for (TableActivityDO sub : tableActivityDao.queryBusyByParentId(unionActivityId)) {
                if (keep.contains(sub.getTableId())) {
                    present.add(sub.getTableId());
                } else {
                    clear(sub);
                }
            }
            List<OpenTableReq> added = new ArrayList<>();
            for (OpenTableReq req : reqList) {
                if (!present.contains(req.getTableId())) {
                    if (!tableActivityDao.queryBusyByTableIds(Collections.singletonList(req.getTableId())).isEmpty()) {
                        throw new RmsException(ExceptionCode.TABLE_BUSY_WHEN_UNION);
                    }
                    added.add(req);
                }
            }
            addUnionSubs(unionActivityId, added);
            // The parent's count is recomputed from the whole new list, kept tables included. For
            // example, requests of 2, 3 and 4 give 9.
            parent.setCustomerCount(sumCustomerCount(reqList));
            parent.setModifyTime(System.currentTimeMillis());
            tableActivityDao.update(parent);
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    /**
     * 撤销联台：主桌与子桌活动结束，各子单作为普通单回到自己的桌台
     */
    @Override
    public void cancelUnion(int unionActivityId, List<OpenTableReq> reqList) throws TException {
        // Every child and then the parent are cleared first. Each request then reopens on its
        // table the way strikeOpenTable does: as a single order on a free table, otherwise as a
        // shared order with the next number.
        try {
            clearUnionActivities(queryUnionParent(unionActivityId));
            for (OpenTableReq req : reqList) {
                List<TableActivityDO> busy = tableActivityDao.queryBusyByTableIds(Collections.singletonList(req.getTableId()));
                int tableType = busy.isEmpty() ? TableType.DINNER_SINGLE.getType() : TableType.DINNER_SHARE.getType();
                tableActivityDao.save(newActivity(req.getTableId(), req.getOrderId(), req.getCustomerCount(), tableType,
                        nextVirtualNum(busy), 0));
            }
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    @Override
    public void clearUnion(int unionActivityId) throws TException {
        try {
            clearUnionActivities(queryUnionParent(unionActivityId));
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    @Override
    public UnionItem getUnionItemByParentOrderId(String parentOrderId) throws TException {
        try {
            TableActivityDO parent = tableActivityDao.queryBusyByOrderId(parentOrderId);
            // Returns null both when the order has no busy activity and when it is not a union
            // parent.
            if (parent == null || TableType.UNION.getType() != parent.getTableType()) {
                return null;
            }
            return toUnionItem(parent);
        } catch (SQLException e) {
            throw sqlError(e);
        }
    }

    /**
     * Throws an unchecked RmsException, so callers do not need to catch SQLException for this
     * check.
     */
    private void checkCustomerCount(int customerCount) {
        if (customerCount < MIN_CUSTOMER_COUNT || customerCount > MAX_CUSTOMER_COUNT) {
            throw new RmsException(ExceptionCode.TABLE_OPEN_CUSTOMER_COUNT);
        }
    }

    private TableActivityDO queryUnionParent(int unionActivityId) throws SQLException {
        TableActivityDO parent = tableActivityDao.queryById(unionActivityId);
        // Boolean.TRUE.equals treats a null cleared flag as not cleared.
        if (parent == null || Boolean.TRUE.equals(parent.getCleared())) {
            throw new RmsException(ExceptionCode.TABLE_CLEAN_ALREADY);
        }
        return parent;
    }

    /**
     * Busy children are cleared before their parent, and children are found through the parent's
     * activityId.
     */
    private void clearUnionActivities(TableActivityDO parent) throws SQLException {
        for (TableActivityDO sub : tableActivityDao.queryBusyByParentId(parent.getActivityId())) {
            clear(sub);
        }
        clear(parent);
    }

    private void addUnionSubs(int parentId, List<OpenTableReq> reqList) throws SQLException {
        for (OpenTableReq req : reqList) {
            tableActivityDao.save(newActivity(req.getTableId(), req.getOrderId(), req.getCustomerCount(),
                    TableType.DINNER_UNION.getType(), 0, parentId));
        }
    }

    /**
     * Clearing never deletes the row: it sets the cleared flag and the modify time and writes the
     * record back.
     */
    private void clear(TableActivityDO activity) throws SQLException {
        activity.setCleared(true);
        activity.setModifyTime(System.currentTimeMillis());
        tableActivityDao.update(activity);
    }

    private static int sumCustomerCount(List<OpenTableReq> reqList) {
        int count = 0;
        for (OpenTableReq req : reqList) {
            count += req.getCustomerCount();
        }
        return count;
    }

    /**
     * 拼桌序号：桌台上已有单的最大序号加一，没有单时为 0
     */
    private static int nextVirtualNum(List<TableActivityDO> busy) {
        // Gaps are not reused. Numbers 0 and 3 give 4, numbers 0 and 1 give 2, and an empty list
        // gives 0.
        int next = 0;
        for (TableActivityDO activity : busy) {
            next = Math.max(next, activity.getVirtualNum() + 1);
        }
        return next;
    }

    /**
     * No activityId is set here. The union paths read it from the parent after
     * tableActivityDao.save to link the children.
     */
    private static TableActivityDO newActivity(long tableId, String orderId, int customerCount, int tableType,
                                               int virtualNum, int parentId) {
        long now = System.currentTimeMillis();
        TableActivityDO activity = new TableActivityDO();
        activity.setTableId(tableId);
        activity.setOrderId(orderId);
        activity.setCustomerCount(customerCount);
        activity.setTableType(tableType);
        activity.setVirtualNum(virtualNum);
        activity.setParentId(parentId);
        activity.setCleared(false);
        activity.setCreatedTime(now);
        activity.setModifyTime(now);
        return activity;
    }

    /**
     * The parent and its busy children are converted with toCombo. The item is built from the
     * parent's current state at call time.
     */
    private UnionItem toUnionItem(TableActivityDO parent) throws SQLException {
        return new UnionItem(toCombo(parent), toCombos(tableActivityDao.queryBusyByParentId(parent.getActivityId())));
    }

    /**
     * 桌台上的各单；空闲的桌台给一项空闲状态
     */
    private List<TableComboTO> tableCombos(List<TableDO> tables) throws SQLException {
        // All tables are loaded with one batch query, and activities are grouped by table id. A
        // table with n busy orders yields n entries, and a free table yields one FREE entry.
        // Output follows the input table order.
        List<Long> tableIds = new ArrayList<>();
        for (TableDO table : tables) {
            tableIds.add(table.getTableId());
        }
        Map<Long, List<TableActivityDO>> busyByTable = new HashMap<>();
        for (TableActivityDO activity : tableActivityDao.queryBusyByTableIds(tableIds)) {
            List<TableActivityDO> list = busyByTable.get(activity.getTableId());
            if (list == null) {
                list = new ArrayList<>();
                busyByTable.put(activity.getTableId(), list);
            }
            list.add(activity);
        }
        List<TableComboTO> combos = new ArrayList<>();
        for (TableDO table : tables) {
            List<TableActivityDO> busy = busyByTable.get(table.getTableId());
            if (busy == null) {
                TableComboTO free = fillTable(new TableComboTO(), table);
                free.setShowStatus(TableShowStatus.FREE.getStatus());
                combos.add(free);
            } else {
                combos.addAll(toCombos(busy));
            }
        }
        return combos;
    }

    private List<TableComboTO> toCombos(List<TableActivityDO> activities) throws SQLException {
        List<TableComboTO> combos = new ArrayList<>();
        for (TableActivityDO activity : activities) {
            combos.add(toCombo(activity));
        }
        return combos;
    }

    /**
     * Table fields are filled first when the cache knows the table, then the activity's values
     * overwrite them. That includes tableType, which fillTable had set to single. A busy activity
     * is always shown as TO_BE_ORDER.
     */
    private TableComboTO toCombo(TableActivityDO activity) throws SQLException {
        TableComboTO combo = new TableComboTO();
        TableDO table = tableConfigCacheService.getTable(activity.getTableId());
        if (table != null) {
            fillTable(combo, table);
        }
        combo.setTableId(activity.getTableId());
        combo.setActivityId(activity.getActivityId());
        combo.setOrderId(activity.getOrderId());
        combo.setCustomerCount(activity.getCustomerCount());
        combo.setTableType(activity.getTableType());
        combo.setVirtualNum(activity.getVirtualNum());
        combo.setCreatedTime(activity.getCreatedTime());
        combo.setShowStatus(TableShowStatus.TO_BE_ORDER.getStatus());
        return combo;
    }

    private static TableComboTO fillTable(TableComboTO combo, TableDO table) {
        combo.setTableId(table.getTableId());
        combo.setName(table.getName());
        combo.setSeats(nullToZero(table.getSeats()));
        combo.setRank(nullToZero(table.getRank()));
        combo.setNo(nullToZero(table.getNo()));
        combo.setPinyin(table.getPinyin());
        // This single type is only a default for free tables. toCombo replaces it with the
        // activity's own type.
        combo.setTableType(TableType.DINNER_SINGLE.getType());
        return combo;
    }

    /**
     * Name and area fields are filled only when the cache knows the table. The area name is filled
     * only when that area is also found.
     */
    private SimpleTableTO toSimple(TableActivityDO activity) throws SQLException {
        SimpleTableTO simple = new SimpleTableTO();
        simple.setActivityId(activity.getActivityId());
        simple.setTableId(activity.getTableId());
        simple.setOrderId(activity.getOrderId());
        simple.setVirtualNum(activity.getVirtualNum());
        TableDO table = tableConfigCacheService.getTable(activity.getTableId());
        if (table != null) {
            simple.setName(table.getName());
            simple.setAreaId(nullToZero(table.getAreaId()));
            // A null area id is looked up as area 0.
            AreaDO area = tableConfigCacheService.getArea(nullToZero(table.getAreaId()));
            if (area != null) {
                simple.setAreaName(area.getName());
            }
        }
        return simple;
    }

    private static AreaTO toAreaTO(AreaDO area) {
        AreaTO to = new AreaTO();
        to.setId(area.getAreaId());
        to.setName(area.getName());
        to.setRank(nullToZero(area.getRank()));
        to.setSpecialType(nullToZero(area.getSpecialType()));
        return to;
    }

    private static int nullToZero(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * The exception is logged with its stack and then returned, not thrown, so each caller writes
     * throw sqlError(e) and the compiler sees the catch block end.
     */
    private static RmsException sqlError(SQLException e) {
        log.error("table service sql error", e);
        return new RmsException(ExceptionCode.TABLE_SQL_ERROR);
    }
}
