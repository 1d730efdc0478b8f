package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Data;

/**
 * 设备注册请求（CloudApi.registerDevice 的请求体；调用方未读写任何字段）
 */
@Data
public class RegisterDeviceReq {
}
