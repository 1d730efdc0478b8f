/*
 * 外币找零结果：最后使用的外币支付方式、汇率与币种，以及按外币计的找零金额。
 */
package com.sankuai.sjst.rms.ls.order.common;

import lombok.Data;

/**
 * Lombok bean in which hasForeignCurrencyChange defaults to false and the numeric fields to 0, so
 * an untouched result reports no foreign-currency change.
 */
@Data
public class OrderForeignCurrencyChangeResult {

    private int changePayType;

    private long exchangeRate;

    private String monetaryUnit;

    private String monetaryCode;

    private String monetarySymbol;

    private long foreignCurrencyChangeAmount;

    private boolean hasForeignCurrencyChange;
}
