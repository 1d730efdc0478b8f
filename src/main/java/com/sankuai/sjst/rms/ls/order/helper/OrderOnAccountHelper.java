/*
 * Builds the local pay rows and cloud request objects for the on-account payment flow.
 * prePayReqToOrderPayDO creates an unpaid debtor-pay row; the debtor id goes into debtIndividual
 * and the debtor details go into the extra JSON. buildCreateOnAccountBillReq reads that row to
 * reserve the amount in the cloud. The confirm request identifies the bill by trade number and the
 * cancel request by order id. buildRefundOrderPay turns a paid row into a new refunding row. Each
 * cloud request takes its store id from MasterPosContext.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.cloud.request.CancelOnAccountBillReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.ConfirmOnAccountBillReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CreateOnAccountBillReq;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.to.OnaccountPrePayReq;
import com.sankuai.sjst.rms.ls.order.util.OrderUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 挂账相关辅助类：挂账预付流水（挂账人信息记在 extra，订单详情按 name/type/mobile/enterpriseName 读回）、
 * 云端挂账预占/确认/撤销请求，以及已付流水的退款流水
 */
public class OrderOnAccountHelper {

    private OrderOnAccountHelper() {
    }

    /**
     * 未支付的挂账流水；挂账密码标记只在请求里大于 0 时记下
     */
    public static OrderPayDO prePayReqToOrderPayDO(OnaccountPrePayReq req, int receiptFlag, String operatorName,
                                                   Integer operatorId) {
        OrderPayDO opdo = new OrderPayDO();
        opdo.setOrderId(req.getOrderId());
        opdo.setStatus(OrderPayStatusEnum.UNPAID.getStatus());
        // The row is always a debtor pay of the PAY kind in UNPAID status; no payNo is set here.
        opdo.setPayType(PayMethodTypeEnum.DEBTOR_PAY.getCode());
        opdo.setPayTypeName(PayMethodTypeEnum.DEBTOR_PAY.getDescription());
        opdo.setType(OrderPayTypeEnum.PAY.getCode());
        opdo.setPayed(req.getPayed());
        opdo.setDebtIndividual(req.getId());
        opdo.setOperator(String.valueOf(operatorId));
        opdo.setOperatorName(operatorName);
        opdo.setCreatedTime(DateUtils.getTime());
        // Modify time starts equal to created time, both taken from a single clock read.
        opdo.setModifyTime(opdo.getCreatedTime());
        Map<String, Object> extra = new HashMap<>();
        extra.put("name", req.getName());
        extra.put("type", req.getType());
        extra.put("mobile", req.getMobile());
        extra.put("enterpriseName", req.getEnterpriseName());
        // receiptFlag is always stored. hasPassword is stored only when it is above 0, so a 0
        // leaves the key out of extra.
        extra.put("receiptFlag", receiptFlag);
        if (req.getHasPassword() > 0) {
            extra.put("hasPassword", req.getHasPassword());
        }
        opdo.setExtra(GsonUtil.t2Json(extra));
        return opdo;
    }

    /**
     * 挂账预占：挂账主体为流水上的挂账人，金额为流水金额，外部单号由调用方给出
     */
    public static CreateOnAccountBillReq buildCreateOnAccountBillReq(OrderPayDO opdo, String externalNo, Integer operatorId,
                                                                     String operatorName) {
        CreateOnAccountBillReq req = new CreateOnAccountBillReq();
        // The store id comes from MasterPosContext, not from the pay row.
        req.setPoiId(MasterPosContext.getPoiId());
        req.setOrderId(opdo.getOrderId());
        req.setOrderNo(externalNo);
        // The amount to reserve is the row's payed amount, and the debtor becomes the bill's
        // subject.
        req.setTransMoney(opdo.getPayed());
        req.setSubjectId(opdo.getDebtIndividual());
        req.setCreator(operatorId);
        req.setCreatorName(operatorName);
        return req;
    }

    /**
     * 挂账确认：挂账 id 即预占时云端返回、记在流水上的 tradeNo
     */
    public static ConfirmOnAccountBillReq buildConfirmOnAccountBillReq(String tradeNo, Integer operatorId, String operatorName,
                                                                       Integer hasPassword) {
        ConfirmOnAccountBillReq req = new ConfirmOnAccountBillReq();
        req.setPoiId(MasterPosContext.getPoiId());
        // tradeNo must be numeric text, e.g. "1024" gives bill id 1024; otherwise Long.parseLong
        // throws NumberFormatException before the request is returned.
        req.setBillId(Long.parseLong(tradeNo));
        req.setCreator(operatorId);
        req.setCreatorName(operatorName);
        req.setHasPassword(hasPassword);
        return req;
    }

    public static CancelOnAccountBillReq buildCancelOnAccountBillReq(String orderId, Integer operatorId, String operatorName) {
        CancelOnAccountBillReq req = new CancelOnAccountBillReq();
        req.setPoiId(MasterPosContext.getPoiId());
        req.setOrderId(orderId);
        req.setCreator(operatorId);
        req.setCreatorName(operatorName);
        return req;
    }

    /**
     * 已付流水的退款流水：沿用原流水的交易号、金额与 extra，以 relatedPayNo 指回原流水，状态为退款中，
     * 结果由调用方按云端返回更新
     */
    public static OrderPayDO buildRefundOrderPay(OrderPayDO paid, String operatorName, Integer operatorId) {
        OrderPayDO refund = new OrderPayDO();
        refund.setOrderId(paid.getOrderId());
        // The refund gets its own new pay number, and the original number goes into relatedPayNo
        // to link the two rows.
        refund.setPayNo(OrderUtils.generatePayNo());
        refund.setRelatedPayNo(paid.getPayNo());
        refund.setPayType(paid.getPayType());
        refund.setPayTypeName(paid.getPayTypeName());
        refund.setTradeNo(paid.getTradeNo());
        refund.setDebtIndividual(paid.getDebtIndividual());
        refund.setStatus(OrderPayStatusEnum.REFUNDING.getStatus());
        refund.setType(OrderPayTypeEnum.REFUND.getCode());
        // The refund covers the full amount of the original row.
        refund.setPayed(paid.getPayed());
        refund.setExtra(paid.getExtra());
        refund.setOperator(String.valueOf(operatorId));
        refund.setOperatorName(operatorName);
        refund.setCreatedTime(DateUtils.getTime());
        refund.setModifyTime(refund.getCreatedTime());
        return refund;
    }
}
