package com.sankuai.sjst.rms.ls.common.cloud.response;

import java.util.List;

import lombok.Data;

/**
 * 区域桌台信息
 *
 */
@Data
public class PrintTableAreaParam {

    /**
     * 是否过滤桌台
     */
    private Integer filterTable;

    /**
     * 区域id
     */
    private Integer areaId;

    /**
     * 桌台id列表
     */
    private List<Long> tableIds;
}
