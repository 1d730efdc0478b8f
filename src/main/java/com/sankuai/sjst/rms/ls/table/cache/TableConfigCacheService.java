/*
 * Caches table and area configuration rows in memory, loading each map lazily from its DAO in
 * ascending rank order and keeping that order in a LinkedHashMap. refresh drops both maps and
 * bumps a version counter. A load that started before a refresh still returns its rows to its own
 * caller but does not publish them, so the next call reloads from the database.
 */
package com.sankuai.sjst.rms.ls.table.cache;

import com.sankuai.sjst.rms.ls.table.db.dao.AreaDao;
import com.sankuai.sjst.rms.ls.table.db.dao.TableDao;
import com.sankuai.sjst.rms.ls.table.domain.AreaDO;
import com.sankuai.sjst.rms.ls.table.domain.TableDO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 桌台与区域配置的缓存：首次使用时从库中读入（按排序），配置变更后 refresh 清空，下次重新读入。
 */
@Singleton
public class TableConfigCacheService {

    @Inject
    TableDao tableDao;

    @Inject
    AreaDao areaDao;

    private volatile Map<Long, TableDO> tables;

    private volatile Map<Integer, AreaDO> areas;

    /**
     * Incremented only by refresh, under the object lock; loads read it without the lock.
     */
    private volatile long configVersion;

    @Inject
    public TableConfigCacheService() {
    }

    public synchronized void refresh() {
        configVersion++;
        tables = null;
        areas = null;
    }

    public TableDO getTable(long tableId) throws SQLException {
        return loadTables().get(tableId);
    }

    public AreaDO getArea(int areaId) throws SQLException {
        return loadAreas().get(areaId);
    }

    public List<AreaDO> getAreas() throws SQLException {
        return new ArrayList<>(loadAreas().values());
    }

    public List<TableDO> getTablesOfArea(int areaId) throws SQLException {
        List<TableDO> result = new ArrayList<>();
        for (TableDO table : loadTables().values()) {
            // The null check avoids unboxing a table with no area; matching compares values after
            // unboxing.
            if (table.getAreaId() != null && table.getAreaId() == areaId) {
                result.add(table);
            }
        }
        return result;
    }

    private Map<Long, TableDO> loadTables() throws SQLException {
        // The version is captured before querying. For example, if version 3 is read and a
        // concurrent refresh moves it to 4, the check below sees 3 != 4 and leaves tables null.
        long version = configVersion;
        Map<Long, TableDO> cached = tables;
        if (cached == null) {
            cached = new LinkedHashMap<>();
            for (TableDO table : tableDao.queryAllSorted()) {
                // Keyed by table id; a repeated id overwrites the earlier row but keeps its first
                // position.
                cached.put(table.getTableId(), table);
            }
            synchronized (this) {
                if (version == configVersion) {
                    tables = cached;
                }
            }
        }
        return cached;
    }

    private Map<Integer, AreaDO> loadAreas() throws SQLException {
        long version = configVersion;
        Map<Integer, AreaDO> cached = areas;
        if (cached == null) {
            cached = new LinkedHashMap<>();
            for (AreaDO area : areaDao.queryAllSorted()) {
                cached.put(area.getAreaId(), area);
            }
            synchronized (this) {
                if (version == configVersion) {
                    areas = cached;
                }
            }
        }
        return cached;
    }
}
