/*
 * Converts an order's base record in both directions between the internal OrderBase, which stores
 * codes as numbers or strings, and the SDK bean OrderBase, which holds them as enums. The
 * BaseConverter hooks fromInternal and toInternal only cast their argument and delegate to
 * convertToBean or convertFromBean. Each direction builds a new target and copies the fields one
 * by one, with a few renamed pairs such as areaName/tableAreaName and
 * lockOperatorId/lockTableOperatorId. Codes that match no enum are logged and left null on the way
 * in. On the way out, missing enums fall back to defaults: POS source, DINE_IN type, FAST_FOOD
 * business type and NORMAL adjust type. Pickup and member fields are copied in either direction
 * only when the source is THIRD_APPLET.
 */
package com.sankuai.ng.deal.data.sdk.converter.order;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.consants.enums.AdjustTypeEnum;
import com.sankuai.ng.consants.enums.MakeStatusEnum;
import com.sankuai.ng.consants.enums.PickupEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderExtra;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPickupTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.util.OrderCalculateUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 订单基本字段转换类
 */
public class OrderBaseConverter extends BaseConverter {

    /**
     * Log tag for every error this converter reports; no conversion failure here throws, it is
     * only logged.
     */
    public static final String TAG = "OrderBaseConverter";

    /**
     * 内部对象转外部对象
     *
     * @param internalObj 内部对象
     * @return 外部对象
     */
    @Override
    protected Object fromInternal(@NotNull Object internalObj) {
        // A direct cast, so passing anything other than the internal OrderBase fails with
        // ClassCastException before any field is read.
        OrderBase orderBase = (OrderBase) internalObj;
        return convertToBean(orderBase);
    }

    /**
     * 外部对象转内部对象
     *
     * @param externalObj 外部对象
     * @return 内部对象
     */
    @Override
    protected Object toInternal(@NotNull Object externalObj) {
        // Only the SDK bean type is accepted; any other type fails this cast.
        com.sankuai.ng.deal.data.sdk.bean.order.OrderBase orderBase =
                (com.sankuai.ng.deal.data.sdk.bean.order.OrderBase) externalObj;
        return convertFromBean(orderBase);
    }

