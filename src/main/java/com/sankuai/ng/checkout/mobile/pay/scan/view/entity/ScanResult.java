/*
 * 扫码页（B 扫 C）扫到的一次结果：顾客付款码的原文。
 */
package com.sankuai.ng.checkout.mobile.pay.scan.view.entity;

public class ScanResult {

    /**
     * Set once in the constructor and never changed; a null code is stored as given.
     */
    private final String code;

    public ScanResult(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
