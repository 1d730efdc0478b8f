/*
 * 平板结账模式设置：mode 为结账模式的编码（0 顾客与服务员均可、1 仅顾客、2 仅服务员）。
 */
package com.sankuai.ng.config.sdk.business;

public class PadCheckoutConfig {
    private int mode;

    public int getMode() {
        return mode;
    }
}
