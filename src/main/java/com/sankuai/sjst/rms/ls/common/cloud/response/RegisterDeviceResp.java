package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * 设备注册结果（CloudApi.registerDevice 的返回；调用方未读写任何字段）
 */
@Data
public class RegisterDeviceResp {
}
