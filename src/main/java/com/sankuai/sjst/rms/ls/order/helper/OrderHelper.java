/*
 * Static helpers that order flows call to check pay records and order status before checkout, to
 * stamp base and ordering fields onto orders, goods and sub-orders, to filter or strip stashed
 * goods and discounts, and to build lookup maps. Most operations exist twice, once for the
 * business objects (Order, OrderBase, OrderGoods) and once for the domain objects (OrderDO,
 * OrderBaseDO, OrderGoodsDO), and apply the same rules to both. No state is kept between calls,
 * and most methods change the passed objects or lists in place. Checks report failure by throwing
 * RmsException with an ExceptionCode, so callers run them before changing anything. Methods that
 * handle a parent order repeat the same change on each sub-order base.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.sjst.local.server.config.PlatformType;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.NumberUtils;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBookStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPosTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.constant.OperatorType;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDiscountDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderServiceFeeDO;
import com.sankuai.sjst.rms.ls.order.domain.SubOrderDO;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;
import com.sankuai.sjst.rms.ls.order.util.FieldSetUtil;
import com.sankuai.sjst.rms.ls.order.util.NonNullLists;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 订单辅助类
 *
 * 1.基础属性设值
 * 2.转换
 * 3.过滤与筛选
 */
public class OrderHelper {

    /**
     * 校验订单没有正在退款的支付流水
     * @param orderPays
     */
    public static void checkNotRefunding(List<OrderPay> orderPays){
        // A null or empty list yields an empty result from listOrderPayByStatus, so it passes
        // without a separate guard.
        if(CollectionUtils.isNotEmpty(listOrderPayByStatus(orderPays,OrderPayStatusEnum.REFUNDING.getStatus()))){
            throw new RmsException(ExceptionCode.ORDER_IS_REFUND_CANNOT_CHECKOUT);
        }
    }

    /**
     * 校验订单没有正在进行的支付流水，若有则需等待支付结果确认
     * @param orderPays
     */
    public static void checkNotPaying(List<OrderPay> orderPays){
        // Throws when any pay record is in PAYING status; a null or empty list passes.
        if(!CollectionUtils.isEmpty(orderPays) && CollectionUtils.isNotEmpty(listOrderPayByStatus(orderPays,OrderPayStatusEnum.PAYING.getStatus()))){
            throw new RmsException(ExceptionCode.ORDER_IS_PAYING_CANNOT_CHECKOUT);
        }
    }

    /**
     * 校验订单没有未核销的挂账支付流水
     * @param orderPays
     */
    public static void checkUnpaid(List<OrderPay> orderPays){
        if(!CollectionUtils.isEmpty(orderPays)){
            for(OrderPay orderPay : orderPays){
                // Only debtor (挂账) pay records are examined; an UNPAID one blocks checkout with
                // the paying exception code and its own message.
                if(orderPay.getPayType() == PayMethodTypeEnum.DEBTOR_PAY.getCode()){
                    if(orderPay.getStatus() == OrderPayStatusEnum.UNPAID.getStatus() ){
                        throw new RmsException(ExceptionCode.ORDER_IS_PAYING_CANNOT_CHECKOUT.getCode(),"挂账未核销，不允许结账");
                    }
                }
            }
        }
    }

    /**
     * 按订单支付状态筛选
     *
     * @param pays
     * @param statuses
     */
    public static List<OrderPay> listOrderPayByStatus(List<OrderPay> pays,Integer... statuses){
        // Returns a new mutable empty list for a null status array or null/empty pays, so callers
        // can test the result with isNotEmpty without null checks.
        if(statuses == null || CollectionUtils.isEmpty(pays)){
            return new ArrayList<>();
        }

        List<Integer> statusList = Arrays.asList(statuses);
        List<OrderPay> resultList = new ArrayList<>();
        for(OrderPay orderPay : pays){
            // contains uses equals, so a record is kept if its status matches any listed status,
            // and input order is preserved; for example, passing PAYING and REFUNDING keeps
            // records in either state.
            if(statusList.contains(orderPay.getStatus())){
                resultList.add(orderPay);
            }
        }
        return resultList;
    }

