/*
 * Three shared integer delay values, none, short and long; this class fixes no unit for them.
 */
package com.sankuai.erp.wx;

public class DelayConstants {
    public  static final int NO_DELAY = 0;
    public static final int SHORT_DELAY = 50;

    public static final int LONG_DELAY = 100;
}
