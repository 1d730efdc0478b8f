/*
 * Groups the printer-related enumerations, each mapping a stored integer code to a constant with a
 * display name, plus a few derived flags. Every enum has a static valueOf overload taking the
 * code. It scans values() in order and returns null when nothing matches, so callers must check
 * for null. Comm and Status wrap that lookup in boolean helpers that do not throw on unknown
 * codes. Width ties each paper size to the Instruct command set it needs, and Status marks which
 * states make a printer unavailable and groups failure states into two shared sets.
 */
package com.sankuai.sjst.rms.ls.print.common;

import com.google.common.collect.Sets;

import java.util.Objects;
import java.util.Set;

/**
 * desc : 打印机相关枚举
 */
public class PrinterEnum {
    /**
     * 打印机数据来源
     */
    public enum Source {
        /**
         * 来源服务
         */
        LS(1, "LocalServer"),
        PRINT_CLOUD(2, "PRINT_CLOUD"),
        ;

        private int value;
        private String name;

        Source(int value, String name) {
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
         * Takes a boxed Integer and compares through Objects.equals, so a null argument finds no
         * constant and returns null instead of throwing; for example 2 yields PRINT_CLOUD and 3
         * yields null. This overload is separate from the compiler-generated valueOf(String).
         */
        public static Source valueOf(Integer value) {
            for (Source source : values()) {
                if (Objects.equals(source.getValue(), value)) {
                    return source;
                }
            }
            return null;
        }

        /**
         * Returns true only for code 2 (PRINT_CLOUD); null and LS's code 1 both give false.
         */
        public static boolean isCloud(Integer source) {
            return source != null && source.equals(PRINT_CLOUD.getValue());
        }
    }


    public enum Type {
        /**
         * The -1 code lies outside the positive range used by the real printer kinds, so it cannot
         * collide with them.
         */
        DEFAULT(-1, "默认值，用于识别升级的用户"),
        THERMAL(1, "热敏打印机"),
        DOT_MATRIX(2, "针式打印机"),
        LABEL(3, "标签打印机"),
        ;

        private int value;
        private String name;