    /**
     * Keeps goods whose number is a key in goodsMap, in list order; the map values are never read.
     * Both arguments must be non-null.
     */
    public static List<OrderGoods> filterMapGoodsFromList(List<OrderGoods> goodsList, Map<String,OrderGoods> goodsMap){
        List<OrderGoods> goods = Lists.newArrayList();

        for(OrderGoods goodsItem : goodsList){
            if(goodsMap.containsKey(goodsItem.getNo())){
                goods.add(goodsItem);
            }
        }
        return goods;
    }

    /**
     * 设置订单基础信息
     * @param orderBase
     * @param baseParam
     */
    public static void fillBaseInfo(OrderBase orderBase,BaseParam baseParam){
        // One timestamp is taken so that, for a new record, the modify time and the created time
        // are identical.
        long now = DateUtils.getTime();
        orderBase.setDeviceId(baseParam.getDeviceId());
        orderBase.setLsVersion(AppProperties.getInstance().getVersionCode());
        orderBase.setModifier(baseParam.getAccountId());
        orderBase.setModifyTime(now);
        // A created time of zero or less marks a record never saved; creator and created time are
        // set only then, so later calls update only the modifier fields.
        if(orderBase.getCreatedTime() <= 0){
            orderBase.setCreator(baseParam.getAccountId());
            orderBase.setCreatedTime(now);
        }

    }

    /**
     * 平台类型转订单设备类型
     * @param platformType
     * @return
     */
    public static int transPlatform(PlatformType platformType){
        // Returns 0 for a null platform or any platform other than the three matched cases.
        int deviceType = 0;
        if(platformType != null){
            switch (platformType){
                case ANDROID:
                    deviceType= OrderPosTypeEnum.ANDROID.getCode();
                    break;
                case IOS:
                    deviceType = OrderPosTypeEnum.IOS.getCode();
                    break;
                case WINDOWS:
                    deviceType = OrderPosTypeEnum.WIN_POS.getCode();
                    break;
            }
        }
        return deviceType;
    }

    /**
     * 设置支付流水已分账
     * @param orderPays
     */
    public static void setPaySettled(List<OrderPay> orderPays){
        // Marks every pay record settled in place; a null or empty list is a no-op.
        if(!CollectionUtils.isEmpty(orderPays)){
            for(OrderPay orderPay : orderPays){
                orderPay.setSettled(Boolean.TRUE);
            }
        }
    }

    /**
     * 下单时，商品设值OrderTime、状态和批次号
     * @param goodsDos
     * @param batchNo
     * @param baseParam
     * @param orderTime
     */
    public static void fillGoodsDoOrderInfo(List<OrderGoodsDO> goodsDos,String batchNo,BaseParam baseParam,Long orderTime){
        for(OrderGoodsDO goodsDo : goodsDos){
            // Goods at or below TEMP status (unset or stashed) are promoted to ORDER; goods
            // already above TEMP are skipped entirely, so their order time, batch and operator
            // stay unchanged.
            if(GoodsStatusEnum.TEMP.getType() >= goodsDo.getStatus()){
                goodsDo.setStatus(GoodsStatusEnum.ORDER.getType());
                // The parameter is reassigned on the first promoted goods, so when no time is
                // passed every promoted goods in this call still shares one timestamp.
                if(orderTime == null){
                    orderTime = DateUtils.getTime();
                }
                goodsDo.setOrderTime(orderTime);
                // An existing batch number is kept; only blank ones take the new batch.
                if(StringUtils.isBlank(goodsDo.getBatchNo())){
                    goodsDo.setBatchNo(batchNo);
                }
                // Operator, operator type and source are filled only when the operator type is
                // null or not positive, so goods that already record who ordered them keep it;
                // source comes from the device type.
                if(NumberUtils.getIntegerValue(goodsDo.getOrderOperatorType(),0) <= 0){
                    goodsDo.setOrderOperator((long) baseParam.getAccountId());
                    goodsDo.setOrderOperatorType(OperatorType.WAITER.getType());
                    goodsDo.setSource(transDeviceTypeToOrderSource(baseParam.getDeviceType()).getSource());
                }
            }
        }
    }

