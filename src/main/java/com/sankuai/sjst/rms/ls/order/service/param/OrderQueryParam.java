package com.sankuai.sjst.rms.ls.order.service.param;

import java.util.List;

import lombok.Data;

/**
 * @description: 订单查询条件
 */
@Data
public class OrderQueryParam extends PagePram {
    /**
     * 业务类型
     */
    private int businessType;

    /**
     * 订单类型
     */
    private List<Integer> type;

    /**
     * 订单状态
     */
    private int status;

    /**
     * 支付方式
     */
    private List<Integer> payType;

    /**
     * 模糊搜索文字
     */
    private String searchText;

    /**
     * 订单来源
     */
    private int source;

    /**
     * 自取条件，默认 -1
     */
    private int pickup = -1;

    //收银员id
    public List<Integer> cashier;
}
