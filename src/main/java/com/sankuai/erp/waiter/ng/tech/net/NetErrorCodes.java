/*
 * Numeric API error codes shared as int constants; each name repeats its value, so code compares
 * against them by name.
 */
package com.sankuai.erp.waiter.ng.tech.net;

public interface NetErrorCodes {

    int ERROR_CODE_401 = 401;
    int ERROR_CODE_402 = 402;
    int ERROR_CODE_606 = 606;
    int ERROR_CODE_607 = 607;
    int ERROR_CODE_608 = 608;
    int ERROR_CODE_7004 = 7004;
    int ERROR_CODE_7007 = 7007;
    int ERROR_CODE_7008 = 7008;
    int ERROR_CODE_7019 = 7019;
    int ERROR_CODE_12002 = 12002;
    int ERROR_CODE_14401 = 14401;
    int ERROR_CODE_7020 = 7020;

}
