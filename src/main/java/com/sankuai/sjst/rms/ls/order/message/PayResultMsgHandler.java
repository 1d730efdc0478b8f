/*
 * Handles pushed payment-result messages. The JSON data is parsed into a PayResultMsg, and only a
 * status equal to OrderPayStatusEnum.PAID moves on. That message is checked against stored
 * payments by order id and trade number, then handed to orderPayManager.acceptPayResult. Empty
 * data and other statuses are logged and dropped, and no Exception escapes handleMsg.
 */
package com.sankuai.sjst.rms.ls.order.message;

import com.sankuai.sjst.local.server.mns.MnsMsgHandler;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.helper.OrderHelper;
import com.sankuai.sjst.rms.ls.order.manager.OrderPayManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Singleton
@Log
@Slf4j
public class PayResultMsgHandler extends MnsMsgHandler {

    @Inject
    OrderPayManager orderPayManager;

    @Inject
    OrderPayDao orderPayDao;

    @Inject
    public PayResultMsgHandler() {

    }

    @Override
    public void handleMsg(String data, String rawMsg, String msgUniqueID) {
        if (StringUtils.isEmpty(data)) {
            log.warn("PayResultMsgHandler 推送过来的data是 空");
            return;
        }
        try {
            PayResultMsg msg = GsonUtil.json2T(data, PayResultMsg.class);
            if (ObjectsUtil.safeEquals(msg.getStatus(), OrderPayStatusEnum.PAID.getStatus())) {
                // If this check throws, acceptPayResult is skipped and the exception is logged by
                // the catch blocks below.
                OrderHelper.checkTradeNoNotExist(orderPayDao.queryByOrderIdAndTradeNo(msg.getOutOrderId(), msg.getTradeno()),
                        msg.getTradeno(), msg.getStatus());
                orderPayManager.acceptPayResult(msg);
            } else {
                log.warn("PayResultMsg 推送过来的支付流水status 状态不处理, msg:{}", data);
            }
        } catch (RmsException e) {
            log.warn("accept pay result message error: msg: {}, error:{}", data, e.getMessage(), e);
        } catch (Exception e) {
            log.error("accept pay result message error: msg: {}, error:{}", data, e.getMessage(), e);
        }
    }
}
