/*
 * Deletes old, finished orders for the current store while keeping any order still held by a busy
 * table. clearOldSynchronizedOrders sets a cutoff seven days before today's start and asks
 * OrderBaseDao for up to 100 order ids older than it. It removes the ids that
 * findInUseTableOrderIds reads from TableService's busy tables, then deletes the rest through
 * OrderDao in groups of five. Any exception is logged and swallowed, so callers never see a
 * failure. The three service fields are set by field injection after the empty constructor runs.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.google.common.collect.Lists;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.service.TableService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.apache.thrift.TException;

/**
 * 清理历史订单服务
 *
 */
@Slf4j
@Singleton
public class OrderClearService {
    /**
     * 一周
     * 保留订单时间为一周，非完结状态的订单不会被清理
     */
    private static final long KEEP_TIME = TimeUnit.DAYS.toMillis(7);

    /**
     * 查询订单limit
     */
    private static final long LIMIT = 100L;

    /**
     * 删除订单分组大小
     */
    private static final int BATCH_SIZE = 5;

    /**
     * Only these three statuses are passed to the query, so an order in any other status is never
     * selected, however old it is.
     */
    private static final List<Integer> SHOULD_CLEAR_ORDER_STATUSES = Lists.newArrayList(OrderStatusEnum.CANCELED.getStatus(),
            OrderStatusEnum.CHARGE_BACK.getStatus(), OrderStatusEnum.SETTLED.getStatus());

    @Inject
    OrderBaseDao orderBaseDao;
    @Inject
    OrderDao orderDao;
    @Inject
    TableService.Iface tableService;

    /**
     * The constructor leaves the three fields null; the members injector fills them afterwards, so
     * the service must not be used before injection.
     */
    @Inject
    public OrderClearService() {

    }

    /**
     * 清理订单
     */
    public void clearOldSynchronizedOrders() {

        int poiId = MasterPosContext.getPoiId();
        // Without a positive store id and a logged-in state the method returns without doing
        // anything.
        if (poiId > 0 && MasterPosContext.isLogin()) {
            try {
                // 清理已同步完成的老订单
                long oldTime = DateUtils.getTodayStartTime() - KEEP_TIME;
                // 查询100条
                List<String> list = orderBaseDao.queryOldSynchronizedOrderIds(poiId, oldTime, SHOULD_CLEAR_ORDER_STATUSES, LIMIT);
                // 移除在用桌台的订单（不清除）
                list.removeAll(this.findInUseTableOrderIds(poiId));
                // 批量移除
                int startIndex = 0;
                // The size is taken after the busy-table ids are removed, so the log reports only
                // ids sent for deletion; for example, 100 queried minus 3 busy gives 97.
                int listSize = list.size();
                // With 97 ids and a batch size of 5 this loop runs 20 times: 19 full groups and a
                // last group of 2 (indices 95 to 96), with Math.min keeping the last end in range.
                while (startIndex < listSize) {
                    // subList is a view over list; list is not changed inside the loop, so each
                    // view stays valid while it is passed to the delete.
                    List<String> subList = list.subList(startIndex, Math.min(listSize, startIndex + BATCH_SIZE));
                    orderDao.deleteByOrderIds(subList);
                    startIndex += BATCH_SIZE;
                    // Gives other threads a chance to run between batch deletes.
                    Thread.yield();
                }
                if (listSize > 0) {
                    log.info("清理了 {} 条历史订单", listSize);
                }
            } catch (Exception e) {
                // If a batch fails, earlier batches stay deleted and the remaining ids are not
                // retried here; a later call queries again.
                log.error("清理历史订单失败", e);
            }
        }

    }


    /**
     * 查询在用的桌台占用订单ID
     *
     * @param poiId 门店ID
     * @return 在用桌台的订单ID列表
     * @throws TException 异常
     */
    private List<String> findInUseTableOrderIds(int poiId) throws TException {
        // Collects the order ids of busy tables and skips tables whose order id is blank.
        List<String> rets = new ArrayList<>();
        // A TException from the table service goes to the caller's catch block, which ends the
        // cleanup before any delete.
        for (TableComboTO tableComboTO : tableService.listBusyTables(poiId).getTableComboTOs()) {
            String orderId = tableComboTO.getOrderId();
            if (StringUtils.isNotBlank(orderId)) {
                rets.add(orderId);
            }

        }
        return rets;
    }
}
