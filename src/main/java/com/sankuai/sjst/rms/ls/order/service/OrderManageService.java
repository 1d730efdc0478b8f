/*
 * Loads orders from the local database and shapes them for display. It offers a full detail view
 * for one or many order ids, two paged list queries, and batch marking of orders as picked up. The
 * detail path loads an OrderDO and copies parent totals onto its sub orders. It then resolves the
 * current debtor pay and an optional member card, converts the order to an OrderDetailTO, and
 * fills operator names from one account map fetched per call, along with logs, invoice and, for
 * one order source, a booking phone. The list paths turn pay-type and cashier filters into
 * order-id sets, intersect them, and hand them to the order base DAO.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.google.common.base.Function;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.ListMultimap;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.NumberUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmCompleteCardInfoResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrdersResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.OrderItemTo;
import com.sankuai.sjst.rms.ls.common.constant.VipMemberTypeEnum;
import com.sankuai.sjst.rms.ls.common.constant.invoice.InvoiceOrderTypeEnum;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.bo.OrderVip;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.constant.PickupEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLogDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.domain.SubOrderDO;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderDetailHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderHelper;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.OdcRemote;
import com.sankuai.sjst.rms.ls.order.remote.OrderInvoiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.VipRemote;
import com.sankuai.sjst.rms.ls.order.service.param.OrderQueryParam;
import com.sankuai.sjst.rms.ls.order.to.OrderDetailTO;
import com.sankuai.sjst.rms.ls.order.to.OrderQueryResp;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;
import com.sankuai.sjst.rms.ls.order.util.FieldSetUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * @description: 获取录单信息
 */
@Singleton
@Slf4j
public class OrderManageService {

    /**
     * Collaborators are field-injected after the no-argument constructor runs, so none of them may
     * be used from the constructor.
     */
    @Inject
    OrderBaseDao orderBaseDao;

    @Inject
    VipRemote vipRemote;

    @Inject
    AccountRemote accountRemote;

    @Inject
    OrderGoodsDao orderGoodsDao;

    @Inject
    OrderPayDao orderPayDao;

    @Inject
    OrderInvoiceRemote orderInvoiceRemote;

    @Inject
    OrderDao orderDao;

    @Inject
    OrderLogDao orderLogDao;

    @Inject
    OdcRemote odcRemote;

    @Inject
    public OrderManageService() {
    }

    /**
     * Resolves display names by looking ids up in the prebuilt account map, so each order costs
     * one log query here and no account lookup.
     */
    private void fillOperateName(OrderBase orderBase, Map<Integer, String> accountMap) {
        // Only settled orders get a cashier name; for any other status the cashier name is left as
        // it came from conversion.
        if (OrderStatusEnum.SETTLED.getStatus().equals(orderBase.getStatus())) {
            orderBase.setCashierName(accountMap.containsKey(orderBase.getCashier()) ?
                    accountMap.get(orderBase.getCashier()) :
                    "顾客自助");
        }
        // An operator id missing from the account map falls back to the fixed label rather than
        // null, so orders placed without a known account still show a name.
        orderBase.setOrderName(accountMap.containsKey(orderBase.getOrderOperatorId()) ?
                accountMap.get(orderBase.getOrderOperatorId()) :
                "顾客自助");
        // Only the first cancel log is read; if the order was never cancelled, or that operator is
        // unknown, the cancel name is the empty string.
        List<OrderLogDO> orderLogDOS = orderLogDao.queryByOrderIdAndType(orderBase.getOrderId(),
                OrderLogConstant.OrderLogTypeEnum.ORDER_CANCEL.getCode());
        orderBase.setCancelName(CollectionUtils.isEmpty(orderLogDOS) ? "" :
                (accountMap.containsKey(orderLogDOS.get(0).getOperator()) ?
                        accountMap.get(orderLogDOS.get(0).getOperator()) : ""));
    }