    /**
     * 内部对象转外部对象
     *
     * @param orderBase 内部对象OrderBase
     * @return 外部对象OrderBase
     */
    protected com.sankuai.ng.deal.data.sdk.bean.order.OrderBase convertToBean(@NotNull OrderBase orderBase) {
        // A fresh bean on every call; any bean field not set below keeps the bean's own default.
        com.sankuai.ng.deal.data.sdk.bean.order.OrderBase target = new com.sankuai.ng.deal.data.sdk.bean.order.OrderBase();

        target.setModifier(orderBase.getModifier());
        target.setPayExpense(orderBase.getPayExpense());
        target.setGoodsTotalPrice(orderBase.getGoodsTotalPrice());
        target.setTableAreaName(orderBase.getAreaName());
        // A source code that no OrderSourceEnum value matches leaves source null; the check below
        // only logs it and conversion carries on.
        target.setSource(OrderSourceEnum.getBySource(orderBase.getSource()));
        // The third-party member ids are copied for every source, unlike the member name, mobile
        // and card number, which are copied only for THIRD_APPLET below.
        target.setThirdVipCardId(orderBase.thirdVipCardId);
        target.setThirdVipMemberId(orderBase.thirdVipMemberId);
        if (target.getSource() == null) {
            Logger2.e(TAG, "convert src failed：" + orderBase.getSource());
        }

        target.setType(OrderTypeEnum.getByType(orderBase.getType()));
        if (target.getType() == null) {
            Logger2.e(TAG, "convert type failed：" + orderBase.getType());
        }

        target.setOrderId(orderBase.getOrderId());
        target.setOrderTime(orderBase.getOrderTime());
        target.setModifyTime(orderBase.getModifyTime());
        target.setCreatedTime(orderBase.getCreatedTime());
        target.setAutoOddment(orderBase.getAutoOddment());
        target.setCheckoutTime(orderBase.getCheckoutTime());
        target.setPayed(orderBase.getPayed());
        target.setOddment(orderBase.getOddment());
        target.setPickupNo(orderBase.getPickupNo());
        target.setOrderNo(orderBase.getOrderNo());

        target.setRefundName(orderBase.getRefundName());
        target.setCancelName(orderBase.getCancelName());

        // 状态转换
        target.setStatus(OrderStatusEnum.getByStatus(orderBase.getStatus()));
        if (target.getStatus() == null) {
            Logger2.e(TAG, "convert status failed：" + orderBase.getStatus());
        }
        // Compares the raw int field with THIRD_APPLET's code. Only then are make status, pickup,
        // contact and member fields copied; for every other source they stay unset on the bean.
        // convertFromBean applies the same rule through copyThirdAppletFields.
        if (orderBase.source == OrderSourceEnum.THIRD_APPLET.getSource()) {
            target.setMakeStatus(MakeStatusEnum.getOderMakeStatus(orderBase.getMakeStatus()));
            target.setPickup(PickupEnum.parsePickupStatusEnum(orderBase.pickup));
            target.setPickupContactName(orderBase.pickupContactName);
            target.setPickupContactMobile(orderBase.pickupContactMobile);
            target.setVipName(orderBase.vipName);
            target.setVipMobile(orderBase.vipMobile);
            target.setVipCardNo(orderBase.vipCardNo);
        }

        target.setKeepReason(orderBase.getKeepReason());
        target.setCashier(orderBase.getCashier());
        target.setCashierName(orderBase.getCashierName());
        target.setOrderName(orderBase.getOrderName());
        target.setAmount(orderBase.getAmount());
        target.setCreator(orderBase.getCreator());
        target.setRefundTime(orderBase.getRefundTime());
        target.setReceivable(orderBase.getReceivable());
        target.setCancelTime(orderBase.getCancelTime());
        target.setTableId(orderBase.getTableId());
        target.setComment(orderBase.getComment());
        target.setServiceFee(orderBase.getServiceFee());
        target.setOrderVersion(orderBase.getOrderVersion());
        target.setTableComment(orderBase.getTableComment());

        // Same pattern as source and type: an unmatched business type code leaves the bean's value
        // null and is only logged.
        target.setBusinessType(OrderBusinessTypeEnum.getByType(orderBase.getBusinessType()));
        if (target.getBusinessType() == null) {
            Logger2.e(TAG, "convert businessType failed：" + orderBase.getBusinessType());
        }

        target.setCustomerCount(orderBase.getCustomerCount());

        // Unlike source, type, status and business type, the pickup type has no null check or log
        // here.
        target.setPickupType(OrderPickupTypeEnum.getByCode(orderBase.getPickupType()));

        target.setVipCardId(orderBase.getVipCardId());

        target.setParentOrderId(orderBase.getParentOrderId());
        target.setStrikeCount(orderBase.getStrikeCount());

        // A null lookup result is replaced by NORMAL, so a bean built here never has a null union
        // type. convertFromBean depends on this because it calls getUnionType().getCode() without
        // a null check.
        OrderUnionTypeEnum orderUnionType = OrderUnionTypeEnum.valueOf(orderBase.getUnionType());
        target.setUnionType(orderUnionType == null ? OrderUnionTypeEnum.NORMAL : orderUnionType);
        // Extra arrives as a JSON string and is parsed into an OrderExtra; convertFromBean turns
        // it back into JSON from getExtra().getData().
        target.setExtra(OrderExtra.fromJson(orderBase.getExtra()));

        target.setAutoOddmentRule(orderBase.getAutoOddmentRule());


        target.setDeviceId(orderBase.getDeviceId());
        target.setInvoice(orderBase.getInvoice());
        target.setTableType(orderBase.getTableType());
        target.setBookStatus(orderBase.getBookStatus());
        target.setBookTime(orderBase.getBookTime());

        target.setIncome(orderBase.getIncome());
        target.setExpense(orderBase.getExpense());
        target.setKeepAmount(orderBase.getKeepAmount());
        target.setShareTable(orderBase.getShareTable());

        // Any exception while parsing the meal standard is caught and logged, so one bad value
        // leaves mealStandard unset instead of aborting the conversion. The reverse direction
        // serialises it with JsonUtils.
        try {
            target.setMealStandard(OrderCalculateUtils.getMealStandard(orderBase.getMealStandard()));
        } catch (Exception e) {
            Logger2.e(TAG, "convert meal standard fail");
        }

        target.setTableAreaId(orderBase.getTableAreaId());
        target.setLsVersion(orderBase.getLsVersion());
        target.setNotAutoApplyCampaignIds(orderBase.getNotAutoApplyCampaignIds());
        // The names differ on each side: hasMandatoryGoodsHandled on the internal object and
        // manadatoryHandled on the bean.
        target.setManadatoryHandled(orderBase.isHasMandatoryGoodsHandled());
        target.setPoiId(orderBase.getPoiId());
        target.setTransferTable(orderBase.isTransferTableFlag());
        target.setBusinessDate(orderBase.getBusinessDate());
        target.setSplitUnionOrder(orderBase.splitUnionOrder);
        target.setLockTableOperatorId(orderBase.getLockOperatorId());
        target.setAbnormalProcessStatus(orderBase.getAbnormalProcessStatus());
        // Only exactly 1 maps to true. For example, 0 or 2 both give false, and convertFromBean
        // writes back 1 or 0.
        target.setHaveAbnormaPay(orderBase.haveAbnormPay == 1);
        target.setOrderOperatorId(orderBase.orderOperatorId);
        target.setNotCheckTimeCampaignIds(orderBase.getNotCheckTimeCampaignIds());
        target.setBoxChargeType(orderBase.boxChargeType);
        target.setRefundStatus(orderBase.getRefundStatus());
        target.setRefundReason(orderBase.getRefundReason());
        target.setVipLoginSource(orderBase.getVipLoginSource());
        target.setAdjustType(orderBase.getAdjustType());
        target.setOriginOrderId(orderBase.getOriginalOrderId());
        target.setOriginOrderNo(orderBase.getOriginOrderNo());
        target.setAdjustReason(orderBase.getAdjustReason());
        target.setLoadOriginOrder(orderBase.isIsLoad());
        target.setPartRefundCount(orderBase.getPartRefundCount());
        target.setRefundSource(orderBase.getRefundSource());
        target.setSourceOs(orderBase.getSourceOs());
        // The list is copied into a new ArrayList so the bean does not share the internal object's
        // list. A null or empty relation leaves the bean's value unset and is logged.
        if(!CollectionUtils2.isEmpty(orderBase.getSharedRelation())) {
            target.setSharedRelation(new ArrayList<>(orderBase.getSharedRelation()));
        } else {
            Logger2.e(TAG, "share relation is null");
        }

        target.setShareGroup(orderBase.getShareGroup());

        target.setUsedShareRelationVersion(orderBase.getUsedShareRelationVersion());

        target.setMakeNo(orderBase.getMakeNo());

        target.setManualOrder(orderBase.manualOrder);
        target.setManualOrderType(orderBase.manualOrderType);
        target.setPlatformServiceFee(orderBase.platformServiceFee);

        target.setManualPickupNo(orderBase.manualPickupNo);

        return target;
    }

