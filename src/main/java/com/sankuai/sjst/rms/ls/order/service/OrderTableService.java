/*
 * Coordinates dine-in table operations between local order storage and the table service. Opening
 * a table creates and prices an order; merging and transferring move goods, customers and service
 * fees between orders; clearing frees tables whose orders are final; union tables group several
 * per-table sub-orders under one parent order. Each write follows the same path: load order DOs
 * through the DAOs, validate status, discounts, payments or versions, mutate DOs or BOs,
 * recalculate through OrderCalculateService, save, and only then call the table service. Listing
 * methods fetch TableComboTOs remotely and overwrite their show status, debt, member and strike
 * flags from the matching orders, keyed by order id plus table id.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.order.calculator.common.ServiceFeeTypeEnum;
import com.google.common.base.Predicates;
import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimaps;
import com.google.common.collect.Collections2;
import com.google.common.collect.FluentIterable;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rmscashier.business.thrift.model.servicefee.ServiceFeeConfigTO;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.db.transaction.Transactional;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.NumberUtils;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmCompleteCardInfoResp;
import com.sankuai.sjst.rms.ls.common.constant.TableConstant;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.config.model.TableServiceFeeTO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.bo.OrderStaff;
import com.sankuai.sjst.rms.ls.order.bo.ServiceFeeRule;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.ls.order.bo.TimeServiceFeeInput;
import com.sankuai.sjst.rms.ls.order.bo.TimeServiceFeeRule;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.MandatoryDishesChannel;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant;
import com.sankuai.sjst.rms.ls.order.common.OrderPickupTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.constant.OrderConstant;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderServiceFeeDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderStaffDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLogDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderServiceFeeDO;
import com.sankuai.sjst.rms.ls.order.domain.SubOrderDO;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderLogHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderStaffHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderTableHelper;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.pojo.CommissionItemResult;
import com.sankuai.sjst.rms.ls.order.pojo.MergeTableOrdersResult;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote;
import com.sankuai.sjst.rms.ls.order.remote.VipRemote;
import com.sankuai.sjst.rms.ls.order.service.param.MDQueryParam;
import com.sankuai.sjst.rms.ls.order.to.CreateUnionTableReq;
import com.sankuai.sjst.rms.ls.order.to.OpenTableTradeReq;
import com.sankuai.sjst.rms.ls.order.to.UpdateUnionTableReq;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;
import com.sankuai.sjst.rms.ls.order.util.FieldSetUtil;
import com.sankuai.sjst.rms.ls.order.util.NonNullLists;
import com.sankuai.sjst.rms.ls.order.util.OrderUtil;
import com.sankuai.sjst.rms.ls.order.util.TableUtil;
import com.sankuai.sjst.rms.ls.table.common.OpenTableType;
import com.sankuai.sjst.rms.ls.table.common.TableShowStatus;
import com.sankuai.sjst.rms.ls.table.model.AreaTO;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;
import com.sankuai.sjst.rms.ls.table.model.MergeTableReq;
import com.sankuai.sjst.rms.ls.table.model.OpenTableReq;
import com.sankuai.sjst.rms.ls.table.model.SimpleTableTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTOList;
import com.sankuai.sjst.rms.ls.table.model.TransferTableReq;
import com.sankuai.sjst.rms.ls.table.model.UnionItem;
import com.sankuai.sjst.rms.ls.table.model.UnionTableList;
import com.sankuai.sjst.rms.ls.table.service.TableService;
import com.sankuai.sjst.rms.order.calculator.CalculateManager;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateParam;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.BaseApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Data;

import org.apache.thrift.TException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 开台操作
 *
 */
@Singleton
public class OrderTableService {

    private static final Logger log = LoggerFactory.getLogger(OrderTableService.class);

    /**
     * 合并父订单使用的虚拟桌台ID
     */
    private static final Long UNION_PARENT_TABLE_ID = -1L;

    /**
     * Maps an order status to the table show status used in listings. The constructor fills it and
     * getTableShowStatusFromOrderStatus reads it; any status absent from it falls back to FREE.
     */
    private static final Map<Integer, Integer> orderStatusToTableStatusMap = new HashMap<>();

    /**
     * Separator for lookup keys built as orderId + "_" + tableId, for example "A1_12".
     * fillInTableComboToWithStatusAndDebt splits keys on it and keeps the first piece as the order
     * id.
     */
    private static final String PREFIX = "_";

    @Inject
    MandatoryDishesService mandatoryDishesService;

    @Inject
    OrderNoService orderNoService;

    /**
     * Thrift client called directly for clearTable and cancelUnion, while the other table-service
     * calls go through tableRemote.
     */
    @Inject
    TableService.Iface tableService;

    @Inject
    TableRemote tableRemote;

    @Inject
    VipRemote vipRemote;

    @Inject
    AccountRemote accountRemote;

    @Inject
    OrderStaffCommissionService orderStaffCommissionService;

    @Inject
    ConfigServiceRemote configServiceRemote;

    @Inject
    OrderLogDao orderLogDao;

    /**
     * Source of every amount recalculation and of the goods-special campaigns applied when goods
     * are added.
     */
    @Inject
    OrderCalculateService orderCalculateService;

    @Inject
    OrderGoodsDao orderGoodsDao;

    @Inject
    OrderDiscountDao orderDiscountDao;

    @Inject
    OrderServiceFeeDao orderServiceFeeDao;

    @Inject
    OrderStaffDao orderStaffDao;

    @Inject
    OrderBaseDao orderBaseDao;

    /**
     * Loads and saves whole OrderDOs with goods, service fee, staffs and subs, while orderBaseDao
     * works on base rows alone.
     */
    @Inject
    OrderDao orderDao;

    /**
     * Each construction puts the same five entries into the shared static map, so repeated
     * construction leaves it unchanged. CREATED shows as waiting to order and ORDERED as waiting
     * to check out. The three terminal statuses SETTLED, CHARGE_BACK and CANCELED all show as
     * waiting to be cleared.
     */
    @Inject
    public OrderTableService() {
        orderStatusToTableStatusMap.put(OrderStatusEnum.CREATED.getStatus(), TableShowStatus.TO_BE_ORDER.getStatus());
        orderStatusToTableStatusMap.put(OrderStatusEnum.ORDERED.getStatus(), TableShowStatus.TO_BE_CHECKOUT.getStatus());
        orderStatusToTableStatusMap.put(OrderStatusEnum.SETTLED.getStatus(), TableShowStatus.TO_BE_CLEAR.getStatus());
        orderStatusToTableStatusMap.put(OrderStatusEnum.CHARGE_BACK.getStatus(), TableShowStatus.TO_BE_CLEAR.getStatus());
        orderStatusToTableStatusMap.put(OrderStatusEnum.CANCELED.getStatus(), TableShowStatus.TO_BE_CLEAR.getStatus());
    }


    /**
     * 堂食开台
     *
     * @param openTableTradeReq
     * @param type
     * @param accountInfo
     * @return
     * @throws SQLException
     * @throws TException
     */
    @Transactional(moduleName = "Order")
    public TableComboTO dinnerCreate(OpenTableTradeReq openTableTradeReq, OpenTableType type, BaseParam accountInfo) throws SQLException, TException {

        // The new base gets a freshly generated local order id and CREATED status, and nothing is
        // stored until it is saved after the amounts are computed. Just after this,
        // dinnerCreateGillCommissionStaff may add the cashier as commission staff to the request,
        // so the staff list saved at the end can hold an entry the caller never sent.
        OrderBaseDO orderBaseDO = newOrderBase(openTableTradeReq, accountInfo);
        String orderId = orderBaseDO.getOrderId();

        //未指定提成员工时，默认添加收银员为提成员工
        this.dinnerCreateGillCommissionStaff(openTableTradeReq, accountInfo);

        // The area id is looked up from the table service instead of taken from the request, and
        // is 0 when the table has no area mapping. This value feeds openTable, the mandatory-dish
        // query and the service-fee config lookup.
        openTableTradeReq.setAreaId(queryTableAreaId(openTableTradeReq.getTableId()));
        OpenTableReq openTableReq = new OpenTableReq(MasterPosContext.getPoiId(), openTableTradeReq.getTableId(), openTableTradeReq.getCustomerCount());
        openTableReq.setOrderId(orderId);
        openTableReq.setAccountId(accountInfo.getAccountId());
        openTableReq.setAreaId(((int) openTableTradeReq.getAreaId()));
        // The table service opens the table against the new order id. The returned table name
        // becomes the pickup number, and the show status is forced to waiting-to-order because
        // nothing has been ordered yet.
        TableComboTO tableComboTO = tableRemote.openTable(MasterPosContext.getPoiId(), openTableReq, type);
        orderBaseDO.setPickupNo(tableComboTO.getName());
        orderBaseDO.setTableType(tableComboTO.getTableType());
        tableComboTO.setShowStatus(TableShowStatus.TO_BE_ORDER.getStatus());

        // order with nothing
        OrderDO orderDO = OrderDO.fromBase(orderBaseDO);
        orderDO.setGoods(new ArrayList<>());
        // Goods start as an empty list rather than null, so NonNullLists.union and the calculators
        // below have a list to work on.
        Order order = OrderBOTransHelper.do2Bo(orderDO);
        // 必点菜
        if (openTableTradeReq.isIncludeMandatoryDishes()) {
            // Mandatory dishes are queried by area, table and customer count; an area id of 0 or
            // less makes queryMDishesByTable look the area up once more.
            List<OrderGoods> mendatoryDishes = queryMDishesByTable(((int) openTableTradeReq.getAreaId()), openTableTradeReq.getTableId(), openTableTradeReq.getCustomerCount());
            if (CollectionUtils.isNotEmpty(mendatoryDishes)) {
                order.setGoods(NonNullLists.union(order.getGoods(), mendatoryDishes));
                // Campaigns are applied before every good is marked TEMP, and CalculateManager
                // then recalculates special goods prices. Discounts and goods are written at once
                // with replace, keyed by order id, so the stored rows match the in-memory lists
                // exactly.
                List<AbstractCampaign> abstractCampaigns = orderCalculateService.buildGoodsSpecialCampaignsTO(order);
                DiscountCalculator.getInstance().autoApplyDiscount(order, abstractCampaigns, DateUtils.currentTime());
                for (OrderGoods goods : order.getGoods()) {
                    goods.setStatus(GoodsStatusEnum.TEMP.getType());
                }
                calSpecialGoodsPrice(order);
                orderDiscountDao.replace(orderId, OrderBOTransHelper.discountBos2Dos(order.getDiscounts(), orderId));
                orderGoodsDao.replace(orderId, OrderBOTransHelper.goodsBos2Dos(order.getGoods(), orderId));
            }
        }

        // generate table-fee bo
        OrderServiceFee orderServiceFee = createServiceFee(order.getBase(), openTableTradeReq.getAreaId(), accountInfo);
        // A null fee means the area has no service fee config, so nothing is set here and nothing
        // is saved for the fee further down.
        if(orderServiceFee != null){
            order.setServiceFee(orderServiceFee);
        }

        // 获取VIP信息
        CrmCompleteCardInfoResp completeCardInfoResp = null;
        // A vip card id of 0 or less means no member, and no remote card lookup is made.
        if (openTableTradeReq.getVipCardId() > 0L) {
            // 获取会员卡数据
            completeCardInfoResp = vipRemote.getCompleteCardInfo(openTableTradeReq.getVipCardId());
        }

        // 会员等级信息
        CrmCompleteCardInfoResp.GradeRightDTO gradeRightDTO = null;
        // Each link of the response, card and right is checked, so any missing part leaves
        // gradeRightDTO null and the member-price branch is skipped.
        if (completeCardInfoResp != null && completeCardInfoResp.getCard() != null && completeCardInfoResp.getCard().getRight() != null) {
            gradeRightDTO = completeCardInfoResp.getCard().getRight();
        }

        // 会员价
        if (gradeRightDTO != null && gradeRightDTO.getVipPrice() != null && gradeRightDTO.getVipPrice() == 1) {
            // Member price applies only when the grade right's vipPrice flag equals 1. The apply
            // is forced, and the returned order replaces the local variable for every later step.
            // Discounts and goods are replaced again in this branch, overwriting what the
            // mandatory-dish step wrote.
            BaseApplyParam baseApplyParam = new BaseApplyParam();
            baseApplyParam.setOrder(order);
            baseApplyParam.setForce(Boolean.TRUE);
            order = DiscountCalculator.getInstance().applyMemberPrice(baseApplyParam).getOrder();
            orderCalculateService.calculateAmount(order);

            // 持久化订单
            orderBaseDao.save(OrderBOTransHelper.baseBo2Do(order.getBase()));
            orderDiscountDao.replace(orderId, OrderBOTransHelper.discountBos2Dos(order.getDiscounts(), orderId));
            orderGoodsDao.replace(orderId, OrderBOTransHelper.goodsBos2Dos(order.getGoods(), orderId));
        }else {
            // Without member price only the base row is saved here; goods and discounts were
            // already written in the mandatory-dish step when there were any.
            OrderCalculateResult orderCalculateResult = orderCalculateService.calculateAmount(order);
            // 持久化订单
            orderBaseDao.save(OrderBOTransHelper.baseBo2Do(orderCalculateResult.getOrder().getBase()));
        }

        // The fee row is written only when a fee was built for the area, after the base row it
        // belongs to.
        if (orderServiceFee != null) {
            orderServiceFeeDao.save(OrderBOTransHelper.serviceFeeBo2Do(order.getServiceFee(), orderId));
        }

        // Staff rows for the new order id are replaced as a whole, with the current account
        // recorded as creator.
        if (openTableTradeReq.isSetStaffs()) {
            orderStaffDao.replace(orderId, OrderStaffHelper.buildOrderStaffDOFromRequest(orderId, openTableTradeReq.getStaffs(),
                    accountInfo.getAccountId()));
        }

        // 记录分桌的日志
        if (OpenTableType.SHARE_TABLE.equals(type)) {
            // Share-table opens also get an order log holding the table's virtual number and name.
            addTableShareLog(openTableReq, orderId, tableComboTO, accountInfo.getAccountId(), accountInfo.getDeviceId(),
                    accountInfo.getDeviceType());
        }
        return tableComboTO;
    }

