/*
 * Maps payment records field by field between the remote order business object and the local SDK
 * OrderPay bean, in both directions. Most fields are copied unchanged. The pay type and status are
 * turned from codes into enums on the way in and back into codes on the way out, and the debt
 * individual field becomes the on-account id. Enum conversion failures are logged under TAG rather
 * than thrown, so a record with an unknown code still converts, with that field left null or
 * unset.
 */
package com.sankuai.ng.deal.data.sdk.converter.pay;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;

import org.jetbrains.annotations.NotNull;

/**
 * 支付流水转换器
 *
 */
public class OrderPayConverter extends BaseConverter {

    public static final String TAG = "OrderPayConverter";

    @Override
    protected Object fromInternal(@NotNull Object t) {
        return toLocalPay((com.sankuai.sjst.rms.ls.order.bo.OrderPay) t);
    }

    @Override
    protected Object toInternal(@NotNull Object t) {
        return toRemotePay((com.sankuai.ng.deal.data.sdk.bean.order.OrderPay) t);
    }

    protected OrderPay toLocalPay(@NotNull com.sankuai.sjst.rms.ls.order.bo.OrderPay from) {
        OrderPay to = new OrderPay();
        to.setReason(from.getReason());
        to.setModifier(from.getModifier());
        to.setType(OrderPayTypeEnum.getByCode(from.getType()));
        // getByCode yields null for a code it does not know. The record is still converted and
        // only an error is logged, so callers must cope with a null type.
        if(to.getType() == null){
            Logger2.error(TAG,"convert type failed："+from.getType());
        }
        to.setOperatorName(from.getOperatorName());
        to.setOperator(from.getOperator());
        to.setPayType(from.getPayType());
        to.setModifyTime(from.getModifyTime());
        to.setExtra(from.getExtra());
        to.setCreatedTime(from.getCreatedTime());
        to.setId(from.getId());
        // The remote debt individual field is stored as the local on-account id; toRemotePay maps
        // it back the same way.
        to.setOnAccountId(from.getDebtIndividual());
        to.setPayed(from.getPayed());
        to.setCreator(from.getCreator());
        to.setTradeNo(from.getTradeNo());
        to.setRefundNo(from.getRefundNo());
        to.setManual(from.isManual);
        to.setPayExceptionType(from.getPayExceptionType());
        to.setPayTypeName(from.getPayTypeName());
        // Status follows the same pattern as type: an unknown status value leaves a null status
        // plus an error log, and conversion carries on.
        to.setStatus(OrderPayStatusEnum.getByStatus(from.getStatus()));
        if(to.getStatus() == null){
            Logger2.error(TAG,"convert status failed："+from.getStatus());
        }
        to.setSettled(from.isSettled());
        to.setPayDetail(from.getPayDetail());
        to.setPayNo(from.getPayNo());
        to.setPayDetailType(from.getPayDetailType());
        to.setRelatedPayNo(from.getRelatedPayNo());
        to.setIncome(from.getIncome());
        to.setExpense(from.getExpense());
        to.setExchangeRate(from.getExchangeRate());
        to.setMonetaryUnit(from.getMonetaryUnit());
        to.setMonetaryCode(from.getMonetaryCode());
        to.setMonetarySymbol(from.getMonetarySymbol());
        to.setForeignCurrencyPayed(from.getForeignCurrencyPayed());
        to.setpTradeno(from.getPTradeno());
        to.setPaySceneName(from.getPaySceneName());
        to.setSourceOs(from.getSourceOS());
        return to;
    }

    protected com.sankuai.sjst.rms.ls.order.bo.OrderPay toRemotePay(@NotNull OrderPay from) {
        com.sankuai.sjst.rms.ls.order.bo.OrderPay to = new com.sankuai.sjst.rms.ls.order.bo.OrderPay();
        to.setReason(from.getReason());
        to.setModifier(from.getModifier());
        // A null local type is logged, and the remote type keeps whatever value the new object was
        // constructed with.
        if(from.getType() != null){
            to.setType(from.getType().getCode());
        } else {
            Logger2.error(TAG,"type is null");
        }
        to.setOperatorName(from.getOperatorName());
        to.setOperator(from.getOperator());
        to.setPayType(from.getPayType());
        to.setModifyTime(from.getModifyTime());
        to.setExtra(from.getExtra());
        to.setCreatedTime(from.getCreatedTime());
        to.setId(from.getId());
        to.setDebtIndividual(from.getOnAccountId());
        to.setPayed(from.getPayed());
        to.setCreator(from.getCreator());
        to.setTradeNo(from.getTradeNo());
        to.setRefundNo(from.getRefundNo());
        to.setIsManual(from.isManual());
        to.setPayExceptionType(from.getPayExceptionType());
        to.setPayTypeName(from.getPayTypeName());
        // Same rule for status: a null local status leaves the remote status untouched, and in
        // this branch the logged value is always null.
        if(from.getStatus() != null) {
            to.setStatus(from.getStatus().getStatus());
        } else {
            Logger2.error(TAG,"convert status failed："+from.getStatus());
        }
        to.setSettled(from.isSettled());
        to.setPayDetail(from.getPayDetail());
        to.setPayNo(from.getPayNo());
        to.setPayDetailType(from.getPayDetailType());
        to.setRelatedPayNo(from.getRelatedPayNo());
        to.setIncome(from.getIncome());
        to.setExpense(from.getExpense());
        to.setExchangeRate(from.getExchangeRate());
        to.setMonetaryUnit(from.getMonetaryUnit());
        to.setMonetaryCode(from.getMonetaryCode());
        to.setMonetarySymbol(from.getMonetarySymbol());
        to.setForeignCurrencyPayed(from.getForeignCurrencyPayed());
        to.setPTradeno(from.getpTradeno());
        to.setPaySceneName(from.getPaySceneName());
        // Source OS is written back only as its code and only when set; otherwise the remote field
        // keeps its initial value.
        if(from.getSourceOs() != null) {
            to.setSourceOS(from.getSourceOs().getCode());
        }
        return to;
    }

}
