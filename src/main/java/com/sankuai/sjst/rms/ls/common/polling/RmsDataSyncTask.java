/*
 * Base for data sync tasks that poll only while the master POS is logged in: isPolling defers to
 * MasterPosContext.isLogin, and event and entity handling is left to subclasses through
 * AbstractDataSyncTask.
 */
package com.sankuai.sjst.rms.ls.common.polling;

import com.sankuai.sjst.local.server.db.entity.SyncBaseEntity;
import com.sankuai.sjst.ls.sync.AbstractDataSyncTask;
import com.sankuai.sjst.ls.sync.event.SyncEvent;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;

import lombok.extern.slf4j.Slf4j;

/**
 * 数据同步任务基类
 */
@Slf4j
public abstract class RmsDataSyncTask<E extends SyncEvent, D extends SyncBaseEntity> extends AbstractDataSyncTask<E, D> {

    @Override
    public boolean isPolling() {
        return MasterPosContext.isLogin();
    }
}
