package com.sankuai.sjst.rms.ls.order.service.param;

import lombok.Data;

/**
 * @description: 查询参数基类：门店
 */
@Data
public class BasePram {

    //门店id
    private int poiId;
}