    /**
     * Each pay's operator is stored as text and must parse as a decimal integer; a non-numeric
     * value makes parseInt throw and aborts the whole detail query.
     */
    private void fillOrderPayOperateName(List<OrderPay> pays, Map<Integer, String> accountMap) {
        if (!CollectionUtils.isEmpty(pays)) {
            for (OrderPay orderPay : pays) {
                if (StringUtils.isNotEmpty(orderPay.getOperator())) {
                    Integer operator = Integer.parseInt(orderPay.getOperator());
                    // Unlike the order-level names, unknown pay operators get an empty string, not
                    // the fallback label.
                    orderPay.setOperatorName(accountMap.containsKey(operator) ?
                            accountMap.get(operator) :
                            "");
                }
            }
        }
    }

    /**
     * Every log row gets a name, with unknown operators mapped to the fallback label, before the
     * logs are converted to business objects.
     */
    private void fillLogDOOperateName(List<OrderLogDO> logDOS, Map<Integer, String> accountMap) {
        if (!CollectionUtils.isEmpty(logDOS)) {
            for (OrderLogDO logDO : logDOS) {
                logDO.setOperatorName(accountMap.containsKey(logDO.getOperator()) ?
                        accountMap.get(logDO.getOperator()) :
                        "顾客自助");
            }
        }
    }

    /**
     * Resolves names one remote call per pay instead of going through a shared map, so its cost
     * grows with the number of pays.
     */
    private void fillPayDOOperateName(List<OrderPayDO> payDOS) {
        if (!CollectionUtils.isEmpty(payDOS)) {
            for (OrderPayDO orderPayDO : payDOS) {
                if (StringUtils.isNotEmpty(orderPayDO.getOperator())) {
                    orderPayDO.setOperatorName(accountRemote.queryAccountName(Integer.parseInt(orderPayDO.getOperator())));
                }
            }
        }
    }

    /**
     * 查询订单详情（复合）
     *
     * @param orderIds
     * @return
     * @throws SQLException
     */
    public List<OrderDetailTO> queryOrderDetailByOrderIds(List<String> orderIds) throws SQLException {
        // The list itself must be non-null; each id is then checked inside queryOrderDetailById,
        // so one blank or unknown id fails the whole batch.
        AssertUtil.assertNotNull(orderIds, ExceptionCode.ORDER_REQ_LOCALID);
        List<OrderDetailTO> orderDetailTOS = Lists.newArrayListWithExpectedSize(orderIds.size());
        for (String orderId : orderIds) {
            // Always requests member card data, so a batch of n orders with member cards makes n
            // remote card lookups.
            OrderDetailTO orderDetailTO = queryOrderDetailById(orderId, true);
            orderDetailTOS.add(orderDetailTO);
        }
        return orderDetailTOS;
    }

