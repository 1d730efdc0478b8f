/*
 * Groups three enums for print-queue jobs: job status, reprint kind and interrupt kind. Each enum
 * pairs a fixed int code with a display name. Each valueOf(int) scans values() in declaration
 * order and returns the first constant whose code matches, or null when none does, so an unknown
 * code yields null rather than an exception. InterruptType also carries a flag saying whether the
 * interrupt clears the affected jobs.
 */
package com.sankuai.sjst.rms.ls.print.common;

/**
 * 打印队列任务
 *
 */
public class JobEnum {

    public enum Status {

        /**
         * 打印中
         */
        PRINTING(0, "打印中"),
        /**
         * 打印成功
         */
        PRINTED(5, "成功"),
        /**
         * 打印失败
         */
        FAIL(-1, "失败");

        private int value;
        private String name;

        Status(int value, String name) {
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
         * This int overload sits beside Enum's by-name valueOf(String); valueOf(7) matches no
         * constant and returns null.
         */
        public static Status valueOf(int value) {
            for (Status val : values()) {
                if (val.getValue() == value) {
                    return val;
                }
            }
            return null;
        }
    }

    /**
     * 补打类型
     * 1:重试   2:补打
     */
    public enum ReprintType {
        /**
         * 重试
         */
        RETRY(1, "重试"),
        /**
         * 补打
         */
        ADD(2, "补打");
        private int value;
        private String name;

        ReprintType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public static ReprintType valueOf(int value) {
            for (ReprintType val : values()) {
                if (val.getValue() == value) {
                    return val;
                }
            }
            return null;
        }

    }

    public enum InterruptType {

        /**
         * 菜品标
         */
        ITEM_TAG(1,true, "中断并清除所有菜品码未完成的打印任务"),
        /**
         * 打印机id
         */
        PRINTERS(2,true, "中断并清除传入的打印机下所有未完成的任务"),
        /**
         * 任务jobId
         */
        JOB_ID(3,false, "中断传入的指定jobId的任务"),
        /**
         * 所有任务
         */
        ALL(4,true, "中断并清除所有未完成任务"),
        /**
         * 服务员任务
         */
        WAITER(5,true, "中断并清除服务员自带打印机未完成任务"),
        ;

        private int value;
        /**
         * True for every constant except JOB_ID, which only interrupts the given job without
         * clearing it.
         */
        private boolean clear;
        private String name;

        InterruptType(int value,boolean clear,String name) {
            this.value = value;
            this.clear = clear;
            this.name = name;
        }

        public static InterruptType valueOf(int value) {
            for (InterruptType val : values()) {
                if (val.getValue() == value) {
                    return val;
                }
            }
            return null;
        }


        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public boolean isClear() {
            return clear;
        }
    }

}
