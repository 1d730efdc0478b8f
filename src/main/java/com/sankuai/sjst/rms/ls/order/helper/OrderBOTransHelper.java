/*
 * Converts order data both ways between business objects (Order, OrderBase, OrderPay, OrderGoods,
 * OrderDiscount, OrderStaff, OrderServiceFee, SubOrder) and their persistence DO classes, and
 * turns log DOs into OrderLog. The top-level bo2Do and do2Bo walk one order and hand each child
 * list to a per-type converter. The BO-to-DO side stamps the parent order id onto each pay, goods,
 * discount, staff and service fee row and supplies the current time as the default for most
 * timestamps. The DO-to-BO side mostly copies only non-null columns and maps absent numbers to 0.
 * Pay detail, goods commission staff and goods attrs travel inside JSON strings, so their writers
 * and readers here must stay matched.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.NumberUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr;
import com.sankuai.sjst.rms.ls.order.bo.OrderLog;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.bo.OrderStaff;
import com.sankuai.sjst.rms.ls.order.bo.ServiceFeeRule;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.ls.order.bo.TimeServiceFeeInput;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDiscountDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLogDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderServiceFeeDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderStaffDO;
import com.sankuai.sjst.rms.ls.order.domain.SubOrderDO;
import com.sankuai.sjst.rms.ls.order.util.FieldSetUtil;
import com.sankuai.sjst.rms.ls.order.util.NonNullLists;
import com.sankuai.sjst.rms.ls.order.util.OrderServiceFeeUtils;
import com.sankuai.sjst.rms.ls.order.util.OrderUtil;
import com.sankuai.sjst.rms.ls.order.util.PayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

/**
 * Has only static methods and keeps no state apart from the logger, so each call builds new target
 * objects and callers may use it from any thread.
 */
@Slf4j
public class OrderBOTransHelper {
    public static OrderDO bo2Do(Order order) {
        // A null order gives null rather than an empty OrderDO.
        if(Objects.isNull(order)){
            return null;
        }
        String orderId = order.getOrderId();
        OrderDO orderDO = new OrderDO();
        orderDO.setOrderId(orderId);
        orderDO.setPoiId(order.getPoiId());
        // The base is converted before its id and version are overwritten from the order, so the
        // order's own values win. Example: order id "A" with base id "B" logs a warning and stores
        // "A" in the base.
        orderDO.setBase(baseBo2Do(order.getBase()));
        if (!Objects.equals(order.getOrderId(), order.getBase().getOrderId())) {
            log.warn("Incompatible orderId: order.orderId != base.orderId, {} {}", order.getOrderId(), order.getBase().getOrderId());
        }
        // Overwriting after the check also replaces any id that baseBo2Do generated for a base
        // whose id was null.
        orderDO.getBase().setOrderId(order.getOrderId());
        orderDO.getBase().setOrderVersion(order.getOrderVersion());

        // The same orderId goes to every child converter, so all child rows point at this order;
        // sub orders are not given it and keep the ids of their own bases.
        orderDO.setPays(payBos2Dos(order.getPays(), orderId));
        orderDO.setGoods(goodsBos2Dos(order.getGoods(), orderId));
        orderDO.setDiscounts(discountBos2Dos(order.getDiscounts(), orderId));
        orderDO.setStaffs(staffBos2Dos(order.getStaffs(), orderId));
        orderDO.setSubs(subBos2Dos(order.getSubs()));

        orderDO.setServiceFee(serviceFeeBo2Do(order.getServiceFee(), orderId));
        return orderDO;
    }

    public static List<OrderDO> bos2Dos(List<Order> bos) {
        // Empty input yields a new mutable empty list rather than the input itself.
        if (CollectionUtils.isEmpty(bos)) {
            return new ArrayList<>();
        }

        List<OrderDO> dos = Lists.newArrayListWithCapacity(bos.size());
        // Converts in input order; a null element becomes a null entry because bo2Do returns null
        // for it.
        for (Order bo : bos) {
            dos.add(bo2Do(bo));
        }
        return dos;
    }

    public static Order do2Bo(OrderDO orderDO) {
        // Mirror of bo2Do, with a null stored version becoming 0 on the BO.
        if (orderDO == null) {
            return null;
        }
        Order order = new Order();
        order.setOrderId(orderDO.getOrderId());
        order.setOrderVersion(NumberUtils.getIntegerValue(orderDO.getOrderVersion(), 0));
        order.setPoiId(orderDO.getPoiId());
        order.setBase(baseDo2Bo(orderDO.getBase()));
        // Each child list converter returns a new empty list for empty input, so the BO lists are
        // never the DO lists themselves.
        order.setPays(payDos2Bos(orderDO.getPays()));
        order.setGoods(goodsDos2Bos(orderDO.getGoods()));
        order.setDiscounts(discountDos2Bos(orderDO.getDiscounts()));
        order.setStaffs(staffDos2Bos(orderDO.getStaffs()));
        order.setSubs(subDOs2Subs(orderDO.getSubs()));
        order.setServiceFee(serviceFeeDo2Bo(orderDO.getServiceFee()));
        return order;
    }

    public static List<Order> dos2Dos(List<OrderDO> dos) {
        // Turns OrderDO rows into Order BOs through do2Bo, keeping order and size; empty input
        // gives a new empty list.
        if (CollectionUtils.isEmpty(dos)) {
            return new ArrayList<>();
        }

        List<Order> bos = Lists.newArrayListWithCapacity(dos.size());
        for (OrderDO odo : dos) {
            bos.add(do2Bo(odo));
        }
        return bos;
    }



    /********************************************************************* base start ********************************************************************/

