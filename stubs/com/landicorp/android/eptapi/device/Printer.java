/*
 * 【替身】联迪（Landi）SDK 的打印机设备（混淆名成员）。本机没有联迪打印服务：a(设备名) 给出一个空的打印机，
 * 打印步骤 c 只在 Progress 的 e()（开始）时才会执行，而替身的 e() 什么也不做、不回调；m() 纸宽为 0（调用方用默认宽度）；
 * l() 读状态抛 RequestException（没有设备）。
 */
package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.exception.RequestException;

public class Printer {

    /** 一个打印步骤：a(printer) 时往打印机里写内容。 */
    public interface c {
        void a(Printer printer) throws Exception;
    }

    public enum Alignment {
        LEFT, CENTER, RIGHT
    }

    /** 打印格式。 */
    public static class Format {
        public void b(int value) {
        }
    }

    /** 一次打印：a(c) 加入步骤，e() 开始；结果经 a(int)（0 成功）或 v_()（崩溃）回来。 */
    public abstract static class Progress {

        public Progress(String deviceName) {
        }

        public abstract void a(Printer printer);

        public abstract void a(int code);

        public abstract void v_();

        public void a(c step) {
        }

        public void e() {
        }
    }

    public static Printer a(String deviceName) {
        return new Printer();
    }

    public static String a(int code) {
        return "unknown error [" + code + "]";
    }

    public static void b(String deviceName) {
    }

    public int m() {
        return 0;
    }

    public int l() throws RequestException {
        throw new RequestException();
    }

    public void a(Alignment alignment, String text) {
    }

    public void a(Format format) {
    }

    public void a(int offset, int width, int height, byte[] data) {
    }

    public void i() {
    }
}
