/*
 * Static helpers for union (merged) tables. They sum customer counts, validate union requests and
 * union cancellation, and move goods into a parent order. They also match table combos to orders,
 * merge table-number strings, build open-table requests, and downgrade the pre-checkout display
 * status for older client versions. The ensure and validate methods throw through AssertUtil with
 * a default error code that callers may override. Apart from merging goods, setting table status
 * and mergeTableComment, they only read their arguments.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.ng.commonutils.ObjectUtils2;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.NumberUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.constant.OrderConstant;
import com.sankuai.sjst.rms.ls.order.constant.VersionConstants;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;
import com.sankuai.sjst.rms.ls.order.util.NonNullLists;
import com.sankuai.sjst.rms.ls.order.util.OrderPayUtils;
import com.sankuai.sjst.rms.ls.table.common.TableShowStatus;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;
import com.sankuai.sjst.rms.ls.table.model.OpenTableReq;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.model.UnionItem;
import com.sankuai.sjst.rms.ls.table.model.UnionTableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_ALREADY_HAS_DISCOUNT;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_ALREADY_PAYED;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_ALREADY_VIP_BIND;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_SUBS_ARE_EMPTY;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_TYPE_ILLEGAL;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.TABLE_CUSTOMER_COUNT_ILLEGAL;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.UNION_CANCEL_FAIL_ALREADY_HAS_DISCOUNT;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.UNION_CANCEL_FAIL_ALREADY_PAYED;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.UNION_CANCEL_FAIL_ALREADY_VIP_BIND;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.UNION_CUSTOMER_COUNT_SHOULD_GE_TABLES;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.UNION_TABLE_SIZE_ILLEGAL;
import static com.sankuai.sjst.rms.ls.order.util.NonNullLists.nullSafe;

@Slf4j
public class OrderTableHelper {

    /**
     * 累加创建人数-并台
     */
    public static int accumlateCreateCustomers(List<TableComboTO> tableComboTOS){
        int customers = 0;
        if(CollectionUtils.isNotEmpty(tableComboTOS)){
            for (TableComboTO tableComboTO : tableComboTOS) {
                customers += tableComboTO.getCustomerCount();
            }
        }
        return customers;
    }

    /**
     * 累加销毁人数-并台
     */
    public static int accumlateDeleteCustomers(List<Order> unionOrders){
        int customers = 0;
        if(CollectionUtils.isNotEmpty(unionOrders)){
            for (Order unionOrder : unionOrders) {
                customers += unionOrder.getBase().getCustomerCount();
            }
        }
        return customers;
    }


    public static void validateUnionTableReq(int customerCount, int tableSize) {
        // Table count is checked before customer count. Example: 3 tables with 2 customers fails
        // the second check, and 3 tables with 3 customers passes both lower bounds.
        AssertUtil.assertTrue(tableSize >= 2, UNION_TABLE_SIZE_ILLEGAL);
        AssertUtil.assertTrue(customerCount >= tableSize, UNION_CUSTOMER_COUNT_SHOULD_GE_TABLES);

        // 每桌最多 99 人
        final int maxCustomerCount = tableSize * OrderConstant.MAX_CUSTOMER_COUNT;
        AssertUtil.assertTrue(customerCount <= maxCustomerCount, TABLE_CUSTOMER_COUNT_ILLEGAL,
            String.format("开台人数应小于等于%d人",maxCustomerCount));
    }

    public static void mergeGoods(List<OrderGoodsDO> tableGoods, OrderDO parentOrder, long firstCreateTime,
                                   Integer modifier) {
        // Each goods row is stamped with the modifier and the first create time, added to the
        // parent, then removed, so tableGoods ends empty; a null list is treated as empty.
        for (Iterator<OrderGoodsDO> iterator = NonNullLists.nullSafe(tableGoods).iterator(); iterator.hasNext();) {
            OrderGoodsDO goodDO = iterator.next();
            goodDO.setModifier(modifier);
            goodDO.setModifyTime(firstCreateTime);
            parentOrder.addToGoods(goodDO);
            iterator.remove();
        }
    }

    public static List<String> filterUnMatchedTableOrderId(List<TableComboTO> tableOrderMatchList, List<OrderBaseDO> orderBaseDOS){
        // Guava's uniqueIndex throws IllegalArgumentException when two base records share an order
        // id.
        Map<String, OrderBaseDO> orderBaseMap = Maps.uniqueIndex(orderBaseDOS, new Function<OrderBaseDO, String>() {
            @Override
            public String apply(OrderBaseDO obdo) {
                return obdo.getOrderId();
            }
        });
        List<String> unMatchedOrderIds = Lists.newArrayListWithExpectedSize(tableOrderMatchList.size());
        for (TableComboTO tableCombo : tableOrderMatchList) {
            String orderId = tableCombo.getOrderId();
            // An order id counts as unmatched when no base record has it or its table id differs
            // from the combo's; results keep input order.
            if(!orderBaseMap.containsKey(orderId)
                    || !ObjectUtils2.isEqual(orderBaseMap.get(orderId).getTableId(), Long.valueOf(tableCombo.getTableId()))){
                    unMatchedOrderIds.add(orderId);
            }
        }
        return unMatchedOrderIds;
    }


    public static List<String> getOrderIdList(List<TableComboTO> unionTableList) {
        List<String> orderIds = new ArrayList<>();
        for (TableComboTO tableCombo : unionTableList) {
            String orderId = tableCombo.getOrderId();
            // Blank order ids are skipped, so combos without an order add nothing.
            if(StringUtils.isNotBlank(orderId)){
                orderIds.add(orderId);
            }
        }
        return orderIds;
    }


    public static ImmutableMap<Long, TableComboTO> mapTableByTableId(List<TableComboTO> unionTableList) {
        // The map keeps input order, and duplicate table ids make uniqueIndex throw.
        return  Maps.uniqueIndex(unionTableList, new Function<TableComboTO, Long>() {
            @Override
            public Long apply(TableComboTO input) {
                return input.getTableId();
            }
        });
    }

    public static void ensureOrderNoPays(OrderDO orderDO, String pickupNo) {
        // A null custom code falls back to ORDER_ALREADY_PAYED.
        ensureOrderNoPays(orderDO, pickupNo, null);
    }

    /**
     * @param orderDO 订单信息
     * @param pickupNo 取餐码
     * @param customErrorCode 自定义错误码
     */
    public static void ensureOrderNoPays(OrderDO orderDO, String pickupNo, ExceptionCode customErrorCode) {
        List<OrderPay> pays = OrderBOTransHelper.payDos2Bos(orderDO.getPays());
        // Only payments that survive filterInvalidOrderPay count; one or more left fails the
        // check, with pickupNo as the error argument.
        pays = OrderPayUtils.filterInvalidOrderPay(pays);
        AssertUtil.assertTrueWithErrorArgs(NonNullLists.size(pays) <= 0, MoreObjects.firstNonNull(customErrorCode, ORDER_ALREADY_PAYED), pickupNo);
    }

    public static void ensureOrderNoDiscounts(OrderDO orderDO, String pickupNo) {
        ensureOrderNoDiscounts(orderDO, pickupNo, null);
    }
    /**
     * @param orderDO 订单信息
     * @param pickupNo 取餐码
     * @param customError 自定义error
     */
    public static void ensureOrderNoDiscounts(OrderDO orderDO, String pickupNo, ExceptionCode customError) {
        ExceptionCode errorCode = MoreObjects.firstNonNull(customError, ORDER_ALREADY_HAS_DISCOUNT);
        // Both a non-zero oddment and any discount fail with the same code; a null oddment is read
        // as 0.
        AssertUtil.assertTrueWithErrorArgs(NumberUtils.getLongValue(orderDO.getBase().getOddment(), 0L) == 0L, errorCode, pickupNo);
        AssertUtil.assertTrueWithErrorArgs(CollectionUtils.isEmpty(orderDO.getDiscounts()), errorCode, pickupNo);
    }

    public static void ensureOrderNoVip(OrderDO orderDO, String pickupNo) {
        ensureOrderNoVip(orderDO.getBase(), pickupNo);
    }

    public static void ensureOrderNoVip(OrderDO orderDO, String pickupNo, ExceptionCode exceptionCode) {
        ensureOrderNoVip(orderDO.getBase(), pickupNo, exceptionCode);
    }
    public static void ensureOrderNoVip(OrderBaseDO orderBaseDO, String pickupNo) {
        ensureOrderNoVip(orderBaseDO, pickupNo, null);
    }

    /**
     * @param orderBaseDO 订单基础信息
     * @param pickupNo 取餐码
     * @param exceptionCode 自定义异常码
     */
    public static void ensureOrderNoVip(OrderBaseDO orderBaseDO, String pickupNo, ExceptionCode exceptionCode) {
        // A positive VIP card id means a card is bound and fails the check.
        AssertUtil.assertTrueWithErrorArgs(NumberUtils.getLongValue(orderBaseDO.getVipCardId(), 0L) <= 0L,
                MoreObjects.firstNonNull(exceptionCode, ORDER_ALREADY_VIP_BIND), pickupNo);
    }

    public static String mergeTableComment(String tableNumber, String otherTableNumber) {
        if(StringUtils.isNotBlank(tableNumber) && StringUtils.isNotBlank(otherTableNumber)){
            // Both strings are trimmed and split on commas, then deduplicated in a HashSet, so
            // joined order is not kept and spaces around each part stay. Example: "1,2" and "2,3"
            // give the parts 1, 2 and 3 once each.
            String[] first = tableNumber.trim().split(",");
            String[] second = otherTableNumber.trim().split(",");
            //合并去重
            Set<String> set = new HashSet<>();
            set.addAll(Arrays.asList(first));
            set.addAll(Arrays.asList(second));
            tableNumber = StringUtils.join(set);
        }else if (!StringUtils.isNotBlank(tableNumber)){
            tableNumber = otherTableNumber;
        }
        return tableNumber;
    }


    public static void showTableStatusAsToBeClearForStrikeOrder(TableComboTO tb, OrderBaseDO orderBaseDO) {
        if(OrderHelper.isStrikeOrder(orderBaseDO)){
            tb.setShowStatus(TableShowStatus.TO_BE_CLEAR.getStatus());
        }
    }

    public static OrderBaseDO findParentOrderBaseDO(OrderBaseDO subOrderBaseDO, Map<String, OrderBaseDO> orderBaseMap) {
        // A parent is returned only for a sub order whose non-empty parent id is in the map;
        // otherwise null.
        if( OrderHelper.isSubOrder(subOrderBaseDO) && StringUtils.isNotEmpty(subOrderBaseDO.getParentOrderId())
                && orderBaseMap.containsKey(subOrderBaseDO.getParentOrderId())){
            return orderBaseMap.get(subOrderBaseDO.getParentOrderId());
        }
        return null;
    }


    public static List<OpenTableReq> buildOpenTableReqListFromSubOrders(int poiId, List<SubOrder> subOrders){
        List<OpenTableReq> openTableReqList = new ArrayList<>();
        for (SubOrder subOrder : subOrders) {
            OrderBase sub = subOrder.getBase();
            // Each sub order gives one request with the shop id, its table id, customer count and
            // order id.
            openTableReqList.add(new OpenTableReq().setPoiId(poiId).setTableId(sub.getTableId())
                    .setCustomerCount(sub.getCustomerCount()).setOrderId(sub.getOrderId()));
        }
        return openTableReqList;
    }

    public static List<OpenTableReq> buildOpenTableReqListFromOrder(int poiId, List<Order> sourceOrders){
        List<OpenTableReq> openTableReqList = new ArrayList<>();
        for (Order sub : sourceOrders) {
            OrderBase sourceOrder = sub.getBase();
            openTableReqList.add(new OpenTableReq().setPoiId(poiId).setTableId(sourceOrder.getTableId())
                .setCustomerCount(sourceOrder.getCustomerCount()).setOrderId(sourceOrder.getOrderId()));
        }
        return openTableReqList;
    }


    public static void validateUnionOrderForCancel(OrderDO orderDOFromParent) {
        // Checks run in order and the first failure throws: parent union type, non-empty subs,
        // then no payments, discounts or VIP binding, each with its union-cancel code.
        AssertUtil.assertTrue(OrderUnionTypeEnum.PARENT.isEqual(orderDOFromParent.getBase().getUnionType()), ORDER_TYPE_ILLEGAL);
        AssertUtil.assertTrue(CollectionUtils.isNotEmpty(orderDOFromParent.getSubs()), ORDER_SUBS_ARE_EMPTY);
        String pickupNo = orderDOFromParent.getBase().getPickupNo();
        ensureOrderNoPays(orderDOFromParent, pickupNo, UNION_CANCEL_FAIL_ALREADY_PAYED);
        ensureOrderNoDiscounts(orderDOFromParent, pickupNo, UNION_CANCEL_FAIL_ALREADY_HAS_DISCOUNT);
        ensureOrderNoVip(orderDOFromParent, pickupNo, UNION_CANCEL_FAIL_ALREADY_VIP_BIND);
    }


    /**
     * 订单桌号清单版本兼容
     * @param version 版本号
     * @param unionTableList 桌台清单
     */
    public static void orderTableStatusVersionCompatibility(Integer version, UnionTableList unionTableList) {
        if(!CollectionUtils.isEmpty(unionTableList.getTableComboTOList())) {
            List<TableComboTO> tableComboTOList = new ArrayList<>();
            // Each union item's parent and sub items are flattened into one list so the list
            // overload applies the same status rule to all of them.
            for (UnionItem item : unionTableList.getTableComboTOList()) {
                tableComboTOList.add(item.getParentItem());
                tableComboTOList.addAll(nullSafe(item.getSubItems()));
            }
            orderTableStatusVersionCompatibility(version, tableComboTOList);
        }
    }

    public static void orderTableStatusVersionCompatibility(Integer version, AreaTableList areaTableList) {
        if(!CollectionUtils.isEmpty(areaTableList.getAreaTables())) {
            for (AreaTables areaTables : areaTableList.getAreaTables()) {
                orderTableStatusVersionCompatibility(version, areaTables.getTableComboTOList());

            }
        }
    }

    public static void orderTableStatusVersionCompatibility(Integer version, List<TableComboTO> tableComboTOList) {
        if(!CollectionUtils.isEmpty(tableComboTOList)) {
            for (TableComboTO to : tableComboTOList) {
                // 版本号小于 5001000 时，预结账状态显示为待结账
                if (version != null && version < VersionConstants.VERSION_CODE_5_0_10 && to.getShowStatus() == TableShowStatus.PRE_CHECKOUT.getStatus()) {
                    to.setShowStatus(TableShowStatus.TO_BE_CHECKOUT.getStatus());
                }
            }
        }
    }
}
