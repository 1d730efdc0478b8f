/*
 * Uploads unsynced income and expense bills to the cloud in batches of BATCH_SIZE. Each batch is
 * read from BookDataDao, and every bill is joined with its pay records by order id and order
 * version. Each pair is converted by toSyncData, the whole batch is sent in one
 * uploadBookOrderData call, and only then is the batch marked synced before the next one is read.
 * upload returns the number of bills sent in the run.
 */
package com.sankuai.sjst.rms.ls.book.service;

import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.book.db.dao.BookDataDao;
import com.sankuai.sjst.rms.ls.book.domain.BookOrderDataDO;
import com.sankuai.sjst.rms.ls.book.domain.BookOrderPaySeqDO;
import com.sankuai.sjst.rms.ls.book.remote.RemoteReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.BookOrderSyncData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 收支账单上报云端：未上报的账单连同支付流水分批上报，成功后标记已同步；上报失败的留待下次
 */
@Slf4j
@Singleton
public class BookDataSyncService {

    /**
     * 每批上报的账单数：本项目所取，与订单同步拉取的分页大小（OrderSyncService.DEFAULT_PULL_SIZE）相同
     */
    private static final int BATCH_SIZE = 50;

    @Inject
    BookDataDao bookDataDao;

    @Inject
    RemoteReq remoteReq;

    @Inject
    public BookDataSyncService() {
    }

    /**
     * @return 本次上报的账单数
     */
    public synchronized int upload() {
        // upload is synchronized on this singleton, so two callers can never read and send the
        // same unsynced batch at the same time.
        int total = 0;
        List<BookOrderDataDO> batch = bookDataDao.queryUnSynced(BATCH_SIZE);
        while (!batch.isEmpty()) {
            List<BookOrderSyncData> syncDataList = new ArrayList<>();
            for (BookOrderDataDO orderData : batch) {
                syncDataList.add(toSyncData(orderData,
                        bookDataDao.queryPaySeqs(orderData.getOrderId(), orderData.getOrderVersion())));
            }
            // If the upload throws, markSynced is skipped: this batch stays unsynced for a later
            // run, batches already marked stay marked, and the exception reaches the caller with
            // no count and no log line.
            remoteReq.uploadBookOrderData(syncDataList);
            bookDataDao.markSynced(batch);
            total += batch.size();
            // A short batch means nothing is left, so one extra query is saved. Example: 120
            // unsynced bills give batches of 50, 50 and 20, and the loop ends after the third;
            // exactly 100 give 50 and 50, and then an empty query ends the loop.
            if (batch.size() < BATCH_SIZE) {
                break;
            }
            batch = bookDataDao.queryUnSynced(BATCH_SIZE);
        }
        log.info("收支账单上报完成, count={}", total);
        return total;
    }

    /**
     * 上报云端的同步数据：账单字段照抄，支付流水以 JSON 放在 orderPays
     */
    private BookOrderSyncData toSyncData(BookOrderDataDO orderData, List<BookOrderPaySeqDO> paySeqs) {
        // Fields are copied one by one, so a field added to BookOrderDataDO reaches the cloud only
        // once a setter call for it is added here.
        BookOrderSyncData syncData = new BookOrderSyncData();
        syncData.setPoiId(orderData.getPoiId());
        syncData.setBusinessSystem(orderData.getBusinessSystem());
        syncData.setBusinessType(orderData.getBusinessType());
        syncData.setStrikeFlag(orderData.getStrikeFlag());
        syncData.setOrderKind(orderData.getOrderKind());
        syncData.setOrderId(orderData.getOrderId());
        syncData.setOrderNo(orderData.getOrderNo());
        syncData.setOrderVersion(orderData.getOrderVersion());
        syncData.setSource(orderData.getSource());
        syncData.setDeviceId(orderData.getDeviceId());
        syncData.setRealMoney(orderData.getRealMoney());
        syncData.setCheckoutTime(orderData.getCheckoutTime());
        syncData.setOperatorId(orderData.getOperatorId());
        syncData.setOperatorName(orderData.getOperatorName());
        syncData.setRemark(orderData.getRemark());
        syncData.setOrderPays(GsonUtil.t2Json(paySeqs));
        syncData.setCreatedTime(orderData.getCreatedTime());
        syncData.setModifyTime(orderData.getModifyTime());
        syncData.setSyncVersion(orderData.getSyncVersion());
        syncData.setSkipStrike(orderData.getSkipStrike());
        syncData.setOperatorRotaId(orderData.getOperatorRotaId());
        syncData.setBelongRotaId(orderData.getBelongRotaId());
        syncData.setIncome(orderData.getIncome());
        syncData.setExpense(orderData.getExpense());
        return syncData;
    }
}
