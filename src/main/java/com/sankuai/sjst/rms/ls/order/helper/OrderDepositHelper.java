/*
 * Builds and reads deposit payment records and the cloud requests for them. prePayReqToOrderPayDO
 * creates an unpaid OrderPayDO whose extra JSON carries the deposit id, receipt flag and balance.
 * buildPayReq and buildRefundReq read those keys back through getDepositId and getDepositBalance,
 * so a record must come from the first method, or carry the same keys, before the builders run.
 * The builders also parse the record's trade number as a long, so it must be set beforehand.
 * handlePayResp and handleRefundResp map cloud result codes 1, 2 and 3 to pay statuses.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.cloud.request.DepositPayReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.DepositRefundReq;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.to.DepositPrePayReq;

import java.util.HashMap;
import java.util.Map;

/**
 * 储值相关辅助类
 */
public class OrderDepositHelper {

    /**
     * Capital type sent in every pay and refund request built here.
     */
    public static final String CAPITAL_TYPE = "10";

    public static OrderPayDO prePayReqToOrderPayDO(DepositPrePayReq req, int receiptFlag, String operatorName, Integer operatorId) {
        OrderPayDO opdo = new OrderPayDO();
        opdo.setOrderId(req.getOrderId());
        opdo.setStatus(OrderPayStatusEnum.UNPAID.getStatus());
        opdo.setPayType(PayMethodTypeEnum.DEPOSIT_PAY.getCode());
        opdo.setPayTypeName(PayMethodTypeEnum.DEPOSIT_PAY.getDescription());
        opdo.setType(OrderPayTypeEnum.PAY.getCode());
        opdo.setPayed(req.getPayed());
        // A null operatorId is written as the text "null" by String.valueOf.
        opdo.setOperator(String.valueOf(operatorId));
        opdo.setOperatorName(operatorName);
        opdo.setCreatedTime(DateUtils.getTime());
        opdo.setModifyTime(opdo.getCreatedTime());
        Map<String, Object> extra = new HashMap<>();
        // Keys from extParam go in first, so the three keys put below replace any caller keys of
        // the same name.
        if (StringUtils.isNotEmpty(req.getExtParam())) {
            extra.putAll(GsonUtil.json2Map(req.getExtParam()));
        }
        extra.put("depositId", req.depositId);
        extra.put("receiptFlag", receiptFlag);
        extra.put("balance", req.balance);
        opdo.setExtra(GsonUtil.t2Json(extra));
        return opdo;
    }

    public static DepositPayReq buildPayReq(OrderPayDO opdo, OrderBaseDO obdo) {
        DepositPayReq req = new DepositPayReq();
        req.setCapitalType(CAPITAL_TYPE);
        req.setAmount(opdo.getPayed());
        // A non-numeric trade number throws NumberFormatException here.
        req.setPayTradeNo(Long.parseLong(opdo.getTradeNo()));
        req.setBizOrderNo(obdo.getOrderId());
        req.buildPayInfo(getDepositId(opdo), getDepositBalance(opdo), true);
        return req;
    }

    public static String getDepositId(OrderPayDO opdo) {
        // A missing depositId key yields the text "null" rather than null.
        return String.valueOf(GsonUtil.json2Map(opdo.getExtra()).get("depositId"));
    }

    public static long getDepositBalance(OrderPayDO opdo) {
        return Long.parseLong(String.valueOf(GsonUtil.json2Map(opdo.getExtra()).get("balance")));
    }

    public static DepositRefundReq buildRefundReq(OrderPayDO opdo, OrderBaseDO obdo) {
        DepositRefundReq req = new DepositRefundReq();
        req.setCapitalType(CAPITAL_TYPE);
        req.setAmount(opdo.getPayed());
        req.setPayTradeNo(Long.parseLong(opdo.getTradeNo()));
        req.setBizOrderNo(obdo.getOrderId());
        req.buildRefundInfo(getDepositId(opdo));
        return req;
    }

    public static Integer handlePayResp(Integer payRespCode) {
        Integer status;
        // Codes map as 1 paying, 2 paid, 3 failed; any other code is treated as a cloud timeout
        // and thrown as RmsException, and a null code throws NullPointerException on unboxing.
        switch (payRespCode) {
            case 1:
                status = OrderPayStatusEnum.PAYING.getStatus();
                break;
            case 2:
                status = OrderPayStatusEnum.PAID.getStatus();
                break;
            case 3:
                status = OrderPayStatusEnum.PAY_FAIL.getStatus();
                break;
            default:
                throw new RmsException(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT);

        }
        return status;
    }

    public static Integer handleRefundResp(Integer refundRespCode) {
        Integer status;
        // Refunds use the same scheme: 1 refunding, 2 cancelled, 3 refund failed, and any other
        // code throws.
        switch (refundRespCode) {
            case 1:
                status = OrderPayStatusEnum.REFUNDING.getStatus();
                break;
            case 2:
                status = OrderPayStatusEnum.CANCEL.getStatus();
                break;
            case 3:
                status = OrderPayStatusEnum.REFUND_FAIL.getStatus();
                break;
            default:
                throw new RmsException(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT);
        }
        return status;
    }

}
