/*
 * Bill totals on top of the base result; callSuper makes equals and hashCode include resultCode
 * and resultInfo.
 */
package com.sankuai.erp.wx.bean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 账单查询结果：人数、总消费金额与菜品明细
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QueryOrderResponse extends BaseTeResponse {
    private int customerCount;
    private double sum;
    private List<QueryDishesBean> queryDishesBeans;
}
