/*
 * Builds response Messages for incoming requests. It makes fixed replies for the unsupported,
 * not-logged-in and time-query cases. Result packets carry one status byte followed by GBK text,
 * or current-time bytes for the time packet type. buildResult picks the text and packet type from
 * the message type and its attached BaseTeResponse. Every public method starts from
 * Message.obtainResponseMessage.
 */
package com.sankuai.erp.wx.driver;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.bean.MessageTypeEnum;
import com.sankuai.erp.wx.bean.OrderPayResponse;
import com.sankuai.erp.wx.bean.QueryOrderResponse;
import com.sankuai.erp.wx.bean.QueryTableResponse;
import com.sankuai.erp.wx.bean.SoldOutResponse;
import com.sankuai.erp.wx.util.CommonUtils;
import com.sankuai.erp.wx.util.MtCoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageBuildFactory {

    private static final Logger logger = LoggerFactory.getLogger("dcb.MessageBuildFactory");

    /**
     * 构建应答消息
     */
    public static Message buildResponse(Message message) {
        // Only UN_LOGIN and TIME_QUERY get a response body; any other type returns the bare
        // response message.
        Message response = Message.obtainResponseMessage(message);
        if (message.getTypeEnum() == MessageTypeEnum.UN_LOGIN) {

            BaseTeResponse un_logined = new BaseTeResponse();
            un_logined.setResultCode(-1);
            un_logined.setResultInfo("点菜宝未登录");
            response.setResponse(un_logined);
        }
        if (message.getTypeEnum() == MessageTypeEnum.TIME_QUERY) {
            BaseTeResponse currentTimeRsp = new BaseTeResponse();
            currentTimeRsp.setResultCode(0);
            response.setResponse(currentTimeRsp);
        }
        return response;
    }

    /**
     * 构建不支持的功能消息
     */
    public static Message buildUnsupported(Message message) {
        Message unsupported = Message.obtainResponseMessage(message);
        BaseTeResponse unSupportRsp = new BaseTeResponse();
        unSupportRsp.setResultCode(-1);
        unSupportRsp.setResultInfo("暂不支持该功能");
        unsupported.setResponse(unSupportRsp);
        return unsupported;
    }

    public static Message buildResult(Message message) {
        // A missing response is replaced with a default BaseTeResponse, and success means result
        // code 0. The SOLD_OUT_LIST, LIST_IDLE_TABLE, BILL_QUERY and PRINT_BILL branches cast to a
        // specific response subclass, so the attached response must be of that class.
        BaseTeResponse result = message.getResponse();
        if (result == null) {
            result = new BaseTeResponse();
        }
        MessageTypeEnum typeEnum = message.getTypeEnum();
        boolean isSuccess = (result.getResultCode() == 0);
        Message response;
        if (typeEnum == MessageTypeEnum.PAY_RESULT_RESPONSE || typeEnum == MessageTypeEnum.PAY_URL_QUERY_RESPONSE) {
            //以下类型只有成功和失败两个结果，不需要展示消息
            response = buildPacket(message, isSuccess, result.getResultInfo(), typeEnum.getTypeCode());
        } else if (typeEnum == MessageTypeEnum.SOLD_OUT_LIST) {
            SoldOutResponse soldOutResponse = (SoldOutResponse) result;
            //显示
            String soldOutText = MtCoder.formatSoldOutList(soldOutResponse.getBeanList());
            // On success the formatted list is shown; on failure the response's own result text is
            // shown.
            response = buildPacket(message, isSuccess, isSuccess ? soldOutText : soldOutResponse.getResultInfo());
        } else if (typeEnum == MessageTypeEnum.LIST_IDLE_TABLE) {
            //显示剩余餐位
            QueryTableResponse queryTableResponse = (QueryTableResponse) result;
            String areaString = MtCoder.formatIdleTables(queryTableResponse.getAreaList());
            response = buildPacket(message, isSuccess, isSuccess ? areaString : queryTableResponse.getResultInfo());
        } else if (typeEnum == MessageTypeEnum.BILL_QUERY) {
            QueryOrderResponse queryOrderResponse = (QueryOrderResponse) result;
            response = buildPacket(message, isSuccess, isSuccess
                    ? MtCoder.formatOrderQuery(queryOrderResponse.getCustomerCount(), queryOrderResponse.getQueryDishesBeans(), queryOrderResponse.getSum())
                    : queryOrderResponse.getResultInfo());
        } else if (typeEnum == MessageTypeEnum.PRINT_BILL) {
            OrderPayResponse printBillResponse = (OrderPayResponse) result;
            // Non-cash bills use packet type 233 with the table QR text on success, and 48 on
            // failure, which is the same value as the default 0x30.
            if (printBillResponse.isCashPayment()) {
                //如果是现金支付 直接展示结果
                response = buildPacket(message, isSuccess, printBillResponse.getResultInfo());
            } else {
                //反之需要展示打印的结果 和 展示二维码
                response = buildPacket(message, isSuccess, isSuccess
                        ? MtCoder.formatTableQrText(printBillResponse.getTableNo(), printBillResponse.getQrLinkInfo())
                        : printBillResponse.getResultInfo(), isSuccess ? 233 : 48);
            }
        } else if (typeEnum == MessageTypeEnum.TIME_QUERY) {
            // 232 equals 0xe8, so buildPacket sends the current time bytes and ignores the success
            // flag and the text.
            response = buildPacket(message, isSuccess, result.getResultInfo(), 232);
        } else {
            response = buildPacket(message, isSuccess, result.getResultInfo());
        }
        return response;
    }


    private static Message buildPacket(Message message, boolean isSuccess, String info) {
        // Default packet type 0x30 is used whenever a branch does not pick one.
        return buildPacket(message, isSuccess, info, 0x30);
    }

    /**
     * The first byte is the status flag and the rest is the text in GBK, with null text becoming
     * empty. For requests of type 0x10 the flag is inverted, so success gives 0 and failure 1; for
     * other types success gives 1. For example, a successful non-0x10 request with text "OK"
     * yields {1, 0x4F, 0x4B}.
     */
    private static Message buildPacket(Message message, boolean isSuccess, String info, int type) {
        Message msg = Message.obtainResponseMessage(message);
        byte[] contentData;

        if (type == 0xe8) {
            //返回时间
            contentData = MtCoder.buildCurrentTime();
        } else {
            byte[] status = new byte[1];
            //flag  域
            if (message.getType() == 0x10) {
                status[0] = (byte) (isSuccess ? 0 : 1);    //点菜宝里面是反的
            } else {
                status[0] = (byte) (isSuccess ? 1 : 0);
            }
            byte[] contents = CommonUtils.getGbkBytes(info == null ? "" : info);
            //merge 合并状态域 和 内容域
            contentData = CommonUtils.concatArrays(status, contents);
        }
        msg.setData(contentData);
        msg.setType(type);
        return msg;
    }

}