    /**
     * Union child orders must not carry a percentage-of-discounted-amount fee, so their rule is
     * degraded; a null fee passes through unchanged.
     */
    private OrderServiceFee createServiceFee(OrderBase orderBase, long areaId, BaseParam accountInfo) {
        OrderServiceFee serviceFee = buildServiceFeeBO(areaId, orderBase, accountInfo);
        if (OrderUnionTypeEnum.CHILDREN.getCode() == orderBase.getUnionType()) {
            degradeServiceFeeType(serviceFee);
        }
        return serviceFee;
    }

    /**
     * Only PERCENTAGE_DISCOUNT is rewritten, to PERCENTAGE_ORI; every other rule type and a null
     * fee are left alone. The rule is changed in place, so every holder of this fee object sees
     * the new type.
     */
    private void degradeServiceFeeType(OrderServiceFee serviceFee) {
        if (serviceFee == null) {
            return;
        }
        if (serviceFee.getRule().getType() == ServiceFeeTypeEnum.PERCENTAGE_DISCOUNT.getType()) {
            serviceFee.getRule().setType(ServiceFeeTypeEnum.PERCENTAGE_ORI.getType());
        }
    }

    /**
     * A null config for the area yields no fee. For TIME_BASED rules, the charge period and unit
     * go into the extend rule as JSON, and the input JSON records the current time as start with
     * stop 0. Count is 1 except for NUM_OF_CUSTOMER, where it is the order's customer count, so a
     * 4-guest table gets count 4.0.
     */
    private OrderServiceFee buildServiceFeeBO(long areaId, OrderBase orderBase, BaseParam accountInfo) {
        // 调用config服务接口
        TableServiceFeeTO tableServiceFee = configServiceRemote.getServiceFeeConfig(((int) areaId));
        if (tableServiceFee == null) {
            return null;
        }
        // Once the area config exists, its inner ServiceFeeConfigTO is read without a null check.
        ServiceFeeConfigTO serviceFeeConfigTO = tableServiceFee.getServiceFeeConfig();
        OrderServiceFee serviceFee = new OrderServiceFee();
        serviceFee.setOrderId(orderBase.getOrderId());
        serviceFee.setValid(Boolean.TRUE);
        serviceFee.setName(serviceFeeConfigTO.getName());
        serviceFee.setServiceFeeId(serviceFeeConfigTO.getId());

        // set rule
        ServiceFeeRule rule = new ServiceFeeRule();
        rule.setType(serviceFeeConfigTO.getType());
        rule.setPercentage(serviceFeeConfigTO.getPercentage());
        rule.setPrice(serviceFeeConfigTO.getPrice());
        // 填充 时间服务费
        if (ServiceFeeTypeEnum.TIME_BASED.getType() == serviceFeeConfigTO.getType()) {
            TimeServiceFeeRule timeServiceFeeRule = new TimeServiceFeeRule();
            timeServiceFeeRule.setPeriod(serviceFeeConfigTO.getChargeTimePeriod());
            timeServiceFeeRule.setTimeUnit(serviceFeeConfigTO.getChargeTimeUnit());
            rule.setExtendRule(GsonUtil.t2Json(timeServiceFeeRule));

            TimeServiceFeeInput timeServiceFeeInput = new TimeServiceFeeInput();
            timeServiceFeeInput.setStartTime(DateUtils.getTime());
            timeServiceFeeInput.setStop(0);
            rule.setInput(GsonUtil.t2Json(timeServiceFeeInput));
        }
        serviceFee.setRule(rule);
        serviceFee.setCount(1D);
        if (ServiceFeeTypeEnum.NUM_OF_CUSTOMER.getType() == serviceFeeConfigTO.getType()) {
            serviceFee.setCount(orderBase.getCustomerCount());
        }
        serviceFee.setCreator(accountInfo.getAccountId());
        return serviceFee;
    }

    /**
     * 特殊商品计算价格
     *
     * @param order
     */
    private void calSpecialGoodsPrice(Order order) {
        // Runs the order calculator over the whole order, changing goods prices in place; the
        // calculator's return value is not used.
        OrderCalculateParam param = new OrderCalculateParam();
        param.setOrder(order);
        CalculateManager.calculate(param);
    }

    /**
     * 按桌台ID查询桌台，并填充订单状态和欠款
     *
     * @param poiId
     * @param tableIds
     * @return
     * @throws TException
     * @throws SQLException
     */
    public TableComboTOList getTableComboTOList(Integer poiId, List<Long> tableIds) throws TException, SQLException {
        // An empty placeholder is returned for empty input or an empty remote answer, so callers
        // get a non-null list in both cases.
        TableComboTOList comboTOList = new TableComboTOList();
        comboTOList.setTableComboTOs(Collections.emptyList());
        if (CollectionUtils.isEmpty(tableIds)) {
            return comboTOList;
        }
        TableComboTOList result = tableRemote.getActivityByTableId(poiId, tableIds);
        if (result == null || CollectionUtils.isEmpty(result.getTableComboTOs())) {
            return comboTOList;
        }
        // Remote combos are enriched in place through the map, and the remote result itself is
        // returned. uniqueIndex throws IllegalArgumentException if two combos give the same
        // order-and-table key.
        fillInTableComboToWithStatusAndDebt(getOrderIdTableComboMap(result.getTableComboTOs()));
        return result;
    }

    /**
     * 获取所有区域和台位的数据
     *
     * @param poiId
     * @param areaIds
     * @return
     * @throws TException
     * @throws SQLException
     */
    public AreaTableList getAreaTables(Integer poiId, List<Integer> areaIds) throws TException, SQLException {
        // 获取所有区域和台位的数据
        AreaTableList areaTableList = tableRemote.getAreaTables(poiId, areaIds);
        // A null or empty remote answer is returned as it came, which may be null.
        if (areaTableList == null || CollectionUtils.isEmpty(areaTableList.getAreaTables())) {
            return areaTableList;
        }
        // getTableComboMap first sets every combo to waiting-to-clear or free, then the fill step
        // overrides combos that have a matching order. The strike area must be built after this,
        // because it reads the strike flag set here.
        fillInTableComboToWithStatusAndDebt(getTableComboMap(areaTableList));

        // 构建反结区的信息
        AreaTables strikeArea = buildStrikeArea(areaTableList);
        // Strike combos also stay in their own areas, since the strike area holds the same
        // objects. It is inserted at index 1 when the first area is named "联台区" and at index 0
        // otherwise.
        if (CollectionUtils.isNotEmpty(strikeArea.getTableComboTOList())) {

            // 第一个区域是联台区时，反结区放在联台区之后
            boolean isFirstAreaUnion = StringUtils.equalsIgnoreCase("联台区", areaTableList.getAreaTables().get(0).getArea().getName());
            int index = isFirstAreaUnion ? 1 : 0;
            areaTableList.getAreaTables().add(index, strikeArea);
        }
        return areaTableList;
    }

    /**
     * Collects combos flagged as strike from every area into a synthetic area with the fixed
     * strike-area id and rank 1. The list may be empty, which getAreaTables checks before
     * inserting.
     */
    private AreaTables buildStrikeArea(AreaTableList areaTableList) {
        // 构建反结区的信息
        AreaTO areaTO = new AreaTO();
        areaTO.setId(TableConstant.STRIKE_AREA_ID);
        areaTO.setName("反结区");
        areaTO.setRank(1);

        List<TableComboTO> strikeTableComboTOs = Lists.newArrayList();
        for (AreaTables areaTable : areaTableList.getAreaTables()) {
            for (TableComboTO tableCombo : areaTable.getTableComboTOList()) {
                if (tableCombo.isStrike()) {
                    strikeTableComboTOs.add(tableCombo);
                }
            }
        }
        return new AreaTables(areaTO, strikeTableComboTOs);
    }

    /**
     * 获取当前营业员指定门店下的台位
     *
     * @param poiId
     * @param employeeId
     * @return
     * @throws TException
     * @throws SQLException
     */
    public AreaTableList getAreaTables4Waiter(Integer poiId, int employeeId) throws TException, SQLException {
        // Same enrichment as getAreaTables, but over the waiter's tables and without adding a
        // strike area.
        AreaTableList areaTableList = tableRemote.getWaiterTables(poiId, employeeId);
        if (areaTableList == null || CollectionUtils.isEmpty(areaTableList.getAreaTables())) {
            return areaTableList;
        }
        fillInTableComboToWithStatusAndDebt(getTableComboMap(areaTableList));
        return areaTableList;
    }

