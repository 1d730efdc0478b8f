/*
 * Turns a batch of CodeLog entries into a JSON body for an okhttp request. buildRequestBody hands
 * the list to buildReqContent. That method reads app settings from CodeLogConfigManager, takes
 * device fields from the first entry only, and writes one object per entry. The result has two
 * fields, customParam and content, and each holds serialized JSON text rather than a nested
 * object. Nothing is built until the config manager reports itself initialized.
 */
package com.sankuai.sjst.rms.storemonitor.client.network.dto;

import com.dianping.cat.util.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.sjst.rms.storemonitor.client.configuration.CodeLogConfigManager;
import com.sankuai.sjst.rms.storemonitor.client.constant.CodeLogConstants;
import com.sankuai.sjst.rms.storemonitor.client.entity.CodeLog;
import com.sankuai.sjst.rms.storemonitor.client.entity.CodeLogConfig;
import com.sankuai.sjst.rms.storemonitor.client.entity.CodeLogDeviceType;
import com.sankuai.sjst.rms.storemonitor.client.entity.CodeLogLevel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * @Description CodeLogRequest构造类
 */
public class CodeLogRequest {

    /**
     * 构建okhttp中的body请求
     *
     * @param codeLogList 日志列表
     * @return okhttp中的body
     */
    public static RequestBody buildRequestBody(List<CodeLog> codeLogList) {
        // A null or empty list gives a null body. A non-empty list while the config is not
        // initialized still gives a body, built from an empty string.
        RequestBody requestBody = null;
        if (codeLogList != null && !codeLogList.isEmpty()) {
            String reqContent = buildReqContent(codeLogList);
            requestBody = RequestBody.create(CodeLogConstants.MEDIA_TYPE_JSON, reqContent);
        }
        return requestBody;
    }

    /**
     * 构建请求中的内容，也就是requestBody中的content
     *
     * @param codeLogList 日志列表
     * @return requestBody中的content
     */
    public static String buildReqContent(List<CodeLog> codeLogList) {
        String reqContent = "";
        // Returns "" unless the list has entries and the config is initialized, so callers get no
        // other signal that nothing was built.
        if (codeLogList != null && !codeLogList.isEmpty() && CodeLogConfigManager.getInstance().isInitialized()) {
            CodeLogConfig config = CodeLogConfigManager.getInstance().getCodeLogConfig();
            // 组建请求内容中的内容
            JsonObject json = new JsonObject();
            // The first entry's device is used for the whole batch, so a list that mixes devices
            // reports only the first one.
            CodeLog tmp = codeLogList.get(0);

            JsonObject customParam = new JsonObject();
            // 基础
            customParam.addProperty("appId", config.getAppId());
            customParam.addProperty("appVersion", config.getAppVersion());
            // 设备
            customParam.addProperty("platform",
                    tmp.getCodeLogDevice().getCodeLogDevicePlatformType().getValue());
            customParam.addProperty("platVersion",
                    tmp.getCodeLogDevice().getDevicePlatformVersion());
            customParam.addProperty("unionId",
                    tmp.getCodeLogDevice().getDeviceUnionId());
            customParam.addProperty("deviceSN",
                    tmp.getCodeLogDevice().getDeviceSN());
            customParam.addProperty("deviceBrand",
                    tmp.getCodeLogDevice().getDeviceBrand());
            customParam.addProperty("deviceModel",
                    tmp.getCodeLogDevice().getDeviceModel());
            // A null device type is sent as UNKNOWN's value instead.
            customParam.addProperty("deviceType",
                    tmp.getCodeLogDevice().getCodeLogDeviceType() != null ?
                            tmp.getCodeLogDevice().getCodeLogDeviceType().getValue() :
                            CodeLogDeviceType.UNKNOWN.getValue());
            // customParam is stored as a string, so the payload looks like
            // {"customParam":"{\"appId\":...}","content":"[...]"}.
            json.addProperty("customParam", customParam.toString());
            JsonArray arr = new JsonArray();
            for (int i = 0; i < codeLogList.size(); i++) {
                CodeLog codeLog = codeLogList.get(i);
                JsonObject tmpJson = new JsonObject();
                tmpJson.addProperty("category", codeLog.getCategory());
                // A null or empty module is sent as "", and a missing rmsModule is sent as 1.
                tmpJson.addProperty("module", StringUtils.isEmpty(codeLog.getModule()) ? "" : codeLog.getModule());
                tmpJson.addProperty("rmsModule", codeLog.getRmsModule() == null ? 1 :
                        codeLog.getRmsModule().intValue());
                tmpJson.addProperty("time", codeLog.getTime());
                // level为空时默认是error级别
                tmpJson.addProperty("level", codeLog.getLevel() == null ? CodeLogLevel.ERROR.getValue() :
                        codeLog.getLevel().getValue());
                tmpJson.addProperty("message", codeLog.getMessage());
                tmpJson.addProperty("stack", codeLog.getStack());
                tmpJson.addProperty("tenantId", codeLog.getTenantId());
                tmpJson.addProperty("poiId", codeLog.getPoiId());
                tmpJson.addProperty("acctId", codeLog.getAcctId());
                tmpJson.addProperty("orderId", codeLog.getOrderId());
                // Extra pairs go at the top level of the entry object after the fixed fields. A
                // key such as "message" therefore replaces the value set above.
                if (codeLog.getExtra() != null && codeLog.getExtra().entrySet().size() > 0) {
                    for (Map.Entry<String, String> entry : codeLog.getExtra().entrySet()) {
                        tmpJson.addProperty(entry.getKey(), entry.getValue());
                    }
                }
                arr.add(tmpJson);
            }
            // Like customParam, the array is embedded as its serialized text.
            json.addProperty("content", arr.toString());
            reqContent = json.toString();
        }
        return reqContent;
    }


}
