package com.sankuai.sjst.rms.ls.order.constant;

/**
 * @description : 订单相关记录
 */
public class OrderConstant {

    /**
     * 业务线
     */
    public static final int BUSINESS_LINE = 600;

    /**
     * posID长度
     */
    public static final int POS_ID_LENGTH = 7;

    /**
     * app模式无登录用户操作者名称
     */
    public static final String OPERATOR_ZERO = "顾客自助";

    /**
     * 桌台能接纳的最大就餐人数
     */
    public static final int MAX_CUSTOMER_COUNT = 99;
}
