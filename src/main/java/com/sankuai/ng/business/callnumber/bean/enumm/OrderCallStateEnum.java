/*
 * 叫号状态：WAITING 在语音播报队列中等待，CALLING 正在播报；不在队列中的订单没有叫号状态（可叫号）。
 */
package com.sankuai.ng.business.callnumber.bean.enumm;

/**
 * There are only two constants, so code must treat a null state as callable.
 */
public enum OrderCallStateEnum {
    WAITING,
    CALLING
}
