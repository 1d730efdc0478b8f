/*
 * 核销前重算的可用张数与查询时不同（订单在此期间变了），本次不核销。
 */
package com.sankuai.ng.sdk.groupcoupon.exception;

/**
 * Checked exception with no message or fields; its type alone marks the case.
 */
public class CouponPayNumChangedException extends Exception {
}
