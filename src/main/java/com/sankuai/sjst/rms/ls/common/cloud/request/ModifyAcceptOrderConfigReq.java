package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.util.Map;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString; configKV may be null until set.
 */
@Data
public class ModifyAcceptOrderConfigReq {

    /**
     * 门店的mtShopId
     */
    private Integer mtShopId;

    /**
     * rms 侧的门店id
     */
    private Integer poiId;

    /**
     * 当前操作的账号
     */
    private String operator;

    /**
     * 修改配置的k-v对类型
     * key即accept_type => 接单方式
     * value即 accept_value => 接单配置
     */
    private Map<String,String> configKV;
}
