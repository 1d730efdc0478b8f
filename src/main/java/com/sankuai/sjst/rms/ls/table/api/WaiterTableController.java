/*
 * Backs the waiter table endpoints by delegating to the injected TableService.Iface, always for
 * the store id held in MasterPosContext. waiterTables returns the area-grouped table list, and
 * freeTables filters that same list down to free tables. bind forwards a waiter's table
 * assignment, and tableIdValid checks one id by lookup. Null arguments are rejected with
 * RmsException PARAM_ERROR.
 */
package com.sankuai.sjst.rms.ls.table.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.table.common.TableShowStatus;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTOList;
import com.sankuai.sjst.rms.ls.table.model.WaiterBindTableReq;
import com.sankuai.sjst.rms.ls.table.service.TableService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.thrift.TException;

/**
 * 服务员桌台接口：服务员可选的桌台（门店全部桌台，按区域）、设置负责的桌台、空闲桌台、桌台 id 是否有效。
 */
@RestController
@Singleton
public class WaiterTableController {

    @Inject
    TableService.Iface tableService;

    @Inject
    public WaiterTableController() {
    }

    public AreaTableList waiterTables() throws TException {
        // A null area-id list is passed, so no area filter is requested here.
        return tableService.getAreaTables(MasterPosContext.getPoiId(), null);
    }

    public Boolean bind(WaiterBindTableReq req) throws TException {
        if (req == null) {
            throw new RmsException(ExceptionCode.PARAM_ERROR);
        }
        // The store id comes from MasterPosContext; the request's own poiId field is not read.
        tableService.bindWaiterTables(MasterPosContext.getPoiId(), req.getWaiterId(), req.getType(), req.getTableIdList());
        return true;
    }

    public TableComboTOList freeTables() throws TException {
        List<TableComboTO> free = new ArrayList<>();
        AreaTableList areaTables = tableService.getAreaTables(MasterPosContext.getPoiId(), null);
        for (AreaTables area : areaTables.getAreaTables()) {
            for (TableComboTO table : area.getTableComboTOList()) {
                // Keeps area order, then table order within each area; for example, statuses 1, 2,
                // 1 in one area yield the two tables with status 1 (FREE).
                if (table.getShowStatus() == TableShowStatus.FREE.getStatus()) {
                    free.add(table);
                }
            }
        }
        return new TableComboTOList().setTableComboTOs(free);
    }

    public Boolean tableIdValid(Long tableId) throws TException {
        if (tableId == null) {
            throw new RmsException(ExceptionCode.PARAM_ERROR);
        }
        TableComboTOList tables = tableService.getTableByTableIds(MasterPosContext.getPoiId(), Collections.singletonList(tableId));
        // True only when the lookup returns a non-null, non-empty list, so an unknown id gives
        // false rather than an error.
        return tables != null && tables.getTableComboTOs() != null && !tables.getTableComboTOs().isEmpty();
    }
}