    public static OrderBaseDO baseBo2Do(OrderBase bo) {
        // Null base gives null, which bo2Do and subBo2Do then dereference, so callers must supply
        // a base.
        if (bo == null) {
            return null;
        }
        OrderBaseDO dao = new OrderBaseDO();
        // A null id is replaced by a locally generated id; bo2Do overwrites it with the order id,
        // so the generated value only survives when this is called directly, as from subBo2Do.
        dao.setOrderId(Optional.ofNullable(bo.getOrderId()).orElse(OrderUtil.generateLocalId()));
        dao.setPoiId(bo.getPoiId());
        dao.setOrderVersion(bo.getOrderVersion());
        dao.setOrderOperatorId(bo.getOrderOperatorId());
        dao.setOrderNo(bo.getOrderNo());
        dao.setBusinessType(bo.getBusinessType());
        dao.setType(bo.getType());
        dao.setStatus(bo.getStatus());
        dao.setBookStatus(bo.getBookStatus());
        dao.setBookTime(bo.getBookTime());
        dao.setCustomerCount(bo.getCustomerCount());
        dao.setAmount(bo.getAmount());
        dao.setReceivable(bo.getReceivable());
        dao.setPayed(bo.getPayed());
        dao.setOddment(bo.getOddment());
        dao.setAutoOddment(bo.getAutoOddment());
        dao.setOrderTime(bo.getOrderTime());
        dao.setComment(bo.getComment());
        dao.setCashier(bo.getCashier());
        dao.setSource(bo.getSource());
        dao.setPickupNo(bo.getPickupNo());
        dao.setPickupType(bo.getPickupType());
        dao.setCheckoutTime(bo.getCheckoutTime());
        dao.setRefundTime(bo.getRefundTime());
        dao.setCancelTime(bo.getCancelTime());
        dao.setTableId(bo.getTableId());
        dao.setServiceFee(bo.getServiceFee());
        dao.setKeepReason(bo.getKeepReason());
        dao.setCreator(bo.getCreator());
        dao.setCreatedTime(bo.getCreatedTime());
        dao.setModifier(bo.getModifier());
        dao.setModifyTime(bo.getModifyTime());
        dao.setStrikeCount(bo.getStrikeCount());
        dao.setAutoOddmentRule(bo.getAutoOddmentRule());
        dao.setVipCardId(bo.getVipCardId());
        dao.setDeviceId(bo.getDeviceId());
        dao.setLsVersion(bo.getLsVersion());
        dao.setDeviceId(bo.getDeviceId());
        // POS and LS versions come from the running application rather than the BO, so the LS
        // version copied from the BO a few lines up is replaced here. The POS type is derived from
        // the host platform through OrderHelper.transPlatform.
        dao.setPosVersion(AppProperties.getInstance().getVersionCode());
        dao.setPosType(OrderHelper.transPlatform(HostContext.getPlatformType()));
        dao.setLsVersion(AppProperties.getInstance().getVersionCode());
        dao.setModifier(bo.getModifier());
        dao.setCreator(bo.getCreator());
        // One shared now is passed as the default for both timestamps, so both defaults of a new
        // base hold the same instant.
        long now = DateUtils.getTime();
        dao.setCreatedTime(FieldSetUtil.ifNullOrZeroReturnDefault(bo.getCreatedTime(), now));
        dao.setModifyTime(FieldSetUtil.ifNullOrZeroReturnDefault(bo.getModifyTime(),now));
        dao.setUnionType(bo.getUnionType());
        dao.setParentOrderId(bo.getParentOrderId());
        dao.setExtra(bo.getExtra());
        dao.setTableComment(bo.getTableComment());

        dao.setInvoice(bo.getInvoice());

        // Table type is copied only when the BO flags it as set; otherwise the DO keeps whatever a
        // new OrderBaseDO holds.
        if (bo.isSetTableType()) {
            dao.setTableType(bo.getTableType());
        }
        dao.setKeepAmount(bo.getKeepAmount());
        return dao;
    }

    public static OrderBase baseDo2Bo(OrderBaseDO dao) {
        // Null DO gives null. Below, most columns are copied only when non-null, so the BO keeps
        // its own defaults for absent values; numeric columns such as strike count, device id,
        // versions, vip card, union type and invoice go through NumberUtils with 0 as fallback.
        if (dao == null) {
            return null;
        }
        OrderBase bo =  new OrderBase();
        if (dao.getOrderId() != null) {
            bo.setOrderId(dao.getOrderId());
        }
        bo.setPoiId(dao.getPoiId());

        bo.setCreator(dao.getCreator());
        bo.setModifier(dao.getModifier());

        if (dao.getOrderNo() != null) {
            bo.setOrderNo(dao.getOrderNo());
        }
        if (dao.getBusinessType() != null) {
            bo.setBusinessType(dao.getBusinessType());
        }
        if (dao.getType() != null) {
            bo.setType(dao.getType());
        }
        if (dao.getStatus() != null) {
            bo.setStatus(dao.getStatus());
        }
        if (dao.getBookStatus() != null) {
            bo.setBookStatus(dao.getBookStatus());
        }
        if (dao.getBookTime() != null) {
            bo.setBookTime(dao.getBookTime());
        }
        if (dao.getCustomerCount() != null) {
            bo.setCustomerCount(dao.getCustomerCount());
        }
        // Two OrderBOTransInnerHelper calls also receive the same dao and bo between the
        // null-checked copies and the NumberUtils-defaulted ones.
        OrderBOTransInnerHelper.baseBo2Do1(dao, bo);
        OrderBOTransInnerHelper.baseDo2Bo2(dao, bo);
        bo.setStrikeCount(NumberUtils.getIntegerValue(dao.getStrikeCount(), 0));
        if (dao.getAutoOddmentRule() != null) {
        	bo.setAutoOddmentRule(dao.getAutoOddmentRule());
        }
        bo.setDeviceId(NumberUtils.getIntegerValue(dao.getDeviceId(), 0));
        bo.setLsVersion(NumberUtils.getIntegerValue(dao.getLsVersion(), 0));
        bo.setPosType(NumberUtils.getIntegerValue(dao.getPosType(), 0));
        bo.setVipCardId(NumberUtils.getLongValue(dao.getVipCardId(), 0L));
        bo.setUnionType(NumberUtils.getIntegerValue(dao.getUnionType(), 0));
        bo.setParentOrderId(dao.getParentOrderId());

        // Extra is kept verbatim and also parsed, lifting income, expense and lockOperatorId onto
        // BO fields. When extra is empty or parses to an empty map nothing is lifted, so those
        // fields keep their defaults.
        if (StringUtils.isNotEmpty(dao.getExtra())) {
            bo.setExtra(dao.getExtra());
            Map<String, Object> extraMap = GsonUtil.json2Map(dao.getExtra());
            if (CollectionUtils.isNotEmpty(extraMap)) {
                bo.setIncome(FieldSetUtil.getDefaultAmt(extraMap.get("income")));
                bo.setExpense(FieldSetUtil.getDefaultAmt(extraMap.get("expense")));
                // A missing lockOperatorId becomes the text "null" through String.valueOf and is
                // then parsed with 0 as the default.
                bo.setLockOperatorId(NumberUtils.getIntValueFromString(String.valueOf(extraMap.get("lockOperatorId")), 0));
            }
        }

        bo.setTableComment(dao.getTableComment());

        bo.setInvoice(NumberUtils.getIntegerValue(dao.getInvoice(), 0));
        bo.setTableType(dao.getTableType());

        return bo;
    }


