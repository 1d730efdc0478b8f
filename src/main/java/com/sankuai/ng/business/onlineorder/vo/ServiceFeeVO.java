/*
 * Lombok-generated data holder for one fee line: order index, name, amount as a long, and its
 * text.
 */
package com.sankuai.ng.business.onlineorder.vo;

import lombok.Data;

@Data
public class ServiceFeeVO {
    /**
     * 顺序
     */
    private int index;
    /**
     * 费用名称
     */
    private String name;
    /**
     * 费用金额
     */
    private long value;
    /**
     * 描述
     */
    private String valueStr;
}
