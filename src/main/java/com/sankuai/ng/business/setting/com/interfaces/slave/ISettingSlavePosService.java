/*
 * 副收银设置服务：报表是否开放，以及接单总开关与扫码点餐、预订、外卖、自配送各渠道的接单开关
 */
package com.sankuai.ng.business.setting.com.interfaces.slave;

/**
 * Seven boolean queries a secondary register asks before showing reports, taking orders per
 * channel, or stock; implementations supply each answer.
 */
public interface ISettingSlavePosService {

    boolean checkReportOn();

    boolean checkOrderTakingOn();

    boolean checkOrderTakingScanOn();

    boolean checkOrderTakingPreOn();

    boolean checkOrderTakingWaimaiOn();

    boolean checkOrderTakingSelfOn();

    boolean checkStockOn();
}
