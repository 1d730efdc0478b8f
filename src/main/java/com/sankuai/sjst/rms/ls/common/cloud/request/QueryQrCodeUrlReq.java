package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description 查询支付二维码链接请求
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class QueryQrCodeUrlReq {


    /**
     * 查询类型
     */
    private String queryType;

    /**
     * 透传参数(与查询类型匹配)
     */
    private Map<String, String> queryParam;
}
