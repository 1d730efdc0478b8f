/*
 * 替身（stand-in）：登录中心 SDK 的参数管理。宿主没有交给替身 SDK 参数，业务来源为 0（不属于任何业务）
 */
package com.meituan.epassport.base;

public enum ParamsManager {
    INSTANCE;

    private final IRequiredParams requiredParams = new IRequiredParams() {
        @Override
        public int getBgSource() {
            return 0;
        }
    };

    public IRequiredParams getRequiredParams() {
        return requiredParams;
    }
}
