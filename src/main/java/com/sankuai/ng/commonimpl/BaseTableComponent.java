/*
 * 桌台组件的基础操作：桌台是否已锁（按子类找到的桌台看锁台人），按名称查桌台是否存在、能否预订
 * （空闲的可以预订；没有这个名称的桌台时不发出结果）。
 */
package com.sankuai.ng.commonimpl;

import com.sankuai.ng.business.table.common.TableOperationBase;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.tablemodel.model.TableModelImpl;

import java.util.List;

import io.reactivex.Observable;

public abstract class BaseTableComponent implements TableOperationBase {

    /**
     * Returns null when no table matches, and checkTableLock then reports the table as unlocked.
     */
    public abstract TableTO findTable(long tableId, String tableName);

    @Override
    public Observable<Boolean> checkTableLock(long tableId, String tableName) {
        TableTO table = findTable(tableId, tableName);
        // Locked means a positive lock operator id. The lookup runs when this method is called,
        // not on subscribe, since Observable.just takes a ready value.
        return Observable.just(table != null && table.getLockOperatorId() > 0);
    }

    @Override
    public Observable<Boolean> checkTableExists(String name) {
        // Searches by name, then takes the first table whose name equals it exactly
        // (case-sensitive); partial matches from the search are ignored.
        return TableModelImpl.INSTANCE.searchTableResult(name).flatMap((List<TableTO> tables) -> {
            for (TableTO table : tables) {
                if (table.getName() != null && table.getName().equals(name)) {
                    return Observable.just(table.getStatus() == TableShowStatus.FREE);
                }
            }
            // Without an exact match the stream completes without emitting, so subscribers get
            // onComplete and no value, not false.
            return Observable.<Boolean>empty();
        });
    }
}
