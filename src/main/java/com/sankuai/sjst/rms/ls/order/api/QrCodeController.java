/*
 * A single endpoint passes a QR code request to QrCodeRemote with the requesting device id and
 * returns its URL string unchanged. It checks only that the request exists and then logs the order
 * and type.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.remote.QrCodeRemote;
import com.sankuai.sjst.rms.ls.order.to.CreateQrCodeReq;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * <pre>
 *
 * 订单二维码：按订单、金额、桌号与二维码类型向云端取支付二维码地址（请求设备为发起设备）
 *
 * </pre>
 */
@Slf4j
@Singleton
@RestController
public class QrCodeController {

    @Inject
    QrCodeRemote qrCodeRemote;

    @Inject
    public QrCodeController() {
    }

    public String createQrCodeUrl(CreateQrCodeReq req) {
        // Must run before the log line, which dereferences req; a null request is rejected with
        // PARAM_ERROR rather than failing with NullPointerException.
        AssertUtil.assertNotNull(req, ExceptionCode.PARAM_ERROR);
        log.info("createQrCodeUrl orderId:{} qrType:{}", req.getOrderId(), req.getQrType());
        // The requesting device id is read from RequestContext and sent with the request.
        return qrCodeRemote.getQrCode(req, RequestContext.getDeviceId());
    }
}
