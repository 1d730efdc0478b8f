package com.sankuai.sjst.rms.ls.common.cloud.response;

import java.util.List;

import lombok.Data;

/**
 * 小票内容
 */
@Data
public class TicketDetailDTO {

    /**
     * 小票内容
     */
    private String content;

    /**
     * 菜品名称
     */
    private List<String> dishName;

    /**
     * 菜品对应的id
     */
    private List<Long> spuId;

    /**
     * 桌台名称
     */
    private String tableName;

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 订单时间
     */
    private Long orderTime;


}
