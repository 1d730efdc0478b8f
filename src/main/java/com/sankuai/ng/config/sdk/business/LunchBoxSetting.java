/*
 * 餐盒是否可售（业务设置，由同步下来的 TO 转换而来）。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * One sale flag, false by default. build() hands out the Builder's own instance, so calling
 * canSale again after build() changes that instance.
 */
public class LunchBoxSetting {
    private boolean canSale;

    public boolean isCanSale() {
        return canSale;
    }

    public static class Builder {
        private final LunchBoxSetting setting = new LunchBoxSetting();

        public Builder canSale(boolean canSale) {
            setting.canSale = canSale;
            return this;
        }

        public LunchBoxSetting build() {
            return setting;
        }
    }
}