    /**
     * 并台逻辑：将来源订单的菜品、人数、备注合并到目标订单，来源订单作废
     *
     * @param poiId       门店ID
     * @param mergeTableReq 并台请求
     * @param param       用来区分不同终端发起请求
     */
    @Transactional(moduleName = "Order")
    public MergeTableOrdersResult mergeTable(Integer poiId, MergeTableReq mergeTableReq,
                                             BaseParam param) throws TException, SQLException {

        // Folds the source order into the target. Both are validated; the target gains customers,
        // comments and possibly ordered status; the source's goods move to the target and the
        // source is canceled. Both are recalculated without reduction and saved before the table
        // service merges the tables. Any failed assert throws before anything is saved.
        String fromOrderId = mergeTableReq.getFromOrderId();
        String targetOrderId = mergeTableReq.getTargetOrderId();
        long currentTime = DateUtils.getTime();
        Integer accountId = param.getAccountId();

        // Both orders are dereferenced below without null checks, so both ids must exist.
        OrderDO fromOrderDO = orderDao.query(fromOrderId);
        OrderDO targetOrderDO = orderDao.query(targetOrderId);

        SimpleTableTO fromActivityTO = tableRemote.getActivityByOrderId(poiId, fromOrderId);
        SimpleTableTO targetActivityTO = tableRemote.getActivityByOrderId(poiId, targetOrderId);

        // The same cancel and settled codes are used for both sides, and the message names
        // whichever table failed.
        final OrderBaseDO fromOrderBase = fromOrderDO.getBase();
        // 来源订单状态校验
        checkFromTableOperationWithExceptionCode(fromOrderBase, fromActivityTO,
                ExceptionCode.ORDER_ALREADY_CANCELLED_MERGE, ExceptionCode.ORDER_ALREADY_SETTLED_MERGE);

        final OrderBaseDO targetOrderBase = targetOrderDO.getBase();
        // 目标订单状态校验
        checkFromTableOperationWithExceptionCode(targetOrderBase, targetActivityTO,
                ExceptionCode.ORDER_ALREADY_CANCELLED_MERGE, ExceptionCode.ORDER_ALREADY_SETTLED_MERGE);

        // 校验订单没有优惠和支付
        String fromTableName = TableUtil.getFullTableName(fromActivityTO);
        String targetTableName = TableUtil.getFullTableName(targetActivityTO);

        // Discounts and payments are checked on both orders, with the table name passed for the
        // error message.
        OrderTableHelper.ensureOrderNoDiscounts(fromOrderDO, fromTableName, ExceptionCode.TABLE_WITH_DISCOUNT);
        OrderTableHelper.ensureOrderNoDiscounts(targetOrderDO, targetTableName, ExceptionCode.TABLE_WITH_DISCOUNT);

        OrderTableHelper.ensureOrderNoPays(fromOrderDO, fromTableName, ExceptionCode.TABLE_PAID_PLEASE_RE_SELECT);
        OrderTableHelper.ensureOrderNoPays(targetOrderDO, targetTableName, ExceptionCode.TABLE_PAID_PLEASE_RE_SELECT);

        // Combined customers must not exceed OrderConstant.MAX_CUSTOMER_COUNT; for example 6 plus
        // 5 passes only when that maximum is at least 11.
        AssertUtil.assertTrue(targetOrderBase.getCustomerCount() + fromOrderBase.getCustomerCount() <= OrderConstant.MAX_CUSTOMER_COUNT,
                ExceptionCode.TABLE_MERGE_CUSTOMER_COUNT_ERROR);

        // 校验桌台未被转出
        AssertUtil.assertTrue(fromActivityTO.getActivityId() == mergeTableReq.getFromActivityId(), ExceptionCode.FROM_TABLE_TRANSFERED_MERGE, "并台失败，桌台已被转出，请重新选择");
        // The activity ids the client saw must still match the current ones; a mismatch means the
        // table was transferred since, and the merge is refused.
        AssertUtil.assertTrue(targetActivityTO.getActivityId() == mergeTableReq.getTargetActivityId(), ExceptionCode.FROM_TABLE_TRANSFERED_MERGE, "并台失败，桌台已被转出，请重新选择");

        // Source goods are copied as BOs before mergeGoods moves them, so the result can report
        // what was merged. mergeOrderBase must run before the fee update after it, because the
        // per-customer fee count is read from the already summed target customer count.
        List<OrderGoods> fromOrderGoodsBOs = new ArrayList<>(OrderBOTransHelper.goodsDos2Bos(fromOrderDO.getGoods()));
        // 3 修改订单信息
        mergeOrderBase(fromOrderBase, targetOrderBase, currentTime, accountId);

        // 4 更新目标订单按人数计费的服务费数量
        setServiceFeeCustomerCnt(targetOrderDO.getServiceFee(), targetOrderBase.getCustomerCount());

        // 5 合并菜品
        List<OrderGoodsDO> goodsDOs = fromOrderDO.getGoods();
        // Source goods are merged into the target DO, stamped with the current time and account.
        OrderTableHelper.mergeGoods(goodsDOs, targetOrderDO, currentTime, accountId);

        // 6 作废合并前订单
        fromOrderBase.setCancelTime(currentTime);
        // The canceled source still records modifier and time. Its service fees are invalidated
        // with the order-cancel description, so they no longer count in its recalculated amount.
        fromOrderBase.setModifier(param.getAccountId());
        fromOrderBase.setModifyTime(currentTime);
        fromOrderBase.setStatus(OrderStatusEnum.CANCELED.getStatus());
        OrderHelper.batchInvalidServiceFee(fromOrderDO, OrderLogConstant.OrderLogTypeEnum.ORDER_CANCEL.getDesc());

        // 7 重新计算金额
        // 来源订单计算
        OrderCalculateResult fromOrderCalcRes =
                orderCalculateService.calculateAmountWithNoReduce(OrderBOTransHelper.do2Bo(fromOrderDO));
        // 目标订单计算
        OrderCalculateResult orderCalculateResult =
                orderCalculateService.calculateAmountWithNoReduce(OrderBOTransHelper.do2Bo(targetOrderDO));


        // 8、保存来源订单 和 目标订单
        orderDao.save(OrderBOTransHelper.bo2Do(fromOrderCalcRes.getOrder()));
        // Both orders are saved inside the Order transaction before the remote merge, so the table
        // service is called only after the stored data is final.
        orderDao.save(OrderBOTransHelper.bo2Do(orderCalculateResult.getOrder()));

        // 9、调用台位服务完成并台
        TableComboTO toTableComboTO = tableRemote.mergeTable(param,
                fromOrderId, targetOrderId);
        // Returns the target combo, the goods taken from the source, and the source activity read
        // before the merge.
        return new MergeTableOrdersResult(toTableComboTO, fromOrderGoodsBOs, fromActivityTO);
    }

    /**
     * 转台逻辑
     *
     * @param poiId           门店id
     * @param transferTableReq 转台入参
     * @param param           用来区分不同终端发起请求
     * @return
     * @throws TException
     * @throws SQLException
     */
    @Transactional(moduleName = "Order")
    public TableComboTO transferTable(Integer poiId, TransferTableReq transferTableReq,
                                      BaseParam param) throws TException, SQLException {
        /**
         * 1、校验订单状态
         * 2、调用台位服务转台，更新订单的桌台和取餐号
         * 3、按新桌台区域重置服务费并重新计算金额
         * 4、更新订单、服务费并记录转台日志
         */
        String orderId = transferTableReq.getOrderId();

        // Transfer keeps the same order. It is validated, moved to the new table remotely, given
        // the new area's service fee, recalculated and saved.
        OrderDO orderDO = orderDao.query(orderId);
        SimpleTableTO fromActivityTO = tableRemote.getActivityByOrderId(poiId, orderId);
        // 订单状态校验
        checkFromTableOperationWithExceptionCode(orderDO.getBase(), fromActivityTO,
                ExceptionCode.ORDER_ALREADY_CANCELLED, ExceptionCode.ORDER_ALREADY_SETTLED_TRANSFER);

        // The old table id is read before the transfer call, so the log can record where the order
        // came from.
        long fromTableId = fromActivityTO.getTableId();
        // The destination's area id replaces the request's value; it is sent to the table service
        // and also selects the new service fee.
        transferTableReq.setAreaId(queryTableAreaId(transferTableReq.getTableId()));

        TableComboTO transferTableComboTO = tableRemote.transferTable(param, transferTableReq);
        // Table id and pickup number are copied from the transferred combo onto the DO before the
        // BO conversion, so the saved base carries them.
        orderDO.getBase().setTableId(transferTableComboTO.getTableId());
        orderDO.getBase().setPickupNo(transferTableComboTO.getName());
        Order order = OrderBOTransHelper.do2Bo(orderDO);
        // 记录原服务费ID，用于判断服务费是否变化
        Long oldServiceFeeRuleId = getServiceFeeId(order.getServiceFee());
        // 重置服务费BO内容
        OrderServiceFee serviceFeeBO = createServiceFee(order.getBase(), transferTableReq.getAreaId(), param);
        // The old fee id was captured just before the new area's fee replaces the order's one
        // here.
        OrderBOTransHelper.resetOrderServiceFee(order, serviceFeeBO);

        // An unchanged fee id uses the normal calculation, for example 0 and 0 when neither area
        // has a fee. A changed fee id uses calculateAmountWithNoReduce instead.
        if (ObjectsUtil.safeEquals(oldServiceFeeRuleId, getServiceFeeId(order.getServiceFee()))) {
            orderCalculateService.calculateAmount(order);
        } else {
            orderCalculateService.calculateAmountWithNoReduce(order);
        }
        // 更新订单、服务费并记录转台日志
        orderBaseDao.update(OrderBOTransHelper.baseBo2Do(order.getBase()));
        // The base row is updated rather than inserted, since the order already exists, and the
        // fee row is replaced by order id.
        orderServiceFeeDao.replace(OrderBOTransHelper.serviceFeeBo2Do(order.getServiceFee(), orderId), orderId);
        addTableTransferLog(transferTableReq, orderId, fromTableId, param);
        return transferTableComboTO;
    }

    /**
     * Returns 0 for a missing fee, so two fee-less orders compare equal in transferTable.
     */
    private Long getServiceFeeId(OrderServiceFee serviceFee) {
        if (serviceFee == null) {
            return 0L;
        }
        return serviceFee.getServiceFeeId();
    }

    /**
     * Returns 0 when the table service has no area for the table; firstNonNull covers the missing
     * map entry.
     */
    private int queryTableAreaId(long tableId) throws TException {

        Map<Long, Integer> areaIdMap = tableRemote.getAreasByTableIds(MasterPosContext.getPoiId(), Lists.newArrayList(tableId));

        return MoreObjects.firstNonNull(areaIdMap.get(tableId), 0);
    }

    /**
     * 记录转台日志
     *
     * @param transferTableReq
     * @param orderId
     * @param fromTableId
     */
    private void addTableTransferLog(TransferTableReq transferTableReq, String orderId, long fromTableId, BaseParam param) {
        // The operator's name is fetched remotely to go into the transfer log.
        OrderLogDO transferLog = OrderLogHelper.createTableTransferLog(
                transferTableReq,
                orderId,
                fromTableId,
                accountRemote.queryAccountName(param.getAccountId()),
                 param);
        orderLogDao.save(transferLog);
    }

    /**
     * 记录分桌日志
     *
     * @param openTableReq
     * @param orderId
     * @param tableComboTO
     * @param accountId
     * @param deviceId
     * @param deviceType
     */
    private void addTableShareLog(OpenTableReq openTableReq, String orderId, TableComboTO tableComboTO, int accountId,
                                  Integer deviceId, DeviceType deviceType) {
        // The base log carries order id, account id and the remotely fetched account name; the
        // share details come from the open request and the new combo.
        OrderLogDO tableShare = OrderLogHelper.createTableShareLog(
                OrderLogHelper.buildBaseOrderLog(orderId, accountId, accountRemote.queryAccountName(accountId)),
                openTableReq,
                tableComboTO.getVirtualNum(),
                tableComboTO.getName(),
                deviceId,
                deviceType);
        orderLogDao.save(tableShare);
    }

    /**
     * 清台逻辑：
     *
     * @param poiId            门店
     * @param tableCombo       要清的台
     * @return boolean
     */
    public boolean clearTable(Integer poiId, Long tableCombo) throws SQLException, TException {
        // 通过台位获取订单ID
        boolean result = false;
        // Returns false when the table has no busy activity. Otherwise it clears activities whose
        // orders are missing, then normal orders in a final state, then union parents in a final
        // state.
        List<TableComboTO> tableComboTOS = tableRemote.getBusyActivity(poiId, tableCombo);
        if (!CollectionUtils.isEmpty(tableComboTOS)) {
            // 1拿到台位上的所有订单号
            List<String> freeOrderIds = OrderTableHelper.getOrderIdList(tableComboTOS);
            List<OrderBaseDO> orderBaseDOS = orderBaseDao.queryByOrderIds(freeOrderIds);

            // When none of the activities' orders exist locally, the table service clears them all
            // by order id, and that result is returned directly.
            if (CollectionUtils.isEmpty(orderBaseDOS)) {
                // 订单数据不存在但台位仍被占用，直接按订单号清台
                return tableService.clearTable(poiId, freeOrderIds);
            }
            // 2、清理没有对应订单的台位
            List<String> unClearTableOrderIds = OrderTableHelper.filterUnMatchedTableOrderId(tableComboTOS, orderBaseDOS);
            // Activities whose order ids have no matching order are cleared first.
            if (CollectionUtils.isNotEmpty(unClearTableOrderIds)) {
                tableService.clearTable(poiId, unClearTableOrderIds);
            }
            // 3、处理常规订单
            boolean clearNormalTable = clearNormalTableByOrders(poiId, orderBaseDOS);

            // 4、处理合并订单
            boolean clearUnionTable;
            // A failure while clearing unions is logged and replaced by clearing every order id on
            // the table through the table service; that result then counts as the union outcome.
            try {
                clearUnionTable = clearUnionTableByOrders(poiId, orderBaseDOS);
            } catch (Exception e) {
                log.warn("clear table clearUnionTableByOrders error: {}", e.getMessage(), e);
                clearUnionTable = tableService.clearTable(poiId, freeOrderIds);
            }

            // True only when both the normal and the union parts report success.
            result = clearNormalTable && clearUnionTable;
        }
        return result;
    }

