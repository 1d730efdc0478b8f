package com.sankuai.ng.checkout.service.quickpay;

/**
 * Description: 支付校验判断接口
 */
public interface QuickPayCheckable {

    //获取校验结果
    boolean isAvailable();
}