        Type(int value, String name) {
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
         * Any code other than -1, 1, 2 or 3 returns null.
         */
        public static Type valueOf(int value) {
            for (Type type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }
    }

    public enum Started {
        /**
         * STOP is 1 and START is 2, so a zero or boolean-style code matches nothing and valueOf
         * returns null.
         */
        STOP(1, "打印机停用"),
        START(2, "打印机启用");

        private int value;
        private String name;

        Started(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public static Started valueOf(int value) {
            for (Started started : values()) {
                if (started.getValue() == value) {
                    return started;
                }
            }
            return null;
        }
    }


    public enum PrintMethod {

        TEXT(1, "文字打印"),
        IMAGE(2, "图片打印");

        private int value;

        private String name;

        PrintMethod(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public static PrintMethod valueOf(int value) {
            for (PrintMethod printType : values()) {
                if (printType.getValue() == value) {
                    return printType;
                }
            }
            return null;
        }

    }

    /**
     * 蜂鸣状态
     */
    public enum Buzz {

        BUZZ_OFF(1, "不蜂鸣"),
        BUZZ_ON(2, "蜂鸣");

        private int value;

        private String name;

        Buzz(int value, String name) {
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
         * As with the other lookups, 0 or any code other than 1 and 2 gives null rather than
         * BUZZ_OFF.
         */
        public static Buzz valueOf(int value) {
            for (Buzz printType : values()) {
                if (printType.getValue() == value) {
                    return printType;
                }
            }
            return null;
        }
    }

    /**
     * DPI
     */
    public enum Dpi {

        /**
         * Here the code is the dots-per-inch number itself, so valueOf(203) returns DPI_203 and
         * any other resolution returns null.
         */
        DPI_180(180),
        DPI_203(203);

        private int value;

        Dpi(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static Dpi valueOf(int value) {
            for (Dpi dpi : values()) {
                if (dpi.getValue() == value) {
                    return dpi;
                }
            }
            return null;
        }
    }

    /**
     * 纸宽
     */
    public enum Width {

        /**
         * For roll paper the code equals the width in millimetres, and all these sizes use the ESC
         * command set.
         */
        WIDTH58(58, "58mm", Instruct.ESC),
        WIDTH76(76, "76mm", Instruct.ESC),
        WIDTH80(80, "80mm", Instruct.ESC),

        /**
         * Label sizes have two dimensions and no single width, so they use codes from 101 upward
         * instead of a millimetre number; all of them require TSPL.
         */
        WIDTH40_30(101, "40*30mm", Instruct.TSPL),
        WIDTH50_30(102, "50*30mm", Instruct.TSPL),
        WIDTH50_40(103, "50*40mm", Instruct.TSPL),
        WIDTH40_50(104, "40*50mm", Instruct.TSPL),
        WIDTH40_60(105, "40*60mm", Instruct.TSPL),
        WIDTH30_50(106, "30*50mm", Instruct.TSPL),
        ;
        private int value;

        private String name;

        private Instruct instruct;

        Width(int value, String name, Instruct instruct) {
            this.value = value;
            this.name = name;
            this.instruct = instruct;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        /**
         * Lets callers derive the command set from the paper choice; for example WIDTH50_30 (102)
         * gives TSPL, while WIDTH80 (80) gives ESC.
         */
        public Instruct getInstruct() {
            return instruct;
        }

        public static Width valueOf(int value) {
            for (Width width : values()) {
                if (width.getValue() == value) {
                    return width;
                }
            }
            return null;
        }
    }

    /**
     * 打印机指令集
     */
    public enum Instruct {
        /**
         * ESC covers non-label printers and TSPL covers label printers, the same split Width uses.
         */
        ESC(1, "非标签"),
        TSPL(2, "标签");

        private int value;

        private String name;

        Instruct(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public static Instruct valueOf(int value) {
            for (Instruct instruct : values()) {
                if (instruct.getValue() == value) {
                    return instruct;
                }
            }
            return null;
        }
    }

    /**
     * 连接方式
     */
    public enum Comm {
        /**
         * The third argument marks network connections; only NET and NSD set it to true.
         */
        NET(1, "网口", true),
        USB(2, "USB", false),
        BUILT_IN(3, "内置", false),
        DRIVE(4, "驱动", false),
        NSD(5, "智能网口", true),
        SERIAL(6, "串口", false),
        PARALLEL(7, "并口", false),
        ;

        private int value;

        private String name;

        private boolean net;

        Comm(int value, String name, boolean net) {
            this.value = value;
            this.name = name;
            this.net = net;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public boolean isNet() {
            return net;
        }

        public static Comm valueOf(int value) {
            for (Comm comm : values()) {
                if (comm.getValue() == value) {
                    return comm;
                }
            }
            return null;
        }

        /**
         * Resolves the code first, so an unknown code such as 0 returns false instead of failing;
         * 5 resolves to NSD and gives true, while 2 resolves to USB and gives false.
         */
        public static boolean isNetComm(int comm) {
            Comm printerComm = valueOf(comm);
            return printerComm != null && printerComm.net;
        }
    }

    /**
     * Unlike the other enums it has no code lookup; its three entries share names with the Status
     * sets PRINTER_ABNORMAL and PRINTER_DISCONNECTED and with the MISS_PAPER status.
     */
    public enum WristbandText {
        PRINTER_ABNORMAL(1, "打印机工作异常"),
        PRINTER_DISCONNECTED(2, "打印机断开连接"),
        MISS_PAPER(3, "打印机缺纸");

        private int value;
        private String name;

        WristbandText(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * 状态
     */
    public enum Status {

        /**
         * Constants built with only a code and a name are available; those passing true count as
         * unavailable in isUnavailable.
         */
        INIT(-1, "初始状态"),
        DISCONNECT(0, "断开连接", true),
        CONNECTING(1, "正在连接"),
        CONNECTED(2, "连接成功"),
        MISS_PAPER(3, "缺纸状态", true),
        CUT_ERROR(4, "切刀故障", true),
        BOX_ERROR(5, "钱箱故障"),
        /**
         * Belongs to the PRINTER_ABNORMAL set but, unlike CUT_ERROR and FATAL_ERROR, is built
         * without the unavailable flag, so isUnavailable(6) is false.
         */
        RECOVERABLE_ERROR(6, "可恢复错误"),
        FATAL_ERROR(7, "不可恢复错误", true),

        /**
         * OK (8) is a separate state from CONNECTED (2); neither is flagged unavailable.
         */
        OK(8, "已连接"),
        PERMISSION(9, "没有权限", true),
        OFFLINE(10, "脱机状态", true),
        OPEN_BOX(11, "开盖状态", true),
        NOT_EXIST(12, "打印机不存在", true),
        BLUETOOTH_OFF(13, "蓝牙设备关闭", true),

        ;
        /**
         * 打印机工作异常
         */
        public static final Set<PrinterEnum.Status> PRINTER_ABNORMAL = Sets.newHashSet(CUT_ERROR, RECOVERABLE_ERROR, FATAL_ERROR);
        /**
         * 打印机断开连接
         */
        public static final Set<PrinterEnum.Status> PRINTER_DISCONNECTED = Sets.newHashSet(DISCONNECT, PERMISSION, OFFLINE, NOT_EXIST, BLUETOOTH_OFF);

        private final int value;
        private final String name;
        private final boolean unavailable;

        /**
         * Two-argument form, used by states that leave the printer usable; it always sets
         * unavailable to false.
         */
        Status(int value, String name) {
            this.value = value;
            this.name = name;
            this.unavailable = false;
        }

        Status(int value, String name, boolean unavailable) {
            this.value = value;
            this.name = name;
            this.unavailable = unavailable;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public boolean isUnavailable() {
            return unavailable;
        }

        public static Status valueOf(int value) {
            for (Status status : values()) {
                if (status.getValue() == value) {
                    return status;
                }
            }
            return null;
        }

        /**
         * Combines the lookup and the flag, and unknown codes count as available: 3 (MISS_PAPER)
         * gives true, 2 gives false and 99 gives false.
         */
        public static boolean isUnavailable(int statusValue) {
            Status status = valueOf(statusValue);
            return status != null && status.isUnavailable();
        }
    }
}
