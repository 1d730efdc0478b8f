/*
 * Polling task around the bill upload: isPolling lets rounds run only while MasterPosContext
 * reports a login. doAction calls upload and logs any exception instead of rethrowing it, so a
 * failed round leaves its bills unsynced for a later one.
 */
package com.sankuai.sjst.rms.ls.book.sync;

import com.sankuai.sjst.ls.sync.AbstractPollingTask;
import com.sankuai.sjst.rms.ls.book.service.BookDataSyncService;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 定时上报未同步的收支账单（主收银登录时运行）
 */
@Slf4j
@Singleton
public class BookDataSyncTask extends AbstractPollingTask {

    @Inject
    BookDataSyncService bookDataSyncService;

    @Inject
    public BookDataSyncTask() {
    }

    @Override
    public boolean isPolling() {
        return MasterPosContext.isLogin();
    }

    @Override
    public void doAction() {
        try {
            bookDataSyncService.upload();
        } catch (Exception e) {
            log.error("[BookDataSyncTask] 上报失败", e);
        }
    }
}