    /**
     * 过滤出待存储的商品
     * @param goodsList
     * @return
     */
    public static List<OrderGoods> filterStorageGoods(List<OrderGoods> goodsList){
        // A fresh mutable list is returned even for null or empty input.
        List<OrderGoods> goodsStorageList = new ArrayList<>();
        if(CollectionUtils.isEmpty(goodsList)){
            return goodsStorageList;
        }

        for(OrderGoods goods : goodsList){
            if(goods == null){
                continue;
            }
            // Goods with status zero or less are normalised to TEMP on the input object itself, so
            // callers see the changed status after this call; null entries are skipped.
            if(goods.getStatus() <= 0 || ObjectsUtil.safeEquals(GoodsStatusEnum.TEMP.getType(),goods.getStatus())){
                goods.setStatus(GoodsStatusEnum.TEMP.getType());
                goodsStorageList.add(goods);
            }
        }
        return goodsStorageList;
    }

    /**
     * 过滤出待存储的商品
     * @param goodsList
     * @return
     */
    public static List<OrderGoodsDO> filterStorageGoodsDO(List<OrderGoodsDO> goodsList){
        List<OrderGoodsDO> goodsStorageList = new ArrayList<>();
        if(CollectionUtils.isEmpty(goodsList)){
            return goodsStorageList;
        }

        for(OrderGoodsDO goods : goodsList){
            if(goods == null){
                continue;
            }
            // Same selection and in-place normalisation to TEMP as filterStorageGoods, applied to
            // domain goods.
            if(goods.getStatus() <= 0 || ObjectsUtil.safeEquals(GoodsStatusEnum.TEMP.getType(),goods.getStatus())){
                goods.setStatus(GoodsStatusEnum.TEMP.getType());
                goodsStorageList.add(goods);
            }
        }
        return goodsStorageList;
    }

    /**
     * 将暂存商品合入订单商品中
     * @param orderDO
     * @param goodsList
     */
    public static void mergeGoods(OrderDO orderDO, List<OrderGoodsDO> goodsList) {
        // Stashed goods already on the order are removed before the new list is appended, so
        // repeated merges replace the stash instead of duplicating it; the order's goods list must
        // be non-null and support add and remove.
        removeStashGoodsDO(orderDO.getGoods());
        if(CollectionUtils.isNotEmpty(goodsList)){
            orderDO.getGoods().addAll(goodsList);
        }
    }

    /**
     * Business-object counterpart of mergeGoods with the same remove-then-append order.
     */
    public static void mergeTempGoods(Order order,List<OrderGoods> tempGoodses){
        removeStashGoods(order.getGoods());
        if(CollectionUtils.isNotEmpty(tempGoodses)){
            order.getGoods().addAll(tempGoodses);
        }
    }

    public static void removeStashGoods(List<OrderGoods> goodsList){
        if(!CollectionUtils.isEmpty(goodsList)){
            Iterator<OrderGoods>  it = goodsList.iterator();
            while (it.hasNext()){
                OrderGoods orderGoods = it.next();
                // Null entries and goods with status at or below TEMP are removed through the
                // iterator, so the list must support removal; a null status counts as 0 and is
                // removed too.
                if(orderGoods == null || GoodsStatusEnum.TEMP.getType() >= MoreObjects.firstNonNull(orderGoods.getStatus(),0)){
                    it.remove();
                }
            }
        }
    }

    /**
     * 设备类型转订单来源码
     * @param deviceType
     * @return
     */
    public static OrderSourceEnum transDeviceTypeToOrderSource(DeviceType deviceType){
        // Defaults to POS for a null device type or any type not matched below.
        OrderSourceEnum type = OrderSourceEnum.POS;
        if(deviceType != null){
            switch (deviceType){
                case WAITER_APP:
                    type = OrderSourceEnum.WAITER;
                    break;
                case DIAN_CAI_BAO:
                    type = OrderSourceEnum.ORDER_PDA;
                    break;
                case PAD:
                    type = OrderSourceEnum.PAD_DC;
                    break;
            }
        }
        return type;
    }