    /**
     * 清空台子
     *
     * @param poiId        门店Id
     * @param orderId      订单号
     * @param orderVersion 订单版本号
     * @throws TException
     * @throws SQLException
     */
    public void clearUnionTable(Integer poiId, String orderId, Integer orderVersion) throws TException, SQLException {
        // The order must exist. When a version is given it must be at least the stored one, so a
        // client holding version 3 against stored version 4 gets ORDER_VERSION_EXPIRE; a null
        // version skips the check.
        OrderBaseDO orderBaseDO = orderBaseDao.queryById(orderId);
        AssertUtil.assertNotNull(orderBaseDO, ExceptionCode.ORDER_NOT_EXIST);
        if (orderVersion != null) {
            AssertUtil.assertTrue(orderVersion >= orderBaseDO.getOrderVersion(),ExceptionCode.ORDER_VERSION_EXPIRE);
        }
        this.clearUnionTableByOrders(poiId, Lists.newArrayList(new OrderBaseDO[]{orderBaseDO}));

    }

    /**
     * 清空合并订单
     *
     * @param poiId
     * @param orderBaseDOS
     * @return
     * @throws SQLException
     * @throws TException
     */
    private boolean clearUnionTableByOrders(Integer poiId, List<OrderBaseDO> orderBaseDOS) throws SQLException, TException {
        // A parent maps to its own id and a child to its parentOrderId, while normal orders are
        // dropped. The parents are reloaded, and each one in a final state has its union cleared
        // by activity id. Returns true whenever it finishes, since failures surface as exceptions.
        List<String> unionOrderIds = FluentIterable.from(orderBaseDOS).filter(new Predicate<OrderBaseDO>() {
            @Override
            public boolean apply(OrderBaseDO input) {
                final Integer unionType = input.getUnionType();
                return OrderUnionTypeEnum.PARENT.isEqual(unionType) || OrderUnionTypeEnum.CHILDREN.isEqual(unionType);
            }
        }).transform(new Function<OrderBaseDO, String>() {
            @Override
            public String apply(OrderBaseDO input) {
                return OrderUnionTypeEnum.PARENT.isEqual(input.getUnionType()) ? input.getOrderId() : input.getParentOrderId();
            }
        }).toList();
        List<OrderBaseDO> unionOrders = orderBaseDao.queryByOrderIds(unionOrderIds);
        for (OrderBaseDO freeUnionOrder : unionOrders) {
            if (orderCanClear(freeUnionOrder)) {
                // 合并订单
                int activityId = tableRemote.queryActivityIdByOrderId(poiId, freeUnionOrder.getOrderId());
                tableRemote.clearUnion(activityId);
            }
        }
        return true;
    }

    /**
     * 清除非合台订单
     *
     * @param poiId
     * @param orderBaseDOS
     * @return
     * @throws TException
     */
    private boolean clearNormalTableByOrders(Integer poiId, List<OrderBaseDO> orderBaseDOS) throws TException {
        // Only NORMAL orders in a final dinner state are kept. The id list goes to the table
        // service even when it is empty.
        List<String> normalOrderIds = FluentIterable.from(orderBaseDOS).filter(new Predicate<OrderBaseDO>() {
            @Override
            public boolean apply(OrderBaseDO input) {
                return OrderUnionTypeEnum.NORMAL.isEqual(input.getUnionType()) && orderCanClear(input);
            }
        }).transform(new Function<OrderBaseDO, String>() {
            @Override
            public String apply(OrderBaseDO input) {
                return input.getOrderId();
            }
        }).toList();

        return tableService.clearTable(poiId, normalOrderIds);
    }

    /**
     * Whether an order's table may be freed is decided by OrderHelper.isDinnerFinal.
     */
    private boolean orderCanClear(final OrderBaseDO input) {
        return OrderHelper.isDinnerFinal(input);
    }

    /**
     * Checks run in this order: the table must exist, the order must not be settled, not struck,
     * and not charged back or canceled. Each failure throws with the given code and table name,
     * except the strike case, which has a fixed code.
     */
    private void checkFromTableOperationWithExceptionCode(OrderBaseDO fromOrderBaseDO, SimpleTableTO fromTable,
                                                          ExceptionCode cancelledCode, ExceptionCode settledCode) {
        AssertUtil.assertNotNull(fromTable, ExceptionCode.TABLE_NOT_FOUND);
        String fromTableName = TableUtil.getFullTableName(fromTable);
        AssertUtil.assertFalse(OrderStatusEnum.SETTLED.getStatus().equals(fromOrderBaseDO.getStatus()), new RmsException(settledCode,
                fromTableName));
        // 检查是否反结了 如果反结了 就抛出异常
        AssertUtil.assertFalse(OrderHelper.isStrikeOrder(fromOrderBaseDO), new RmsException(ExceptionCode.ORDER_STRIKE_TABLE_ERROR));
        AssertUtil.assertFalse(
                (OrderStatusEnum.CHARGE_BACK.getStatus().equals(fromOrderBaseDO.getStatus())
                        || OrderStatusEnum.CANCELED.getStatus().equals(fromOrderBaseDO.getStatus())),
                new RmsException(cancelledCode, fromTableName));
    }

    /**
     * Null area entries are skipped. Combos with an order id default to waiting-to-clear and are
     * keyed by order and table id; combos without one are set free and left out of the map. A
     * repeated key overwrites the earlier entry here, unlike the uniqueIndex used for flat lists.
     */
    private Map<String, TableComboTO> getTableComboMap(AreaTableList areaTableList) {
        Map<String, TableComboTO> tableComboTOMap = new HashMap<>();
        for (AreaTables areaTables : NonNullLists.excludeNulls(NonNullLists.nullSafe(areaTableList.getAreaTables()))) {
            for (TableComboTO tableComboTO : areaTables.getTableComboTOList()) {
                if (StringUtils.isNotEmpty(tableComboTO.getOrderId())) {
                    tableComboTO.setShowStatus(TableShowStatus.TO_BE_CLEAR.getStatus());
                    tableComboTOMap.put(tableComboTO.getOrderId() + PREFIX + tableComboTO.getTableId(), tableComboTO);
                } else {
                    tableComboTO.setShowStatus(TableShowStatus.FREE.getStatus());
                }
            }
        }
        return tableComboTOMap;
    }

    /**
     * Combos without an order id are dropped before indexing by key.
     */
    private Map<String, TableComboTO> getOrderIdTableComboMap(List<TableComboTO> tableComboTOList) {
        return FluentIterable.from(NonNullLists.nullSafe(tableComboTOList)).filter(tableOrderIdNotEmpty()).uniqueIndex(orderIdOfTable());
    }

    /**
     * Negative table ids are normalized to -1, so a union parent's combo and its parent order meet
     * on one key. Table -7 with order "P1" gives "P1_-1", and table 12 with order "A1" gives
     * "A1_12".
     */
    private Function<TableComboTO, String> orderIdOfTable() {
        return new Function<TableComboTO, String>() {
            @Override
            public String apply(TableComboTO input) {
                long tableId = input.getTableId() >= 0L ? input.getTableId() : UNION_PARENT_TABLE_ID;
                return input.getOrderId() + PREFIX + tableId;
            }
        };
    }

    private Predicate<TableComboTO> tableOrderIdNotEmpty() {
        return new Predicate<TableComboTO>() {
            public boolean apply(TableComboTO input) {
                return StringUtils.isNotEmpty(input.getOrderId());
            }
        };
    }

    /**
     * 通过订单状态获取台位展示状态
     *
     * @param orderStatus
     * @return
     */
    private int getTableShowStatusFromOrderStatus(Integer orderStatus) {
        // A null status and any status outside the map both yield FREE.
        if (orderStatus == null) {
            return TableShowStatus.FREE.getStatus();
        }
        return MoreObjects.firstNonNull(orderStatusToTableStatusMap.get(orderStatus), TableShowStatus.FREE.getStatus());
    }

    /**
     * Fields not copied from the request keep their defaults; the ls version comes from app
     * properties and the creation time is the current time. The table comment is set only when it
     * is not blank.
     */
    private OrderBaseDO newOrderBase(final OpenTableTradeReq openTableTradeReq, final BaseParam param) {
        OrderBaseDO orderBaseDO = new OrderBaseDO();
        orderBaseDO.setOrderId(OrderUtil.generateLocalId());
        orderBaseDO.setDeviceId(param.getDeviceId());
        orderBaseDO.setStatus(OrderStatusEnum.CREATED.getStatus());
        orderBaseDO.setPickupType(OrderPickupTypeEnum.TABLE.getCode());
        orderBaseDO.setCustomerCount(openTableTradeReq.getCustomerCount());
        orderBaseDO.setLsVersion(AppProperties.getInstance().getVersionCode());
        orderBaseDO.setBusinessType(OrderBusinessTypeEnum.DINNER.getType());
        orderBaseDO.setType(OrderTypeEnum.DINE_IN.getType());
        orderBaseDO.setTableId(openTableTradeReq.getTableId());
        orderBaseDO.setCreator(param.getAccountId());
        orderBaseDO.setCreatedTime(DateUtils.getTime());
        orderBaseDO.setVipCardId(openTableTradeReq.getVipCardId());
        // 有堂食备注时写入
        if (StringUtils.isNotBlank(openTableTradeReq.getTableComment())) {
            orderBaseDO.setTableComment(openTableTradeReq.getTableComment());
        }
        return orderBaseDO;
    }

    /**
     * Comments are combined with different argument orders: order comments as (source, target),
     * table comments as (target, source). Customer counts are summed. If the source was ORDERED,
     * the target ensures an order number, takes the source's order time, operator and source only
     * when it was still CREATED, and becomes ORDERED; otherwise the target keeps its status.
     */
    private void mergeOrderBase(OrderBaseDO fromOrderBaseDO, OrderBaseDO targetOrderBaseDO, long currentTime,
                                Integer accountId) {
        //合并备注
        String toCommentNew = OrderTableHelper.mergeTableComment(fromOrderBaseDO.getComment(), targetOrderBaseDO.getComment());
        targetOrderBaseDO.setComment(toCommentNew);
        //顾客人数求和
        targetOrderBaseDO.setCustomerCount(fromOrderBaseDO.getCustomerCount() + targetOrderBaseDO.getCustomerCount());
        targetOrderBaseDO.setModifier(accountId);
        targetOrderBaseDO.setModifyTime(currentTime);
        if (OrderStatusEnum.ORDERED.getStatus().equals(fromOrderBaseDO.getStatus())) {
            // 目标订单没有订单号时生成
            setOrderNoIfNecessary(targetOrderBaseDO);
            if (OrderStatusEnum.CREATED.getStatus().equals(targetOrderBaseDO.getStatus())) {
                targetOrderBaseDO.setOrderTime(fromOrderBaseDO.getOrderTime());
                targetOrderBaseDO.setOrderOperatorId(fromOrderBaseDO.getOrderOperatorId());
                targetOrderBaseDO.setSource(fromOrderBaseDO.getSource());
            }
            targetOrderBaseDO.setStatus(fromOrderBaseDO.getStatus());
        }
        targetOrderBaseDO.setTableComment(OrderTableHelper.mergeTableComment(targetOrderBaseDO.getTableComment(), fromOrderBaseDO.getTableComment()));
    }

