/*
 * Holds two independent switches, one for printing the guest order and one for the make order;
 * both are package-private and default to false. Builder sets either or both on a scratch
 * instance, and build() returns a copy.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 打印小票配置，标识打印客单、制作单的开关
 */

public class PrintOrderConfig {
    /**
     * 配置,用以标识打印客单的开关
     */
    @ConvertField(intTrue = 1, value = "printGuestOrder")
    boolean printGuestOrder;
    /**
     * 配置,用以标识打印制作单的开关
     */
    @ConvertField(intTrue = 1, value = "printMakeOrder")
    boolean printMakeOrder;

    /**
     * Copies both switches together, so a snapshot never mixes values from two builder states.
     */
    public PrintOrderConfig(PrintOrderConfig printOrderConfig) {
        this.printGuestOrder = printOrderConfig.printGuestOrder;
        this.printMakeOrder = printOrderConfig.printMakeOrder;
    }

    public PrintOrderConfig() {
    }

    public boolean isPrintGuestOrder() {
        return printGuestOrder;
    }

    public boolean isPrintMakeOrder() {
        return printMakeOrder;
    }

    public static class Builder {
        /**
         * The switches are independent: setting only printGuestOrder leaves printMakeOrder false
         * in the result.
         */
        private PrintOrderConfig config = new PrintOrderConfig();

        public Builder setPrintGuestOrder(boolean printGuestOrder) {
            config.printGuestOrder = printGuestOrder;
            return this;
        }

        public Builder setPrintMakeOrder(boolean printMakeOrder) {
            config.printMakeOrder = printMakeOrder;
            return this;
        }

        public PrintOrderConfig build() {
            return new PrintOrderConfig(config);
        }
    }


}