    /**
     * 校验订单尚未进入终态，否则抛出异常
     * @param orderBaseDO
     */
    public static void checkOrderNotFinal(OrderBaseDO orderBaseDO){
        // Each final status (settled, charged back, canceled) throws its own code, with the last
        // modify time formatted as the message argument; any other status passes.
        if(OrderStatusEnum.SETTLED.getStatus().equals(orderBaseDO.getStatus())){
            String modifyTime = DateUtils.formatTime(orderBaseDO.getModifyTime());
            throw new RmsException(ExceptionCode.ORDER_CHECKOUT_ALREADY,new Object[]{modifyTime} );
        }
        if(OrderStatusEnum.CHARGE_BACK.getStatus().equals(orderBaseDO.getStatus())){
            String modifyTime = DateUtils.formatTime(orderBaseDO.getModifyTime());
            throw new RmsException(ExceptionCode.ORDER_CHECKOUT_ALREADY_CHARGE_BACK,new Object[]{modifyTime});
        }

        if(OrderStatusEnum.CANCELED.getStatus().equals(orderBaseDO.getStatus())){
            String modifyTime = DateUtils.formatTime(orderBaseDO.getModifyTime());
            throw  new RmsException(ExceptionCode.ORDER_CHECKOUT_ALREADY_CANCELED,new Object[]{modifyTime});
        }
    }

    /**
     * 判断三方流水是否已经存在
     * @param orderPayDOList
     * @param tradeNo
     * @param payStatus
     */
    public static void checkTradeNoNotExist(List<OrderPayDO> orderPayDOList, String tradeNo, int payStatus) {
        if(!CollectionUtils.isEmpty(orderPayDOList)){
            for(OrderPayDO orderPayDO:orderPayDOList){
                // A record counts as a duplicate only when both trade number and status match, so
                // the same trade number with a different status is allowed.
                if(ObjectsUtil.safeEquals(orderPayDO.getTradeNo(),tradeNo) && ObjectsUtil.safeEquals(orderPayDO.getStatus(),payStatus)){
                    throw new RmsException(ExceptionCode.ORDER_PAY_ALREADY_ERROR);
                }
            }
        }
    }

    /**
     * 订单为空、非正餐，或处于SETTLED、CHARGE_BACK、CANCELED状态时，返回true
     * @param orderBaseDO
     * @return
     */
    public static boolean isDinnerFinal(OrderBaseDO orderBaseDO) {
        // A null base or any non-dinner business type is treated as final, as are the three
        // terminal statuses below.
        if(orderBaseDO == null || orderBaseDO.getBusinessType() != OrderBusinessTypeEnum.DINNER.getType()){
            return true;
        }
        if(OrderStatusEnum.SETTLED.getStatus().equals(orderBaseDO.getStatus())){
            return true;
        }
        if(OrderStatusEnum.CHARGE_BACK.getStatus().equals(orderBaseDO.getStatus())){
            return true;
        }
        if(OrderStatusEnum.CANCELED.getStatus().equals(orderBaseDO.getStatus())){
            return true;
        }

        return false;
    }

    /**
     * Domain-object counterpart of removeStashGoods, using the same TEMP threshold and null
     * handling.
     */
    public static void removeStashGoodsDO(List<OrderGoodsDO> goodsList){
        if(!CollectionUtils.isEmpty(goodsList)){
            Iterator<OrderGoodsDO>  it = goodsList.iterator();
            while (it.hasNext()){
                OrderGoodsDO orderGoodsDO = it.next();
                if(orderGoodsDO == null || GoodsStatusEnum.TEMP.getType() >= MoreObjects.firstNonNull(orderGoodsDO.getStatus(),0)){
                    it.remove();
                }
            }
        }
    }

