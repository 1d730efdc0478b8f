/*
 * 叫号设置：支持的订单来源、超时、通知顾客/骑手、取餐号截取位数、手动取餐、等待时间展示，
 * 以及语音叫号（是否叫号、播报设备、播报内容、次数、语速）。
 */
package com.sankuai.sjst.rms.ls.callorder.to;

import java.util.List;

import lombok.Data;

@Data
public class CallOrderSetting {

    /**
     * 支持叫号的订单来源（叫号来源编码）
     */
    private List<Integer> sourceTypes;

    /**
     * 叫号超时（小时）
     */
    private int callOrderTimeOut;

    private boolean notifyCustomer;

    private boolean notifyRider;

    /**
     * 叫号只展示取餐号后N位
     */
    private int cutPickUpNo;

    /**
     * 手动取餐：开启后需点击"取餐"标记订单已交付
     */
    private boolean needMeal;

    /**
     * The three item fields below are stored as given; nothing in this class reads or checks them.
     */
    private boolean needCalcWaitTime;

    private int itemCalcRule;

    private int itemTimeCost;

    private String itemShowUnit;

    /**
     * 是否语音叫号
     */
    private boolean needCallOrder;

    /**
     * 播报叫号的设备
     */
    private List<Integer> callOrderApp;

    /**
     * 播报内容模板
     */
    private String callOrderContent;

    /**
     * 播报次数
     */
    private Integer callOrderTimes;

    /**
     * 语速
     */
    private Integer speed;
}