    /**
     * 查询订单详情
     *
     * @param orderId
     * @param needQueryCash 区分是否需要查询云端会员
     * @return
     * @throws SQLException
     */
    public OrderDetailTO queryOrderDetailById(String orderId, boolean needQueryCash) throws SQLException {
        AssertUtil.assertTrue(StringUtils.isNotEmpty(orderId), ExceptionCode.ORDER_REQ_LOCALID);
        OrderDO orderDO = orderDao.query(orderId);
        // A missing order is reported as an exception, never as a null result.
        if (orderDO == null) {
            throw new RmsException(ExceptionCode.ORDER_ID_IS_NULL);
        }
        OrderUnionTypeEnum orderUnionType = OrderUnionTypeEnum.valueOf(orderDO.getBase().getUnionType());
        // For a parent order, each sub order's amount, paid, receivable and oddment fields are
        // overwritten with the parent's values, so every sub shows the settlement totals of the
        // whole group.
        if (OrderUnionTypeEnum.PARENT == orderUnionType && CollectionUtils.isNotEmpty(orderDO.getSubs())) {
            OrderBaseDO orderBaseDO = orderDO.getBase();
            for (SubOrderDO so : orderDO.getSubs()) {
                OrderBaseDO orderBaseDO1 = so.getBase();
                orderBaseDO1.setAmount(orderBaseDO.getAmount());
                orderBaseDO1.setPayed(orderBaseDO.getPayed());
                orderBaseDO1.setReceivable(orderBaseDO.getReceivable());
                orderBaseDO1.setAutoOddment(orderBaseDO.getAutoOddment());
                orderBaseDO1.setOddment(orderBaseDO.getOddment());
            }
        }
        // One account map is fetched here and reused for the debtor pay operator, pay operators,
        // order names and log names further down.
        Map<Integer, String> accountMap = accountRemote.queryAccountMap();
        OrderOnAccount onAccount = null;
        // checkHasOnAccount is true for any debtor pay in any status, but findOnAccountPay may
        // still return null (for example when the last settled debtor pay was later cancelled),
        // leaving onAccount null.
        if (checkHasOnAccount(orderDO.getPays())) {
            OrderPayDO orderPayDO = findOnAccountPay(orderDO.getPays());

            if (orderPayDO != null) {
                // The pay's extra JSON carries the debtor's details; numeric JSON values come back
                // as a Number, so type is read through intValue and skipped when absent.
                Map<String, Object> extraMap = GsonUtil.json2Map(orderPayDO.getExtra(), Object.class);
                onAccount = new OrderOnAccount();
                onAccount.setName((String) extraMap.get("name"));
                if(extraMap.get("type") != null) {
                    onAccount.setType(((Number) extraMap.get("type")).intValue());
                }
                onAccount.setMobile((String) extraMap.get("mobile"));
                onAccount.setCompany((String) extraMap.get("enterpriseName"));
                if (StringUtils.isNotEmpty(orderPayDO.getOperator())) {
                    Integer operator = Integer.parseInt(orderPayDO.getOperator());
                    onAccount.setOperator(accountMap.containsKey(operator) ?
                            accountMap.get(operator) :
                            "");
                }
            }
        }
        Long vipCardId = orderDO.getBase().getVipCardId();
        OrderVip orderVip = null;
        // The remote card lookup runs only for a positive card id and only when the caller asks
        // for it; otherwise the detail carries no vip object.
        if (vipCardId > 0 && needQueryCash) {
            orderVip = new OrderVip();
            //会员
            CrmCompleteCardInfoResp crmCompleteCardInfoResp = vipRemote.getCompleteCardInfo(vipCardId);
            // Every level of the response is null-checked; if any is missing, an empty OrderVip is
            // still attached because it was created before the call.
            if (crmCompleteCardInfoResp != null && crmCompleteCardInfoResp.getCard() != null && crmCompleteCardInfoResp.getCard().getCardInfo() != null) {
                CrmCompleteCardInfoResp.CardInfoDTO cardInfoDTO = crmCompleteCardInfoResp.getCard().getCardInfo();
                orderVip.setName(cardInfoDTO.getMemberName());
                orderVip.setMobile(cardInfoDTO.getMobile());
                orderVip.setCardNo(cardInfoDTO.getCardNo());
                // The member type is turned into text and parsed back to an int, with NORMAL's
                // type passed as the fallback value.
                orderVip.setMemberType(NumberUtils.getIntValueFromString(String.valueOf(crmCompleteCardInfoResp.getCard().getMemberType()), VipMemberTypeEnum.NORMAL.getType()));
            }
        }

        // Stash removal must happen before conversion so the converted detail never contains those
        // goods or discounts.
        handleUnOrderDishAndDiscount(orderDO);
        OrderDetailTO orderDetailTO = OrderDetailHelper.convertToOrderDetail(orderDO);
        // Operator names are filled before the online-failed filter below, so the filtered list
        // keeps the names already set.
        fillOrderPayOperateName(orderDetailTO.getPays(), accountMap);
        fillOperateName(orderDetailTO.getBase(), accountMap);
        List<OrderLogDO> orderLogDOS = orderLogDao.queryByOrderId(orderDO.getOrderId());
        fillLogDOOperateName(orderLogDOS, accountMap);
        orderDetailTO.setLogs(OrderBOTransHelper.logDo2BoList(orderLogDOS));
        orderDetailTO.setOnAccount(onAccount);
        orderDetailTO.setVip(orderVip);
        orderDetailTO.setPays(OrderBOTransHelper.filterOnlineFailed(orderDetailTO.getPays()));
        // Puts the requested order first among the sub orders when the detail is for a parent
        // group.
        changeSubsSort(orderDetailTO, orderId);
        // The invoice is looked up by the base's invoice field and the order id, always under the
        // dine-in order type.
        orderDetailTO.setInvoice(orderInvoiceRemote.getOrderInvoice(orderDetailTO.getBase().getInvoice(), orderDO.getOrderId(),
                InvoiceOrderTypeEnum.DINE_IN_ORDER));
        // Only orders of the PRE_DC source get the extra remote lookup for a booking phone.
        if (orderDetailTO.getBase().getSource() == OrderSourceEnum.PRE_DC.getSource()) {
            fillOdcInfo(orderDetailTO);
        }
        return orderDetailTO;
    }

