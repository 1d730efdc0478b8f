/*
 * Wraps one package-private switch for showing full dish names, read via
 * isShowDishFullNameSwitch(); Builder sets it on a scratch instance and build() returns a copy,
 * false when unset.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 菜品全称显示配置类
 */
public class DishFullNameConfig {

    /**
     * 标识
     */
    @ConvertField(intTrue = 1, value = "showDishFullNameSwitch")
    boolean showDishFullNameSwitch;

    /**
     * Detaches the built config from the builder; a null argument throws NullPointerException.
     */
    public DishFullNameConfig(DishFullNameConfig dishFullNameConfig) {
        this.showDishFullNameSwitch = dishFullNameConfig.showDishFullNameSwitch;
    }

    public DishFullNameConfig() {
    }

    public boolean isShowDishFullNameSwitch() {
        return showDishFullNameSwitch;
    }

    public static class Builder {
        private DishFullNameConfig config = new DishFullNameConfig();

        public Builder setShowDishFullNameSwitch(boolean showDishFullNameSwitch) {
            config.showDishFullNameSwitch = showDishFullNameSwitch;
            return this;
        }

        public DishFullNameConfig build() {
            return new DishFullNameConfig(config);
        }
    }

}