    public static List<OrderBase> baseDo2BoList(List<OrderBaseDO> list) {
        // Empty input gives a new empty list; each element goes through baseDo2Bo in order.
        if (CollectionUtils.isEmpty(list)) {
            return new ArrayList<>();
        }

        List<OrderBase> result = Lists.newArrayListWithCapacity(list.size());
        for (OrderBaseDO orderBaseDO : list) {
            result.add(baseDo2Bo(orderBaseDO));
        }
        return result;
    }

    /********************************************************************* sub start ********************************************************************/

    public static List<SubOrder> subDOs2Subs(List<SubOrderDO> list) {
        // Converts each sub DO with subDO2BO in order; empty input gives a new empty list.
        if (CollectionUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        List<SubOrder> result = Lists.newArrayListWithCapacity(list.size());
        for (SubOrderDO subOrderDO : list) {
            result.add(subDO2BO(subOrderDO));
        }
        return result;
    }

    public static SubOrder subDO2BO(SubOrderDO subOrderDO) {
        // The id is read from the sub's base, so every non-null SubOrderDO must carry a base.
        // Staffs and service fee are converted too, giving a fuller SubOrder than orderBaseDo2Subs
        // does.
        if (subOrderDO == null) {
            return null;
        }
        SubOrder subOrder = new SubOrder();
        subOrder.setOrderId(subOrderDO.getBase().getOrderId());
        subOrder.setBase(baseDo2Bo(subOrderDO.getBase()));
        subOrder.setStaffs(staffDos2Bos(subOrderDO.getStaffs()));
        subOrder.setServiceFee(serviceFeeDo2Bo(subOrderDO.getServiceFee()));
        return subOrder;
    }

    public static SubOrder orderBaseDo2Subs(OrderBaseDO base) {
        // Builds a SubOrder from a bare base row, leaving staffs and service fee unset; there is
        // no null check, so base must be non-null.
        SubOrder subOrder = new SubOrder();
        subOrder.setOrderId(base.getOrderId());
        subOrder.setBase(baseDo2Bo(base));
        return subOrder;
    }

    public static List<SubOrderDO> subBos2Dos(List<SubOrder> list) {
        // Converts each sub BO with subBo2Do, keeping order; empty input gives a new empty list.
        if (CollectionUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        List<SubOrderDO> result = Lists.newArrayListWithCapacity(list.size());
        for (SubOrder subOrder : list) {
            result.add(subBo2Do(subOrder));
        }
        return result;
    }

    public static SubOrderDO subBo2Do(SubOrder subOrder) {
        // Only base and service fee reach the DO; sub staffs are not written here. The fee is
        // stamped with the sub's own base order id, so the sub must have a base.
        if (subOrder == null) {
            return null;
        }
        SubOrderDO result = new SubOrderDO();
        result.setBase(baseBo2Do(subOrder.getBase()));
        result.setServiceFee(serviceFeeBo2Do(subOrder.getServiceFee(), subOrder.getBase().getOrderId()));
        return result;
    }

    /********************************************************************* pay start ********************************************************************/

    public static OrderPayDO payBo2Do(OrderPay bo, String orderId) {
        // The order id comes from the caller rather than the BO, so every pay in one order is
        // stamped with the same id.
        if (bo == null) {
            return null;
        }
        OrderPayDO dao = new OrderPayDO();
        dao.setOrderId(orderId);
        dao.setStatus(bo.getStatus());
        dao.setTradeNo(bo.getTradeNo());
        dao.setType(bo.getType());
        dao.setManual(bo.isIsManual());
        dao.setPayType(bo.getPayType());
        dao.setPayTypeName(bo.getPayTypeName());
        dao.setReason(bo.getReason());
        dao.setPayed(bo.getPayed());
        dao.setCreator(bo.getCreator());
        dao.setModifier(bo.getModifier());
        dao.setRefundNo(bo.getRefundNo());
        dao.setRelatedPayNo(bo.getRelatedPayNo());
        dao.setSettled(bo.isSettled());
        // Only a positive id is copied: a new pay whose id is 0 leaves the DO id unset.
        if (bo.getId() > 0) {
            dao.setId(bo.getId());
        }
        dao.setOperator(bo.getOperator());
        dao.setOperatorName(bo.getOperatorName());
        dao.setDebtIndividual(bo.getDebtIndividual());
        // One shared now serves as the default for both timestamps.
        long now = DateUtils.getTime();
        dao.setCreatedTime(FieldSetUtil.ifNullOrZeroReturnDefault(bo.getCreatedTime(), now));
        dao.setModifyTime(FieldSetUtil.ifNullOrZeroReturnDefault(bo.getModifyTime(),now));
        dao.setPayNo(bo.getPayNo());
        // Extra is built last from the BO extra plus the pay detail fields; see payBo2DoExtra.
        payBo2DoExtra(bo, dao);
        return dao;

    }

    public static void payBo2DoExtra(OrderPay bo, OrderPayDO dao) {

        // Starts from an empty map so a BO without extra still gets an extra string holding
        // whatever detail fields are added below.
        Map<String, Object> extraMap = new HashMap<>();

        if (StringUtils.isNotEmpty(bo.getExtra())) {
            // Keys already present in the BO extra are kept and written back together with the
            // added detail keys.
            extraMap = GsonUtil.json2Map(bo.getExtra(), Object.class);
        }

        // 默认查询出来的支付单据明细类型值是 0，没有传的情况下，不存储
        if (bo.getPayDetailType() > 0) {
            // Example: extra {"a":1}, payDetailType 3 and payDetail "x" give a map with keys a,
            // payDetailType and payDetail, serialized into dao.extra; payDo2BoExtra later takes
            // the two detail keys back out.
            extraMap.put("payDetailType", bo.getPayDetailType());
        }

        // A null payDetail leaves any payDetail key already inside the BO extra in place.
        if(bo.getPayDetail() != null) {
            extraMap.put("payDetail", bo.getPayDetail());
        }

        // The map is serialized even when nothing was added, replacing any DO extra set earlier.
        dao.setExtra(GsonUtil.t2Json(extraMap));

    }

    public static List<OrderPayDO> payBos2Dos(List<OrderPay> rows, String orderId) {
        // Every row is stamped with the same orderId; empty input gives a new empty list.
        if (CollectionUtils.isEmpty(rows)) {
            return new ArrayList<>();
        }

        List<OrderPayDO> result = Lists.newArrayListWithCapacity(rows.size());
        for (OrderPay orderPay : rows) {
            result.add(payBo2Do(orderPay, orderId));
        }
        return result;
    }

    public static OrderPay payDo2Bo(OrderPayDO dao) {
        // Null DO gives null. Creator and modifier are copied even when null, while id, status,
        // trade number and type are copied only when present.
        if (dao == null) {
            return null;
        }
        OrderPay bo = new OrderPay();
        bo.setCreator(dao.getCreator());
        bo.setModifier(dao.getModifier());
        if (dao.getId() != null) {
            bo.setId(dao.getId());
        }
        if (dao.getStatus() != null) {
            bo.setStatus(dao.getStatus());
        }
        if (dao.getTradeNo() != null) {
            bo.setTradeNo(dao.getTradeNo());
        }
        if (dao.getType() != null) {
            bo.setType(dao.getType());
        }

        // The extra step, payDo2Bo1 and the refund lines set different BO fields, so their order
        // does not change the result.
        payDo2BoExtra(dao, bo);
        payDo2Bo1(dao, bo);
        bo.setRefundNo(dao.getRefundNo());
        bo.setRelatedPayNo(dao.getRelatedPayNo());
        return bo;
    }

    public static void payDo2BoExtra(OrderPayDO dao, OrderPay bo) {
        // Inverse of payBo2DoExtra: payDetailType (0 when absent) and payDetail are lifted onto
        // the BO, and so are income and expense. With a blank extra or an empty map nothing is
        // set, including bo.extra.
        String payDoExtraInfo = dao.getExtra();
        if (!StringUtils.isBlank(payDoExtraInfo)) {
            Map<String, Object> extraMap = GsonUtil.json2Map(payDoExtraInfo, Object.class);
            if (!CollectionUtils.isEmpty(extraMap)) {
                // json 里的整数读出为 Long（GsonUtil 的数字策略），按数值取
                Number payDetailType = (Number) extraMap.get("payDetailType");
                bo.setPayDetailType(payDetailType == null ? 0 : payDetailType.intValue());
                // The cast expects payDetail stored as a string, which is how payBo2DoExtra writes
                // bo.getPayDetail().
                bo.setPayDetail((String) extraMap.get("payDetail"));

                bo.setIncome(FieldSetUtil.getDefaultAmt(extraMap.get("income")));
                bo.setExpense(FieldSetUtil.getDefaultAmt(extraMap.get("expense")));

                // 已转换到字段上的明细信息从extra中去掉
                extraMap.remove("payDetailType");
                extraMap.remove("payDetail");
                bo.setExtra(GsonUtil.t2Json(extraMap));

            }
        }
    }

    private static void payDo2Bo1(OrderPayDO dao, OrderPay bo) {
        // Copies the remaining pay columns only when present, so absent ones keep the BO defaults;
        // reason is the exception and is copied even when null.
        if (dao.getManual() != null) {
            bo.setIsManual(dao.getManual());
        }
        if (dao.getSettled() != null) {
            bo.setSettled(dao.getSettled());
        }
        if (dao.getPayType() != null) {
            bo.setPayType(dao.getPayType());
        }
        if (dao.getPayTypeName() != null) {
            bo.setPayTypeName(dao.getPayTypeName());
        }
        bo.setReason(dao.getReason());
        if (dao.getPayed() != null) {
            bo.setPayed(dao.getPayed());
        }
        // Times are copied only when positive, so a stored 0 leaves the BO default in place.
        if (dao.getCreatedTime() > 0) {
            bo.setCreatedTime(dao.getCreatedTime());
        }
        if (dao.getModifyTime() > 0) {
            bo.setModifyTime(dao.getModifyTime());
        }
        if (dao.getOperator() != null) {
            bo.setOperator(dao.getOperator());
        }
        if (dao.getOperatorName() != null) {
            bo.setOperatorName(dao.getOperatorName());
        }
        if (dao.getDebtIndividual() != null) {
            bo.setDebtIndividual(dao.getDebtIndividual());
        }
        if (dao.getPayNo() != null) {
            bo.setPayNo(dao.getPayNo());
        }
    }

    public static List<OrderPay> payDos2Bos(List<OrderPayDO> rows) {
        // Converts each row with payDo2Bo in order; empty input gives a new empty list.
        if (CollectionUtils.isEmpty(rows)) {
            return new ArrayList<>();
        }
        List<OrderPay> result = Lists.newArrayListWithCapacity(rows.size());
        for (OrderPayDO orderPayDO : rows) {
            result.add(payDo2Bo(orderPayDO));
        }
        return result;
    }

    /********************************************************************* discount start ********************************************************************/

    public static OrderDiscountDO discountBo2Do(OrderDiscount bo, String orderId) {
        // Null BO gives null. Plain field copy with the caller's orderId; extra passes through
        // unchanged, unlike pays, where detail fields are merged into it.
        if (bo == null) {
            return null;
        }
        OrderDiscountDO dao = new OrderDiscountDO();
        dao.setOrderId(orderId);
        dao.setTarget(bo.getTarget());
        dao.setType(bo.getType());
        dao.setDiscountAmount(bo.getDiscountAmount());
        dao.setDiscountInfo(bo.getDiscountInfo());
        dao.setDetail(bo.getDetail());
        dao.setReason(bo.getReason());
        dao.setStatus(bo.getStatus());
        dao.setMode(bo.getMode());
        dao.setDiscountNo(bo.getDiscountNo());
        // One shared now is the default for both created and modify time.
        long now = DateUtils.getTime();
        dao.setCreator(bo.getCreator());
        dao.setCreatedTime(FieldSetUtil.ifNullOrZeroReturnDefault(bo.getCreatedTime(), now));
        dao.setModifier(bo.getModifier());
        dao.setModifyTime(FieldSetUtil.ifNullOrZeroReturnDefault(bo.getModifyTime(),now));
        dao.setExtra(bo.getExtra());
        return dao;
    }

    public static List<OrderDiscountDO> discountBos2Dos(List<OrderDiscount> rows, String orderId) {
        // Every discount row gets the same orderId; empty input gives a new empty list.
        if (CollectionUtils.isEmpty(rows)) {
            return new ArrayList<>();
        }
        List<OrderDiscountDO> result = Lists.newArrayListWithCapacity(rows.size());
        for (OrderDiscount orderDiscount : rows) {
            result.add(discountBo2Do(orderDiscount, orderId));
        }
        return result;
    }

    public static OrderDiscount discountDo2Bo(OrderDiscountDO dao) {
        // Null DO gives null. Columns are copied only when present; discountNo additionally must
        // be non-empty, while creator and modifier are always copied.
        if (dao == null) {
            return null;
        }
        OrderDiscount bo = new OrderDiscount();
        if (dao.getTarget() != null) {
            bo.setTarget(dao.getTarget());
        }
        if (dao.getType() != null) {
            bo.setType(dao.getType());
        }
        if (dao.getDiscountAmount() != null) {
            bo.setDiscountAmount(dao.getDiscountAmount());
        }
        if (dao.getDiscountInfo() != null) {
            bo.setDiscountInfo(dao.getDiscountInfo());
        }
        if (dao.getDetail() != null) {
            bo.setDetail(dao.getDetail());
        }
        if (dao.getReason() != null) {
            bo.setReason(dao.getReason());
        }
        if (dao.getStatus() != null) {
            bo.setStatus(dao.getStatus());
        }
        if (dao.getMode() != null) {
            bo.setMode(dao.getMode());
        }
        if (StringUtils.isNotEmpty(dao.getDiscountNo())) {
            bo.setDiscountNo(dao.getDiscountNo());
        }
        bo.setCreator(dao.getCreator());
        // Times are copied only when positive, keeping BO defaults for stored zeros.
        if (dao.getCreatedTime() > 0) {
            bo.setCreatedTime(dao.getCreatedTime());
        }
        bo.setModifier(dao.getModifier());
        if (dao.getModifyTime() > 0) {
            bo.setModifyTime(dao.getModifyTime());
        }
        // As with bases, income and expense are read out of extra while the whole extra string is
        // also kept on the BO.
        if (StringUtils.isNotEmpty(dao.getExtra())) {
            bo.setExtra(dao.getExtra());
            Map<String, Object> extraMap = GsonUtil.json2Map(dao.getExtra());
            if (CollectionUtils.isNotEmpty(extraMap)) {
                bo.setIncome(FieldSetUtil.getDefaultAmt(extraMap.get("income")));
                bo.setExpense(FieldSetUtil.getDefaultAmt(extraMap.get("expense")));
            }
        }
        return bo;
    }

    public static List<OrderDiscount> discountDos2Bos(List<OrderDiscountDO> rows) {
        // Converts each row with discountDo2Bo in order; empty input gives a new empty list.
        if (CollectionUtils.isEmpty(rows)) {
            return new ArrayList<>();
        }
        List<OrderDiscount> result = Lists.newArrayListWithCapacity(rows.size());
        for (OrderDiscountDO orderDiscountDO : rows) {
            result.add(discountDo2Bo(orderDiscountDO));
        }
        return result;
    }
    

    /********************************************************************* goods start ********************************************************************/

    public static OrderGoodsDO goodsBo2Do(OrderGoods bo, String orderId) {
        // Null BO gives null. Most fields copy directly with the caller's orderId; attrs and
        // commission staff are turned into JSON.
        if (bo == null) {
            return null;
        }
        OrderGoodsDO dao = new OrderGoodsDO();
        dao.setOrderId(orderId);
        dao.setNo(bo.getNo());
        dao.setSkuId(bo.getSkuId());
        dao.setSpecs(bo.getSpecs());
        dao.setUnit(bo.getUnit());
        dao.setName(bo.getName());
        dao.setSpuId(bo.getSpuId());
        dao.setSpuName(bo.getSpuName());
        dao.setIsCombo(bo.isIsCombo());
        dao.setType(bo.getType());
        dao.setServing(bo.isIsServing());
        dao.setCount(bo.getCount());
        dao.setPrice(bo.getPrice());
        dao.setActualPrice(bo.getActualPrice());
        dao.setTotalPrice(bo.getTotalPrice());
        dao.setComment(bo.getComment());
        // Attrs are stored as a JSON string through the shared Gson instance and parsed back in
        // goodsDo2Bo1 with a List<OrderGoodsAttr> TypeToken, so both sides must use the same attr
        // shape.
        dao.setAttrs(GsonUtil.getGson().toJson(bo.getAttrs()));
        dao.setGroupId(bo.getGroupId());
        dao.setGroupType(bo.getGroupType());
        dao.setStatus(bo.getStatus());
        dao.setSpuCount(bo.getSpuCount());
        dao.setParentNo(bo.getParentNo());
        dao.setType(bo.getType());
        dao.setTemp(bo.isIsTemp());
        dao.setPrinterId(bo.getPrinterId());
        dao.setWeight(bo.getWeight());
        dao.setIsWeight(bo.isIsWeight());
        dao.setBatchNo(bo.getBatchNo());
        dao.setPerformanceStatus(bo.getPerformanceStatus());
        dao.setAttrPrice(bo.getAttrPrice());
        dao.setAttrActualPrice(bo.getAttrActualPrice());
        dao.setCreator(bo.getCreator());
        // One shared now is the default for both created and modify time.
        long now = DateUtils.getTime();
        dao.setCreatedTime(FieldSetUtil.ifNullOrZeroReturnDefault(bo.getCreatedTime(), now));
        dao.setModifier(bo.getModifier());
        dao.setModifyTime(FieldSetUtil.ifNullOrZeroReturnDefault(bo.getModifyTime(),now));
        dao.setCateId(bo.getCateId());
        dao.setIsComboContainMethodPrice(bo.isIsComboContainMethodPrice());
        dao.setIsComboContainSidePrice(bo.isIsComboContainSidePrice());
        dao.setReason(bo.getReason());
        dao.setOrderOperatorType(bo.getOrderOperatorType());
        dao.setOrderOperator(bo.getOrderOperator());
        dao.setSource(bo.getSource());
        dao.setSubOrderId(bo.getSubOrderId());
        dao.setUnionGroup(bo.getUnionGroup());
        dao.setMemberPrice(bo.getMemberPrice());
        // 标识商品是否是必点菜
        dao.setMandatoryDish(bo.isMandatoryDish());
        dao.setOriginalTotalPrice(bo.getOriginalTotalPrice());
        // Extra is first taken from the BO and may be replaced below when commission staff exist,
        // so this line must stay before that block.
        dao.setExtra(bo.getExtra());
        dao.setPriceModified(bo.getPriceModified());
        dao.setComboAddPrice(bo.getComboAddPrice());
        dao.setPack(bo.getPack());
        dao.setOrderTime(bo.getOrderTime());
        // 提成员工
        if (CollectionUtils.isNotEmpty(bo.getCommissionStaffs())) {
            // Guava Lists.transform gives a lazy view that calls getStaffId on each access. Only
            // ids are stored, so position and other staff fields do not reach the DO. Example:
            // staffs with ids 7 and 9 put commissionStaffIds [7, 9] into extra.
            List<Long> staffIds = Lists.transform(bo.getCommissionStaffs(), new Function<OrderStaff, Long>() {
                @Override
                public Long apply(OrderStaff orderStaff) {
                    return orderStaff.getStaffId();
                }
            });
            dao.setExtra(FieldSetUtil.setExtra(bo.getExtra(), "commissionStaffIds", staffIds));
        }

        // Unit id is copied last; it does not depend on the extra handling above.
        dao.setUnitId(bo.getUnitId());
        return dao;
    }

    public static List<OrderGoodsDO> goodsBos2Dos(List<OrderGoods> rows, String orderId) {
        // Every goods row gets the same orderId; empty input gives a new empty list.
        if (CollectionUtils.isEmpty(rows)) {
            return new ArrayList<>();
        }
        List<OrderGoodsDO> result = Lists.newArrayListWithCapacity(rows.size());
        for (OrderGoods orderGoods : rows) {
            result.add(goodsBo2Do(orderGoods, orderId));
        }
        return result;
    }

    public static OrderGoods goodsDo2Bo(OrderGoodsDO dao) {
        // Null DO gives null. The work is split across three helpers; they only copy from dao into
        // bo, so their call order does not change the result.
        if (dao == null) {
            return null;
        }
        OrderGoods bo = new OrderGoods();
        bo.setNo(dao.getNo());
        if (dao.getSkuId() != null) {
            bo.setSkuId(dao.getSkuId());
        }
        bo.setSpecs(dao.getSpecs());
        bo.setUnit(dao.getUnit());
        bo.setName(dao.getName());
        if (dao.getSpuId() != null) {
            bo.setSpuId(dao.getSpuId());
        }
        bo.setSpuName(dao.getSpuName());
        if (dao.getIsCombo() != null) {
            bo.setIsCombo(dao.getIsCombo());
        }
        if (dao.getType() != null) {
            bo.setType(dao.getType());
        }
        if (dao.getServing() != null) {
            bo.setIsServing(dao.getServing());
        }
        if (dao.getCount() != null) {
            bo.setCount(dao.getCount());
        }
        if (dao.getPrice() != null) {
            bo.setPrice(dao.getPrice());
        }

        goodsDo2Bo1(dao, bo);
        goodsDo2Bo2(dao, bo);
        goodsDo2Bo3(dao, bo);
        bo.setReason(dao.getReason());
        bo.setSubOrderId(dao.getSubOrderId());
        bo.setUnionGroup(dao.getUnionGroup());
        // Absent combo add price becomes 0 and absent pack becomes 2.
        bo.setComboAddPrice(NumberUtils.getLongValue(dao.getComboAddPrice(), 0L));
        bo.setPack(NumberUtils.getIntegerValue(dao.getPack(), 2));
        bo.setUnitId(dao.getUnitId());
        return bo;
    }

    private static void goodsDo2Bo3(OrderGoodsDO dao, OrderGoods bo) {
        // Operator, source, member price, original total, extra and price-modified flag are copied
        // only when present; order time is copied as is.
        if (dao.getOrderOperatorType() != null) {
            bo.setOrderOperatorType(dao.getOrderOperatorType());
        }
        if (dao.getOrderOperator() != null) {
            bo.setOrderOperator(dao.getOrderOperator());
        }
        if (dao.getSource() != null) {
            bo.setSource(dao.getSource());
        }

        if (dao.getMemberPrice() != null) {
            bo.setMemberPrice(dao.getMemberPrice());
        }

        // A null mandatory flag reads as false.
        bo.setMandatoryDish(Optional.ofNullable(dao.getMandatoryDish()).orElse(false));
        if (dao.getOriginalTotalPrice() != null) {
            bo.setOriginalTotalPrice(dao.getOriginalTotalPrice());
        }
        if (dao.getExtra() != null) {
            bo.setExtra(dao.getExtra());
        }
        if (dao.getPriceModified() != null) {
            bo.setPriceModified(dao.getPriceModified());
        }
        bo.setOrderTime(dao.getOrderTime());
        // 补充提成员工
        Object staffIdsObj = FieldSetUtil.getExtra(bo.getExtra(), "commissionStaffIds");
        if (staffIdsObj != null) {
            List<Long> staffIds = GsonUtil.json2Collection(String.valueOf(staffIdsObj), Long.class);
            if (CollectionUtils.isNotEmpty(staffIds)) {
                List<OrderStaff> orderStaffs = new ArrayList<>();
                for (Long staffId : staffIds) {
                    orderStaffs.add(new OrderStaff().setStaffId(staffId).setIsCommission(Boolean.TRUE));
                }
                bo.setCommissionStaffs(orderStaffs);
            }
        }
    }

    private static void goodsDo2Bo2(OrderGoodsDO dao, OrderGoods bo) {
        // Weight, batch, performance, attr prices, category and combo price flags are copied only
        // when present; creator and modifier always.
        if (dao.getWeight() != null) {
            bo.setWeight(dao.getWeight());
        }
        if (dao.getIsWeight() != null) {
            bo.setIsWeight(dao.getIsWeight());
        }
        if (dao.getBatchNo() != null) {
            bo.setBatchNo(dao.getBatchNo());
        }
        if (dao.getPerformanceStatus() != null) {
            bo.setPerformanceStatus(dao.getPerformanceStatus());
        }
        if (dao.getAttrPrice() != null) {
            bo.setAttrPrice(dao.getAttrPrice());
        }
        if (dao.getAttrActualPrice() != null) {
            bo.setAttrActualPrice(dao.getAttrActualPrice());
        }
        bo.setCreator(dao.getCreator());
        // Times are copied only when positive, keeping BO defaults for stored zeros.
        if (dao.getCreatedTime() > 0) {
            bo.setCreatedTime(dao.getCreatedTime());
        }
        bo.setModifier(dao.getModifier());
        if (dao.getModifyTime() > 0) {
            bo.setModifyTime(dao.getModifyTime());
        }
        if (dao.getCateId() != null) {
            bo.setCateId(dao.getCateId());
        }
        if (dao.getIsComboContainMethodPrice() != null) {
            bo.setIsComboContainMethodPrice(dao.getIsComboContainMethodPrice());
        }
        if (dao.getIsComboContainSidePrice() != null) {
            bo.setIsComboContainSidePrice(dao.getIsComboContainSidePrice());
        }
        if (dao.getMemberPrice() != null) {
            bo.setMemberPrice(dao.getMemberPrice());
        }
    }

    private static void goodsDo2Bo1(OrderGoodsDO dao, OrderGoods bo) {
        // Prices, comment, group, status, counts, parent number, temp flag and printer are copied
        // only when present.
        if (dao.getActualPrice() != null) {
            bo.setActualPrice(dao.getActualPrice());
        }
        if (dao.getTotalPrice() != null) {
            bo.setTotalPrice(dao.getTotalPrice());
        }
        if (dao.getComment() != null) {
            bo.setComment(dao.getComment());
        }
        if (dao.getAttrs() != null) {
            // Null attrs leave the BO attrs untouched; otherwise the JSON string written by
            // goodsBo2Do is parsed into a new list.
            bo.setAttrs(GsonUtil.getGson().fromJson(dao.getAttrs(), new TypeToken<List<OrderGoodsAttr>>() {}.getType()));
        }
        if (dao.getGroupId() != null) {
            bo.setGroupId(dao.getGroupId());
        }
        if (dao.getGroupType() != null) {
            bo.setGroupType(dao.getGroupType());
        }
        if (dao.getStatus() != null) {
            bo.setStatus(dao.getStatus());
        }
        if (dao.getSpuCount() != null) {
            bo.setSpuCount(dao.getSpuCount());
        }
        if (dao.getParentNo() != null) {
            bo.setParentNo(dao.getParentNo());
        }
        if (dao.getTemp() != null) {
            bo.setIsTemp(dao.getTemp());
        }
        if (dao.getPrinterId() != null) {
            bo.setPrinterId(dao.getPrinterId());
        }
    }

    public static List<OrderGoods> goodsDos2Bos(List<OrderGoodsDO> rows) {
        // Converts each row with goodsDo2Bo in order; empty input gives a new empty list.
        if (CollectionUtils.isEmpty(rows)) {
            return new ArrayList<>();
        }
        List<OrderGoods> result = Lists.newArrayListWithCapacity(rows.size());
        for (OrderGoodsDO orderGoodsDO : rows) {
            result.add(goodsDo2Bo(orderGoodsDO));
        }
        return result;
    }

    /********************************************************************* orderlog start ********************************************************************/

    public static OrderLog logDo2Bo(OrderLogDO dao) {
        // Null DO gives null. Numeric nulls become 0 for statuses, target, type, creator, created
        // time, device id and device type; the operate time of the log becomes the BO created
        // time.
        if (dao == null) {
            return null;
        }

        OrderLog bo = new OrderLog();
        bo.setLogId(dao.getLogId());
        bo.setOrderId(dao.getOrderId());
        bo.setOldStatus(NumberUtils.getIntegerValue(dao.getOldStatus(), 0));
        bo.setNewStatus(NumberUtils.getIntegerValue(dao.getNewStatus(), 0));
        bo.setReason(dao.getReason());
        bo.setTarget(NumberUtils.getIntegerValue(dao.getTarget(), 0));
        bo.setType(NumberUtils.getIntegerValue(dao.getType(), 0));
        bo.setTargetId(dao.getTargetId());
        bo.setOrderSnapshot(dao.getOrderSnapshot());
        bo.setExtra(dao.getExtra());
        // 日志的操作人作为创建人
        bo.setCreator(NumberUtils.getIntegerValue(dao.getOperator(), 0));
        bo.setCreatorName(dao.getOperatorName());
        bo.setCreatedTime(NumberUtils.getLongValue(dao.getOperateTime(), 0L));
        bo.setDeviceId(NumberUtils.getIntegerValue(dao.getDeviceId(), 0));
        bo.setDeviceType(NumberUtils.getIntegerValue(dao.getDeviceType(), 0));
        return bo;
    }


    public static List<OrderLog> logDo2BoList(List<OrderLogDO> list) {
        // Converts each log with logDo2Bo in order; empty input gives a new empty list.
        if (CollectionUtils.isEmpty(list)) {
            return new ArrayList<>();
        }

        List<OrderLog> result = Lists.newArrayListWithCapacity(list.size());
        for (OrderLogDO orderLogDO : list) {
            result.add(logDo2Bo(orderLogDO));
        }
        return result;
    }

    /********************************************************************* staff start ********************************************************************/

    /**
     * 订单员工转换
     */
    public static OrderStaffDO staffBo2Do(OrderStaff staff, String orderId) {
        // There is no null check, so staff must be non-null; staffBos2Dos passes list elements
        // straight in. Created time gets the current time as default, but modify time is copied as
        // is.
        OrderStaffDO staffDO = new OrderStaffDO();
        staffDO.setOrderId(orderId);
        staffDO.setStaffId(staff.getStaffId());
        staffDO.setPositionId(staff.getPositionId());
        staffDO.setIsCommission(staff.isIsCommission());
        staffDO.setCreator(staff.getCreator());
        long now = DateUtils.getTime();
        staffDO.setCreatedTime(FieldSetUtil.ifNullOrZeroReturnDefault(staff.getCreatedTime(), now));
        staffDO.setModifier(staff.getModifier());
        staffDO.setModifyTime(staff.getModifyTime());
        return staffDO;
    }

    public static List<OrderStaffDO> staffBos2Dos(List<OrderStaff> staffs, String orderId) {
        // Stream mapping keeps the input order; empty input gives a new empty list.
        return CollectionUtils.isEmpty(staffs) ? new ArrayList<>() :
                staffs.stream().map(sf -> staffBo2Do(sf, orderId)).collect(Collectors.toList());
    }

    public static OrderStaff staffDo2Bo(OrderStaffDO staffDO) {
        // No null check, so staffDO must be non-null. Null ids become 0 and a null commission flag
        // becomes false; times are copied without defaults.
        OrderStaff staff = new OrderStaff();
        staff.setStaffId(NumberUtils.getLongValue(staffDO.getStaffId(), 0L));
        staff.setPositionId(NumberUtils.getLongValue(staffDO.getPositionId(), 0L));
        staff.setIsCommission(Boolean.TRUE.equals(staffDO.getIsCommission()));
        staff.setCreator(staffDO.getCreator());
        staff.setCreatedTime(staffDO.getCreatedTime());
        staff.setModifier(staffDO.getModifier());
        staff.setModifyTime(staffDO.getModifyTime());
        return staff;
    }



    public static List<OrderStaff> staffDos2Bos(List<OrderStaffDO> staffDOs) {
        // Maps each DO through staffDo2Bo in order; empty input gives a new empty list.
        return CollectionUtils.isEmpty(staffDOs) ? new ArrayList<>() :
                staffDOs.stream().map(OrderBOTransHelper::staffDo2Bo).collect(Collectors.toList());
    }

    /********************************************************************* orderservicefee start ********************************************************************/

    public static List<OrderServiceFeeDO> serviceFeeBos2Dos(List<OrderServiceFee> os) {
        // Each fee is stamped with its own orderId rather than a shared one, unlike the other list
        // converters here; empty input gives a new empty list.
        if (CollectionUtils.isEmpty(os)) {
            return new ArrayList<>();
        }
        List<OrderServiceFeeDO> dos = new ArrayList<>();
        for (OrderServiceFee service : os) {
            dos.add(serviceFeeBo2Do(service, service.getOrderId()));
        }
        return dos;
    }

    public static OrderServiceFeeDO serviceFeeBo2Do(OrderServiceFee bo, String orderId) {
        // Null BO gives null. Fields copy directly, with no default timestamps, and the rule
        // object is serialized to JSON.
        if (bo == null) {
            return null;
        }
        OrderServiceFeeDO dao = new OrderServiceFeeDO();
        dao.setOrderId(orderId);
        dao.setValid(bo.isValid());
        dao.setCount(bo.getCount());
        dao.setExtra(bo.getExtra());
        dao.setServiceFeeId(bo.getServiceFeeId());
        dao.setTotalPrice(bo.getTotalPrice());
        // The rule is stored as JSON and parsed back into ServiceFeeRule by serviceFeeDo2Bo, so
        // both sides must agree on its shape.
        dao.setRule(GsonUtil.t2Json(bo.getRule()));
        dao.setName(bo.getName());
        dao.setId(bo.getId());
        dao.setReason(bo.getReason());
        dao.setManual(bo.getManual());
        dao.setCreatedTime(bo.getCreatedTime());
        dao.setCreator(bo.getCreator());
        dao.setModifier(bo.getModifier());
        dao.setModifyTime(bo.getModifyTime());
        return dao;
    }

    public static List<OrderServiceFee> serviceFeeDos2Bos(List<OrderServiceFeeDO> os) {
        // Converts each fee DO with serviceFeeDo2Bo in order; empty input gives a new empty list.
        if (CollectionUtils.isEmpty(os)) {
            return new ArrayList<>();
        }
        List<OrderServiceFee> bos = new ArrayList<>();
        for (OrderServiceFeeDO service : os) {
            bos.add(serviceFeeDo2Bo(service));
        }
        return bos;
    }

    public static OrderServiceFee serviceFeeDo2Bo(OrderServiceFeeDO dao) {
        if (dao == null) {
            return null;
        }
        // 解析细节详见GsonUtil源码
        OrderServiceFee bo = new OrderServiceFee();
        bo.setCount(dao.getCount());
        bo.setExtra(dao.getExtra());
        bo.setName(dao.getName());
        bo.setOrderId(dao.getOrderId());
        // The rule JSON becomes a ServiceFeeRule; its input stays a string that
        // setStartTimeFromOriginTable later reads and rewrites.
        bo.setRule(GsonUtil.json2T(dao.getRule(), ServiceFeeRule.class));
        bo.setServiceFeeId(dao.getServiceFeeId());
        bo.setTotalPrice(dao.getTotalPrice());
        bo.setValid(dao.getValid());
        bo.setId(dao.getId());
        bo.setReason(dao.getReason());
        bo.setManual(dao.getManual());
        bo.setCreatedTime(dao.getCreatedTime());
        bo.setCreator(dao.getCreator());
        bo.setModifier(dao.getModifier());
        bo.setModifyTime(dao.getModifyTime());
        return bo;
    }

    public static List<OrderServiceFeeDO> unionServiceFeeList(List<SubOrderDO> sdos) {
        // Gathers the service fee of each sub order into one new list through
        // NonNullLists.addSafe; the input list itself must be non-null for the loop.
        List<OrderServiceFeeDO> feeDOS = Lists.newArrayList();
        for (SubOrderDO subOrderDO : sdos) {
            NonNullLists.addSafe(feeDOS, subOrderDO.getServiceFee());
        }
        return feeDOS;
    }

    public static List<OrderBaseDO> getSubBaseDos(List<SubOrderDO> sdos) {
        // Returns a lazy Guava view: each get reads subOrderDO.getBase() at that moment, so later
        // changes to sdos show through, and the view cannot have elements added.
        return Lists.transform(sdos, new Function<SubOrderDO, OrderBaseDO>() {
            @Override
            public OrderBaseDO apply(SubOrderDO subOrderDO) {
                return subOrderDO.getBase();
            }
        });
    }

    /**
     * 移除状态未知的收款单，以及支付失败、退款失败或未支付的联网收款单
     *
     * @param pays 收款记录
     * @return 收款记录
     */
    public static List<OrderPay> filterOnlineFailed(List<OrderPay> pays) {
        if (!CollectionUtils.isEmpty(pays)) {
            // A new LinkedList is built, so the caller's list is not modified; empty input is
            // returned as it came.
            List<OrderPay> payList = new LinkedList<>();
            for (OrderPay pay : pays) {
                OrderPayStatusEnum payStatus = OrderPayStatusEnum.getByStatus(pay.getStatus());
                // && binds tighter than ||, so a pay is dropped when its status is unknown, or
                // when it is online and in PAY_FAIL, REFUND_FAIL or UNPAID. Example: an offline
                // UNPAID pay is kept, an online UNPAID pay is removed.
                if (payStatus == null || PayUtil.isOnlinePay(pay.getPayType())
                        && (payStatus == OrderPayStatusEnum.PAY_FAIL || payStatus == OrderPayStatusEnum.REFUND_FAIL || payStatus == OrderPayStatusEnum.UNPAID)) {
                    continue;
                }
                payList.add(pay);
            }
            pays = payList;
        }
        return pays;
    }

    /**
     * 用新的服务费替换订单服务费，计时服务费沿用原服务费的开始时间
     * @param order 订单
     * @param fee 新的服务费
     */
    public static void resetOrderServiceFee(Order order, OrderServiceFee fee) {
        // The old fee is captured before clearing so its start time can be reused; a null new fee
        // leaves the order with no service fee at all.
        OrderServiceFee originTable = order.getServiceFee();
        order.setServiceFee(null);

        if (fee != null) {
            // The base created time is the fallback start, so order.getBase() must be non-null
            // whenever a fee is given.
            setStartTimeFromOriginTable(originTable, order.getBase().getCreatedTime(), fee);
            order.setServiceFee(fee);
        }
    }

    private static void setStartTimeFromOriginTable(OrderServiceFee originFee, Long startTime, OrderServiceFee newFee) {
        // Only a timed new fee is changed. Its start is the origin fee's input start when the
        // origin is also timed and its input parses; otherwise it is the passed order created
        // time. Example: origin start 1000, order created 900 gives start 1000; a non-timed origin
        // gives 900.
        if (OrderServiceFeeUtils.isTimeServiceFee(newFee)) {
            if (OrderServiceFeeUtils.isTimeServiceFee(originFee)) {
                TimeServiceFeeInput originInput = (TimeServiceFeeInput) OrderServiceFeeUtils.getInputFromRule(originFee.getRule());
                if (originInput != null) {
                    startTime = originInput.getStartTime();
                }
            }
            // The cast expects the new rule's input to parse as a TimeServiceFeeInput, which
            // isTimeServiceFee has just checked for.
            TimeServiceFeeInput input = (TimeServiceFeeInput) OrderServiceFeeUtils.getInputFromRule(newFee.getRule());
            input.setStartTime(startTime);
            // The updated input is serialized back into the new rule, so callers see the start
            // time through newFee.getRule().
            newFee.getRule().setInput(GsonUtil.t2Json(input));
        }
    }
}
