/*
 * Coordinates the bill DAO and the payment-sequence DAO. A save replaces any rows with the same
 * order id and version inside one batch task. Lookups pass straight to the underlying DAO, and
 * sync bookkeeping flags uploaded bills and writes them back in bulk. Both DAOs are field-injected
 * by Dagger, so they are null until injection finishes.
 */
package com.sankuai.sjst.rms.ls.book.db.dao;

import com.sankuai.sjst.local.server.db.entity.SyncFlagEnum;
import com.sankuai.sjst.rms.ls.book.domain.BookOrderDataDO;
import com.sankuai.sjst.rms.ls.book.domain.BookOrderPaySeqDO;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 账单与其支付流水的存取：一次结账的账单与流水一起写入，同一订单版本再写时替换先前的
 */
@Slf4j
@Singleton
public class BookDataDao {

    @Inject
    BookOrderDataDao bookOrderDataDao;

    @Inject
    BookOrderPaySeqDao bookOrderPaySeqDao;

    @Inject
    public BookDataDao() {
    }

    public void saveOrderData(final BookOrderDataDO orderData, final List<BookOrderPaySeqDO> paySeqs) {
        try {
            // The deletes and inserts run as one batch task on the bill DAO. Any failure,
            // including a null paySeqs list, is logged and becomes RmsException
            // BOOK_DATA_SQL_ERROR.
            bookOrderDataDao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() {
                    // Deleting first makes a repeat save replace the earlier rows; for example,
                    // saving order A version 3 twice leaves one bill row and one set of sequences.
                    bookOrderDataDao.deleteByOrderIdAndVersion(orderData.getOrderId(), orderData.getOrderVersion());
                    bookOrderPaySeqDao.deleteByOrderIdAndVersion(orderData.getOrderId(), orderData.getOrderVersion());
                    bookOrderDataDao.save(orderData);
                    // An empty list skips batchSave, so a checkout with no payments stores only
                    // the bill row.
                    if (!paySeqs.isEmpty()) {
                        bookOrderPaySeqDao.batchSave(paySeqs);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            log.error("保存收支账单失败, orderId={}", orderData.getOrderId(), e);
            throw new RmsException(ExceptionCode.BOOK_DATA_SQL_ERROR);
        }
    }

    public BookOrderDataDO queryLastOrderData(String orderId) {
        return bookOrderDataDao.queryLastByOrderId(orderId);
    }

    public List<BookOrderPaySeqDO> queryPaySeqs(String orderId, int orderVersion) {
        return bookOrderPaySeqDao.queryByOrderIdAndVersion(orderId, orderVersion);
    }

    public List<BookOrderDataDO> queryUnSynced(long limit) {
        return bookOrderDataDao.queryUnSynced(limit);
    }

    public void markSynced(List<BookOrderDataDO> orderDataList) {
        for (BookOrderDataDO orderData : orderDataList) {
            // Flags are set on the passed objects in memory, then written back together by one
            // batchUpdate.
            orderData.setSyncFlag(SyncFlagEnum.SYNCHRONIZED.getValue());
        }
        bookOrderDataDao.batchUpdate(orderDataList);
    }

    public List<BookOrderDataDO> queryOldSynced(long before, long limit) {
        return bookOrderDataDao.queryOldSynced(before, limit);
    }

    /**
     * 删除账单及其支付流水
     */
    public void delete(BookOrderDataDO orderData) {
        // Sequences are removed by order id and version first, then the bill row itself by entity.
        bookOrderPaySeqDao.deleteByOrderIdAndVersion(orderData.getOrderId(), orderData.getOrderVersion());
        bookOrderDataDao.delete(orderData);
    }
}