    /**
     * 外部对象转内部对象
     *
     * @param orderBase 外部对象OrderBase
     * @return 内部对象OrderBase
     */
    protected OrderBase convertFromBean(@NotNull com.sankuai.ng.deal.data.sdk.bean.order.OrderBase orderBase) {
        // Mirror of convertToBean; a null enum on the bean becomes either a default code or an
        // unset field, as noted per field below.
        OrderBase target = new OrderBase();

        target.setModifier(orderBase.getModifier());

        // A bean without a source is written as POS rather than left empty.
        if (orderBase.getSource() != null) {
            target.setSource(orderBase.getSource().getSource());
        } else {
            target.setSource(OrderSourceEnum.POS.getSource());
        }

        // A bean without a type is written as DINE_IN.
        if (orderBase.getType() != null) {
            target.setType(orderBase.getType().getType());
        } else {
            target.setType(OrderTypeEnum.DINE_IN.getType());
        }

        target.setOrderId(orderBase.getOrderId());
        target.setOrderTime(orderBase.getOrderTime());
        target.setModifyTime(orderBase.getModifyTime());
        target.setCreatedTime(orderBase.getCreatedTime());
        target.setAutoOddment(orderBase.getAutoOddment());
        target.setCheckoutTime(orderBase.getCheckoutTime());
        target.setPayed(orderBase.getPayed());
        target.setOddment(orderBase.getOddment());
        target.setPickupNo(orderBase.getPickupNo());
        target.setOrderNo(orderBase.getOrderNo());
        target.setRefundName(orderBase.getRefundName());
        target.setCancelName(orderBase.getCancelName());

        target.setThirdVipCardId(orderBase.getThirdVipCardId());
        target.setThirdVipMemberId(orderBase.getThirdVipMemberId());

        // 状态转换
        if (orderBase.getStatus() != null) {
            target.setStatus(orderBase.getStatus().getStatus());
        } else {
            Logger2.e(TAG, "status is null");
        }
        // Identity comparison of enum constants; the bean's source must be THIRD_APPLET itself,
        // and a null source skips the copy.
        if (orderBase.getSource() == OrderSourceEnum.THIRD_APPLET) {
            copyThirdAppletFields(orderBase, target);
        }
        target.setKeepReason(orderBase.getKeepReason());
        target.setCashier(orderBase.getCashier());
        target.setCashierName(orderBase.getCashierName());

        target.setOrderName(orderBase.getOrderName());
        target.setAmount(orderBase.getAmount());
        target.setCreator(orderBase.getCreator());
        target.setRefundTime(orderBase.getRefundTime());
        target.setReceivable(orderBase.getReceivable());
        target.setCancelTime(orderBase.getCancelTime());
        target.setTableId(orderBase.getTableId());
        target.setComment(orderBase.getComment());
        target.setParentOrderId(orderBase.getParentOrderId());
        target.setServiceFee(orderBase.getServiceFee());
        target.setTableComment(orderBase.getTableComment());

        // Business type is written only when both type and business type are present. If either is
        // null it falls back to FAST_FOOD, and the log line prints the type value.
        if (orderBase.getType() != null && orderBase.getBusinessType() != null) {
            target.setBusinessType(orderBase.getBusinessType().getType());
        } else {
            target.setBusinessType(OrderBusinessTypeEnum.FAST_FOOD.getType());
            Logger2.e(TAG, "convert type failed：" + orderBase.getType());
        }

        target.setCustomerCount(orderBase.getCustomerCount());

        // A null pickup type leaves the internal field unset.
        if (orderBase.getPickupType() != null) {
            target.setPickupType(orderBase.getPickupType().getCode());
        }

        target.setVipCardId(orderBase.getVipCardId());
        // No null check. A bean produced by convertToBean always carries a union type (NORMAL at
        // least), but a bean built elsewhere with a null union type fails here with
        // NullPointerException.
        target.setUnionType(orderBase.getUnionType().getCode());
        target.setStrikeCount(orderBase.getStrikeCount());
        // A null extra leaves the field unset. An extra whose data is empty is written as null
        // rather than an empty JSON object; otherwise the data is serialised, so one entry becomes
        // a one-key JSON string.
        if (orderBase.getExtra() != null) {
            target.setExtra(CollectionUtils3.isEmpty(orderBase.getExtra().getData()) ? null :
                    JsonUtils.toJson(orderBase.getExtra().getData()));
        }
        target.setAutoOddmentRule(orderBase.getAutoOddmentRule());

        target.setDeviceId(orderBase.getDeviceId());
        target.setInvoice(orderBase.getInvoice());
        target.setTableType(orderBase.getTableType());
        target.setBookStatus(orderBase.getBookStatus());
        target.setBookTime(orderBase.getBookTime());

        target.setIncome(orderBase.getIncome());
        target.setExpense(orderBase.getExpense());
        target.setKeepAmount(orderBase.getKeepAmount());

        // Serialised back to the JSON form that OrderCalculateUtils.getMealStandard parsed in
        // convertToBean; a null value leaves the field unset.
        if (orderBase.getMealStandard() != null) {
            target.setMealStandard(JsonUtils.toJson(orderBase.getMealStandard()));
        }
        target.setTableAreaId(orderBase.getTableAreaId());
        target.setLsVersion(orderBase.getLsVersion());
        target.setShareTable(orderBase.getShareTable());
        target.setNotAutoApplyCampaignIds(orderBase.getNotAutoApplyCampaignIds());
        target.setAreaName(orderBase.getTableAreaName());
        target.setHasMandatoryGoodsHandled(orderBase.isManadatoryHandled());
        target.setPoiId(orderBase.getPoiId());
        target.setOrderVersion(orderBase.getOrderVersion());
        target.setTransferTableFlag(orderBase.isTransferTable());
        target.setBusinessDate(orderBase.getBusinessDate());
        target.setSplitUnionOrder(orderBase.getSplitUnionOrder());
        target.setLockOperatorId(orderBase.getLockTableOperatorId());
        target.setAbnormalProcessStatus(orderBase.getAbnormalProcessStatus());
        // Reverse of the 1-means-true rule in convertToBean: true becomes 1 and false becomes 0.
        target.setHaveAbnormPay(orderBase.isHaveAbnormaPay() ? 1 : 0);
        target.setOrderOperatorId(orderBase.getOrderOperatorId());
        target.setNotCheckTimeCampaignIds(orderBase.getNotCheckTimeCampaignIds());
        target.setBoxChargeType(orderBase.getBoxChargeType());
        // Copied into a new list, as in the other direction; a null or empty relation leaves the
        // target's value unset, here without a log line.
        if(!CollectionUtils2.isEmpty(orderBase.getSharedRelation())) {
            target.setSharedRelation(new ArrayList<>(orderBase.getSharedRelation()));
        }

        target.setRefundStatus(orderBase.getRefundStatus());
        target.setRefundReason(orderBase.getRefundReason());
        // Takes the bean's raw value through getVipLoginSourceValue rather than the getter that
        // convertToBean fills.
        target.setVipLoginSource(orderBase.getVipLoginSourceValue());
        // A missing adjust type is written as NORMAL's code.
        AdjustTypeEnum adjustTypeEnum = orderBase.getAdjustType() != null ? orderBase.getAdjustType() : AdjustTypeEnum.NORMAL;
        target.setAdjustType(adjustTypeEnum.getType());
        target.setOriginOrderNo(orderBase.getOriginOrderNo());
        target.setOriginalOrderId(orderBase.getOriginOrderId());
        target.setAdjustReason(orderBase.getAdjustReason());
        target.setIsLoad(orderBase.isLoadOriginOrder());
        target.setPartRefundCount(orderBase.getPartRefundCount());
        target.setRefundSource(orderBase.getRefundSource());

        // The bean's source OS enum is stored as its code; null leaves the internal field unset.
        if (orderBase.getSourceOs() != null) {
            target.setSourceOs(orderBase.getSourceOs().getCode());
        }

        target.setShareGroup(orderBase.getShareGroup());

        target.setUsedShareRelationVersion(orderBase.getUsedShareRelationVersion());

        target.setMakeNo(orderBase.getMakeNo());

        target.setManualOrder(orderBase.getManualOrder());
        target.setManualOrderType(orderBase.getManualOrderType());
        target.setPlatformServiceFee(orderBase.getPlatformServiceFee());

        target.setManualPickupNo(orderBase.getManualPickupNo());

        return target;
    }

    /**
     * Called only when the bean's source is THIRD_APPLET. Make status and pickup are enums turned
     * into codes and are skipped when null; contact and member strings are copied as they are,
     * nulls included.
     */
    private void copyThirdAppletFields(@NotNull com.sankuai.ng.deal.data.sdk.bean.order.OrderBase orderBase,
            OrderBase target) {

        if (orderBase.getMakeStatus() != null) {
            target.setMakeStatus(orderBase.getMakeStatus().getStatus());
        }
        target.setPickupContactName(orderBase.getPickupContactName());
        target.setPickupContactMobile(orderBase.getPickupContactMobile());
        if (orderBase.getPickup() != null) {
            target.setPickup(orderBase.getPickup().getCode());
        }
        target.setVipName(orderBase.getVipName());
        target.setVipCardNo(orderBase.getVipCardNo());
        target.setVipMobile(orderBase.getVipMobile());
    }

}
