/*
 * Keeps local order tables and the cloud order store in step in both directions. pullOrders syncs
 * the table module, then pages through cloud orders up to a fixed end time. For each order it
 * decodes the Thrift payload, replaces local rows when the cloud version is newer, re-occupies
 * dinner tables, and tracks the highest order number and pickup number seen for today. After the
 * last page it merges those maxima into the stored last-numbers record. uploadOrders widens the
 * given rows to whole union groups, loads each order's child rows in bulk, rebuilds the Thrift
 * order tree, and sends it Base64-encoded. The four max fields are the state shared within one
 * pull: reset at its start, raised per order by executeLastInfo and read once by saveLastInfo.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.sankuai.sjst.erp.ordercenter.thrift.model.order.OrderBaseTO;
import com.sankuai.sjst.erp.ordercenter.thrift.model.order.OrderServiceFeeTO;
import com.sankuai.sjst.erp.ordercenter.thrift.model.order.OrderTO;
import com.sankuai.sjst.erp.ordercenter.thrift.model.order.OrderTOs;
import com.sankuai.sjst.erp.ordercenter.thrift.model.order.SubOrderTO;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.db.entity.SyncFlagEnum;
import com.sankuai.sjst.local.server.utils.Base64;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.server.utils.ThriftUtil;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.response.OrderPullResp;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPickupTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBatchDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLastNumbersDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderServiceFeeDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderStaffDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderThirdDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderBatchDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDiscountDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLastNumbersDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLogDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderServiceFeeDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderStaffDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderThirdDO;
import com.sankuai.sjst.rms.ls.order.helper.OrderCloudToTransHelper;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote;
import com.sankuai.sjst.rms.ls.order.util.NonNullLists;
import com.sankuai.sjst.rms.ls.table.model.OpenTableReq;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.math.NumberUtils;
import org.apache.thrift.TBase;

@Slf4j
@Singleton
public class OrderSyncService {

    /**
     * Page size for the first pull request; it stays in use until the cloud answers with a
     * positive limit of its own.
     */
    static final int DEFAULT_PULL_SIZE = 50;

    /**
     * Four-zero placeholder for the order and pickup number strings; saveLastInfo treats
     * maxOrderNoStr still equal to it as "no order number from today was seen" and writes nothing.
     */
    private static String DEFAULT_ORDER_NO_STR = "0000";

    /**
     * Used for both the paged pull and the upload; both calls return futures that are awaited with
     * get(), so each request blocks this thread.
     */
    @Inject
    CloudApi cloudApi;

    /**
     * Only used to sync the table module before pulling, so the tables referenced by pulled dinner
     * orders are present locally.
     */
    @Inject
    ConfigServiceFacade.Iface configServiceFacade;

    /**
     * Used only to delete every local row of the order ids gathered in pullOrderClear before a
     * pulled order is re-inserted.
     */
    @Inject
    OrderDao orderDao;

    /**
     * Base order rows: version lookup by id, sub-order lookup by parent id and the batch insert of
     * pulled base rows.
     */
    @Inject
    OrderBaseDao baseDao;

    @Inject
    OrderGoodsDao goodsDao;

    @Inject
    OrderPayDao payDao;

    @Inject
    OrderDiscountDao discountDao;

    @Inject
    OrderBatchDao batchDao;

    @Inject
    OrderStaffDao staffDao;

    @Inject
    OrderThirdDao thirdDao;

    @Inject
    OrderLogDao logDao;

    @Inject
    OrderServiceFeeDao orderServiceFeeDao;

    /**
     * Clears and re-occupies tables, or table unions, for pulled dinner orders that are still
     * open.
     */
    @Inject
    TableRemote tableRemote;

    /**
     * Holds the per-store record of the last order number and pickup number that saveLastInfo
     * merges today's maxima into.
     */
    @Inject
    OrderLastNumbersDao lastNumbersDao;


    /**
     * 流水号
     */
    private String maxOrderNoStr;

    /**
     * Numeric value of the last four characters of maxOrderNoStr; comparisons use this number,
     * while the full string is what gets stored.
     */
    private int maxOrderNo;

    /**
     * 取餐号
     */
    private String maxPickupNoStr;

    /**
     * Numeric value of maxPickupNoStr, which is parsed as a whole and is only raised by fast-food
     * orders with a flow-number pickup type.
     */
    private int maxPickupNo;

    /**
     * Must run before every pull loop; otherwise maxima from an earlier pull would be written
     * again by this pull's saveLastInfo.
     */
    private void resetLastInfo() {
        maxOrderNoStr = DEFAULT_ORDER_NO_STR;
        maxOrderNo = 0;
        maxPickupNoStr = DEFAULT_ORDER_NO_STR;
        maxPickupNo = 0;
    }

    /**
     * No-argument constructor for the injector; every collaborator arrives through field
     * injection.
     */
    @Inject
    public OrderSyncService() {
    }

    /**
     * Table sync comes first so pullOrderOpenTable works against current tables. Any
     * CloudBusinessException, or a fourth consecutive timeout, aborts the pull without calling
     * saveLastInfo, while pages already processed stay saved.
     */
    public void pullOrders() throws Exception {
        // 拉取餐桌
        configServiceFacade.syncByModules(ConfigModuleEnum.TABLE.getModule(), null);

        // The end time is fixed once, so every page of this pull is asked for the same cut-off and
        // orders created meanwhile are left for a later pull.
        long endTime = DateUtils.getTime();

        log.info("#start pull order poiId:{} endTime:{}", MasterPosContext.getPoiId(), endTime);

        int limit = DEFAULT_PULL_SIZE;
        // Null requests the first page; after each response it holds the cursor for the next page.
        String nextOffsetOrderId = null;
        // totalCount is only used for the final log; timeoutCount counts consecutive timeouts and
        // is reset after any successful page.
        int totalCount = 0, timeoutCount = 0;
        int versionCode = AppProperties.getInstance().getVersionCode();
        Set<Long> openTables = new HashSet<>();
        this.resetLastInfo();
        // Loops until the cloud returns a blank next offset. A timeout retries the same page,
        // because nextOffsetOrderId has not moved.
        while (true) {
            try {
                OrderPullResp orderPullResp = cloudApi.pullOrder(endTime, limit, nextOffsetOrderId,
                    versionCode).get();
                // The cloud may change the page size. A null or non-positive limit keeps the
                // previous one: a returned 0 keeps 50, a returned 100 makes the next request ask
                // for 100.
                limit =
                    (orderPullResp.getLimit() == null || orderPullResp.getLimit() <= 0) ? limit : orderPullResp
                        .getLimit();
                nextOffsetOrderId = orderPullResp.getNextOffsetOrderId();
                // The page's orders arrive as a Base64 string that wraps a Thrift-serialized
                // OrderTOs.
                byte[] bytes = Base64.decode(orderPullResp.getOrders());
                //根据二进制数据反解出订单模型
                OrderTOs orderTOs = ThriftUtil.deserialize(bytes, OrderTOs.class);
                if (CollectionUtils.isNotEmpty(orderTOs.getOrders())) {
                    totalCount += orderTOs.getOrders().size();
                }
                // savePullOrders returns the set it is given, so the same set instance travels
                // through every page.
                openTables = savePullOrders(orderTOs.getOrders(), openTables);
                // 重置超时次数
                timeoutCount = 0;
            } catch (CloudTimeoutException cte) {
                // Timeouts are counted rather than thrown at once: the 1st to 3rd are retried, and
                // the 4th makes timeoutCount 4, which exceeds 3 and rethrows.
                log.warn("pullOrders CloudTimeoutException", cte);
                timeoutCount++;
                if (timeoutCount > 3) {
                    log.error("pullOrders timeout exceed");
                    throw cte;
                }
                // Skips the blank-offset check, so the loop never ends on a timeout and always
                // asks again with the unchanged cursor.
                continue;
            } catch (CloudBusinessException e) {
                // Business errors are not retried and end the pull immediately.
                log.error("pullOrders CloudBusinessException", e);
                throw e;
            }
            if (StringUtils.isBlank(nextOffsetOrderId)) {
                break;
            }
        }

        // Runs once, after all pages, so the stored numbers reflect the maxima across the whole
        // pull.
        this.saveLastInfo();

        log.info("#end pull order count:{}", totalCount);
    }

    /**
     * Any exception, such as a non-numeric stored pickup number or a stored order number shorter
     * than four characters, is logged and swallowed, so the pull still counts as finished.
     */
    private void saveLastInfo() {
        try {
            boolean needSave = false;
            log.info("saveLastInfo maxOrderNoStr:{} maxOrderNo:{} maxPickupNoStr:{} maxPickupNo:{}",
                maxOrderNoStr, maxOrderNo, maxPickupNoStr, maxPickupNo);

            // Runs only when at least one order from today supplied an order number.
            if (!StringUtils.equalsIgnoreCase(maxOrderNoStr, DEFAULT_ORDER_NO_STR)) {
                int poiId = MasterPosContext.getPoiId();
                OrderLastNumbersDO lastNumbersDO = lastNumbersDao.queryByPoiId(poiId);
                // With no record yet, a new one is created and saved. needSave is set so the reset
                // call below also runs, after the two comparisons have raised its values.
                if (lastNumbersDO == null) {
                    lastNumbersDO = OrderLastNumbersDO.getNewInstance(poiId);
                    lastNumbersDao.save(lastNumbersDO);
                    needSave = true;
                } else {
                    // A record whose order number was created before today's start is overwritten
                    // with today's maxima outright, because yesterday's higher counters must not
                    // win the comparison below.
                    if (DateUtils.getTodayStartTime() > lastNumbersDO
                        .getOrderNoCreatedTime()) {
                        lastNumbersDO.setOrderNo(maxOrderNoStr);
                        lastNumbersDO.setOrderSerialNumber(maxPickupNoStr);
                        needSave = true;
                    }
                }
                // Only the last four characters of the stored order number are compared. A stored
                // number ending "0012" gives 12, so a maxOrderNo of 15 replaces it and a
                // maxOrderNo of 9 leaves it.
                String maxOrderNoIntStr = lastNumbersDO.getOrderNo();
                int orderNoInt = Integer
                    .parseInt(maxOrderNoIntStr.substring(maxOrderNoIntStr.length() - 4));
                if (maxOrderNo > orderNoInt) {
                    lastNumbersDO.setOrderNo(maxOrderNoStr);
                    needSave = true;
                }
                // The stored pickup number is parsed as a whole: stored "30" against maxPickupNo
                // 42 replaces it with maxPickupNoStr.
                int pickupNumbInt = Integer.parseInt(lastNumbersDO.getOrderSerialNumber());
                if (maxPickupNo > pickupNumbInt) {
                    lastNumbersDO.setOrderSerialNumber(maxPickupNoStr);
                    needSave = true;
                }
                // The record is written only when something changed, so an up-to-date record costs
                // no write.
                if (needSave) {
                    lastNumbersDao.resetOrderNoAndPickupNo(MasterPosContext.getPoiId(), lastNumbersDO);
                }
            }
        } catch (Exception e) {
            log.error("saveLastInfo Exception", e);
        }
    }

    /**
     * Returns early on null or empty input. Orders whose local version is not older than the cloud
     * version are skipped, and all collected rows are written by type in batches after the loop.
     */
    private Set<Long> savePullOrders(List<OrderTO> orders, Set<Long> openTables) throws SQLException {
        if (CollectionUtils.isEmpty(orders)) {
            return openTables;
        }
        log.info("#savePullOrders begin, poiId:{} orders-count:{}", MasterPosContext.getPoiId(), orders.size());
        // Local versions of the page's orders, keyed by local order id; an order missing from the
        // map is new locally.
        Map<String, Integer> existsMap = this.getExistsVersionMap(orders);
        List<OrderBaseDO> baseDOS = Lists.newArrayListWithCapacity(orders.size());
        List<OrderPayDO> payDOS = new ArrayList<>();
        List<OrderGoodsDO> goodsDOS = new ArrayList<>();
        List<OrderDiscountDO> discountDOS = new ArrayList<>();
        List<OrderBatchDO> batchDOS = new ArrayList<>();
        List<OrderStaffDO> staffDOS = new ArrayList<>();
        List<OrderThirdDO> thirdDOS = new ArrayList<>();
        List<OrderLogDO> logDOS = new ArrayList<>();
        List<OrderServiceFeeDO> serviceFeeDOS = new ArrayList<>();
        // Rows of all kinds are collected across the whole page first, so each table gets one
        // batch write per page rather than one per order.
        for (OrderTO orderTO : orders) {
            String orderId = orderTO.getBase().getLocalId();
            Integer exitsVersion = existsMap.get(orderId);
            boolean unionOrder = false;
            // A parent of a union is flagged because it is cleared even when it has no local base
            // row yet.
            if (orderTO.getBase().getUnionType() == OrderUnionTypeEnum.PARENT.getCode()) {
                unionOrder = true;
            }
            // Local version 5 with cloud version 5 skips the order; cloud version 6 clears the old
            // rows and inserts the cloud copy. A skipped order also skips table opening and number
            // tracking.
            if (exitsVersion != null) {
                if (exitsVersion >= orderTO.getBase().getOrderVersion()) {
                    continue;
                }
                //删除已存在的
                pullOrderClear(orderTO);
            } else if (unionOrder) {
                // A parent that is new locally is still cleared, which removes rows left under its
                // local id and under any of its sub ids that already have base rows.
                pullOrderClear(orderTO);
            }
            // 主订单和子订单
            OrderBaseDO orderBaseDO = OrderCloudToTransHelper.baseTo2Do(orderTO.getBase());
            orderBaseDO.setSyncFlag(SyncFlagEnum.SYNCHRONIZED.getValue());
            baseDOS.add(orderBaseDO);
            payDOS.addAll(OrderCloudToTransHelper.payTos2Dos(orderTO.getPays(), orderId));
            goodsDOS.addAll(OrderCloudToTransHelper.goodsTos2Dos(orderTO.getItems(), orderId));
            discountDOS.addAll(OrderCloudToTransHelper.discountTos2Dos(orderTO.getDiscounts(), orderId));
            batchDOS.addAll(OrderCloudToTransHelper.batchTos2Dos(orderTO.getBatchs(), orderId));
            staffDOS.addAll(OrderCloudToTransHelper.staffTos2Dos(orderTO.getStaffs(), orderId));
            thirdDOS.addAll(OrderCloudToTransHelper.thirdTos2Dos(orderTO.getThirds(), orderId));
            logDOS.addAll(OrderCloudToTransHelper.logTos2Dos(orderTO.getLogs(), orderId));
            // 为空时不写入
            NonNullLists.addSafe(serviceFeeDOS,
                OrderCloudToTransHelper.serviceFeeTo2Do(orderTO.getServiceFee(), orderId));
            // Sub orders contribute only base, staff, log and service-fee rows; pays, items,
            // discounts, batches and third-party rows come from the parent's lists.
            if (CollectionUtils.isNotEmpty(orderTO.getSubs())) {
                for (SubOrderTO subOrderTO : orderTO.getSubs()) {
                    String subOrderId = subOrderTO.getBase().getLocalId();
                    OrderBaseDO subOrderBaseDO = OrderCloudToTransHelper.baseTo2Do(subOrderTO.getBase());
                    subOrderBaseDO.setSyncFlag(SyncFlagEnum.SYNCHRONIZED.getValue());
                    baseDOS.add(subOrderBaseDO);
                    staffDOS.addAll(OrderCloudToTransHelper.staffTos2Dos(subOrderTO.getStaffs(), subOrderId));
                    logDOS.addAll(OrderCloudToTransHelper.logTos2Dos(subOrderTO.getLogs(), subOrderId));
                    NonNullLists.addSafe(serviceFeeDOS,
                        OrderCloudToTransHelper.serviceFeeTo2Do(subOrderTO.getServiceFee(), subOrderId));
                    //设置本地订单号
                    this.executeLastInfo(subOrderTO.getBase());
                }
            }
            // Runs after the order's rows are collected but before they are written; a failure
            // there is logged inside and does not stop saving.
            openTables = this.pullOrderOpenTable(orderTO, openTables);
            //设置本地订单号
            this.executeLastInfo(orderTO.getBase());
        }
        // Every order on the page was skipped, so nothing is written.
        if (CollectionUtils.isEmpty(baseDOS)) {
            return openTables;
        }

        // Base rows go first, then child rows of each kind. Logs and service fees are written
        // separately after the batch.
        this.batchSaveDOs(baseDOS, payDOS, goodsDOS, discountDOS, batchDOS, staffDOS, thirdDOS);
        if (CollectionUtils.isNotEmpty(logDOS)) {
            logDao.batchSave(logDOS);
        }
        // Written without an emptiness check, unlike the other child lists.
        orderServiceFeeDao.batchSave(serviceFeeDOS);
        log.info("#savePullOrders end. ");
        return openTables;
    }


    /**
     * Base rows are always written; each child list is written only when non-empty, so no empty
     * batch reaches a DAO.
     */
    private void batchSaveDOs(List<OrderBaseDO> baseDOS, List<OrderPayDO> payDOS,
        List<OrderGoodsDO> goodsDOS,
        List<OrderDiscountDO> discountDOS, List<OrderBatchDO> batchDOS,
        List<OrderStaffDO> staffDOS, List<OrderThirdDO> thirdDOS)
        throws SQLException {
        baseDao.batchSaveNotChangeVersion(baseDOS);
        if (CollectionUtils.isNotEmpty(payDOS)) {
            payDao.batchSave(payDOS);
        }
        if (CollectionUtils.isNotEmpty(goodsDOS)) {
            goodsDao.batchSave(goodsDOS);
        }
        if (CollectionUtils.isNotEmpty(discountDOS)) {
            discountDao.batchSave(discountDOS);
        }
        if (CollectionUtils.isNotEmpty(batchDOS)) {
            batchDao.batchSave(batchDOS);
        }
        if (CollectionUtils.isNotEmpty(staffDOS)) {
            staffDao.batchSave(staffDOS);
        }
        if (CollectionUtils.isNotEmpty(thirdDOS)) {
            thirdDao.batchSave(thirdDOS);
        }
    }

    /**
     * Collects the parent's local id plus only those sub ids that already have local base rows,
     * then deletes all of them in one call.
     */
    private void pullOrderClear(OrderTO orderTO) throws SQLException {
        List<String> delLocalIds = new ArrayList<>();
        delLocalIds.add(orderTO.getBase().getLocalId());
        if (CollectionUtils.isNotEmpty(orderTO.getSubs())) {
            List<String> subLocalIds = Lists.newArrayListWithCapacity(orderTO.getSubs().size());
            for (SubOrderTO subOrderTO : orderTO.getSubs()) {
                subLocalIds.add(subOrderTO.getBase().getLocalId());
            }
            // Sub ids are checked against local base rows first, so only stored sub orders are
            // added to the delete list.
            List<OrderBaseDO> delOrders = baseDao.queryByOrderIds(subLocalIds);
            if (CollectionUtils.isNotEmpty(delOrders)) {
                for (OrderBaseDO delOrder : delOrders) {
                    delLocalIds.add(delOrder.getOrderId());
                }
            }
        }
        orderDao.deletePullOrders(delLocalIds);
    }

    /**
     * Raises the shared maxima from one base order of today. Any failure, for example an order
     * number shorter than four characters, is logged and that order's numbers are ignored.
     */
    private void executeLastInfo(OrderBaseTO orderTO) {
        try {
            // 只要今日最大的
            long orderCompleteTime =
                orderTO.getOrderTime() <= 0 ? orderTO.getCreatedTime() : orderTO.getOrderTime();
            if (orderCompleteTime < DateUtils.getTodayStartTime()) {
                return;
            }
            if (StringUtils.isNotBlank(orderTO.getOrderNo())) {
                String orderNo = orderTO.getOrderNo();
                // Only the last four characters count, and only if all are digits: an order number
                // ending "0042" gives 42, which replaces a current maximum of 17.
                String numberStr = orderNo.substring(orderNo.length() - 4);
                if (NumberUtils.isDigits(numberStr)) {
                    int num = Integer.parseInt(numberStr);
                    if (num > maxOrderNo) {
                        this.maxOrderNo = num;
                        this.maxOrderNoStr = orderNo;
                    }
                }
            }
            // Pickup numbers count only for fast-food orders whose pickup number is all digits and
            // whose pickup type is a flow number.
            OrderBusinessTypeEnum businessTypeEnum = OrderBusinessTypeEnum.getByType(orderTO.getBusinessType());
            if (OrderBusinessTypeEnum.FAST_FOOD == businessTypeEnum
                && !StringUtils.isBlank(orderTO.getPickupNo())
                && NumberUtils.isDigits(orderTO.getPickupNo())) {
                OrderPickupTypeEnum pickupTypeEnum = OrderPickupTypeEnum.getByCode(orderTO.getPickupType());
                if (OrderPickupTypeEnum.FLOW_NO == pickupTypeEnum) {
                    // The whole pickup string is parsed and stored, so "007" becomes maximum 7 and
                    // "007" is the string kept.
                    int num = Integer.parseInt(orderTO.getPickupNo());
                    if (num > maxPickupNo) {
                        this.maxPickupNo = num;
                        this.maxPickupNoStr = orderTO.getPickupNo();
                    }
                }
            }
        } catch (Exception e) {
            log.error("executeLastInfo Exception baseTO:{}", orderTO, e);
        }

    }

    /**
     * Re-occupies tables only for dinner orders still in CREATED or ORDERED status. Any failure is
     * logged as a warning so one bad order does not stop the pull. The set passed in is returned
     * as received.
     */
    private Set<Long> pullOrderOpenTable(OrderTO orderTO, Set<Long> openTables) {
        try {
            OrderBaseTO orderBaseTO = orderTO.getBase();
            OrderStatusEnum orderStatusEnum =
                OrderStatusEnum.getByStatus(orderBaseTO.getStatus());

            OrderBusinessTypeEnum businessTypeEnum = OrderBusinessTypeEnum
                .getByType(orderBaseTO.getBusinessType());

            if (OrderBusinessTypeEnum.DINNER != businessTypeEnum) {
                return openTables;
            }
            if (!(orderStatusEnum == OrderStatusEnum.CREATED
                || orderStatusEnum == OrderStatusEnum.ORDERED)) {
                return openTables;
            }
            OrderUnionTypeEnum oute = OrderUnionTypeEnum.valueOf(orderBaseTO.getUnionType());
            int poiId = MasterPosContext.getPoiId();
            // A normal order occupies its own table, and only when the table id is positive; the
            // table is cleared for this order before it is struck again.
            if (OrderUnionTypeEnum.NORMAL == oute) {
                if (orderBaseTO.getTableId() > 0) {
                    OpenTableReq openTableReq = new OpenTableReq(poiId, orderBaseTO.getTableId(),
                        orderBaseTO.getCustomerCount());
                    openTableReq.setOrderId(orderBaseTO.getLocalId());
                    openTableReq.setAccountId(MasterPosContext.getAccountId());
                    tableRemote.clearTable(poiId, orderBaseTO.getLocalId());
                    log.info("#pullOrderOpenTable open poiId:{} req:{}", poiId, openTableReq);
                    tableRemote.strikeNormalOrder(openTableReq);
                }
            } else if (OrderUnionTypeEnum.PARENT == oute) {
                // A parent with no subs has no tables to occupy and is only logged.
                if (CollectionUtils.isEmpty(orderTO.getSubs())) {
                    log.warn("pullOrderOpenTable subs empty orderTO:{}", orderTO);
                    return openTables;
                }
                List<OpenTableReq> unionReqs = Lists.newArrayListWithCapacity(orderTO.getSubs().size());
                for (SubOrderTO subOrderTO : orderTO.getSubs()) {
                    OpenTableReq confirmUnionReq = new OpenTableReq()
                        .setPoiId(poiId)
                        .setTableId(subOrderTO.getBase().getTableId())
                        .setCustomerCount(subOrderTO.getBase().getCustomerCount())
                        .setOrderId(subOrderTO.getBase().getLocalId());
                    unionReqs.add(confirmUnionReq);
                }
                log.info("#pullOrderOpenTable union localId:{} req:{}", orderBaseTO.getLocalId(), unionReqs);
                // The previous union for this parent is cleared first. A positive strike count
                // re-strikes the union order; otherwise the tables are only joined into a union.
                tableRemote.clearUnion(poiId, orderBaseTO.getLocalId());
                if (orderBaseTO.getStrikeCount() > 0) {
                    tableRemote.strikeUnionOrder(orderBaseTO.getLocalId(), unionReqs);
                } else {
                    tableRemote.unionTables(orderBaseTO.getLocalId(), unionReqs);
                }
            }
        } catch (Exception e) {
            log.warn("pullOrderOpenTable Exception orderTO:{}", orderTO, e);
        }
        return openTables;
    }

    /**
     * Maps local order id to the stored order version for the orders of this page that already
     * have local base rows.
     */
    private Map<String, Integer> getExistsVersionMap(List<OrderTO> orders) throws SQLException {
        List<String> localIds = Lists.newArrayListWithCapacity(orders.size());
        for (OrderTO orderTO : orders) {
            localIds.add(orderTO.getBase().getLocalId());
        }
        List<OrderBaseDO> existsOrders = baseDao.queryByOrderIds(localIds);
        Map<String, Integer> existsMap = Maps.newHashMapWithExpectedSize(existsOrders.size());
        if (CollectionUtils.isNotEmpty(existsOrders)) {
            for (OrderBaseDO existsOrder : existsOrders) {
                existsMap.put(existsOrder.getOrderId(), existsOrder.getOrderVersion());
            }
        }
        return existsMap;
    }

    /**
     * Removes rows from the caller's list in place. Fast-food orders with no order number are
     * dropped unless they are pre-orders, and rows with a blank order id are dropped with an error
     * log.
     */
    private void filterUploadOrder(List<OrderBaseDO> unionOrders) {
        Iterator<OrderBaseDO> itr = unionOrders.iterator();
        while (itr.hasNext()) {
            OrderBaseDO baseDO = itr.next();
            // A null source counts as 0, which is not the pre-order source, so such a fast-food
            // row without an order number is dropped.
            int sourceInt = com.sankuai.sjst.local.server.utils.NumberUtils
                .getIntegerValue(baseDO.getSource(), 0);
            // 快餐,无流水号
            if (OrderBusinessTypeEnum.FAST_FOOD.getType().equals(baseDO.getBusinessType())
                && StringUtils.isBlank(baseDO.getOrderNo())
                // 非预点单
                && sourceInt != OrderSourceEnum.PRE_DC.getSource()) {
                itr.remove();
                continue;
            }
            if (StringUtils.isBlank(baseDO.getOrderId())) {
                log.error("#upload filter orderId empty baseDO:{}", baseDO);
                itr.remove();
            }
        }
    }

    /**
     * Filtering changes the caller's list. The remaining rows are widened to whole union groups,
     * child rows are loaded for every id in one query per table, and the resulting order tree is
     * sent in one request that blocks until the cloud answers.
     */
    public void uploadOrders(List<OrderBaseDO> baseDOS)
        throws SQLException, CloudTimeoutException, CloudBusinessException {
        if (CollectionUtils.isEmpty(baseDOS)) {
            return;
        }
        this.filterUploadOrder(baseDOS);
        // Everything may have been filtered out, which is checked again before any database work.
        if (CollectionUtils.isEmpty(baseDOS)) {
            return;
        }

        // Returns the input list unchanged when it holds no union rows; otherwise base rows are
        // reloaded for whole groups, including parents and siblings not in the input.
        List<OrderBaseDO> unionOrders = executeUnionBase(baseDOS);
        // orderIds includes sub order ids, so their staff, log and service-fee rows are loaded by
        // the same bulk queries as the parents'.
        List<String> orderIds = Lists.newArrayListWithCapacity(unionOrders.size());
        Map<String, OrderBaseDO> baseDOMap = new HashMap<>();
        for (OrderBaseDO unionOrder : unionOrders) {
            orderIds.add(unionOrder.getOrderId());
            baseDOMap.put(unionOrder.getOrderId(), unionOrder);
        }
        List<OrderBaseDO> masterOrders = new ArrayList<>();
        Map<String, List<OrderBaseDO>> subOrderMap = new HashMap<>();
        // Normal and parent orders become top-level entries; children are grouped under their
        // parent id and only appear nested under that parent.
        for (OrderBaseDO orderBaseDO : unionOrders) {
            OrderUnionTypeEnum oute = OrderUnionTypeEnum.valueOf(orderBaseDO.getUnionType().intValue());
            if (OrderUnionTypeEnum.PARENT == oute || OrderUnionTypeEnum.NORMAL == oute) {
                masterOrders.add(orderBaseDO);
            } else if (OrderUnionTypeEnum.CHILDREN == oute) {
                List<OrderBaseDO> subList = subOrderMap.get(orderBaseDO.getParentOrderId());
                if (subList == null) {
                    subList = new ArrayList<>();
                }
                subList.add(orderBaseDO);
                subOrderMap.put(orderBaseDO.getParentOrderId(), subList);
            }
        }
        // With no normal or parent order there is no top-level entry to send.
        if (CollectionUtils.isEmpty(masterOrders)) {
            return;
        }
        Map<String, OrderServiceFeeDO> serviceFeeDOMap = decorateServiceFeeMap(orderIds);
        Map<String, List<OrderPayDO>> payMap = decoratePayMap(orderIds);
        Map<String, List<OrderGoodsDO>> goodsMap = decorateGoodsMap(orderIds, baseDOMap);
        Map<String, List<OrderDiscountDO>> discountMap = decorateDiscountMap(orderIds);
        Map<String, List<OrderBatchDO>> batchMap = decorateBatchMap(orderIds);
        Map<String, List<OrderStaffDO>> staffMap = decorateStaffMap(orderIds);
        Map<String, List<OrderThirdDO>> thirdMap = decorateThirdMap(orderIds);
        Map<String, List<OrderLogDO>> logMap = decorateLogMap(orderIds);
        // DecorateParam carries the masters, grouped subs and every per-id map into decorateTOs.
        DecorateParam decorateParam = new DecorateParam();
        decorateParam.setMainBases(masterOrders);
        decorateParam.setSubBaseMap(subOrderMap);
        decorateParam.setPayMap(payMap);
        decorateParam.setGoodsMap(goodsMap);
        decorateParam.setDiscountMap(discountMap);
        decorateParam.setBatchMap(batchMap);
        decorateParam.setStaffMap(staffMap);
        decorateParam.setThirdMap(thirdMap);
        decorateParam.setLogMap(logMap);
        decorateParam.setServiceFeeMap(serviceFeeDOMap);
        List<OrderTO> orderTOs1 = decorateTOs(decorateParam);
        if (CollectionUtils.isEmpty(orderTOs1)) {
            return;
        }
        OrderTOs orderTOs = new OrderTOs();
        orderTOs.setOrders(orderTOs1);
        // The JSON form is built only for logging; what is sent is the Thrift bytes of the
        // OrderTOs wrapper below.
        String json = GsonUtil.getGson().toJson(orderTOs1);
        log.info("#upload orders: " + json);
        cloudApi.uploadOrder(Base64.encodeBytes(ThriftUtil.serialize((TBase) orderTOs))).get();
    }

    /**
     * Maps order id to its service-fee row; if the query returns several rows for one id, the last
     * one read wins.
     */
    private Map<String, OrderServiceFeeDO> decorateServiceFeeMap(List<String> orderIds)
        throws SQLException {
        Map<String, OrderServiceFeeDO> map = new HashMap<>();
        List<OrderServiceFeeDO> services = orderServiceFeeDao.queryByOrderIds(orderIds);
        for (OrderServiceFeeDO orderServiceFeeDO : services) {
            map.put(orderServiceFeeDO.getOrderId(), orderServiceFeeDO);
        }
        return map;
    }

    /**
     * Groups log rows by order id, keeping query order within each list; ids with no rows are
     * absent from the map.
     */
    private Map<String, List<OrderLogDO>> decorateLogMap(List<String> orderIds)
        throws SQLException {
        Map<String, List<OrderLogDO>> pageLogMap = new HashMap<>();
        List<OrderLogDO> logs = logDao.queryByOrderIds(orderIds);
        for (OrderLogDO orderBaseDO : logs) {
            List<OrderLogDO> temp = pageLogMap.get(orderBaseDO.getOrderId());
            if (temp == null) {
                temp = new ArrayList<>();
            }
            temp.add(orderBaseDO);
            pageLogMap.put(orderBaseDO.getOrderId(), temp);
        }
        return pageLogMap;
    }

    /**
     * Groups third-party rows by order id in the same way as the log map; absent ids mean no rows.
     */
    private Map<String, List<OrderThirdDO>> decorateThirdMap(List<String> orderIds)
        throws SQLException {
        Map<String, List<OrderThirdDO>> pageThirdMap = new HashMap<>();
        List<OrderThirdDO> thirds = thirdDao.queryByOrderIds(orderIds);
        for (OrderThirdDO orderBaseDO : thirds) {
            List<OrderThirdDO> temp = pageThirdMap.get(orderBaseDO.getOrderId());
            if (temp == null) {
                temp = new ArrayList<>();
            }
            temp.add(orderBaseDO);
            pageThirdMap.put(orderBaseDO.getOrderId(), temp);
        }
        return pageThirdMap;
    }

    /**
     * Groups staff rows by order id; subs are looked up here too, so they keep their own staff
     * lists.
     */
    private Map<String, List<OrderStaffDO>> decorateStaffMap(List<String> orderIds)
        throws SQLException {
        Map<String, List<OrderStaffDO>> pageStaffMap = new HashMap<>();
        List<OrderStaffDO> staffs = staffDao.queryByOrderIds(orderIds);
        for (OrderStaffDO orderBaseDO : staffs) {
            List<OrderStaffDO> temp = pageStaffMap.get(orderBaseDO.getOrderId());
            if (temp == null) {
                temp = new ArrayList<>();
            }
            temp.add(orderBaseDO);
            pageStaffMap.put(orderBaseDO.getOrderId(), temp);
        }
        return pageStaffMap;
    }

    /**
     * Groups batch rows by order id; absent ids mean the order had no batch rows.
     */
    private Map<String, List<OrderBatchDO>> decorateBatchMap(List<String> orderIds)
        throws SQLException {
        Map<String, List<OrderBatchDO>> pageBatchMap = new HashMap<>();
        List<OrderBatchDO> orderBatchDOS = batchDao.queryByOrderIds(orderIds);
        for (OrderBatchDO orderBaseDO : orderBatchDOS) {
            List<OrderBatchDO> temp = pageBatchMap.get(orderBaseDO.getOrderId());
            if (temp == null) {
                temp = new ArrayList<>();
            }
            temp.add(orderBaseDO);
            pageBatchMap.put(orderBaseDO.getOrderId(), temp);
        }
        return pageBatchMap;
    }

    /**
     * Discounts with a null status or the STORAGE status are left out of the upload.
     */
    private Map<String, List<OrderDiscountDO>> decorateDiscountMap(List<String> orderIds)
        throws SQLException {
        Map<String, List<OrderDiscountDO>> pageDiscountMap = new HashMap<>();
        List<OrderDiscountDO> discountDOS = discountDao.queryByOrderIds(orderIds);
        for (OrderDiscountDO orderBaseDO : discountDOS) {
            Integer status = orderBaseDO.getStatus();
            if (status == null || status.equals(OrderDiscountStatusEnum.STORAGE.getStatus())) {
                continue;
            }
            List<OrderDiscountDO> temp = pageDiscountMap.get(orderBaseDO.getOrderId());
            if (temp == null) {
                temp = new ArrayList<>();
            }
            temp.add(orderBaseDO);
            pageDiscountMap.put(orderBaseDO.getOrderId(), temp);
        }
        return pageDiscountMap;
    }

    /**
     * Keeps items with a non-null status other than TEMP. For orders whose source is the pre-order
     * source, every item is kept, even TEMP or null-status ones. An item whose order id is missing
     * from baseDOMap counts as source 0.
     */
    private Map<String, List<OrderGoodsDO>> decorateGoodsMap(List<String> orderIds, Map<String, OrderBaseDO> baseDOMap)
        throws SQLException {
        Map<String, List<OrderGoodsDO>> pageGoodsMap = new HashMap<>();
        List<OrderGoodsDO> goodsDOS = goodsDao.queryByOrderIds(orderIds);
        for (OrderGoodsDO goodsDO : goodsDOS) {
            Integer status = goodsDO.getStatus();
            long sourceInt = 0;
            OrderBaseDO orderBaseDO = baseDOMap.get(goodsDO.getOrderId());
            if (orderBaseDO != null) {
                sourceInt = com.sankuai.sjst.local.server.utils.NumberUtils.getIntegerValue(orderBaseDO.getSource(), 0);
            }
            // 非临时使用 || 预点单
            if ((status != null && !status.equals(GoodsStatusEnum.TEMP.getType()))
                || sourceInt == OrderSourceEnum.PRE_DC.getSource()) {
                List<OrderGoodsDO> temp = pageGoodsMap.get(goodsDO.getOrderId());
                if (temp == null) {
                    temp = new ArrayList<>();
                }
                temp.add(goodsDO);
                pageGoodsMap.put(goodsDO.getOrderId(), temp);
            }
        }
        return pageGoodsMap;
    }

    /**
     * Groups pay rows by order id; absent ids mean the order had no pay rows.
     */
    private Map<String, List<OrderPayDO>> decoratePayMap(List<String> orderIds)
        throws SQLException {
        Map<String, List<OrderPayDO>> pagePayMap = new HashMap<>();
        List<OrderPayDO> payDOS = payDao.queryByOrderIds(orderIds);
        for (OrderPayDO payDO : payDOS) {
            List<OrderPayDO> temp = pagePayMap.get(payDO.getOrderId());
            if (temp == null) {
                temp = new ArrayList<>();
            }
            temp.add(payDO);
            pagePayMap.put(payDO.getOrderId(), temp);
        }
        return pagePayMap;
    }

    /**
     * Builds one OrderTO per normal or parent order, looking up each child list by order id. A
     * service fee is set only when the conversion gives a non-null value.
     */
    private List<OrderTO> decorateTOs(DecorateParam param) {
        List<OrderBaseDO> mainOrders = param.getMainBases();
        Map<String, List<OrderBaseDO>> subMap = param.getSubBaseMap();
        Map<String, List<OrderPayDO>> payMap = param.getPayMap();
        Map<String, List<OrderGoodsDO>> goodsMap = param.getGoodsMap();
        Map<String, List<OrderDiscountDO>> discountMap = param.getDiscountMap();
        Map<String, List<OrderBatchDO>> batchMap = param.getBatchMap();
        Map<String, List<OrderStaffDO>> staffMap = param.getStaffMap();
        Map<String, List<OrderThirdDO>> thirdMap = param.getThirdMap();
        Map<String, OrderServiceFeeDO> serviceFeeMap = param.getServiceFeeMap();
        Map<String, List<OrderLogDO>> logMap = param.getLogMap();

        List<OrderTO> orderTOS = Lists.newArrayListWithCapacity(mainOrders.size());

        for (OrderBaseDO orderBaseDO : mainOrders) {
            String orderId = orderBaseDO.getOrderId();
            OrderTO orderTO = new OrderTO();
            OrderBaseTO baseTo = OrderCloudToTransHelper.baseDo2To(orderBaseDO);
            orderTO.setBase(baseTo);
            orderTO.setPays(OrderCloudToTransHelper.payDos2Tos(payMap.get(orderId)));
            orderTO.setItems(OrderCloudToTransHelper.goodsDos2Tos(goodsMap.get(orderId)));
            orderTO.setDiscounts(OrderCloudToTransHelper.discountDos2Tos(discountMap.get(orderId)));
            orderTO.setBatchs(OrderCloudToTransHelper.batchDos2Tos(batchMap.get(orderId)));
            orderTO.setStaffs(OrderCloudToTransHelper.staffDos2Tos(staffMap.get(orderId)));
            orderTO.setLogs(OrderCloudToTransHelper.logDos2Tos(logMap.get(orderId)));
            orderTO.setThirds(OrderCloudToTransHelper.thirdDos2Tos(thirdMap.get(orderId)));
            OrderServiceFeeTO orderServiceFeeTo = OrderCloudToTransHelper
                .serviceFeeDo2To(serviceFeeMap.get(orderId));
            if (orderServiceFeeTo != null) {
                orderTO.setServiceFee(orderServiceFeeTo);
            }
            OrderUnionTypeEnum oute = OrderUnionTypeEnum.valueOf(orderBaseDO.getUnionType().intValue());
            // Subs carry only base, staff, service fee and logs, the same parts savePullOrders
            // reads from a pulled sub order.
            if (OrderUnionTypeEnum.PARENT == oute) {
                List<OrderBaseDO> subOrderBases = subMap.get(orderId);
                log.info("#paicha orderId:{} subs:{}", orderId, subOrderBases);
                // A parent without subs is still uploaded, without a subs list; the warning is
                // skipped when the parent is canceled.
                if (CollectionUtils.isEmpty(subOrderBases)) {
                    if (orderBaseDO.getStatus() != null && !orderBaseDO.getStatus()
                        .equals(OrderStatusEnum.CANCELED.getStatus())) {
                        log.warn("upload subs empty baseDO:{}", orderBaseDO);
                    }
                } else {
                    List<SubOrderTO> subOrderTOS = Lists.newArrayListWithCapacity(subOrderBases.size());
                    for (OrderBaseDO subOrderBase : subOrderBases) {
                        String subOrderId = subOrderBase.getOrderId();
                        SubOrderTO subOrderTO = new SubOrderTO();
                        subOrderTO.setBase(OrderCloudToTransHelper.baseDo2To(subOrderBase));
                        subOrderTO.setStaffs(OrderCloudToTransHelper.staffDos2Tos(staffMap.get(subOrderId)));
                        OrderServiceFeeTO orderServiceFeeTo2 = OrderCloudToTransHelper
                            .serviceFeeDo2To(serviceFeeMap.get(subOrderId));
                        if (orderServiceFeeTo2 != null) {
                            subOrderTO.setServiceFee(orderServiceFeeTo2);
                        }
                        subOrderTO.setLogs(OrderCloudToTransHelper.logDos2Tos(logMap.get(subOrderId)));
                        subOrderTOS.add(subOrderTO);
                    }
                    orderTO.setSubs(subOrderTOS);
                }
                log.info("#paicha orderId:{} to:{}", orderId, orderTO);
            }
            orderTOS.add(orderTO);
        }
        return orderTOS;
    }

    // 聚合订单上传
    private List<OrderBaseDO> executeUnionBase(List<OrderBaseDO> baseDOS) throws SQLException {
        Set<String> localIdSet = Sets.newHashSetWithExpectedSize(baseDOS.size());
        boolean hasUnion = false;
        for (OrderBaseDO baseDO : baseDOS) {
            OrderUnionTypeEnum oute = OrderUnionTypeEnum.valueOf(baseDO.getUnionType().intValue());
            if (oute == OrderUnionTypeEnum.NORMAL) {
                localIdSet.add(baseDO.getOrderId());
            } else if (oute == OrderUnionTypeEnum.PARENT) {
                localIdSet.add(baseDO.getOrderId());
                List<OrderBaseDO> subOrders = baseDao.querySubOrders(baseDO.getOrderId());
                if (CollectionUtils.isNotEmpty(subOrders)) {
                    for (OrderBaseDO order : subOrders) {
                        localIdSet.add(order.getOrderId());
                    }
                }
                hasUnion = true;
            } else if (oute == OrderUnionTypeEnum.CHILDREN) {
                localIdSet.add(baseDO.getParentOrderId());
                List<OrderBaseDO> subOrders = baseDao.querySubOrders(baseDO.getParentOrderId());
                if (CollectionUtils.isNotEmpty(subOrders)) {
                    for (OrderBaseDO order : subOrders) {
                        localIdSet.add(order.getOrderId());
                    }
                }
                hasUnion = true;
            }
        }
        // Without any union row the input list is returned as it is, including in-memory values
        // that were never reloaded.
        if (!hasUnion) {
            return baseDOS;
        }
        // With unions, every id in the group set is reloaded from the database, so the result
        // follows database content and order rather than the input rows.
        return baseDao.queryByOrderIds(new ArrayList<>(localIdSet));
    }

    /**
     * Lombok-generated accessors over the inputs of one upload. Every map is keyed by local order
     * id, and subBaseMap is keyed by parent order id.
     */
    @Data
    static class DecorateParam {

        private List<OrderBaseDO> mainBases;

        private Map<String, List<OrderBaseDO>> subBaseMap;

        private Map<String, List<OrderPayDO>> payMap;

        private Map<String, List<OrderGoodsDO>> goodsMap;

        private Map<String, List<OrderDiscountDO>> discountMap;

        private Map<String, List<OrderBatchDO>> batchMap;

        private Map<String, List<OrderStaffDO>> staffMap;

        private Map<String, List<OrderThirdDO>> thirdMap;

        private Map<String, List<OrderLogDO>> logMap;

        private Map<String, OrderServiceFeeDO> serviceFeeMap;
    }


}