    /**
     * Each step returns silently when its input is missing, so a failed lookup leaves extra
     * unchanged instead of failing the detail query.
     */
    private void fillOdcInfo(OrderDetailTO orderDetailTO) {
        //1 读取extra 里面的dcBusinessOrderNo
        String dcBusinessOrderNo = (String) FieldSetUtil.getExtra(orderDetailTO.getBase().getExtra(), "dcBusinessOrderNo");
        if (StringUtils.isEmpty(dcBusinessOrderNo)) {
            return;
        }
        // 2 查询电话号码
        OdcOrdersResp odcOrdersResp = odcRemote.searchOrdersByBusinessOrderNo(orderDetailTO.getBase().getSource(), dcBusinessOrderNo);
        if (odcOrdersResp == null) {
            return;
        }
        List<OrderItemTo> orderItemTos = odcOrdersResp.getOrderItemTos();
        if (CollectionUtils.isEmpty(orderItemTos)) {
            return;
        }
        // 3. 拼装到extra里面
        String bookPhone = orderItemTos.get(0).getBookPhone();
        if (StringUtils.isNotEmpty(bookPhone)) {
            orderDetailTO.getBase().setExtra(FieldSetUtil.setExtra(orderDetailTO.getBase().getExtra(), "bookPhone", bookPhone));
        }
    }

    /**
     * Moves the sub order whose id equals orderId to the front and keeps the others in their
     * original order. For subs [A, B, C] and orderId C the result is [C, A, B].
     */
    private void changeSubsSort(OrderDetailTO orderDetailTO, String orderId) {
        if (OrderUnionTypeEnum.valueOf(orderDetailTO.getBase().getUnionType()) == OrderUnionTypeEnum.PARENT
                && !CollectionUtils.isEmpty(orderDetailTO.getSubOrders())) {
            int indexPoint = -1;
            for (int i = 0; i < orderDetailTO.getSubOrders().size(); i++) {
                if (orderId.equals(orderDetailTO.getSubOrders().get(i).getBase().getOrderId())) {
                    indexPoint = i;
                    break;
                }
            }
            // If the requested id is already first, or is not among the subs (index -1), the list
            // is left as is.
            if (indexPoint == 0 || indexPoint == (-1)) {
                return;
            }
            List<SubOrder> subOrderList = Lists.newArrayListWithExpectedSize(orderDetailTO.getSubOrders().size());
            subOrderList.add(orderDetailTO.getSubOrders().get(indexPoint));
            for (int i = 0; i < orderDetailTO.getSubOrders().size(); i++) {
                if (i == indexPoint) {
                    continue;
                }
                subOrderList.add(orderDetailTO.getSubOrders().get(i));
            }
            orderDetailTO.setSubOrders(subOrderList);
        }
    }

