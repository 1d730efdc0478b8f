/*
 * Deletes book order data rows that DAO query queryOldSynced returns for a cutoff seven days
 * before the start of today, at most 100 per call. It returns the number of rows it handled, and 0
 * on any failure.
 */
package com.sankuai.sjst.rms.ls.book.service;

import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.rms.ls.book.db.dao.BookDataDao;
import com.sankuai.sjst.rms.ls.book.domain.BookOrderDataDO;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 清理历史收支账单：与订单相同保留一周，已上报云端且结账早于此的账单连同流水删除，未上报的不动
 */
@Slf4j
@Singleton
public class BookDataClearService {

    private static final long KEEP_TIME = TimeUnit.DAYS.toMillis(7);

    /**
     * Passed to the query as the row limit, so a larger backlog takes several calls.
     */
    private static final long LIMIT = 100L;

    @Inject
    BookDataDao bookDataDao;

    @Inject
    public BookDataClearService() {
    }

    public int clearOldSynchronizedData() {
        try {
            // For example, if today starts at time T, the cutoff is T minus 604,800,000 ms. It
            // moves only once a day, not with every call.
            long oldTime = DateUtils.getTodayStartTime() - KEEP_TIME;
            List<BookOrderDataDO> list = bookDataDao.queryOldSynced(oldTime, LIMIT);
            for (BookOrderDataDO orderData : list) {
                // Each row is deleted one at a time. If a delete throws, the rows already removed
                // stay removed.
                bookDataDao.delete(orderData);
            }
            if (!list.isEmpty()) {
                log.info("清理了 {} 条历史收支账单", list.size());
            }
            return list.size();
        } catch (Exception e) {
            log.error("清理历史收支账单失败", e);
            return 0;
        }
    }
}