    public static void removeStashDiscountDO(List<OrderDiscountDO> discounts){
        if(CollectionUtils.isNotEmpty(discounts)){
            Iterator<OrderDiscountDO> it = discounts.iterator();
            while (it.hasNext()){
                OrderDiscountDO discount = it.next();
                // Discounts whose status is at or below STORAGE are removed, as are null entries;
                // a null status counts as 0 and is removed.
                if(discount == null || OrderDiscountStatusEnum.STORAGE.getStatus()>= MoreObjects.firstNonNull(discount.getStatus(),0)){
                    it.remove();
                }
            }
        }
    }

    /**
     * 设置已下单
     * @param orderBase
     * @param baseParam
     */
    public static void orderingBO(OrderBase orderBase,BaseParam baseParam){
        // Acts only when the order is not yet ORDERED, so repeated calls keep the first operator
        // and order time.
        if(!OrderStatusEnum.ORDERED.isEqual(orderBase.getStatus())) {
            orderBase.setStatus(OrderStatusEnum.ORDERED.getStatus());
            orderBase.setOrderOperatorId(baseParam.getAccountId());
            orderBase.setOrderTime(DateUtils.getTime());
            // An already set positive source is kept; otherwise it is derived from the device
            // type.
            if(orderBase.getSource() <= 0){
                orderBase.setSource(OrderHelper.transDeviceTypeToOrderSource(baseParam.getDeviceType()).getSource()   );
            }
        }
    }

    /**
     * 设置已下单
     * @param orderBaseDO
     * @param baseParam
     */
    public static void orderingDO(OrderBaseDO orderBaseDO,BaseParam baseParam,Long orderTime){
        // As in orderingBO, nothing changes once the order is ORDERED.
        if(!ObjectsUtil.safeEquals(OrderStatusEnum.ORDERED.getStatus(),orderBaseDO.getStatus())){
            orderBaseDO.setStatus(OrderStatusEnum.ORDERED.getStatus());
            orderBaseDO.setOrderOperatorId(baseParam.getAccountId());
            if(orderTime == null){
                orderTime = DateUtils.getTime();
            }
            // Orders whose source is PRE_DC keep their existing order time; every other source
            // gets the given or current time.
            if(ObjectsUtil.getIntegerValue(orderBaseDO.getSource(),0) != OrderSourceEnum.PRE_DC.getSource()){
                orderBaseDO.setOrderTime(orderTime);
            }
            // A null source is read as 0, so it is replaced by the source derived from the device
            // type.
            if(NumberUtils.getIntegerValue(orderBaseDO.getSource(),0) <= 0){
                orderBaseDO.setSource(OrderHelper.transDeviceTypeToOrderSource(baseParam.getDeviceType()).getSource());
            }
        }
    }

    /**
     * 设置已下单
     * @param orderBaseDO
     * @param subBaseDOList
     * @param baseParam
     */
    public static void orderingDO(OrderBaseDO orderBaseDO,List<SubOrderDO> subBaseDOList,BaseParam baseParam,Long orderTime){
        // The guard is on the parent only, so when the parent is already ORDERED its sub-orders
        // are left untouched as well.
        if(!ObjectsUtil.safeEquals(OrderStatusEnum.ORDERED.getStatus(),orderBaseDO.getStatus())) {
            orderingDO(orderBaseDO,baseParam,orderTime);
            if(CollectionUtils.isNotEmpty(subBaseDOList)){
                for(SubOrderDO subOrderDO : subBaseDOList){
                    OrderBaseDO orderBaseDO1 = subOrderDO.getBase();
                    // Each sub-order is marked ordered and its order time is then overwritten with
                    // the parent's, so parent and subs end with the same time, including a PRE_DC
                    // parent's kept time and the case where each inner call picked its own current
                    // time.
                    orderingDO(orderBaseDO1,baseParam,orderTime);
                    orderBaseDO1.setOrderTime(orderBaseDO.getOrderTime());
                }
            }

        }
    }

    /**
     * 若订单处于预订开始状态，置为预订完成
     * @param orderBaseDO
     */
    public static void toBookDone(OrderBaseDO orderBaseDO){
        // Any book status other than BOOK_START is left unchanged.
        if(ObjectsUtil.safeEquals(OrderBookStatusEnum.BOOK_START.getStatus(),orderBaseDO.getBookStatus())){
            orderBaseDO.setBookStatus(OrderBookStatusEnum.BOOK_DONE.getStatus());
        }
    }