    /**
     * Picks the debtor pay that currently represents the order's on-account state.
     */
    private OrderPayDO findOnAccountPay(List<OrderPayDO> orderPayDOS) {
        // Sorts the passed list in place by modify time ascending, so the caller's pay list is
        // reordered too and later steps see it in this order.
        Collections.sort(orderPayDOS, new Comparator<OrderPayDO>() {
            @Override
            public int compare(OrderPayDO o1, OrderPayDO o2) {
                return Long.compare(o1.getModifyTime(), o2.getModifyTime());
            }
        });
        OrderPayDO result = null;
        // Walking in time order, the earliest unpaid, paying or refunding debtor pay wins at once;
        // otherwise the last PAID one counts unless a later CANCEL resets it. For [PAID t1, CANCEL
        // t2] the result is null; for [PAID t1, CANCEL t2, PAID t3] it is the pay at t3.
        for (OrderPayDO orderPayDO : orderPayDOS) {
            OrderPayStatusEnum orderPayStatusEnum = OrderPayStatusEnum.getByStatus(orderPayDO.getStatus());
            // Non-debtor pays and statuses that getByStatus does not recognise are ignored.
            if (orderPayDO.getPayType() != PayMethodTypeEnum.DEBTOR_PAY.getCode() || orderPayStatusEnum == null) {
                continue;
            }
            switch (orderPayStatusEnum) {
                case UNPAID:
                case PAYING:
                case REFUNDING:
                    // 这些状态为当前挂账的pay
                    return orderPayDO;
                case PAID:
                    result = orderPayDO;
                    break;
                case CANCEL:
                    result = null;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Returns true on the first debtor pay regardless of its status; null or empty lists give
     * false.
     */
    private boolean checkHasOnAccount(List<OrderPayDO> payDOS) {
        if (!CollectionUtils.isEmpty(payDOS)) {
            for (OrderPayDO orderPayDO : payDOS) {
                if (orderPayDO.getPayType() == PayMethodTypeEnum.DEBTOR_PAY.getCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void handleUnOrderDishAndDiscount(OrderDO orderDO) {
        //获取关联订单时，包含临时删除的商品和优惠，将其删除不对外暴露
        OrderHelper.removeStashGoodsDO(orderDO.getGoods());
        OrderHelper.removeStashDiscountDO(orderDO.getDiscounts());
    }

    /**
     * Returns PAID pays of kind PAY whose pay type is in payTypes, grouped by order id; one order
     * may map to several pays. An empty or null type list returns an empty multimap without
     * touching the database.
     */
    private ListMultimap<String, OrderPay> queryOrderPayByPayType(List<Integer> payTypes, int poiId) throws SQLException {
        ListMultimap<String, OrderPay> result = ArrayListMultimap.create();

        if (!CollectionUtils.isEmpty(payTypes)) {
            List<OrderPayDO> payDOList = orderPayDao.queryOrderPayByTypeAndStatus(poiId, OrderPayTypeEnum.PAY.getCode(), payTypes, Lists.newArrayList(OrderPayStatusEnum.PAID.getStatus()));
            if (!CollectionUtils.isEmpty(payDOList)) {
                for (OrderPayDO orderPayDO : payDOList) {
                    result.put(orderPayDO.getOrderId(), OrderBOTransHelper.payDo2Bo(orderPayDO));
                }
            }
        }
        return result;
    }

    /**
     * 订单分页查询(非复合)
     *
     * @param orderQueryParam
     * @return
     * @throws SQLException
     */
    public OrderQueryResp queryOrderList(OrderQueryParam orderQueryParam) throws SQLException {
        // The pay-derived order ids are passed to both the page query and the count, so the total
        // and the page are filtered alike.
        ListMultimap<String, OrderPay> orderPayMultimap = queryOrderPayByPayType(orderQueryParam.getPayType(), orderQueryParam.getPoiId());
        List<OrderBase> orderBases = orderBaseDao.queryOrderBasePage(orderQueryParam, orderPayMultimap.keySet());
        long count = orderBaseDao.countOrderBase(orderQueryParam, orderPayMultimap.keySet());
        log.info("query order page count: {}, orderBases: {}", count, orderBases);
        OrderQueryResp orderQueryResp = buildOrderQueryResp(orderQueryParam, orderBases, count);
        if (CollectionUtils.isEmpty(orderQueryResp.getItems())) {
            return orderQueryResp;
        }
        // Lists.transform gives a lazy view, so order ids are read from the items each time the
        // view is used.
        List<String> orderIds = Lists.transform(orderQueryResp.getItems(), new Function<OrderDetailTO, String>() {
            @Override
            public String apply(OrderDetailTO input) {
                return input.getOrderId();
            }
        });
        List<OrderGoodsDO> orderGoodsDOS = orderGoodsDao.queryByOrderIds(orderIds);
        // Groups goods rows by order id so each order's goods can be counted without another
        // query.
        Map<String, List<OrderGoodsDO>> orderGoodsMap = new HashMap<>(orderIds.size());
        for (OrderGoodsDO orderGoodsDO : orderGoodsDOS) {
            String orderId = orderGoodsDO.getOrderId();
            if (orderGoodsMap.containsKey(orderId)) {
                orderGoodsMap.get(orderId).add(orderGoodsDO);
            } else {
                List<OrderGoodsDO> tempOrderGoods = new ArrayList<>();
                tempOrderGoods.add(orderGoodsDO);
                orderGoodsMap.put(orderId, tempOrderGoods);
            }
        }
        for (OrderDetailTO orderDetailTO : orderQueryResp.getItems()) {
            if (orderGoodsMap.containsKey(orderDetailTO.getOrderId())) {
                int goodsNum = 0;
                for (OrderGoodsDO orderGoodsDO : orderGoodsMap.get(orderDetailTO.getOrderId())) {
                    // Only normal and combo goods whose no equals their parentNo are counted,
                    // which counts each top-level item once. A combo with no 5 and parentNo 5,
                    // plus two rows with parentNo 5 and no 6 and 7, counts as 1.
                    if (GoodsTypeEnum.COMBO.getType().equals(orderGoodsDO.getType())
                            || GoodsTypeEnum.NORMAL.getType().equals(orderGoodsDO.getType())) {
                        if (orderGoodsDO.getNo().equals(orderGoodsDO.getParentNo())) {
                            goodsNum++;
                        }
                    }
                }
                // Orders with no goods rows are skipped and keep whatever goodsNum conversion gave
                // them.
                orderDetailTO.setGoodsNum(goodsNum);
            }
        }
        return orderQueryResp;
    }

    /**
     * 订单围绕最后一单的分页查询(非复合)
     *
     * @param orderQueryParam
     * @return orderQueryResp
     */
    public OrderQueryResp queryOrderListByLastOrderId(OrderQueryParam orderQueryParam) throws SQLException {
        // Rejects a negative begin time or a non-positive end time before any query runs.
        validateQueryParam(orderQueryParam);
        //查询出符合 orderPay 中订单列表
        ListMultimap<String, OrderPay> orderPayMultimap = queryOrderPayByPayType(orderQueryParam.getPayType(), orderQueryParam.getPoiId());
        // A pay-type filter that matches no paid pays means no order can match, so an empty page
        // is returned at once.
        if (CollectionUtils.isNotEmpty(orderQueryParam.getPayType()) && CollectionUtils.isEmpty(orderPayMultimap.keySet())) {
            return buildOrderQueryRespByLastOrderId(orderQueryParam, Lists.newArrayList());
        }
        //查询出符合 orderLog 中订单列表
        Set<String> logOfCheckOutOrderIds = queryOrderIdsByCashier(orderQueryParam.getCashier(), orderQueryParam.getPoiId());
        // Likewise, a cashier filter with no checkout logs yields an empty page.
        if (CollectionUtils.isNotEmpty(orderQueryParam.getCashier()) && CollectionUtils.isEmpty(logOfCheckOutOrderIds)) {
            return buildOrderQueryRespByLastOrderId(orderQueryParam, Lists.newArrayList());
        }
        //返回 支付方式列表和订单列表的交集
        Set<String> orderIds = getJoinOrderIdSet(logOfCheckOutOrderIds, orderPayMultimap.keySet());
        // 查询订单的 子父 列表
        orderIds = convertParent2Children(orderIds);
        List<OrderBase> orderBases = orderBaseDao.queryOrderBaseByLastOrderId(orderQueryParam, orderIds);
        // Child orders on the page are given their parent's totals, read with one extra query for
        // all distinct parent ids.
        Set<String> childrenOrder = getChildrenOrder(orderBases);
        if (CollectionUtils.isNotEmpty(childrenOrder)) {
            fillChildrenOrders(orderBases, orderBaseDao.queryByOrderIds(new ArrayList<>(childrenOrder)));
        }
        log.info("query order by last orderId lastOrderId: {}, orderBases: {}", orderQueryParam.getLastOrderId(), orderBases);
        return buildOrderQueryRespByLastOrderId(orderQueryParam, orderBases);
    }

    /**
     * An empty set on either side means that filter was not applied, so the other set is returned
     * as is; otherwise the result is the true intersection. Cash {a, b} and pay {b, c} give {b}.
     */
    private Set<String> getJoinOrderIdSet(Set<String> ordersOfCashOrderIds, Set<String> ordersOfPayOrderIds) {
        if (CollectionUtils.isEmpty(ordersOfCashOrderIds)) {
            return ordersOfPayOrderIds;
        }
        if (CollectionUtils.isEmpty(ordersOfPayOrderIds)) {
            return ordersOfCashOrderIds;
        }
        Set<String> orderIdResult = new HashSet<>();
        for (String orderId : ordersOfCashOrderIds) {
            if (ordersOfPayOrderIds.contains(orderId)) {
                orderIdResult.add(orderId);
            }
        }
        return orderIdResult;
    }

    /**
     * Collects order ids from checkout logs written by any of the given cashiers at the store;
     * without cashiers it returns an empty mutable set and skips the query.
     */
    private Set<String> queryOrderIdsByCashier(List<Integer> cashier, int poiId) {
        Set<String> orderIds = new HashSet<>();
        if (!CollectionUtils.isEmpty(cashier)) {
            List<OrderLogDO> orderLogds = orderLogDao.queryCheckoutLogByCashier(cashier, poiId);
            if (!CollectionUtils.isEmpty(orderLogds)) {
                for (OrderLogDO orderLogDO : orderLogds) {
                    orderIds.add(orderLogDO.getOrderId());
                }
            }
        }
        return orderIds;
    }

    /**
     * A parent id is replaced by its sub order ids and is not kept itself. Other ids pass through.
     * On SQLException the error is logged and rethrown as an unchecked exception.
     */
    private Set<String> convertParent2Children(Set<String> orderIds) {
        Set<String> childrenOrderIds;
        // An empty input returns the immutable empty set, so callers must not add to the result.
        if (CollectionUtils.isEmpty(orderIds)) {
            childrenOrderIds = Collections.emptySet();
        } else {
            childrenOrderIds = new HashSet<>();
            try {
                // Each parent costs one more sub order query, so the number of queries grows with
                // the number of parents in the input.
                List<OrderBaseDO> baseDOList = orderBaseDao.queryByOrderIds(new ArrayList<>(orderIds));
                for (OrderBaseDO baseDO : baseDOList) {
                    if (baseDO.getUnionType() == OrderUnionTypeEnum.PARENT.getCode()) {
                        List<OrderBaseDO> subOrderDOList = orderBaseDao.querySubOrders(baseDO.getOrderId());
                        for (OrderBaseDO subOrderDO : subOrderDOList) {
                            childrenOrderIds.add(subOrderDO.getOrderId());
                        }
                    } else {
                        childrenOrderIds.add(baseDO.getOrderId());
                    }
                }
            } catch (SQLException e) {
                log.info("query order error! msg -> {}", e.getMessage(), e);
                throw new RuntimeException(e);
            }
        }
        return childrenOrderIds;
    }

    /**
     * Copies amount, paid, receivable and oddment from each child's parent row; children whose
     * parent is not in the loaded rows keep their own values.
     */
    private void fillChildrenOrders(List<OrderBase> orderBases, List<OrderBaseDO> orderBaseDOS) {
        if (CollectionUtils.isEmpty(orderBaseDOS)) {
            return;
        }
        Map<String, OrderBaseDO> orderMap = new HashMap<>();
        for (OrderBaseDO orderBase : orderBaseDOS) {
            orderMap.put(orderBase.getOrderId(), orderBase);
        }
        for (OrderBase orderBase : orderBases) {
            OrderBaseDO tempBase = orderMap.get(orderBase.getParentOrderId());
            if (OrderUnionTypeEnum.CHILDREN.getCode() == orderBase.getUnionType()
                    && tempBase != null) {
                orderBase.setAmount(tempBase.getAmount());
                orderBase.setPayed(tempBase.getPayed());
                orderBase.setReceivable(tempBase.getReceivable());
                orderBase.setAutoOddment(tempBase.getAutoOddment());
                orderBase.setOddment(tempBase.getOddment());
            }
        }
    }

    /**
     * Collects distinct parent ids of child orders, skipping the "0" parent id; non-child orders
     * contribute nothing.
     */
    private Set<String> getChildrenOrder(List<OrderBase> orderBases) {
        Set<String> childrenOrder;
        if (CollectionUtils.isEmpty(orderBases)) {
            childrenOrder = Collections.emptySet();
        } else {
            childrenOrder = new HashSet<>();
            for (OrderBase orderBase : orderBases) {
                if (OrderUnionTypeEnum.CHILDREN.getCode() == orderBase.getUnionType()
                        && !"0".equals(orderBase.getParentOrderId())) {
                    childrenOrder.add(orderBase.getParentOrderId());
                }
            }
        }
        return childrenOrder;
    }

    private void validateQueryParam(OrderQueryParam orderQueryParam) {
        // A begin time of 0 is allowed but an end time of 0 is not; for example begin 0 with end 0
        // throws.
        if (orderQueryParam.getBeginTime() < 0 || orderQueryParam.getEndTime() <= 0) {
            throw new RmsException(ExceptionCode.ORDER_QUERY_REQ_ILLEGAL);
        }
    }

    /**
     * The long count is cast to int for the total and for the page-count calculation.
     */
    private OrderQueryResp buildOrderQueryResp(OrderQueryParam orderQueryParam, List<OrderBase> orderBases, long count) {
        OrderQueryResp orderQueryResp = new OrderQueryResp();
        orderQueryResp.setItems(OrderDetailHelper.OrderBasesToOrderDetailTOs(orderBases));
        orderQueryResp.setPageNo(orderQueryParam.getPageNo());
        orderQueryResp.setPageSize(orderQueryParam.getPageSize());
        orderQueryResp.setTotalCount((int) count);
        orderQueryResp.setTotalPageCount(orderQueryParam.getPageCount((int) count));
        return orderQueryResp;
    }

    /**
     * The last-order variant sets only items and page size, with no page number or totals.
     */
    private OrderQueryResp buildOrderQueryRespByLastOrderId(OrderQueryParam orderQueryParam, List<OrderBase> orderBases) {
        OrderQueryResp orderQueryResp = new OrderQueryResp();
        orderQueryResp.setItems(OrderDetailHelper.OrderBasesToOrderDetailTOs(orderBases));
        orderQueryResp.setPageSize(orderQueryParam.getPageSize());
        return orderQueryResp;
    }

    /**
     * @param orderIds 标志为已取餐
     * @return
     */
    public boolean markAsPickedUp(List<String> orderIds) throws SQLException {
        // Requires a non-empty id list; ids with no stored row are simply not updated.
        AssertUtil.assertTrue(CollectionUtils.isNotEmpty(orderIds), ExceptionCode.ORDER_ID_IS_NULL);
        List<OrderBaseDO> baseDOList = orderBaseDao.queryByOrderIds(orderIds);
        return batchMarkAsPickedUp(baseDOList);
    }

    /**
     * Sets the picked-up code on every loaded row and writes them in one batch update; it returns
     * true even when nothing was found.
     */
    private boolean batchMarkAsPickedUp(List<OrderBaseDO> baseDOList) {
        if (!CollectionUtils.isEmpty(baseDOList)) {
            for (OrderBaseDO orderBaseDO: baseDOList) {
                orderBaseDO.setPickup(PickupEnum.PICKED_UP.getCode());
            }
            orderBaseDao.batchUpdate(baseDOList);
        }
        return true;
    }

    /**
     * Marks every not-yet-picked-up order of the store whose order time falls in the given window,
     * reusing the same batch update.
     */
    public boolean markAsPickedUp(Integer poiid, Long beginTime, Long endTime) throws SQLException {
        List<OrderBaseDO> baseDOList = orderBaseDao.queryNotPickupOrdersByOrderTime(poiid, beginTime, endTime);
        return batchMarkAsPickedUp(baseDOList);
    }

}