    /**
     * 如果订单没有订单号，重新给一个
     */
    private void setOrderNoIfNecessary(OrderBaseDO targetOrderBaseDO) {
        // A non-blank order number is kept; only a blank one draws the next number.
        if (StringUtils.isBlank(targetOrderBaseDO.getOrderNo())) {
            targetOrderBaseDO.setOrderNo(orderNoService.getNextOrderNo());
        }
    }

    /**
     * BO counterpart of the DO overload, used when aligning union sub-orders.
     */
    private void setOrderNoIfNecessary(OrderBase orderBO) {
        if (StringUtils.isBlank(orderBO.getOrderNo())) {
            orderBO.setOrderNo(orderNoService.getNextOrderNo());
        }
    }

    /**
     * Keys are turned back into order ids, and the orders and their parents are loaded. Each order
     * finds its combo by order id plus table id, using -1 for union parents. Orders without a
     * matching combo are skipped, so those combos keep the default status set before this call.
     */
    private void fillInTableComboToWithStatusAndDebt(Map<String, TableComboTO> result) throws SQLException {
        List<String> orderIds = Lists.transform(Lists.newArrayList(result.keySet()), new Function<String, String>() {
            public String apply(String input) {
                return input.split(PREFIX)[0];
            }
        });
        List<OrderBaseDO> orderDOS = orderBaseDao.queryByOrderIds(orderIds);
        Map<String, OrderBaseDO> parentOrders = queryParentOrdersAsMap(orderDOS);

        for (OrderBaseDO orderBaseDO : orderDOS) {

            // 合并父订单按虚拟桌台ID匹配
            final Long tableId = orderBaseDO.getUnionType().intValue() == OrderUnionTypeEnum.PARENT.getCode() ? UNION_PARENT_TABLE_ID : orderBaseDO.getTableId();
            TableComboTO tableComboTO = result.get(orderBaseDO.getOrderId() + PREFIX + tableId);
            if (tableComboTO != null) {
                // 如果是子订单，则使用对应父订单的状态等信息
                OrderBaseDO parentOrderBaseDO = OrderTableHelper.findParentOrderBaseDO(orderBaseDO, parentOrders);
                // A child order shows its parent's version, status, member, source, strike and
                // lock data; normal and parent orders use their own.
                final OrderBaseDO statusBase = MoreObjects.firstNonNull(parentOrderBaseDO, orderBaseDO);

                tableComboTO.setOrderVersion(statusBase.getOrderVersion());
                tableComboTO.setShowStatus(getTableShowStatusFromOrderStatus(statusBase.getStatus()));
                // Only waiting-to-checkout tables get a debt. An extra "preCheckOut" equal to "1"
                // turns the display into pre-checkout, and the debt is still set in that case.
                if (tableComboTO.getShowStatus() == TableShowStatus.TO_BE_CHECKOUT.getStatus()) {
                    // 针对待结账状态进行预结账判断
                    String preOrderFlag = String.valueOf(FieldSetUtil.getExtra(statusBase.getExtra(), "preCheckOut"));
                    if (StringUtils.equalsIgnoreCase(preOrderFlag, "1")) {
                        tableComboTO.setShowStatus(TableShowStatus.PRE_CHECKOUT.getStatus());
                    }
                    tableComboTO.setDebt(OrderHelper.calculateOrderDebt(statusBase));
                }
                tableComboTO.setMember(NumberUtils.getLongValue(statusBase.getVipCardId(), 0L) > 0L);
                tableComboTO.setSource(NumberUtils.getIntegerValue(statusBase.getSource(), 0));
                tableComboTO.setStrike(OrderHelper.isStrikeOrder(statusBase));
                // A missing lockOperatorId extra becomes the string "null" through String.valueOf,
                // which then falls back to 0.
                tableComboTO.setLockOperatorId(NumberUtils.getIntValueFromString(String.valueOf(FieldSetUtil.getExtra(statusBase.getExtra(), "lockOperatorId")), 0));
            }
        }
    }

    /**
     * Only sub orders contribute a parent id; nulls are dropped and the loaded parents are indexed
     * by order id.
     */
    private Map<String, OrderBaseDO> queryParentOrdersAsMap(List<OrderBaseDO> orderDOS) throws SQLException {
        final List<String> parentOrderIds = FluentIterable.from(orderDOS).transform(new Function<OrderBaseDO, String>() {
            public String apply(OrderBaseDO input) {
                return OrderHelper.isSubOrder(input) ? input.getParentOrderId() : null;
            }
        }).filter(Predicates.<String>notNull()).toList();
        final List<OrderBaseDO> parentBases = orderBaseDao.queryByOrderIds(parentOrderIds);
        return OrderHelper.mapOrderBaseDOsByOrderId(parentBases);
    }

    /**
     * Parent and sub items are flattened into one list so the same enrichment fills both. The
     * returned union list holds the same combo objects.
     */
    public UnionTableList getUnionTables(Integer poiId) throws TException, SQLException {
        UnionTableList unionTableList = tableRemote.getUnionTables(poiId);
        List<TableComboTO> tableComboTOList = new ArrayList<>();
        for (UnionItem unionItem : unionTableList.getTableComboTOList()) {
            tableComboTOList.add(unionItem.getParentItem());
            tableComboTOList.addAll(NonNullLists.nullSafe(unionItem.getSubItems()));
        }
        fillInTableComboToWithStatusAndDebt(getOrderIdTableComboMap(tableComboTOList));
        return unionTableList;
    }

    /**
     * 创建合并订单
     *
     * @param poiId
     * @param req
     * @return
     * @throws TException
     * @throws SQLException
     */
    @Transactional(moduleName = "Order")
    public String createUnionTable(int poiId, CreateUnionTableReq req, BaseParam param) throws TException, SQLException {
        // Customer and table counts are validated first, before assignTableCustomerCounts divides
        // by the table count. Sub-orders are created or reused per table, a priced parent is built
        // around them, and sub statuses are aligned with the parent's. Everything is saved before
        // the union is opened remotely.
        OrderTableHelper.validateUnionTableReq(req.getCustomerCount(), req.getTableIdListSize());

        // 按桌台分配顾客数并创建子订单，已结账、已取消的订单不能合并
        TableCustomerCountResult tableCustomerCountResult = assignTableCustomerCounts(req.getCustomerCount(), req.getTableIdList());
        CreateSubOrdersResult createSubOrdersResult = createSubOrders(poiId, req.getTableIdList(), tableCustomerCountResult, param);

        final Order unionOrder = createParentOrder(req, createSubOrdersResult.subOrders, createSubOrdersResult.goodsList, param);
        alignSubOrderStatuses(unionOrder, param);
        // Saved before unionTables, so the remote call sees stored orders; the parent's pickup
        // number is patched afterwards from the remote name.
        saveUnionOrder(unionOrder);
        UnionItem unionItem = this.tableRemote.unionTables(unionOrder.getOrderId(),
                OrderTableHelper.buildOpenTableReqListFromSubOrders(poiId, createSubOrdersResult.subOrders));
        updateUnionTableName(unionOrder, unionItem);
        return unionOrder.getOrderId();
    }

    private void updateUnionTableName(Order unionOrder, UnionItem unionItem) throws TException {
        String pickupNo = unionItem.getParentItem().getName();
        // A null name leaves the pickup number as it was and skips the extra update.
        if (pickupNo != null) {
            unionOrder.getBase().setPickupNo(pickupNo);
            orderBaseDao.update(OrderBOTransHelper.baseBo2Do(unionOrder.getBase()));
        }
    }

    /**
     * If any sub-order is ORDERED, every sub goes through ordering and gets an order number if it
     * lacks one. Otherwise each sub is set to CREATED, the only other value detectUnionOrderStatus
     * returns. The detected status is returned so the caller can save it onto the parent.
     */
    private OrderStatusEnum alignSubOrderStatuses(Order unionOrder, BaseParam param) {
        OrderStatusEnum unionOrderStatus = detectUnionOrderStatusFromSubOrder(unionOrder.getSubs());
        for (SubOrder subOrder : unionOrder.getSubs()) {
            OrderBase subBase = subOrder.getBase();
            if (OrderStatusEnum.ORDERED.equals(unionOrderStatus)) {
                OrderHelper.orderingBO(subBase, param);
                setOrderNoIfNecessary(subBase);
                continue;
            }
            subBase.setStatus(unionOrderStatus.getStatus());
        }
        return unionOrderStatus;
    }

    /**
     * Puts the aligned status on the parent before the full save.
     */
    private void saveUnionOrder(Order order, OrderStatusEnum status) throws SQLException {
        order.getBase().setStatus(status.getStatus());
        saveUnionOrder(order);
    }

    /**
     * Sub-orders are split by whether their base row already exists: new ones are batch inserted
     * with their fees, existing ones batch updated. Goods and staff rows of all subs are then
     * deleted, because a union keeps its goods on the parent, tagged with the sub-order id. The
     * parent base is saved or updated, and its goods, discounts and staffs are replaced.
     */
    @Log
    public void saveUnionOrder(Order order) throws SQLException {
        final List<SubOrder> subOrders = order.getSubs();
        int subOrderCount = NonNullLists.size(subOrders);
        List<SubOrderDO> existingSubOrders = new ArrayList<>(subOrderCount);
        List<SubOrderDO> nonExistingSubOrders = new ArrayList<>(subOrderCount);
        List<String> allOrderIds = new ArrayList<>(subOrderCount);

        for (SubOrder subOrder : subOrders) {
            String currentOrderId = subOrder.getBase().getOrderId();

            SubOrderDO subOrderDO = OrderBOTransHelper.subBo2Do(subOrder);
            if (orderBaseDao.exists(subOrderDO.getBase())) {
                existingSubOrders.add(subOrderDO);
            } else {
                nonExistingSubOrders.add(subOrderDO);
            }
            allOrderIds.add(currentOrderId);
        }

        if (CollectionUtils.isNotEmpty(nonExistingSubOrders)) {
            orderBaseDao.batchSave(OrderBOTransHelper.getSubBaseDos(nonExistingSubOrders));
            orderServiceFeeDao.batchSave(OrderBOTransHelper.unionServiceFeeList(nonExistingSubOrders));
        }

        if (CollectionUtils.isNotEmpty(existingSubOrders)) {
            orderBaseDao.batchUpdate(OrderBOTransHelper.getSubBaseDos(existingSubOrders));
            orderServiceFeeDao.batchUpdate(OrderBOTransHelper.unionServiceFeeList(existingSubOrders));
        }

        // With no sub-orders these deletes receive an empty id list.
        orderGoodsDao.batchDeleteByOrderIds(allOrderIds);
        orderStaffDao.batchDeleteByOrderIds(allOrderIds);

        String parentOrderId = order.getBase().getOrderId();
        OrderBaseDO parentBaseDO = OrderBOTransHelper.baseBo2Do(order.getBase());
        // saveOrUpdate covers both a parent built during creation and one already stored during an
        // update.
        orderBaseDao.saveOrUpdate(parentBaseDO);
        orderGoodsDao.replace(parentOrderId, OrderBOTransHelper.goodsBos2Dos(order.getGoods(), parentOrderId));
        orderDiscountDao.replace(parentOrderId, OrderBOTransHelper.discountBos2Dos(order.getDiscounts(), parentOrderId));
        orderStaffDao.replace(parentOrderId, OrderBOTransHelper.staffBos2Dos(order.getStaffs(), parentOrderId));
    }