    /**
     * Checks run in this order: unsettled debtor pays, pays in progress, refunds in progress; the
     * first failure is thrown before the amount is compared.
     */
    public static void checkOrderAmount(Order order) {
        checkUnpaid(order.getPays());
        checkNotPaying(order.getPays());
        checkNotRefunding(order.getPays());
        // The variable holds the outstanding amount, receivable minus paid; it is divided by 100.0
        // for the message, so receivable 1050 and paid 1000 give 50, shown as "0.5". Overpayment
        // gives a negative value and passes.
        long payed = order.getBase().getReceivable() - order.getBase().getPayed();
        if( payed> 0){
            throw new RmsException(ExceptionCode.ORDER_CHECKOUT_ORDER_MODIFY_PAYED_NOT_ENOUGH,
                    new Object[]{String.valueOf(payed / 100.0)});
        }
    }

    /**
     * Sets the same operator on the parent base and on each sub-order base.
     */
    public static void setOrderOperator (Order order,Integer accountId){
        order.getBase().setOrderOperatorId(accountId);
        if(CollectionUtils.isNotEmpty(order.getSubs())){
            for(SubOrder subOrder : order.getSubs()){
                subOrder.getBase().setOrderOperatorId(accountId);
            }
        }
    }

    public static boolean isStrikeOrder(OrderBase base){

        return isStrikeOrderByCount(base.getStrikeCount());
    }

    public static boolean isStrikeOrder(OrderBaseDO base){
        return isStrikeOrderByCount(base.getStrikeCount());
    }

    /**
     * A null strike count is read as 0; any positive count marks a strike order.
     */
    private static boolean isStrikeOrderByCount(Integer strikeCount){
        return NumberUtils.getIntegerValue(strikeCount,0) > 0;
    }

    public static void removeDiscountByCampaignId(List<OrderDiscount> discountList,long campaignId){
        if(!CollectionUtils.isEmpty(discountList)){
            Iterator<OrderDiscount> it = discountList.iterator();
            while (it.hasNext()){
                OrderDiscount discount = it.next();
                // Only campaign-type discounts are transformed and cast to a campaign detail;
                // every entry whose campaign id matches is removed, and other discounts stay.
                if(DiscountTransformUtils.isCampaignDiscount(discount.getType())){
                    AbstractCampaignDetail detail = (AbstractCampaignDetail) DiscountTransformUtils.transform(discount);
                    if(detail.getCampaignId() == campaignId){
                        it.remove();
                    }
                }
            }
        }
    }

    public static boolean isUnionOrder(OrderBaseDO orderBaseDO){
        // True only when the union type is PARENT.
        return  OrderUnionTypeEnum.PARENT.isEqual(  orderBaseDO.getUnionType());
    }

    public static boolean isSubOrder(OrderBaseDO orderBaseDO){
        return  OrderUnionTypeEnum.CHILDREN.isEqual(  orderBaseDO.getUnionType());
    }

    /**
     * Keeps only bases that are union parents.
     */
    public static List<OrderBaseDO> filterUnionOrderBaseDOs(List<OrderBaseDO> orderBaseDOS){
        return  NonNullLists.filter(orderBaseDOS, new Predicate<OrderBaseDO>() {
            @Override
            public boolean apply(OrderBaseDO input) {
                return isUnionOrder(input);
            }
        });
    }


    /**
     * Guava uniqueIndex throws IllegalArgumentException on a repeated key and NullPointerException
     * on a null key, so each sub-order must have a distinct non-null table id; the map keeps list
     * order.
     */
    public static com.google.common.collect.ImmutableMap<Long,SubOrderDO> mapOrderBaseDOsByTableId(List<SubOrderDO> orderBaseDOS){
        return Maps.uniqueIndex(orderBaseDOS, new Function<SubOrderDO, Long>() {
            @Override
            public Long apply(SubOrderDO input) {
                return input.getBase().getTableId();
            }
        });
    }

