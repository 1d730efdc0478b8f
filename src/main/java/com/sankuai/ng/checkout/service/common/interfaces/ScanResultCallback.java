/*
 * 自助扫码弹窗的结果回调：needResult 时把扫到的码原样交回调用方。
 */
package com.sankuai.ng.checkout.service.common.interfaces;

public interface ScanResultCallback {

    /**
     * A single abstract method, so a lambda can implement it.
     */
    void onScanResult(String result);
}
