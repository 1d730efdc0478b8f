/*
 * 交易场景：快餐、正餐桌台、宴会桌台、宴会预订、正餐预订。定价按场景选业务类型。
 */
package com.sankuai.ng.deal.data.sdk;

/**
 * Constants compare by identity. Their declaration order fixes ordinal() and compareTo, so
 * inserting a constant shifts every later ordinal.
 */
public enum DealSceneType {
    SNACK,
    DINNER_TABLE,
    BANQUET_TABLE,
    BANQUET_BOOKING,
    DINER_BOOKING
}