    /**
     * Same uniqueness rule as mapOrderBaseDOsByTableId: order ids must be distinct and non-null.
     */
    public static com.google.common.collect.ImmutableMap<String,OrderBaseDO> mapOrderBaseDOsByOrderId(List<OrderBaseDO> orderBaseDOS){
        return Maps.uniqueIndex(orderBaseDOS, new Function<OrderBaseDO, String>() {
            @Override
            public String apply(OrderBaseDO input) {
                return input.getOrderId();
            }
        });
    }

    public static long calculateOrderDebt(OrderBaseDO orderBaseDO){
        // Clamped at zero, so receivable 500 and paid 800 give 0, never a negative debt.
        return Math.max(0,orderBaseDO.getReceivable() - orderBaseDO.getPayed() );
    }


    public static void removePreCheckOutExtra(Order order,long originPay,long newPay){
        // Runs only when the pay amount changed and the order is dinner; the "preCheckOut" entry
        // is cleared from the extra of the parent and of each sub-order.
        if(originPay != newPay && OrderBusinessTypeEnum.DINNER.getType() == order.getBase().getBusinessType()){
            order.getBase().setExtra(FieldSetUtil.clearExtra(order.getBase().getExtra(), "preCheckOut"));
            if(CollectionUtils.isNotEmpty(order.getSubs())){
                for(SubOrder subOrder : order.getSubs()){
                    subOrder.getBase().setExtra(FieldSetUtil.clearExtra(subOrder.getBase().getExtra(),"preCheckOut"));
                }
            }

        }
    }

    /**
     * Compares the given business type with the dinner type code.
     */
    public static boolean isDinner (int businessType){
        return OrderBusinessTypeEnum.DINNER.getType() == businessType;
    }

    public static void checkParam(String orderId, int version) {
        // A null order id throws with ORDER_ID_IS_NULL.
        AssertUtil.assertNotNull(orderId, ExceptionCode.ORDER_ID_IS_NULL);
        AssertUtil.assertNotNull(version, ExceptionCode.ORDER_VERSION_IS_NULL);
    }

    /**
     * A null fee is ignored; otherwise it is marked invalid and records the reason.
     */
    private static void invalidServiceFee(OrderServiceFeeDO serviceFee, String reason) {
        if (serviceFee != null) {
            serviceFee.setValid(Boolean.FALSE);
            serviceFee.setReason(reason);
        }
    }

    /**
     * Invalidates the parent's service fee and each sub-order's fee with the same reason.
     */
    public static void batchInvalidServiceFee(OrderDO orderDO,String reason){
        invalidServiceFee(orderDO.getServiceFee(),reason);
        if(CollectionUtils.isNotEmpty(orderDO.getSubs())){
            for(SubOrderDO subOrderDO : orderDO.getSubs()){
                invalidServiceFee(subOrderDO.getServiceFee(),reason);
            }
        }
    }
    /**
     * 计算操作时间所属账务日的起始时间
     * @param operation
     * @param startOfDay
     * @return
     */
    public static long getBusinessDay(long operation,int startOfDay) {
        // The calendar uses the JVM default time zone, so the midnight found below is local
        // midnight.
        Calendar cd = Calendar.getInstance(Locale.CHINA);
        cd.setTimeInMillis(operation);
        // Clearing the time fields gives midnight of the calendar day that holds the operation
        // time.
        cd.set(Calendar.HOUR_OF_DAY, 0);
        cd.set(Calendar.MINUTE, 0);
        cd.set(Calendar.SECOND, 0);
        cd.set(Calendar.MILLISECOND, 0);
        long start = cd.getTimeInMillis();
        //操作时间早于账务日起始偏移，归入上一个账务日
        if (operation - start < startOfDay) {
            cd.add(Calendar.DAY_OF_MONTH, -1);
            start = cd.getTimeInMillis();
        }
        // The result is always a midnight, that of the business day, not midnight plus the offset.
        return start;
    }


}
