/*
 * Builds payment QR code addresses for the current shop in one of two ways: by asking the cloud
 * service for a URL, or by assembling one locally from a base address chosen per environment.
 * getQrCode turns an order request into a flat string map through mapReqToParam and passes it to
 * queryQrCode, which blocks on the cloud future. getDcQrUrl instead joins the base from
 * getDcQrUrlByEnv with the shop id, QR type, order id and device id. The shop id, and for one QR
 * type the device id, come from MasterPosContext rather than from the caller.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.config.context.constants.Env;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.QueryQrCodeUrlReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.QrCodeResp;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.common.QrCodeTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.CreateQrCodeReq;

import java.text.MessageFormat;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 二维码调用远程服务
 */
@Slf4j
@Singleton
@Log
public class QrCodeRemote {


    /**
     * 二维码url
     */
    public static final String QUERY_TYPE = "PAY_QR";

    /**
     * 业务类别
     */
    public static final String BUSINESS_TYPE = "1";

    /**
     * Base address per environment, each ending in a slash so the shop id can be appended
     * directly; the DEV entry holds a {0} placeholder that getDcQrUrlByEnv fills with the swimlane
     * name.
     */
    public static final Map<Env, String> DC_QR_URL_MAP = ImmutableMap.of(
            Env.PROD, "https://pay.example/dc/p/",
            Env.STAGE, "http://stage.example/dc/p/",
            Env.TEST, "http://test.example/dc/p/",
            Env.DEV, "http://{0}-sl.test.example/dc/p/"
    );

    /**
     * Set by field injection after construction, so it is null on an instance created without the
     * injector.
     */
    @Inject
    CloudApi cloudApiService;

    /**
     * constructor
     */
    @Inject
    public QrCodeRemote() {
    }

    /**
     * 查询二维码url
     *
     * @param queryParam 参数
     * @return null为失败
     */
    public String queryQrCode(Map<String, String> queryParam) {
        // Stays null when the call times out, so a null return means timeout rather than an
        // exception.
        String url = null;

        try {
            // get() blocks the calling thread until the cloud future completes.
            QrCodeResp r = cloudApiService.queryQrCode(new QueryQrCodeUrlReq(QUERY_TYPE, queryParam)).get();
            url = r.getUrl();
        } catch (CloudTimeoutException e) {
            // Timeouts are only logged, and the method falls through to return null.
            log.warn("查询云端二维码url 超时, param:{}, error:{}", GsonUtil.t2Json(queryParam), e.getMessage(), e);
        } catch (CloudBusinessException e) {
            log.warn("查询云端二维码url 异常, param:{}, error:{}", GsonUtil.t2Json(queryParam), e.getMessage(), e);
            // Business failures are rethrown as RmsException with the cloud message under the QR
            // creation error code; the original exception is logged, not chained.
            throw new RmsException(ExceptionCode.ORDER_QRCODE_CREATE_ERROR.getCode(), e.getMsg());
        }

        return url;
    }

    /**
     * 获取二维码地址
     *
     * @param orderId 流水号
     * @param qrType  二维码类型
     * @param deviceId 设备id
     * @return String
     */
    public String getDcQrUrl(String orderId, int qrType, int deviceId) {
        // Example: shop id 1001, qrType 2, orderId "A1", deviceId 5 give the base followed by
        // "1001/2/A1/5".
        String dcUrl = getDcQrUrlByEnv().concat(Integer.toString(MasterPosContext.getPoiId()));
        int deviceIdDc = deviceId;
        // For the DCB type the device id comes from MasterPosContext, with the caller's deviceId
        // passed to getIntegerValue alongside it; other types use the argument as is.
        if (qrType == QrCodeTypeEnum.DCB.getType()) {
            deviceIdDc = ObjectsUtil.getIntegerValue(MasterPosContext.getDeviceId(), deviceId);
        }
        return dcUrl.concat("/").concat(Integer.toString(qrType)).concat("/").concat(orderId).concat("/")
                .concat(Integer.toString(deviceIdDc));
    }

    private String getDcQrUrlByEnv() {
        // A non-blank swimlane wins over the configured environment and always uses the DEV
        // pattern; for swimlane "abc" the {0} is replaced by "abc".
        String swimlane = HostContext.getAppEnv().getSwimLane();
        if (StringUtils.isNotBlank(swimlane)) {
            return MessageFormat.format(DC_QR_URL_MAP.get(Env.DEV), swimlane);
        }

        // The map holds four environments, so any other one yields null here and the concat in
        // getDcQrUrl then throws NullPointerException.
        return DC_QR_URL_MAP.get(HostContext.getAppEnv().getEnv());
    }

    /**
     * 获取需支付的二维码地址
     *
     * @param createQrCodeReq 参数
     * @param deviceId deviceId
     * @return String
     */
    public String getQrCode(CreateQrCodeReq createQrCodeReq, Integer deviceId) {
        // Returns null when the cloud call times out.
        Map<String, String> queryMap = mapReqToParam(createQrCodeReq, deviceId);
        return queryQrCode(queryMap);
    }

    /**
     * 类型转换
     *
     * @param createQrCodeReq 待支付订单
     * @param deviceId        设备号
     * @return 云端二维码入参
     */
    public Map<String, String> mapReqToParam(CreateQrCodeReq createQrCodeReq, Integer deviceId) {
        // Every value is a string; a null deviceId or amount becomes the text "null" through
        // String.valueOf, while a null tableNum is stored as null.
        Map<String, String> map = Maps.newHashMap();
        map.put("outOrderId", createQrCodeReq.getOrderId());
        map.put("shopId", String.valueOf(MasterPosContext.getPoiId()));
        map.put("tableNum", createQrCodeReq.getTableNum());
        map.put("totalFee", String.valueOf(createQrCodeReq.getAmount()));
        map.put("qrType", String.valueOf(createQrCodeReq.getQrType()));
        map.put("businessType", BUSINESS_TYPE);
        map.put("deviceId", String.valueOf(deviceId));

        return map;
    }

}
