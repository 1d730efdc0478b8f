/*
 * Holds the values read from a barcode: an amount, a weight and the Mode saying which of them the
 * code carries.
 */
package com.sankuai.ng.business.goods.common.bean;

import java.math.BigDecimal;

/**
 * 条码信息
 */
public class BarcodeInfo {
    public enum Mode {
        /**
         * 重量模式
         */
        MODE_WEIGHT(1, "重量模式"),
        /**
         * 金额模式
         */
        MODE_AMOUNT(2, "金额模式"),
        /**
         * 重量+金额模式
         */
        MODE_WEIGHT_AND_AMOUNT(3, "重量+金额模式");
        private int id;
        private String description;

        Mode(int id, String description) {
            this.id = id;
            this.description = description;
        }

        public int getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Scans the modes by numeric id: 1, 2 and 3 give weight, amount, and weight plus amount;
         * any other id, such as 0, gives null.
         */
        public static Mode getMode(int id) {
            for (Mode mode : Mode.values()) {
                if (mode.id == id) {
                    return mode;
                }
            }
            return null;
        }
    }


    public Long amount;
    public BigDecimal weight;
    public Mode mode;
}