    /**
     * Create parent order with:
     * 1. parent table order base
     * 2. discounts
     * 3. staffs
     * <p>
     * and merge it with sub orders
     */
    private Order createParentOrder(CreateUnionTableReq req,
                                    List<SubOrder> subOrders, List<OrderGoods> goods, BaseParam param) {
        // An empty request is passed, so only defaults and generated fields are set. The parent
        // then gets PARENT union type, no order number, and the requested customer count, vip card
        // and table comment.
        OrderBaseDO parentOrderBase = newOrderBase(new OpenTableTradeReq(), param);
        String parentOrderId = parentOrderBase.getOrderId();

        parentOrderBase.setUnionType(OrderUnionTypeEnum.PARENT.getCode());
        parentOrderBase.setOrderNo(null);//父订单不设置订单号
        parentOrderBase.setCustomerCount(req.getCustomerCount());
        parentOrderBase.setVipCardId(req.getVipCardId());
        // 有堂食备注时写入
        if (StringUtils.isNotBlank(req.getTableComment())) {
            parentOrderBase.setTableComment(req.getTableComment());
        }
        final OrderStatusEnum unionOrderStatus = detectUnionOrderStatusFromSubOrder(subOrders);
        long currentTime = DateUtils.getTime();
        // When any sub-order is ORDERED, the parent also goes through ordering with the current
        // time before its status is set.
        if (OrderStatusEnum.ORDERED == unionOrderStatus) {
            OrderHelper.orderingDO(parentOrderBase, param, currentTime);
        }
        parentOrderBase.setStatus(unionOrderStatus.getStatus());

        Order order = new Order();
        order.setOrderId(parentOrderId);
        // A null stored version becomes 0.
        order.setOrderVersion(NumberUtils.getIntegerValue(parentOrderBase.getOrderVersion(), 0));
        order.setBase(OrderBOTransHelper.baseDo2Bo(parentOrderBase));
        // Request staffs, or an empty list for null, get the current account as creator and the
        // current time before the order is merged with its subs.
        order.setStaffs(NonNullLists.nullSafe(req.getStaffs()));
        for (OrderStaff staff : order.getStaffs()) {
            staff.setCreator(param.getAccountId());
            staff.setCreatedTime(currentTime);
        }

        return mergeToUnionOrder(order, subOrders, goods, param);
    }

    /**
     * 计算订单合计
     *
     * @param order     订单
     * @param subOrders 合台子单
     * @param goods     合台子菜品
     * @param param     请求参数
     * @return 重新计算后的订单
     */
    private Order mergeToUnionOrder(Order order, List<SubOrder> subOrders, List<OrderGoods> goods, BaseParam param) {
        // Each sub points to the parent, and subs and goods are appended to the parent's lists.
        // Goods without a union group get a random UUID. Campaigns are auto-applied, member price
        // is re-applied when the card's grade right has vipPrice 1, and amounts are recalculated.
        // applyMemberPrice may return a different order object, so callers must use the returned
        // order.
        for (SubOrder subOrder : subOrders) {
            subOrder.getBase().setParentOrderId(order.getOrderId());
        }

        order.setSubs(NonNullLists.union(order.getSubs(), subOrders));
        order.setGoods(NonNullLists.union(order.getGoods(), goods));
        for (OrderGoods orderGoods : order.getGoods()) {
            if (StringUtils.isEmpty(orderGoods.getUnionGroup())) {
                orderGoods.setUnionGroup(UUIDUtil.randomUUID());
            }
        }
        List<AbstractCampaign> abstractCampaigns = orderCalculateService.buildGoodsSpecialCampaignsTO(order);
        DiscountCalculator.getInstance().autoApplyDiscount(order, abstractCampaigns, DateUtils.currentTime());

        //重新计算会员价
        // 获取VIP信息
        long vipCardId = order.getBase().getVipCardId();
        CrmCompleteCardInfoResp crmCompleteCardInfoResp = null;
        // A card id of 0 or less means no member, and the remote lookup is skipped.
        if (vipCardId > 0L) {
            // 获取会员卡数据
            crmCompleteCardInfoResp = vipRemote.getCompleteCardInfo(vipCardId);
        }
        CrmCompleteCardInfoResp.GradeRightDTO gradeRightDTO = null;
        if (crmCompleteCardInfoResp != null && crmCompleteCardInfoResp.getCard() != null && crmCompleteCardInfoResp.getCard().getRight() != null) {
            gradeRightDTO = crmCompleteCardInfoResp.getCard().getRight();
        }

        // 会员价
        if (gradeRightDTO != null && gradeRightDTO.getVipPrice() != null && gradeRightDTO.getVipPrice() == 1) {
            BaseApplyParam baseApplyParam = new BaseApplyParam();
            baseApplyParam.setOrder(order);
            baseApplyParam.setForce(Boolean.TRUE);
            order = DiscountCalculator.getInstance().applyMemberPrice(baseApplyParam).getOrder();
        }

        orderCalculateService.calculateAmount(order);
        return order;
    }

    /**
     * Builds a sub-order for a table without an order: CREATED, child union type, the table's
     * type, and the full table name as pickup number, with no goods yet.
     */
    private SubOrder createNewSubOrder(Long tableId,
                                       TableComboTO tableComboTO, Integer customerCount, BaseParam param) {
        OrderBaseDO subOrderBase = newOrderBase(
                new OpenTableTradeReq().setTableId(tableId)
                        .setCustomerCount(customerCount),
                param);
        subOrderBase.setTableType(tableComboTO.getTableType());
        setSubOrderProperties(subOrderBase, customerCount, OrderStatusEnum.CREATED);

        subOrderBase.setPickupNo(TableUtil.getFullTableName(tableComboTO));
        return new SubOrder(subOrderBase.getOrderId(), OrderBOTransHelper.baseDo2Bo(subOrderBase), Collections.emptyList());
    }

    /**
     * Reuses the order already open on a table as a sub-order. It becomes a child with the
     * assigned customer count but keeps its own status, and a per-customer fee count follows the
     * new count. The BO fee is degraded like any child fee. Its goods are loaded, tagged with the
     * sub-order id, and returned separately so they can move onto the parent.
     */
    private TransferToSubOrderResult transferToSubOrder(SubOrderDO subOrderDO,
                                                        Integer customerCount) throws SQLException {
        OrderBaseDO baseDO = subOrderDO.getBase();

        String subOrderId = baseDO.getOrderId();
        setSubOrderProperties(baseDO, customerCount);
        setServiceFeeCustomerCnt(subOrderDO.getServiceFee(), customerCount);

        SubOrder subOrder = new SubOrder(subOrderId, OrderBOTransHelper.baseDo2Bo(baseDO),
                new ArrayList<>());
        subOrder.setServiceFee(OrderBOTransHelper.serviceFeeDo2Bo(subOrderDO.getServiceFee()));
        //合台子单需要降级百分比服务费
        degradeServiceFeeType(subOrder.getServiceFee());

        List<OrderGoodsDO> goodsDOs = orderGoodsDao.queryByOrderId(subOrderId);
        for (OrderGoodsDO goodsDO : goodsDOs) {
            goodsDO.setSubOrderId(subOrderId);
        }
        List<OrderGoods> allGoods = OrderBOTransHelper.goodsDos2Bos(goodsDOs);
        return new TransferToSubOrderResult(subOrder, allGoods);
    }

    private void setServiceFeeCustomerCnt(OrderServiceFeeDO orderServiceFeeDO,
                                          Integer customerCount) {
        // Null fees and fees not charged per customer are left alone; a per-customer fee gets the
        // customer count, so 3 guests give 3.0.
        if (orderServiceFeeDO == null) {
            return;
        }
        if (ServiceFeeTypeEnum.NUM_OF_CUSTOMER.getType() == orderServiceFeeDO.getServiceRuleType()) {
            orderServiceFeeDO.setCount(customerCount.doubleValue());
        }
    }

    /**
     * Also sets the status, which the two-argument overload leaves untouched.
     */
    private void setSubOrderProperties(OrderBaseDO baseDO, Integer customerCount,
                                       OrderStatusEnum orderStatus) {
        setSubOrderProperties(baseDO, customerCount);
        baseDO.setStatus(orderStatus.getStatus());
    }

    private void setSubOrderProperties(OrderBaseDO baseDO, Integer customerCount) {
        baseDO.setUnionType(OrderUnionTypeEnum.CHILDREN.getCode());
        baseDO.setCustomerCount(customerCount);
    }

    /**
     * 确定父订单的状态
     * <p>
     * 任一子订单已下单则父订单为已下单，否则为待下单
     */
    private static OrderStatusEnum detectUnionOrderStatusFromDO(List<OrderBaseDO> freeOrderDOs) {
        // Reads base statuses through a lazy Lists.transform view and applies the same rule as for
        // sub-order BOs.
        List<Integer> allOrderStatus = Lists.transform(freeOrderDOs,
                new Function<OrderBaseDO, Integer>() {
                    public Integer apply(OrderBaseDO input) {
                        return input.getStatus();
                    }
                });
        return detectUnionOrderStatus(allOrderStatus);
    }

    private static OrderStatusEnum detectUnionOrderStatusFromSubOrder(List<SubOrder> subOrders) {
        List<Integer> allSubOrderStatus = Lists.transform(subOrders,
                new Function<SubOrder, Integer>() {
                    public Integer apply(SubOrder input) {
                        return input.getBase().getStatus();
                    }
                });
        return detectUnionOrderStatus(allSubOrderStatus);
    }

    /**
     * Returns ORDERED as soon as one status is ORDERED and CREATED otherwise, including for an
     * empty list. Example: [CREATED, ORDERED, CREATED] gives ORDERED.
     */
    private static OrderStatusEnum detectUnionOrderStatus(List<Integer> subOrderStatuses) {
        OrderStatusEnum unionOrderStatus = OrderStatusEnum.CREATED;

        for (Integer status : subOrderStatuses) {
            if (OrderStatusEnum.ORDERED.isEqual(status)) {
                unionOrderStatus = OrderStatusEnum.ORDERED;
                break;
            }
        }
        return unionOrderStatus;
    }

    /**
     * Splits customers evenly, giving the remainder one each to the first tables in list order, so
     * 10 customers over 3 tables give 4, 3 and 3. The table list must not be empty, since dividing
     * by its size would throw ArithmeticException.
     */
    private TableCustomerCountResult assignTableCustomerCounts(int customerCount, final List<Long> tableIds) {
        int tableCount = tableIds.size();
        int averageCustomerCount = customerCount / tableCount;
        int remainingCustomerCount = customerCount - (tableCount * averageCustomerCount);

        // 余数依次分给前面的桌台
        Map<Long, Integer> tableCounts = new HashMap<>();
        for (Long tableId : tableIds) {
            tableCounts.put(tableId, remainingCustomerCount-- > 0 ? averageCustomerCount + 1 : averageCustomerCount);
        }
        return new TableCustomerCountResult(tableCounts);
    }

    /**
     * Validates tables that are about to join a union. Combos and orders are grouped by table id,
     * and a table with more than one combo counts as already shared. Each order on it must not be
     * settled, charged back or canceled, must be NORMAL rather than already in a union, and, once
     * filled from the DAO, must have no payments, discounts or vip card.
     */
    void checkUnionOrdersForCreate(List<TableComboTO> tableCombos,
                                   List<OrderBaseDO> orderBases)
            throws SQLException {
        // maybe duplicated table combo or orderBaseDO
        ImmutableListMultimap<Long, TableComboTO> tableCombosByTableId =
                Multimaps.index(tableCombos, new Function<TableComboTO, Long>() {
                    public Long apply(TableComboTO input) {
                        return input.getTableId();
                    }
                });

        ImmutableListMultimap<Long, OrderBaseDO> orderBasesByTableId =
                Multimaps.index(orderBases, new Function<OrderBaseDO, Long>() {
                    public Long apply(OrderBaseDO input) {
                        return input.getTableId();
                    }
                });
        for (Long tableId : orderBasesByTableId.keys()) {
            ImmutableList<TableComboTO> currentTableCombos = tableCombosByTableId.get(tableId);
            // The first combo supplies the table name used in every error message for this table.
            String tableName = TableUtil.getFullTableName(currentTableCombos.get(0));
            AssertUtil.assertTrueWithErrorArgs(currentTableCombos.size() <= 1,
                    ExceptionCode.TABLE_SHARE_ALREADY,
                    tableName);

            for (OrderBaseDO orderBaseDO : orderBasesByTableId.get(tableId)) {
                Integer status = orderBaseDO.getStatus();
                AssertUtil.assertTrueWithErrorArgs(!OrderStatusEnum.SETTLED.isEqual(status),
                        ExceptionCode.ORDER_ALREADY_SETTLED,
                        tableName);
                AssertUtil.assertTrueWithErrorArgs(!(OrderStatusEnum.CHARGE_BACK.isEqual(status) || OrderStatusEnum.CANCELED.isEqual(status)),
                        ExceptionCode.TABLE_FREE_ALREADY,
                        tableName);

                AssertUtil.assertTrueWithErrorArgs(OrderUnionTypeEnum.NORMAL.isEqual(orderBaseDO.getUnionType()),
                        ExceptionCode.ORDER_ALREADY_UNITED,
                        tableName);
                // validate discounts/vip/payments
                OrderDO orderDO = orderDao.fillOrder(orderBaseDO);
                ensureOrderNoVipPaysDiscounts(orderDO, tableName);
            }

        }

    }

