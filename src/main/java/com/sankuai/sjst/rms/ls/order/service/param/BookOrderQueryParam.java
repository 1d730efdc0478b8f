package com.sankuai.sjst.rms.ls.order.service.param;

import java.util.List;

import lombok.Data;

/**
 * @description: 预订单查询条件
 */
@Data
public class BookOrderQueryParam extends PagePram {
    /**
     * 业务类型
     */
    private int businessType;

    /**
     * 订单类型
     */
    private List<Integer> type;

    /**
     * 预订单状态
     */
    private int bookStatus;

    /**
     * 预订单来源
     */
    private int source;

    //第二时间段的开始时间字段
    private String rangTimeField;

    //第二时间段开始时间
    private long beginTime2;

    //第二时间段结束时间
    private long endTime2;

    //第二时间段的结束时间字段
    private String rangTimeField2;

}
