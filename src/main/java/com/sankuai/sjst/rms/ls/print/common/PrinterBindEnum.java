/*
 * Lists what a printer can be bound to: a POS device (1) or another printer (2). valueOf(int)
 * resolves a code to its constant, or to null when no constant matches.
 */
package com.sankuai.sjst.rms.ls.print.common;

/**
 * 打印机绑定机器
 */
public class PrinterBindEnum {

    public enum BindType {

        /**
         * 1:pos
         */
        POS(1, "POS"),
        /**
         * 2:打印机
         */
        PRINTER(2, "打印机"),
        ;

        private int value;
        private String name;

        BindType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        /**
         * For example, valueOf(3) returns null, so callers must check the result before use.
         */
        public static BindType valueOf(int value) {
            for (BindType val : values()) {
                if (val.getValue() == value) {
                    return val;
                }
            }
            return null;
        }
    }

}