    /**
     * 取消合并订单
     *
     * @param poiId       门店ID
     * @param unionOrderId 合并订单号
     * @return
     * @throws SQLException
     * @throws TException
     */
    @Transactional(moduleName = "Order")
    public List<String> cancelUnionTable(Integer poiId, String unionOrderId) throws SQLException, TException {
        // The union must pass the cancel validation. Every sub-order is detached with its goods
        // and saved as a normal order. The parent is then canceled, recalculated and saved, and
        // the table service splits the union using open requests built from the detached orders.
        // The returned list starts with the parent id, followed by each detached order id.
        OrderDO unionOrderDO = orderDao.query(unionOrderId);
        OrderTableHelper.validateUnionOrderForCancel(unionOrderDO);

        // detach all sub orders with their goods from the union order and save them as normal orders
        DetachSubOrdersResult detachedSubOrderBOs = detachSubOrders(unionOrderDO, getTableIdsFromSubOrders(unionOrderDO));
        // Detached orders are saved before the parent's status changes.
        saveOrders(detachedSubOrderBOs.detachedSubOrders);

        // set parentOrder status to canceled
        unionOrderDO.getBase().setStatus(OrderStatusEnum.CANCELED.getStatus());
        OrderCalculateResult unionOrderCalcRes = orderCalculateService.calculateAmount(OrderBOTransHelper.do2Bo(unionOrderDO));
        orderDao.save(OrderBOTransHelper.bo2Do(unionOrderCalcRes.getOrder()));

        // build OpenTableReqs into operationArgs
        int activityId = tableRemote.queryActivityIdByOrderId(poiId, unionOrderId);
        // The activity is found by the union order id, and the open requests are built from the
        // detached orders.
        tableService.cancelUnion(activityId,
                OrderTableHelper.buildOpenTableReqListFromOrder(poiId, detachedSubOrderBOs.detachedSubOrders));
        List<String> relatedOrderIds = Lists.transform(detachedSubOrderBOs.detachedSubOrders, new Function<Order, String>() {
            public String apply(Order input) {
                return input.getBase().getOrderId();
            }
        });
        return NonNullLists.union(Lists.newArrayList(unionOrderId), relatedOrderIds);
    }

    /**
     * Each order is converted back to a DO and saved in turn.
     */
    private void saveOrders(List<Order> orders) throws SQLException {
        for (Order order : orders) {
            orderDao.save(OrderBOTransHelper.bo2Do(order));
        }
    }

    /**
     * Returns a lazy view over the union's sub list, not a copy.
     */
    private List<Long> getTableIdsFromSubOrders(OrderDO unionOrder) {
        return Lists.transform(unionOrder.getSubs(), new Function<SubOrderDO, Long>() {
            public Long apply(SubOrderDO input) {
                return input.getBase().getTableId();
            }
        });
    }

    /**
     * 更新合并订单
     * 1、子单变化
     * 2、客流变化
     * 3、员工变化
     * 4、会员卡变化
     */
    @Transactional(moduleName = "Order")
    public List<String> updateUnionTable(Integer poiId, UpdateUnionTableReq req, BaseParam param) throws TException, SQLException {
        // Handles table changes, customer count, staffs, vip card and table comment in one
        // transaction. Removed tables' sub-orders are detached and saved as normal orders, added
        // tables get sub-orders, and customers are redistributed. The parent is repriced and
        // saved, and the union is updated remotely. The returned ids are the union id followed by
        // every detached order id.
        String unionOrderId = req.getUnionOrderId();
        OrderDO unionOrderDO = orderDao.query(unionOrderId);
        validateUnionOrderForUpdate(unionOrderDO, req);
        OrderBaseDO unionOrderBase = unionOrderDO.getBase();

        // step 1: 计算改变的子单桌号
        // 若没传桌号，使用订单中原有桌号
        List<Long> freeTableIds = req.isSetTableIdList()
                ? req.getTableIdList() : getTableIdsFromSubOrders(unionOrderDO);
        // When the request has no table list, the current tables are used, so nothing is created
        // or detached.
        SplitUpdateUnionTables splitUpdateUnionTables = splitUpdateUnionTables(freeTableIds, unionOrderDO);
        // split and save to-be-detached orders
        DetachSubOrdersResult detachedSubOrderBOs = detachSubOrders(unionOrderDO, splitUpdateUnionTables.shouldDetachTables);
        saveOrders(detachedSubOrderBOs.detachedSubOrders);

        // Step 7: after part of sub-orders split, we might need to revise the customer count
        // for unchanged sub-orders
        List<TableComboTO> tableCombos = this.tableRemote.getActivityByTableId(poiId, splitUpdateUnionTables.shouldCreateTables).getTableComboTOs();
        // Without an explicit count, the new total is the parent's count plus customers already on
        // added tables minus customers of detached sub-orders, for example 10 + 3 - 4 = 9. An
        // explicit count in the request replaces that sum.
        int deletedcustomers = OrderTableHelper.accumlateDeleteCustomers(detachedSubOrderBOs.detachedSubOrders),
            createdcustomers = OrderTableHelper.accumlateCreateCustomers(tableCombos),
            unionorderCustomers = unionOrderBase.getCustomerCount(),
            finalCustomers = 0;
        if (req.isSetCustomerCount()) {
            // explicitly changed
            finalCustomers = req.getCustomerCount();
        } else {
            finalCustomers = unionorderCustomers + createdcustomers - deletedcustomers;
        }

        // The final total is validated against the table count and split with the same
        // even-with-remainder rule used at creation.
        OrderTableHelper.validateUnionTableReq(finalCustomers, NonNullLists.size(freeTableIds));
        TableCustomerCountResult tableCustomerCountResult = assignTableCustomerCounts(finalCustomers, freeTableIds);

        // step 2: 新增桌台的子订单创建和降级
        CreateSubOrdersResult createdSubOrders = createSubOrders(poiId, splitUpdateUnionTables.shouldCreateTables, tableCustomerCountResult, param);

        // step 3: handle customer changes on unchanged sub-orders
        Collection<SubOrderDO> notForDeletedSubOrders = Collections2.filter(unionOrderDO.getSubs(), new Predicate<SubOrderDO>() {
            // Unchanged subs are those whose table is in both the old and the requested list.
            public boolean apply(SubOrderDO input) {
                return splitUpdateUnionTables.isNotChanged(input.getBase().getTableId());
            }
        });
        // 顾客数变化或新增桌台时，重新分配未变化子单的顾客数
        if (req.isSetCustomerCount() || CollectionUtils.isNotEmpty(splitUpdateUnionTables.shouldCreateTables)) {
            // Kept subs are redistributed only when the count was given explicitly or tables were
            // added; otherwise their counts and per-customer fee counts stay as they were.
            for (SubOrderDO subOrderDO : notForDeletedSubOrders) {
                OrderBaseDO freeOrderBase = subOrderDO.getBase();
                int customerCount = tableCustomerCountResult.getCustomerCount(freeOrderBase.getTableId());
                freeOrderBase.setCustomerCount(customerCount);
                setServiceFeeCustomerCnt(subOrderDO.getServiceFee(), customerCount);
            }
        }

        // step 4: staff created/updated
        if (req.isSetStaffs()) {
            // Staffs are rebuilt from the request with the current account as creator, replacing
            // the parent's list.
            unionOrderDO.setStaffs(OrderStaffHelper.buildOrderStaffDOFromRequest(unionOrderId, req.getStaffs(), param.getAccountId()));
        }

        // step 5: 更新会员卡
        if (req.isSetVipCardId()) {
            unionOrderBase.setVipCardId(req.getVipCardId());
        }

        // set parent order properties
        unionOrderBase.setCustomerCount(finalCustomers);
        if (req.isSetTableComment()) {
            unionOrderBase.setTableComment(req.getTableComment());
        }

        // convert union order into BO, merge together sub-orders, apply promotions and set status of sub-orders
        Order unionOrder = OrderBOTransHelper.do2Bo(unionOrderDO);
        // New subs and their goods join the parent, which is repriced. The aligned sub status
        // becomes the parent's status when saving.
        Order unionOrderBO = mergeToUnionOrder(unionOrder, createdSubOrders.subOrders, createdSubOrders.goodsList, param);
        saveUnionOrder(unionOrderBO, alignSubOrderStatuses(unionOrder, param));

        // update UnionTable in TableService
        int activityId = tableRemote.queryActivityIdByOrderId(poiId, unionOrderId);
        // The remote update uses the repriced order's sub list, which holds the new subs and no
        // longer the detached ones.
        tableRemote.updateUnion(activityId, OrderTableHelper.buildOpenTableReqListFromSubOrders(poiId, unionOrderBO.getSubs()));
        return getRelatedOrderId(unionOrderId, detachedSubOrderBOs.detachedSubOrders);
    }

    private List<String> getRelatedOrderId(String unionOrderId, List<Order> detachedSubOrderBOs) {
        List<String> union = Lists.newArrayList(unionOrderId);
        for (Order order : detachedSubOrderBOs) {
            union.add(order.getOrderId());
        }
        return union;
    }

    /**
     * Matching subs are removed from the union DO in place. Each becomes a new order with the sub
     * base, an empty goods list, the parent's table comment, the sub's service fee and the
     * parent's staffs. Goods tagged with its sub-order id move to it, with sub-order id and union
     * group cleared. Each detached order is then set NORMAL with an empty parent id and
     * recalculated.
     */
    private DetachSubOrdersResult detachSubOrders(OrderDO unionOrderDO, List<Long> shouldDetachTables)
            throws SQLException {
        List<OrderDO> detachedSubOrderDOs = new ArrayList<>();
        for (ListIterator<SubOrderDO> iterator = unionOrderDO.getSubs().listIterator(); iterator.hasNext(); ) {
            SubOrderDO subOrderDO = iterator.next();
            OrderBaseDO subOrderBase = subOrderDO.getBase();
            if (shouldDetachTables.contains(subOrderBase.getTableId())) {
                OrderDO subOrderDO1 = OrderDO.fromBase(subOrderBase);

                // NOTE: must create a new instance of (empty) list, so that detached orders
                // won't share goods with their parent
                subOrderDO1.setGoods(new ArrayList<OrderGoodsDO>());
                // 子订单设置母订单的堂食备注
                subOrderDO1.getBase().setTableComment(unionOrderDO.getBase().getTableComment());
                subOrderDO1.setServiceFee(subOrderDO.getServiceFee());
                subOrderDO1.setStaffs(unionOrderDO.getStaffs());

                // save everything into detached list, delete sub order from original union order
                detachedSubOrderDOs.add(subOrderDO1);
                iterator.remove();
            }
        }
        // uniqueIndex throws IllegalArgumentException if two detached orders share an order id.
        Map<String, OrderDO> orderDOMap = Maps.uniqueIndex(detachedSubOrderDOs, new Function<OrderDO, String>() {
            public String apply(OrderDO input) {
                return input.getBase().getOrderId();
            }
        });
        for (ListIterator<OrderGoodsDO> iterator = unionOrderDO.getGoods().listIterator(); iterator.hasNext(); ) {
            OrderGoodsDO goodsDO = iterator.next();
            OrderDO orderDO = orderDOMap.get(goodsDO.getSubOrderId());
            // Goods of subs that stay in the union remain on the union order.
            if (orderDO != null) {
                // move the goods from the union order to the detached order
                goodsDO.setOrderId(orderDO.getBase().getOrderId());
                goodsDO.setSubOrderId(null);
                goodsDO.setUnionGroup(null);
                orderDO.getGoods().add(goodsDO);
                iterator.remove();
            }
        }

        DetachSubOrdersResult result = new DetachSubOrdersResult();
        for (OrderDO orderDO : detachedSubOrderDOs) {
            OrderBaseDO orderBaseDO = orderDO.getBase();
            // The empty parent id and NORMAL type turn the sub into a standalone order before it
            // is priced on its own.
            orderBaseDO.setUnionType(OrderUnionTypeEnum.NORMAL.getCode());
            orderBaseDO.setParentOrderId("");

            Order detachedSubOrderBO = OrderBOTransHelper.do2Bo(orderDO);
            orderCalculateService.calculateAmount(detachedSubOrderBO);
            result.addDetachedSubOrder(detachedSubOrderBO);
        }
        return result;
    }

