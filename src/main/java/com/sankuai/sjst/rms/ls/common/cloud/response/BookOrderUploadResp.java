package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 *  上传订单数据 响应类
 */
@Data
@AllArgsConstructor
public class BookOrderUploadResp {

    /**
     * 影响行数
     */
    private int affectRows;
}
