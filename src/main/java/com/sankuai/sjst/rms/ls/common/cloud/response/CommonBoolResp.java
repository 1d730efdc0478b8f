package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * 通用Bool值响应类,成功时对应操作的结果
 *
 */
@Data
public class CommonBoolResp {

    /**
     * 对应操作的结果
     */
    private boolean result;

}
