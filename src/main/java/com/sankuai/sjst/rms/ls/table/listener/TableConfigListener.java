/*
 * On startup, deletes cleared table activities older than seven days and then subscribes to
 * configuration change events. When the changed module is the table module, applyTableConfig
 * fetches the table configuration and replaces all area and table rows with it. It then deletes
 * waiter assignments for tables no longer present, refreshes TableConfigCacheService and pushes a
 * change message. Failures inside the event handler are logged and do not propagate.
 */
package com.sankuai.sjst.rms.ls.table.listener;

import com.sankuai.sjst.local.sever.http.listener.AbstractLSContextListener;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.common.event.EventListener;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.config.event.ConfigChangedEvent;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService;
import com.sankuai.sjst.rms.ls.table.db.dao.AreaDao;
import com.sankuai.sjst.rms.ls.table.db.dao.TableDao;
import com.sankuai.sjst.rms.ls.table.db.dao.WaiterTablesDao;
import com.sankuai.sjst.rms.ls.table.domain.AreaDO;
import com.sankuai.sjst.rms.ls.table.domain.TableDO;
import com.sankuai.sjst.rms.ls.table.helper.MsgSendHelper;
import com.sankuai.sjst.rms.ls.table.model.AreaConfigs;
import com.sankuai.sjst.rms.ls.table.model.TableAreaConfigs;
import com.sankuai.sjst.rms.ls.table.model.TableConfigs;
import com.sankuai.sjst.rms.ls.table.service.ActivityClearService;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletContextEvent;

import lombok.extern.slf4j.Slf4j;

/**
 * 桌台配置：桌台模块的配置变更后，按配置重写区域与桌台，删掉已不存在的桌台的服务员设置，
 * 刷新桌台配置缓存并通知各端；启动时清理一周前已清台的桌台活动。
 */
@Slf4j
@Singleton
public class TableConfigListener extends AbstractLSContextListener {

    /**
     * Seven days in milliseconds: 7 * 24 * 3600 = 604800 in int arithmetic, and multiplying by
     * 1000L gives 604,800,000 as a long.
     */
    private static final long ACTIVITY_KEEP_TIME = 7 * 24 * 3600 * 1000L;

    @Inject
    Lazy<IEventService> eventService;

    @Inject
    Lazy<ConfigServiceFacade.Iface> configServiceFacade;

    @Inject
    Lazy<AreaDao> areaDao;

    @Inject
    Lazy<TableDao> tableDao;

    @Inject
    Lazy<TableConfigCacheService> tableConfigCacheService;

    @Inject
    Lazy<MsgSendHelper> msgSendHelper;

    @Inject
    Lazy<WaiterTablesDao> waiterTablesDao;

    @Inject
    Lazy<ActivityClearService> activityClearService;

    @Inject
    public TableConfigListener() {
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        // Runs before the listener is registered; clearFinished logs database errors and returns
        // 0, so startup continues.
        activityClearService.get().clearFinished(System.currentTimeMillis() - ACTIVITY_KEEP_TIME);
        eventService.get().addEventListener(ConfigChangedEvent.class, new EventListener<ConfigChangedEvent>() {
            @Override
            public void onEvent(ConfigChangedEvent event) {
                // Events for other modules are ignored; the constant is the receiver of equals, so
                // a null event module simply fails the check.
                if (ConfigModuleEnum.TABLE.getModule().equals(event.getModule())) {
                    try {
                        applyTableConfig();
                    } catch (Exception e) {
                        log.error("更新桌台配置失败", e);
                    }
                }
            }
        });
    }

    /**
     * 按桌台模块的配置重写区域与桌台
     */
    public void applyTableConfig() throws Exception {
        // Fetches the table module's configuration through the facade; a null configsTO is treated
        // like a missing table config.
        ConfigRespThrift resp = configServiceFacade.get().fetchByModule(ConfigModuleEnum.TABLE.getModule());
        TableAreaConfigs config = resp.getConfigsTO() == null ? null : resp.getConfigsTO().getTableConfig();
        // With no table configuration, the database, the cache and the clients are all left
        // untouched.
        if (config == null) {
            return;
        }
        int poiId = MasterPosContext.getPoiId();
        List<AreaDO> areas = new ArrayList<>();
        if (config.getAreaConfigs() != null) {
            for (AreaConfigs areaConfig : config.getAreaConfigs()) {
                AreaDO area = new AreaDO();
                area.setPoiId(poiId);
                area.setAreaId(areaConfig.getId());
                area.setName(areaConfig.getName());
                area.setRank(areaConfig.getRank());
                area.setSpecialType(areaConfig.getSpecialType());
                areas.add(area);
            }
        }
        List<TableDO> tables = new ArrayList<>();
        // Ids in the new configuration, used to spot stored tables that are no longer configured.
        Set<Long> tableIds = new HashSet<>();
        if (config.getTableConfigs() != null) {
            for (TableConfigs tableConfig : config.getTableConfigs()) {
                TableDO table = new TableDO();
                table.setPoiId(poiId);
                table.setTableId(tableConfig.getId());
                table.setAreaId(tableConfig.getAreaId());
                table.setName(tableConfig.getName());
                table.setSeats(tableConfig.getSeats());
                table.setRank(tableConfig.getRank());
                table.setNo(tableConfig.getNo());
                table.setPinyin(tableConfig.getPinyin());
                tables.add(table);
                tableIds.add(tableConfig.getId());
            }
        }
        List<Long> removed = new ArrayList<>();
        // Must run before replace rewrites the table rows. For example, stored ids 1, 2, 3 and new
        // ids 2, 3, 4 give removed = [1], and a missing table list marks every stored table as
        // removed.
        for (TableDO old : tableDao.get().queryAll()) {
            if (!tableIds.contains(old.getTableId())) {
                removed.add(old.getTableId());
            }
        }
        replace(areaDao.get(), areas);
        replace(tableDao.get(), tables);
        if (!removed.isEmpty()) {
            waiterTablesDao.get().deleteByTableIds(removed);
        }
        // The refresh follows the writes so that the next cache load reads the new rows, and the
        // push comes last so that clients reload after both.
        tableConfigCacheService.get().refresh();
        msgSendHelper.get().sendTableChanged();
    }

    private static <T> void replace(CommonDao<T, ?> dao, List<T> rows) {
        // Deletes every existing row and then saves the new ones, so ids dropped from the config
        // disappear and kept ids are rewritten; an empty list skips its batch call.
        List<T> old = dao.queryAll();
        if (!old.isEmpty()) {
            dao.batchDelete(old);
        }
        if (!rows.isEmpty()) {
            dao.batchSave(rows);
        }
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
    }
}
