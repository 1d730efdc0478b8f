/*
 * Uploads table state to the cloud in two steps: first the current busy activities as JSON, then a
 * busy flag for every table in tableDao. A table counts as busy when any busy activity refers to
 * its id. Both uploads wait for completion, so a failure in the first one stops the second, and
 * the exception goes to the caller.
 */
package com.sankuai.sjst.rms.ls.table.service;

import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.table.db.dao.TableActivityDao;
import com.sankuai.sjst.rms.ls.table.db.dao.TableDao;
import com.sankuai.sjst.rms.ls.table.domain.TableActivityDO;
import com.sankuai.sjst.rms.ls.table.domain.TableDO;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 桌台数据上报云端：当前未清台的桌台活动，以及各桌台是否占用的状态。
 */
@Slf4j
@Singleton
public class TableSyncService {

    @Inject
    TableDao tableDao;

    @Inject
    TableActivityDao tableActivityDao;

    @Inject
    Lazy<CloudApi> cloudApi;

    @Inject
    public TableSyncService() {
    }

    public void upload() throws Exception {
        List<TableActivityDO> busy = tableActivityDao.queryBusy();
        // get() blocks until the upload finishes and rethrows its failure, which stops the status
        // upload below.
        cloudApi.get().uploadTableActivityList(GsonUtil.t2Json(busy)).get();
        Set<Long> busyTables = new HashSet<>();
        for (TableActivityDO activity : busy) {
            busyTables.add(activity.getTableId());
        }
        List<Map<String, Object>> status = new ArrayList<>();
        for (TableDO table : tableDao.queryAll()) {
            Map<String, Object> item = new HashMap<>();
            item.put("tableId", table.getTableId());
            item.put("busy", busyTables.contains(table.getTableId()));
            status.add(item);
        }
        cloudApi.get().uploadTablesStatus(GsonUtil.t2Json(status)).get();
    }
}