    /**
     * Loads the activities on the given tables and the orders on them, validates them for union,
     * and loads table info, area ids and existing service fees. Tables are handled in list order:
     * an order already on a table is reused as a sub-order together with its goods. Otherwise a
     * new sub-order is created, which gets mandatory dishes and a service fee only when the
     * table's area is known.
     */
    private CreateSubOrdersResult createSubOrders(Integer poiId,
                                                  List<Long> freeTableIds, TableCustomerCountResult tableCustomerCountResult, BaseParam param)
            throws TException, SQLException {

        final List<TableComboTO> shouldCreateTableCombos =
                tableRemote.getActivityByTableId(poiId, freeTableIds).getTableComboTOs();
        List<String> freeOrderIds = OrderTableHelper.getOrderIdList(shouldCreateTableCombos);
        List<OrderBaseDO> freeOrderBaseDOs = orderBaseDao.queryByOrderIds(freeOrderIds);
        checkUnionOrdersForCreate(shouldCreateTableCombos, freeOrderBaseDOs);
        Map<Long, TableComboTO> tableInfoMap = OrderTableHelper.mapTableByTableId(tableRemote.getTableByTableIds(poiId, freeTableIds).getTableComboTOs());
        Map<Long, Integer> tableAreaIdMap = tableRemote.getAreasByTableIds(poiId, freeTableIds);
        final List<SubOrderDO> subOrderDOs = SubOrderDO.buildSubOrderDOList(freeOrderBaseDOs, orderServiceFeeDao.queryMapByOrderIds(freeOrderIds));
        final Map<Long, SubOrderDO> subOrderDOMap = OrderHelper.mapOrderBaseDOsByTableId(subOrderDOs);

        CreateSubOrdersResult result = new CreateSubOrdersResult();
        for (Long tableId : freeTableIds) {
            // Step 1: create new sub-order or re-use old order
            int tableCustomerCount = tableCustomerCountResult.getCustomerCount(tableId);
            // subOrderDOMap is keyed by table id, so a table with an open order takes the reuse
            // branch.
            if (subOrderDOMap.containsKey(tableId)) {
                TransferToSubOrderResult transferedSubOrder = transferToSubOrder(subOrderDOMap.get(tableId), tableCustomerCount);
                result.addSubOrder(transferedSubOrder.getSubOrder());
                result.addAllGoods(transferedSubOrder.getGoodsList());
            } else {
                // A table the table service returned no info for throws TABLE_NOT_FOUND.
                TableComboTO tableComboTO = AssertUtil.assertNotNull(tableInfoMap.get(tableId), ExceptionCode.TABLE_NOT_FOUND);
                SubOrder subOrder = createNewSubOrder(tableId, tableComboTO, tableCustomerCount, param);
                result.addSubOrder(subOrder);

                // Step 2: query mendatory dishes if necessary, pushed into union order
                Integer tableAreaId = tableAreaIdMap.get(tableId);
                if (tableAreaId != null) {
                    result.addAllGoods(createSubOrderMDishes(tableAreaId, tableId, subOrder));

                    // Step 3: generate table-fee bo
                    OrderServiceFee serviceFee = createServiceFee(subOrder.getBase(), tableAreaId, param);
                    // MAKE_UP_AMOUNT fees are refused for union sub-orders; this check runs after
                    // the child degradation in createServiceFee.
                    checkServiceFeeNotSupport(serviceFee);
                    subOrder.setServiceFee(serviceFee);
                }
            }
        }
        return result;
    }

    /**
     * Passes for a null fee, a null rule, and any rule type other than MAKE_UP_AMOUNT.
     */
    private void checkServiceFeeNotSupport(OrderServiceFee serviceFee) {
        AssertUtil.assertTrue(serviceFee==null || serviceFee.getRule()==null || ServiceFeeTypeEnum.MAKE_UP_AMOUNT.getType()!=serviceFee.getRule().getType(),
                ExceptionCode.UNION_NOT_SUPPORT_FEE);
    }

    /**
     * Each mandatory dish is tagged with the sub-order id, so detachSubOrders can later move it
     * back with its sub-order.
     */
    private List<OrderGoods> createSubOrderMDishes(Integer areaId, Long tableId, SubOrder subOrder)
            throws TException {
        List<OrderGoods> tableMDishes = queryMDishesByTable(areaId, tableId, subOrder.getBase().getCustomerCount());
        for (OrderGoods orderGoods : tableMDishes) {
            orderGoods.setSubOrderId(subOrder.getOrderId());
        }
        return tableMDishes;
    }

    /**
     * Current tables [1, 2, 3] and requested [2, 3, 4] give create [4], detach [1] and unchanged
     * [2, 3]. The Collections2 views are copied into ArrayLists, so the split stays fixed when the
     * union's sub list is changed later.
     */
    private SplitUpdateUnionTables splitUpdateUnionTables(List<Long> freeTableIds,
                                                          OrderDO unionOrderDO) {
        final List<Long> existingTableIds = findTablesInUnionOrder(unionOrderDO);

        Collection<Long> shouldCreateTables = Collections2.filter(freeTableIds,
                Predicates.not(Predicates.in(existingTableIds)));
        Collection<Long> shouldDetachTables = Collections2.filter(existingTableIds,
                Predicates.not(Predicates.in(freeTableIds)));
        Collection<Long> notTobeChangedTsbles = Collections2.filter(existingTableIds,
                Predicates.in(freeTableIds));

        return new SplitUpdateUnionTables(new ArrayList<>(shouldCreateTables),
                new ArrayList<>(shouldDetachTables),
                new ArrayList<>(notTobeChangedTsbles));
    }

    private List<Long> findTablesInUnionOrder(OrderDO unionOrderDO) {
        List<SubOrderDO> subOrders = unionOrderDO.getSubs();
        List<Long> existingTableIds = com.google.common.collect.Lists.newArrayListWithExpectedSize(subOrders.size());
        for (SubOrderDO subOrderDO : subOrders) {
            existingTableIds.add(subOrderDO.getBase().getTableId());
        }
        return existingTableIds;
    }

    /**
     * The request must carry a version no older than the stored one. Vip, payment and discount
     * checks apply only when the table list changes.
     */
    void validateUnionOrderForUpdate(OrderDO unionOrderDO, UpdateUnionTableReq req) {
        // Step 6: 更新前校验订单版本；变更桌台时校验没有支付、折扣和会员
        AssertUtil.assertNotNull(unionOrderDO, ExceptionCode.ORDER_NOT_EXIST);
        AssertUtil.assertTrue(req.getUnionOrderVersion() >= unionOrderDO.getBase().getOrderVersion(), ExceptionCode.ORDER_VERSION_EXPIRE);

        if (req.isSetTableIdList()) {
            ensureOrderNoVipPaysDiscounts(unionOrderDO, unionOrderDO.getBase().getPickupNo());
        }
    }

    /**
     * Each helper check throws, naming the pickup number, when its condition fails.
     */
    void ensureOrderNoVipPaysDiscounts(OrderDO orderDO, String pickupNo) {
        OrderTableHelper.ensureOrderNoPays(orderDO, pickupNo);
        OrderTableHelper.ensureOrderNoDiscounts(orderDO, pickupNo);
        OrderTableHelper.ensureOrderNoVip(orderDO, pickupNo);
    }

    /**
     * An area id of 0 or less is looked up from the table service and stays 0 when none is found.
     * The query is sent with the POS channel and the current poi id.
     */
    private List<OrderGoods> queryMDishesByTable(int areaId, long tableId, int customerCount) throws TException {
        if (areaId <= 0) {
            Map<Long, Integer> areaIdMap = tableRemote.getAreasByTableIds(MasterPosContext.getPoiId(), Lists.newArrayList(tableId));
            areaId = MoreObjects.firstNonNull(areaIdMap.get(tableId), 0);
        }

        return mandatoryDishesService.queryDishes(MasterPosContext.getPoiId(),
                MDQueryParam.builder().tableAreaId(areaId).tableId(tableId).customerNum(customerCount).channel(MandatoryDishesChannel.POS.getIdentifier()).build());
    }

    /**
     * Collects created or reused sub-orders and their goods across the table loop, in table order.
     */
    private static class CreateSubOrdersResult {
        List<SubOrder> subOrders = new ArrayList<>();
        List<OrderGoods> goodsList = new ArrayList<>();

        void addSubOrder(SubOrder subOrderBO) {
            subOrders.add(subOrderBO);
        }

        void addAllGoods(List<OrderGoods> orderGoodsBOs) {
            goodsList.addAll(orderGoodsBOs);
        }
    }

    /**
     * Per-table customer counts. getCustomerCount unboxes the stored value, so it must only be
     * asked about tables that were assigned a count.
     */
    private class TableCustomerCountResult {
        final Map<Long, Integer> tableCounts;

        TableCustomerCountResult(Map<Long, Integer> tableCounts) {
            this.tableCounts = tableCounts;
        }

        int getCustomerCount(long tableId) {
            return tableCounts.get(tableId);
        }
    }

    /**
     * Result of comparing requested against current tables; isNotChanged searches the list
     * linearly.
     */
    static class SplitUpdateUnionTables {
        List<Long> shouldCreateTables;
        List<Long> shouldDetachTables;
        List<Long> notChangedTables;

        SplitUpdateUnionTables(List<Long> shouldCreateTables, List<Long> shouldDetachTables, List<Long> notChangedTables) {
            this.shouldCreateTables = shouldCreateTables;
            this.shouldDetachTables = shouldDetachTables;
            this.notChangedTables = notChangedTables;
        }

        boolean isNotChanged(Long tableId) {
            return notChangedTables.contains(tableId);
        }
    }

    @Data
    private static final class TransferToSubOrderResult {
        private final SubOrder subOrder;
        private final List<OrderGoods> goodsList;
    }

    /**
     * Collects detached orders in the order they were recalculated.
     */
    private static class DetachSubOrdersResult {
        private List<Order> detachedSubOrders = new ArrayList<>();

        void addDetachedSubOrder(Order order) {
            detachedSubOrders.add(order);
        }
    }

    /**
     * 堂食开台时，若请求中没有提成员工，添加当前收银员作为提成员工
     *
     * @param openTableTradeReq
     * @param param
     */
    public void dinnerCreateGillCommissionStaff(final OpenTableTradeReq openTableTradeReq, final BaseParam param) {
        // Does nothing when no commission item result is available or when a request staff is
        // already flagged as commission. Otherwise it appends a commission staff for the result's
        // staff id to the request's staff list, with the current account as creator and modifier
        // and the current time. dinnerCreate later saves that list.
        CommissionItemResult commissionItemResult = orderStaffCommissionService.getCommissionItemResult(param);
        if (commissionItemResult != null) {
            // 标注是否已有提成员工
            boolean isCommission = false;
            List<OrderStaff> list = openTableTradeReq.getStaffs();
            if (CollectionUtils.isNotEmpty(list)) {
                for (OrderStaff orderStaff : list) {
                    if (orderStaff.isIsCommission()) {
                        isCommission = true;
                        break;
                    }
                }
            }
            if (!isCommission) {
                //提成员工为当前收银员
                OrderStaff tmp = new OrderStaff().setStaffId(commissionItemResult.getStaffId())
                        .setCreator(param.getAccountId())
                        .setCreatedTime(DateUtils.getTime())
                        .setModifier(param.getAccountId())
                        .setModifyTime(DateUtils.getTime())
                        .setIsCommission(true);
                openTableTradeReq.addToStaffs(tmp);
            }
        }

    }
}
