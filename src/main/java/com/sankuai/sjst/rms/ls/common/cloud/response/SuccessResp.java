/*
 * Response body whose success flag starts true; @Data adds accessors.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * 统一成功响应格式
 */
@Data
public class SuccessResp {

    private boolean success = true;


}
